/*
 * Gson maps the "expdt", "status" and "data" keys to these fields through @SerializedName. The
 * getters only read the fields, and a key missing from the reply leaves its field null.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.CityData;

/**
 * Reply of the doorstep-collection cities call (CitiesApi).
 */
public class CityModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private CityData data;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    public CityData getData() {
        return data;
    }
}
