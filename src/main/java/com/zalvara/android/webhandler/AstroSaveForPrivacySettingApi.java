/*
 * Configures a WebService for the astro save-settings endpoint. The constructor forwards params to
 * the superclass, and getURL returns a constant address. getMapperClass supplies
 * SaveHoroscopePrivacySettingModel, the same type the class is parameterised with, so the two stay
 * in step.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.astro.SaveHoroscopePrivacySettingModel;

import java.util.Map;

/**
 * Saves the horoscope privacy settings.
 */
public class AstroSaveForPrivacySettingApi extends WebService<SaveHoroscopePrivacySettingModel> {
    public AstroSaveForPrivacySettingApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override protected String getURL() {
        return "http://www.wedsite.example/native-apps2/astro/save-settings";
    }

    @Override protected Class<SaveHoroscopePrivacySettingModel> getMapperClass() {
        return SaveHoroscopePrivacySettingModel.class;
    }
}
