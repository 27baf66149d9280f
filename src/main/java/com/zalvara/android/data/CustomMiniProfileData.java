/*
 * Serializable profile summary that implements MiniProfileInterface. It holds image paths of
 * several sizes, identity, personal, community and career details, status strings and activity
 * dates, all as strings, plus one nested CustomMessage. Each field is read and written only
 * through its own accessors, with no validation, conversion or defaulting, so unset fields stay
 * null. ubt has a getter but no setter.
 */
package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;
import com.zalvara.android.interfaces.MiniProfileInterface;

import java.io.Serializable;

/**
 * Java serialization covers the nested CustomMessage, which also implements Serializable; every
 * other field is a String.
 */
public class CustomMiniProfileData implements MiniProfileInterface,Serializable {

    private String display_name;

    private String medium_image_path;
    private String semilarge_image_path;
    private String large_image_path;

    private String username;
    private String aboutyourself;
    private String countryofresidence;

    /**
     * The JSON key message maps to a nested CustomMessage object rather than a string;
     * customMessage itself is not a key.
     */
    @SerializedName("message")
    private CustomMessage customMessage;

    private String viewed;
    /**
     * This value is separate from getCustomMessage().getContactstatus_message(), which returns the
     * nested object's message field; nothing keeps the two in step.
     */
    private String contactstatus_message;
    private String profilehidden;

    /**
     * photograph_semi_large_img_path, semilarge_image_path and protected_semi_large_img_path are
     * three independent fields, and each accessor pair touches only its own.
     */
    public String getPhotograph_semi_large_img_path() {
        return photograph_semi_large_img_path;
    }

    public void setPhotograph_semi_large_img_path(String photograph_semi_large_img_path) {
        this.photograph_semi_large_img_path = photograph_semi_large_img_path;
    }

    private String photograph_semi_large_img_path;
    private String unified_actiondate;
    private String protected_img_path;
    private String protected_semi_large_img_path;

    public String getProtected_semi_large_img_path() {
        return protected_semi_large_img_path;
    }

    public void setProtected_semi_large_img_path(String protected_semi_large_img_path) {
        this.protected_semi_large_img_path = protected_semi_large_img_path;
    }

    public String getContactstatus_title() {
        return contactstatus_title;
    }

    public void setContactstatus_title(String contactstatus_title) {
        this.contactstatus_title = contactstatus_title;
    }

    private String contactstatus_title;

    /**
     * ubt has no setter, so only reflective binding such as Gson's, which writes fields directly,
     * can fill it; otherwise it stays null.
     */
    public String getUbt() {
        return ubt;
    }

    private String ubt;

    /**
     * email_message is independent of both contactstatus_message and the nested message text.
     */
    public String getEmail_message() {
        return email_message;
    }

    public void setEmail_message(String email_message) {
        this.email_message = email_message;
    }

    private String email_message;
    private String unified_contactsstatus;

    public String getUnified_contactsstatus() {
        return unified_contactsstatus;
    }

    public void setUnified_contactsstatus(String unified_contactsstatus) {
        this.unified_contactsstatus = unified_contactsstatus;
    }

