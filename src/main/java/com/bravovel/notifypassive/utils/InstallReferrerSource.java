/*
 * Uploads the stored install referrer for the device to the download-source endpoint, and marks
 * the upload done in shared preferences when the server accepts it. installSource reads the
 * referrer through getReferrerInstance and wraps it with the Android ID in a JSON body. It signs
 * the body with HashUtilNew, using the same date string sent as X-Date, and posts it. Any 2xx
 * status sets INSTALL_REFERRER_UPLOAD_STATUS, but the method's own result is the empty string on
 * every path, so doInBackground and onPostExecute carry no outcome.
 */
package com.bravovel.notifypassive.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class InstallReferrerSource extends AsyncTask <String,Void, String>{

    private static final String TAG = "InstallReferrerSource";
    private Context mContext;
    /**
     * Static and built once; serves as both the request URL and part of the signed text.
     */
    private static String installSourceUrl = Constants.SERVER_ADDRESS + Constants.DOWNLOAD_SOURCE;


    public InstallReferrerSource (Context context) {
        this.mContext = context;

    }

    @Override
    protected String doInBackground(String ... param) {
        return installSource ();
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

    }

    private String installSource() {
        String uuid = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        String dateHeader = getDateHeader();
        String responseCode = "";
        JSONObject installSourceObj = new JSONObject();
        try {
            installSourceObj.put("uuid", uuid);
            JSONObject installSource = getReferrerInstance();
            // A missing or unparsable referrer gives null, and a single-space string is sent as
            // "source" in its place.
            if(installSource != null){
                installSourceObj.put("source", installSource);
            }else {
                installSourceObj.put("source", " ");
            }

        } catch (JSONException e) {
        }

        // Signed over the exact body string written below, so the JSON must not change between
        // this call and the write.
        String hashValue = HashUtilNew.generateHash(installSourceObj.toString(), dateHeader, installSourceUrl, mContext);
        String sdkToken = NotiphiUtility.getAppToken(mContext);

        HttpURLConnection urlConnection = null;
        URL url;
        try {
            url = new URL(installSourceUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Authorization", "SDKTOKEN " + sdkToken + ":" + hashValue);
            urlConnection.setRequestProperty("X-Date", dateHeader);
            urlConnection.setRequestProperty("accept", "application/json");
            urlConnection.setChunkedStreamingMode(0);

            OutputStream out = new BufferedOutputStream (urlConnection.getOutputStream());
            out.write(installSourceObj.toString().getBytes("UTF-8"));
            out.close();
            int status = urlConnection.getResponseCode();
            // Any code from 200 to 299 counts as success: 201 or 204 sets the flag. A 404, or an
            // IOException thrown before this point, leaves the flag unset.
            if (status >= 200 && status < 300) {
                updateInstallReferrerStatus();
            }
        } catch (MalformedURLException e) {
            return responseCode;
        } catch (IOException e) {
            return responseCode;
        } finally {
            urlConnection.disconnect();
        }

        return responseCode;
    }

    private String getDateHeader(){
        SimpleDateFormat rfc2822Format = new SimpleDateFormat(
                "EEE, dd MMM yyyy, HH:mm:ss Z", Locale.US);
        return rfc2822Format.format(new Date());
    }

    private String readResponseMessage(InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder response = new StringBuilder();
        String line;

        line = reader.readLine();
        // Lines are joined without their line breaks.
        while (line != null){
            response.append(line);
            line = reader.readLine();

        }
        return response.toString();
    }

    private void updateInstallReferrerStatus(){
        SharedPreferences prefs = mContext.getSharedPreferences(Constants.NOTIPHI_SHARED_PREFERENCES,Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEdit = prefs.edit();
        prefsEdit.putBoolean(Constants.INSTALL_REFERRER_UPLOAD_STATUS, true);
        // commit writes synchronously, here on the background thread that runs installSource.
        prefsEdit.commit();
    }

    private JSONObject getReferrerInstance(){
        SharedPreferences prefs =
                mContext.getSharedPreferences(
                        Constants.NOTIPHI_SHARED_PREFERENCES,
                        Context.MODE_PRIVATE);
        // Defaults to the empty string, which JSONObject cannot parse, so an absent key ends in
        // null.
        String referrerData = prefs.getString(Constants.INSTALL_REFERRER_KEY, "");
        JSONObject referrerObject = null;
        try {
            // Only stored JSON object text parses, for example {"a":"b"}. Any other text, such as
            // a plain query string, throws JSONException, which is caught and leaves the result
            // null.
            referrerObject = new JSONObject(referrerData);
        } catch (JSONException e) {
        }
        return referrerObject;
    }
}
