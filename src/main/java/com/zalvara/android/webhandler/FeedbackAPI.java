/*
 * Configures a WebService for the feedback index endpoint. It forwards params to the superclass
 * and names OfflineModel as the model class, the same type GoVisibleAPI uses.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.OfflineModel;

import java.util.Map;

public class FeedbackAPI extends WebService<OfflineModel> {

    public FeedbackAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/feedback/index";
    }

    @Override
    protected Class<OfflineModel> getMapperClass() {
        return OfflineModel.class;
    }
}
