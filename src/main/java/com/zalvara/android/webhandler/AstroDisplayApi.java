/*
 * Declares a WebService typed to HoroscopeDisplay. Its constructor hands the params to the
 * superclass and also stores a caller-supplied uri string in a private field.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.astro.HoroscopeDisplay;

import java.util.Map;

public class AstroDisplayApi extends WebService<HoroscopeDisplay> {
    private String uri;

    public AstroDisplayApi(Context context, Map<String, String> params, String uri) {
        super(params, 0);
        this.uri = uri;
    }

    @Override
    protected String getURL() {
        return null;
    }

    @Override
    protected Class<HoroscopeDisplay> getMapperClass() {
        return null;
    }
}
