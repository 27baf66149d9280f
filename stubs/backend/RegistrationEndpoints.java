// Stand-in for the app's backend (not available): the registration web pages RegistrationActivity
// shows (REG1: AppConstants.REGISTRATION_URL; REG2: the completion page an "incomplete" login
// gets). A good submit creates / completes the member, opens a session and redirects to the app's
// native-app URL with ?abc=<session>, which RegistrationActivity intercepts.
package backend;

public class RegistrationEndpoints {
    /** Path of AppConstants.REGISTRATION_URL on www.wedsite.example. */
    static final String PAGE_PATH = Backend.API + "/registration";
    static final String SUBMIT_PATH = Backend.API + "/registration/submit";
    static final String COMPLETE_PATH = Backend.API + "/registration/complete";
    /** The URL RegistrationActivity recognises by AppConstants.NativeAppConstant. */
    static final String NATIVE_APP_URL = "http://native_app_fake_url/registration-success";

    static void register() {
        Backend.route(Backend.WEDSITE, PAGE_PATH, new Handler() {
            public String handle(Request r) {
                return r.html(page(null, r));
            }
        });
        Backend.route(Backend.WEDSITE, SUBMIT_PATH, new Handler() {
            public String handle(Request r) {
                return submit(r);
            }
        });
        Backend.route(Backend.WEDSITE, COMPLETE_PATH, new Handler() {
            public String handle(Request r) {
                return complete(r);
            }
        });
    }

    static String page(String error, Request r) {
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>Register free</title></head><body><h2>Register free</h2>");
        if (error != null) {
            sb.append("<p class=\"error\" style=\"color:#c00\">").append(esc(error)).append("</p>");
        }
        sb.append("<form method=\"post\" action=\"http://").append(Backend.WEDSITE).append(SUBMIT_PATH).append("\">")
                .append("<p>Name <input name=\"name\" value=\"").append(esc(r.param("name"))).append("\"></p>")
                .append("<p>Email <input name=\"email\" type=\"email\" value=\"").append(esc(r.param("email"))).append("\"></p>")
                .append("<p>Password <input name=\"password\" type=\"password\"></p>")
                .append("<p>Gender <select name=\"gender\"><option value=\"F\">Female</option>")
                .append("<option value=\"M\">Male</option></select></p>")
                .append("<p>Age <input name=\"age\" type=\"number\" min=\"18\" max=\"70\" value=\"")
                .append(esc(r.param("age"))).append("\"></p>")
                .append("<p><input type=\"submit\" value=\"Register\"></p></form></body></html>");
        return sb.toString();
    }

    static String submit(Request r) {
        Store store = Backend.store();
        String name = trim(r.param("name"));
        String email = trim(r.param("email"));
        String password = r.param("password");
        String gender = r.param("gender");
        int age = 0;
        try {
            age = Integer.parseInt(trim(r.param("age")));
        } catch (NumberFormatException e) {
            age = 0;
        }
        String error = null;
        if (name.isEmpty()) {
            error = "Please enter your name.";
        } else if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            error = "Please enter a valid email.";
        } else if (store.memberByEmail(email) != null) {
            error = "This email is already registered. Please login.";
        } else if (password == null || password.length() < 4 || password.length() > 20 || password.contains(" ")) {
            error = "Password must be between 4 and 20 characters, without spaces.";
        } else if (!"M".equals(gender) && !"F".equals(gender)) {
            error = "Please choose your gender.";
        } else if (age < 18 || age > 70) {
            error = "Please enter your age (18 to 70).";
        }
        if (error != null) {
            return r.html(page(error, r));
        }
        Member m = new Member();
        String number = store.nextId("");
        m.memberlogin = "ZA" + number;
        m.profileid = "ZP" + number;
        m.email = email;
        m.password = password;
        m.display_name = name;
        m.gender = gender;
        m.age = age;
        m.status = "Active";
        m.premium = false;
        m.photo = false;
        m.created = Store.now();
        m.partner.agefrom = "M".equals(gender) ? Math.max(18, age - 7) : age;
        m.partner.ageto = "M".equals(gender) ? age : age + 7;
        store.members.add(m);
        Store.Session s = store.newSession(m);
        return r.redirect(NATIVE_APP_URL + "?abc=" + s.abc);
    }

    /** The REG2 page: fills in what an incomplete registration lacks, then activates the member. */
    static String complete(Request r) {
        Store store = Backend.store();
        String key = r.param("key");
        String memberlogin = key == null ? null : store.completeIds.get(key);
        Member m = memberlogin == null ? null : store.memberByLogin(memberlogin);
        if (m == null) {
            return r.redirect(NATIVE_APP_URL);
        }
        if ("POST".equals(r.method)) {
            String education = trim(r.param("education"));
            String occupation = trim(r.param("occupation"));
            String about = trim(r.param("aboutyourself"));
            if (!education.isEmpty() && !occupation.isEmpty() && !about.isEmpty()) {
                m.education = education;
                m.occupation = occupation;
                m.aboutyourself = about;
                m.status = "Active";
                store.completeIds.remove(key);
                Store.Session s = store.newSession(m);
                return r.redirect(NATIVE_APP_URL + "?abc=" + s.abc);
            }
        }
        StringBuilder sb = new StringBuilder();
        sb.append("<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\">")
                .append("<title>Complete your profile</title></head><body><h2>Complete your profile, ")
                .append(esc(m.display_name)).append("</h2>");
        if ("POST".equals(r.method)) {
            sb.append("<p class=\"error\" style=\"color:#c00\">Please fill in every field.</p>");
        }
        sb.append("<form method=\"post\" action=\"http://").append(Backend.WEDSITE).append(COMPLETE_PATH)
                .append("?key=").append(esc(key)).append("\">")
                .append("<p>Education <input name=\"education\" value=\"").append(esc(m.education)).append("\"></p>")
                .append("<p>Occupation <input name=\"occupation\" value=\"").append(esc(m.occupation)).append("\"></p>")
                .append("<p>About yourself <textarea name=\"aboutyourself\">").append(esc(m.aboutyourself)).append("</textarea></p>")
                .append("<p><input type=\"submit\" value=\"Complete\"></p></form></body></html>");
        return r.html(sb.toString());
    }

    static String trim(String s) {
        return s == null ? "" : s.trim();
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
