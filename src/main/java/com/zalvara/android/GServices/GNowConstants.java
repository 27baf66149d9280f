package com.zalvara.android.GServices;

/**
 * Constants used by the Google Now card services.
 */
class GNowConstants {

    /**
     * The server client ID to use to request the auth code.
     */
    static final String SERVER_CLIENT_ID = "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com";

    /**
     * The default request URL for valid credentials.
     */
    static final String CHECK_CREDENTIALS_URL = "https://" + GNowConstants.APP_ENGINE_APPLICATION_ID
            + ".appspot.com/check_credentials";

    /**
     * The default request URL for adding credentials.
     */
    static final String ADD_CREDENTIALS_URL = "https://" + GNowConstants.APP_ENGINE_APPLICATION_ID
            + ".appspot.com/add_credentials";

    /**
     * The default user ID.
     */
    static final String USER_ID = "test-user";


    /**
     * The valid credentials server response.
     */
    static final String VALID_CREDENTIALS_SERVER_RESPONSE = "valid";

    /**
     * An error occurred getting the auth code.
     */
    static final String AUTH_CODE_ERROR = "error";

    /**
     * The authorization code extra and parameter.
     */
    static final String AUTH_CODE_EXTRA = "authCode";
    static final String AUTH_CODE_PARAM = "authCode";

    /**
     * An existing access token was returned instead of an auth code. Revoke it and retry.
     */
    static final String ACCESS_TOKEN_EXTRA = "accessToken";

    /**
     * The data response text and status code extras.
     */
    static final String DATA_RESPONSE_EXTRA = "responseText";
    static final String DATA_STATUS_EXTRA = "statusCode";

    /**
     * The user parameter.
     */
    static final String USER_PARAM = "user";
    static final String REVOKE_CREDENTIALS_URL = "https://accounts.google.com/o/oauth2/revoke";

    /**
     * The broadcast action for the data response.
     */
    static final String BROADCAST_ACTION = "com.zalvara.com.google_now";

    /**
     * The method name.
     */
    static final String METHOD_EXTRA = "server_method_url";
    static final String GET_AUTH_CODE_METHOD = "GetAuthCode";

    /**
     * The params for the data query.
     */
    static final String PARAMS_EXTRA = "params";

    /**
     * The AppEngine application ID.
     */
    static final String APP_ENGINE_APPLICATION_ID = "YOUR_APP_ENGINE_APPLICATION_ID";
    static final String ERROR = "error";


    public static final int ALARM_SERVICE_REQUEST_CODE = 0;

}
