package com.bravovel.notifypassive.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.bravovel.notifypassive.services.NotificationInformService;

import org.json.JSONObject;

/**
 * Builds the notification in the constructor. display posts it under the promo id, so a later
 * promo with the same id replaces it.
 */
public class PromoNotificationGenerator 
{
	private PendingIntent mHomePendingIntent;    
	private NotificationManager mNotificationManager;
	private Context mContext;
	private Notification mNotification;
	private int mNotificationPromoId;
	private NotificationCompat.Builder mNotificationBuilder;
	private static final String TAG = "PromoNotificationGenerator";
	private String mExpandedNotificationStyle;
	private boolean mEnableExtraAction;
	private JSONObject mExtraActionJsonObject;
	public PromoNotificationGenerator(Context context, 
			String notificationTitle, 
			String notificationURL, 
			String notificationContent, 
			int notificationPromoID, 
			Bitmap notificationIcon, 
			Bitmap expandedLogo, 
			String expandedText,
			String normalNotificationStyle, 
			String expandedNotificationStyle, 
			String bannerImageUrl, String notificationClientPayload, boolean enableExtraAction, JSONObject extraActionJsonObject)
	{
		mEnableExtraAction = enableExtraAction;
		mExtraActionJsonObject = extraActionJsonObject;
		
		// Content longer than 35 characters with no expanded style is switched to big text, so the
		// full text shows when expanded. Example: 40 characters with "none" becomes
		// big_text_style.
		if ((notificationContent.length()>35) && (expandedNotificationStyle.equalsIgnoreCase("none")))
		{
			mExpandedNotificationStyle = "big_text_style";
		}
		else	
		{				
			mExpandedNotificationStyle = expandedNotificationStyle;		
		}
		// var initialization
		mContext = context;
		mNotificationPromoId = notificationPromoID;        
		mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

		Intent mPromoIntent = new Intent(context,NotificationInformService.class);
		mPromoIntent.putExtra("notification_url", notificationURL);
		mPromoIntent.putExtra("not_id", mNotificationPromoId);
		mPromoIntent.putExtra("client_data", notificationClientPayload);
		// The promo id is the request code, so each promo keeps its own PendingIntent; FLAG_UPDATE_CURRENT
		// only refreshes the extras of a later promo with the same id.
		mHomePendingIntent = PendingIntent.getService(context, mNotificationPromoId,mPromoIntent, PendingIntent.FLAG_UPDATE_CURRENT);

		Resources res = context.getResources();
		int notSmallIcon = res.getIdentifier("notiphi_notification_icon", "drawable",context.getPackageName());	
		Bitmap largeIcon;

		// Without a downloaded logo, the "notiphi_notification_icon" drawable becomes the large
		// icon. It must be a BitmapDrawable for this cast.
		if (notificationIcon == null)
		{
			Drawable defaultDraw = res.getDrawable(res.getIdentifier("notiphi_notification_icon", "drawable",context.getPackageName())) ;	

			largeIcon = ((BitmapDrawable) defaultDraw).getBitmap();
		}
		else
			largeIcon = notificationIcon;


		int api = android.os.Build.VERSION.SDK_INT;
		// Expanded styles need Jelly Bean, so older devices get the plain layout only.
		if(api < android.os.Build.VERSION_CODES.JELLY_BEAN)
		{
			Log.d(TAG, "android os verison is less than jelly bean so only normal notification");

			buildNotification(context, notificationTitle, notificationContent, notificationURL, mHomePendingIntent, notSmallIcon, largeIcon);
			mNotification = mNotificationBuilder.build();
			mNotification.defaults |= Notification.DEFAULT_VIBRATE;
		}
		else
		{
			buildNotification(context, notificationTitle, notificationContent, notificationURL, mHomePendingIntent, notSmallIcon, largeIcon);
			if (normalNotificationStyle.equalsIgnoreCase("default"))
			{
				mNotificationBuilder.setSmallIcon(notSmallIcon);
				mNotificationBuilder.setLargeIcon(largeIcon);
			}

			// Any expanded style other than none or big_text_style, such as image, gets the plain
			// layout.
			if(mExpandedNotificationStyle.equalsIgnoreCase("none"))
			{
				mNotification = mNotificationBuilder.build();
			}				
			else if(mExpandedNotificationStyle.equalsIgnoreCase("big_text_style"))
			{
				mNotificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(notificationContent+expandedText));
				mNotification = mNotificationBuilder.build();
			}
			else
			{
				buildNotification(context, notificationTitle, notificationContent, notificationURL, mHomePendingIntent, notSmallIcon, largeIcon);
				mNotification = mNotificationBuilder.build();
			}

			mNotification.defaults |= Notification.DEFAULT_VIBRATE;

		}       

	}

	public void display()
	{
		mNotificationManager.notify(mNotificationPromoId, mNotification);
	}

	
	/**
	 * Replaces mNotificationBuilder on each call. "extra_action_url" must be a fully qualified
	 * activity class name. If it cannot be loaded, the action button is left out.
	 */
	private void buildNotification(Context context, String notificationTitle, String notificationContent, String notificationURL,PendingIntent mHomePendingIntent, int notSmallIcon, Bitmap largeIcon)
	{

		mNotificationBuilder = new NotificationCompat.Builder(context);       
		mNotificationBuilder.setAutoCancel(true);
		mNotificationBuilder.setContentTitle(notificationTitle);
		mNotificationBuilder.setTicker(notificationContent);
		mNotificationBuilder.setContentText(notificationContent);
	    mNotificationBuilder.setContentIntent(mHomePendingIntent);
		mNotificationBuilder.setSmallIcon(notSmallIcon);
		mNotificationBuilder.setLargeIcon(largeIcon);
		mNotificationBuilder.setDefaults(Notification.DEFAULT_ALL);
		if (mEnableExtraAction)
		{
			try 
			{
				String displayText = mExtraActionJsonObject.getString("display_text");
				String extraActionUrl = mExtraActionJsonObject.getString("extra_action_url");			
				Intent extraIntent = new Intent(mContext,Class.forName(extraActionUrl));
				PendingIntent extraPendingIntent = PendingIntent.getActivity(mContext, 0, extraIntent, PendingIntent.FLAG_UPDATE_CURRENT);
				mNotificationBuilder.addAction(mContext.getResources().getIdentifier("icon_client", "drawable",context.getPackageName()), displayText,extraPendingIntent);
			}
			catch(Exception jex){
				jex.printStackTrace();
			}
		}

	}




}
