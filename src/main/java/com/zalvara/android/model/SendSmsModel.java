/*
 * Holds one web-service reply as a WsModel, with a status string, an expdt string and an SmsData
 * payload. No field has @SerializedName, so any Gson mapping uses the field names themselves as
 * the JSON keys.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.SmsData;

public class SendSmsModel implements WsModel
{

    private String expdt;

    private String status;

    private SmsData data;

    public String getExpdt ()
    {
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

    public void setExpdt (String expdt)
    {
        this.expdt = expdt;
    }

    public SmsData getData ()
    {
        return data;
    }

    public void setData (SmsData data)
    {
        this.data = data;
    }

}
