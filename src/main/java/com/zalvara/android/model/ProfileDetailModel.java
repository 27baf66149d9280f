/*
 * Holds a profile-detail web-service reply: the JSON keys status and data bind to
 * profileDetailStatus and profileDetailData, and the class is also Serializable, so the reply can
 * be passed along as one object.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ProfileDetailData;

import java.io.Serializable;

public class ProfileDetailModel implements WsModel, Serializable {
    @SerializedName("status")
    private String profileDetailStatus;
    @SerializedName("data")
    private ProfileDetailData profileDetailData;
    private String expdt;

    public String getExpdt() {
        return expdt;
    }

    public String getProfiledetailstatus() {
        return profileDetailStatus;
    }

    public ProfileDetailData getProfileDetailData() {
        return profileDetailData;
    }
}
