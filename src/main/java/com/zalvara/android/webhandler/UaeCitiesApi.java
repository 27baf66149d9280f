/*
 * Supplies the WebService base with the caller's request parameters, the getuaecities endpoint on
 * a separate HTTPS host, and CentreCityModel as the class the reply is mapped to.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.CentreCityModel;

import java.util.Map;

public class UaeCitiesApi extends WebService<CentreCityModel> {

    public UaeCitiesApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "https://secured.wedsite.example/native/getuaecities";
    }

    @Override
    protected Class<CentreCityModel> getMapperClass() {
        return CentreCityModel.class;
    }
}
