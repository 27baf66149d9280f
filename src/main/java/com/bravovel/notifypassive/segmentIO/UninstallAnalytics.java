/*
 * Posts one JSON event per track call to the server's track endpoint. track builds the body from
 * the device's Android ID, the event name and a nested object made from the properties, then hands
 * the finished string to a background task. That task signs the body with HashUtilNew over the
 * body, the date header and the URL, and sends it with the app token. A single instance holds the
 * application context, so callers may pass any Context.
 */
package com.bravovel.notifypassive.segmentIO;

import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import com.bravovel.notifypassive.utils.Constants;
import com.bravovel.notifypassive.utils.HashUtilNew;
import com.bravovel.notifypassive.utils.NotiphiUtility;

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
 * Sends named events with their properties to the SDK server, signed like the other SDK calls.
 */
public class UninstallAnalytics {

    private static final String TRACK_URL = Constants.SERVER_ADDRESS + "/api/v1/clients/track";

    private static UninstallAnalytics mInstance;

    private Context mContext;

    private UninstallAnalytics(Context context) {
        // The application context lives as long as the process, unlike an Activity that a caller
        // might pass to the singleton.
        mContext = context.getApplicationContext();
    }

    /**
     * Lazily creates the single instance under the class lock, so two first calls cannot create
     * two. Later calls ignore their context argument.
     */
    public static synchronized UninstallAnalytics with(Context context) {
        if (mInstance == null) {
            mInstance = new UninstallAnalytics(context);
        }
        return mInstance;
    }

    public void track(String event, Properties properties) {
        JSONObject trackObject = new JSONObject();
        try {
            trackObject.put("uuid", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));
            trackObject.put("event", event);
            // Properties is a Map, so JSONObject's map constructor turns each entry into a field
            // of the nested properties object.
            trackObject.put("properties", new JSONObject(properties));
        } catch (JSONException e) {
            // A JSONException only skips the fields after the failing put; the event is still sent
            // with what was added before it.
            e.printStackTrace();
        }
        // The body is turned into a string before the task starts, so later changes to the
        // properties map do not affect what is sent.
        new TrackTask(trackObject.toString()).execute();
    }

    private class TrackTask extends AsyncTask<Void, Void, Integer> {

        private String mBody;

        TrackTask(String body) {
            mBody = body;
        }

        @Override
        protected Integer doInBackground(Void... params) {
            int responseCode = 0;
            String dateHeader = getDateHeader();
            // The date is formatted once and reused for the X-Date header, so the header and the
            // hash input always match.
            String hashValue = HashUtilNew.generateHash(mBody, dateHeader, TRACK_URL, mContext);
            String sdkToken = NotiphiUtility.getAppToken(mContext);
            HttpURLConnection urlConnection = null;
            try {
                urlConnection = (HttpURLConnection) new URL(TRACK_URL).openConnection();
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type", "application/json");
                // Token and hash are joined by a colon after the SDKTOKEN scheme, as in "SDKTOKEN
                // tok:hash".
                urlConnection.setRequestProperty("Authorization", "SDKTOKEN " + sdkToken + ":" + hashValue);
                urlConnection.setRequestProperty("X-Date", dateHeader);
                urlConnection.setRequestProperty("accept", "application/json");
                // Chunk length 0 selects the default chunk size, so the body is streamed without a
                // Content-Length header.
                urlConnection.setChunkedStreamingMode(0);

                OutputStream out = new BufferedOutputStream(urlConnection.getOutputStream());
                out.write(mBody.getBytes("UTF-8"));
                out.close();
                // Waits for the reply; any IOException skips this, and the task returns 0.
                responseCode = urlConnection.getResponseCode();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return responseCode;
        }
    }

    private String getDateHeader() {
        // Locale.US keeps English day and month names whatever the device language. The pattern
        // also puts a comma after the year, and the zone is the device's as a numeric offset.
        SimpleDateFormat rfc2822Format = new SimpleDateFormat("EEE, dd MMM yyyy, HH:mm:ss Z", Locale.US);
        return rfc2822Format.format(new Date());
    }
}
