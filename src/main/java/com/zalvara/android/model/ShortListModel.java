/*
 * Holds one web-service reply whose status, data and expdt fields are bound by @SerializedName to
 * JSON keys of the same names, with data holding an EOIData payload. Every field has a getter and
 * setter, and no value is checked or converted on the way in or out.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.EOIData;

public class ShortListModel implements WsModel
{

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private EOIData data;

    @SerializedName("expdt")
    private String expdt;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public EOIData getData ()
    {
        return data;
    }

    public void setData (EOIData data)
    {
        this.data = data;
    }

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }
}
