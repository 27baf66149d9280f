/*
 * Mutable response holder for "expdt", "status" and a FrgtPwStatusData payload, each with a getter
 * and a setter.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;

/**
 * response model for forgot password
 */
public class ForgotPasswordModel implements WsModel {
    /**
     * No annotations here, so Gson's default naming binds each field to the JSON key of the same
     * name.
     */
    private String expdt;

    private String status;

    private FrgtPwStatusData data;

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public FrgtPwStatusData getData() {
        return data;
    }

    public void setData(FrgtPwStatusData data) {
        this.data = data;
    }
}
