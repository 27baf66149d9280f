/*
 * Response wrapper with "expdt", "status" and an IgnoreProfileData payload; status and data have
 * setters, but expdt does not.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.IgnoreProfileData;

public class IgnoreProfileModel implements WsModel {
    @SerializedName("expdt")
    private String expdt;

    /**
     * Unannotated like data, so Gson's default naming binds both by field name.
     */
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
    private IgnoreProfileData data;

    public IgnoreProfileData getData() {
        return data;
    }

    public void setData(IgnoreProfileData data) {
        this.data = data;
    }
}
