/*
 * Configures a WebService for the profile block-report-misuse endpoint. Params pass to the
 * superclass unchanged, and getMapperClass returns ReportBlockModel, which matches the class's
 * type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ReportBlockModel;

import java.util.Map;

public class BlockMisuseAPI extends WebService<ReportBlockModel> {

    public BlockMisuseAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/profile/block-report-misuse";
    }

    @Override
    protected Class<ReportBlockModel> getMapperClass() {
        return ReportBlockModel.class;
    }
}
