/*
 * WebService subclass that maps every reply to MemberActionModel while the caller picks the path
 * at construction time, so one class serves several actions.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.MemberActionModel;

import java.util.Map;

public class MemberActionApi extends WebService<MemberActionModel> {

    private final String actionUrl;

    public MemberActionApi(Context context, Map<String, String> params, String actionUrl) {
        super(params, 0);
        this.actionUrl = actionUrl;
    }

    @Override
    protected String getURL() {
        // The suffix is appended with no separator, so it must begin with a slash; a null suffix
        // would be appended as the text null.
        return "http://www.wedsite.example/native-apps2" + actionUrl;
    }

    @Override
    protected Class<MemberActionModel> getMapperClass() {
        return MemberActionModel.class;
    }
}
