/*
 * Binds a fixed endpoint to SendReminderModel: the constructor passes the parameter map to the
 * WebService base, and getURL and getMapperClass return constants.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.SendReminderModel;

import java.util.Map;

public class SendReminderAPI extends WebService<SendReminderModel> {

    public SendReminderAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/send-reminder";
    }

    @Override
    protected Class<SendReminderModel> getMapperClass() {
        return SendReminderModel.class;
    }
}
