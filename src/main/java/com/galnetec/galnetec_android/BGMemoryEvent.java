/*
 * Builds an event with eType "memory", the screen name and the data object. save() hands the
 * serialized JSON to a BGEventRegistrar posted on the shared worker handler. The debug lines
 * before and after the post only show that the post call returned, not that the registrar has run.
 */
package com.galnetec.galnetec_android;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class BGMemoryEvent extends BGEvent {

    protected final String mEType = "memory";
    /**
     * Hides the inherited data field; the constructor sets both to the same object, and toJson
     * reads this one.
     */
    protected JSONObject data;
    String screenName;

    public BGMemoryEvent(String tag, JSONObject data, GalnetecAPI api, String screenName) {
        super(tag, data, api);
        this.data = data;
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

    @Override
    public void save() {
        final Handler pipeline = GalnetecAPI.getWorker();
        BGUtils.BGLogDebug("memory event", "saved");
        try {
            BGEventRegistrar er = new BGEventRegistrar(mApi.getTargetContext(), toJson());
            BGUtils.BGLogDebug("memory event", "before post");
            pipeline.post(er);
            BGUtils.BGLogDebug("memory event", "after post");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

}
