// Stand-in for the app's backend (not available): the reply status codes, the same values as
// com.zalvara.android.constants.AppConstants (the app compares model.getStatus() with them).
package backend;

public final class Codes {
    public static final String SUCCESS_CODE = "200";
    /** The general error envelope: data.error.status_val tells what went wrong. */
    public static final String ERROR = "101";
    public static final String INVALID_USERNAME_PASSWORD_CODE = "101";
    public static final String INCOMPLETE_REGISTRARTION_CODE = "103";
    public static final String STOP_OVERVIEW_CODE = "104";
    public static final String LOGOUT_STATUS_CODE = "101";
    public static final String LOGOUT_CODE = "98";
    public static final String UNSUPPORTED_APP_VERSION = "105";
    public static final String SYSTEM_ERROR = "500";

    private Codes() {
    }
}
