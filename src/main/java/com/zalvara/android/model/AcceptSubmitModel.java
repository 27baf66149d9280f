/*
 * Response model that Gson fills from the JSON keys "expdt", "status" and "data", with the last
 * parsed into AcceptSubmitData; callers can replace status and data through setters afterwards.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.AcceptSubmitData;

public class AcceptSubmitModel implements WsModel {

    /**
     * Only deserialization sets this, since it has no setter.
     */
    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public String getExpdt() {
        return expdt;
    }
    public void setStatus(String status) {
        this.status = status;
    }
    @SerializedName("data")
    private AcceptSubmitData data;

    public AcceptSubmitData getData() {
        return data;
    }

    public void setData(AcceptSubmitData data) {
        this.data = data;
    }
}
