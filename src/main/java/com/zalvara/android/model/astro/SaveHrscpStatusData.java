/*
 * Holds a status_val string and an "error" value. Two fields claim the key "error", but error is
 * transient, and Gson skips transient fields by default. The JSON value is therefore read into
 * errorString, and the two names do not clash.
 */
package com.zalvara.android.model.astro;

import com.google.gson.annotations.SerializedName;
import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;

public class SaveHrscpStatusData implements WsModel
{
    @SerializedName("error")
    private transient ErrorData error;

    private String status_val;

    @SerializedName("error")
    private String errorString;

    public String getStatus_val() {
        return status_val;
    }

    public void setStatus_val(String status_val) {
        this.status_val = status_val;
    }

    /**
     * Under default Gson mapping this field is never filled, so it returns only what setError
     * stored.
     */
    public ErrorData getError() {
        return error;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorString) {
        this.errorString = errorString;
    }
}
