/*
 * Configures a WebService aimed at a fixed native-astro script address. It passes the caller's
 * params to the superclass unchanged and names SaveHoroscopeModel as the model class, matching its
 * type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.astro.SaveHoroscopeModel;

import java.util.Map;

public class AstroSaveApi extends WebService<SaveHoroscopeModel> {

    public AstroSaveApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://img.wedsite.example/zalvara-www/astro/native-astro.php";
    }

    @Override
    protected Class<SaveHoroscopeModel> getMapperClass() {
        return SaveHoroscopeModel.class;
    }
}
