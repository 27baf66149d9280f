/*
 * Holds a status, a status value, a message, an app version string, a profile id, a display
 * option, the string abc and a nested ErrorCode. Each has a plain getter and setter with no
 * checks.
 */
package com.zalvara.android.data;

/**
 * Class with error details
 */
public class ErrorData {

    /**
     * With no SerializedName annotations here, any field-name binding uses these Java names as
     * keys.
     */
    private String message;
    private String appver;
    private String status_val;
    private String abc;
    private String profileid;
    private String display_option;


    public String getDisplay_option() {
        return display_option;
    }

    public void setDisplay_option(String display_option) {
        this.display_option = display_option;
    }

    public String getProfileid() {
        return profileid;
    }

    public void setProfileid(String profileid) {
        this.profileid = profileid;
    }


    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAppver() {
        return appver;
    }

    public void setAppver(String appver) {
        this.appver = appver;
    }

    public String getStatus_val() {
        return status_val;
    }

    public void setStatus_val(String status_val) {
        this.status_val = status_val;
    }

    public String getAbc() {
        return abc;
    }

    public void setAbc(String abc) {
        this.abc = abc;
    }

    /**
     * status and status_val are separate fields; setting one leaves the other unchanged.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns null unless an ErrorCode was set or bound.
     */
    public ErrorCode getData() {
        return data;
    }


    public void setData(ErrorCode data) {
        this.data = data;
    }

    private String status;

    private ErrorCode data;

}
