/*
 * Records a screen view with start and end times that are set through the setters before save.
 * toJson builds the event's data from those two times, and save serializes the event and posts a
 * registrar to the shared worker.
 */
package com.galnetec.galnetec_android;

import android.os.Handler;

import org.json.JSONException;
import org.json.JSONObject;

public class ScreenViewEvent extends BGEvent {

	protected static final String mEType = "screen_view";

    long startTime;

    long endTime;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    String screenName;

	public ScreenViewEvent(GalnetecAPI api,String screenName) {
		// The base receives null data here, because toJson supplies the data.
		super(mEType, null, api);
        this.screenName = screenName;
	}

	@Override
	public JSONObject toJson() throws JSONException {
		JSONObject json = super.toJson();
		json.put("eType", mEType);
        json.put("screen_name",screenName);
        // data is rebuilt on every call, so each serialization carries the current times; times
        // that were never set are sent as 0.
        this.data = new JSONObject();
        data.put("start_time",startTime);
        data.put("end_time",endTime);
        json.put("data", this.data);
		return json;
	}

	public void save() {

		Handler pipeline = GalnetecAPI.getWorker();
		BGEventRegistrar er;
		try {
			// The JSON is built here, so later calls to setEndTime do not reach the queued
			// registrar.
			er = new BGEventRegistrar(mApi.getTargetContext(), toJson());
			BGUtils.BGLogDebug("Screen View Event before  post ","saved"+screenName);
			pipeline.post(er);
            BGUtils.BGLogDebug("Screen View Event after post ","saved"+screenName);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

}
