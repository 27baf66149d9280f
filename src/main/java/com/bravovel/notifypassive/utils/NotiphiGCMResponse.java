package com.bravovel.notifypassive.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bravovel.notifypassive.UninstallSession;
import com.bravovel.notifypassive.segmentIO.Properties;
import com.bravovel.notifypassive.segmentIO.UninstallAnalytics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles one push intent. It is always logged to analytics first, and acted on only when it
 * carries the "is_notiphi" extra.
 */
public class NotiphiGCMResponse 
{
	/**
	 * These fields are static, so each new instance replaces the context and intent that every
	 * instance reads.
	 */
	private static String TAG;
	private static Context mContext;
	private static Intent mIntent;
	
	public NotiphiGCMResponse(Context context, Intent intent, String tag) 
	{
		mContext = context;
		mIntent = intent;
		TAG= tag;
	}

	public void gcmResponse() 
	{
		try 
		{
			// Other pushes are logged with the whole extras bundle, ours with the "data" JSON
			// only. If "data" is not valid JSON, logging is skipped silently.
			if(mIntent.getStringExtra("is_notiphi")==null){

				UninstallAnalytics.with(mContext)
				.track(
						"RemoteNotification",
						new Properties()
						.putValue("message", mIntent.getExtras().toString())
						);
			}else{
				String message = new JSONObject(mIntent.getStringExtra("data")).toString();

				UninstallAnalytics.with(mContext)
				.track(
						"RemoteNotification",
						new Properties()
						.putValue("message", message)
						);
			}
		} catch (JSONException e) 
		{
		}


		if(mIntent.getStringExtra("is_notiphi")==null){

			Log.d(TAG, "onMessage: message is not for Notiphi");

		}else if (mContext == null){
			Log.d(TAG, "onMessage: Application context is null");
		}
		else
		{
			String payload = mIntent.getStringExtra("data");
			try {
				JSONObject gcmJSON = new JSONObject(payload);
				// "data" must be a JSON object with an "action" key. Unknown actions are ignored.
				String gcmAction = gcmJSON.getString("action");
				if (gcmAction.equals("message"))
				{
					String dispMessage = gcmJSON.getString("message");             
					EmptyMessageNotificationGenerator notGen = new EmptyMessageNotificationGenerator(mContext, dispMessage,null);
					notGen.displayNotification();
				}
				else if (gcmAction.equals("sync"))
				{
					UninstallSession.init(mContext,2);
				}
				else if (gcmAction.equals("delayed"))
				{                
					// A "delayed" push carries, under "promo", the response format that
					// reactForclusterEnterResponse parses.
					JSONObject responseObject = gcmJSON.getJSONObject("promo");
					NotiphiUtility.reactForclusterEnterResponse(responseObject.toString(), mContext);
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}			
		}
	}
}
