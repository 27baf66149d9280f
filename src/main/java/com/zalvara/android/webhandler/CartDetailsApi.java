/*
 * Configures a WebService that targets the secured getcartdetails address over HTTPS. It forwards
 * the caller's params to the superclass and supplies CartDetailsModel as the model class for its
 * type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.CartDetailsModel;

import java.util.Map;

public class CartDetailsApi extends WebService<CartDetailsModel> {

    public CartDetailsApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "https://secured.wedsite.example/native/getcartdetails";
    }

    @Override
    protected Class<CartDetailsModel> getMapperClass() {
        return CartDetailsModel.class;
    }
}
