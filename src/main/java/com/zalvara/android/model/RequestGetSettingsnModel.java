/*
 * Holds a web-service reply whose JSON keys status, expdt and data bind through @SerializedName to
 * fields of the same names, with the payload being a RequestGetSettingsData.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.RequestGetSettingsData;

public class RequestGetSettingsnModel implements WsModel {
    @SerializedName("status")
   private String status;
    @SerializedName("expdt")
    private String expdt;
    @SerializedName("data")
   private RequestGetSettingsData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * getExpdt overrides a method declared by WsModel, so callers holding only the WsModel type
     * can read expdt.
     */
    @Override
    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public RequestGetSettingsData getData ()
    {
        return data;
    }

    public void setData (RequestGetSettingsData data)
    {
        this.data = data;
    }
}
