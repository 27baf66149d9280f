/*
 * Maps replies to RecentChatsModel. The caller's parameters go to the WebService base constructor,
 * and getURL returns a constant address on the host that ReadAPI and SendAPI also use.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.RecentChatsModel;

import java.util.Map;

public class RecentChatsAPI extends WebService<RecentChatsModel> {

    public RecentChatsAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.regional-wedsite.example/shbar/accsh/recent-chats";
    }

    @Override
    protected Class<RecentChatsModel> getMapperClass() {
        return RecentChatsModel.class;
    }
}
