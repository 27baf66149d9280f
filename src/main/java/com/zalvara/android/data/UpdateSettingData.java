/*
 * Read-only pair of a status value string and an error object, neither assigned here.
 */
package com.zalvara.android.data;

public class UpdateSettingData {

    private String status_val;
    private ErrorData error;

    public String getStatus_val() {
        return status_val;
    }

    public ErrorData getError() {
        return error;
    }
}
