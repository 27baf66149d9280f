/*
 * Configures a WebService for the photo display-setting endpoint. The constructor passes params to
 * the superclass, getURL returns a constant address, and getMapperClass supplies PhotoSettingModel
 * to match the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.PhotoSettingModel;

import java.util.Map;

public class DisplayPhotoSettingAPI extends WebService<PhotoSettingModel> {

    public DisplayPhotoSettingAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/photo/display-setting";
    }

    @Override
    protected Class<PhotoSettingModel> getMapperClass() {
        return PhotoSettingModel.class;
    }
}
