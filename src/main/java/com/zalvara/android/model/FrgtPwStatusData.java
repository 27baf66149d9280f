package com.zalvara.android.model;

import com.zalvara.android.data.ErrorDataTemPorary;

/**
 * Payload of the forgot/reset password response: the dialog texts on success, the error on
 * failure.
 */
public class FrgtPwStatusData {

    private String status_header;
    private String status_message;
    private ErrorDataTemPorary error;

    public String getStatus_header() {
        return status_header;
    }

    public String getStatus_message() {
        return status_message;
    }

    public ErrorDataTemPorary getError() {
        return error;
    }
}
