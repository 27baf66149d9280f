/*
 * Full-screen FragmentActivity base that reports resume and pause to Appsee and to the GalneTec
 * wrapper, and starts an Appsee screen on each start. It registers a connectivity receiver while
 * in the foreground. Unlike BASEActivity, it shows no toast and keeps no pause time.
 */
package com.zalvara.android.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;

import com.appsee.Appsee;
import com.galnetec.galnetec_android_wrapper.GalneTecAPIWrapper;

public class BaseFullScreenActivity extends FragmentActivity {

	/**
	 * Built once and reused for every registration.
	 */
	private final IntentFilter mIntentFilter = new IntentFilter(
			ConnectivityManager.CONNECTIVITY_ACTION);
	private final ConnectionDetector mConnectionDetector = new ConnectionDetector();

	@Override
	protected void onResume() {
		super.onResume();

		Appsee.resume();

		try {
			GalneTecAPIWrapper.getInstance().onResume(getClass().getSimpleName());
		}catch (Exception e){}

		// Registration errors are swallowed, so resume always completes.
		try {
			registerReceiver(mConnectionDetector, mIntentFilter);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Appsee.pause();
		try {
			GalneTecAPIWrapper.getInstance().onPause(getClass().getSimpleName());
		} catch (Exception e) {}
		try {
			// Throws, and the exception is swallowed, when the receiver has already unregistered
			// itself after a connectivity loss.
			unregisterReceiver(mConnectionDetector);
		} catch (Exception e) {
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		Appsee.startScreen(this.getClass().toString());
		Appsee.addEvent(this.getClass().toString());
	}

	private class ConnectionDetector extends BroadcastReceiver {
		@Override
		public void onReceive(final Context context, Intent intent) {
			boolean noConnectivity = intent.getBooleanExtra("noConnectivity",
					false);
			// On a loss the receiver only detaches, silently; connectivity changes are ignored
			// until the next onResume.
			if (noConnectivity)
				unregisterReceiver(mConnectionDetector);
		}
	}
}
