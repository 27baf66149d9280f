package com.bravovel.notifypassive.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.bravovel.notifypassive.services.GCMInformService;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static helpers. getClientsGCMSenderId and isGCMIDRegister read the static mContext, so
 * initializeContext must run before they are called.
 */
public class NotiphiUtility 
{
	public static final  String PROPERTY_REG_ID = "registration_id";

	private static final String PROPERTY_APP_VERSION = "appVersion";

	private static Bitmap imageBitmap;	
	private static final String SYNC_FILE_NAME = "sync.txt";
	public static String mClientPayload;
	public static Context mContext;
	public final static String TAG = "NotiphiUtility";

	public NotiphiUtility() {
	}

	public static void initializeContext(Context context) {
		mContext = context;
	}

	/**
	 * Wi-Fi is checked first, then mobile. Any other network type counts as not connected, and a
	 * null NetworkInfo means that type is absent.
	 */
	public static boolean isInternetAvailable(Context context)
	{
		boolean connected = false;
		ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo wifi = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if(wifi != null && wifi.isConnected()) 
		{
			connected = true;
		}
		else 
		{
			NetworkInfo mobile = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(mobile != null) 
			{
				if(mobile.isConnected()) 
				{
					connected = true;
				}
			}
		}
		return connected;
	}

	/**
	 * Does nothing without Play Services. An empty stored id (none saved, or saved under another
	 * app version) starts a fresh registration. Otherwise the id is sent to the server only while
	 * the "gcmRegistrationStatus" flag is false.
	 */
	public static void registerWithGCM(Context c)
	{
		if(isGooglePlayServicesAvailable(c))
		{
			String gcmID = getRegistrationId(c);
			if (gcmID.isEmpty())
				registerUsingNewGCMApi(c);
			else 
			{
				if (!isGCMIDRegister(c))
					registerIDToServer(c, gcmID);
				else
					Log.d(TAG, " Already registered with registration id = "+gcmID);
			}
		}
	}

	/**
	 * Returns "" rather than null, so callers can test with isEmpty.
	 */
	private static String getRegistrationId(Context context) 
	{
		final SharedPreferences prefs = getGCMPreferences(context);
		String registrationId = prefs.getString(PROPERTY_REG_ID, "");
		if (registrationId.isEmpty())
		{
			Log.i(TAG, "Registration not found.");
			return "";
		}

		//
		// Check if app was updated; if so, it must clear the registration ID
		// since the existing regID is not guaranteed to work with the new
		// app version.
		int registeredVersion = prefs.getInt(PROPERTY_APP_VERSION, Integer.MIN_VALUE);
		int currentVersion = getAppVersion(context);
		// The Integer.MIN_VALUE default makes a missing version count as changed, so an id saved
		// without a version is discarded.
		if (registeredVersion != currentVersion) 
		{
			Log.i(TAG, "App version changed.");
			return "";
		}
		return registrationId;
	}

	/**
	 * This file is named after the class ("NotiphiUtility") and is separate from "gcm_pref" and
	 * "notiphi_prefs".
	 */
	private static SharedPreferences getGCMPreferences(Context context)
	{
		return context.getSharedPreferences(NotiphiUtility.class.getSimpleName(),
				Context.MODE_PRIVATE);
	}

	/**
	 * Looking up our own package should always succeed, so a failure becomes an unchecked
	 * exception.
	 */
	private static int getAppVersion(Context context) 
	{
		try 
		{
			PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
			return packageInfo.versionCode;
		} 
		catch (PackageManager.NameNotFoundException e) 
		{
			// should never happen
			throw new RuntimeException("Could not get package name: " + e);
		}
	}

