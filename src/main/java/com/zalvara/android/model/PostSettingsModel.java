/*
 * Holds a web-service reply with only a status and an expdt string and no data payload.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;

public class PostSettingsModel implements WsModel {
    /**
     * The JSON key status lands in this differently named field.
     */
    @SerializedName("status")
    private String postsettingsstatus;
    @SerializedName("expdt")
    private String expdt;

    public String getExpdt() {
        return expdt;
    }

    public String getPostsettingsstatus() {
        return postsettingsstatus;
    }

    public void setPostsettingsstatus(String postsettingsstatus) {
        this.postsettingsstatus = postsettingsstatus;
    }
}
