/*
 * Handles a tapped notification on the service's worker thread. It dismisses the notification
 * whose id is in the "not_id" extra, then opens either the "notification_url" link or the app's
 * launch activity.
 */
package com.bravovel.notifypassive.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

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
		// The tapped notification is cleared; its URL opens as a link, the app itself without one.
		mContext = getApplicationContext();
		((NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(intent.getIntExtra("not_id", 0));
		String url = intent.getStringExtra("notification_url");
		Intent open = TextUtils.isEmpty(url) ? mContext.getPackageManager().getLaunchIntentForPackage(mContext.getPackageName())
				: new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		// Needed because the activity is started from an application context, which has no task of
		// its own.
		open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		mContext.startActivity(open);
	}
}
