/*
 * Holds a web-service reply with a SendReminderData payload, a status and an expdt, bound through
 * @SerializedName to the JSON keys data, status and expdt.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.SendReminderData;

public class SendReminderModel implements WsModel {
    @SerializedName("data")
    private SendReminderData data;
    @SerializedName("status")
    private String status;

    public String getExpdt() {
        return expdt;
    }

    /**
     * Declared after its getter; field order has no effect on Gson binding, which goes by the
     * annotation key.
     */
    @SerializedName("expdt")
    private String expdt;
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SendReminderData getData ()
    {
        return data;
    }

    public void setData (SendReminderData data)
    {
        this.data = data;
    }
}
