/*
 * Typed to ProfileDetailModel: the caller's parameter map goes to the WebService base constructor,
 * getURL returns a fixed address and getMapperClass returns ProfileDetailModel.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ProfileDetailModel;

import java.util.Map;

public class ProfileDetailAPI extends WebService<ProfileDetailModel> {

    public ProfileDetailAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/detail";
    }

    @Override
    protected Class<ProfileDetailModel> getMapperClass() {
        return ProfileDetailModel.class;
    }
}
