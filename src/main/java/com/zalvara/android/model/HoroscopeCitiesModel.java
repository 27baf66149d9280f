package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;

import java.util.HashMap;

/**
 * Reply of the birth-city search: data maps a city code to "City (State)". data is absent when
 * the call failed, e.g. on logout.
 */
public class HoroscopeCitiesModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private HashMap<String, String> data;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    public HashMap<String, String> getData() {
        return data;
    }
}
