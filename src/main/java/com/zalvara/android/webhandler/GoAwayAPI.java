/*
 * Configures a WebService for the go-away path on the regional host. Params are passed to the
 * superclass unchanged, and GoAwayModel is named as the model class, matching the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ConnectModel;
import com.zalvara.android.model.GoAwayModel;

import java.util.Map;

public class GoAwayAPI extends WebService<GoAwayModel> {

    public GoAwayAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.regional-wedsite.example/shbar/accsh/go-away";
    }

    @Override
    protected Class<GoAwayModel> getMapperClass() {
        return GoAwayModel.class;
    }
}
