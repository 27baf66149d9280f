/*
 * Builds an event with eType "PushNotification", the screen name and data. save() does not post a
 * registrar. It starts a new thread that gets a DAO from GalnetecAPI.getDAO with the stored
 * context, inserts the event JSON directly through registerEvent, and logs the returned row id.
 */
package com.galnetec.galnetec_android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Built from a Context instead of GalnetecAPI, so save() does not go through the worker handler.
 */
public class BGPushNotificationEvent extends BGEvent {

    protected  final String mEType = "PushNotification";
    Context ctx;
    String screenName;
    public BGPushNotificationEvent(String tag, JSONObject data,
                                   String screenName, Context ctx) {
        super(tag, data, ctx);
        this.ctx=ctx;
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
     * Every call starts a separate thread, and the insert runs synchronously on it. A failed
     * insert shows up only as -1 in the debug log.
     */
    public void save() {
        Thread t = new Thread(new Runnable() {
            public void run()
            {
                try {
                    BGEventsDAO edao= GalnetecAPI.getDAO(ctx);
                    long insertId=edao.registerEvent(toJson());
                    BGUtils.BGLogDebug(mEType, "saved" + insertId);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        t.start();
    }


}