	/**
	 * gcm.register blocks on the network, so it runs on an AsyncTask. On IOException nothing is
	 * stored, and the next registerWithGCM call tries again.
	 */
	private static void registerUsingNewGCMApi(final Context context)
	{
		Log.d(TAG, " Using new GCM Implementation");
		new AsyncTask<Object, Object, Object>() 
		{
			@Override
			protected String doInBackground(Object... params)
			{
				String msg = "";
				try 
				{
					GoogleCloudMessaging gcm =  GoogleCloudMessaging.getInstance(context);
					String clientGCMID = getClientsGCMSenderId();
					String id;
					// If the host app defines a "vendor_gcm_sender_id" string, both sender ids are
					// passed as one comma-separated string, giving one id for both.
					if (clientGCMID.equals(""))
						id = gcm.register(Constants.GCM_SENDER_ID);    
					else
						id = gcm.register(clientGCMID+","+Constants.GCM_SENDER_ID);    

					Log.d(TAG, " Registration id using new GCM Api is = "+id);
					// The id goes to the server before it is saved locally. Both calls run on the
					// background thread, where the synchronous commit is acceptable.
					registerIDToServer (context, id);
					storeRegistrationId(context, id);			

				} 
				catch (IOException e)
				{
					msg = "Error : " + e.toString();
				}

				return msg;
			}
		}.execute(null, null, null);		
	}
	private static void registerIDToServer(Context mContext, String id)
	{
		Intent serviceIntent = new Intent(mContext,GCMInformService.class);
		serviceIntent.putExtra("gcm_id", id);
		mContext.startService(serviceIntent);
	}

	/**
	 * The versionCode is saved with the id so getRegistrationId can drop it after an app update.
	 */
	private static void storeRegistrationId(Context context, String regId) 
	{
		final SharedPreferences prefs = getGCMPreferences(context);
		int appVersion = getAppVersion(context);
		Log.i(TAG, "Saving regId on app version " + appVersion);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(PROPERTY_REG_ID, regId);
		editor.putInt(PROPERTY_APP_VERSION, appVersion);
		editor.commit();
	}

	public static void gcmRecieverDestroy(Context ctx)
	{
		GCMRegistrar.onDestroy(ctx);
	}

	public static String deviceVersion()
	{
		return android.os.Build.VERSION.RELEASE;
	}

	public static String deviceType()
	{
		return (android.os.Build.MANUFACTURER+","+android.os.Build.MODEL);
	}

