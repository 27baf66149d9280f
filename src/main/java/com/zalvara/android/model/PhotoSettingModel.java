/*
 * Holds a web-service reply whose JSON keys status, expdt and data bind through @SerializedName to
 * matching fields, with the data part being a PhotoSettingData.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.PhotoSettingData;

public class PhotoSettingModel implements WsModel {
    @SerializedName("status")
    private String status;
    /**
     * Unlike status and data, expdt has a getter but no setter.
     */
    @SerializedName("expdt")
    private String expdt;
    @SerializedName("data")
    private PhotoSettingData data;

    public String getExpdt() {
        return expdt;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PhotoSettingData getData ()
    {
        return data;
    }

    public void setData (PhotoSettingData data)
    {
        this.data = data;
    }
}
