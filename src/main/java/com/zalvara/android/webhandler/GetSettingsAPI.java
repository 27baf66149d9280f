/*
 * Configures a WebService for the display-settings endpoint. The constructor forwards params to
 * the superclass, getURL returns one fixed address, and getMapperClass supplies
 * RequestGetSettingsnModel, spelled as declared, to match the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.RequestGetSettingsnModel;

import java.util.Map;

public class GetSettingsAPI extends WebService<RequestGetSettingsnModel> {

    public GetSettingsAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/my-zalvara/display-settings";
    }

    @Override
    protected Class<RequestGetSettingsnModel> getMapperClass() {
        return RequestGetSettingsnModel.class;
    }
}
