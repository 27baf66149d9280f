/*
 * Holds one web-service reply with status, expdt and a DisplayHrscpData payload. Only data carries
 * @SerializedName, and it names the same key, so all three fields map by their own names. Because
 * the class is Serializable, Java serialization needs DisplayHrscpData to be Serializable too
 * whenever data is non-null.
 */
package com.zalvara.android.model.astro;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;

import java.io.Serializable;

public class HoroscopeDisplay implements WsModel, Serializable
{

    private String expdt;

    private String status;

    @SerializedName("data")
    private DisplayHrscpData data;

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }
    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public DisplayHrscpData getData() {
        return data;
    }

    public void setData(DisplayHrscpData data) {
        this.data = data;
    }
}
