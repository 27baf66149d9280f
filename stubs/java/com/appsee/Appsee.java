/*
 * Stand-in for com.appsee.Appsee of the Appsee session-recording SDK (not served by any registry):
 * the static calls the app makes only note the state in memory and in the log; nothing is sent.
 */
package com.appsee;

import android.util.Log;

public class Appsee {

    private static final String TAG = "Appsee";

    private static String userId;
    private static String currentScreen;
    private static boolean paused;

    public static synchronized void resume() {
        paused = false;
        Log.d(TAG, "resume");
    }

    public static synchronized void pause() {
        paused = true;
        Log.d(TAG, "pause");
    }

    public static synchronized void startScreen(String screenName) {
        currentScreen = screenName;
        Log.d(TAG, "screen " + screenName);
    }

    public static synchronized void addEvent(String eventName) {
        Log.d(TAG, "event " + eventName + " on " + currentScreen);
    }

    public static synchronized void setUserId(String id) {
        userId = id;
        Log.d(TAG, "user " + id);
    }
}
