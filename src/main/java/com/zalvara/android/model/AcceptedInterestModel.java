/*
 * Read-only response model: Gson fills "expdt", "status" and "data" from JSON, and with no setters
 * these values change only through deserialization.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.AcceptedInterestData;

public class AcceptedInterestModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    /**
     * The field name differs from its JSON key "status", so the annotation must stay if the field
     * is renamed.
     */
    @SerializedName("status")
    private String acceptedMailsStatus;

    @SerializedName("data")
    private AcceptedInterestData acceptedInterestData;

    public String getExpdt() {
        return expdt;
    }

    public String getAcceptedMailsStatus() {
        return acceptedMailsStatus;
    }

    public AcceptedInterestData getAcceptedMailsData() {
        return acceptedInterestData;
    }

}
