/*
 * Configures a WebService that targets a fixed connect address on its own numbered host. Params go
 * to the superclass unchanged, and ConnectModel is the model class, matching the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ConnectModel;

import java.util.Map;

public class ConnectToChatAPI extends WebService<ConnectModel> {

    public ConnectToChatAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://s18.wedsite.example/connect";
    }

    @Override
    protected Class<ConnectModel> getMapperClass() {
        return ConnectModel.class;
    }
}
