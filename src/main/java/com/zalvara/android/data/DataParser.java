package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

/**
 * The "data" object of the make-profile-photo and Google Now card replies: status_val on success,
 * the "error" object otherwise.
 */
public class DataParser {

    private String status_val;

    @SerializedName("error")
    private ErrorData errorData;

    public String getStatus_val() {
        return status_val;
    }

    public ErrorData getErrorData() {
        return errorData;
    }
}
