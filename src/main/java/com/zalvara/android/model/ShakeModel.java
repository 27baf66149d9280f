/*
 * Holds one web-service reply with a status string, an expdt string and a ProfileDetailData
 * payload. @SerializedName reads the payload from the JSON key "data" into profileDetailData.
 * Renaming the Java field keeps the mapping, but changing the annotation breaks it.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ProfileDetailData;

public class ShakeModel implements WsModel {

    @SerializedName("expdt")
    private String expdt;

    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private ProfileDetailData profileDetailData;

    /**
     * expdt has a getter but no setter, so code outside deserialization cannot assign it through
     * this class.
     */
    public String getExpdt() {
        return expdt;
    }

    public String getStatus ()
    {
        return status;
    }

    public void setStatus (String status)
    {
        this.status = status;
    }

    public ProfileDetailData getProfileDetailData() {
        return profileDetailData;
    }

    public void setProfileDetailData(ProfileDetailData profileDetailData) {
        this.profileDetailData = profileDetailData;
    }
}
