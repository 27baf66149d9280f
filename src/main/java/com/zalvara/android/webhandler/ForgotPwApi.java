/*
 * Configures a WebService whose address is the native-apps2 base followed by a caller-supplied
 * uri, with ForgotPasswordModel as the model class.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ForgotPasswordModel;

import java.util.Map;

public class ForgotPwApi extends WebService<ForgotPasswordModel> {
    private String uri;

    public ForgotPwApi(Context context, Map<String, String> params, String uri) {
        super(params, 0);
        this.uri = uri;
    }

    @Override
    protected String getURL() {
        // This is plain concatenation, so uri must begin with a slash. A null uri yields the
        // literal text "null" at the end of the address.
        return "http://www.wedsite.example/native-apps2" + uri;
    }

    @Override
    protected Class<ForgotPasswordModel> getMapperClass() {
        return ForgotPasswordModel.class;
    }
}
