/*
 * WebService subclass typed to NotificationModel. It passes the caller's parameter map to the base
 * constructor and returns a constant address from getURL and NotificationModel from
 * getMapperClass.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.NotificationModel;

import java.util.Map;

public class NotificationssAPI extends WebService<NotificationModel> {

    public NotificationssAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/my-zalvara/notifications";
    }

    @Override
    protected Class<NotificationModel> getMapperClass() {
        return NotificationModel.class;
    }
}
