/*
 * Represents a push-notification-consumed event: it adds its own event type and the screen name to
 * the base event JSON. save serializes the event and posts a registrar to the shared worker
 * handler.
 */
package com.galnetec.galnetec_android;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationConsumedEvent extends BGEvent {
    protected final String mEType = "PushNotificationConsumed";
    GalnetecAPI api;
    String screenName;

    public PushNotificationConsumedEvent(String eventName, JSONObject data,
                                         GalnetecAPI api, String screenName) {
        // The base class keeps the API object, and save reads it through the inherited mApi.
        super(eventName, data, api);
        this.api=api;
        this.screenName = screenName;
    }

    @Override
    public JSONObject toJson() throws JSONException {
        JSONObject json = super.toJson();
        json.put("eType", mEType);
        json.put("screen_name", screenName);
        return json;
    }

    @Override
    public void save() {
        Handler pipeline = GalnetecAPI.getWorker();
        BGUtils.BGLogDebug("PushNotificationConsumedEvent", "saved");
        BGEventRegistrar er;
        try {
            // toJson runs before the post, so the queued registrar gets a snapshot; on a
            // JSONException nothing is queued.
            er = new BGEventRegistrar(mApi.getTargetContext(), toJson());
            pipeline.post(er);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
