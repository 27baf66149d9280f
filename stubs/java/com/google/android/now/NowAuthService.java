/*
 * Stand-in for NowAuthService of the Google Now SDK jar (not served by any registry): getAuthCode()
 * issues a fresh one-time auth code for the given server client id, and with it the access token
 * the code grants, kept on this install. While that token stands (the sign-in service,
 * accounts.google.com, answers its tokeninfo with 200), a new request throws
 * HaveTokenAlreadyException carrying it, so the app revokes it before it gets a new code.
 */
package com.google.android.now;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

public class NowAuthService {

    private static final String PREFS = "now_auth_stand_in";
    private static final String TOKEN_INFO_URL = "https://accounts.google.com/o/oauth2/tokeninfo?access_token=";

    public static String getAuthCode(Context context, String serverClientId) throws IOException,
            TooManyRequestsException, DisabledException, UnauthorizedException, HaveTokenAlreadyException {
        if (serverClientId == null || serverClientId.length() == 0) {
            throw new UnauthorizedException("No server client id");
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(serverClientId, null);
        if (token != null && isValid(token)) {
            throw new HaveTokenAlreadyException(token);
        }
        prefs.edit().putString(serverClientId, "token-" + UUID.randomUUID().toString().replace("-", "")).commit();
        return "auth-" + UUID.randomUUID().toString().replace("-", "");
    }

    private static boolean isValid(String token) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(TOKEN_INFO_URL + URLEncoder.encode(token, "UTF-8")).openConnection();
        try {
            return http.getResponseCode() == 200;
        } finally {
            http.disconnect();
        }
    }

    public static class TooManyRequestsException extends Exception {
        public TooManyRequestsException(String message) {
            super(message);
        }
    }

    public static class DisabledException extends Exception {
        public DisabledException(String message) {
            super(message);
        }
    }

    public static class UnauthorizedException extends Exception {
        public UnauthorizedException(String message) {
            super(message);
        }
    }

    public static class HaveTokenAlreadyException extends Exception {
        private final String accessToken;

        public HaveTokenAlreadyException(String accessToken) {
            super("Already have an access token");
            this.accessToken = accessToken;
        }

        public String getAccessToken() {
            return accessToken;
        }
    }
}
