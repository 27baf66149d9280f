/*
 * Lifecycle calls drive the data flow. onPause saves a screen_view event and stores the time the
 * app went to the background in the SDK preferences. onResume reads and clears that time to decide
 * whether to start a new session with a new id. The worker HandlerThread, the events DAO and the
 * current instance are static and shared, each created lazily under the class lock. The dispatch
 * loop runs BGDispatcherRunnable on the worker and reposts itself every EVENT_FLUSH_INTERVAL
 * seconds until close sets isClosed; the remaining helpers report device, network and screen
 * details.
 */
package com.galnetec.galnetec_android;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Timer;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Core of the SDK. init creates the one instance for the app: it installs the crash handler,
 * loads the user (which starts the handshake), starts the memory tracker and the dispatch loop.
 * Events are stored and sent on one worker thread.
 */
public class GalnetecAPI {

    private static final String TAG = "GalnetecAPI";

    private static HandlerThread sWorkerThread;
    private static Handler sWorker;
    /**
     * Closed and cleared by init when the application changes; getDAO then opens a fresh one on
     * next use.
     */
    private static BGEventsDAO sDAO;
    private static GalnetecAPI sInstance;

    private Context mContext;
    private String mApikey;
    private APIConfig mAPIConfig;
    private BGUserEntity mUser;
    private MemoryTracker mMemoryTracker;
    private Timer mMemoryTimer;
    private String mScreenName;
    /**
     * Seconds since the epoch, set on each onResume and read by onPause; 0 before the first
     * onResume.
     */
    private long mScreenStartTime;
    /**
     * volatile because close may run on a different thread from the worker that reads the flag in
     * mDispatchLoop.
     */
    private volatile boolean isClosed = false;
    /**
     * Per instance only, so a new instance from init starts a session on its first onResume even
     * though an older session id remains in the preferences.
     */
    private boolean mSessionStarted = false;

    /**
     * Set only when crash tracking is on; otherwise it stays null.
     */
    public Thread.UncaughtExceptionHandler appDefaultExceptionHandler;
    public boolean isCrashed = false;

    private final Runnable mDispatchLoop = new Runnable() {
        @Override
        public void run() {
            // If close runs while an iteration is in progress, removeCallbacks cannot stop that
            // iteration's repost; the next run sees the flag and ends the loop here.
            if (isClosed) {
                return;
            }
            // Runs inline on the worker, so the next iteration is scheduled only after this
            // dispatch finishes, and the interval counts from its end.
            new BGDispatcherRunnable(GalnetecAPI.this).run();
            // EVENT_FLUSH_INTERVAL is in seconds; an interval of 30, for example, gives a 30000 ms
            // delay.
            getWorker().postDelayed(this, BGConfig.EVENT_FLUSH_INTERVAL * 1000);
        }
    };

    private GalnetecAPI(Context context, String apikey, APIConfig config) {
        mContext = context.getApplicationContext();
        mApikey = apikey;
        mAPIConfig = config;
    }

    /**
     * One instance per Application: a repeated call for the same application returns the running
     * instance; a call for a new application closes the old instance and starts afresh.
     */
    public static synchronized GalnetecAPI init(Context context, String apikey, APIConfig config) {
        if (sInstance != null) {
            // Compared by identity, which works because the application context is one object per
            // process. A repeated init for the same application ignores its new apikey and config.
            if (sInstance.mContext == context.getApplicationContext()) {
                return sInstance;
            }
            // The old DAO is also closed, so the next getDAO call opens one bound to the new
            // context.
            sInstance.close();
            if (sDAO != null) {
                sDAO.close();
                sDAO = null;
            }
        }
        GalnetecAPI api = new GalnetecAPI(context, apikey, config);
        sInstance = api;

        if (config.isCrashTrackingEnable()) {
            // The current default handler is captured before being replaced. After a switch of
            // application, the captured handler is therefore the previous instance's
            // BGCrashReporting.
            api.appDefaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new BGCrashReporting(api));
        }

        api.mUser = new BGUserEntity(getSharedPreferences(api.mContext), api);

        // The tracker exists even when memory tracking is off, so onResume and onPause can always
        // call it; only its timer depends on the flag.
        api.mMemoryTracker = new MemoryTracker(api.mContext, api);
        if (config.isMemoryTrackingEnable()) {
            // The second argument makes this a daemon timer thread, which does not keep the
            // process alive.
            api.mMemoryTimer = new Timer(TAG + "-memory", true);
            // AP_MEMORY_MEASURE_INTERVAL is used as milliseconds, both for the first delay and for
            // the period.
            api.mMemoryTimer.schedule(api.mMemoryTracker, BGConfig.AP_MEMORY_MEASURE_INTERVAL, BGConfig.AP_MEMORY_MEASURE_INTERVAL);
        }

