/*
 * Configures a WebService for the daily-recommendations endpoint. It forwards params to the
 * superclass and names Daliy10Model, spelled as declared, as the model class matching its type
 * argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.Daliy10Model;

import java.util.Map;

public class Daily10API extends WebService<Daliy10Model> {

    public Daily10API(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/daily-recommendations";
    }

    @Override
    protected Class<Daliy10Model> getMapperClass() {
        return Daliy10Model.class;
    }
}
