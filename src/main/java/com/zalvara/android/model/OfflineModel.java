/*
 * Holds a web-service reply with code, message, status and expdt strings plus an ErrorData error.
 * It has getters only, so its values come from whatever fills the fields directly, such as Gson
 * through the @SerializedName keys.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;

public class OfflineModel implements WsModel {
    @SerializedName("code")
    String code;
    @SerializedName("message")
    String message;
    @SerializedName("expdt")
    private String expdt;
    @SerializedName("status")
    String status;

    public String getExpdt() {
        return expdt;
    }

    public String getMessage() {
        return message;
    }

    public String getCode() {
        return code;
    }
    public String getStatus() {
        return status;
    }

    private ErrorData error;

    public ErrorData getError() {
        return error;
    }
}
