/*
 * Configures a WebService whose address is whatever URL the caller passes to the constructor, and
 * getURL returns it unchanged. Params are forwarded to the superclass, and GNowModel is the model
 * class matching the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.GNowModel;

import java.util.Map;

public class GNowZalvaraServerAPI extends WebService<GNowModel> {

    String gNowZalvaraUrl;
    public GNowZalvaraServerAPI(Context context, String url, Map<String, String> params) {
        super(params, 0);
        gNowZalvaraUrl = url;
    }

    @Override
    protected String getURL() {
        return gNowZalvaraUrl;
    }

    @Override
    protected Class<GNowModel> getMapperClass() {
        return GNowModel.class;
    }
}
