/*
 * Configures a WebService for the index endpoint. The caller's params go to the superclass, the
 * address is constant, and IndexModel is the model class, matching the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.IndexModel;

import java.util.Map;

public class IndexAPI extends WebService<IndexModel> {

    public IndexAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/my-zalvara/index";
    }

    @Override
    protected Class<IndexModel> getMapperClass() {
        return IndexModel.class;
    }
}
