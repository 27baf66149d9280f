/*
 * Configures a WebService for the astro horoscope-details endpoint. The constructor forwards
 * params to the superclass, getURL returns a fixed address, and getMapperClass supplies
 * HoroscopeDetailsModel to match the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.HoroscopeDetailsModel;

import java.util.Map;

public class HoroscopeDetailsAPI extends WebService<HoroscopeDetailsModel> {

    public HoroscopeDetailsAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/astro/horoscope-details";
    }

    @Override
    protected Class<HoroscopeDetailsModel> getMapperClass() {
        return HoroscopeDetailsModel.class;
    }
}
