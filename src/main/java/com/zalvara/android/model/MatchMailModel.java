/*
 * Carries a web-service reply whose payload is a list of MiniProfileData entries, plus status and
 * expdt strings, all exposed through plain getters and setters.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.MiniProfileData;

import java.util.List;

public class MatchMailModel implements WsModel{
    private String expdt;
    /**
     * getData and setData pass this list reference through unchanged, so edits a caller makes to
     * the list show up here.
     */
    private List<MiniProfileData> data;

    private String status;

    public List<MiniProfileData> getData ()
    {
        return data;
    }

    public void setData (List<MiniProfileData> data)
    {
        this.data = data;
    }

    public String getExpdt() {
        return expdt;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    public void setExpdt (String expdt)
    {
        this.expdt = expdt;
    }
}
