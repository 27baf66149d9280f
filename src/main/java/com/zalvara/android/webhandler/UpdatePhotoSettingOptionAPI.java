/*
 * Supplies the WebService base with the caller's request parameters, the fixed HTTP endpoint that
 * updates a photo setting, and UpdateSettingModel as the class the reply is mapped to.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.UpdateSettingModel;

import java.util.Map;

public class UpdatePhotoSettingOptionAPI extends WebService<UpdateSettingModel> {

    public UpdatePhotoSettingOptionAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/photo/update-setting";
    }

    @Override
    protected Class<UpdateSettingModel> getMapperClass() {
        return UpdateSettingModel.class;
    }
}
