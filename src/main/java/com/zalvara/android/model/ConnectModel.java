/*
 * Read-only response model with "expdt", "status", "id" and "code" strings and an ErrorData error;
 * Gson fills every field, and no setters exist.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;

public class ConnectModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    String status;

    /**
     * Unannotated, so under Gson's default naming it binds to the JSON key "error".
     */
    private ErrorData error;

    @SerializedName("id")
    String id;

    @SerializedName("code")
    String code;

    public String getExpdt() {
        return expdt;
    }

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public ErrorData getError() {
        return error;
    }

}
