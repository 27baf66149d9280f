/*
 * Stand-in for com.appsflyer.AppsFlyerLib of the old AppsFlyer SDK (not served by any registry):
 * only the old static sendTrackingWithEvent(Context, String, String), which logs the event.
 */
package com.appsflyer;

import android.content.Context;
import android.util.Log;

public class AppsFlyerLib {

    public static void sendTrackingWithEvent(Context context, String eventName, String eventValue) {
        Log.d("AppsFlyerLib", "event " + eventName + " = " + eventValue);
    }
}
