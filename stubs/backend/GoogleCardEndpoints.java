// Stand-in for the app's backend (not available): the Google Now card auth code
// (GNowZalvaraServerAPI on www.matchsite.example: check-auth-code, set-auth-code), and a plain
// stand-in for Google's OAuth revoke URL (accounts.google.com) that GoogleNowRevokeHit calls, with the
// tokeninfo the NowAuthService stand-in asks (a token stands until it is revoked).
// Codes, reported errors and revoked tokens are kept in ExtraState.
package backend;

public class GoogleCardEndpoints {
    static final String MATCHSITE = "www.matchsite.example";
    static final String GOOGLE_ACCOUNTS = "accounts.google.com";

    static void register() {
        Backend.route(MATCHSITE, Backend.API + "/google-card/check-auth-code", new Handler() {
            public String handle(Request r) {
                return checkAuthCode(r);
            }
        });
        Backend.route(MATCHSITE, Backend.API + "/google-card/set-auth-code", new Handler() {
            public String handle(Request r) {
                return setAuthCode(r);
            }
        });
        Backend.route(GOOGLE_ACCOUNTS, "/o/oauth2/revoke", new Handler() {
            public String handle(Request r) {
                ExtraState.current().revokedTokens.add(r.param("token"));
                return "{}";
            }
        });
        Backend.route(GOOGLE_ACCOUNTS, "/o/oauth2/tokeninfo", new Handler() {
            public String handle(Request r) {
                if (ExtraState.current().revokedTokens.contains(r.param("access_token"))) {
                    r.setStatus(400);
                    return "{\"error\":\"invalid_token\"}";
                }
                return "{\"access_token\":\"" + r.param("access_token") + "\"}";
            }
        });
    }

    /** 200 while an auth code is stored for the member; otherwise 101 no_results (the app then asks Google for one). */
    static String checkAuthCode(Request r) {
        Member m = r.member();
        if (m == null) {
            return Json.loggedOut(r);
        }
        if (ExtraState.current().authCodes.get(m.memberlogin) == null) {
            return Json.error(r, Codes.ERROR, "no_results", "No auth code stored for this member.");
        }
        return Json.ok(r, Json.obj("status_val", "valid"));
    }

    static String setAuthCode(Request r) {
        Member m = r.member();
        if (m == null) {
            return Json.loggedOut(r);
        }
        String code = RegistrationEndpoints.trim(r.param("auth_code"));
        if (code.isEmpty()) {
            ExtraState.current().authCodeErrors.put(m.memberlogin, r.param("error"));
            return Json.error(r, Codes.ERROR, "no_auth_code", "No auth code was sent.");
        }
        ExtraState.current().authCodes.put(m.memberlogin, code);
        ExtraState.current().authCodeErrors.remove(m.memberlogin);
        return Json.ok(r, Json.obj("status_val", "Auth code saved."));
    }
}