        // The first dispatch waits one full interval; after that the loop reposts itself.
        getWorker().postDelayed(api.mDispatchLoop, BGConfig.EVENT_FLUSH_INTERVAL * 1000);
        BGUtils.BGLogDebug(TAG, "initialised with api key " + apikey);
        return api;
    }

    /**
     * A screen came to the front. A new session starts on the first screen, and again when the app
     * was in the background longer than BG_BACKGROUND_ENTER_TIME_LIMIT seconds: then the ended
     * session gets a stop event (ending when the app went to the background, on the screen left
     * last) and the new one a foreground_background event with the time spent away.
     */
    public void onResume(String screenName) {
        // The previous screen is kept so that a stop event for an expired session is tagged with
        // the screen the user left, not the new one.
        String lastScreenName = mScreenName;
        mScreenName = screenName;
        // Seconds, the same unit that onPause stores.
        mScreenStartTime = System.currentTimeMillis() / 1000;

        SharedPreferences sp = getSharedPreferences(mContext);
        // 0 means no pause was recorded since the key was last removed, so two resumes in a row
        // never count as a return from the background.
        long backgroundEnterTime = sp.getLong(BGConfig.BG_BACKGROUND_ENTER_TIME, 0);
        // Example: paused at 1000 s and resumed at 1400 s with a limit of 300 gives 400 > 300, so
        // a new session starts. A gap of exactly 300 keeps the old session.
        if (backgroundEnterTime > 0 && mScreenStartTime - backgroundEnterTime > BGConfig.BG_BACKGROUND_ENTER_TIME_LIMIT) {
            JSONObject ended = new JSONObject();
            JSONObject away = new JSONObject();
            try {
                ended.put("end_time", backgroundEnterTime);
                away.put("start_time", backgroundEnterTime).put("end_time", mScreenStartTime);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The stop event is saved before startSession writes the new session id and the start
            // event; foreground_background is saved after them.
            new BGStopEvent("stop", ended, this, lastScreenName).save();
            startSession(screenName);
            new BGForegroundBackgroundEvent("foreground_background", away, this, screenName).save();
        } else if (!mSessionStarted) {
            startSession(screenName);
        }
        // Cleared on every resume, so the same pause cannot trigger a second new session.
        sp.edit().remove(BGConfig.BG_BACKGROUND_ENTER_TIME).commit();

        if (mMemoryTracker != null) {
            mMemoryTracker.resumeAppState();
        }
    }

    /**
     * The screen left the front: its view time is saved as a screen_view event.
     */
    public void onPause(String screenName) {
        // The view spans from the last onResume to now. Without a prior onResume on this instance,
        // the start time is 0.
        long now = System.currentTimeMillis() / 1000;
        ScreenViewEvent event = new ScreenViewEvent(this, screenName);
        event.setStartTime(mScreenStartTime);
        event.setEndTime(now);
        event.save();

        SharedPreferences.Editor ed = getSharedPreferences(mContext).edit();
        // Read back by onResume to measure the time spent in the background.
        ed.putLong(BGConfig.BG_BACKGROUND_ENTER_TIME, now);
        ed.commit();

        if (mMemoryTracker != null) {
            mMemoryTracker.pauseAppState();
        }
    }

    private void startSession(String screenName) {
        // Set first, so that later resumes of this instance skip startSession unless the
        // background limit is exceeded.
        mSessionStarted = true;
        SharedPreferences.Editor ed = getSharedPreferences(mContext).edit();
        // A random id per session, committed synchronously before the start event is saved.
        ed.putString(BGConfig.SESSION_ID, UUID.randomUUID().toString());
        ed.commit();

        JSONObject data = new JSONObject();
        try {
            data.put(BGConfig.BG_APP_VER_SP, getAppVersion(mContext));
            data.put("lib_version", BGConfig.LIB_VERSION);
            data.put("osVer", getOsVer());
            data.put("mId", getmodel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new BGStartEvent(data, this, screenName).save();
    }

    /**
     * Moves the crashes saved before the user had a uid to the list the dispatcher sends, with
     * the uid filled in.
     */
    public void identifyCrashes() {
        SharedPreferences sp = getSharedPreferences(mContext);
        // Both crash lists are JSON arrays stored as strings in the SDK preferences; an empty
        // string means no entries.
        String unidentified = sp.getString(BGConfig.BG_CRASHES_UNIDENTIFIED_SP, "");
        if (unidentified.equals("")) {
            return;
        }
        String uid = sp.getString("uid", null);
        try {
            JSONArray pending = new JSONArray(unidentified);
            String crashes = sp.getString(BGConfig.CRASH_SHARED_PREFS, "");
            // Pending crashes are appended to any crashes already waiting to be sent, not written
            // over them.
            JSONArray identified = crashes.equals("") ? new JSONArray() : new JSONArray(crashes);
            for (int i = 0; i < pending.length(); i++) {
                JSONObject crash = pending.getJSONObject(i);
                crash.put("uId", uid);
                identified.put(crash);
            }
            SharedPreferences.Editor ed = sp.edit();
            ed.putString(BGConfig.CRASH_SHARED_PREFS, identified.toString());
            // Both keys change in a single commit, so the moved crashes do not stay in the
            // unidentified list.
            ed.putString(BGConfig.BG_CRASHES_UNIDENTIFIED_SP, "");
            ed.commit();
        } catch (JSONException e) {
            // On malformed JSON nothing is written, and the unidentified list stays in place for a
            // later call.
            e.printStackTrace();
        }
    }

    /**
     * Stops the memory tracker and the dispatch loop. Work already posted to the worker still runs.
     */
    public void close() {
        // The flag is set first, so a dispatch iteration starting after this point returns at
        // once.
        isClosed = true;
        if (mMemoryTimer != null) {
            mMemoryTimer.cancel();
        }
        // Removes only the queued next iteration; one that is already running finishes.
        getWorker().removeCallbacks(mDispatchLoop);
    }

    public static synchronized Handler getWorker() {
        // Starts one HandlerThread on first use and shares it with every instance; getLooper waits
        // until the started thread's Looper exists.
        if (sWorker == null) {
            sWorkerThread = new HandlerThread(BGConfig.PIPELINE_THREAD_NAME);
            sWorkerThread.start();
            sWorker = new Handler(sWorkerThread.getLooper());
        }
        return sWorker;
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        // Always goes through the application context, so every caller gets the same preference
        // file.
        return context.getApplicationContext().getSharedPreferences(BGConfig.SHARED_PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static synchronized BGEventsDAO getDAO(Context context) {
        if (sDAO == null) {
            // Opened once with the application context and kept open; only init closes it and
            // clears the field.
            sDAO = new BGEventsDAO(context.getApplicationContext());
            sDAO.open();
        }
        return sDAO;
    }

    public static String getSessionId(Context context) {
        return getSharedPreferences(context).getString(BGConfig.SESSION_ID, null);
    }

    /**
     * One id per install, made on first use and kept in the SDK preferences.
     */
    public static synchronized String getUUID(Context context) {
        SharedPreferences sp = getSharedPreferences(context);
        String uuid = sp.getString(BGConfig.BG_USER_UUID, null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            // The class lock and the synchronous commit ensure that two concurrent first calls
            // return the same id.
            sp.edit().putString(BGConfig.BG_USER_UUID, uuid).commit();
        }
        return uuid;
    }

    /**
     * Seconds since the epoch.
     */
    public static String getcurrenttimestamp() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    public static boolean isNetworkConnected(GalnetecAPI api) {
        ConnectivityManager cm = (ConnectivityManager) api.getTargetContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, hence the null check.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkWifiConnected(GalnetecAPI api) {
        ConnectivityManager cm = (ConnectivityManager) api.getTargetContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return info != null && info.isConnected();
    }

    public static String getmodel() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getOsVer() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Total device memory in kB, from /proc/meminfo; 0 when it cannot be read.
     */
    public static long getDeviceRAM() {
        long total = 0;
        try {
            BufferedReader reader = new BufferedReader(new FileReader("/proc/meminfo"));
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("MemTotal:")) {
                    // Strips every non-digit; for example "MemTotal:  3809276 kB" gives 3809276.
                    total = Long.parseLong(line.replaceAll("[^0-9]", ""));
                    break;
                }
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            // A digit string too long for a long ends up here, and total stays 0.
            e.printStackTrace();
        }
        return total;
    }

    public static String getMacAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Any failure, including a missing service or connection info, returns null.
            return wifiManager.getConnectionInfo().getMacAddress();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Null without the phone-state permission.
     */
    public static String getDeviceId(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm.getDeviceId();
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAndroidID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public Context getTargetContext() {
        return mContext;
    }

    public APIConfig getAPIConfig() {
        return mAPIConfig;
    }

    public String getApikey() {
        return mApikey;
    }

    public MemoryTracker getMemoryTracker() {
        return mMemoryTracker;
    }

    public BGUserEntity getUser() {
        return mUser;
    }

    public String getScreenName() {
        return mScreenName;
    }

    public String getScreenDensity() {
        // densityDpi as a decimal string, for example "480".
        return String.valueOf(mContext.getResources().getDisplayMetrics().densityDpi);
    }

    /**
     * Resolution in pixels, "width x height".
     */
    public String getscreensize() {
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        // Follows the current orientation, so width and height swap when the device rotates.
        return dm.widthPixels + "x" + dm.heightPixels;
    }

    public String getScreenSizeStr() {
        // The mask keeps only the size bits of screenLayout; any value outside the four known
        // sizes maps to "undefined".
        int size = mContext.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        switch (size) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                return "small";
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                return "normal";
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                return "large";
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:
                return "xlarge";
            default:
                return "undefined";
        }
    }

    /**
     * The first Google account on the device, when email tracking is on and the account
     * permission is granted.
     */
    public String getUserEmail() {
        if (!mAPIConfig.isEmailTrackingEnable()) {
            return null;
        }
        try {
            // Without the accounts permission this throws, and the catch returns null.
            Account[] accounts = AccountManager.get(mContext).getAccountsByType("com.google");
            if (accounts.length > 0) {
                return accounts[0].name;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getUserPhoneNumber() {
        if (!mAPIConfig.isPhoneNumberTrackingEnable()) {
            return null;
        }
        try {
            TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns whatever number the SIM holds, which may be null or empty.
            return tm.getLine1Number();
        } catch (Exception e) {
            return null;
        }
    }
}
