package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of the compose-message response: only the error is read.
 */
public class ComposeMessageData {

    @SerializedName("error")
    private ErrorData errorData;

    public ErrorData getErrorData() {
        return errorData;
    }
}
