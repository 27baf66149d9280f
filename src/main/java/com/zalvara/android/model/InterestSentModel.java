/*
 * Response wrapper with "expdt", "status" and an AcceptedEmailsData "data" payload that can also
 * be Java-serialized; status and data have setters.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.AcceptedEmailsData;

import java.io.Serializable;

/**
 * Java serialization of an instance with non-null data succeeds only if AcceptedEmailsData is
 * serializable too.
 */
public class InterestSentModel implements WsModel,Serializable {

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @SerializedName("data")
    private AcceptedEmailsData data;


    public AcceptedEmailsData getData() {
        return data;
    }

    public void setData(AcceptedEmailsData data) {
        this.data = data;
    }


}
