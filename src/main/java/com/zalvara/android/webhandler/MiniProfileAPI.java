/*
 * Maps replies to ProfileListModel from a path the caller chooses: processUrl is appended directly
 * to a fixed base, so it needs its own leading slash.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ProfileListModel;

import java.util.Map;

public class MiniProfileAPI extends WebService<ProfileListModel> {

    private final String processUrl;

    public MiniProfileAPI(Context context, Map<String, String> params, String processUrl) {
        super(params, 0);
        this.processUrl = processUrl;
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2" + processUrl;
    }

    @Override
    protected Class<ProfileListModel> getMapperClass() {
        return ProfileListModel.class;
    }
}
