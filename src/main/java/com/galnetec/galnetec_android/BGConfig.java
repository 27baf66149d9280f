/*
 * Shared constants for the library: server endpoints, shared-preference keys, upload batch sizes
 * and identifiers.
 */
package com.galnetec.galnetec_android;

public class BGConfig {
    /**
     * Base address for the endpoints below, each of which appends a path. Changing it moves all
     * four; for example, the events endpoint is this value plus /events.
     */
    public static final String ECHO = "http://android.events-backend.example";

    public static final String AP_EVENTS_ENDPOINT = ECHO + "/events";

    public static final String AP_USERS_ENDPOINT = ECHO + "/users";

    public static final String AP_CRASHES_ENDPOINT = ECHO + "/crashes";

    public static final String AP_SS_ENDPOINT = ECHO + "/images";

    /**
     * Used as a key inside the library's shared preferences, not as a file name. It holds a JSON
     * array of crash records, which the dispatcher uploads and then resets to an empty string.
     */
    public static final String CRASH_SHARED_PREFS = "crashes";

    /**
     * Key for crashes recorded while no user id was known. The dispatcher reads only the key
     * above.
     */
    public static final String BG_CRASHES_UNIDENTIFIED_SP = "unidentified-crashes";

    /**
     * Read during event serialisation; when it is absent, the event's own timestamp becomes the
     * session start time.
     */
    public static final String SESSION_START_TIME = "sst";

    public static final String LIB_VERSION = "1.0";

    public static final int AP_MEMORY_MEASURE_INTERVAL = 5000;

    public static final String SHARED_PREFS_NAME = "com.applunge.sprefs";

    public static final String ANDROID_ID = "android_id";

    public static final String SESSION_ID = "session_id";

    public static final String ADVERTISEMENT_ID = "advertisement_id";

    public static final String IS_LIMIT_AD_TRACKING_ENABLE = "is_limit_ad_tracking_enabled";

    public static final String APPS_FLYER_ID = "appsFlyerId";

    public static final String REFERRER = "referrer";

    public static final String BG_APP_VER_SP = "appversion";

    public static final String BG_BACKGROUND_ENTER_TIME = "bg_background_enter_time";

    public static final int BG_BACKGROUND_ENTER_TIME_LIMIT = 1800;

    public static final String MAC_ADDRESS = "mac_address";

    public static final String DEVICE_ID = "device_id";

    public static final String GCM_REG_ID="BG_GCM_REG_ID";

    public static final String GCM_REG_ID_KEY_TO_SEND="gcm_registration_id";

    public static final String APIKEY = "apikey";

    public static final String BG_USER_EMAIL = "bg_user_email";
    public static final String BG_USER_PHONE = "bg_user_phone";
    public static final String BG_USER_UUID = "bg_user_uuid";
    public static final String BG_PUSH_NOTIFICATION_ID = "bg_push_notification_id";

    public static final String APP_VERSION= "BG_APP_VERSION";

    public static final String PIPELINE_THREAD_NAME = "com.redbg.applunge.pipelinethread";

    /**
     * Unlike most constants here, these three are not final, so they can be changed at runtime.
     */
    public static long EVENT_FLUSH_INTERVAL = 10;

    /**
     * Batch size the dispatcher passes to the event DAO while Wi-Fi is connected. The mobile value
     * below is used otherwise.
     */
    public static int EVENT_FLUSH_SIZE_ON_WIFI = 40;

    public static int EVENT_FLUSH_SIZE_ON_MOBILE = 20;

    public static final String REFERRAL_EXISTING_USER = "utm_source%3Dretention%26utm_medium%3Dretention%26utm_term%3Danalytics%26utm_content%3Dcontent%26utm_campaign%3Dexisting_user";

    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    public static final int ID_GENERATOR = 1000;

    public static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
}
