/*
 * Reports the device's push registration id to the server's sync-token endpoint and records
 * success locally. Each intent handled on the service's worker thread starts a RegisterSync task.
 * Its background step builds a JSON body from the Android ID and the intent's "gcm_id" extra,
 * signs it with HashUtilNew, posts it, and returns the HTTP status or 0. When that status is
 * exactly 200, onPostExecute sets the registration-status flag in the shared preferences file.
 * initializeParameter must set mContext before the task runs, since every later step reads it.
 */
package com.bravovel.notifypassive.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.IBinder;
import android.provider.Settings;

import com.bravovel.notifypassive.utils.Constants;
import com.bravovel.notifypassive.utils.HashUtilNew;
import com.bravovel.notifypassive.utils.NotiphiUtility;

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

public class GCMInformService extends IntentService {
	private static final String TAG = "Sync-Token";
	
	
	/**
	 * Application context, assigned at the start of each onHandleIntent and read by the network
	 * and preference helpers.
	 */
	private Context mContext;
	
	
	/*
	 * Constructor
	 */
	public GCMInformService() {
		super("GCMInformService");
	}
	

	/*
	 * Initialization of parameters
	 */
	private void initializeParameter() {
		mContext = getApplicationContext();
	}

	
	

	@Override
	public IBinder onBind(Intent intent) {
		
		return null;
	}

	
	@Override
	protected void onHandleIntent(Intent intent) {
		initializeParameter();
		// The intent is handed to the task so the background step can read its "gcm_id" extra;
		// onHandleIntent returns without waiting for the post.
		new RegisterSync(intent).execute();
	}
	
    class RegisterSync extends AsyncTask<String, Void, Integer> {
		  Intent intent;
		  public RegisterSync(Intent intent) {
		       this.intent = intent;
		  }
		  
		@Override
		protected Integer doInBackground(String... params) {
			
			return sendGcmRegistrationIdToServerNew(intent);
		}
		
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Auto-unboxed comparison: only status 200 exactly marks registration done. A 0 from a
			// failed connection, or any other code such as 201, leaves the flag as it was.
			if(result == 200){
				gcmIDRegistrationStatus();
			}
		}
	}
	
		

 	
 	/*
	 * This method is for sending GCM registration id to server
	 */
 	private int sendGcmRegistrationIdToServerNew (Intent intent){
 		String uuid = Settings.Secure.getString (mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
 		String GCM_ID = intent.getStringExtra("gcm_id");
 		String syncTokenUrl = Constants.SERVER_ADDRESS + Constants.GCM_INFORM_URL;
 		// Stays 0 unless getResponseCode returns, which separates a failed connection from a real
 		// HTTP status.
 		int responseCode = 0;
 		JSONObject userObject = new JSONObject ();
		try {
			userObject.put("uuid", uuid);
			userObject.put("push_token", GCM_ID);
		} catch (JSONException e){ }
		
		HttpURLConnection urlConnection = null;
		URL url;
		String hashValue = null;
		// One timestamp goes into both the signed string and the X-Date header. Taking two could
		// make them differ, and the signature would then not match the header.
		String dateHeader = getDateHeader();
		// The signature covers the exact body string written below and the full URL. Change the
		// JSON or the endpoint only together with this call.
		hashValue = HashUtilNew.generateHash(userObject.toString(),dateHeader, syncTokenUrl, mContext);
		String sdkToken = NotiphiUtility.getAppToken(mContext);
		try {
			url = new URL(syncTokenUrl);
			urlConnection = (HttpURLConnection) url.openConnection();
			urlConnection.setDoOutput(true);
			urlConnection.setRequestMethod("POST");
			urlConnection.setRequestProperty("Content-Type", "application/json");
			// Header form is "SDKTOKEN <app token>:<Base64 HMAC>".
			urlConnection.setRequestProperty("Authorization", "SDKTOKEN " + sdkToken + ":" +hashValue);
			urlConnection.setRequestProperty("X-Date", dateHeader);
			urlConnection.setRequestProperty("accept", "application/json");
			// A chunk length of 0 asks HttpURLConnection for its default chunk size, so the body
			// length need not be set in advance.
			urlConnection.setChunkedStreamingMode(0);
			
			OutputStream out = new BufferedOutputStream(
					urlConnection.getOutputStream());
			out.write(userObject.toString().getBytes("UTF-8"));
			out.close();
			
			responseCode = urlConnection.getResponseCode();
		} catch (MalformedURLException e) {
			return responseCode;
		} catch (IOException e) {
			return responseCode;
		} finally {
			urlConnection.disconnect();
		}

		return responseCode;
 		
 	}


	/**
	 * Converts the contents of an InputStream to a String.
	 */
	private String readFully(InputStream in) throws IOException {
		// Lines are appended without their line breaks, so a multi-line body comes back as one
		// joined string.
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder response = new StringBuilder();
		for (String line = reader.readLine(); line != null; line = reader
				.readLine()) {
			response.append(line);
		}
		return response.toString();
	}
	
	    private String getDateHeader(){
			// Locale.US keeps day and month names in English whatever the device language. The
			// pattern puts a comma between the year and the time and ends with a numeric zone
			// offset such as +0000.
			SimpleDateFormat rfc2822Format = new SimpleDateFormat(
					"EEE, dd MMM yyyy, HH:mm:ss Z", Locale.US);
			return rfc2822Format.format(new Date());
		}
	    
	    private void gcmIDRegistrationStatus(){
	 		SharedPreferences prefs = mContext.getSharedPreferences(Constants.NOTIPHI_SHARED_PREFERENCES, Context.MODE_PRIVATE);
	        SharedPreferences.Editor prefsEdit = prefs.edit();
			prefsEdit.putBoolean(Constants.PREFS_GCM_REGISTRATION_STATUS, true);
			// commit writes the flag to storage before returning.
			prefsEdit.commit();
	     }
	

}
