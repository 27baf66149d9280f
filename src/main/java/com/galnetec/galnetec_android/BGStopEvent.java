/*
 * Builds an event with eType "stop" and the screen name. save() posts it to the shared worker
 * handler in a BGEventRegistrar, after logging the JSON.
 */
package com.galnetec.galnetec_android;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class BGStopEvent extends BGEvent {

	private final String eType = "stop";
	String screenName;
	public BGStopEvent(String tag, JSONObject data, GalnetecAPI api, String screenName) {
		super(tag, data, api);
		this.screenName = screenName;
	}
	@Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("eType", eType);
        // Here data is stored as its JSON text, not as a nested object. registerEvent's getString
        // yields the same text either way.
        json.put("data", data.toString());
        json.put("screen_name", screenName);
        return json;
    }
	@Override
	public void save() {
		final Handler pipeline = GalnetecAPI.getWorker();
		try {
			BGUtils.BGLogDebug("stopEvent", this.toJson().toString());
            BGEventRegistrar er = new BGEventRegistrar(this.mApi.getTargetContext(), this.toJson());
            pipeline.post(er);
        } catch (JSONException e) {
            e.printStackTrace();
        }
	}

}
