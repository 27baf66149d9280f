/*
 * Gson-bound response wrapper pairing "expdt" and "status" strings with a BanksData "data"
 * payload; getters expose all three, setters only status and data.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.BanksData;

public class BanksModel implements WsModel {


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

    /**
     * Left null if the JSON has no "data" key.
     */
    @SerializedName("data")
    private BanksData data;


    public BanksData getData() {
        return data;
    }

    public void setData(BanksData data) {
        this.data = data;
    }

}
