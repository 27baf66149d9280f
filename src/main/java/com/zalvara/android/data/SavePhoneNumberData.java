/*
 * Holds only an error object, exposed through a getter with no setter.
 */
package com.zalvara.android.data;

public class SavePhoneNumberData {

    private ErrorDataTemPorary error;

    public ErrorDataTemPorary getError() {
        return error;
    }
}
