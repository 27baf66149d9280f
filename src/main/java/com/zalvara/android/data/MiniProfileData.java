/*
 * Holds one short profile record as flat fields, which Gson fills by reflection from JSON. Each
 * JSON key matches the field spelled the same way unless @SerializedName renames it. Callers use
 * the plain accessors, but Gson skips them and writes the fields directly, so logic inside an
 * accessor only affects code that calls it. Beside the JSON data, the object carries client-side
 * state: a list position, an upgrade flag and a view-handler reference. clone gives a shallow copy
 * that shares nested objects with the original.
 */
package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;
import com.zalvara.android.data_handler.MiniProfileDataHandlers;

/**
 * Implements Cloneable so that the public clone override further down can call Object.clone
 * without it throwing.
 */
public class MiniProfileData implements Cloneable {

    private String username;
    private String display_name;
    private String age;
	private String height;
    private String caste;
    private String religion;
    private String subcaste;
    private String education;

    private String occupation;
    private String occupation_area;
    private String maritalstatus;
    private String gender;
    /**
     * se and ubt are bound to keys of the same odd names and are only stored and returned here,
     * never interpreted.
     */
    private String se;
    private String aboutyourself;
    /**
     * These permission and state markers are kept as raw strings. Nothing in this class turns them
     * into booleans, so callers must compare the text themselves.
     */
    private String viewed;
    private String can_chat;
    private String can_send_reminder;
    private String can_cancel;
    private String draft_message;


    /**
     * height_cm comes from its own key and is independent of height. Setting one never updates the
     * other.
     */
    private String height_cm;



    private String lastonlinestatus;

    private String mothertongue;

    private String contacts_status;
    private String horoscope_status;

    private String contact_details_status;
    private String photograph_status;
    private String memberlogin;
    private String profilehidden;
    private String membership;
    private String profile_premium;

    /**
     * Each image path comes from its own key, and no getter falls back to another size when its
     * own path is null.
     */
    private String semilarge_image_path;
    private String large_image_path;
    private String photograph_semi_large_img_path;

    private String photograph_small_img_path;

    private String action;
    private String chat_status;

    private String email_message;
    private String unified_contactsstatus;
    private String no_action;
    private String maybe_action;


    /**
     * The backing field is declared below its accessors; Java lets fields sit anywhere in the
     * class body.
     */
    public String getDeeplink_action() {
        return deeplink_action;
    }

    public void setDeeplink_action(String deeplink_action) {
        this.deeplink_action = deeplink_action;
    }

    private String deeplink_action;

    private String contactstatus_title;
    private String contactstatus_message;
    private String unified_actiondate;
    private String call_sms;

    private String contacts_recorddate;

    private String photograph_medium_img_path;
    /**
     * Filled from the JSON key "postedby", while its accessors keep the field name. Removing the
     * annotation would leave it null for that JSON.
     */
    @SerializedName("postedby") private String profile_created_by;

    /**
     * The nested "message" object is parsed into a CustomMessage and stays null when the key is
     * absent. It is separate from the plain strings email_message and draft_message.
     */
    @SerializedName("message") private CustomMessage customMessage;

    /**
     * Filled from the "currentresidence" key, not from a key named like the field.
     */
    @SerializedName("currentresidence") private String countryofresidence;


    public String getCall_sms() {
        // Returns the stored text upper-cased with the default locale, so "yes" becomes "YES", and
        // null stays null. The field itself keeps its original case, because both the setter and
        // Gson store values unchanged and only this getter normalises them.
        return call_sms != null? call_sms.toUpperCase():call_sms;
    }

    public void setCall_sms(String call_sms) {
        this.call_sms = call_sms;
    }

    private String ubt;

    public String getHeight_cm() {
        return height_cm;
    }

    public void setHeight_cm(String height_cm) {
        this.height_cm = height_cm;
    }

