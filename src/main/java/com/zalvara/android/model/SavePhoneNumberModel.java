/*
 * Holds a web-service reply with status, expdt and a SavePhoneNumberData payload. Each is bound by
 * @SerializedName to the same-named JSON key and has a getter and setter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.SavePhoneNumberData;

public class SavePhoneNumberModel implements WsModel {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Implements WsModel's getExpdt, so the value can be reached through that interface type.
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
    private SavePhoneNumberData data;

    public SavePhoneNumberData getData ()
    {
        return data;
    }

    public void setData (SavePhoneNumberData data)
    {
        this.data = data;
    }

}
