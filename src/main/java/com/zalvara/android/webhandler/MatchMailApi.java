/*
 * Binds a fixed endpoint to MatchMailModel: the constructor forwards the parameter map to
 * WebService, getURL returns the constant address and getMapperClass returns MatchMailModel.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.MatchMailModel;

import java.util.Map;

public class MatchMailApi extends WebService<MatchMailModel> {

    public MatchMailApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/search/match-mail";
    }

    @Override
    protected Class<MatchMailModel> getMapperClass() {
        return MatchMailModel.class;
    }
}
