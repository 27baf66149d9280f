/*
 * Holds a web-service reply with status, expdt and a RequestSaveSettingsData payload. Each is
 * bound by @SerializedName to a JSON key of the same name and has a getter and setter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.RequestSaveSettingsData;

public class RequestSaveSettingsModel implements WsModel {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Fulfils WsModel's getExpdt, so callers holding only the WsModel type can read this value.
     */
    @Override
    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    @SerializedName("expdt")
    private String expdt;
    @SerializedName("data")
   private RequestSaveSettingsData data;

    public RequestSaveSettingsData getData ()
    {
        return data;
    }

    public void setData (RequestSaveSettingsData data)
    {
        this.data = data;
    }
}
