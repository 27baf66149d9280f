/*
 * Records where the app was installed from and reports it. When the install-referrer broadcast
 * arrives with extras, the "referrer" extra is split into URL-decoded key/value pairs, saved as a
 * JSON string in the shared preferences under the referrer key, and sent as a "download_source"
 * analytics event. UninstallSession later reads that stored string to decide whether to upload it.
 */
package com.bravovel.notifypassive.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.bravovel.notifypassive.segmentIO.Properties;
import com.bravovel.notifypassive.segmentIO.UninstallAnalytics;
import com.bravovel.notifypassive.utils.Constants;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONObject;

public class InstallReferrerReceiver extends BroadcastReceiver {
    Context mContext = null;
    private static final String TAG="InstallReferrerReceiver";
	Properties properties;
    	

    
	@Override
	public void onReceive(Context context, Intent intent) {
		mContext=context ;
		properties= new Properties() ;
	    Bundle b= intent.getExtras();
                    
	try {
		
                      if(b!=null)
                      {
                               //***If Referer details are available in the intent, will decode them and send
                    	    if(intent.hasExtra("referrer"))
                            {
                             	String rawReferrer = intent.getStringExtra("referrer" );
                                String[] pairs ;
                                pairs = rawReferrer.split("&");                              
                                for (String pair : pairs) {
					// For example, "utm_source=x&utm_medium=y" gives two pairs. A pair without "="
					// makes param[1] throw ArrayIndexOutOfBoundsException, and bad
					// percent-encoding throws IllegalArgumentException. Either one is caught
					// below, which stops the loop, so nothing is saved or tracked.
					String[] param = pair.split("=");
					properties.put(URLDecoder.decode(param[0], "UTF-8"), URLDecoder.decode(param[1], "UTF-8"));
				}
				// commit() writes the value synchronously before the event is sent.
				context.getSharedPreferences(Constants.NOTIPHI_SHARED_PREFERENCES, Context.MODE_PRIVATE).edit().putString(Constants.INSTALL_REFERRER_KEY, new JSONObject(properties).toString()).commit();
                														
				
                            }
                    // This runs whenever extras exist, so it sends empty properties if there is no
                    // "referrer" extra.
                    UninstallAnalytics.with(context).track("download_source", properties);
                  }
                } catch (UnsupportedEncodingException e) {
                } catch (ArrayIndexOutOfBoundsException e) {
                } catch (IllegalArgumentException e) {
		}
                  			    
                    
            }
    
       
 
}
