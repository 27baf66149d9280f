/*
 * Mutable response holder with "expdt", "status" and an InboxData "data" payload; every field has
 * both a getter and a setter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.InboxData;

public class InboxModel implements WsModel {

    /**
     * The annotation matches the field name here, but it must be kept on a rename for the field to
     * stay bound.
     */
    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;
    /**
     * Stays null when the JSON omits "data", and getData then returns null.
     */
    @SerializedName("data")
    private InboxData data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public InboxData getData() {
        return data;
    }

    public void setData(InboxData data) {
        this.data = data;
    }

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }


}
