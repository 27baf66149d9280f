/*
 * Builds an event with eType "foreground_background", the screen name and the data object. save()
 * serializes it once and posts a BGEventRegistrar carrying that JSON to the shared worker handler,
 * which stores it. If serialization fails, the stack trace is printed and nothing is posted.
 */
package com.galnetec.galnetec_android;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class BGForegroundBackgroundEvent extends BGEvent {

	protected  final String mEType = "foreground_background";
	GalnetecAPI api;
	String screenName;
    public BGForegroundBackgroundEvent(String tag, JSONObject data,
			GalnetecAPI api, String screenName) {
		super(tag, data, api);
		this.api = api;
		this.screenName = screenName;
	}

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("eType", mEType);
        json.put("screen_name", screenName);
        json.put("data", data);
        return json;
    }
    /**
     * The JSON is captured when save() runs, so later changes to screenName are not included. The
     * registrar gets its context through the inherited mApi, not this class's api field.
     */
    public void save() {
				final Handler pipeline = GalnetecAPI.getWorker();
                try {
                    BGEventRegistrar er = new BGEventRegistrar(mApi.getTargetContext(), toJson());
                    pipeline.post(er);
                    BGUtils.BGLogDebug(mEType, "saved");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
    }
    
	

}
