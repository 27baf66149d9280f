/*
 * Posts a status record for the device to the heartbeat endpoint from a background thread.
 * heartbeat builds a JSON body of the Android ID, the location given to the constructor, phone
 * cell details and a fixed source tag. It signs the body with HashUtilNew, using one date string
 * that is also sent as X-Date, and posts it. The HTTP status is read but not kept, so the task's
 * result is the empty string on each path and onPostExecute does nothing with it.
 */
package com.bravovel.notifypassive.utils;

import android.content.Context;
import android.location.Location;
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

public class HeartBeatAsyncTask extends AsyncTask <String,Void, String>{

    private static final String TAG = "HeartBeat";
    private Context mContext;
    /**
     * Built once when the class loads; the same string is both the request URL and part of the
     * signed text.
     */
    private static String heartBeatUrl = Constants.SERVER_ADDRESS + Constants.HEART_BEAT;
    /**
     * May be null; the body then carries 0.0 for both coordinates.
     */
    Location mLocation;

    public HeartBeatAsyncTask (Context context, Location location) {
        this.mContext = context;
        this.mLocation = location;
    }

    @Override
    protected String doInBackground(String ... param) {
        String responseCode = "";
        try {
            // A JSONException from building the body is printed, and the empty string is returned.
            responseCode = heartbeat();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return responseCode;
    }

    @Override
    protected void onPostExecute(String result) {
        super.onPostExecute(result);

    }

    private String heartbeat() throws JSONException {
    	String responseCode = "";
    	String uuid = Settings.Secure.getString (mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
 		String dateHeader = getDateHeader();
 		
 		JSONObject heartbeatObject = new JSONObject ();
		try {
			heartbeatObject.put("uuid", uuid);
			// A null location yields 0.0 rather than leaving out the key, so lat and long are sent
			// even without a fix.
			heartbeatObject.put("lat", mLocation != null ? mLocation.getLatitude() : 0.0);
			heartbeatObject.put ("long", mLocation != null ? mLocation.getLongitude() : 0.0);
			JSONObject userPhoneDetails = NotiphiUtility.getUserPhoneDetails(mContext);
            // When no details come back, a single-space string is stored instead, so the key is
            // still sent, but as a string rather than an object.
            if(userPhoneDetails != null){
                heartbeatObject.put("cell_details", userPhoneDetails);
            }else {
                heartbeatObject.put("cell_details", " ");
            }

            heartbeatObject.put("source", "SDK");
		} catch (NullPointerException e){
            // A NullPointerException in the block above resets both coordinates to 0.0. Keys put
            // before the exception stay; later ones, such as "source", are skipped.
            heartbeatObject.put("lat", 0.0);
            heartbeatObject.put("long", 0.0);
		} catch (JSONException e) { }

		String sdkToken = NotiphiUtility.getAppToken(mContext);

        // Sign the request body
        String hashValue = HashUtilNew.generateHash (heartbeatObject.toString(), dateHeader, heartBeatUrl, mContext);

        HttpURLConnection urlConnection = null;
        URL url;
        try {
            url = new URL(heartBeatUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoOutput(true);
            urlConnection.setRequestMethod("POST");
            urlConnection.setRequestProperty("Content-Type", "application/json");
            urlConnection.setRequestProperty("Authorization", "SDKTOKEN " + sdkToken + ":" + hashValue);
            urlConnection.setRequestProperty("X-Date", dateHeader);
            urlConnection.setRequestProperty("accept", "application/json");
            urlConnection.setChunkedStreamingMode(0);

            OutputStream out = new BufferedOutputStream (urlConnection.getOutputStream());
            out.write(heartbeatObject.toString().getBytes("UTF-8"));
            out.close();
            // getResponseCode sends the request and waits for the reply; its value is not stored.
            urlConnection.getResponseCode();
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

        /*
		 * Getting server response.
		 */
        line = reader.readLine();
        // Lines are joined without their line breaks.
        while (line != null){
            response.append(line);
            line = reader.readLine();
        }

        return response.toString();
    }
}
