/*
 * Response wrapper Gson fills from "expdt", "status" and an EOIData "data" object; status and data
 * have setters, and expdt has only a getter.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.EOIData;

public class EOIModel implements WsModel {
    @SerializedName("expdt")
    private String expdt;

    /**
     * Bound to "status" only through the annotation; the same holds for eoidata and "data".
     */
    @SerializedName("status")
    private String eoistatus;

    public String getExpdt() {
        return expdt;
    }

    public String getEoistatus() {
        return eoistatus;
    }

    public void setEoistatus(String eoistatus) {
        this.eoistatus = eoistatus;
    }
    @SerializedName("data")
    private EOIData eoidata;

    public EOIData getEoidata() {
        return eoidata;
    }

    public void setEoidata(EOIData eoidata) {
        this.eoidata = eoidata;
    }


}