    /**
     * username, memberlogin and display_name are kept separately, and no accessor falls back from
     * one to another.
     */
    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }


    /**
     * The action date is stored as received; nothing here parses or formats it.
     */
    public String getUnified_actiondate() {
        return unified_actiondate;
    }

    public void setUnified_actiondate(String unified_actiondate) {
        this.unified_actiondate = unified_actiondate;
    }

    public String getCountryofresidence() {
        return countryofresidence;
    }

    public void setCountryofresidence(String countryofresidence) {
        this.countryofresidence = countryofresidence;
    }

    /**
     * Returns null when the key was absent, so callers must check before reading the count or text
     * inside.
     */
    public CustomMessage getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(CustomMessage customMessage) {
        this.customMessage = customMessage;
    }

    /**
     * viewed is text rather than a boolean, so callers compare its string value.
     */
    public String getViewed() {
        return viewed;
    }

    public void setViewed(String viewed) {
        this.viewed = viewed;
    }

    public String getContactstatus_message() {
        return contactstatus_message;
    }

    public void setContactstatus_message(String contactstatus_message) {
        this.contactstatus_message = contactstatus_message;
    }

    /**
     * profilehidden is text too; no accessor interprets it as true or false.
     */
    public String getProfilehidden() {
        return profilehidden;
    }

    public void setProfilehidden(String profilehidden) {
        this.profilehidden = profilehidden;
    }

    public void setAboutyourself(String aboutyourself) {
        this.aboutyourself = aboutyourself;
    }

    public String getProtected_img_path() {
        return protected_img_path;
    }

    public void setProtected_img_path(String protected_img_path) {
        this.protected_img_path = protected_img_path;
    }

    public void setMedium_image_path(String medium_image_path) {
        this.medium_image_path = medium_image_path;
    }

    public void setSemilarge_image_path(String semilarge_image_path) {
        this.semilarge_image_path = semilarge_image_path;
    }

    public void setLarge_image_path(String large_image_path) {
        this.large_image_path = large_image_path;
    }

    public String getAboutyourself() {
        return aboutyourself;
    }

    /**
     * contacts_status, unified_contactsstatus and contact_details_status are distinct fields, and
     * setting one leaves the others unchanged.
     */
    private String contacts_status;

    public String getContacts_status() {
        return contacts_status;
    }

    public void setContacts_status(String contacts_status) {
        this.contacts_status = contacts_status;
    }

    /**
     * horoscope_status and photograph_status are plain strings with no link to the image path
     * fields.
     */
    private String horoscope_status;

    public String getHoroscope_status() {
        return horoscope_status;
    }

    public void setHoroscope_status(String horoscope_status) {
        this.horoscope_status = horoscope_status;
    }

    public String getContact_details_status() {
        return contact_details_status;
    }

    public void setContact_details_status(String contact_details_status) {
        this.contact_details_status = contact_details_status;
    }

    private String contact_details_status;

    public String getPhotograph_status() {
        return photograph_status;
    }

    public void setPhotograph_status(String photograph_status) {
        this.photograph_status = photograph_status;
    }

    private String photograph_status;

    /**
     * No image getter falls back to another image field: if only large_image_path is set,
     * getImage_path and getMedium_image_path still return null.
     */
    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    private String image_path;

    public String getMemberlogin() {
        return memberlogin;
    }

    public void setMemberlogin(String memberlogin) {
        this.memberlogin = memberlogin;
    }


    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    private String memberlogin;


    public void setSe(String se) {
        this.se = se;
    }

    public String getSe() {
        return se;
    }

    private String se;

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    /**
     * membership and profile_premium are set independently, and nothing here derives one from the
     * other.
     */
    public String getProfile_premium() {
        return profile_premium;
    }

    public void setProfile_premium(String profile_premium) {
        this.profile_premium = profile_premium;
    }

    private String membership;
    private String profile_premium;

    // Backs the last-online status accessors
    private String contacts_recorddate;
    /**
     * age and height are kept as text, so any numeric comparison needs parsing by the caller.
     */
    private String age;
    private String height;
    private String caste;
    private String religion;
    private String subcaste;
    private String occupation;
    private String occupation_area;
    private String maritalstatus;
    private String gender;
    private String education;
    private String mothertongue;
    private String currentresidence;

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getCaste() {
        return caste;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getSubcaste() {
        return subcaste;
    }

    public void setSubcaste(String subcaste) {
        this.subcaste = subcaste;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getOccupation_area() {
        return occupation_area;
    }

    public void setOccupation_area(String occupation_area) {
        this.occupation_area = occupation_area;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Because the field has no SerializedName, a Gson-bound value comes from the JSON key
     * contacts_recorddate, not lastonlinestatus.
     */
    public String getLastonlinestatus() {
        return contacts_recorddate;
    }

    public void setLastonlinestatus(String lastonlinestatus) {
        this.contacts_recorddate = lastonlinestatus;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public void setMothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }

    public String getCurrentresidence() {
        return currentresidence;
    }

    public void setCurrentresidence(String currentresidence) {
        this.currentresidence = currentresidence;
    }


    /**
     * The setters for these three paths are declared earlier; each getter returns null when its
     * path was never set or bound.
     */
    public String getMedium_image_path() {
        return medium_image_path;
    }

    public String getSemilarge_image_path() {
        return semilarge_image_path;
    }

    public String getLarge_image_path() {
        return large_image_path;
    }

}
