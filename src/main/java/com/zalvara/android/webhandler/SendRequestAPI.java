/*
 * Typed to SentRequestModel: the caller's parameter map goes to the WebService base constructor,
 * getURL returns a fixed address and getMapperClass names SentRequestModel.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.SentRequestModel;

import java.util.Map;

public class SendRequestAPI extends WebService<SentRequestModel> {

    public SendRequestAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/send-request";
    }

    @Override
    protected Class<SentRequestModel> getMapperClass() {
        return SentRequestModel.class;
    }
}
