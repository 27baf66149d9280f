// Stand-in for the app's backend (not available): sign-in, last-login refresh, forgotten password
// and password reset (LoginAPI, UpdatememberLastLoginAPI, ForgotPwApi).
package backend;

import java.util.Map;

public class AuthEndpoints {

    static void register() {
        for (final String name : new String[]{"banner_accepted", "banner_inbox_multiple", "banner_inbox_single", "banner_search_results", "layer_banner"}) {
            Backend.route(AccountEndpoints.IMG_HOST, "/banners/" + name + ".png", new Handler() {
                public String handle(Request r) {
                    return Images.placeholder(r, name);
                }
            });
        }
        Backend.route(Backend.APP_HOST, Backend.API + "/user/login", new Handler() {
            public String handle(Request r) {
                return login(r);
            }
        });
        Backend.route(Backend.APP_HOST, Backend.API + "/user/update-member-lastlogindate", new Handler() {
            public String handle(Request r) {
                return lastLogin(r);
            }
        });
        Backend.route(Backend.WEDSITE, Backend.API + "/user/forgot-login-password", new Handler() {
            public String handle(Request r) {
                return forgotPassword(r);
            }
        });
        Backend.route(Backend.WEDSITE, Backend.API + "/user/password-reset", new Handler() {
            public String handle(Request r) {
                return passwordReset(r);
            }
        });
    }

    static String login(Request r) {
        Store store = Backend.store();
        Member m = store.memberByEmail(r.param("email"));
        if (m == null || !m.password.equals(r.param("password"))) {
            return Json.str(Json.obj("status", Codes.INVALID_USERNAME_PASSWORD_CODE, "expdt", "",
                    "message", "The email ID or Password you entered is incorrect. Please try again.",
                    "data", Json.obj("error", Json.obj("status_val", "invalid_login",
                            "message", "The email ID or Password you entered is incorrect. Please try again."))));
        }
        if ("ghold".equals(m.status)) {
            return Json.str(Json.obj("status", Codes.INCOMPLETE_REGISTRARTION_CODE, "expdt", "",
                    "message", "Your profile is currently on hold.",
                    "data", Json.obj("error", Json.obj("status_val", "ghold",
                            "message", "Your profile is currently on hold."))));
        }
        if ("incomplete".equals(m.status)) {
            String key = store.token();
            store.completeIds.put(key, m.memberlogin);
            String url = "http://" + Backend.WEDSITE + RegistrationEndpoints.COMPLETE_PATH + "?key=" + key;
            return Json.str(Json.obj("status", Codes.INCOMPLETE_REGISTRARTION_CODE, "expdt", "",
                    "message", "Please complete your registration.",
                    "data", Json.obj("error", Json.obj("status_val", "incomplete",
                            "message", "Your registration is not complete: " + missingDetails(m) + "."),
                            "redirect", Json.obj("redirect_url", url))));
        }
        Store.Session s = store.newSession(m);
        m.lastlogin = Store.now();
        return Json.str(Json.obj("status", Codes.SUCCESS_CODE, "expdt", s.expdt,
                "message", "Login successful", "data", loginData(m, s),
                "promotional_stop_page", m.promotional_stop_page, "layer_banner", m.layer_banner,
                "banner_images", bannerImages()));
    }

    /** What is missing from an incomplete registration. */
    static String missingDetails(Member m) {
        StringBuilder sb = new StringBuilder();
        if (m.education == null) sb.append("education, ");
        if (m.occupation == null) sb.append("occupation, ");
        if (m.aboutyourself == null) sb.append("about yourself, ");
        return sb.length() == 0 ? "profile details" : sb.substring(0, sb.length() - 2);
    }

    /** The upgrade banners of the lists (LoginModel.banner_images, one UpgradeBannerData per UPGRADE_LISTING name). */
    static Map<String, Object> bannerImages() {
        Map<String, Object> banners = new java.util.LinkedHashMap<String, Object>();
        for (String name : new String[]{"banner_accepted", "banner_inbox_multiple", "banner_inbox_single", "banner_search_results"}) {
            banners.put(name, Json.obj("title", "Upgrade to Premium", "subtitle", "Contact the members you like directly",
                    "details", "", "img", "http://" + AccountEndpoints.IMG_HOST + "/banners/" + name + ".png"));
        }
        return banners;
    }

