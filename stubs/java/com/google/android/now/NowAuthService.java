/*
 * Stand-in for NowAuthService of the Google Now SDK jar (not served by any registry): getAuthCode()
 * issues a fresh one-time auth code for the given server client id.
 */
package com.google.android.now;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class NowAuthService {

    public static String getAuthCode(Context context, String serverClientId) throws IOException,
            TooManyRequestsException, DisabledException, UnauthorizedException, HaveTokenAlreadyException {
        if (serverClientId == null || serverClientId.length() == 0) {
            throw new UnauthorizedException("No server client id");
        }
        return "auth-" + UUID.randomUUID().toString().replace("-", "");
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
