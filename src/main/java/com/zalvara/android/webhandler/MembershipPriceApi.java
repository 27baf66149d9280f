/*
 * Typed to MembershipPriceModel: the caller's parameter map is handed to the WebService base
 * constructor, getURL supplies a constant address and getMapperClass names the reply class.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.MembershipPriceModel;

import java.util.Map;

public class MembershipPriceApi extends WebService<MembershipPriceModel> {

    public MembershipPriceApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/payment/membership-plans";
    }

    @Override
    protected Class<MembershipPriceModel> getMapperClass() {
        return MembershipPriceModel.class;
    }
}