    /** The LoginData object of LoginModel for a member with a session. */
    static Map<String, Object> loginData(Member m, Store.Session s) {
        return Json.obj(
                "abc", s.abc,
                "memberlogin", m.memberlogin,
                "username", m.profileid,
                "email", m.email,
                "display_name", m.display_name,
                "gender", m.genderWord(),
                "age", String.valueOf(m.age),
                "premium", m.premium ? "true" : "false",
                "memberstatus", m.status,
                "photograph_status", m.photo ? "Y" : "N",
                "sid", "chat-" + s.abc,
                "use_connect", m.use_connect,
                "both_party_pay", m.both_party_pay,
                "mobile", AccountEndpoints.phone(m).full(),
                "telephone", "",
                "mobile_verified", AccountEndpoints.mobileVerified(m),
                "mobile_verification_stoppage", m.mobile_verification_required && !AccountEndpoints.phone(m).verified ? "Y" : "N",
                "is_member_nri", "IN".equals(m.country) ? "N" : "Y",
                "member_religion", m.religion,
                "content_settings", AccountEndpoints.contentSettings(m),
                "support_telephone", "1-800-555-0100",
                "payment_telephone", "1-800-555-0101",
                "free_chat_female", "N",
                "free_chat_female_stop_page", "N",
                "upgrade_message", "UPGRADE TO PREMIUM",
                "update_available", "N",
                "has_notification", Backend.store().interestsTo(m, "pending").isEmpty() ? "N" : "Y",
                "has_chat_notification", Backend.store().unreadChats(m) > 0 ? "Y" : "N",
                "expdt", s.expdt);
    }

    static String lastLogin(Request r) {
        Store.Session s = Backend.store().session(r.param("abc"));
        Member m = r.member();
        if (m == null) {
            return Json.loggedOut(r);
        }
        m.lastlogin = Store.now();
        return Json.str(Json.obj("status", Codes.SUCCESS_CODE, "expdt", s.expdt, "data", loginData(m, s),
                "promotional_stop_page", m.promotional_stop_page, "layer_banner", m.layer_banner,
                "banner_images", bannerImages()));
    }

    static String forgotPassword(Request r) {
        Store store = Backend.store();
        String email = r.param("email");
        Member m = store.memberByEmail(email);
        if (m == null) {
            return Json.str(Json.obj("status", Codes.ERROR, "expdt", "",
                    "data", Json.obj("error", Json.obj("status_val", "invalid_email",
                            "status_header", "Incorrect Email",
                            "status_message", "This email is not registered with us. Please enter the email that you registered with."))));
        }
        String id = store.token();
        store.resetIds.put(id, m.memberlogin);
        Store.Mail mail = new Store.Mail();
        mail.to = m.email;
        mail.subject = "Reset your password";
        mail.link = "http://" + Backend.WEDSITE + Backend.API + "/user/password-reset?id=" + id;
        mail.body = "Dear " + m.display_name + ", open " + mail.link + " to choose a new password.";
        store.outbox.add(mail);
        return Json.str(Json.obj("status", Codes.SUCCESS_CODE, "expdt", "",
                "data", Json.obj("status_header", "Email Sent",
                        "status_message", "A link to reset your password has been sent to " + m.email + ".")));
    }

    static String passwordReset(Request r) {
        Store store = Backend.store();
        String id = r.param("verify_link_id");
        String memberlogin = id == null ? null : store.resetIds.get(id);
        Member m = memberlogin == null ? null : store.memberByLogin(memberlogin);
        if (m == null) {
            return Json.str(Json.obj("status", Codes.ERROR, "expdt", "",
                    "data", Json.obj("error", Json.obj("status_val", "invalid_link",
                            "status_header", "Invalid link",
                            "status_message", "This password reset link is invalid or has already been used. Please request a new one."))));
        }
        String pswd = r.param("pswd");
        if (pswd == null || !pswd.equals(r.param("cpswd")) || pswd.length() < 4 || pswd.length() > 20 || pswd.contains(" ")) {
            return Json.str(Json.obj("status", Codes.ERROR, "expdt", "",
                    "data", Json.obj("error", Json.obj("status_val", "invalid_password",
                            "status_header", "Error",
                            "status_message", "Password must be between 4 and 20 characters, without spaces, and both entries must match."))));
        }
        m.password = pswd;
        store.resetIds.remove(id);
        return Json.str(Json.obj("status", Codes.SUCCESS_CODE, "expdt", "",
                "data", Json.obj("status_header", "Password Changed",
                        "status_message", "Your password has been changed. Please login with your new password.")));
    }
}
