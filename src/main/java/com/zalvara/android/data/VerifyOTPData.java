/*
 * Carries just one error object, readable but never assigned in this class.
 */
package com.zalvara.android.data;

public class VerifyOTPData {

    private ErrorDataTemPorary error;

    public ErrorDataTemPorary getError() {
        return error;
    }
}
