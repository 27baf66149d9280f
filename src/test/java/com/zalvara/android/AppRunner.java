package com.zalvara.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric, taking org.apache.http from the class path (httpclient 4.5, listed before android-all in the pom)
 * instead of android-all: android-all holds 22 classes of Android's old copy of it (SSLSocketFactory among them)
 * that do not fit httpclient 4.5, so the app's DefaultHttpClient calls (the multipart photo upload) fail on https.
 * Robolectric lends a test class the sandbox of an earlier one whose configuration is equal, and that equality
 * leaves out the packages not acquired: naming SSLSocketFactory as a class not acquired keeps this configuration
 * apart (else AccountTest ran in StartTest's sandbox, same GraphicsMode, with android-all's SSLSocketFactory).
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("org.apache.http.")
                .doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
                .build();
    }
}
