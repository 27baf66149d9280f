/*
 * Maps replies to RequestSaveSettingsModel: the parameter map goes to the WebService base
 * constructor, getURL returns a constant address, and getMapperClass returns that reply class.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.RequestSaveSettingsModel;

import java.util.Map;

public class SaveSettingsAPI extends WebService<RequestSaveSettingsModel> {

    public SaveSettingsAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/my-zalvara/save-settings";
    }

    @Override
    protected Class<RequestSaveSettingsModel> getMapperClass() {
        return RequestSaveSettingsModel.class;
    }
}
