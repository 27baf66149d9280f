package com.bravovel.notifypassive.services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public class NotificationInformService extends IntentService {
	private static final String TAG = NotificationInformService.class.getSimpleName();
	
	
	private Context mContext;
	
	
	/*
	 * Constructor
	 */
	public NotificationInformService() {
		super("NotificationInformService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
	}
}
