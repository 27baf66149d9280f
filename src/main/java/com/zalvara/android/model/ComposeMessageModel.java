/*
 * Response wrapper Gson fills from "expdt", "status" and a ComposeMessageData "data" object;
 * status and data have setters, and expdt has only a getter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ComposeMessageData;

public class ComposeMessageModel implements WsModel {
    @SerializedName("expdt")
    private String expdt;

    /**
     * The field name differs from its "status" key, so this annotation alone binds it.
     */
    @SerializedName("status")
    private String composeStatus;

    public String getExpdt() {
        return expdt;
    }

    public String getComposeStatus() {
        return composeStatus;
    }
    public void setComposeStatus(String composeStatus) {
        this.composeStatus = composeStatus;
    }

    /**
     * Likewise bound only through the annotation, since the field is not named "data".
     */
    @SerializedName("data")
    private ComposeMessageData composemessageData;

    public ComposeMessageData getComposemessageData() {
        return composemessageData;
    }

    public void setComposemessageData(ComposeMessageData composemessageData) {
        this.composemessageData = composemessageData;
    }
}
