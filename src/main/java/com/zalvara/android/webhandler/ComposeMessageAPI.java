/*
 * Configures a WebService for the messages compose endpoint. The caller's params are handed to the
 * superclass unchanged, getURL returns a fixed address, and getMapperClass supplies
 * ComposeMessageModel to match the type argument.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ComposeMessageModel;

import java.util.Map;

public class ComposeMessageAPI extends WebService<ComposeMessageModel> {

    public ComposeMessageAPI(Context context, Map<String, String> params) {
        super(params, 0);
    }

    @Override
    protected String getURL() {
        return "http://www.wedsite.example/native-apps2/messages/compose";
    }

    @Override
    protected Class<ComposeMessageModel> getMapperClass() {
        return ComposeMessageModel.class;
    }
}
