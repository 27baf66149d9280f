/*
 * Response wrapper Gson fills from "expdt", "status" and a CartDetailsData "data" object; status
 * and data have setters, and expdt has only a getter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.CartDetailsData;

public class CartDetailsModel implements WsModel {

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
     * Stays null when the response has no "data" key, and getData then returns null.
     */
    @SerializedName("data")
    private CartDetailsData data;


    public CartDetailsData getData() {
        return data;
    }

    public void setData(CartDetailsData data) {
        this.data = data;
    }
}
