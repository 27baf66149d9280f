/*
 * Builds an event with eType "untimed", data and screen name. save() serializes it and posts a
 * BGEventRegistrar to the shared worker handler. If serialization fails, the stack trace is
 * printed and nothing is posted.
 */
package com.galnetec.galnetec_android;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class BGUntimedEvent extends BGEvent {

    protected  final String mEType = "untimed";
    protected String mActName;
	String screenName;
    public BGUntimedEvent(String tag, JSONObject data, GalnetecAPI api, String screenName) {
        super(tag, data, api);
        this.screenName = screenName;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("eType", mEType);
        json.put("data", data);
        json.put("screen_name", screenName);
        return json;
    }

    public void save() {
        final Handler pipeline = GalnetecAPI.getWorker();
        try {
            BGEventRegistrar er = new BGEventRegistrar(this.mApi.getTargetContext(), this.toJson());
            pipeline.post(er);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
