/*
 * Holds a web-service reply with status, expdt and a RequestSMSForVerificationData payload. Each
 * field is bound by @SerializedName to the same-named JSON key and exposed through a getter and
 * setter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.RequestSMSForVerificationData;

public class RequestSMSForVerificationModel implements WsModel {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Implements WsModel's getExpdt, so code that holds only a WsModel can read this reply's
     * expdt.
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
    private RequestSMSForVerificationData data;

    public RequestSMSForVerificationData getData ()
    {
        return data;
    }

    public void setData (RequestSMSForVerificationData data)
    {
        this.data = data;
    }

}
