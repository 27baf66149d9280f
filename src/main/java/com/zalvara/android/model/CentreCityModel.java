/*
 * Response wrapper Gson fills from "expdt", "status" and a CentreCityData "data" object; status
 * and data have setters, and expdt has only a getter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.CentreCityData;

public class CentreCityModel implements WsModel {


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
     * Gson binds by the annotated key, so where the field sits in the class has no effect.
     */
    @SerializedName("data")
    private CentreCityData data;

    public CentreCityData getData() {
        return data;
    }

    public void setData(CentreCityData data) {
        this.data = data;
    }
}
