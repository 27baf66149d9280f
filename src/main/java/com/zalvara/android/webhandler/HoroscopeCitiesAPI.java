/*
 * Configures a WebService for the astro get-city endpoint. The constructor hands params to the
 * superclass unchanged, getURL returns a constant address, and HoroscopeCitiesModel is the model
 * class, matching the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.HoroscopeCitiesModel;

import java.util.Map;

public class HoroscopeCitiesAPI extends WebService<HoroscopeCitiesModel> {

    public HoroscopeCitiesAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/astro/get-city";
    }

    @Override
    protected Class<HoroscopeCitiesModel> getMapperClass() {
        return HoroscopeCitiesModel.class;
    }
}
