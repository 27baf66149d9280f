package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.Daily10MiniData;

/**
 * Response wrapper with "expdt", "status" and a Daily10MiniData "data" payload; status and data
 * have setters, while expdt has only a getter.
 */
public class Daily10MiniModel implements WsModel {

    /**
     * Unannotated, like data below, so Gson's default naming binds each to the JSON key that
     * matches its field name.
     */
    private String expdt;

    @SerializedName("status")
    private String daily10status;

    public String getExpdt() {
        return expdt;
    }

    public String getDaily10status() {
        return daily10status;
    }

    public void setDaily10status(String daily10status) {
        this.daily10status = daily10status;
    }
    private Daily10MiniData data;

    public Daily10MiniData getData() {
        return data;
    }

    public void setData(Daily10MiniData data) {
        this.data = data;
    }
}
