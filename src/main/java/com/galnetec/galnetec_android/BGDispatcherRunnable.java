/*
 * Uploads stored analytics to the backend in one pass on whichever thread runs it, usually the
 * shared worker handler. It sends the DAO's pending start events, then all pending events, then
 * the crash array from shared preferences, each only while the network is connected. Each upload
 * is a form POST with data and app_id fields. Stored items are removed only when both the HTTP
 * status and the status code inside the JSON reply are 200, so anything not confirmed stays for a
 * later run. mPendingEventsForSending is reused across both event passes and is read by
 * dispatchEvents and checkAndAppendUid.
 */
package com.galnetec.galnetec_android;

import android.content.SharedPreferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class BGDispatcherRunnable implements Runnable {

    private BGEventsDAO mEdao;
    private ArrayList<JSONObject> mPendingEventsForSending;
    private GalnetecAPI mApi;
    private final String TAG = "BGDispatcherRunnable";
    private String mApikey;
    private String mPendingCrashes;


    public BGDispatcherRunnable(GalnetecAPI api){
        mApi=api;
        mApikey = mApi.getApikey();
        mEdao = GalnetecAPI.getDAO(mApi.getTargetContext());
    }

    /**
     * Returns null when nothing has ever been stored, and an empty string after a successful
     * upload has cleared the list. run treats both as nothing to send.
     */
    private String getPendingCrashesForSending(){

        SharedPreferences sp = GalnetecAPI.getSharedPreferences(mApi.getTargetContext());
        String crashes = sp.getString(BGConfig.CRASH_SHARED_PREFS,null);

        return crashes;

    }
    @Override
    public void run() {
        BGUtils.BGLogDebug(TAG,"Running dispatcher");


        // For example, on Wi-Fi the DAO is given 40 and on mobile data 20, before the pending
        // lists are read from it.
        int data_size = (GalnetecAPI.isNetworkWifiConnected(mApi))
                ? BGConfig.EVENT_FLUSH_SIZE_ON_WIFI
                : BGConfig.EVENT_FLUSH_SIZE_ON_MOBILE;

        mEdao.fetchPendingEventsForSending(data_size);
        mPendingEventsForSending = mEdao.getAllStartPendingEvents();

        if(mPendingEventsForSending==null || mPendingEventsForSending.isEmpty()){
            BGUtils.BGLogDebug(TAG, "No Start events to send");
        }else{
            BGUtils.BGLogError(TAG, " sending Start events ");
            try {
                // With no connection, nothing is sent and nothing is deleted, so the events wait
                // for a later run.
                if(GalnetecAPI.isNetworkConnected(mApi))
                {
                    dispatchEvents();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mPendingEventsForSending = mEdao.getAllPendingEvents();

        if(mPendingEventsForSending==null || mPendingEventsForSending.isEmpty()){
            BGUtils.BGLogDebug(TAG, "No events to send");
        }else{
            BGUtils.BGLogError(TAG, " sending All events ");
            try {
                if(GalnetecAPI.isNetworkConnected(mApi))
                {
                    dispatchEvents();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        mPendingCrashes = getPendingCrashesForSending();
        // When crash tracking is off, crashes are skipped but stay stored.
        if(!mApi.getAPIConfig().isCrashTrackingEnable() || mPendingCrashes==null || mPendingCrashes.compareTo("")==0){
            BGUtils.BGLogDebug(TAG, "No crashes to send");
        }else{

            try {
                if(GalnetecAPI.isNetworkConnected(mApi))
                {
                    dispatchCrashes();
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Sets the stored value to an empty string instead of removing the key; run treats that value
     * as empty.
     */
    private void removePendingCrashes(){
        SharedPreferences.Editor ed = GalnetecAPI.getSharedPreferences(mApi.getTargetContext()).edit();
        ed.putString(BGConfig.CRASH_SHARED_PREFS,"");
        ed.commit();
    }
    /**
     * A failure while connecting or reading the reply returns early and leaves the crashes stored.
     * A reply without a status object or code throws inside the second try, which only prints the
     * error.
     */
    private void dispatchCrashes() throws IOException, JSONException {
        BGUtils.BGLogError(TAG,"sending crash");
        String airpushUrl = BGConfig.AP_CRASHES_ENDPOINT;
        String data =  mPendingCrashes;
        List<NameValuePair> params = new ArrayList<NameValuePair>();


        NameValuePair dataPair = new BasicNameValuePair("data",data);
        NameValuePair appidPair = new BasicNameValuePair("app_id",mApikey);
        params.add(dataPair);
        params.add(appidPair);

        BGUtils.BGLogError(TAG,params.toString());
        HttpClient client = null;
        JSONObject resp = null;

        try {
            client = new HttpClient(airpushUrl);

            client.initPost();

            client.connectForFormData();
            client.finishFormData(params);

            resp = client.getResponse();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (client.getHttpURLConnection().getResponseCode() == 200) {

                JSONObject status = resp.getJSONObject("status");

                BGUtils.BGLogDebug("dispatch crash status network", "200");

                // Both levels must report 200. For example, an HTTP 200 whose body status code is
                // 500 only logs the message and keeps the data.
                if (status.getInt("code") == 200) {

                    removePendingCrashes();
                    BGUtils.BGLogDebug("dispatch crash status api ", "200" + status.getString("message"));
                } else {

                    BGUtils.BGLogDebug("dispatch crashes status api ", status.getInt("code") + "message " + status.getString("message"));

                }
            } else {
                BGUtils.BGLogDebug("Network Error , code =", "" + client.getHttpURLConnection().getResponseCode());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the whole current list as one JSON array string, so a batch is either confirmed
     * together or kept together.
     */
    private void dispatchEvents() throws JSONException {
        checkAndAppendUid();
        String data = mPendingEventsForSending.toString();

        String airpushUrl = BGConfig.AP_EVENTS_ENDPOINT;
        List<NameValuePair> params = new ArrayList<NameValuePair>();


        NameValuePair dataPair = new BasicNameValuePair("data",data);
        NameValuePair appidPair = new BasicNameValuePair("app_id",mApikey);

        params.add(dataPair);
        params.add(appidPair);

        BGUtils.BGLogError(TAG,params.toString());
        HttpClient client = null;
        JSONObject resp = null;

        try {
            client = new HttpClient(airpushUrl);

            client.initPost();

            client.connectForFormData();
            client.finishFormData(params);

            resp = client.getResponse();

        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            if (client.getHttpURLConnection().getResponseCode() == 200) {

                JSONObject status = resp.getJSONObject("status");

                BGUtils.BGLogDebug("dispatch event status network", "200");

                if (status.getInt("code") == 200) {


                    // Each event is deleted by its _id. If one event lacks _id, getLong throws,
                    // the loop stops and the events not yet deleted stay stored.
                    for (JSONObject j : mPendingEventsForSending) {

                        long insert_id = j.getLong("_id");

                        mEdao.deleteEventById(insert_id);

                    }
                    BGUtils.BGLogDebug("dispatch event status api ", "200" + status.getString("message"));
                } else {

                    BGUtils.BGLogDebug("dispatch event status api ", status.getInt("code") + "message " + status.getString("message"));

                }
            } else {
                BGUtils.BGLogDebug("Network Error , code =", "" + client.getHttpURLConnection().getResponseCode());
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Adds the current user id to events stored without one, but only once the user has an id.
     * Events that already carry uId are left unchanged. A failure on one event is printed and the
     * loop moves on.
     */
    private void checkAndAppendUid(){
        Iterator <JSONObject> itr = mPendingEventsForSending.iterator();
        while(itr.hasNext()){
            JSONObject j = itr.next();
            try {
                if(!j.has("uId") && mApi.getUser().checkIdExists()){
                    j.put("uId",mApi.getUser().getUid());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
