/*
 * Holds the string and int constants that the rest of the app shares: keys for intent extras and
 * broadcasts, activity request codes, profile and contact status tags, and event reference tags
 * for each list or page. Nested interfaces group related values, and any field declared in an
 * interface is implicitly public, static and final. No methods or mutable state exist here, so
 * nothing depends on call order.
 */
package com.zalvara.android.constants;

/**
 * Every field is a compile-time constant, so Java copies its value into each class that uses it;
 * after changing a value, all users must be recompiled so they don't keep the old string.
 */
public class ProfileConstant {

    public static final String PWD = "password";
    public static final String PHOTOREQ = "photo_request";
    public static final String COMINGSOON = "COMING_SOON";
    public static final String PHOTOREQSENT = "photo_request_sent";
    public static final String PWD_REQ_SENT = "password_request_sent";
    public static final String MEMPHOTONOTSCREENED = "member_photo_not_screened";
    public static final String SHOWPHOTO = "show_photo";
    public static final String WHENICONTACT = "when_i_contact";
    public static final String UPGRADECARDPHOTO = "upgrade_card_photo";
    public static final String ADDPHOTO = "add_photo";
    public static final String ASTRO_FRAGMENT = "astro_fragment";
    public static final String CURRENT_FRAGMENT = "current_fragment";
    public static final String ENTER_PWD = "enter_password";

    /**
     * Statuses are compared as exact strings, so case and spacing matter: REPORTED_FOR_MISUSE
     * holds spaces and capitals, UPGRADE_CARD is upper case, and PROFILE_HIDDEN is the single
     * letter "Y" rather than a descriptive tag.
     */
    public interface ProfileStatus {

        String PROFILE_CONTACTED = "profile_contacted";
        String REPORTED_FOR_MISUSE = "Reported for Misuse";
        String MEMBER_BLOCKED = "member_blocked";
        String MEMBER_CONTACTED = "member_contacted";
        String PROFILE_FILTERED = "profile_filtered";
        String FILTERED = "filtered";
        String UPGRADE_CARD = "UPGRADE_CARD";
        String PROFILE_BLOCKED = "profile_blocked";
        String MEMBER_FILTERED = "member_filtered";
        String FILTERED_MEMBER_CONTACTED = "filtered_member_contacted";
        String MEMBER_FILTERED_CONTACTED = "member_filtered_contacted";
        String MEMBER_DECLINED = "member_declined";
        String MEMBER_ACCEPTED = "member_accepted";
        String MEMBER_CANCELLED = "member_cancelled";
        String PROFILE_DECLINED = "profile_declined";
        String PROFILE_ACCEPTED = "profile_accepted";
        String PROFILE_CANCELLED = "profile_cancelled";
        String MEMBER_REM_SENT = "member_reminder_sent";
        String MEMBER_HIDDEN = "member_hidden";
        String PROFILE_HIDDEN = "Y";
        String PROFILE_FILTERED_CONTACTED = "profile_filtered_contacted";
        String NOT_CONTACTED = "not_contacted";
        String WHEN_I_CONTACT_MEMBER_CONTACTED = "when_i_contact_member_contacted";
        String MEMBER_CONTCT_TODAY = "member_contacted_today";
        String SAME_GENDER = "same_gender";

    }


    /**
     * These int constants are compile-time values, so they can serve as switch case labels; only
     * their equality matters, not their order.
     */
    public interface NumberVerificationCaseCode {
        int USER_CLICKED_ON_VERIFY_PAGE = 1002;
        int FIRST_TIME_REG_USER = 1001;
        int VERIFY_NUMBER_AS_STOP_PAGE = 1003;
        int  USER_CLICKED_ON_NUBERSETTING=1004;
        // User clicked on deep linking to verify their mobile number
        int  FROM_DEEPlINK=1004;
    }

    /**
     * Codes passed with an activity launch come back unchanged in the result callback; Android
     * requires codes started from a fragment to fit in 16 bits, and every value here, from 111 to
     * 204, is well inside that range.
     */
    public interface OnResultActivityCode {
        //This is request code wenn user clicks on add photo button
        int PHOTO_UPLOAD = 200;
        //This is request code when user tries to verify their number
        int NUMBER_VERIFICATION = 201;

        int DEEPLINKING = 204;
        int REPORT_MISUSE = 111;
        int HOROSCOPE = 121;
        int SEARCH_REFINE_REQUEST_CODE = 122;
        int SEARCH_REFINE_RESULT = 123;
    }

    /**
     * The explicit public static final modifiers are redundant inside an interface and change
     * nothing.
     */
    public interface Daily10 {
        public static final String AUTOHIT = "daily10_auto";
    }

