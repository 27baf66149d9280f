/*
 * Configures a WebService whose address is the native-apps2 base followed by an ignoreUrl fixed at
 * construction, with IgnoreProfileModel as the model class.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.IgnoreProfileModel;

import java.util.Map;

public class IgnoreProfileAPI extends WebService<IgnoreProfileModel> {

    private final String ignoreUrl;
    public IgnoreProfileAPI(Context context, Map<String, String> params, String ignoreUrl) {
        super(params, 0);
        this.ignoreUrl = ignoreUrl;
    }

    @Override
    protected String getURL() {
        // The path is appended with no separator, so ignoreUrl needs a leading slash. Because the
        // field is final, each instance always targets the same path.
        return "http://www.wedsite.example/native-apps2" + ignoreUrl;
    }

    @Override
    protected Class<IgnoreProfileModel> getMapperClass() {
        return IgnoreProfileModel.class;
    }
}
