package com.zalvara.android;

import android.app.Application;
import android.content.Context;

import com.bravovel.notifypassive.UninstallSession;
import com.elnoro.android.R;
import com.galnetec.galnetec_android_wrapper.GalneTecAPIWrapper;

/**
 * The app's Application (named in the manifest). onCreate is where the program's own start-up
 * runs, before any screen.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        GalneTecAPIWrapper.init(this, getString(R.string.galnetec_api_key));
        UninstallSession.init(this, 1);
    }
}
