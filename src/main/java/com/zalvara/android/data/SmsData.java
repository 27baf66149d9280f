/*
 * Single read-only error field; the class has no other state or logic.
 */
package com.zalvara.android.data;

public class SmsData {

    private ErrorDataTemPorary error;

    public ErrorDataTemPorary getError() {
        return error;
    }
}
