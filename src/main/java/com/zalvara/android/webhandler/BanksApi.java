/*
 * Configures a WebService that targets the secured getbanks address over HTTPS. It forwards params
 * to the superclass and names BanksModel as the model class for its type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.BanksModel;

import java.util.Map;

public class BanksApi extends WebService<BanksModel> {

    public BanksApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "https://secured.wedsite.example/native/getbanks";
    }

    @Override
    protected Class<BanksModel> getMapperClass() {
        return BanksModel.class;
    }
}
