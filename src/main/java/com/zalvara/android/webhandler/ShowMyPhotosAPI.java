/*
 * Supplies the WebService base with the caller's request parameters, the fixed HTTP endpoint
 * listing the member's own photos, and ShowMyPhotosModel as the reply class.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ShowMyPhotosModel;

import java.util.Map;

public class ShowMyPhotosAPI extends WebService<ShowMyPhotosModel> {

    public ShowMyPhotosAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/photo/my-photos";
    }

    @Override
    protected Class<ShowMyPhotosModel> getMapperClass() {
        return ShowMyPhotosModel.class;
    }
}
