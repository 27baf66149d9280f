/*
 * Thin wrappers that route SDK debug and error messages to Android's Log.
 */
package com.galnetec.galnetec_android;

import android.util.Log;

public class BGUtils {

    public static void BGLogDebug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void BGLogError(String tag, String msg) {
        Log.e(tag, msg);
    }
}
