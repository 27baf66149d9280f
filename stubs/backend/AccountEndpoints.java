// Stand-in for the app's backend (not available): the member's own account.
// Photos (ShowMyPhotosAPI, DisplayPhotoSettingAPI, UpdatePhotoSettingOptionAPI, the multipart
// upload of MyPhotos, MakeProfilePhotoAPI, DeletProfilePhotoApi) and the photo pictures; phone
// verification (RequestSMSForNumberVerificationAPI, VerifyOTPAPI, SavePhoneNumberAPI); horoscope
// (HoroscopeDetailsAPI, HoroscopeCitiesAPI, AstroSaveApi, AstroSaveForPrivacySettingApi,
// AstroDisplayApi); settings (GetSettingsAPI, SaveSettingsAPI, PostSettingsAPI); FeedbackAPI;
// and the web pages ZalvaraWebviewManager shows (my profile, partner preferences, payment, terms).
// State lives in ExtraState; tests read the PIN with otp(memberlogin) or the SMS in Store.outbox.
package backend;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AccountEndpoints {
    static final String UPLOAD_HOST = "upload-img.example";
    static final String UPLOAD_PATH = "/photo-www/photographs/native-photograph.php";
    static final String PHOTO_HOST = "upload-img.wedsite.example";
    static final String PHOTO_PATH = "/zalvara-www/photographs/native-photograph.php";
    static final String IMG_HOST = "img.wedsite.example";
    static final String MATRIMONY = "www.matrimony.example";
    static final String REGIONAL_MATRIMONY = "www.regional-matrimony.example";
    static final String NATIVE = "http://native_app_fake_url/";
    /** The app shows "(n/20)" on My Photos. */
    static final int PHOTO_LIMIT = 20;
    static final String NO_PHOTOS = "you do not have any Photos, please add photos to proceed";

    /** Photo display options: model key, value the app sends, label the app compares with. */
    static final String[][] PHOTO_OPTIONS = {
            {"visible_to_all", "Show All", "Visible to all"},
            {"when_i_contact", "When I Contact", "Visible only on Interest Expressed/Accepted"},
            {"password_protected", "Password", "Password Protected"}};
    /** Phone and horoscope privacy: model key, value, label. */
    static final String[][] PRIVACY_OPTIONS = {
            {"visible_to_all", "Show All", "Visible to all"},
            {"when_i_contact", "When I Contact", "Visible only to members I contact or accept"},
            {"hide_my_number", "Hidden", "Hidden from all"}};

    /** Birth cities of get-city per horoscope country (lookup table Horoscope_Countries). */
    static final String[][] CITIES = {
            {"India", "IN-MUM", "Mumbai (Maharashtra)"}, {"India", "IN-PUN", "Pune (Maharashtra)"},
            {"India", "IN-DEL", "New Delhi (Delhi)"}, {"India", "IN-BLR", "Bangalore (Karnataka)"},
            {"India", "IN-CHE", "Chennai (Tamil Nadu)"}, {"India", "IN-HYD", "Hyderabad (Telangana)"},
            {"India", "IN-KOL", "Kolkata (West Bengal)"}, {"India", "IN-AMD", "Ahmedabad (Gujarat)"},
            {"India", "IN-JAI", "Jaipur (Rajasthan)"}, {"India", "IN-LKO", "Lucknow (Uttar Pradesh)"},
            {"USA", "US-NYC", "New York (New York)"}, {"USA", "US-SJC", "San Jose (California)"},
            {"USA", "US-CHI", "Chicago (Illinois)"}, {"USA", "US-HOU", "Houston (Texas)"},
            {"UAE", "AE-DXB", "Dubai (Dubai)"}, {"UAE", "AE-AUH", "Abu Dhabi (Abu Dhabi)"},
            {"UAE", "AE-SHJ", "Sharjah (Sharjah)"},
            {"United Kingdom", "GB-LON", "London (England)"}, {"United Kingdom", "GB-LEI", "Leicester (England)"},
            {"United Kingdom", "GB-MAN", "Manchester (England)"},
            {"Singapore", "SG-SIN", "Singapore (Singapore)"},
            {"Canada", "CA-TOR", "Toronto (Ontario)"}, {"Canada", "CA-VAN", "Vancouver (British Columbia)"},
            {"Canada", "CA-BRA", "Brampton (Ontario)"}};
    /** The languages of AstroLanguageFragment; the app sends the first three letters in capitals. */
    static final String[] LANGUAGES = {"English", "Hindi", "Marathi", "Gujarati", "Bengali", "Kannada", "Malayalam", "Tamil", "Telugu"};
    static final String[] HOROSCOPE_STYLES = {"South Indian", "North Indian", "East Indian", "Kerala"};
    /** Members of these religions keep a horoscope (index add_horoscope shows the drawer and settings rows). */
    static final List<String> HOROSCOPE_RELIGIONS = Arrays.asList("Hindu", "Sikh", "Jain");
    /** Lookup tables Religion, MaritalStatus and Countries (src/main/assets/lookup.sql). */
    static final String[] RELIGIONS = {"Hindu", "Muslim", "Christian", "Sikh", "Jain"};
    static final String[][] MARITAL = {{"NM", "Never Married"}, {"D", "Divorced"}, {"W", "Widowed"}, {"S", "Separated"}, {"A", "Annulled"}};
    static final String[][] COUNTRIES = {{"IN", "India"}, {"US", "USA"}, {"AE", "UAE"}, {"GB", "United Kingdom"}, {"SG", "Singapore"}, {"CA", "Canada"}};

    private static final SecureRandom random = new SecureRandom();

    static void register() {
        route(Backend.WEDSITE, Backend.API + "/photo/my-photos", "myPhotos");
        route(Backend.WEDSITE, Backend.API + "/photo/display-setting", "photoSetting");
        route(Backend.WEDSITE, Backend.API + "/photo/update-setting", "updatePhotoSetting");
        route(UPLOAD_HOST, UPLOAD_PATH, "upload");
        route(PHOTO_HOST, PHOTO_PATH, "photoAction");
        route(Backend.APP_HOST, Backend.API + "/contact-details/send-otp-code", "sendOtp");
        route(Backend.APP_HOST, Backend.API + "/contact-details/verify-otp-code", "verifyOtp");
        route(Backend.APP_HOST, Backend.API + "/contact-details/save-phone-number", "savePhone");
        route(Backend.WEDSITE, Backend.API + "/astro/horoscope-details", "horoscopeDetails");
        route(Backend.WEDSITE, Backend.API + "/astro/get-city", "cities");
        route(IMG_HOST, "/zalvara-www/astro/native-astro.php", "saveHoroscope");
        route(Backend.WEDSITE, Backend.API + "/astro/save-settings", "horoscopePrivacy");
        route(Backend.WEDSITE, Backend.API + "/astro/view-horoscope", "viewHoroscope");
        route(MATRIMONY, Backend.API + "/site-www/astro/native-astro", "astroDisplay");
        route(Backend.WEDSITE, Backend.API + "/my-zalvara/display-settings", "settings");
        route(Backend.WEDSITE, Backend.API + "/my-zalvara/save-settings", "savePrivacy");
        route(Backend.WEDSITE, Backend.API + "/my-zalvara/post-settings", "postSettings");
        route(Backend.WEDSITE, Backend.API + "/feedback/index", "feedback");
        route(MATRIMONY, Backend.API + "/user/app-webview-redirect", "webPage");
        route(MATRIMONY, "/registration/user/terms", "terms");
        route(REGIONAL_MATRIMONY, "/registration/user/terms", "terms");
        for (Member m : Backend.store().members) {
            routeProfilePhoto(m);
        }
    }

    private static void route(String host, String path, final String name) {
        Backend.route(host, path, new Handler() {
            public String handle(Request r) {
                return dispatch(name, r);
            }
        });
    }

    private static String dispatch(String name, Request r) {
        if ("upload".equals(name)) return upload(r);
        if ("terms".equals(name)) return terms(r);
        if ("viewHoroscope".equals(name)) return viewHoroscope(r);
        Member m = name.equals("photoAction") && r.member() == null
                ? Backend.store().memberBySession(r.param("app_abc")) : r.member();
        if (m == null) {
            return "webPage".equals(name) ? r.html(page("Session expired",
                    "<p>Your session has expired. Please login again.</p>")) : Json.loggedOut(r);
        }
        if ("myPhotos".equals(name)) return myPhotos(r, m);
        if ("photoSetting".equals(name)) return photoSetting(r, m);
        if ("updatePhotoSetting".equals(name)) return updatePhotoSetting(r, m);
        if ("photoAction".equals(name)) return photoAction(r, m);
        if ("sendOtp".equals(name)) return sendOtp(r, m);
        if ("verifyOtp".equals(name)) return verifyOtp(r, m);
        if ("savePhone".equals(name)) return savePhone(r, m);
        if ("horoscopeDetails".equals(name)) return horoscopeDetails(r, m);
        if ("cities".equals(name)) return cities(r);
        if ("saveHoroscope".equals(name)) return saveHoroscope(r, m);
        if ("horoscopePrivacy".equals(name)) return horoscopePrivacy(r, m);
        if ("astroDisplay".equals(name)) return Json.ok(r, Json.obj());
        if ("settings".equals(name)) return settings(r, m);
        if ("savePrivacy".equals(name)) return savePrivacy(r, m);
        if ("postSettings".equals(name)) return postSettings(r, m);
        if ("feedback".equals(name)) return feedback(r, m);
        return webPage(r, m);
    }

    // ---- photos

    /** The member's photos, profile photo first; a seed member with photo=true starts with one. */
    public static List<ExtraState.Photo> photos(Member m) {
        ExtraState state = ExtraState.current();
        List<ExtraState.Photo> list = state.photos.get(m.memberlogin);
        if (list == null) {
            list = new ArrayList<ExtraState.Photo>();
            if (m.photo) {
                ExtraState.Photo p = new ExtraState.Photo();
                p.id = "seed";
                p.screened = "Y";
                p.date = m.created;
                list.add(p);
                routePhoto(m, p);
            }
            state.photos.put(m.memberlogin, list);
        }
        return list;
    }

    /** What the quality team does: marks every photo of the member screened. Returns how many changed. */
    public static int screenPhotos(String memberlogin) {
        Member m = Backend.store().memberByLogin(memberlogin);
        int changed = 0;
        for (ExtraState.Photo p : photos(m)) {
            if (!"Y".equals(p.screened)) {
                p.screened = "Y";
                changed++;
            }
        }
        updatePhotoFlag(m);
        return changed;
    }

    /** The member's photo password (made when first needed). */
    public static String photoPassword(Member m) {
        ExtraState state = ExtraState.current();
        String password = state.photoPasswords.get(m.memberlogin);
        if (password == null) {
            password = Backend.store().token().substring(0, 6);
            state.photoPasswords.put(m.memberlogin, password);
        }
        return password;
    }

    /** "Show All", "When I Contact" or "Password". */
    public static String photoOption(Member m) {
        return m.photo_option == null ? "Show All" : m.photo_option;
    }

    static String photoUrl(Member m, ExtraState.Photo p) {
        return "http://" + IMG_HOST + "/photos/" + m.profileid + "-" + p.id + ".jpg";
    }

    /** Member.photo (what other members see) is true while the profile photo is screened. */
    static void updatePhotoFlag(Member m) {
        List<ExtraState.Photo> list = photos(m);
        m.photo = !list.isEmpty() && "Y".equals(list.get(0).screened);
    }

    private static void routePhoto(final Member m, final ExtraState.Photo p) {
        final String profileid = m.profileid;
        final String id = p.id;
        Backend.route(IMG_HOST, "/photos/" + profileid + "-" + id + ".jpg", new Handler() {
            public String handle(Request r) {
                Member owner = Backend.store().memberByProfileId(profileid);
                if (owner != null) {
                    for (ExtraState.Photo photo : photos(owner)) {
                        if (photo.id.equals(id)) return Images.photo(r, photo.bytes, profileid);
                    }
                }
                r.setStatus(404);
                return "";
            }
        });
    }

    /** The member's profile photo blurred, shown to those who may not see the photos (MatchesEndpoints.shownPhoto). */
    static String lockedUrl(Member m) {
        return "http://" + IMG_HOST + "/photos/" + m.profileid + "-locked.jpg";
    }

    /** Store.photoUrl(m) answers with the member's current profile photo, lockedUrl(m) with it blurred. */
    private static void routeProfilePhoto(Member m) {
        final String profileid = m.profileid;
        for (final boolean locked : new boolean[]{false, true}) {
            Backend.route(IMG_HOST, "/photos/" + profileid + (locked ? "-locked" : "") + ".jpg", new Handler() {
                public String handle(Request r) {
                    Member owner = Backend.store().memberByProfileId(profileid);
                    List<ExtraState.Photo> list = owner == null ? null : photos(owner);
                    if (list == null || list.isEmpty()) {
                        r.setStatus(404);
                        return "";
                    }
                    return locked ? Images.blurred(r, list.get(0).bytes, profileid) : Images.photo(r, list.get(0).bytes, profileid);
                }
            });
        }
    }

    static String myPhotos(Request r, Member m) {
        List<ExtraState.Photo> list = photos(m);
        if (list.isEmpty()) {
            return Json.ok(r, Json.obj("photo_status", "none"));
        }
        List<Object> album = new ArrayList<Object>();
        for (ExtraState.Photo p : list.subList(1, list.size())) {
            album.add(Json.obj("large_image", photoUrl(m, p), "screened", p.screened));
        }
        ExtraState.Photo profile = list.get(0);
        return Json.ok(r, Json.obj(
                "photo_status", "Y".equals(profile.screened) ? "approved" : "awaiting_approval",
                "profile_Photo", Json.obj("large_image", photoUrl(m, profile), "screened", profile.screened),
                "album_photo", album));
    }

    static String photoSetting(Request r, Member m) {
        String current = photoOption(m);
        Map<String, Object> options = new LinkedHashMap<String, Object>();
        String currentLabel = null;
        for (String[] o : PHOTO_OPTIONS) {
            Map<String, Object> option = Json.obj("label", o[2], "selected", o[1].equals(current) ? "true" : "false");
            if ("Password".equals(o[1]) && "Password".equals(current)) {
                option.put("current_password", Base64.getEncoder().encodeToString(
                        photoPassword(m).getBytes(StandardCharsets.UTF_8)));
            }
            if (o[1].equals(current)) currentLabel = o[2];
            options.put(o[0], option);
        }
        return Json.ok(r, Json.obj("current_photo_status", currentLabel, "display_option", options));
    }

    static String updatePhotoSetting(Request r, Member m) {
        String option = r.param("display_option");
        String label = null;
        for (String[] o : PHOTO_OPTIONS) {
            if (o[1].equals(option)) label = o[2];
        }
        if (photos(m).isEmpty()) {
            return Json.error(r, Codes.ERROR, NO_PHOTOS, NO_PHOTOS);
        }
        if (label == null) {
            return Json.error(r, Codes.ERROR, "Please select who can see your photos.", "Please select who can see your photos.");
        }
        m.photo_option = option;
        if ("Password".equals(option)) {
            photoPassword(m);
        }
        return Json.ok(r, Json.obj("status_val", "Your photo privacy setting has been updated to \"" + label + "\"."));
    }

    /** The multipart upload of MyPhotos (mode=manage); the session is its "abc" part. */
    static String upload(Request r) {
        Map<String, Multipart.Part> parts = Multipart.parse(r);
        String abc = parts.containsKey("abc") ? parts.get("abc").text() : r.param("abc");
        Store store = Backend.store();
        String expdt = store.expdt(abc);
        Member m = store.memberBySession(abc);
        if (m == null) {
            return uploadReply(Codes.LOGOUT_STATUS_CODE, expdt, Json.obj("error", Json.obj("status_val", Codes.LOGOUT_CODE,
                    "message", "Your session has expired. Please login again.")));
        }
        Multipart.Part image = parts.get("album_image");
        List<ExtraState.Photo> list = photos(m);
        String error = null;
        if (!parts.containsKey("mode") || !"manage".equals(parts.get("mode").text())) {
            error = "This request could not be processed.";
        } else if (image == null || image.data.length == 0) {
            error = "Please select a photo to upload.";
        } else if (list.size() >= PHOTO_LIMIT) {
            error = "You can add up to " + PHOTO_LIMIT + " photos. Please delete a photo to add another.";
        }
        if (error != null) {
            return uploadReply(Codes.ERROR, expdt, Json.obj("error", Json.obj("status_val", error, "message", error)));
        }
        ExtraState.Photo p = new ExtraState.Photo();
        p.id = store.nextId("P");
        p.bytes = image.data;
        p.screened = "N";
        p.date = Store.now();
        list.add(p);
        routePhoto(m, p);
        routeProfilePhoto(m);
        updatePhotoFlag(m);
        return uploadReply(Codes.SUCCESS_CODE, expdt,
                Json.obj("status_val", "Your photo has been uploaded. It will be visible to others once it is screened."));
    }

    private static String uploadReply(String status, String expdt, Object data) {
        return Json.str(Json.obj("status", status, "expdt", expdt, "data", data));
    }

    /** MakeProfilePhotoAPI (mode=swap_photo, swap) and DeletProfilePhotoApi (mode=delete, remove_option). */
    static String photoAction(Request r, Member m) {
        List<ExtraState.Photo> list = photos(m);
        String mode = r.param("mode");
        if ("swap_photo".equals(mode)) {
            int index = index(r.param("swap"));
            if (index < 0 || index >= list.size()) {
                return Json.error(r, Codes.ERROR, "This photo could not be found.", "This photo could not be found.");
            }
            if (!"Y".equals(list.get(index).screened)) {
                return Json.error(r, Codes.ERROR, "This photo is awaiting approval.", "This photo is awaiting approval.");
            }
            ExtraState.Photo chosen = list.get(index);
            list.set(index, list.get(0));
            list.set(0, chosen);
            updatePhotoFlag(m);
            return Json.ok(r, Json.obj("status_val", "Your profile photo has been changed."));
        }
        if ("delete".equals(mode)) {
            int index = index(r.param("remove_option"));
            if (index < 0 || index >= list.size()) {
                String message = "This photo could not be found.";
                return Json.str(Json.obj("status", Codes.ERROR, "expdt", Backend.store().expdt(r.param("abc")),
                        "data", Json.obj("status_val", message, "error", Json.obj("status_val", message))));
            }
            list.remove(index);
            updatePhotoFlag(m);
            return Json.ok(r, Json.obj("status_val", "Your photo has been deleted."));
        }
        return Json.error(r, Codes.ERROR, "This request could not be processed.", "This request could not be processed.");
    }

    private static int index(String value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    // ---- phone verification

    /** The member's contact number, first taken from Member.mobile ("+91 98200 01001" or "+91-9820001001"). */
    public static ExtraState.Phone phone(Member m) {
        ExtraState state = ExtraState.current();
        ExtraState.Phone phone = state.phones.get(m.memberlogin);
        if (phone == null) {
            phone = new ExtraState.Phone();
            String mobile = m.mobile == null ? "" : m.mobile.trim();
            int split = mobile.indexOf('-') > 0 ? mobile.indexOf('-') : mobile.indexOf(' ');
            phone.countryCode = split > 0 ? mobile.substring(0, split) : "";
            phone.number = (split > 0 ? mobile.substring(split + 1) : mobile).replaceAll("[^0-9]", "");
            state.phones.put(m.memberlogin, phone);
        }
        return phone;
    }

    /** "Y" once the member's number is verified with a PIN. */
    public static String mobileVerified(Member m) {
        return phone(m).verified ? "Y" : "N";
    }

    /** The PIN last sent to the member, or null (test hook; the SMS is also in Store.outbox). */
    public static String otp(String memberlogin) {
        ExtraState.Otp otp = ExtraState.current().otps.get(memberlogin);
        return otp == null ? null : otp.pin;
    }

    private static String phoneError(Request r, String message) {
        return Json.str(Json.obj("status", Codes.ERROR, "expdt", Backend.store().expdt(r.param("abc")),
                "data", Json.obj("error", Json.obj("status_val", "invalid", "status_header", "Error",
                        "status_message", message))));
    }

    /** mobile_country_code comes as "+91|India"; the number as digits. */
    private static String[] number(Request r) {
        String code = r.param("mobile_country_code");
        String number = r.param("mobile_contact_number");
        if (code == null || number == null) return null;
        return new String[]{code.split("\\|")[0].trim(), number.trim()};
    }

    private static boolean validNumber(String[] number) {
        return number[0].matches("\\+[0-9]{1,4}") && number[1].matches("[0-9]{7,12}");
    }

    static String sendOtp(Request r, Member m) {
        ExtraState.Phone phone = phone(m);
        String[] number = number(r);
        if (number == null) {
            number = new String[]{phone.countryCode, phone.number};
        }
        if (!validNumber(number)) {
            return phoneError(r, "Please enter a valid mobile number.");
        }
        ExtraState.Otp otp = new ExtraState.Otp();
        otp.pin = String.valueOf(1000 + random.nextInt(9000));
        otp.countryCode = number[0];
        otp.number = number[1];
        ExtraState.current().otps.put(m.memberlogin, otp);
        Store.Mail sms = new Store.Mail();
        sms.to = otp.countryCode + "-" + otp.number;
        sms.subject = "SMS";
        sms.body = "Zalvara.com Phone Verification PIN: " + otp.pin;
        Backend.store().outbox.add(sms);
        return Json.ok(r, Json.obj("status_message", "A verification PIN has been sent to " + sms.to + "."));
    }

    static String verifyOtp(Request r, Member m) {
        ExtraState.Otp otp = ExtraState.current().otps.get(m.memberlogin);
        if (otp == null) {
            return phoneError(r, "Please request a verification PIN first.");
        }
        String verifyNumber = r.param("verify_number");
        if (verifyNumber != null && !verifyNumber.equals(otp.countryCode + "-" + otp.number)) {
            return phoneError(r, "The PIN was sent to another number. Please request a new PIN.");
        }
        if (!otp.pin.equals(String.valueOf(r.param("pin")).trim())) {
            return phoneError(r, "The PIN you entered is incorrect. Please try again.");
        }
        ExtraState.Phone phone = phone(m);
        phone.countryCode = otp.countryCode;
        phone.number = otp.number;
        phone.verified = true;
        m.mobile = phone.full();
        ExtraState.current().otps.remove(m.memberlogin);
        return Json.ok(r, Json.obj("status_message", "Your mobile number has been verified."));
    }

    static String savePhone(Request r, Member m) {
        String[] number = number(r);
        if (number == null || !validNumber(number)) {
            return phoneError(r, "Please enter a valid mobile number.");
        }
        ExtraState.Phone phone = phone(m);
        if (!number[0].equals(phone.countryCode) || !number[1].equals(phone.number)) {
            phone.verified = false;
        }
        phone.countryCode = number[0];
        phone.number = number[1];
        m.mobile = phone.full();
        return Json.ok(r, Json.obj("status_message", "Your mobile number has been saved."));
    }

    // ---- horoscope

    /** The saved horoscope details (the seed's until the member saves one), or null. */
    public static Map<String, String> horoscope(Member m) {
        Map<String, String> saved = ExtraState.current().horoscopes.get(m.memberlogin);
        return saved == null ? m.horoscope : saved;
    }

    /** "Show All", "When I Contact" (the app's default) or "Hidden". */
    public static String horoscopePrivacy(Member m) {
        String value = ExtraState.current().horoscopePrivacy.get(m.memberlogin);
        if (value == null) value = m.horoscope_privacy;
        return value == null ? "When I Contact" : value;
    }

    public static String horoscopeViewUrl(Member m) {
        return "http://" + Backend.WEDSITE + Backend.API + "/astro/view-horoscope?profileid=" + m.profileid;
    }

    static String horoscopeDetails(Request r, Member m) {
        Map<String, String> details = horoscope(m);
        if (details == null) {
            return Json.ok(r, Json.obj("horoscope_status", horoscopePrivacy(m),
                    "error", Json.obj("status_val", "no_results", "message", "No horoscope details saved.")));
        }
        Map<String, Object> data = new LinkedHashMap<String, Object>(details);
        data.put("horoscope_status", horoscopePrivacy(m));
        data.put("horoscope_view_url", horoscopeViewUrl(m));
        return Json.ok(r, data);
    }

    static String cities(Request r) {
        String country = String.valueOf(r.param("countryName")).trim();
        String name = String.valueOf(r.param("cityName")).trim().toLowerCase();
        Map<String, String> found = new LinkedHashMap<String, String>();
        for (String[] c : CITIES) {
            if (c[0].equalsIgnoreCase(country) && c[2].toLowerCase().contains(name)) found.put(c[1], c[2]);
        }
        return Json.ok(r, found);
    }

    /** AstroSaveApi: the whole form, with the privacy as display_setting. Errors come back as data.error text. */
    static String saveHoroscope(Request r, Member m) {
        String country = r.param("countryofbirth");
        String[] city = null;
        for (String[] c : CITIES) {
            if (c[1].equals(r.param("cityofbirth")) && c[0].equalsIgnoreCase(country)) city = c;
        }
        String hour = String.valueOf(r.param("timeofbirth_hour"));
        String min = String.valueOf(r.param("timeofbirth_min"));
        String ampm = String.valueOf(r.param("timeofbirth_ampm")).toLowerCase();
        String quality = String.valueOf(r.param("time_quality")).toLowerCase();
        String language = null;
        for (String l : LANGUAGES) {
            if (l.substring(0, 3).equalsIgnoreCase(r.param("language_format"))) language = l;
        }
        String error = null;
        if (city == null) {
            error = "Please select the city of birth.";
        } else if (!hour.matches("(0[1-9]|1[0-2])") || !min.matches("[0-5][0-9]") || !ampm.matches("am|pm")) {
            error = "Please select the time of birth.";
        } else if (language == null) {
            error = "Please select the horoscope language.";
        } else if (!Arrays.asList(HOROSCOPE_STYLES).contains(r.param("horoscope_style"))) {
            error = "Please select the horoscope format.";
        } else if (privacyLabel(r.param("display_setting")) == null) {
            error = "Please set privacy setting.";
        }
        if (error != null) {
            return Json.str(Json.obj("status", Codes.ERROR, "expdt", Backend.store().expdt(r.param("abc")),
                    "data", Json.obj("error", error)));
        }
        boolean approx = quality.startsWith("approx");
        Map<String, String> details = new LinkedHashMap<String, String>();
        details.put("countryofbirth", city[0]);
        details.put("cityofbirth", city[1]);
        details.put("cityofbirth_display", city[2].substring(0, city[2].indexOf(" (")));
        details.put("astrostatus", "Y");
        details.put("horoscope_style", r.param("horoscope_style"));
        details.put("language_display", language);
        details.put("language_format", language.substring(0, 3).toUpperCase());
        details.put("timeofbirth_display", hour + ":" + min + "  " + ampm.toUpperCase() + "  " + (approx ? "approx." : "exact"));
        details.put("timeofbirth_hour", hour);
        details.put("timeofbirth_min", min);
        details.put("timeofbirth_ampm", ampm);
        details.put("time_quality", approx ? "approx" : "accurate");
        ExtraState.current().horoscopes.put(m.memberlogin, details);
        ExtraState.current().horoscopePrivacy.put(m.memberlogin, r.param("display_setting"));
        return Json.ok(r, Json.obj("status_val", "Your horoscope details have been saved."));
    }

    private static String privacyLabel(String value) {
        for (String[] o : PRIVACY_OPTIONS) {
            if (o[1].equals(value)) return o[2];
        }
        return null;
    }

    static String horoscopePrivacy(Request r, Member m) {
        String value = r.param("display_option");
        if (privacyLabel(value) == null) {
            return Json.str(Json.obj("status", Codes.ERROR, "expdt", Backend.store().expdt(r.param("abc")),
                    "data", Json.obj("error", Json.obj("status_val", "invalid_option",
                            "display_option", "Please set privacy setting."))));
        }
        ExtraState.current().horoscopePrivacy.put(m.memberlogin, value);
        return Json.ok(r, Json.obj("status_message", "Your horoscope privacy setting has been saved."));
    }

    /** The chart page behind horoscope_view_url, in its saved style or the one asked for (HoroscopeStyleActivity shows it). */
    static String viewHoroscope(Request r) {
        Member m = Backend.store().memberByProfileId(r.param("profileid"));
        Map<String, String> d = m == null ? null : horoscope(m);
        if (d == null) {
            r.setStatus(404);
            return r.html(page("Horoscope", "<p>No horoscope details saved.</p>"));
        }
        String style = Arrays.asList(HOROSCOPE_STYLES).contains(r.param("style")) ? r.param("style") : d.get("horoscope_style");
        return r.html(page("Horoscope of " + esc(m.display_name),
                "<table>" + row("Style", style) + row("Language", d.get("language_display"))
                        + row("Country of birth", d.get("countryofbirth")) + row("City of birth", d.get("cityofbirth_display"))
                        + row("Time of birth", d.get("timeofbirth_display")) + "</table>"));
    }

    // ---- settings and feedback

    static Map<String, Object> privacyOptions(String selected) {
        Map<String, Object> options = new LinkedHashMap<String, Object>();
        for (String[] o : PRIVACY_OPTIONS) {
            options.put(o[0], Json.obj("label", o[2], "value", o[1], "selected", o[1].equals(selected),
                    "disabled", false, "is_premium_feature", false));
        }
        return Json.obj("display_option", options);
    }

    static String settings(Request r, Member m) {
        String keys = r.param("settingKey") == null ? "phone|horoscope_status" : r.param("settingKey");
        Map<String, Object> data = new LinkedHashMap<String, Object>();
        for (String key : keys.split("\\|")) {
            if ("phone".equals(key)) {
                Map<String, Object> phone = privacyOptions(phone(m).privacy);
                phone.put("mobile_verified", mobileVerified(m));
                data.put("phone", phone);
            } else if ("horoscope_status".equals(key)) {
                data.put("horoscope_status", privacyOptions(horoscopePrivacy(m)));
            }
        }
        return Json.ok(r, data);
    }

    /** SaveSettingsAPI: the contact-number privacy. */
    static String savePrivacy(Request r, Member m) {
        String value = r.param("privacy_option");
        if (privacyLabel(value) == null) {
            return Json.error(r, Codes.ERROR, "invalid_option", "Please select a privacy option.");
        }
        phone(m).privacy = value;
        return Json.ok(r, Json.obj("status_message", "Privacy updated"));
    }

    /** The notification flags as last posted (all "Y" but nf1 until then). */
    public static Map<String, String> contentSettings(Member m) {
        Map<String, String> flags = ExtraState.current().contentSettings.get(m.memberlogin);
        if (flags == null) {
            flags = new LinkedHashMap<String, String>();
            flags.put("eoi", "Y");
            flags.put("acc", "Y");
            flags.put("msg", "Y");
            flags.put("dr", "Y");
            flags.put("nf1", "N");
            ExtraState.current().contentSettings.put(m.memberlogin, flags);
        }
        return flags;
    }

    static String postSettings(Request r, Member m) {
        Map<String, String> flags = contentSettings(m);
        for (String key : new String[]{"eoi", "acc", "msg", "dr", "nf1"}) {
            String value = r.param(key);
            if ("Y".equals(value) || "N".equals(value)) flags.put(key, value);
        }
        if (r.param("pushurl") != null) flags.put("pushurl", r.param("pushurl"));
        return Json.ok(r, Json.obj("status_message", "Your settings have been saved."));
    }

    static String feedback(Request r, Member m) {
        ExtraState.Feedback f = new ExtraState.Feedback();
        f.memberlogin = m.memberlogin;
        f.date = Store.now();
        f.message = r.param("message");
        f.params = new LinkedHashMap<String, String>(r.params);
        ExtraState.current().feedback.add(f);
        return Json.str(Json.obj("status", Codes.SUCCESS_CODE, "code", Codes.SUCCESS_CODE,
                "expdt", Backend.store().expdt(r.param("abc")), "message", "Thank you for your feedback."));
    }

    // ---- web pages

    static String webPage(Request r, Member m) {
        String which = r.param("redirect_page");
        boolean post = "POST".equals(r.method);
        if ("edit-profile".equals(which)) {
            String note = post ? saveProfile(r, m) : null;
            return r.html(profilePage(r, m, note));
        }
        if ("partner-profile".equals(which)) {
            String note = post ? savePartner(r, m) : null;
            return r.html(partnerPage(r, m, note));
        }
        if ("payment".equals(which)) {
            return r.html(paymentPage(m));
        }
        r.setStatus(404);
        return r.html(page("Not found", "<p>This page is not available.</p>"));
    }

    private static String saveProfile(Request r, Member m) {
        String name = RegistrationEndpoints.trim(r.param("display_name"));
        if (name.isEmpty()) {
            return "Please enter your name.";
        }
        m.display_name = name;
        for (String field : new String[]{"education", "occupation", "annualincome", "city", "diet", "smoke", "drink", "aboutyourself"}) {
            String value = RegistrationEndpoints.trim(r.param(field));
            if (value.isEmpty()) continue;
            if ("education".equals(field)) m.education = value;
            if ("occupation".equals(field)) m.occupation = value;
            if ("annualincome".equals(field)) m.annualincome = value;
            if ("city".equals(field)) m.city = value;
            if ("diet".equals(field)) m.diet = value;
            if ("smoke".equals(field)) m.smoke = value;
            if ("drink".equals(field)) m.drink = value;
            if ("aboutyourself".equals(field)) m.aboutyourself = value;
        }
        return "Your profile has been saved.";
    }

    private static String savePartner(Request r, Member m) {
        int from = index(r.param("agefrom"));
        int to = index(r.param("ageto"));
        int heightFrom = index(r.param("heightfrom"));
        int heightTo = index(r.param("heightto"));
        if (from < 18 || to > 70 || from > to) {
            return "Please choose an age range between 18 and 70.";
        }
        if (heightFrom < 48 || heightTo > 84 || heightFrom > heightTo) {
            return "Please choose a height range between 48 and 84 inches.";
        }
        m.partner.agefrom = from;
        m.partner.ageto = to;
        m.partner.heightfrom = String.valueOf(heightFrom);
        m.partner.heightto = String.valueOf(heightTo);
        m.partner.religion = checked(r, "religion");
        m.partner.maritalstatus = checked(r, "maritalstatus");
        m.partner.country = checked(r, "country");
        return "Your partner preferences have been saved.";
    }

    /** A form's checkboxes arrive as name=a&name=b; Request keeps the last, so the page sends name_<value>=on. */
    private static List<String> checked(Request r, String name) {
        List<String> values = new ArrayList<String>();
        for (Map.Entry<String, String> e : r.params.entrySet()) {
            if (e.getKey().startsWith(name + "_")) values.add(e.getKey().substring(name.length() + 1));
        }
        return values;
    }

    private static String form(Request r, String redirectPage) {
        return "<form method=\"post\" action=\"https://" + MATRIMONY + Backend.API + "/user/app-webview-redirect?abc="
                + esc(r.param("abc")) + "&amp;redirect_page=" + redirectPage + "\">";
    }

    private static String profilePage(Request r, Member m, String note) {
        StringBuilder sb = new StringBuilder();
        if (note != null) sb.append("<p class=\"note\">").append(esc(note)).append("</p>");
        sb.append("<table>").append(row("Profile ID", m.profileid)).append(row("Age", String.valueOf(m.age)))
                .append(row("Height", m.height == null ? "" : (Integer.parseInt(m.height) / 12) + "ft " + (Integer.parseInt(m.height) % 12) + "in"))
                .append(row("Religion", m.religion)).append(row("Mother tongue", m.mothertongue))
                .append(row("Lives in", (m.city == null ? "" : m.city + ", ") + (m.country == null ? "" : m.country))).append("</table>");
        sb.append(form(r, "edit-profile"));
        sb.append(input("Name", "display_name", m.display_name)).append(input("Education", "education", m.education))
                .append(input("Occupation", "occupation", m.occupation)).append(input("Annual income", "annualincome", m.annualincome))
                .append(input("City", "city", m.city)).append(input("Diet", "diet", m.diet))
                .append(input("Smoke", "smoke", m.smoke)).append(input("Drink", "drink", m.drink))
                .append("<p>About yourself<br><textarea name=\"aboutyourself\">").append(esc(m.aboutyourself)).append("</textarea></p>")
                .append("<p><input type=\"submit\" value=\"Save\"></p></form>");
        sb.append("<p><a href=\"").append(NATIVE).append("photo\">Manage my photos</a></p>")
                .append("<p><a href=\"").append(NATIVE).append("partner-profile\">Edit partner preferences</a></p>");
        return page("My Profile - " + esc(m.display_name), sb.toString());
    }

    private static String partnerPage(Request r, Member m, String note) {
        Member.Partner p = m.partner;
        StringBuilder sb = new StringBuilder();
        if (note != null) sb.append("<p class=\"note\">").append(esc(note)).append("</p>");
        sb.append(form(r, "partner-profile"))
                .append(input("Age from", "agefrom", String.valueOf(p.agefrom))).append(input("Age to", "ageto", String.valueOf(p.ageto)))
                .append(input("Height from (inches)", "heightfrom", p.heightfrom)).append(input("Height to (inches)", "heightto", p.heightto))
                .append("<p>Religion (none = any)<br>");
        for (String religion : RELIGIONS) {
            sb.append(checkbox("religion", religion, religion, p.religion));
        }
        sb.append("</p><p>Marital status (none = any)<br>");
        for (String[] status : MARITAL) {
            sb.append(checkbox("maritalstatus", status[0], status[1], p.maritalstatus));
        }
        sb.append("</p><p>Country (none = any)<br>");
        for (String[] country : COUNTRIES) {
            sb.append(checkbox("country", country[0], country[1], p.country));
        }
        sb.append("</p><p><input type=\"submit\" value=\"Save\"></p></form>")
                .append("<p><a href=\"").append(NATIVE).append("preferred-matches\">See my preferred matches</a></p>");
        return page("Partner Preferences", sb.toString());
    }

    private static String paymentPage(Member m) {
        StringBuilder sb = new StringBuilder("<p>Upgrade to a premium membership to contact the members you like.</p><table>");
        String currency = PaymentEndpoints.currency(m);
        for (PaymentEndpoints.Plan plan : PaymentEndpoints.catalogue().plans) {
            sb.append(row(plan.name + " (" + plan.duration + " months)", currency + " " + plan.prices.get(currency)));
        }
        sb.append("</table><p>Your membership: free.</p><p><a href=\"").append(NATIVE)
                .append("payment\">Continue to my matches</a></p>");
        return page("Membership Plans", sb.toString());
    }

    static String terms(Request r) {
        return r.html(page("Terms and Conditions",
                "<ol><li>Membership is for people seeking a marriage partner and is personal to the member.</li>"
                        + "<li>Members must be of legal marriageable age and give true details about themselves.</li>"
                        + "<li>Members must not misuse the contact details of other members.</li>"
                        + "<li>Payments for premium memberships are not refundable.</li>"
                        + "<li>The service may suspend profiles that break these terms.</li></ol>"));
    }

    private static String input(String label, String name, String value) {
        return "<p>" + label + "<br><input name=\"" + name + "\" value=\"" + esc(value) + "\"></p>";
    }

    private static String checkbox(String name, String value, String label, List<String> selected) {
        return "<label><input type=\"checkbox\" name=\"" + name + "_" + value + "\""
                + (selected != null && selected.contains(value) ? " checked" : "") + "> " + esc(label) + "</label> ";
    }

    private static String row(String label, String value) {
        return "<tr><th align=\"left\">" + esc(label) + "</th><td>" + esc(value) + "</td></tr>";
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body><h2>" + title + "</h2>" + body + "</body></html>";
    }

    private static String esc(String s) {
        return RegistrationEndpoints.esc(s);
    }
}
