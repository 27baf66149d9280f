/*
 * Base Activity that warns about lost connectivity while in the foreground, and keeps a stored
 * event value only across short absences. onPause saves the current time under "pause_time". The
 * next onResume compares that time with now, then either clears AppConstants.EVTPTVAL from memory
 * and preferences or reloads it into EVTPTVAL_HOLDER, and then deletes the pause time. onPause
 * also asks ChatSingleton to connect when the saved chat mode is "Online".
 */
package com.zalvara.android.custom;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.widget.Toast;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.utils.ChatSingleton;
import com.zalvara.android.utils.PreferenceUtil;

public class ActivityPlain extends Activity{

	BroadcastReceiver mConnectionDetector = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			// On a connectivity loss the receiver unregisters itself, so the toast appears at most
			// once per resume, until onResume registers it again.
			boolean noConnectivity = intent.getBooleanExtra("noConnectivity",
					false);
			if (noConnectivity) {
				try {
					unregisterReceiver(mConnectionDetector);
				} catch (IllegalStateException e) {

				}
				Toast.makeText(
						context,
						"Internet connectivity unavailable. Please try again later.",
						Toast.LENGTH_SHORT).show();
			}
		}
	};
	String inPause ="pause_time";
	@Override
	protected void onResume() {
		super.onResume();
		registerReceiver(mConnectionDetector, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		long resume_time=System.currentTimeMillis();
		
		if(PreferenceUtil.getInstance(this).hasContainedPreferenceKey(inPause))
		{
			long pause_time= PreferenceUtil.getInstance(this).getPreferenceLong(inPause);
			if(pause_time>0)
			{
				// 2,400,000 ms is 40 minutes. A 45 minute absence (2,700,000 ms) clears the value;
				// an absence of exactly 40 minutes keeps it, because the test is strictly greater.
				long	timeDiff=2400000l;

				if((resume_time-pause_time)>timeDiff){
					AppConstants.EVTPTVAL_HOLDER="";
					PreferenceUtil.getInstance(this).removePreferences(AppConstants.EVTPTVAL);
				}else
				{
					if(PreferenceUtil.getInstance(this).hasContainedPreferenceKey(AppConstants.EVTPTVAL))
					{
						AppConstants.EVTPTVAL_HOLDER=PreferenceUtil.getInstance(this).getPreference(AppConstants.EVTPTVAL);
					}
				}
			}
			// Removed on every resume, including when the stored time is zero or negative, so one
			// pause time is never compared twice.
			PreferenceUtil.getInstance(this).removePreferences(inPause);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(PreferenceUtil.getInstance(getApplicationContext()).hasContainedPreferenceKey("UserChatMode")){
			if(PreferenceUtil.getInstance(getApplicationContext()).getPreference("UserChatMode").equals("Online")) {
				ChatSingleton.getInstance(this,ChatSingleton.CONNECT);
			}
		}
		// Wrapped because the receiver may already have unregistered itself after a connectivity
		// loss.
		try {
			unregisterReceiver(mConnectionDetector);
		} catch (Exception e) {
		}
		
		PreferenceUtil.getInstance(this).setPreference(inPause, System.currentTimeMillis());
	}

}
