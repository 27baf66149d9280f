package com.bravovel.notifypassive.receivers;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.bravovel.notifypassive.services.NotiphiGCMIntentService;
import com.bravovel.notifypassive.utils.NotiphiUtility;

/**
 * Listens for GCM messages and hands them to NotiphiGCMIntentService while holding a wake lock.
 */


public class NotiphiGCMBroadCastReceiver  extends WakefulBroadcastReceiver {
	
	private static final String TAG = "NotiphiGCMBroadCastReceiver";
	
    @Override
    public void onReceive(Context context, Intent intent) {
		// Sets the utility context before the service is started.
		NotiphiUtility.initializeContext(context);
		// An explicit component sends the intent to the service in this package only.
		ComponentName comp = new ComponentName(context.getPackageName(),
                NotiphiGCMIntentService.class.getName());
        
        // Make sure the service is started while keeping the lock
        startWakefulService(context, (intent.setComponent(comp)));
        // Marks the ordered broadcast as handled after the handoff.
        setResultCode(Activity.RESULT_OK);
    }   
}
