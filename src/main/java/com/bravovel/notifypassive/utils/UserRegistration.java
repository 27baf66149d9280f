/*
 * Posts a one-off JSON description of this install to the registration endpoint on a background
 * thread. The description holds the Android ID, package, app version, device type, OS and SDK
 * versions. It is signed like the track call, with HashUtilNew over the body, the X-Date value and
 * the URL, and the app token goes in Authorization. doInBackground marks the first run done only
 * on a 200 reply, so any other code, or 0 after a network failure, leaves the flag unset.
 */
package com.bravovel.notifypassive.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.provider.Settings;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers this install with the SDK server once. On a 200 reply notiphi_prefs/first_run_done is
 * set, so UninstallSession.init stops registering.
 */
public class UserRegistration extends AsyncTask<String, Void, Integer> {

    private Context mContext;
    private static String registrationUrl = Constants.SERVER_ADDRESS + Constants.NOTIPHI_USER_REGISTRATION_URL;

    public UserRegistration(Context context) {
        this.mContext = context;
    }

    @Override
    protected Integer doInBackground(String... params) {
        // register runs synchronously here, already off the main thread.
        int responseCode = register();
        if (responseCode == 200) {
            SharedPreferences prefs = mContext.getSharedPreferences(Constants.NOTIPHI_SHARED_PREFERENCES, Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEdit = prefs.edit();
            prefsEdit.putBoolean(Constants.PREFS_FIRST_RUN_DONE, true);
            // commit blocks until the flag is written, which happens on this worker thread rather
            // than the main one.
            prefsEdit.commit();
        }
        return responseCode;
    }

    private int register() {
        String uuid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String dateHeader = getDateHeader();
        int responseCode = 0;
        JSONObject userObject = new JSONObject();
        try {
            userObject.put("uuid", uuid);
            userObject.put("package_name", mContext.getPackageName());
            userObject.put("app_version", getAppVersion());
            userObject.put("device_type", NotiphiUtility.deviceType());
            userObject.put("os_version", NotiphiUtility.deviceVersion());
            userObject.put("sdk_version", String.valueOf(Constants.NOTIPHI_SDK_VERSION));
            userObject.put("source", "SDK");
        } catch (JSONException e) {
        }

        // The hash is taken over userObject.toString(), the same string written below, so body and
        // signature stay in step. A swallowed JSONException only means the fields after the
        // failing put are missing from both.
        String hashValue = HashUtilNew.generateHash(userObject.toString(), dateHeader, registrationUrl, mContext);
        String sdkToken = NotiphiUtility.getAppToken(mContext);

        HttpURLConnection urlConnection = null;
        try {
            URL url = new URL(registrationUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            // Same header layout as the track call: scheme, token, colon, hash.
            urlConnection.setRequestProperty("Authorization", "SDKTOKEN " + sdkToken + ":" + hashValue);
            urlConnection.setRequestProperty("X-Date", dateHeader);
            urlConnection.setRequestProperty("accept", "application/json");
            // Chunk length 0 means the default chunk size, so no Content-Length is set.
            urlConnection.setChunkedStreamingMode(0);

            OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
            out.write(userObject.toString().getBytes("UTF-8"));
            out.close();
            responseCode = urlConnection.getResponseCode();
        } catch (IOException e) {
            // Returning inside catch still runs finally, so the connection is disconnected and 0
            // is returned.
            return responseCode;
        } finally {
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return responseCode;
    }

    private String getAppVersion() {
        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package yields an empty version instead of aborting the registration.
            return "";
        }
    }

    private String getDateHeader() {
        // Locale.US fixes English day and month names. The pattern places a comma after the year,
        // and the zone is a numeric offset.
        SimpleDateFormat rfc2822Format = new SimpleDateFormat("EEE, dd MMM yyyy, HH:mm:ss Z", Locale.US);
        return rfc2822Format.format(new Date());
    }
}
