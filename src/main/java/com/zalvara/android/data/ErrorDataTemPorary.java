/*
 * Serializable error record with message, app version, status value, status, profile id and
 * ErrorCode data fields, plus status_header, status_message and a nested Strings enum. Each field
 * has a plain getter and setter with no checks.
 */
package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Class with error details
 */
public class ErrorDataTemPorary implements Serializable {

    @SerializedName("message")
    private String message;

    @SerializedName("appver")
    private String appver;

    /**
     * status_val, status_header and status_message carry no annotation, so Gson uses their field
     * names as keys.
     */
    private String status_val;

    public String getStatus_header() {
        return status_header;
    }

    public void setStatus_header(String status_header) {
        this.status_header = status_header;
    }

    private String status_header;

    public String getStatus_message() {
        return status_message;
    }

    public void setStatus_message(String status_message) {
        this.status_message = status_message;
    }

    private String status_message;

    /**
     * The JSON key abc fills the field invalid_abc, which is why its accessors use invalid_abc
     * while the wire key stays abc.
     */
    @SerializedName("abc")
    private String invalid_abc;

    public String getProfileid() {
        return profileid;
    }

    public void setProfileid(String profileid) {
        this.profileid = profileid;
    }

    @SerializedName("profileid")
    private String  profileid;

    @SerializedName("status")
    private String status;

    /**
     * Java serialization of this object with a non-null data value requires the ErrorCode object
     * to be Serializable.
     */
    @SerializedName("data")
    private ErrorCode data;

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


    /**
     * Each constant carries a fixed text that toString returns: STRING_ONE prints ONE and
     * STRING_TWO prints TWO, while name() still returns the constant name.
     */
    public enum Strings {
        STRING_ONE("ONE"),
        STRING_TWO("TWO");
        /**
         * Assigned once in the constructor and never changed.
         */
        private final String text;

        Strings(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }

    public String getInvalid_abc() {
        return invalid_abc;
    }

    public void setInvalid_abc(String invalid_abc) {
        this.invalid_abc = invalid_abc;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ErrorCode getData() {
        return data;
    }

    public void setData(ErrorCode data) {
        this.data = data;
    }


}
