/*
 * Keeps the user's profile: the ids mId and uId, plus a custom-data JSON object kept in shared
 * preferences under "custom_data". The constructor reloads that object and adds phone, email and
 * device identifiers. If a stored "uid" exists it restores the ids; otherwise createNewUser sets a
 * new mid. Either way dispatchUserDataToServer runs, adding the GCM key and the referrer and
 * posting a BGUserHandshakeRunnable that holds this entity to the worker handler. Each
 * addDataField call updates the object, saves the whole object back to preferences and dispatches
 * again, all while holding the entity's lock.
 */
package com.galnetec.galnetec_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class BGUserEntity {
	/**
	 * Changed in place by the constructor, dispatch and addDataField. It is saved to preferences
	 * only by addDataField, so identifiers added in the constructor are saved only by the next
	 * such call.
	 */
	private JSONObject data;
	private String phone;
	private String email;
	private String uId;
    private String mId;
    private GalnetecAPI mApi;
    /**
     * Holds "mid", "uid", "custom_data", "screenshot-activities" and the GCM registration id.
     */
    private SharedPreferences mSharedPrefs; 
    private final String TAG = "BGUserEntity";
    
    public BGUserEntity(SharedPreferences sp, GalnetecAPI api){
        mApi = api;
        mSharedPrefs = sp;
        // An absent key gives "", so a first run starts from an empty object, and unreadable
        // stored JSON falls back to an empty object too.
        String custom_data = mSharedPrefs.getString("custom_data", "");
        if(custom_data.isEmpty())
            data = new JSONObject();            
        else
            try {
                data = new JSONObject(custom_data);
            } catch (JSONException e) {
                e.printStackTrace();
                data = new JSONObject();
            }
        
            // Add user and device identifiers to the custom data
            phone = api.getUserPhoneNumber();
            email = api.getUserEmail();
            String android_id = GalnetecAPI.getAndroidID(mApi.getTargetContext());
            String device_id = GalnetecAPI.getDeviceId(mApi.getTargetContext());
            String mac_address = GalnetecAPI.getMacAddress(mApi.getTargetContext());
            if(phone!=null && !phone.isEmpty()){
                try {
                    data.put(BGConfig.BG_USER_PHONE, phone);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(email!=null && !email.isEmpty()){
                try {
                    data.put(BGConfig.BG_USER_EMAIL, email);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(android_id !=null && !android_id.isEmpty()){
                try {
                    data.put(BGConfig.ANDROID_ID, android_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(device_id !=null && !device_id.isEmpty()){
                try {
                    data.put(BGConfig.DEVICE_ID, device_id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(mac_address !=null && !mac_address.isEmpty()){
                try {
                    data.put(BGConfig.MAC_ADDRESS, mac_address);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        // Whether the user exists depends on "uid" alone. If only "uid" was stored, mId is
        // restored as null.
        if(checkIdExists()) {
            mId = sp.getString("mid", null);
        	uId = sp.getString("uid", null);
            dispatchUserDataToServer(GalnetecAPI.getWorker());
        } else {
        	BGUtils.BGLogDebug(TAG, "User  Not exists ");
        	createNewUser();
        }
        BGUtils.BGLogDebug("GalneTecAPIWrapper " + TAG, "constructor exit called " + System.currentTimeMillis()/1000);
    }


	/**
	 * When mId or uId is null, put removes that key, so the result has no "uId" until a uid has
	 * been set.
	 */
	public JSONObject toJson() throws JSONException{
       JSONObject json = new JSONObject();
       json.put("mId", mId);
       json.put("uId", uId);
       json.put("custom_data", data);
       
       return json;
	}
	/**
	 * Sets and commits only "mid"; "uid" stays unset, so checkIdExists keeps returning false until
	 * setUid runs.
	 */
	public void createNewUser(){
        mId = GalnetecAPI.getmodel();
        SharedPreferences.Editor ed = mSharedPrefs.edit();
        ed.putString("mid", mId);
        ed.commit();
        dispatchUserDataToServer(GalnetecAPI.getWorker());
	}

	/**
	 * Each call posts a new handshake runnable. The runnable holds the entity, not a copy of data,
	 * so later changes to data are visible through it.
	 */
	public synchronized void dispatchUserDataToServer(Handler worker){
		String gcm_key = mSharedPrefs.getString(BGConfig.GCM_REG_ID, "");
        BGUtils.BGLogDebug(TAG, "User  exists and id is " + mId + "gcm " + gcm_key);
        if(gcm_key != null && !gcm_key.isEmpty()){
            try {
                data.put(BGConfig.GCM_REG_ID_KEY_TO_SEND, gcm_key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        SharedPreferences sharedPreferences = mApi.getTargetContext().getApplicationContext().getSharedPreferences("referrer",Context.MODE_PRIVATE);
        String referrer = sharedPreferences.getString("referrer", "");
        BGUtils.BGLogDebug(TAG, "referrer  " + referrer);
        try {
        	// A missing or empty referrer in the separate "referrer" preferences file becomes
        	// REFERRAL_EXISTING_USER.
        	if(referrer == null || referrer.isEmpty()){
        		referrer =BGConfig.REFERRAL_EXISTING_USER;
        	}
            data.put("referrer", referrer);
        } catch (JSONException e) {
            e.printStackTrace();
        }

		//post runnable to handshake
		worker.post(new BGUserHandshakeRunnable(this, mApi));
	}	
	
	//Setters and Getters
	public void setUid(String uid){
		 // commit() writes synchronously, so checkIdExists returns true at once and later
		 // constructions restore this uid.
		 uId = uid;
		 SharedPreferences.Editor ed = mSharedPrefs.edit();
		 ed.putString("uid", uid);
	     ed.commit();
	}

	public void setMid(String id) {
	    
        mId = id;
        SharedPreferences.Editor ed = mSharedPrefs.edit();
        ed.putString("mid", mId);
        ed.commit();
    }
	
	/**
	 * The dispatch is outside the try block, so it runs even when put fails and nothing is saved.
	 */
	public synchronized void addDataField(String key, String val){
        try {
            data.put(key, val);
            SharedPreferences.Editor ed = mSharedPrefs.edit();
            ed.putString("custom_data", data.toString());
            ed.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchUserDataToServer(GalnetecAPI.getWorker());
   }
	public synchronized void addDataField(String key, int val){
        try {
            data.put(key, val);
            SharedPreferences.Editor ed = mSharedPrefs.edit();
            ed.putString("custom_data", data.toString());
            ed.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
       dispatchUserDataToServer(GalnetecAPI.getWorker());
   }
	/**
	 * For example, addDataField("score", Double.NaN) makes put throw JSONException, so nothing is
	 * saved, yet a handshake is still posted.
	 */
	public synchronized void addDataField(String key, double val){
        try {
            data.put(key, val);
            SharedPreferences.Editor ed = mSharedPrefs.edit();
            ed.putString("custom_data", data.toString());
            ed.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
       dispatchUserDataToServer(GalnetecAPI.getWorker());
   }
	/**
	 * The float is widened to double for put, so a float NaN or infinity fails the same way as the
	 * double overload.
	 */
	public synchronized void addDataField(String key, float val){
        try {
            data.put(key, val);
            SharedPreferences.Editor ed = mSharedPrefs.edit();
            ed.putString("custom_data", data.toString());
            ed.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
       dispatchUserDataToServer(GalnetecAPI.getWorker());
   }
	/**
	 * The object is nested as-is and saved inside the custom_data text.
	 */
	public synchronized void addDataField(String key, JSONObject val){
        try {
            data.put(key, val);
            SharedPreferences.Editor ed = mSharedPrefs.edit();
            ed.putString("custom_data", data.toString());
            ed.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
       dispatchUserDataToServer(GalnetecAPI.getWorker());
	}
	public synchronized void addDataField(String key, boolean val){
        try {
            data.put(key, val);
            SharedPreferences.Editor ed = mSharedPrefs.edit();
            ed.putString("custom_data", data.toString());
            ed.commit();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dispatchUserDataToServer(GalnetecAPI.getWorker());
	}
	
	public String getUid(){
		return uId;
	}
	public String getMid(){
		return mId;
	}
	/**
	 * Returns the live object. Changes made through it are neither saved nor dispatched.
	 * The entity changes it only while holding its own lock, so read it under that lock.
	 */
	public JSONObject getData(){
		return data;
	}

	/**
	 * Reads preferences each time, so it reflects a uid committed by setUid.
	 */
	public boolean checkIdExists(){
		String loaded = mSharedPrefs.getString("uid", null);
		return loaded != null;
	}


	/**
	 * Stores the string as given in the same preferences, without parsing or changing it.
	 */
	public void saveScreenShotEvents(String screenShotEvents) {
		SharedPreferences.Editor ed = mSharedPrefs.edit();
		ed.putString("screenshot-activities",screenShotEvents);
        ed.commit();
    }
}
