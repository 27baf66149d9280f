/*
 * Configures a WebService for the result path beneath the daily-recommendations endpoint that
 * Daily10API uses. Params go to the superclass unchanged, and Daily10MiniModel is the model class,
 * matching the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.Daily10MiniModel;

import java.util.Map;

public class Daily10MiniAPI extends WebService<Daily10MiniModel> {

    public Daily10MiniAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/daily-recommendations/result";
    }

    @Override
    protected Class<Daily10MiniModel> getMapperClass() {
        return Daily10MiniModel.class;
    }
}
