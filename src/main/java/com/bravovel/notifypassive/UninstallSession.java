package com.bravovel.notifypassive;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.bravovel.notifypassive.segmentIO.Properties;
import com.bravovel.notifypassive.segmentIO.UninstallAnalytics;
import com.bravovel.notifypassive.utils.Constants;
import com.bravovel.notifypassive.utils.InstallReferrerSource;
import com.bravovel.notifypassive.utils.LastKnownLocation;
import com.bravovel.notifypassive.utils.NotiphiUtility;
import com.bravovel.notifypassive.utils.UserRegistration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Session entry point: registers the user, GCM and location, and tracks focus changes.
 */
public class UninstallSession {

	private static final String TAG="NotiphiSession";
    public static UninstallSession mSessionInstance = null;
    
    private static Context mContext = null ;
    
    private static SharedPreferences prefs=null;
    
    private UninstallSession(Context context) {
    	 // SDK Private Constructor as it is singleton Class
    	mContext = context ;
    }

    /***
     * Singleton Instance Initialization, will synchronies its call
     * @param context
     * @param fromWhere caller identification; 3 skips GCM registration
     */
    public static synchronized void init(Context context,int fromWhere) {

        NotiphiUtility.initializeContext(context);
        // mContext is static and set only here on the first call, so later calls with another
        // Context keep the first one.
        if (mSessionInstance == null) {
        	mSessionInstance = new UninstallSession(context);
        }
        
        prefs =mContext.getSharedPreferences(Constants.NOTIPHI_SHARED_PREFERENCES, Context.MODE_PRIVATE); 
        boolean first_run = prefs.getBoolean(Constants.PREFS_FIRST_RUN_DONE, false);
        
         // This method only reads first_run_done, so registration runs on every init while the
         // flag stays false.
         if (!first_run) {   
    	    Log.d(TAG, "Registering user for first time with server ");	
            UserRegistration object = new UserRegistration(mContext);  
            object.execute(new String[] {""});
          	
        }  
        
        // NetworkStateChangeReceiver passes 3, so inits triggered by connectivity changes skip GCM
        // registration.
        if(fromWhere!=3){
        	   Log.d(TAG, " Registering with GCM ");	
        	   NotiphiUtility.registerWithGCM(context);
        }
        
       
        //**We request last Known location of the user
        
    	NotiphiUtility.getUserCustomizationSharedPrefrences(mContext)
					        					.getBoolean(Constants.USER_FLAG, true); 
        		        		
		new LastKnownLocation(context,fromWhere);       
		uploadRefferData();
    } 
    

    public static void appFocusChange() {
 		// Locale.US keeps ASCII digits; the pattern has no zone, so the stamp is device local time
 		// without an offset.
 		SimpleDateFormat dt = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);		
 		String time_stamp = dt.format(new Date());
		// Needs init to have run first, since mContext is null until then.
		UninstallAnalytics.with(mContext).track("losefocus", new Properties().putTimeStamp(time_stamp));
        
	}
    
    /**
     * Needs init to have set prefs. Uploads only when online, the status flag is still false and the
     * stored referrer is non-empty.
     */
    private static void uploadRefferData(){
    	boolean referrerUploaded = prefs.getBoolean(Constants.INSTALL_REFERRER_UPLOAD_STATUS, false);
        String referrerData = prefs.getString(Constants.INSTALL_REFERRER_KEY, "");	
        
        if(NotiphiUtility.isInternetAvailable(mContext))
        {
           if(!referrerUploaded &&  referrerData.length()>0) {
               new InstallReferrerSource(mContext).execute(new String[] {""});
           } 
        } 
             
    	
    }
    
    
}
