/*
 * Defines a web-service call whose address is the uri passed to the constructor. The WebService
 * base class maps the response into HoroscopeDisplay, and the params map is passed to the base
 * constructor unchanged.
 */
package com.zalvara.android.model.astro;

import android.content.Context;

import com.fenvatra.ws.WebService;

import java.util.Map;

public class AstroDisplayApi extends WebService<HoroscopeDisplay> {
    private String uri;

    public AstroDisplayApi(Context context, Map<String, String> params, String uri) {
        super(params, 0);
        this.uri = uri;
    }

    @Override
    protected String getURL() {
        return uri;
    }

    @Override
    protected Class<HoroscopeDisplay> getMapperClass() {
        return HoroscopeDisplay.class;
    }
}
