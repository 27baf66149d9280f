/*
 * Configures a WebService for the go-visible path on the regional host. It forwards params to the
 * superclass and names OfflineModel as the model class, the same type FeedbackAPI uses.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.OfflineModel;

import java.util.Map;

public class GoVisibleAPI extends WebService<OfflineModel> {

    public GoVisibleAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.regional-wedsite.example/shbar/accsh/go-visible";
    }

    @Override
    protected Class<OfflineModel> getMapperClass() {
        return OfflineModel.class;
    }
}