    /**
     * Key spellings mix camelCase ("canCancel") and snake_case ("can_send_reminder"), so readers
     * and writers must use these constants rather than retyping the strings.
     */
    public interface ProfileStatusDataKey {
        String PROFILE_CONTACT_STATUS = "profile_contactStatus";
        String PROFILE_ID = "profileid";
        String CAN_SEND_REMINDER = "can_send_reminder";
        String CAN_CANCEL = "canCancel";
        String SHOW_MSG = "showMsg";
        String MAYBE_ACTION = "maybeAction";
        String NO_ACTION = "noAction";
        String POSITION = "position";
        String ACTION = "ProfileAction";
        String CALL_SMS = "call_sms";
    }

    public interface IntentActions {
        String LIST_REMOVE_ITEM = "list_remove_item";
        String UPDATE_CARD_LAYOUT = "update_layout";
    }

    /**
     * Indices are zero-based, so TAB1 is value 0, the first page of a pager.
     */
    public interface TabHandler {
        int TAB1 = 0;
        int TAB2 = 1;
        int TAB3 = 2;
    }

    /**
     * One statement declares all three constants, each of type String.
     */
    public interface IntentFilters {
        String KEY_REGISTRATION = "key_registration", ACTION_BAR = "action_bar", PAGER_HANDLER = "pager_handler";
    }

    /**
     * POSITION repeats the value "position" found in ProfileStatusDataKey and IntentKey, so those
     * keys are interchangeable; PROFILE_ID here is "profile_id", which differs from
     * ProfileStatusDataKey.PROFILE_ID ("profileid").
     */
    public interface IntentFiltersKey {
        String ACTION_BAR_TITLE = "atitle", ACTION_BAR_SUBTILE = "astitle", SHOW_PAGER = "show_pager", ANIM_DIRECTION = "anim_direction", SHOW_NO_DATA_VIEW = "show_no_data_view", POSITION = "position", PROFILE_ID = "profile_id", SHOW_MATCH_LIST = "is_new_match_list";
    }

    /**
     * Two keys name a profile with different strings: PROFILE_ID is "profile_id" while
     * PAYMENT_PROFILEID is "profileid", the same string as ProfileStatusDataKey.PROFILE_ID; a
     * value put under one is not found under the other.
     */
    public interface IntentKey {

        /**
         * Extras are looked up by the exact key string, so the sender and receiver must both use
         * the same constant, NUMBER_VERIFICATION_REG_TYPE included, exactly as spelled.
         */
        public static final String TAB_PANEL = "tab",
                SOURCE = "source",
                URL = "url",
                ACTION_URL = "action_url",
                PROFILE_ID = "profile_id",
                POSITION = "position",
                PAYMENT_PROFILEID = "profileid",
                RESULT_HEADER = "result_header",
                RESULT_HEADER_MSG = "header_msg",
                FILTER_TYPE = "filter_type",
                PARENT_SOURCE = "parent_source",
                LANDING_PANEL = "landing_panel",
                ACTION_HANDLER = "actionHandler", IS_SOURCE_NOTIFICATION = "is_source_notification",
                DATA = "data",
                HAS_MORE = "has_more",
                DATA_TYPE = "data_type",
                EXTRA_DATA = "extra_data",
                IS_FILTERED = "is_filtered",
                IS_FIRST_TIME_REG = "is_first_time_reg",
                //Send this flag when user tries to verify his mobile number
                NUMBER_VERIFICATION_REG_TYPE = "numnber_verification_reg_type";
    }

    /**
     * Most tags join a section and a list with a hyphen, as in "inbox-sent_emails" or
     * "matches-reverse"; SearchBasic uses "searchresults" while SearchAdvanced and SearchbyID use
     * "search_results", so they share no common prefix.
     */
    public interface EvtRef {
        String SearchBasic = "searchresults-basic";
        String SearchAdvanced = "search_results-advanced";
        String SearchbyID = "search_results-profile_id";
        String RecentVisitors = "list-recent_visitors";
        String ProfilesIViewed = "list-viewed_profiles";
        String Ignoredmember = "list-ignored_members";
        String Blockedmember = "list-blocked_members";
        String MyMaybe = "list-shortlisted_members";
        String AcceptedMembers = "inbox-accepted_members";
        String SurpriseMe = "surprise_me";
        String InboxInvitations = "inbox-interests";
        String Sent_Interests = "inbox-sent_interests";
        String Accepted_Requests = "inbox-accepted_requests";
        String Sent_Requests = "inbox-sent_requests";
        String Inbox_Requests = "inbox-requests";
        String InboxEmails = "inbox-emails";
        String Sent_Emails = "inbox-sent_emails";
        String Notifications = "inbox-notifications";
        String ProfilePage = "profile";

        String NewMatches = "matches-recently_joined";
        String NewMatchesList = "recently-joined-unviewed";
        String BroaderMatches = "matches-broader_unviewed";
        String PreferredMatches = "matches-preferred_unviewed";
        String ReverseMatches = "matches-reverse";
        String TwoWayMatches = "matches-2way";

        String FilteredOut = "inbox-filteredout";
        String Chat = "chat";

        String DeletedRequests = "inbox-deleted_requests";
        String DeletedInvitations = "inbox-deleted_interests";
        String DeletedEmails = "inbox-deleted_emails";

        String Daily10 = "daily5";
    }

}
