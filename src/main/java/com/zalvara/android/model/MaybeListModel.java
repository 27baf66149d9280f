/*
 * Maps a web-service reply onto three fields, with Gson's @SerializedName binding the JSON keys
 * data, expdt and status to Java fields with different names.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.MayListData;

public class MaybeListModel implements WsModel {
    @SerializedName("data")
    private MayListData maybedata;
@SerializedName("expdt")
    private String expdt;
    /**
     * The JSON key status lands here, so read it through getMaybeStatus; the class has no
     * getStatus method.
     */
    @SerializedName("status")
    private String maybeStatus;
    public String getExpdt() {
        return expdt;
    }

    public String getMaybeStatus() {
        return maybeStatus;
    }

    public void setMaybeStatus(String maybeStatus) {
        this.maybeStatus = maybeStatus;
    }

    public MayListData getMaybedata() {
        return maybedata;
    }

    public void setMaybedata(MayListData maybedata) {
        this.maybedata = maybedata;
    }
}