    /**
     * Not transient, so Gson fills it from a "position" key when the JSON has one and writes it
     * when serialising. Otherwise it stays 0 until setPosition is called.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getCan_chat() {
        return can_chat;
    }

    public void setCan_chat(String can_chat) {
        this.can_chat = can_chat;
    }

    public String getCan_send_reminder() {
        return can_send_reminder;
    }

    public void setCan_send_reminder(String can_send_reminder) {
        this.can_send_reminder = can_send_reminder;
    }

    public String getCan_cancel() {
        return can_cancel;
    }

    public void setCan_cancel(String can_cancel) {
        this.can_cancel = can_cancel;
    }

    public String getNo_action() {
        return no_action;
    }

    public void setNo_action(String no_action) {
        this.no_action = no_action;
    }

    public String getMaybe_action() {
        return maybe_action;
    }

    public void setMaybe_action(String maybe_action) {
        this.maybe_action = maybe_action;
    }

    public void setUbt(String ubt){
        this.ubt=ubt;
    }

    public String getPhotograph_semi_large_img_path() {
        return photograph_semi_large_img_path;
    }

    public void setPhotograph_semi_large_img_path(String photograph_semi_large_img_path) {
        this.photograph_semi_large_img_path = photograph_semi_large_img_path;
    }

    public String getContactstatus_title() {
        return contactstatus_title;
    }

    public void setContactstatus_title(String contactstatus_title) {
        this.contactstatus_title = contactstatus_title;

    }





    public String getUbt(){
        return ubt;
    }

    public String getEmail_message() {
        return email_message;
    }

    public void setEmail_message(String email_message) {
        this.email_message = email_message;


    }

    public String getUnified_contactsstatus() {
        return unified_contactsstatus;
    }

    public void setUnified_contactsstatus(String unified_contactsstatus) {
        this.unified_contactsstatus = unified_contactsstatus;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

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

    public CustomMessage getCustomMessage() {
        return customMessage;
    }

    public void setCustomMessage(CustomMessage customMessage) {
        this.customMessage = customMessage;
    }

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

    public String getProfilehidden() {
        return profilehidden;
    }

    public void setProfilehidden(String profilehidden) {
        this.profilehidden = profilehidden;
    }

    public void setAboutyourself(String aboutyourself) {
        this.aboutyourself = aboutyourself;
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



    public String getContacts_status() {
        return contacts_status;
    }

    public void setContacts_status(String contacts_status) {
        this.contacts_status = contacts_status;
    }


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

    public String getPhotograph_status() {
        return photograph_status;
    }

    public void setPhotograph_status(String photograph_status) {
        this.photograph_status = photograph_status;
    }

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

    public String getMembership() {
        return membership;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public String getProfile_premium() {
        return profile_premium;
    }

    /**
     * Takes a boolean but stores its text, so getProfile_premium then returns "true" or "false".
     * Values parsed from JSON go straight into the String field and skip this conversion.
     */
    public void setProfile_premium(boolean profile_premium) {
        this.profile_premium = profile_premium + "";
    }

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

    public String getLastonlinestatus() {
        return lastonlinestatus;
    }

    public void setLastonlinestatus(String lastonlinestatus) {
        this.lastonlinestatus = lastonlinestatus;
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

    public String getContacts_recorddate() {
        return contacts_recorddate;
    }

    public void setContacts_recorddate(String contacts_recorddate) {
        this.contacts_recorddate = contacts_recorddate;
    }

    public String getSe() {
        return se;
    }

    public void setSe(String se) {
        this.se = se;
    }

    public String getSemilarge_image_path() {
        return semilarge_image_path;
    }

    public String getLarge_image_path() {
        return large_image_path;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getChat_status() {
        return chat_status;
    }

    public void setChat_status(String chat_status) {
        this.chat_status = chat_status;
    }

    public String getProfile_created_by() {
        return profile_created_by;
    }

    public void setProfile_created_by(String profile_created_by) {
        this.profile_created_by = profile_created_by;
    }

    public String getPhotograph_medium_img_path() {
        return photograph_medium_img_path;
    }

    public void setPhotograph_medium_img_path(String photograph_medium_img_path) {
        this.photograph_medium_img_path = photograph_medium_img_path;
    }



    public String getDraft_message() {
        return draft_message;
    }

    public void setDraft_message(String draft_message) {
        this.draft_message = draft_message;
    }



    /**
     * Package-private, so other classes in com.zalvara.android.data can reach it without the
     * accessors. Transient: Gson cannot map a view handler (its activity's fields) to JSON.
     */
    transient MiniProfileDataHandlers miniData;

    /**
     * Because the field is transient, a handler set here does not survive a Gson round trip and
     * must be set again on the parsed object.
     */
    public void setMiniDataObject(MiniProfileDataHandlers miniData) {
        this.miniData = miniData;
    }
    public MiniProfileDataHandlers getMiniDataObject() {
        return miniData;
    }

    public String getPhotograph_small_img_path() {
        return photograph_small_img_path;
    }

    public void setPhotograph_small_img_path(String photograph_small_img_path) {
        this.photograph_small_img_path = photograph_small_img_path;
    }

    /**
     * Like position, this flag is not transient and defaults to false. Its setter is named
     * setThisUpgradeData, not setIsThisUpgradeData.
     */
    private boolean isThisUpgradeData;
    public boolean isThisUpgradeData() {
        return isThisUpgradeData;
    }

    public void setThisUpgradeData(boolean thisUpgradeData) {
        isThisUpgradeData = thisUpgradeData;
    }


    /**
     * Makes a shallow copy through Object.clone. The String fields are immutable, so each copy can
     * change them independently, but customMessage and miniData still point to the same objects in
     * both. Since this class implements Cloneable, the declared exception is not raised for
     * MiniProfileData itself.
     */
    public Object clone() throws CloneNotSupportedException{
        return super.clone();
    }

    /**
     * Gson binds the key "is_saarc_profile" by the field name; the camel-case accessor names have
     * no effect on parsing.
     */
    private String is_saarc_profile;
    public String getIsSaarcProfile() {
        return is_saarc_profile;
    }

    public void setIsSaarcProfile(String isSaarcProfile) {
        this.is_saarc_profile = isSaarcProfile;
    }

    /**
     * Kept apart from unified_actiondate under its own key. Neither value is parsed or derived
     * from the other.
     */
    private String unified_actiondate_ts;
    public String getUnified_actiondate_ts() {
        return unified_actiondate_ts;
    }

    public void setUnified_actiondate_ts(String unified_actiondate_ts) {
        this.unified_actiondate_ts = unified_actiondate_ts;
    }
}
