/*
 * Creates or updates this device's user record on a remote server and runs as a task on the shared
 * worker. The constructor reads the model id, API key and session id once. run() does nothing
 * without a network connection. When the user entity already holds a uid it sends the entity's
 * fields to the update endpoint; otherwise it sends device details to the create endpoint, stores
 * the returned uid on the entity and then calls identifyCrashes. If a request throws, the method
 * that sent it reposts this runnable to the worker after 5000 ms, and the whole decision is made
 * again.
 */
package com.galnetec.galnetec_android;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles uId Generation
 */
public class BGUserHandshakeRunnable implements Runnable{


    /**
     * Holds the uid for the current run, either copied from the entity on the update path or taken
     * from the server reply on the create path.
     */
    private String mUId;
    private String mMId;
    private String mSId;
    private BGUserEntity mUser;
    private String mAppId;
    private GalnetecAPI mApi;
    private final String TAG = "APUserHandshake";

    /**
     * Model, API key and session id are captured here, so reposted runs reuse these values instead
     * of reading them again.
     */
    public BGUserHandshakeRunnable(BGUserEntity user , GalnetecAPI api){
        this.mUser = user;
        mMId = GalnetecAPI.getmodel();
        mApi = api;
        mAppId = mApi.getApikey();
        mSId = GalnetecAPI.getSessionId(mApi.getTargetContext());

    }

