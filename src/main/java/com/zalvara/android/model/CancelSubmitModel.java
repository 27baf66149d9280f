/*
 * Response wrapper Gson fills from "expdt", "status" and "data", with the payload typed
 * CancelSubmitData; status and data also have setters.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.CancelSubmitData;

public class CancelSubmitModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    /**
     * The field name differs from its JSON key, so Gson relies on this annotation to bind
     * "status".
     */
    @SerializedName("status")
    private String cancelsubmitstatus;

    public String getExpdt() {
        return expdt;
    }

    public String getCancelsubmitstatus() {
        return cancelsubmitstatus;
    }

    public void setCancelsubmitstatus(String cancelsubmitstatus) {
        this.cancelsubmitstatus = cancelsubmitstatus;
    }
    /**
     * Likewise bound only through the annotation, since the field is not named "data"; a missing
     * key leaves it null.
     */
    @SerializedName("data")
    private CancelSubmitData cancelsubmitData;

    public CancelSubmitData getCancelsubmitData() {
        return cancelsubmitData;
    }

    public void setCancelsubmitData(CancelSubmitData cancelsubmitData) {
        this.cancelsubmitData = cancelsubmitData;
    }
}
