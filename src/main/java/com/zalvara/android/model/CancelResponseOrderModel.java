/*
 * Response wrapper Gson fills from "expdt", "status" and "data", with the payload parsed as
 * CancelResponseOrderData; status and data are writable, while expdt is only read.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.CancelResponseOrderData;

public class CancelResponseOrderModel implements WsModel {
    /**
     * Each field stays null when its key is missing from the JSON, so a getter can return null.
     */
    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("data")
    private CancelResponseOrderData data;


    public CancelResponseOrderData getData() {
        return data;
    }

    public void setData(CancelResponseOrderData data) {
        this.data = data;
    }
}