    @Override
    public void run() {
        BGUtils.BGLogDebug(TAG,"Run Enter");

        if (GalnetecAPI.isNetworkConnected(mApi)){
            BGUtils.BGLogDebug(TAG,"Run Enter net");
            // A uid already on the entity means the user exists on the server, so only an update
            // is sent and no new uid is assigned.
            if(mUser.checkIdExists()){
                mUId = mUser.getUid();
                try {
                    putUserDataToServer();
                    BGUtils.BGLogDebug(TAG,"Run Enter put");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else{
                try {
                    mUId = createUserOnServer();
                    BGUtils.BGLogDebug(TAG,"Run Enter post");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // createUserOnServer returns null unless both status checks pass, so the entity
                // keeps no uid and crash identification is skipped.
                if(mUId != null){
                    mUser.setUid(mUId);
                    mApi.identifyCrashes();
                }
            }
        }
    }


/**
 * Returns data.uId from the reply only when both the HTTP code and the body's status.code are 200,
 * and null in every other case.
 */
private String createUserOnServer() throws JSONException {
    BGUtils.BGLogDebug(TAG,"Getting uid from server");
    // Post Data
    String uid = null;
    List<NameValuePair> params = new ArrayList<NameValuePair>();
    String url = "https://android.kohort.io/users";
    params.add(new BasicNameValuePair("screen_density", mApi.getScreenDensity()));
    params.add(new BasicNameValuePair("screen_resolution",mApi.getscreensize()));
    params.add(new BasicNameValuePair("mId", mMId));
    params.add(new BasicNameValuePair("app_id", mAppId));
    params.add(new BasicNameValuePair("ram_size", GalnetecAPI.getDeviceRAM()+""));
    params.add(new BasicNameValuePair("lib_version", BGConfig.LIB_VERSION));
    params.add(new BasicNameValuePair("screen_size", mApi.getScreenSizeStr()));
    // The entity changes its data only while holding its own lock, so it is read under it too.
    synchronized (mUser) {
        params.add(new BasicNameValuePair("custom_data", mUser.getData().toString()));
    }
    params.add(new BasicNameValuePair("uId",GalnetecAPI.getUUID(mApi.getTargetContext())));

    // An empty or null session id from construction falls back to the value stored under
    // SESSION_ID in shared preferences, which may itself be null.
    if(mSId != null && !mSId.isEmpty()){
        params.add(new BasicNameValuePair("sId",mSId));
    }else{
        params.add(new BasicNameValuePair("sId",GalnetecAPI.getSharedPreferences(mApi.getTargetContext()).getString(BGConfig.SESSION_ID,null)));
    }
    String mTimeAt = GalnetecAPI.getcurrenttimestamp();
    // When no session start time is stored, the current timestamp is sent instead.
    String sst = GalnetecAPI.getSharedPreferences(mApi.getTargetContext()).getString(BGConfig.SESSION_START_TIME, mTimeAt);
    params.add(new BasicNameValuePair("sst", sst));

    BGUtils.BGLogDebug("Server user post call params", params.toString());

    try {
        HttpClient client = new HttpClient(url);
        client.initPost();
        client.connectForFormData();
        client.finishFormData(params);

        JSONObject response = client.getResponse();
        BGUtils.BGLogDebug("Server user post call responsekk", response.toString());
        if (client.getHttpURLConnection().getResponseCode() == 200) {
            JSONObject status = response.getJSONObject("status");
            BGUtils.BGLogDebug("Server user post call status network", "200");
            if (status.getInt("code") == 200) {
                BGUtils.BGLogDebug("Server user post call status api ", "200" + status.getString("message"));
                JSONObject data = response.getJSONObject("data");
                uid = data.getString("uId");

                // This log call reads the screens array, so a reply without it throws into the
                // catch after uid is set; the method then reposts the runnable and still returns
                // that uid.
                BGUtils.BGLogDebug("Server user post call status api ", "uid " + data.getString("uId") + " list of screen " + data.getJSONArray("screens"));

            } else {
                BGUtils.BGLogDebug("Server user post call status api ", status.getInt("code") + "message " + status.getString("message"));
            }
        } else {
            BGUtils.BGLogDebug("Network Error , code =", "" + client.getHttpURLConnection().getResponseCode());
        }

    } catch (Exception e) {
        e.printStackTrace();
        // Any failure here, such as I/O, a parse error or a missing key, schedules a full rerun of
        // run() after 5000 ms; a non-200 reply is only logged and does not reschedule.
        GalnetecAPI.getWorker().postDelayed(this,5000);
    }
    return uid;
}

    /**
     * Turns each top-level key of the entity's JSON into a string form field, adds app id, library
     * version, session start and session id, and posts them; the reply is only logged and changes
     * no state.
     */
    private void putUserDataToServer() throws JSONException {
        String url = "https://android.kohort.io/users_put";
        BGUtils.BGLogDebug(TAG, "Server user put call  - Started");
        JSONObject userJson = mUser.toJson();
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        String key;
        Iterator<String> itr = userJson.keys();
        while (itr.hasNext()) {
            key = itr.next();
            try {
                // A key whose value getString rejects is skipped, and the remaining fields are
                // still sent.
                params.add(new BasicNameValuePair(key, userJson.getString(key)));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        params.add(new BasicNameValuePair("app_id",mAppId));
        params.add(new BasicNameValuePair("lib_version",BGConfig.LIB_VERSION));
        String mTimeAt = GalnetecAPI.getcurrenttimestamp();
        String sst = GalnetecAPI.getSharedPreferences(mApi.getTargetContext()).getString(BGConfig.SESSION_START_TIME,mTimeAt);
        params.add(new BasicNameValuePair("sst",sst));
        if(mSId != null && !mSId.isEmpty()){
            params.add(new BasicNameValuePair("sId",mSId));
        }else{
            params.add(new BasicNameValuePair("sId",GalnetecAPI.getSharedPreferences(mApi.getTargetContext()).getString(BGConfig.SESSION_ID,null)));
        }

        BGUtils.BGLogDebug(TAG, "Server user put call  - " + params.toString());

        try {
            HttpClient client = new HttpClient(url);
            client.initPost();
            client.connectForFormData();
            client.finishFormData(params);

            JSONObject response = client.getResponse();
            BGUtils.BGLogDebug(TAG, "Server user put call returned - " + response.toString());

            // Status is read before the HTTP code is checked, so a reply without a status object
            // throws into the catch and reposts the runnable.
            JSONObject status = response.getJSONObject("status");

            if (client.getHttpURLConnection().getResponseCode() == 200) {
                BGUtils.BGLogDebug("Server user put call status network", "200");
                if (status.getInt("code") == 200) {
                    BGUtils.BGLogDebug("Server user put call status api ", "200" + status.getString("message"));
                } else {
                    BGUtils.BGLogDebug("Server user put call status api ", status.getInt("code") + "message " + status.getString("message"));
                }
            } else {
                BGUtils.BGLogDebug("Network Error , code =", "" + client.getHttpURLConnection().getResponseCode());
            }

        } catch (Exception e) {
            // Reposts the whole runnable, so the next attempt checks the entity's uid again and
            // may take the create path if the uid was cleared in the meantime.
            GalnetecAPI.getWorker().postDelayed(this, 5000);
            e.printStackTrace();
        }

    }

    /**
     * Clearing the uid makes the next run take the create path and request a new uid.
     */
    public void removeUidFromSharedPrefs(){
        mUser.setUid(null);
    }

    /**
     * Any non-null uid counts as present, including an empty string.
     */
    public boolean checkIdExists(){
      String uid = mUser.getUid();
      return (uid != null);
    }
}
