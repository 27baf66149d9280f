package com.zalvara.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, taking org.apache.http from the class path (httpclient 4.5, listed before android-all in the pom)
 * instead of android-all: android-all holds 22 classes of Android's old copy of it (SSLSocketFactory among them)
 * that do not fit httpclient 4.5, so the app's DefaultHttpClient calls (the multipart photo upload) fail on https.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .build();
    }
}
