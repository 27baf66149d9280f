/*
 * Holds the settings shared across the library: feature switches, shared-preference file names and
 * keys, the server base address, and the relative endpoint paths that callers join onto it, as in
 * SERVER_ADDRESS + HEART_BEAT. Because these are static final primitives and strings, they are
 * compiled into the classes that use them, so a change takes effect only when those classes are
 * rebuilt.
 */
package com.bravovel.notifypassive.utils;

public class Constants {
	
	public static final float NOTIPHI_SDK_VERSION = 10.9f;
	public static final boolean ENABLE_FETCHING_WIFI_DETAILS = true;

    public static final boolean ENABLE_FETCHING_RUNNING_APPS_DETAILS = true;
    public static final boolean ENABLE_NOTIFICATION_FEATURE = true;
    public static final boolean ENABLE_GCM_FEATURE = true;
    
    public static final boolean DEBUG = false;
    public static final String LOG_FILE_NAME = "log.txt";

	public static final String GCM_SHARED_PREFRENCES = "gcm_pref";
	public static final long CLUSTER_SYNC_MIN_TIME = 15*60*1000; 	 //15 minutes
	/**
	 * Same minutes-times-1000 form as the value above: 2*60*1000 is 120000.
	 */
	public static final long LOCATION_FIX_MIN_TIME_INTERVAL = 2*60*1000;
	public static final String SERVER_ADDRESS = "http://api.sdk-host.example";
	public static final String IMAGE_SERVER_ADDRESS = "http://api.sdk-host.example/uploaded/";
	
	public static final String NOTIPHI_SHARED_PREFERENCES				= "notiphi_prefs";

	/**
	 * Endpoint paths are part of the string HashUtilNew signs, so the exact characters, including
	 * any trailing slash, must match what the server expects.
	 */
	public static final String GCM_INFORM_URL = "/api/v1/clients/sync-token";
	public static final String NOTIFICATION_CLICKED_URL = "/apiv1.9/notification-clicked/";
	public static final String NOTIPHI_USER_REGISTRATION_URL 			= "/api/v1/appusers";
	public static final String WIFI_AND_NETWORK_INFO = "/apiv1.9/wifi";
	public static final String HEART_BEAT = "/api/v1/clients/heartbeat";
	public static final String EXTRA_DETAIL_URL = "/apiv1.9/extradetail";

	public static final String DOWNLOAD_SOURCE = "/api/v1/clients/sync-download-source";

	public static final String INSTALL_REFERRER_KEY = "install_referrer";
	public static final String INSTALL_REFERRER_UPLOAD_STATUS = "install_referrer_status";

	/**
	 * A full URL with scheme and host, unlike the relative paths around it.
	 */
	public static final String BULK_SYNC_DATA_SERVER_ADDRESS = "http://api.sdk-host.example/apiv1.9/log-offline-syncs/";

	public static final String GCM_SENDER_ID							= "YOUR_GCM_SENDER_ID";
	public static final String VERSION_NAME							= "SampleSdk";

	//Cluster Sync Server address 
	public static final String CLUSTER_ENTERED_URL = "/apiv1.9/cluster-entered/";
	public static final String CLUSTER_EXITED_URL = "/apiv1.9/cluster-exited/";
	public static final String CLUSTER_SYNC_URL = "/apiv1.9/sync-cluster/";
	/**
	 * Declared int while the other intervals are long; 5*60*1000 is 300000.
	 */
	public static final int ACTIVITY_TIME_INTERVAL = 5*60*1000;
	public static final String USER_ACTIVITY_SHARED_PREFRENCES = "activity_pref";
	public static final String USER_FLAG = "user_flag";
	public static final String FLAGS_SHARED_PREFRENCES = "flags";
	public static final String PREFS_GCM_REGISTRATION_STATUS		= "gcmRegistrationStatus";
	public static final String PREFS_FIRST_RUN_DONE					= "first_run_done";
}
