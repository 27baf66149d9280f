/*
 * WebService subclass typed to SendSmsModel. It hands the parameter map to the base constructor
 * and returns a constant plain-http address from getURL.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.SendSmsModel;

import java.util.Map;

public class SendSmsAPI extends WebService<SendSmsModel> {

    public SendSmsAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/contact-details/send-sms";
    }

    @Override
    protected Class<SendSmsModel> getMapperClass() {
        return SendSmsModel.class;
    }
}
