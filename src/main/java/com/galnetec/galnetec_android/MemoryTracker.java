/*
 * Samples the process's Java heap on each timer tick and saves a memory event when less than 25
 * percent of the maximum heap remains while the app is in the foreground. Other callers toggle the
 * foreground flag through resumeAppState and pauseAppState, so the flag is volatile. save is
 * synchronized so that overlapping calls do not interleave their writes to the shared sample
 * fields.
 */
package com.galnetec.galnetec_android;

import android.app.ActivityManager;
import android.content.Context;

import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Memory Monitor to keep track of status of memory percentage and save stats when the available value is less than 25%
 */
public class MemoryTracker extends TimerTask {
    private long used = 0;
    private long available = 0;
    private int count = 0;
    private long allocated = 0;
    private boolean onLow = false;
    private Context ctx;
    float available_memory_in_percentage = 0.0f;
    private GalnetecAPI mApi;
    private volatile boolean isAppINForeground;

    public MemoryTracker(Context context, GalnetecAPI api) {
        this.ctx = context;
        this.mApi = api;
        this.isAppINForeground = true;
    }

    /**
     * this method toggle the status of app state when it comes to foreground
     */
    public void resumeAppState() {
        isAppINForeground = true;
    }

    /**
     * this method toggle the status of app state when it moves to background
     */
    public void pauseAppState() {
        isAppINForeground = false;
    }

    @Override
    public void run() {
        save();
    }

    /**
     * Every field is reset at the start, so the fields only ever describe the latest sample.
     */
    public synchronized void save() {
        count = 0;
        allocated = 0;
        available = 0;
        used = 0;
        available_memory_in_percentage = 0.0f;
        float available_in_MB, max_in_MB, used_in_MB;
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);

        activityManager.getMemoryInfo(mi);
        onLow = mi.lowMemory;
        allocated = Runtime.getRuntime().totalMemory();
        // used is the occupied part of the current heap; available counts headroom up to
        // maxMemory, including heap not yet allocated.
        used = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
        long maxCanBeAllocated = Runtime.getRuntime().maxMemory();
        available = maxCanBeAllocated - used;
        // The long division truncates to whole MB before the float conversion, e.g. max 256 MB and
        // used 200 MB give available 56, and 56 / 256 * 100 = 21.875, which is below 25 and saves
        // an event.
        available_in_MB = available / 1048576L;
        used_in_MB = (used) / 1048576L;
        max_in_MB = (maxCanBeAllocated) / 1048576L;
        available_memory_in_percentage = available_in_MB / max_in_MB * 100;
        BGUtils.BGLogDebug("memory", "available_memory_in_percentage" + available_memory_in_percentage + "lowMemory" + onLow + "available mb" + available_in_MB + "usedMemory mb" + used_in_MB + "available" + available + "used" + used + "allocated" + allocated + "isAppINForeground" + isAppINForeground);

        if (isAppINForeground && available_memory_in_percentage < 25f) {
            JSONObject data = new JSONObject();
            String screenName = mApi.getScreenName();

            try {
                data.put("used", used);
                data.put("available", available);
                data.put("allocated", allocated);
                data.put("onLow", onLow);
                data.put("onLowType", "make this key optional");
                data.put("onLowMemoryPercentage", available_memory_in_percentage);
                BGUtils.BGLogDebug("Memory Data", "" + data.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The event is still created and saved if a put threw, carrying only the fields added
            // before the exception.
            BGMemoryEvent memoryEvent = new BGMemoryEvent("Memory", data, mApi, screenName);
            memoryEvent.save();
            BGUtils.BGLogDebug("MemoryTracker", "event saved");

        }

    }
}
