/*
 * Configures a WebService for the payment add-to-cart endpoint. Params go to the superclass
 * unchanged, the address is a constant, and AddToCartModel is the model class, matching the type
 * argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.AddToCartModel;

import java.util.Map;

public class AddToCartApi extends WebService<AddToCartModel> {

    public AddToCartApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/payment/add-to-cart";
    }

    @Override
    protected Class<AddToCartModel> getMapperClass() {
        return AddToCartModel.class;
    }
}
