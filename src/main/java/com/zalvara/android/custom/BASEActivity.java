/*
 * ActionBarActivity base that hooks into the lifecycle. Each resume, pause and start is reported
 * to Appsee and to the GalneTec wrapper. A connectivity receiver is registered only between
 * onResume and onPause. The stored pause time decides whether the EVTPTVAL value survives.
 * GalneTec gets the simple class name, while Appsee gets Class.toString(), which is "class "
 * followed by the fully qualified name.
 */
package com.zalvara.android.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v7.app.ActionBarActivity;
import android.widget.Toast;

import com.appsee.Appsee;
import com.galnetec.galnetec_android_wrapper.GalneTecAPIWrapper;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.utils.ChatSingleton;
import com.zalvara.android.utils.PreferenceUtil;

/**
 * Same connectivity and pause-time handling as ActivityPlain, plus Appsee and GalneTec lifecycle
 * calls. Both classes share the "pause_time" key, so a pause in one is measured when the other
 * resumes.
 */
public class BASEActivity extends ActionBarActivity{


	BroadcastReceiver mConnectionDetector = new BroadcastReceiver() {
		@Override
		public void onReceive(final Context context, Intent intent) {
			boolean noConnectivity = intent.getBooleanExtra("noConnectivity",
					false);
			// After unregistering, no further loss toasts reach this activity until the next
			// onResume.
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

		try {
			// Exceptions from the GalneTec wrapper are discarded so resume carries on.
			GalneTecAPIWrapper.getInstance().onResume(getClass().getSimpleName());
		}catch (Exception e){}
		// Appsee resumes after GalneTec and before the receiver and pause-time work; in onPause it
		// is paused last, after the new pause time is stored.
		Appsee.resume();
		registerReceiver(mConnectionDetector, new IntentFilter(
				ConnectivityManager.CONNECTIVITY_ACTION));
		long resume_time=System.currentTimeMillis();
		if(PreferenceUtil.getInstance(this).hasContainedPreferenceKey(inPause))
		{
			long pause_time= PreferenceUtil.getInstance(this).getPreferenceLong(inPause);
			if(pause_time>0)
			{
				// 40 minutes in milliseconds. The test is strictly greater, so an absence of
				// exactly 2,400,000 ms keeps the value and reloads it from preferences.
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
			// Deleting the key after reading it means one pause time drives at most one resume
			// decision.
			PreferenceUtil.getInstance(this).removePreferences(inPause);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		try {
			GalneTecAPIWrapper.getInstance().onPause(getClass().getSimpleName());
		}catch (Exception e){}
		// The chat mode is checked after the GalneTec pause; a missing key skips the connect
		// request without reading the preference.
		if(PreferenceUtil.getInstance(getApplicationContext()).hasContainedPreferenceKey("UserChatMode")){
			if(PreferenceUtil.getInstance(getApplicationContext()).getPreference("UserChatMode").equals("Online")) {
				ChatSingleton.getInstance(this,ChatSingleton.CONNECT);
			}
		}
		// The catch covers the case where onReceive has already unregistered the receiver after a
		// connectivity loss.
		try {
			unregisterReceiver(mConnectionDetector);
		} catch (Exception e) {
		}
		PreferenceUtil.getInstance(this).setPreference(inPause, System.currentTimeMillis());
		Appsee.pause();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so returning to a stopped activity logs the screen and the event
		// again.
		Appsee.startScreen(this.getClass().toString());
		Appsee.addEvent(this.getClass().toString());
	}

}
