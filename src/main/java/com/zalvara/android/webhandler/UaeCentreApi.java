/*
 * Supplies the WebService base with the caller's request parameters, the getuaecenters endpoint on
 * a separate HTTPS host, and CentreModel as the reply class.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.CentreModel;

import java.util.Map;

public class UaeCentreApi extends WebService<CentreModel> {

    public UaeCentreApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "https://secured.wedsite.example/native/getuaecenters";
    }

    @Override
    protected Class<CentreModel> getMapperClass() {
        return CentreModel.class;
    }
}
