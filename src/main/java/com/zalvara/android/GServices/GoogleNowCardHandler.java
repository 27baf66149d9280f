package com.zalvara.android.GServices;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.GNowModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.GNowZalvaraServerAPI;

import java.util.HashMap;
import java.util.Map;

/**
 * This class handles google now card service, it has following pieces of code
 *
 * 1. Calls check auth code server api to verify user token
 * 2. If there is no token,
 *        1. We start intent to fire call to google server to get new token
 *        2. Store the token on our server
 * 3. Register google alaram to refresh token  after certain interval
 */
public class GoogleNowCardHandler {
    private static final String TAG = "googleCard";

    private final MainActivity appContext;
    private AsyncWebServiceAdapter<GNowModel> asyncProfileAdapter;
    BroadcastReceiver broadcastReciever;


    public GoogleNowCardHandler(MainActivity appContext) {
        this.appContext = appContext;
    }

    /**
     * 1. Determines whether alarm is set or not?
     *      a. if alram is set do nothing
     * 2. Register listener to get response from google
     * 3. Check on our server if token exist
     */
    public boolean start() {
        //determine if alram already exists if true do nothing else register alram

        if (!isAlarmSet()) {

            broadcastReciever = new HttpResponseHandler(this);

            appContext.registerReceiver(broadcastReciever, new IntentFilter(GNowConstants.BROADCAST_ACTION));

            checkIfTokenExistOnZalvaraServer();

        } else {
            Log.wtf(TAG, "Alarm already set for 24 hours");
        }

        return false;
    }

    public boolean stop() {

        try {

            appContext.unregisterReceiver(broadcastReciever);
        } catch (Exception e) {
            // receiver was not registered
        }

        return false;
    }

    private boolean checkIfTokenExistOnZalvaraServer() {

        Map<String, String> params = new HashMap<String, String>();

        GNowZalvaraServerAPI gNowZalvaraAPI = new GNowZalvaraServerAPI(appContext, "https://www.matchsite.example/native-apps2/google-card/check-auth-code", ZalvaraUtils.addDefaultParameter(appContext, params));
        gNowZalvaraAPI.setDebug(true);

        asyncProfileAdapter = new AsyncWebServiceAdapter<GNowModel>();
        asyncProfileAdapter.getResponseObject(gNowZalvaraAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String error) {
                Log.wtf(TAG, "Error process server response " + error);

            }

            @Override
            public void onCallComplete(Object responseData, int taskCode) {

                GNowModel gnowModel = (GNowModel) responseData;
                Log.d(TAG, "Server status " + gnowModel.getStatus());

                if (!gnowModel.getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
                    // handle exists status
                    if (gnowModel.getStatus().equalsIgnoreCase("101")) {
                        String statusVal = gnowModel.getResponseData().getErrorData().getStatus_val();
                        Log.d(TAG, "status val " + statusVal);
                        if (statusVal.equalsIgnoreCase("no_results")) {
                            //token doesn't exist on server
                            //start service to get token and then
                            //hit save token api

                            Log.d(TAG, "Starting intent gcode ");

                            Intent getAuthCodeIntent = new Intent(appContext.getApplicationContext(), GetAuthCodeService.class);
                            getAuthCodeIntent.putExtra(GNowConstants.METHOD_EXTRA, GNowConstants.GET_AUTH_CODE_METHOD);
                            appContext.startService(getAuthCodeIntent);

                        } else if ((statusVal.equals(AppConstants.LOGOUT_CODE))) {
                        }
                    }
                }
            }
        }, 1);

        return false;
    }

    public boolean sendTokenOnZalvaraServer(String authCode, String error) {

        AppConstants.CARD_AUTH_TOKEN = authCode;

        Log.d(TAG, "Sending token on server");

        Map<String, String> params = new HashMap<String, String>();
        params.put("auth_code", AppConstants.CARD_AUTH_TOKEN);

        params.put("error", error);


        GNowZalvaraServerAPI gNowZalvaraAPI = new GNowZalvaraServerAPI(appContext, "https://www.matchsite.example/native-apps2/google-card/set-auth-code", ZalvaraUtils.addDefaultParameter(appContext, params));
        gNowZalvaraAPI.setDebug(true);

        asyncProfileAdapter = new AsyncWebServiceAdapter<GNowModel>();
        asyncProfileAdapter.getResponseObject(gNowZalvaraAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String error) {
                Log.wtf(TAG, "Error process server response " + error);

            }

            @Override
            public void onCallComplete(Object responseData, int taskCode) {

                GNowModel gnowModel = (GNowModel) responseData;

                if (!gnowModel.getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
                    // handle exists status
                    if (gnowModel.getStatus().equalsIgnoreCase("101")) {
                        String statusVal = gnowModel.getResponseData().getErrorData().getStatus_val();
                        if ((statusVal.equals(AppConstants.LOGOUT_CODE))) {
                        }
                    }
                }
            }
        }, 1);

        return false;
    }

    public void sendRevokeBroadCast() {
        // Notifies the activity of the result.
        Intent responseIntent = new Intent(GNowConstants.BROADCAST_ACTION);
        responseIntent.putExtra(GNowConstants.METHOD_EXTRA, GNowConstants.REVOKE_CREDENTIALS_URL);
        responseIntent.putExtra(GNowConstants.DATA_STATUS_EXTRA, 200);
        responseIntent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(responseIntent);
    }

    public boolean isAlarmSet() {

        boolean alarmSet = false;

        Intent getAuthCodeIntent = new Intent(appContext, GetAuthCodeService.class);
        getAuthCodeIntent.putExtra(GNowConstants.METHOD_EXTRA, GNowConstants.GET_AUTH_CODE_METHOD);

        PendingIntent alarm_intent = PendingIntent.getService(appContext, GNowConstants.ALARM_SERVICE_REQUEST_CODE, getAuthCodeIntent, PendingIntent.FLAG_NO_CREATE);

        if (alarm_intent != null) {
            // Serivce already set
            alarmSet = true;

        }
        return alarmSet;
    }

    /*
     * Starts a daily auth code request so the auth token does not expire.
     */

    public void createAlarm() {

        boolean alarmUp = false;

        Intent getAuthCodeIntent = new Intent(appContext, GetAuthCodeService.class);
        getAuthCodeIntent.putExtra(GNowConstants.METHOD_EXTRA, GNowConstants.GET_AUTH_CODE_METHOD);

        PendingIntent alarm_intent = PendingIntent.getService(appContext, GNowConstants.ALARM_SERVICE_REQUEST_CODE, getAuthCodeIntent, PendingIntent.FLAG_NO_CREATE);

        if (alarm_intent != null) {
            // Serivce already set
            alarmUp = true;

        }

        if (!alarmUp) {
            Log.d(TAG, "Setting new alarm.");
            AlarmManager alarm_mgr = (AlarmManager) appContext.getSystemService(Context.ALARM_SERVICE);
            PendingIntent alarm_intent1 = PendingIntent.getService(appContext, GNowConstants.ALARM_SERVICE_REQUEST_CODE, getAuthCodeIntent, 0);

            // with setInexactRepeating(), you have to use one of the AlarmManager interval
            // constants--in this case, AlarmManager.INTERVAL_DAY.
            alarm_mgr.setInexactRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0, AlarmManager.INTERVAL_DAY, alarm_intent1);


        } else {
            Log.d(TAG, "Alarm already set.");
        }

    }
}
