/*
 * Response wrapper Gson fills from "expdt", "status" and "data", with the payload parsed as
 * DataParser; status and data have setters.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.DataParser;

/**
 * Model class for Make Profile Photo.
 */
public class MakeProfilePhotoModel implements WsModel {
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

    /**
     * The field name differs from "data", so the annotation is what binds it; a missing key leaves
     * it null.
     */
    @SerializedName("data")
    private DataParser responseData;

    public DataParser getResponseData() {
        return responseData;
    }

    public void setResponseData(DataParser responseData) {
        this.responseData = responseData;
    }
}
