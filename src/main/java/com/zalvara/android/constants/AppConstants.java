package com.zalvara.android.constants;

import android.content.Context;
import android.os.Build;

import com.zalvara.android.adapter.ProfileActionBaseAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.utils.PreferenceUtil;

import java.util.HashMap;

/**
 * Values shared by the whole app: reply status codes, device details sent with every request,
 * tracking keys, the enums whose ordinals travel in bundles, and a few mutable statics that
 * screens use to hand state to each other.
 */
public class AppConstants {

    /*
     * Reply status codes, compared as strings with the "status" of a reply. "101" is the general
     * error envelope: its data.error.status_val tells what went wrong, and LOGOUT_CODE there means
     * the session has expired.
     */
    public static final String SUCCESS_CODE = "200";
    public static final String INVALID_USERNAME_PASSWORD_CODE = "101";
    public static final String LOGOUT_STATUS_CODE = "101";
    public static final String LOGOUT_CODE = "98";
    public static final String INCOMPLETE_REGISTRARTION_CODE = "103";
    public static final String STOP_OVERVIEW_CODE = "104";
    public static final String UNSUPPORTED_APP_VERSION = "105";
    public static final String SYSTEM_ERROR = "500";

    /* Codes of the chat send reply. */
    public static final String CHAT_ERROR3 = "151";
    public static final String UNAUTH_USER = "152";
    public static final String UPGRADE_CODE = "155";

    /** Sent as "stop_overview" at sign-in: the app can show the stop-overview page. */
    public static final String STOP_OVERVIEW = "Y";
    /** Sent as "source" to the chat server. */
    public static final String SOURCE = "app";

    public static final String REGISTRATION_URL = "http://www.wedsite.example/native-apps2/registration?os=native-android";
    /** The registration pages end on a URL containing this, carrying the new session as "abc". */
    public static final String NativeAppConstant = "native_app_fake_url";

    /* Device details. APP_VERSION is set by LoginActivity, DEVICE_ID by GCMAsync. */
    public static final String OS = "android";
    public static final String OS_VERSION = Build.VERSION.RELEASE;
    public static final int API_LEVEL = Build.VERSION.SDK_INT;
    public static final String MANUFACTURER = Build.MANUFACTURER;
    public static final String MODEL = Build.MODEL;
    public static String APP_VERSION = "";
    public static String DEVICE_ID = "";

    /* Tracking: request/extra keys and the values last set by the screens. */
    public static final String EVT_REF = "evt_ref";
    public static final String EVT_LOC = "evt_loc";
    public static final String EVTPTVAL = "evtptval";
    public static String EVT_REF_HOLDER = "";
    public static String EVT_LOC_HOLDER = "";
    public static String EVTPTVAL_HOLDER = "";

    /** 1 when the member sees the "Invitation to Connect" wording instead of "Interest". */
    public static int UseConnect = 0;
    /* Pronouns for the other member, set by ZalvaraUtils.setUseConnect. */
    public static String HE_SHE = "He";
    public static String HIS_HER = "his";
    public static String HIM_HER = "him";

    public static String CARD_AUTH_TOKEN;

    /* Notification counters of GcmIntentService, one per notification kind. */
    public static int EOI_ID = 0;
    public static int ACC_ID = 0;
    public static int MSG_ID = 0;
    public static int CHAT_ID = 0;
    public static int DR_ID = 0;

    /* State handed between the list screens and the profile pager. */
    public static ProfileActionBaseAdapter profileActionAdapter;
    public static ProfilePagerAdapter profilePagerAdapter;
    public static int startPageCount = 1;
    public static int totalProfileCount = 0;
    public static boolean monitor = false;
    public static boolean isListVisible = false;
    public static boolean landingVisible = false;
    public static boolean isCameFromLogin = false;
    /** Set when a deep link carries an action for the profile page; the page clears it. */
    public static boolean actionBtn = false;
    public static int staticrandom_no = 1;
    /** Daily recommendations already swiped, by member login. */
    public static HashMap<String, String> D10PAGE_SWIPE_RESULTS = new HashMap<String, String>();

