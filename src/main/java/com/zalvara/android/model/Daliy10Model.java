/*
 * Response wrapper Gson fills from "expdt", "status" and a Daily10Data "data" object; status and
 * data can be overwritten, but expdt cannot.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.Daily10Data;

public class Daliy10Model implements WsModel{



    @SerializedName("expdt")
    private String expdt;

    /**
     * The field name differs from the key, so dropping this annotation would leave it unbound and
     * null.
     */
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
    @SerializedName("data")
    private Daily10Data data;

    public Daily10Data getData() {
        return data;
    }

    public void setData(Daily10Data data) {
        this.data = data;
    }
}
