/*
 * Forwards the parameter map to WebService and returns a fixed address from getURL. It maps
 * replies to RequestSendPhotoPasswordModel, the same reply class used by RequestPhotoPasswordAPI
 * and SendPhotoPasswordAPI.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.RequestSendPhotoPasswordModel;

import java.util.Map;

public class RequestPhotoAPI extends WebService<RequestSendPhotoPasswordModel> {

    public RequestPhotoAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/request-photo";
    }

    @Override
    protected Class<RequestSendPhotoPasswordModel> getMapperClass() {
        return RequestSendPhotoPasswordModel.class;
    }
}
