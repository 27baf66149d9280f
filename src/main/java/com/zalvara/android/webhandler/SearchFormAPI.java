/*
 * Typed to SearchFormModel: the caller's parameter map is handed to WebService, and getURL and
 * getMapperClass return a fixed address and SearchFormModel.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.SearchFormModel;

import java.util.Map;

public class SearchFormAPI extends WebService<SearchFormModel> {

    public SearchFormAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/search/form";
    }

    @Override
    protected Class<SearchFormModel> getMapperClass() {
        return SearchFormModel.class;
    }
}
