/*
 * Holds a profileid string and an error object, each with a getter and setter.
 */
package com.zalvara.android.data;

public class SentPhoneNoVerifyReqData {

    /**
     * The status_val accessors read and write profileid; there is no separate status field.
     */
    public String getStatus_val() {
        return profileid;
    }

    public void setStatus_val(String status_val) {
        this.profileid = status_val;
    }

    private String profileid;

    public ErrorDataTemPorary getError() {
        return error;
    }

    public void setError(ErrorDataTemPorary error) {
        this.error = error;
    }

    private ErrorDataTemPorary error;

}
