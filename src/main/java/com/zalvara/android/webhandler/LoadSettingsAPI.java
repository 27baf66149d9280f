/*
 * Request class typed to LoadSettingsModel: the parameter map goes to the WebService base
 * constructor, and getURL returns a fixed address on the same host as ReadAPI, RecentChatsAPI and
 * SendAPI.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.LoadSettingsModel;

import java.util.Map;

public class LoadSettingsAPI extends WebService<LoadSettingsModel> {

    public LoadSettingsAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.regional-wedsite.example/shbar/accsh/load-settings";
    }

    @Override
    protected Class<LoadSettingsModel> getMapperClass() {
        return LoadSettingsModel.class;
    }
}
