/*
 * Holds five string settings bound through Gson SerializedName annotations, each key equal to its
 * field name, with a plain getter and setter per field.
 */
package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

public class ContentSettingsData {
    /**
     * The annotation value, not the Java name, is the key Gson reads and writes, so a field can be
     * renamed without changing the mapping as long as the annotation stays.
     */
    @SerializedName("msg")
    private String msg;

    @SerializedName("nf1")
    private String nf1;

    @SerializedName("acc")
    private String acc;

    @SerializedName("eoi")
    private String eoi;

    @SerializedName("dr")
    private String dr;

    public String getEoi() {
        return eoi;
    }

    public void setEoi(String eoi) {
        this.eoi = eoi;
    }

    public String getAcc() {
        return acc;
    }

    public void setAcc(String acc) {
        this.acc = acc;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNf1() {
        return nf1;
    }

    public void setNf1(String nf1) {
        this.nf1 = nf1;
    }

    public String getDr() {
        return dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }
}
