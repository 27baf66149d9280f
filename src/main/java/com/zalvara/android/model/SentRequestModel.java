/*
 * Holds one web-service reply as a WsModel, with a status string, an expdt string and a
 * SentPhoneNoVerifyReqData payload, each with a plain getter and setter. No field carries
 * @SerializedName, so any Gson mapping reads JSON keys that match the field names exactly.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.SentPhoneNoVerifyReqData;

public class SentRequestModel implements WsModel
{

    private String expdt;

    private String status;

    private SentPhoneNoVerifyReqData data;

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

    public SentPhoneNoVerifyReqData getData ()
    {
        return data;
    }

    public void setData (SentPhoneNoVerifyReqData data)
    {
        this.data = data;
    }

    public void setExpdt (String expdt)
    {
        this.expdt = expdt;
    }
}
