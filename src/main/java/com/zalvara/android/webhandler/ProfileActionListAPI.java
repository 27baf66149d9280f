/*
 * Whatever suffix the caller passes, replies are mapped to AcceptedInterestModel. actionProcessUrl
 * is joined to the fixed base with no separator, so it must start with a slash, e.g. a suffix of
 * /x gives base/x.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.AcceptedInterestModel;

import java.util.Map;

public class ProfileActionListAPI extends WebService<AcceptedInterestModel> {

    private final String actionProcessUrl;

    public ProfileActionListAPI(Context context, Map<String, String> params, String actionProcessUrl) {
        super(params, 0);
        this.actionProcessUrl = actionProcessUrl;
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2" + actionProcessUrl;
    }

    @Override
    protected Class<AcceptedInterestModel> getMapperClass() {
        return AcceptedInterestModel.class;
    }
}
