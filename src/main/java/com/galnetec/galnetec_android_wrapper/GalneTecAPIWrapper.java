package com.galnetec.galnetec_android_wrapper;

import android.content.Context;

import com.galnetec.galnetec_android.APIConfig;
import com.galnetec.galnetec_android.GalnetecAPI;

/**
 * The app's entry to the GalneTec SDK. init must run once at app start (Application.onCreate);
 * the base activities then report each screen's resume and pause.
 */
public class GalneTecAPIWrapper {

    private static GalneTecAPIWrapper mInstance;

    private GalnetecAPI mApi;

    private GalneTecAPIWrapper(GalnetecAPI api) {
        mApi = api;
    }

    public static synchronized void init(Context context, String apiKey) {
        GalnetecAPI api = GalnetecAPI.init(context, apiKey, new APIConfig());
        if (mInstance == null || mInstance.mApi != api) {
            mInstance = new GalneTecAPIWrapper(api);
        }
    }

    public static GalneTecAPIWrapper getInstance() {
        return mInstance;
    }

    public void onResume(String screenName) {
        mApi.onResume(screenName);
    }

    public void onPause(String screenName) {
        mApi.onPause(screenName);
    }
}
