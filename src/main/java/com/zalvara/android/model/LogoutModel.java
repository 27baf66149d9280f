package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.LogoutData;

/**
 * Read-only response model Gson fills from "expdt", "status" and a LogoutData "data" object; no
 * setters exist.
 */
public class LogoutModel implements WsModel {
    @SerializedName("expdt")
    private String expdt;

    /**
     * The annotation is required because the field name differs from its "status" key.
     */
    @SerializedName("status")
    private String logoutStatus;

    public String getExpdt() {
        return expdt;
    }

    public String getLogoutStatus() {
        return logoutStatus;
    }

    @SerializedName("data")
    private LogoutData logoutData;

    public LogoutData getLogoutData() {
        return logoutData;
    }

}
