/*
 * Holds one web-service reply with status, expdt and a ShowMyPhotoData payload, each bound by
 * @SerializedName to the key of the same name. The class also implements Serializable. Java
 * serialization of an instance succeeds only if data is null or its class is Serializable too.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ShowMyPhotoData;

import java.io.Serializable;

public class ShowMyPhotosModel implements WsModel, Serializable
{

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ShowMyPhotoData data;

    public ShowMyPhotosModel() {
    }

    /**
     * expdt can be read here but has no setter, so only deserialization fills it.
     */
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

    public ShowMyPhotoData getData ()
    {
        return data;
    }

    public void setData (ShowMyPhotoData data)
    {
        this.data = data;
    }

}
