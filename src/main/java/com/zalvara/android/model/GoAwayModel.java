/*
 * Read-only response model Gson fills from "expdt", "status" and "data", and by field name from
 * "error"; nothing here sets values after parsing.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;

public class GoAwayModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    String status;

    private ErrorData error;

    /**
     * Package-private like status, so code in the same package can read it directly without
     * getData.
     */
    @SerializedName("data")
    Data data;

    public String getExpdt() {
        return expdt;
    }

    public Data getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public ErrorData getError() {
        return error;
    }

}