	/**
	 * Only SUCCESS counts. A Play Services install that is outdated, disabled or missing is
	 * treated as unavailable.
	 */
	public static boolean isGooglePlayServicesAvailable(Context context) 
	{
		int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);
		if (status == ConnectionResult.SUCCESS)
			return true;
		else
			return false;
	}

	public synchronized static SharedPreferences getUserCustomizationSharedPrefrences(Context _context)
	{
		return _context.getSharedPreferences(Constants.GCM_SHARED_PREFRENCES, Context.MODE_PRIVATE);		
	}

	/*
	 * Purpose:- 
	 * 	To get the Best Recent Location
	 * Parameters:- 
	 * 	Minimum Time in Milliseconds 
	 * Return :-  
	 *  Location;
	 * */

	public static Location getLastBestLocation(long minTime, LocationManager loManager) 
	{
		Location bestResult = null;
		float bestAccuracy = Float.MAX_VALUE;
		long bestTime = Long.MIN_VALUE;

		// Iterate through all the providers on the system, keeping
		// note of the most accurate result newer than minTime.
		// If no such result is found, return the newest older Location.
		List<String> matchingProviders = loManager.getProviders(true);
		for (String provider: matchingProviders) 
		{
			Location location = loManager.getLastKnownLocation(provider);
			if (location != null)
			{
				float accuracy = location.getAccuracy();
				long time = location.getTime();

				// A fix newer than minTime wins on accuracy, where a lower number of meters is
				// better. A fix exactly at minTime matches neither branch. Returns null when no
				// enabled provider has a fix.
				if ((time > minTime && accuracy < bestAccuracy)) 
				{
					bestResult = location;
					bestAccuracy = accuracy;
					bestTime = time;
				}
				else if (time < minTime && bestAccuracy == Float.MAX_VALUE && time > bestTime)
				{
					bestResult = location;
					bestTime = time;
				}
			}
		}
		return bestResult;

	}

	/**
	 * Acts only when "result" is true. Required keys: simple_view, expanded_view, and an "offer"
	 * with title, app_class, webview, content, id, logo_url, enable_call and enable_extra_action.
	 * A missing key abandons the notification with a stack trace.
	 */
	public static synchronized void reactForclusterEnterResponse(String response,Context context)
	{
		try 
		{
			JSONObject responseJSON = new JSONObject(response);
			if( responseJSON.optBoolean("result", false))
			{
				String normalNotificationStyle = responseJSON.getString("simple_view");
				String expandedNotificationStyle = responseJSON.getString("expanded_view");
				
				JSONObject promoObject = responseJSON.getJSONObject("offer");
				// check if client specific data is included or not 
				try 
				{
					// client_payload is optional. It is kept in a static field because
					// showPromoNotification reads it from there.
					mClientPayload = promoObject.getJSONObject("client_payload").toString();
					Log.d(TAG,"Client payload is = "+mClientPayload);
				}catch (JSONException e) {
					Log.e(TAG," No value for client payload ");
					mClientPayload = null;
				}

					String notificationTitle = promoObject.getString("title");            				
					String notificationURL = promoObject.getString("app_class");
					boolean notificationWebViewOption = promoObject.getBoolean("webview");
					Log.d(TAG,"Notification Url value is equal to =" + notificationURL);					
					// An empty "app_class" falls back to the offer's "url". Only whitespace counts
					// as empty, because of the trim.
					if ((notificationURL.trim().length()<=0) || (notificationURL==null)){
						notificationURL = promoObject.getString("url");							
					}
				
				String notificationContent = "";

					// appname is optional, so a missing value must not stop the parsing
					String applicationName="";
					try 
					{
						applicationName = promoObject.getString("appname");
						if(applicationName != null)
						{
							notificationContent = applicationName +": ";
						}
					}catch (JSONException e) {}						
					
					notificationContent += promoObject.getString("content");
					int notificationPromoID = promoObject.getInt("id");
					String notificationLogoUrl = promoObject.getString("logo_url");
					String phoneNo= "";
					// phone_no is required only when enable_call is true, and extra_action_json
					// only when enable_extra_action is true.
					boolean enableCall = promoObject.getBoolean("enable_call");
					if (enableCall)
						phoneNo = promoObject.getString("phone_no");									
					boolean enableExtraAction = promoObject.getBoolean("enable_extra_action");
					JSONObject extraActionJsonData = null;
					if (enableExtraAction)
						extraActionJsonData = promoObject.getJSONObject("extra_action_json");
					
					String bannerImageUrl = null;
					// Which keys each style needs: banner_image needs banner_url, flowing_text
					// needs expanded_text, image and big_pic_style need expanded_image_url, and
					// text_with_image needs both.
					if  (normalNotificationStyle.equalsIgnoreCase("banner_image"))
					{
						bannerImageUrl = promoObject.getString("banner_url");
					}

					String expandedText = "";
					if(expandedNotificationStyle.equalsIgnoreCase("flowing_text"))
					{
						expandedText = promoObject.getString("expanded_text");
					}

					String expandedImageUrl = "";					
					if( expandedNotificationStyle.equalsIgnoreCase("image") || expandedNotificationStyle.equalsIgnoreCase("big_pic_style"))
					{
						expandedImageUrl = promoObject.getString("expanded_image_url");
					}

					if(expandedNotificationStyle.equalsIgnoreCase("text_with_image"))
					{
						expandedText = promoObject.getString("expanded_text");
						expandedImageUrl = promoObject.getString("expanded_image_url");
					}

					if (getKeyFromUrl(notificationLogoUrl)!= null){
						try
						{
							imageBitmap = null;
							Thread image=new Thread(new Runnable()		
							{					
								@Override					
								public void run() 					
								{						
									try						
									{							
										URL newurl = new URL("http://images.example/uploaded/"+notificationLogoUrl); 	
										Log.d(TAG, "Image url is = "+newurl.toString());
										HttpURLConnection imageConnection = (HttpURLConnection)newurl.openConnection();
										try
										{
											imageConnection.setDoInput(true);
											imageConnection.connect();
											InputStream ins= imageConnection.getInputStream();
											try
											{
												imageBitmap = BitmapFactory.decodeStream(ins);
											}
											finally
											{
												ins.close();
											}
										}
										finally
										{
											imageConnection.disconnect();
										}
									} 					
									catch (MalformedURLException e)						
									{					
										e.printStackTrace();						
									}					
									catch (IOException e)						
									{					
										e.printStackTrace();						
									}					
								}
							});						
							image.start(); image.join();
							showPromoNotification(expandedImageUrl,bannerImageUrl,notificationTitle,notificationURL,notificationContent,notificationWebViewOption,notificationPromoID,imageBitmap,expandedText,normalNotificationStyle,expandedNotificationStyle,context,enableCall,phoneNo,enableExtraAction,extraActionJsonData);
						}
						catch(Exception  e)
						{
							e.printStackTrace();
						}
					}
					else{
						showPromoNotification(expandedImageUrl,bannerImageUrl,notificationTitle,notificationURL,notificationContent,notificationWebViewOption,notificationPromoID,null,expandedText,normalNotificationStyle,expandedNotificationStyle,context,enableCall,phoneNo,enableExtraAction,extraActionJsonData);
					}					
			}				
		}catch (JSONException e) 
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds and posts the notification. The static mClientPayload is attached to the tap intent.
	 */
	private static void showPromoNotification(String expandedImageUrl, String bannerImageUrl, String notificationTitle, String notificationURL, String notificationContent, boolean notificationWebViewOption, int notificationPromoID,Bitmap notificationLogo,
			String expandedText, String normalNotificationStyle, String expandedNotificationStyle,Context context, boolean enableCall, String phoneNo, boolean enableExtraAction,JSONObject extraActionJsonData)
	{
		PromoNotificationGenerator notGen = new PromoNotificationGenerator(context, notificationTitle, notificationURL,notificationContent,
				notificationPromoID, notificationLogo,null,expandedText, normalNotificationStyle,expandedNotificationStyle,bannerImageUrl,mClientPayload,enableExtraAction,extraActionJsonData);
		notGen.display();		
	}

	/**
	 * Takes the file name between the last '/' and the last '.', then keeps only lowercase letters
	 * and digits. Example: "a/b/My_Logo1.png" gives "yogo1". A null URL, or one with no '.' after
	 * its last '/', throws inside and returns null.
	 */
	private static String getKeyFromUrl(String notificationLogoUrl) 
	{
		String key =null;
		try {
				Log.d(TAG, "index first = "+ notificationLogoUrl.lastIndexOf('/'));
				Log.d(TAG, "index last = "+notificationLogoUrl.lastIndexOf('.'));

				key = notificationLogoUrl.substring(notificationLogoUrl.lastIndexOf('/')+1,notificationLogoUrl.lastIndexOf('.'));
				key = key.replaceAll("[^a-z0-9]+","");
				Log.d(TAG, "Key = "+key);
				return key;
			}
		catch(Exception e){
			e.printStackTrace();
		}
		return key;
	}

	public static void updateLastKnownLocation(Location l)
	{

	}	

	/**
	 * Returns "" when the resource is missing or mContext is null, because every exception is
	 * swallowed.
	 */
	public static String getClientsGCMSenderId()
	{
		String vendor_gcm_sender_id = "";
		try  
		{ 
			vendor_gcm_sender_id = mContext.getResources().getString(mContext.getResources().getIdentifier("vendor_gcm_sender_id", "string", mContext.getPackageName())); 
		}  
		catch (Exception e)  
		{  
		}

		return vendor_gcm_sender_id;
	}

	/**
	 * Any failure returns null instead of a partial object. Examples are no active network, or a
	 * cell location that is not GSM, which makes the cast fail.
	 */
	public static JSONObject GetWifiAndNetworkInfo(Context context)
	{
		JSONObject infoDetails;
		try {
				infoDetails = new JSONObject();
	
				WifiManager wifiManager = (WifiManager) context.getSystemService(context.WIFI_SERVICE);
				WifiInfo wifiInfo = wifiManager.getConnectionInfo();
	
				infoDetails.put("wifi_bssid ", wifiInfo.getBSSID());
				infoDetails.put("wifi_macAddress ",wifiInfo.getMacAddress());
				infoDetails.put("wifi_ssid",wifiInfo.getSSID());
	
				ConnectivityManager connectManager= (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
				infoDetails.put("roaming", connectManager.getActiveNetworkInfo().isRoaming());
	
				TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService(context.TELEPHONY_SERVICE);
				GsmCellLocation location = (GsmCellLocation)telephonyManager.getCellLocation();
	
				infoDetails.put("cell_id", location.getCid());
				infoDetails.put("cell_areacode", location.getLac());
				infoDetails.put("cell_psc", location.getPsc());
			}
		catch (Exception e){
			Log.d(TAG ,"Exception = " +e);
			return null;
		}
		
		return infoDetails;
	}

	/**
	 * Returns null on any exception, such as a SecurityException when the phone-state permission
	 * is not granted.
	 */
	@SuppressLint("NewApi")
	public static JSONObject getUserPhoneDetails(Context context)
	{
		JSONObject phoneDetials;
		TelephonyManager mTelephoneManager;

		try 
		{
			mTelephoneManager = (TelephonyManager)context.getSystemService(context.TELEPHONY_SERVICE);
			phoneDetials = new JSONObject();
			phoneDetials.put("cell_IMEI", mTelephoneManager.getDeviceId());
			phoneDetials.put("net_countryiso", mTelephoneManager.getNetworkCountryIso());
			phoneDetials.put("network_operator",mTelephoneManager.getNetworkOperator());
			phoneDetials.put("network_operatorname", mTelephoneManager.getNetworkOperatorName());
			phoneDetials.put("phone_type",mTelephoneManager.getPhoneType());
			phoneDetials.put("sim_countryiso", mTelephoneManager.getSimCountryIso());
			phoneDetials.put("sim_operator", mTelephoneManager.getSimOperator());
			phoneDetials.put("sim_serailno", mTelephoneManager.getSimSerialNumber());
			phoneDetials.put("sim_state", mTelephoneManager.getSimState());		
		} 
		catch (Exception e) 
		{
			return null;
		}
		return phoneDetials;
	}

	/**
	 * getIdentifier returns 0 for a missing resource, and getString then throws NotFoundException,
	 * so the result is "".
	 */
	public static String getAppSecret(Context c)
	{
		String ret = "";
		try 
		{
			ret = c.getResources().getString(c.getResources().getIdentifier("notiphi_app_secret", "string",c.getPackageName()));
		} 
		catch (Resources.NotFoundException e) 
		{
			e.printStackTrace();
		}
		return ret;
	}
	
	public static String getAppToken(Context c)
	{
		String ret = "";
		try 
		{
			ret = c.getResources().getString(c.getResources().getIdentifier("notiphi_app_token", "string",c.getPackageName()));
		} 
		catch (Resources.NotFoundException e) 
		{
			e.printStackTrace();
		}
		return ret;
		
	}
	
	/**
	 * False when the flag was never written, so a stored id is sent to the server again.
	 */
	private static boolean isGCMIDRegister(Context c) 
	{
	  SharedPreferences preferences = mContext.getSharedPreferences(Constants.NOTIPHI_SHARED_PREFERENCES, Context.MODE_PRIVATE);
	  return preferences.getBoolean(Constants.PREFS_GCM_REGISTRATION_STATUS, false);
	}
}
