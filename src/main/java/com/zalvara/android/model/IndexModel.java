/*
 * Read-only response model: Gson fills "expdt", and by field name fills "status" and an IndexData
 * "data"; nothing else writes them.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.IndexData;

public class IndexModel implements WsModel {


    @SerializedName("expdt")
    private String expdt;

    private String status;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    private IndexData data;

    public IndexData getData() {
        return data;
    }

}
