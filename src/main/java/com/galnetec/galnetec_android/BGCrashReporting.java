/*
 * Records an uncaught exception as a crash entry in shared preferences, then passes the exception
 * on to the app's previous default handler. The handler builds an APCrash from the printed stack
 * trace and thread name and appends it to a stored JSON array. It optionally saves a memory
 * snapshot, schedules the dispatcher to upload the crash, closes the API and finally delegates.
 * Saving comes before delegation because the previous handler normally ends the process.
 */
package com.galnetec.galnetec_android;

import android.content.SharedPreferences;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BGCrashReporting implements Thread.UncaughtExceptionHandler {

    private APCrash mCrashObj;
    private GalnetecAPI mApi;
    private final String TAG = "APCrash";

    public BGCrashReporting(GalnetecAPI api){
        mApi = api;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable exception){

        // The stack trace is printed into an in-memory buffer so it can be stored as a single
        // string.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(baos);

        exception.printStackTrace(ps);
        String st = baos.toString();

        BGUtils.BGLogDebug(TAG," crash captured"+st);

        mCrashObj = new APCrash(st,thread.getName());

        mCrashObj.save();
        if(mApi.getAPIConfig().isMemoryTrackingEnable()) {
            mApi.getMemoryTracker().save();
        }

        BGDispatcherRunnable r = new BGDispatcherRunnable(mApi);

        // sends the saved crash shortly after it was stored
        GalnetecAPI.getWorker().postDelayed(r, 2 * 1000);

        mApi.isCrashed = true;
        mApi.close();

        // Delegating last keeps the platform's usual crash behaviour while the record has already
        // been committed.
        mApi.appDefaultExceptionHandler.uncaughtException(thread, exception);
    }

    private class APCrash {

        private String mStackTrace;
        private String mModelId;
        private String mOsVer;
        private String mSessionId;
        private String mTimeAt;
        private String mThreadName;
        private String mUniqueId;


        public APCrash(String st, String name){

            mStackTrace = st;
            mModelId = GalnetecAPI.getmodel();
            mOsVer = GalnetecAPI.getOsVer();
            mSessionId = GalnetecAPI.getSessionId(mApi.getTargetContext());
            mThreadName = name;
            mTimeAt =  GalnetecAPI.getcurrenttimestamp();
            mUniqueId = mApi.getUser().getUid();
        }
        public void save(){
            SharedPreferences sp =  GalnetecAPI.getSharedPreferences(mApi.getTargetContext());
            BGUtils.BGLogDebug(TAG, "Saving crash");
            String prefName;
            // The user id is read again at save time. A null id sends the record to the
            // unidentified key, which the dispatcher does not upload.
            mUniqueId=(mApi.getUser().getUid());

            if(mUniqueId==null){
                prefName= BGConfig.BG_CRASHES_UNIDENTIFIED_SP;
            }else {
                prefName= BGConfig.CRASH_SHARED_PREFS;
            }

            // An empty string means no crashes are stored yet, so a new array is started. For
            // example, with one stored crash the array grows to two entries.
            String crashes = sp.getString(prefName, "");
            JSONArray crashesJson;
            try {
                if (!crashes.equals("")) {
                    crashesJson = new JSONArray(crashes);
                } else {
                    crashesJson = new JSONArray();
                }
                crashesJson.put(new JSONObject(stringify()));
                crashes = crashesJson.toString();

                // commit writes synchronously, so the record reaches storage before the handler
                // moves on toward process exit. A JSONException anywhere above skips the write,
                // and the crash is not kept.
                SharedPreferences.Editor ed = sp.edit();
                ed.putString(prefName, crashes);
                ed.commit();

            } catch (JSONException e1) {
                e1.printStackTrace();
            }

        }
        /**
         * Serialises the fields under the short server keys from APCrashServerConfig. A null
         * field, such as a missing user id, is left out of the object.
         */
        public String stringify() throws JSONException {
            JSONObject ob = new JSONObject();
            ob.put(APCrashServerConfig.MODEL_ID, mModelId);
            ob.put(APCrashServerConfig.OS_VERSION, mOsVer);
            ob.put(APCrashServerConfig.SESSION_ID, mSessionId);
            ob.put(APCrashServerConfig.STACK_TRACE, mStackTrace);
            ob.put(APCrashServerConfig.TIME_AT, mTimeAt);
            ob.put(APCrashServerConfig.UNIQUE_ID, mUniqueId);
            ob.put(APCrashServerConfig.THREAD_NAME, mThreadName);

            return ob.toString();
        }


    }

    private static final class APCrashServerConfig{

        public static final String MODEL_ID = "mId";

        public static final String OS_VERSION = "osVer";

        public static final String SESSION_ID = "sId";

        public static final String STACK_TRACE = "strace";

        public static final String TIME_AT = "start_time";

        public static final String UNIQUE_ID = "uId";

        public static final String THREAD_NAME = "thread";
    }

}
