/*
 * Response model Gson fills from "expdt", "status" and an AddToCartData "data" object; callers may
 * overwrite status and data afterwards, but expdt has no setter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.AddToCartData;

public class AddToCartModel implements WsModel {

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
     * Declared after the accessors; Gson binds by the annotated key, not by position.
     */
    @SerializedName("data")
    private AddToCartData data;


    public AddToCartData getData() {
        return data;
    }

    public void setData(AddToCartData data) {
        this.data = data;
    }
}
