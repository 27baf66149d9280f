/*
 * Configures a WebService aimed at a fixed native-photograph script on the upload host. It
 * forwards the caller's params to the superclass unchanged and supplies DeleteProfilePhotoModel as
 * the model class matching its type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.DeleteProfilePhotoModel;

import java.util.Map;

public class DeletProfilePhotoApi extends WebService<DeleteProfilePhotoModel> {

    public DeletProfilePhotoApi(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://upload-img.wedsite.example/zalvara-www/photographs/native-photograph.php";
    }

    @Override
    protected Class<DeleteProfilePhotoModel> getMapperClass() {
        return DeleteProfilePhotoModel.class;
    }
}
