/*
 * Configures a WebService for the messages history endpoint. It forwards params to the superclass
 * unchanged and supplies InboxModel as the model class matching its type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.InboxModel;

import java.util.Map;

public class InboxAPI extends WebService<InboxModel> {

    public InboxAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/messages/history";
    }

    @Override
    protected Class<InboxModel> getMapperClass() {
        return InboxModel.class;
    }
}
