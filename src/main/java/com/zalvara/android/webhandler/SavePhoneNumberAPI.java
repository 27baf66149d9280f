/*
 * Binds a fixed https address to SavePhoneNumberModel. The constructor forwards the caller's
 * parameter map to WebService, and getMapperClass names the reply class.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.SavePhoneNumberModel;

import java.util.Map;

public class SavePhoneNumberAPI extends WebService<SavePhoneNumberModel> {

    public SavePhoneNumberAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "https://www.app-host.example/native-apps2/contact-details/save-phone-number";
    }

    @Override
    protected Class<SavePhoneNumberModel> getMapperClass() {
        return SavePhoneNumberModel.class;
    }
}
