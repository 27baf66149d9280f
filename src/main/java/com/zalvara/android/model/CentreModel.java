/*
 * Response wrapper Gson fills from "expdt", "status" and a CentreData "data" object; status and
 * data have setters, and expdt has only a getter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.CentreData;

public class CentreModel implements WsModel {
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

    /**
     * Declared between the accessors; Gson binds by key, so its position changes nothing.
     */
    @SerializedName("data")
    private CentreData data;

    public void setStatus(String status) {
        this.status = status;
    }

    public CentreData getData() {
        return data;
    }

    public void setData(CentreData data) {
        this.data = data;
    }
}
