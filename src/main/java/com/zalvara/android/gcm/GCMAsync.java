/*
 * Gets a push registration ID on a background thread and keeps it in preferences and in
 * AppConstants.DEVICE_ID. doInBackground first checks that Play Services is available. It then
 * reads any stored ID through getRegistrationId and calls the blocking register method only when
 * none is stored. A new, non-empty ID is written to both places, so later runs skip registration.
 */
package com.zalvara.android.gcm;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.utils.PreferenceUtil;

import java.io.IOException;

public class GCMAsync extends AsyncTask<Void,Void,Void>{

        private static final String TAG = GCMAsync.class.getSimpleName();
        /**
         * Created in doInBackground; used only on the background thread.
         */
        GoogleCloudMessaging gcm;
        String regId;
    Context context;

        /**
         * GCM sender ID.
         */
        public static final String SENDER_ID = "YOUR_GCM_SENDER_ID";

        /**
         * Preference key for both writing and reading the registration ID.
         */
        public static final String PROPERTY_REG_ID = "deviceid";
    public GCMAsync(Context cxt) {
        this.context=cxt;
    }
        @Override
        protected Void doInBackground(Void... params) {
            if (this.checkPlayServices(context)) {
                gcm = GoogleCloudMessaging.getInstance(context);

                // A stored ID is also copied into AppConstants.DEVICE_ID by getRegistrationId, so
                // DEVICE_ID is set on either path whenever an ID exists.
                if (getRegistrationId(context).isEmpty()) {
                    try {
                        if (gcm == null) {
                            gcm = GoogleCloudMessaging.getInstance(context);
                        }
                        // This blocking network call is allowed because doInBackground runs off
                        // the main thread. On IOException the error is logged and nothing is
                        // stored, so the next run registers again.
                        regId = gcm.register(SENDER_ID,"YOUR_SECOND_GCM_SENDER_ID");

                        // Persist the regID - no need to register again.
                        if(regId!=null && !regId.equalsIgnoreCase("")) {
                            // A null or empty result is neither stored nor published, so a later
                            // run retries.
                            AppConstants.DEVICE_ID = regId;

                            PreferenceUtil.getInstance(context).setPreference(PROPERTY_REG_ID,regId);
                        }

                    } catch (IOException ex) {
                        Log.e(TAG, ex.getMessage());
                    }
                }
            } else {
                Log.e(TAG, "No valid Google Play Services APK found.");
            }
            return null;
        }
        /**
         * Returns "" when the key is absent, null or empty; otherwise returns the stored ID and
         * copies it into AppConstants.DEVICE_ID.
         */
        private String getRegistrationId(Context context) {

            String registrationId="";

            if(PreferenceUtil.getInstance(context).hasContainedPreferenceKey(PROPERTY_REG_ID) && PreferenceUtil.getInstance(context).getPreference(PROPERTY_REG_ID)!=null && !PreferenceUtil.getInstance(context).getPreference(PROPERTY_REG_ID).isEmpty()){
                AppConstants.DEVICE_ID = PreferenceUtil.getInstance(context).getPreference(PROPERTY_REG_ID);
                registrationId=PreferenceUtil.getInstance(context).getPreference(PROPERTY_REG_ID);
            }
            return registrationId;
        }
        /**
         * Static, so callers can test availability without creating the task.
         */
        public static boolean checkPlayServices(Context context) {

    try {
        int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

        // Any code other than SUCCESS is logged and makes the method return false.
        if (resultCode != ConnectionResult.SUCCESS) {
                Log.e(TAG, "This device is not supported.");
                return false;
        }
    }catch(Exception e){
        e.printStackTrace();
    }
            return true;
        }

    }
