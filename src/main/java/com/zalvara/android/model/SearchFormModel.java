/*
 * Holds a web-service reply with status, expdt and a SearchFormData payload. These are exposed
 * through getters only, so nothing in this class changes them after creation.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.SearchFormData;

public class SearchFormModel implements WsModel {
    private String status;
    @SerializedName("expdt")
    private String expdt;
    private SearchFormData data;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    public SearchFormData getData ()
    {
        return data;
    }
}
