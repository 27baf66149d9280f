/*
 * Configures a WebService for the profile accept-submit endpoint. The constructor passes the
 * caller's params to the superclass, getURL returns one fixed address, and getMapperClass supplies
 * AcceptSubmitModel to match the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.AcceptSubmitModel;

import java.util.Map;

public class AcceptSubmitAPI extends WebService<AcceptSubmitModel> {

    public AcceptSubmitAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/accept-submit";
    }

    @Override
    protected Class<AcceptSubmitModel> getMapperClass() {
        return AcceptSubmitModel.class;
    }
}
