/*
 * Configures a WebService for the profile decline-submit endpoint. The constructor forwards params
 * to the superclass, and getMapperClass returns IgnoreProfileModel, the same model type that
 * IgnoreProfileAPI uses.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.IgnoreProfileModel;

import java.util.Map;

public class DeclineSubmitAPI extends WebService<IgnoreProfileModel> {
    public DeclineSubmitAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/decline-submit";
    }

    @Override
    protected Class<IgnoreProfileModel> getMapperClass() {
        return IgnoreProfileModel.class;
    }
}
