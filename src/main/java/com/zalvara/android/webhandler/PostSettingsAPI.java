/*
 * Binds a fixed endpoint to PostSettingsModel: the constructor forwards the parameter map to
 * WebService, and getURL and getMapperClass return constants.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.PostSettingsModel;

import java.util.Map;

public class PostSettingsAPI extends WebService<PostSettingsModel> {

    public PostSettingsAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/my-zalvara/post-settings";
    }

    @Override
    protected Class<PostSettingsModel> getMapperClass() {
        return PostSettingsModel.class;
    }
}
