package com.bravovel.notifypassive.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

/**
 * Takes the best recent last-known fix and sends it as a heartbeat when gcm_pref/user_flag is set
 * (first run, or set by NetworkStateChangeReceiver after 6 h) or when a sync push asked for it
 * (fromWhere 2). After sending, user_flag is cleared and lastsync records the time.
 */
public class LastKnownLocation {

    private static final String TAG = "LastKnownLocation";
    private static final int FROM_SYNC_PUSH = 2;

    public LastKnownLocation(Context context, int fromWhere) {
        SharedPreferences pref = NotiphiUtility.getUserCustomizationSharedPrefrences(context);
        boolean userFlag = pref.getBoolean(Constants.USER_FLAG, true);
        if (!userFlag && fromWhere != FROM_SYNC_PUSH) {
            return;
        }

        Location location = null;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            location = NotiphiUtility.getLastBestLocation(System.currentTimeMillis() - Constants.LOCATION_FIX_MIN_TIME_INTERVAL, locationManager);
        } catch (SecurityException e) {
            Log.d(TAG, "No location permission");
        }
        NotiphiUtility.updateLastKnownLocation(location);

        new HeartBeatAsyncTask(context, location).execute(new String[] {""});

        SharedPreferences.Editor edit = pref.edit();
        edit.putBoolean(Constants.USER_FLAG, false);
        edit.putLong("lastsync", System.currentTimeMillis());
        edit.commit();
    }
}
