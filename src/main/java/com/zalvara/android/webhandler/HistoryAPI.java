/*
 * Configures a WebService for the history path on the regional host, which is a different address
 * from InboxAPI's messages history. Params go to the superclass, and HistoryModel is the model
 * class.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ConnectModel;
import com.zalvara.android.model.HistoryModel;

import java.util.Map;

public class HistoryAPI extends WebService<HistoryModel> {

    public HistoryAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.regional-wedsite.example/shbar/accsh/history";
    }

    @Override
    protected Class<HistoryModel> getMapperClass() {
        return HistoryModel.class;
    }
}
