/*
 * Works like the fixed-endpoint WebService classes, except that the caller chooses the path;
 * replies are mapped to ShortListModel.
 */
package com.zalvara.android.webhandler;

import android.content.Context;

import com.fenvatra.ws.WebService;
import com.zalvara.android.model.ShortListModel;

import java.util.Map;

public class ShortlistMaybeAPI extends WebService<ShortListModel> {

    private final String maybeUrl;

    public ShortlistMaybeAPI(Context context, Map<String, String> params, String maybeUrl) {
        super(params, 0);
        this.maybeUrl = maybeUrl;
    }

    @Override
    protected String getURL() {
        // maybeUrl is appended straight after native-apps2 with no separator, so it has to begin
        // with a slash to form a path.
        return "http://www.wedsite.example/native-apps2" + maybeUrl;
    }

    @Override
    protected Class<ShortListModel> getMapperClass() {
        return ShortListModel.class;
    }
}
