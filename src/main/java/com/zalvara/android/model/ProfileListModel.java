/*
 * Holds a profile-list web-service reply, binding the JSON keys status and data to
 * profilelistStatus and profileListData, with expdt alongside. Because it is Serializable, it can
 * travel as one object.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ProfileListData;

import java.io.Serializable;

public class ProfileListModel  implements WsModel, Serializable{
    private String expdt;
    private static final long serialVersionUID = 1L;
    public String getExpdt() {
        return expdt;
    }
    public void setExpdt(String expdt)
    {
        this.expdt = expdt;
    }
    @SerializedName("status")
    private String profilelistStatus;
    @SerializedName("data")
    private ProfileListData profileListData;

    public ProfileListData getprofileListData() {
        return profileListData;
    }
    public String getprofilelistStatus() {
        return profilelistStatus;
    }

    public void setprofilelistStatus(String status) {
        this.profilelistStatus = status;
    }


    /**
     * This is the writer for profileListData. The matching reader is getprofileListData, whose
     * lowercase p after get departs from the usual bean naming.
     */
    public void setData(ProfileListData data)
    {
        this.profileListData=data;

    }
}
