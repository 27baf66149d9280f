/*
 * WebService subclass typed to RequestSMSForVerificationModel. It hands the parameter map to the
 * base constructor, and getURL returns a fixed https address, one of three classes here that use
 * https.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.RequestSMSForVerificationModel;

import java.util.Map;

public class RequestSMSForNumberVerificationAPI extends WebService<RequestSMSForVerificationModel> {

    public RequestSMSForNumberVerificationAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "https://www.app-host.example/native-apps2/contact-details/send-otp-code";
    }

    @Override
    protected Class<RequestSMSForVerificationModel> getMapperClass() {
        return RequestSMSForVerificationModel.class;
    }
}
