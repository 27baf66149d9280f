/*
 * Web service call typed to EOIModel: the constructor hands the caller's parameter map to the
 * WebService base class, getURL gives a fixed address and getMapperClass names EOIModel.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.EOIModel;

import java.util.Map;

public class EOIAPI extends WebService<EOIModel> {

    public EOIAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/eoi-submit";
    }

    @Override
    protected Class<EOIModel> getMapperClass() {
        return EOIModel.class;
    }
}
