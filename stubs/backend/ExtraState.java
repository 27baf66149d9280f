// Stand-in for the app's backend (not available): the state kept by AccountEndpoints,
// PaymentEndpoints, SdkEndpoints and GoogleCardEndpoints. There is one per Store, so
// Backend.reset() (a new Store) starts it afresh; tests read it through ExtraState.current().
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ExtraState {
    private static final Map<Store, ExtraState> states = new WeakHashMap<Store, ExtraState>();

    /** memberlogin -> photos, the profile photo first (created on first use from Member.photo). */
    public Map<String, List<Photo>> photos = new LinkedHashMap<String, List<Photo>>();
    public Map<String, String> photoPasswords = new LinkedHashMap<String, String>();
    public Map<String, Phone> phones = new LinkedHashMap<String, Phone>();
    /** memberlogin -> the PIN last sent by send-otp-code and the number it was sent to. */
    public Map<String, Otp> otps = new LinkedHashMap<String, Otp>();
    /** memberlogin -> saved horoscope details (the fields of HoroscopeDetailsData). */
    public Map<String, Map<String, String>> horoscopes = new LinkedHashMap<String, Map<String, String>>();
    /** memberlogin -> horoscope privacy: "Show All", "When I Contact" or "Hidden". */
    public Map<String, String> horoscopePrivacy = new LinkedHashMap<String, String>();
    /** memberlogin -> notification flags eoi, acc, msg, dr, nf1 ("Y"/"N") and pushurl. */
    public Map<String, Map<String, String>> contentSettings = new LinkedHashMap<String, Map<String, String>>();
    public List<Feedback> feedback = new ArrayList<Feedback>();

    public Map<String, Cart> carts = new LinkedHashMap<String, Cart>();
    /** cancel-response-order calls: reason, rowid, memberlogin. */
    public List<Map<String, String>> cancelledOrders = new ArrayList<Map<String, String>>();

    /** galnetec rows received at /events, each a row of the app's events table. */
    public List<Map<String, String>> events = new ArrayList<Map<String, String>>();
    /** galnetec crash reports received at /crashes (the "data" field as sent). */
    public List<String> crashes = new ArrayList<String>();
    /** galnetec users by uId: the fields of the last /users or /users_put call. */
    public Map<String, Map<String, String>> sdkUsers = new LinkedHashMap<String, Map<String, String>>();
    /** notifypassive calls whose signature checked out, oldest first. */
    public List<SdkCall> sdkCalls = new ArrayList<SdkCall>();
    /** notifypassive calls refused with 401 (unknown token or wrong signature). */
    public List<SdkCall> rejectedSdkCalls = new ArrayList<SdkCall>();

    /** memberlogin -> Google Now auth code stored by set-auth-code. */
    public Map<String, String> authCodes = new LinkedHashMap<String, String>();
    /** memberlogin -> the error reported by set-auth-code instead of a code. */
    public Map<String, String> authCodeErrors = new LinkedHashMap<String, String>();
    public List<String> revokedTokens = new ArrayList<String>();

    public static class Photo {
        public String id;
        /** The uploaded file as received; null for the seed's photo (a drawn placeholder). */
        public byte[] bytes;
        /** "Y" once screened, "N" while awaiting approval. */
        public String screened;
        public String date;
    }

    public static class Phone {
        public String countryCode;
        public String number;
        public boolean verified;
        /** Contact-number privacy: "Show All", "When I Contact" or "Hidden". */
        public String privacy = "Show All";

        public String full() {
            return countryCode + "-" + number;
        }
    }

    public static class Otp {
        public String pin;
        public String countryCode;
        public String number;
    }

    public static class Feedback {
        public String memberlogin;
        public String date;
        public String message;
        public Map<String, String> params;
    }

    public static class Cart {
        public String cartid;
        public String memberlogin;
        public String productCode;
        public String discountCode;
        public int discountPercent;
        public String currency;
        public String created;
        /** The errcode of the last failed payment the app reported for this cart, or "". */
        public String lastError = "";
    }

    public static class SdkCall {
        public String path;
        public String token;
        public String date;
        public String body;
    }

    public static ExtraState of(Store store) {
        synchronized (states) {
            ExtraState state = states.get(store);
            if (state == null) {
                state = new ExtraState();
                states.put(store, state);
            }
            return state;
        }
    }

    public static ExtraState current() {
        return of(Backend.store());
    }
}
