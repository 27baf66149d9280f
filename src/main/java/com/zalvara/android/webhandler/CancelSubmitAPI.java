/*
 * Configures a WebService for the profile cancel-submit endpoint. The caller's params go straight
 * to the superclass, the address is fixed, and CancelSubmitModel is named as the model class,
 * matching the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.CancelSubmitModel;

import java.util.Map;

public class CancelSubmitAPI extends WebService<CancelSubmitModel> {

    public CancelSubmitAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/cancel-submit";
    }

    @Override
    protected Class<CancelSubmitModel> getMapperClass() {
        return CancelSubmitModel.class;
    }
}
