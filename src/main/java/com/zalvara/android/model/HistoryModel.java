/*
 * Response model holding "expdt", "status", an ErrorData error and a HistoryData payload; every
 * field except expdt has a setter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;
import com.zalvara.android.data.HistoryData;

public class HistoryModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    /**
     * Package-private, so code in the same package can assign it without calling setStatus.
     */
    @SerializedName("status")
    String status;

    /**
     * Unannotated like data, so Gson's default naming binds these to the keys "error" and "data".
     */
    private ErrorData error;

    HistoryData data;

    public String getExpdt() {
        return expdt;
    }

    public HistoryData getData() {
        return data;
    }

    public void setData(HistoryData data) {
        this.data = data;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public ErrorData getError() {
        return error;
    }

}
