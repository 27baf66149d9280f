/*
 * Holds one web-service reply with status, expdt and a VerifyOTPData payload, each bound by
 * @SerializedName to the JSON key of the same name and each with a getter and setter. Nothing is
 * validated, so a key missing from the JSON leaves its field null.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.VerifyOTPData;

public class VerifyOTPModel implements WsModel
{
    @SerializedName("status")
    private String status;

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("data")
    private VerifyOTPData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public VerifyOTPData getData() {
        return data;
    }

    public void setData(VerifyOTPData data) {
        this.data = data;
    }

}
