/*
 * Gson maps "expdt", "status" and "data" through @SerializedName. The JSON key "data" lands in
 * responseData, so the field can be renamed freely but the annotation value must keep matching the
 * reply.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.DataParser;

/**
 * Reply of the Google Now card auth-code calls (check-auth-code, set-auth-code).
 */
public class GNowModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private DataParser responseData;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    public DataParser getResponseData() {
        return responseData;
    }
}
