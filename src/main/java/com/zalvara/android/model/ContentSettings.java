/*
 * Gson-bound settings object holding five JSON strings; its getters are named differently from the
 * keys they return.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;

public class ContentSettings {


    @SerializedName("gender")
    private String gender;

    @SerializedName("eoi")
    private String eoi;

    @SerializedName("sid")
    private String sid;

    @SerializedName("age")
    private String age;

    @SerializedName("memberstatus")
    private String memberstatus;

    public String getEoi() {
        return eoi;
    }

    /**
     * Returns the "gender" value; likewise getMsg returns "sid", getNf1 returns "age" and getDr
     * returns "memberstatus".
     */
    public String getAcc() {
        return gender;
    }

    public String getMsg() {
        return sid;
    }

    public String getNf1() {
        return age;
    }

    public String getDr() {
        return memberstatus;
    }

}
