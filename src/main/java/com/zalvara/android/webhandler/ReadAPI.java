/*
 * WebService subclass typed to ReadModel whose fixed address shares a host with LoadSettingsAPI,
 * RecentChatsAPI and SendAPI; the parameter map goes straight to the base constructor.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ReadModel;

import java.util.Map;

public class ReadAPI extends WebService<ReadModel> {

    public ReadAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.regional-wedsite.example/shbar/accsh/read";
    }

    @Override
    protected Class<ReadModel> getMapperClass() {
        return ReadModel.class;
    }
}
