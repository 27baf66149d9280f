/*
 * Holds a web-service reply made of a status string, an expdt string and a MembershipPriceData
 * payload.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.MembershipPriceData;

public class MembershipPriceModel implements WsModel {
    /**
     * Has a getter but no setter, so code outside this class cannot change it.
     */
    private String expdt;
    private String status;
    private MembershipPriceData data;

    public String getExpdt() {
        return expdt;
    }
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MembershipPriceData getData ()
    {
        return data;
    }

    public void setData (MembershipPriceData data)
    {
        this.data = data;
    }
}
