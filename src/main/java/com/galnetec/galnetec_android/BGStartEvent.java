/*
 * Builds the session start event with eType "start", data and screen name. The constructor also
 * records the event's time in shared preferences under SESSION_START_TIME. save() logs the JSON
 * and posts a BGEventRegistrar to the shared worker handler.
 */
package com.galnetec.galnetec_android;

import android.content.SharedPreferences;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class BGStartEvent extends BGEvent {

	private final String mEType = "start";
	String screenName;
	public BGStartEvent(JSONObject data, GalnetecAPI api, String screenName) {
		// The tag is always "start". The DAO sends rows whose eType is "start" to the
		// start-event list.
		super("start", data, api);
		this.screenName = screenName;
		// The session start time is written when the event is constructed, even if save() is never
		// called. apply() makes the new value visible in memory at once and writes it to disk
		// later.
		SharedPreferences.Editor editor = GalnetecAPI.getSharedPreferences(api.getTargetContext()).edit();
		editor.putString(BGConfig.SESSION_START_TIME, this.mTimeAt);
		editor.apply();
		
	}

	@Override
	public JSONObject toJson() throws JSONException {
	    JSONObject json = super.toJson();
        json.put("eType", mEType);
        json.put("data", data);
        json.put("screen_name", screenName);
    	return json;
	}
	
	@Override
	public void save() {
		final Handler pipeline = GalnetecAPI.getWorker();
		try {
			// toJson runs twice, once for the log and once for the registrar, and each call builds
			// a new object.
			BGUtils.BGLogError("startEvent", this.toJson().toString());
            BGEventRegistrar er = new BGEventRegistrar(this.mApi.getTargetContext(), this.toJson());
            pipeline.post(er);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

}
