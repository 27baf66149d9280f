/*
 * Holds one web-service reply with status, expdt and a SaveHrscpStatusData payload, each bound by
 * @SerializedName to the key of the same name. The class is Serializable, with getters and setters
 * for all three fields. The payload class keeps the JSON "error" value as a plain string.
 */
package com.zalvara.android.model.astro;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;

import java.io.Serializable;

public class SaveHoroscopeModel implements WsModel, Serializable {

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private SaveHrscpStatusData data;

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public SaveHrscpStatusData getData() {
        return data;
    }

    public void setData(SaveHrscpStatusData data) {
        this.data = data;
    }
}
