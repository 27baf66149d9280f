/*
 * Passes each incoming push intent to NotiphiGCMResponse for handling, then hands the intent to
 * the receiver's completeWakefulIntent. That call comes last so it runs only after the response
 * work has returned.
 */
package com.bravovel.notifypassive.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.bravovel.notifypassive.receivers.NotiphiGCMBroadCastReceiver;
import com.bravovel.notifypassive.utils.NotiphiGCMResponse;

public class NotiphiGCMIntentService extends IntentService {
	private static final String TAG = "NotiphiGCMIntentService";
	
	private static Context mContext;
	
	/**
	 * Constructor
	 */
	public NotiphiGCMIntentService() {
		super("NotiphiGCMIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		mContext = getApplicationContext();
		new NotiphiGCMResponse (mContext, intent, TAG).gcmResponse();
		NotiphiGCMBroadCastReceiver.completeWakefulIntent (intent);
	}
}
