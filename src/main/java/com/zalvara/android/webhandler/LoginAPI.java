/*
 * Passes the caller's parameters to WebService and maps the reply to LoginModel. Its address uses
 * https, as do RequestSMSForNumberVerificationAPI and SavePhoneNumberAPI; the other classes here
 * use http.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.LoginModel;

import java.util.Map;

public class LoginAPI extends WebService<LoginModel> {

    public LoginAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "https://www.app-host.example/native-apps2/user/login";
    }

    @Override
    protected Class<LoginModel> getMapperClass() {
        return LoginModel.class;
    }
}
