/*
 * The full profile of one member, held as parsed with no setters. Apart from the photo album list
 * and the nested horoscope links, every field is a String. The class and its nested
 * AstroLinkDetails implement Serializable with fixed serialVersionUIDs, so a profile can be
 * written into a Bundle or Intent extra and read back. A field left out of the reply stays null,
 * so callers test each value before showing it.
 */
package com.zalvara.android.data;

import java.io.Serializable;
import java.util.List;

/**
 * The "profile" object of a full profile response. Every value is display text as sent by the
 * server, null when the member left it out.
 */
public class ProfileData implements Serializable {

    /**
     * Fixed at 1, so a stored or passed profile can still be read back after fields are added. If
     * an existing field changes type, reading older serialized data fails.
     */
    private static final long serialVersionUID = 1L;

    private String aboutyourself;
    private String age;
    private String annualincome;
    private String astro_birthdetails;
    private String astrobirthstarnakshatra;
    private String astromoonsign;
    /**
     * Kept as text like every other field here, so any yes/no meaning has to be compared as a
     * string.
     */
    private String call_sms;
    private String can_chat;
    private String caste;
    private String chat_status;
    private String children;
    private String complexion_bodytype;
    private String contact_details_status;
    /**
     * Kept as the string received; nothing here parses it into a time.
     */
    private String contacts_recordate_ts;
    private String contacts_status;
    private String countryofresidence;
    private String currentresidence;
    private String diet;
    private String display_name;
    private String drink;
    private String education;
    private String family_details;
    private String favourite_cuisine;
    private String favourite_music;
    private String favourite_reads;
    private String gender;
    private String gotra;
    private String grew_up_in;
    private String height;
    private String hobbies;
    private String hobbies_interests;
    private String horoscope_status;
    private String interests;
    private String lastonlinestatus;
    private String manglik;
    private String maritalstatus;
    private String memberlogin;
    private String mothertongue;
    private String occupation;
    private String occupationarea;
    /**
     * Three paths to the main photo, in default, large and small sizes, each given separately by
     * the reply.
     */
    private String photograph_img_path;
    private String photograph_large_img_path;
    /**
     * The only list field. It is null rather than empty when the reply has no album.
     */
    private List<String> photograph_album;
    private String photograph_small_img_path;
    private String photograph_status;
    private String postedby;
    private String preferred_dress_style;
    private String preferred_movies;
    private String profile_sent_message;
    /**
     * A String like the rest, so callers compare its text and do not read it as a boolean.
     */
    private String profilehidden;
    private String rashi_as_astrosunsign;
    private String religion;
    private String residencystatus;
    private String se;
    private String smoke;
    private String sports_fitness_activities;
    private String username;
    /**
     * Nested object that is itself Serializable. Serializing a profile writes this too, and a
     * non-serializable type here would make writeObject throw NotSerializableException.
     */
    private AstroLinkDetails astro_linkdetails;

    public String getAboutyourself() {
        return aboutyourself;
    }

    public String getAge() {
        return age;
    }

    public String getAnnualincome() {
        return annualincome;
    }

    public String getAstro_birthdetails() {
        return astro_birthdetails;
    }

    public String getAstrobirthstarnakshatra() {
        return astrobirthstarnakshatra;
    }

    public String getAstromoonsign() {
        return astromoonsign;
    }

    public String getCall_sms() {
        return call_sms;
    }

    public String getCan_chat() {
        return can_chat;
    }

    public String getCaste() {
        return caste;
    }

    public String getChat_status() {
        return chat_status;
    }

    public String getChildren() {
        return children;
    }

    public String getComplexion_bodytype() {
        return complexion_bodytype;
    }

    public String getContact_details_status() {
        return contact_details_status;
    }

    public String getContacts_recordate_ts() {
        return contacts_recordate_ts;
    }

    public String getContacts_status() {
        return contacts_status;
    }

    public String getCountryofresidence() {
        return countryofresidence;
    }

    public String getCurrentresidence() {
        return currentresidence;
    }

    public String getDiet() {
        return diet;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getDrink() {
        return drink;
    }

    public String getEducation() {
        return education;
    }

    public String getFamily_details() {
        return family_details;
    }

    public String getFavourite_cuisine() {
        return favourite_cuisine;
    }

    public String getFavourite_music() {
        return favourite_music;
    }

    public String getFavourite_reads() {
        return favourite_reads;
    }

    public String getGender() {
        return gender;
    }

    public String getGotra() {
        return gotra;
    }

    public String getGrew_up_in() {
        return grew_up_in;
    }

    public String getHeight() {
        return height;
    }

    public String getHobbies() {
        return hobbies;
    }

    public String getHobbies_interests() {
        return hobbies_interests;
    }

    public String getHoroscope_status() {
        return horoscope_status;
    }

    public String getInterests() {
        return interests;
    }

    public String getLastonlinestatus() {
        return lastonlinestatus;
    }

    public String getManglik() {
        return manglik;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public String getMemberlogin() {
        return memberlogin;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOccupationarea() {
        return occupationarea;
    }

    public String getPhotograph_img_path() {
        return photograph_img_path;
    }

    public String getPhotograph_large_img_path() {
        return photograph_large_img_path;
    }

    /**
     * Returns the list itself rather than a copy, so changes a caller makes alter this profile's
     * album.
     */
    public List<String> getPhotograph_album() {
        return photograph_album;
    }

    public String getPhotograph_small_img_path() {
        return photograph_small_img_path;
    }

    public String getPhotograph_status() {
        return photograph_status;
    }

    public String getPostedby() {
        return postedby;
    }

    public String getPreferred_dress_style() {
        return preferred_dress_style;
    }

    public String getPreferred_movies() {
        return preferred_movies;
    }

    public String getProfile_sent_message() {
        return profile_sent_message;
    }

    public String getProfilehidden() {
        return profilehidden;
    }

    public String getRashi_as_astrosunsign() {
        return rashi_as_astrosunsign;
    }

    public String getReligion() {
        return religion;
    }

    public String getResidencystatus() {
        return residencystatus;
    }

    public String getSe() {
        return se;
    }

    public String getSmoke() {
        return smoke;
    }

    public String getSports_fitness_activities() {
        return sports_fitness_activities;
    }

    public String getUsername() {
        return username;
    }

    /**
     * Null when the reply carries no horoscope links, so check it before calling the getters on
     * it.
     */
    public AstroLinkDetails getAstro_linkdetails() {
        return astro_linkdetails;
    }

    /**
     * Links to the member's horoscope chart in each drawing style, or the uploaded scan. message is
     * shown instead when the chart is not open to the viewer.
     */
    public static class AstroLinkDetails implements Serializable {

        /**
         * Needs its own fixed UID, because the one on the outer class does not cover the nested
         * class.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Holds the text shown in place of the links when the chart is not open to the viewer. The
         * link fields may then be null.
         */
        private String message;
        private String north_indian;
        private String south_indian;
        private String east_indian;
        private String kerala;
        /**
         * Link to the uploaded scan, separate from the four drawn styles.
         */
        private String uploaded_horoscope;

        public String getMessage() {
            return message;
        }

        public String getNorth_indian() {
            return north_indian;
        }

        public String getSouth_indian() {
            return south_indian;
        }

        public String getEast_indian() {
            return east_indian;
        }

        public String getKerala() {
            return kerala;
        }

        public String getUploaded_horoscope() {
            return uploaded_horoscope;
        }
    }
}
