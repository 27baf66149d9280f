/*
 * Holds one member profile as a flat set of strings, with a setter and getter for each field
 * except expdt, which has only a getter. It implements Serializable rather than WsModel, so it is
 * a plain value object that can go through Java serialization. Of all its fields, only expdt
 * carries a @SerializedName annotation.
 */
package com.zalvara.android.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ProfileDataModel implements Serializable {
    private String membership;
    private String memberlogin;
    private String display_name;
    /**
     * These status fields are opaque strings; nothing here parses or checks their values, so
     * callers decide what each value means.
     */
    private String contacts_status;
    private String horoscope_status;
    private String contact_details_status;
    /**
     * image_path is held as a plain string; no URL building or validation happens here.
     */
    private String image_path;
    private String photograph_status;
    private String profile_premium;
    /**
     * age and height are kept as the strings received, so any arithmetic needs parsing elsewhere,
     * and text order differs from numeric order: "9" sorts after "10".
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
    private String lastonlinestatus;
    private String education;
    private String mothertongue;
    private String currentresidence;
    /**
     * contacts_recorddate is a string too; no date parsing or time-zone handling happens in this
     * class.
     */
    private String contacts_recorddate;
    private String se;
    /**
     * This is the only annotated field, and its key equals the field name, so the annotation keeps
     * the JSON key fixed if the field is renamed.
     */
    @SerializedName("expdt")
    private String expdt;
    /**
     * Fixing the serial version at 1L lets objects saved before a compatible change still
     * deserialize; fields added later come back null, and removed ones are ignored.
     */
    private static final long serialVersionUID = 1L;
    public String getExpdt() {
        return expdt;
    }
    /**
     * Setters assign directly with no trimming or null checks, so null and empty strings are
     * stored as given.
     */
    public void setContacts_status(String contacts_status) {
        this.contacts_status = contacts_status;
    }

    public void setHoroscope_status(String horoscope_status) {
        this.horoscope_status = horoscope_status;
    }

    public void setContact_details_status(String contact_details_status) {
        this.contact_details_status = contact_details_status;
    }

    public void setPhotograph_status(String photograph_status) {
        this.photograph_status = photograph_status;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setMemberlogin(String memberlogin) {
        this.memberlogin = memberlogin;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setMembership(String membership) {
        this.membership = membership;
    }

    public void setProfile_premium(String profile_premium) {
        this.profile_premium = profile_premium;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setCaste(String caste) {
        this.caste = caste;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public void setSubcaste(String subcaste) {
        this.subcaste = subcaste;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOccupation_area(String occupation_area) {
        this.occupation_area = occupation_area;
    }

    public void setMaritalstatus(String maritalstatus) {
        this.maritalstatus = maritalstatus;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastonlinestatus(String lastonlinestatus) {
        this.lastonlinestatus = lastonlinestatus;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setMothertongue(String mothertongue) {
        this.mothertongue = mothertongue;
    }

    public void setCurrentresidence(String currentresidence) {
        this.currentresidence = currentresidence;
    }

    public void setContacts_recorddate(String contacts_recorddate) {
        this.contacts_recorddate = contacts_recorddate;
    }

    public void setSe(String se) {
        this.se = se;
    }



    /**
     * Getters return the stored references unchanged, so a field that was never set reads as null.
     */
    public String getContacts_status() {
        return contacts_status;
    }

    public String getHoroscope_status() {
        return horoscope_status;
    }

    public String getContact_details_status() {
        return contact_details_status;
    }

    public String getPhotograph_status() {
        return photograph_status;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getMemberlogin() {
        return memberlogin;
    }

    public String getDisplay_name() {
        return display_name;
    }


    public String getMembership() {
        return membership;
    }

    public String getProfile_premium() {
        return profile_premium;
    }

    public String getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getCaste() {
        return caste;
    }

    public String getReligion() {
        return religion;
    }

    public String getSubcaste() {
        return subcaste;
    }

    public String getOccupation() {
        return occupation;
    }

    public String getOccupation_area() {
        return occupation_area;
    }

    public String getMaritalstatus() {
        return maritalstatus;
    }

    public String getGender() {
        return gender;
    }

    public String getLastonlinestatus() {
        return lastonlinestatus;
    }

    public String getEducation() {
        return education;
    }

    public String getMothertongue() {
        return mothertongue;
    }

    public String getCurrentresidence() {
        return currentresidence;
    }

    /**
     * Returns the record date exactly as set, in whatever text format the source used.
     */
    public String getContacts_recorddate() {
        return contacts_recorddate;
    }

    public String getSe() {
        return se;
    }
}
