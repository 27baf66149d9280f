/*
 * Holds one web-service reply that renames two JSON keys through @SerializedName: "status" is
 * stored in contactStatus, and "data", a ContactDetailData payload, is stored in
 * contactdetailData. Callers read the status with getContactStatus rather than getStatus. expdt
 * maps by its own name and has a getter but no setter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ContactDetailData;

public class ShowContactDetailsModel implements WsModel
{
    @SerializedName("status")
    private String contactStatus;

    @SerializedName("data")
    private ContactDetailData contactdetailData;

    @SerializedName("expdt")
    private String expdt;

    public String getExpdt() {
        return expdt;
    }

    public String getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(String status) {
        this.contactStatus = status;
    }

    public ContactDetailData getContactdetailData() {
        return contactdetailData;
    }

    public void setContactdetailData(ContactDetailData contactDetailData) {
        this.contactdetailData = contactDetailData;
    }

}
