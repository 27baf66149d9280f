/*
 * Builds an auto-cancelling notification at construction time and posts it only when
 * displayNotification is called. The title is the app's label, the message fills the ticker, the
 * text and the expanded big text, and a tap starts NotificationInformService. Because the id is
 * fixed at 0, each new message replaces one still shown.
 */
package com.bravovel.notifypassive.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.NotificationCompat;

import com.bravovel.notifypassive.services.NotificationInformService;

/**
 * Plain text notification for a "message" push: the app's name as title and the pushed message as
 * text. Same icon and tap intent as PromoNotificationGenerator.
 */
public class EmptyMessageNotificationGenerator
{
	private static final int MESSAGE_NOTIFICATION_ID = 0;
	private Context mContext;
	private NotificationManager mNotificationManager;
	private Notification mNotification;

	public EmptyMessageNotificationGenerator(Context context, String message, Bitmap notificationIcon)
	{
		mContext = context;
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent messageIntent = new Intent(context, NotificationInformService.class);
		messageIntent.putExtra("not_id", MESSAGE_NOTIFICATION_ID);
		// Id 0 serves as the extra, the PendingIntent request code and the notify id.
		// FLAG_UPDATE_CURRENT makes a later message update the extras of the existing pending
		// intent instead of creating a second one.
		PendingIntent pendingIntent = PendingIntent.getService(context, MESSAGE_NOTIFICATION_ID, messageIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Resources res = context.getResources();
		// Looked up by name in the host app's resources; getIdentifier returns 0 when no such
		// drawable exists.
		int notSmallIcon = res.getIdentifier("notiphi_notification_icon", "drawable", context.getPackageName());
		CharSequence title = context.getApplicationInfo().loadLabel(context.getPackageManager());

		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setAutoCancel(true);
		builder.setContentTitle(title);
		builder.setTicker(message);
		builder.setContentText(message);
		builder.setContentIntent(pendingIntent);
		builder.setSmallIcon(notSmallIcon);
		if (notificationIcon != null)
			builder.setLargeIcon(notificationIcon);
		builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
		builder.setDefaults(Notification.DEFAULT_ALL);
		mNotification = builder.build();
	}

	public void displayNotification()
	{
		mNotificationManager.notify(MESSAGE_NOTIFICATION_ID, mNotification);
	}
}
