/*
 * Response wrapper Gson fills from "expdt", "status" and a DeleteProfilePhoto "data" object;
 * status and data can be overwritten, but expdt cannot.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.DeleteProfilePhoto;

public class DeleteProfilePhotoModel implements WsModel {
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
     * Stays null when the JSON has no "data" key, so getData then returns null.
     */
    @SerializedName("data")
    private DeleteProfilePhoto data;

    public DeleteProfilePhoto getData() {
        return data;
    }

    public void setData(DeleteProfilePhoto data) {
        this.data = data;
    }
}
