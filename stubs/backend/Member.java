// Stand-in for the app's backend (not available): one member as stored in seed.json and the Store.
// Codes (height in inches, religion, caste, mothertongue, country, maritalstatus) are those of
// the app's lookup database (src/main/assets/lookup.sql).
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Member {
    public String memberlogin;
    public String profileid;
    public String email;
    public String password;
    public String display_name;
    /** "M" or "F". */
    public String gender;
    public int age;
    /** Height in inches, e.g. "64" for 5ft 4in. */
    public String height;
    public String religion;
    public String caste;
    public String mothertongue;
    public String country;
    public String state;
    public String city;
    public String maritalstatus;
    public String education;
    public String occupation;
    public String annualincome;
    public String diet;
    public String smoke;
    public String drink;
    public String aboutyourself;
    public String postedby;
    public String mobile;
    /** The backend stops this member at launch until the mobile number is verified. */
    public boolean mobile_verification_required;
    public boolean photo;
    /** Who sees the photos: "Show All" (when absent), "When I Contact" or "Password" (photo/display-setting). */
    public String photo_option;
    /** The astro details of the profile (its Astro Details section); null when not given. */
    public String astromoonsign;
    public String astrobirthstarnakshatra;
    public String manglik;
    /** A horoscope saved before the seed (fields as AccountEndpoints.saveHoroscope stores them) and its privacy. */
    public Map<String, String> horoscope;
    public String horoscope_privacy;
    /** "Active", "incomplete" (registration not finished) or "ghold" (on hold). */
    public String status;
    /** Never true: every member is a free member (billing answers unpaid). */
    public boolean premium;
    public String created;
    public String lastlogin;
    public Partner partner = new Partner();
    /** "A": a free member reads the messages received; "B": both parties pay (a free receiver gets the upgrade offer). */
    public String both_party_pay = "A";
    /** 1: the app words interests as invitations ("Connect"). */
    public int use_connect;
    /** Promotions the login data carries (ZA1007 a stop page, ZA1006 a layer banner in the seed): landing_page, landing_url. */
    public Map<String, String> promotional_stop_page;
    /** img, landing_page. */
    public Map<String, String> layer_banner;

    public static class Partner {
        public int agefrom;
        public int ageto;
        public String heightfrom;
        public String heightto;
        /** Empty list: any. */
        public List<String> religion = new ArrayList<String>();
        public List<String> maritalstatus = new ArrayList<String>();
        public List<String> country = new ArrayList<String>();
    }

    public boolean isMale() {
        return "M".equals(gender);
    }

    public boolean isActive() {
        return "Active".equals(status);
    }

    /** "Male" / "Female", the form the app compares against. */
    public String genderWord() {
        return isMale() ? "Male" : "Female";
    }
}
