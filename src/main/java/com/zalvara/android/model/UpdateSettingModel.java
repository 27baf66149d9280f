/*
 * Holds one web-service reply with status, expdt and an UpdateSettingData payload, each bound by
 * @SerializedName to the JSON key of the same name. status and data have setters, while expdt can
 * only be read through this class.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.UpdateSettingData;

public class UpdateSettingModel implements WsModel
{
    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private UpdateSettingData data;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public UpdateSettingData getData ()
    {
        return data;
    }

    public void setData (UpdateSettingData data)
    {
        this.data = data;
    }

}
