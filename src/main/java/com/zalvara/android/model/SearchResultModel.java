/*
 * Holds a web-service reply whose payload is a ProfileListData, the same type ProfileListModel
 * carries, alongside status and expdt strings.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ProfileListData;

public class SearchResultModel implements WsModel
{
    private String status;
    /**
     * Only expdt has a getter without a setter; status and data can be replaced through their
     * setters.
     */
    @SerializedName("expdt")
    private String expdt;
    private ProfileListData data;

    public String getExpdt() {
        return expdt;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ProfileListData getData ()
    {
        return data;
    }

    public void setData (ProfileListData data)
    {
        this.data = data;
    }
}
