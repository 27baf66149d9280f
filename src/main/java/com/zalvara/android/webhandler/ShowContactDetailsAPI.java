/*
 * Supplies the WebService base with the caller's request parameters, the fixed HTTP endpoint that
 * shows contact details, and ShowContactDetailsModel as the class the reply is mapped to.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ShowContactDetailsModel;

import java.util.Map;

public class ShowContactDetailsAPI extends WebService<ShowContactDetailsModel> {

    public ShowContactDetailsAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/contact-details/show";
    }

    @Override
    protected Class<ShowContactDetailsModel> getMapperClass() {
        return ShowContactDetailsModel.class;
    }
}
