package com.zalvara.android.data;

/**
 * Payload of an interest or shortlist response: only the error is read.
 */
public class EOIData {

    private ErrorData error;

    public ErrorData getError() {
        return error;
    }
}
