/*
 * Configures a WebService for the payment compare-plans endpoint. The constructor forwards params
 * to the superclass, the address is constant, and ComparePlanModel is the model class, matching
 * the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ComparePlanModel;

import java.util.Map;

public class ComparePlanApi extends WebService<ComparePlanModel> {

    public ComparePlanApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/payment/compare-plans";
    }

    @Override
    protected Class<ComparePlanModel> getMapperClass() {
        return ComparePlanModel.class;
    }
}
