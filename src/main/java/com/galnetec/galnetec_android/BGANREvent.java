/*
 * Builds an ANR event, which is the base event JSON plus an eType of "anr" and the screen name,
 * and queues it for storage like any other event.
 */
package com.galnetec.galnetec_android;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class  BGANREvent extends BGEvent
{
    protected final String mEType = "anr";
    String screenName;

    public BGANREvent(String eventName, JSONObject data, GalnetecAPI api, String screenName1) {
        super(eventName,data,api);
        screenName = screenName1;
    }

    @Override
    public JSONObject toJson()  throws JSONException{
        JSONObject j = super.toJson();
        j.put("eType" , mEType);
        j.put("screen_name",screenName);
        return j;
    }
    /**
     * Unlike the base save, this takes the context from the API object. A JSON failure is only
     * printed, so the event is dropped instead of being queued.
     */
    @Override
    public void save() {
        Handler pipeline = GalnetecAPI.getWorker();
        BGUtils.BGLogDebug("anr event","saved");
            try {
                BGEventRegistrar er = new BGEventRegistrar(mApi.getTargetContext(), toJson());
                BGUtils.BGLogDebug("anr event","before post");
                pipeline.post(er);
                BGUtils.BGLogDebug("anr event","after post");
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }

}
