/*
 * On each network broadcast, re-runs session init once the device is online and more than six
 * hours have passed since "lastsync". It first sets the user flag to true.
 */
package com.bravovel.notifypassive.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.bravovel.notifypassive.UninstallSession;
import com.bravovel.notifypassive.utils.Constants;
import com.bravovel.notifypassive.utils.NotiphiUtility;

public class NetworkStateChangeReceiver extends  BroadcastReceiver{

	public static final String TAG="NetworkStateChangeReceiver";

	
	/**
	 * UninstallSession.init skips GCM registration for this value.
	 */
	private final int  NETWORK_CONSTANT=3;  // NetworkLess call identification
	

	@Override
	public void onReceive(Context context, Intent intent) {
		
		if (NotiphiUtility.isInternetAvailable(context)) {
			SharedPreferences pref = NotiphiUtility.getUserCustomizationSharedPrefrences(context);
			// If "lastsync" is missing, it defaults to now, so the duration is about 0 and init
			// does not run.
			long sessionTimeStamp = pref.getLong("lastsync", System.currentTimeMillis());
			// abs also lets a stored time in the future count as elapsed.
			long duration = Math.abs(sessionTimeStamp- System.currentTimeMillis());	
			// This is 21,600,000 ms, which fits in an int before being widened.
			long delayForNetworkSync = 1000*60*60*6;  // 6 hours between backend syncs
			
			if (duration > delayForNetworkSync) {
				SharedPreferences.Editor edit = pref.edit();
				edit.putBoolean(Constants.USER_FLAG, true);
				edit.commit();
				UninstallSession.init(context,NETWORK_CONSTANT);
			}		
		}		
	}
}
