/*
 * WebService subclass typed to SendModel, with a fixed address on the host that ReadAPI and
 * RecentChatsAPI also use.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.SendModel;

import java.util.Map;

public class SendAPI extends WebService<SendModel> {

    public SendAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.regional-wedsite.example/shbar/accsh/send";
    }

    @Override
    protected Class<SendModel> getMapperClass() {
        return SendModel.class;
    }
}
