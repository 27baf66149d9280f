/*
 * Base analytics event. The constructor captures the name, session id, timestamp and user UUID.
 * toJson turns them into JSON, and save queues that JSON on the shared worker handler, where
 * BGEventRegistrar stores it.
 */
package com.galnetec.galnetec_android;

import android.content.Context;
import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class BGEvent {

    private Context ctx;
    protected String mName;
    protected JSONObject data;
    protected GalnetecAPI mApi;
    protected String mSId;
    protected String mTimeAt;
    protected String mUId;

    public BGEvent(String eventName, JSONObject data1, GalnetecAPI api){
        mApi = api;
        mName = eventName;
        data = data1;
        ctx=mApi.getTargetContext();
        mSId =GalnetecAPI.getSessionId(ctx);
        mTimeAt = GalnetecAPI.getcurrenttimestamp();
        mUId = GalnetecAPI.getUUID(ctx);
    }

    /**
     * This constructor leaves mApi null, so subclasses that use mApi need the other constructor.
     */
    public BGEvent(String eventName, JSONObject data1,Context ctx1){
        mName = eventName;
        data = data1;
        ctx = ctx1;
        mTimeAt = GalnetecAPI.getcurrenttimestamp();
        mUId = GalnetecAPI.getUUID(ctx);
        mSId = GalnetecAPI.getSessionId(ctx);
    }

    protected JSONObject toJson()   throws JSONException{

        JSONObject j = new JSONObject();

        j.put("name", mName);

        // If no session id was captured at construction, the one stored in shared preferences is
        // used at serialisation time; that value may itself be null.
        if(mSId!=null && !mSId.isEmpty()){
            j.put("sId", mSId);
        }
        else{
            j.put("sId",GalnetecAPI.getSharedPreferences(ctx).getString(BGConfig.SESSION_ID,null));
        }

        j.put("start_time", mTimeAt);
        // Without a stored session start time, the event's own timestamp is used. For example, an
        // event created before any session start gets an sst equal to its start_time.
        String sst = GalnetecAPI.getSharedPreferences(ctx).getString(BGConfig.SESSION_START_TIME, mTimeAt);
        j.put("sst", sst);
        j.put("uId", mUId);
        return j;
    }

    /**
     * toJson runs on the caller's thread, and only the storage step is posted to the worker. A
     * JSON failure drops the event.
     */
    public void save() {
        Handler pipeline = GalnetecAPI.getWorker();
            try {
                BGEventRegistrar er = new BGEventRegistrar(ctx, toJson());
                pipeline.post(er);
            } catch (JSONException e) {
                e.printStackTrace();
            }
    }


}
