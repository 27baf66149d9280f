/*
 * Runnable that writes one event's JSON through the event DAO and logs the returned row id. The
 * save methods post it to the shared worker handler.
 */
package com.galnetec.galnetec_android;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class BGEventRegistrar implements Runnable {

    private Context mContext;
    private JSONObject mEventJson;
    private final String TAG = "BGEventsRegistrar";

    public BGEventRegistrar(Context c, JSONObject j){
        mContext = c;
        mEventJson = j;
    }
    @Override
    public void run() {
        long insertId = GalnetecAPI.getDAO(mContext).registerEvent(mEventJson);
        // Logging happens after the insert, so a logging failure such as a missing name key never
        // stops the event from being stored.
        try {
            BGUtils.BGLogError(TAG,"Registered  event "+mEventJson.getString("name")+" with id "+insertId);
            BGUtils.BGLogError(TAG,"Registered  event "+mEventJson.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
