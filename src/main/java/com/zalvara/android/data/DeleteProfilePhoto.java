package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

public class DeleteProfilePhoto {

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
