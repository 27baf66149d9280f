/*
 * Configures a WebService for the payment cancel-response-order endpoint. The constructor forwards
 * params to the superclass, getURL returns one constant address, and getMapperClass supplies
 * CancelResponseOrderModel to match the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.CancelResponseOrderModel;

import java.util.Map;

public class CancelResponseOrderApi extends WebService<CancelResponseOrderModel> {

    public CancelResponseOrderApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://dev.www.wedsite.example/native-apps2/payment/cancel-response-order";
    }

    @Override
    protected Class<CancelResponseOrderModel> getMapperClass() {
        return CancelResponseOrderModel.class;
    }
}
