/*
 * Configures a WebService that targets the secured doorstep-cities address over HTTPS. It passes
 * params to the superclass unchanged and supplies CityModel as the model class for its type
 * argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.CityModel;

import java.util.Map;

public class CitiesApi extends WebService<CityModel> {

    public CitiesApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "https://secured.wedsite.example/native/getdoorstepcities";
    }

    @Override
    protected Class<CityModel> getMapperClass() {
        return CityModel.class;
    }
}