    public static boolean BLOCKED_DAILY_LIMIT_REACHED = false;
    public static String BLOCKED_DAILY_LIMIT_HEADER;
    public static String BLOCKED_DAILY_LIMIT_MSG;

    /**
     * Reads the flag the sign-in stored; false when nobody is signed in.
     */
    public static boolean isPremium(Context context) {
        return "true".equalsIgnoreCase(PreferenceUtil.getInstance(context).getPreference("logger_premium"));
    }

    /**
     * Travels as its ordinal ("source", "parent_source", "landing_panel"). A missing int reads
     * as 0, SEARCH, which no caller treats specially.
     */
    public enum PANEL_ITEMS {
        SEARCH, PREFERRED, BROADER, TWO_WAY, REVERSE, NEW_MATCHES, DAILY10, NOTIFICATION, MYPROFILE,
        INBOX, INBOX_EMAIL, SENT, DELETED, ACCEPTED, FILTERED, SURPRISE_ME, CHAT, MAYBE, VIEWED_PROFILES,
        RECENT_VISITOR, IGNORED_MEMBERS, BLOCKED_MEMBERS, SEARCH_BY_ID, CARD_VIEW, MATCH_MAILER, PAYMENT,
        PHOTO_UPLOAD,
        // Matches panels of the newer tabs (ui.main.PanelItemsSwitchMap); last, so the ordinals above stay.
        MY_MATCHES, NEAR_ME, DISCOVER, SHORTLIST, RECENTLY_VIEWED
    }

    /**
     * Travels as its ordinal; a missing "source" reads as MAIN.
     */
    public enum PARENT_SOURCE {
        MAIN, PROFILE_DATA, CHAT, DAILY10
    }

    /**
     * Names are the cluster keys of the search reply. The ordinal is the id of a refine row, and
     * RelativeLayout takes id 0 as "no anchor", so the first constant is a placeholder.
     */
    public enum CLUSTER_ITEMS {
        zeroindex, annualincome, countryofresidence, stateofresidence, nearest_city, occupation_area,
        education, religion, castes, mother_tongue, marital_status, smoke, drink, diet, dummyitem
    }

    /**
     * Titles of CLUSTER_ITEMS at the same positions ("_" is shown as a space).
     */
    public enum CLUSTER_ITEMS_LABEL {
        Select, Annual_Income, Country_of_Residence, State_of_Residence, City, Occupation,
        Education, Religion, Caste, Mother_Tongue, Marital_Status, Smoke, Drink, Diet, Other
    }

    /**
     * The order of the refine rows.
     */
    public enum CLUSTER_ORDER_ITEMS {
        countryofresidence, stateofresidence, nearest_city, religion, castes, mother_tongue,
        marital_status, education, occupation_area, annualincome, diet, smoke, drink
    }

    /**
     * Travels as its ordinal in the "coach_mark" extra of ZalvaraCoachMark.
     */
    public enum COACH_MARK {
        SWIPE_NEXT, FIRST_TIME_MATCH_VISIT, REFINE, TAP_FULL_SCREEN, SWIPE_MULTIPLE_PHOTO,
        SWIPE_IGNORE_ACCEPT_NEW_USER, SWIPE_IGNORE_ACCEPT_EXISTING_USER, SHORTLIST_NEW_USER,
        SHORTLIST_EXISTING_USER
    }

    public enum PROMO_LAYER {
        STOP_PAGE, BANNER
    }

    /**
     * Names are the keys of the login reply's banner images and of the stored banners.
     */
    public enum UPGRADE_LISTING {
        banner_accepted, banner_inbox_multiple, banner_inbox_single, banner_search_results
    }

    /**
     * What a button of ZalvaraUtils.showTitleAndMessageDialog does.
     */
    public enum ALERT_ACTIONS {
        OK, CALL, SEND_REQUEST, RENEW_MEMBERSHIP
    }
}
