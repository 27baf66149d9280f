/*
 * Sets up a WebService call to the OTP verification endpoint. The credential map goes to the base
 * constructor, and the overrides give the fixed URL and VerifyOTPModel as the reply type.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.VerifyOTPModel;

import java.util.Map;

public class VerifyOTPAPI extends WebService<VerifyOTPModel> {

    public VerifyOTPAPI(Context mContext, Map<String, String> credential) {
        super(credential, 0);
    }

    @Override
    protected String getURL() {
        return "https://www.app-host.example/native-apps2/contact-details/verify-otp-code";
    }

    @Override
    protected Class<VerifyOTPModel> getMapperClass() {
        // Must match the WebService type argument, VerifyOTPModel.
        return VerifyOTPModel.class;
    }
}
