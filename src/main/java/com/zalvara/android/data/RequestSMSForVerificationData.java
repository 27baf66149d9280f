/*
 * Read-only holder of one error object; nothing here ever sets it.
 */
package com.zalvara.android.data;

public class RequestSMSForVerificationData {

    private ErrorDataTemPorary error;

    public ErrorDataTemPorary getError() {
        return error;
    }
}
