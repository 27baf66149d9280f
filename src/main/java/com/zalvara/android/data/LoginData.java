/*
 * Holds the values of one login result as plain fields, each read and written through its own
 * getter and setter, with no logic between them. Most values, including yes/no style ones such as
 * premium or mobile_verified, are kept as raw Strings, so any parsing or comparison is left to
 * callers. The three nested objects (Redirect, ErrorData, ContentSettingsData) are stored by
 * reference. Fields carry no serialization annotations, so any mapping by field name depends on
 * these exact spellings, and several accessor names differ from the field they reach.
 */
package com.zalvara.android.data;

import com.zalvara.android.model.Redirect;

public class LoginData {

    /**
     * Fields left unset stay null; only use_connect, being an int, reads 0 instead.
     */
    private String both_party_pay ;
    /**
     * The only primitive field, so a missing value cannot be told apart from an explicit 0.
     */
    private int use_connect ;
    private String expdt ;
    private String telephone ;
    private Redirect redirect ;
    private String mobile ;
    /**
     * No code here ties error to the other fields, so an instance may hold an error alongside a
     * sid or other values.
     */
    private ErrorData error;
    private String sid;
    private String premium;
    /**
     * Reached only through getIs_NRI and setIs_NRI, not through accessors named after the field,
     * so searches by field name miss its use.
     */
    private String is_member_nri;
    private String gender;
    private String age;
    private String memberlogin;
    private String photograph_status;
    private String update_available;
    private String abc;
    /**
     * Notification flags are Strings, not booleans; any check such as equality with a given value
     * is done by the caller.
     */
    private String has_notification;
    private String  has_chat_notification;
    private ContentSettingsData content_settings;
    private String display_name;
    private String username;
    private String email;
    private String support_telephone;
    private String payment_telephone ;
    private String free_chat_female;
    private String free_chat_female_stop_page;
    private String memberstatus;
    /**
     * Read and written through getUpgradeMessage and setUpgradeMessage, the one pair here in camel
     * case rather than field spelling.
     */
    private String upgrade_message;
    private String mobile_verified;
    private String mobile_verification_stoppage;
    /**
     * Its setter takes a parameter named specialCase but stores it here unchanged.
     */
    private String member_religion ;

    /**
     * Returns is_member_nri as stored, or null if it was never set.
     */
    public String getIs_NRI() {
        return is_member_nri;
    }

    public void setIs_NRI(String is_NRI) {
        this.is_member_nri = is_NRI;
    }

    public String getBoth_party_pay() {
        return both_party_pay;
    }

    public void setBoth_party_pay(String both_party_pay) {
        this.both_party_pay = both_party_pay;
    }

    public int getUse_connect() {
        return use_connect;
    }

    public void setUse_connect(int use_connect) {
        this.use_connect = use_connect;
    }

    public String getExpdt() {
        return expdt;
    }

    public void setExpdt(String expdt) {
        this.expdt = expdt;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public Redirect getRedirect() {
        return redirect;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Stores the given Redirect reference itself, so later changes to that object show through
     * getRedirect.
     */
    public void setRedirect(Redirect redirect) {
        this.redirect = redirect;
    }

    public ErrorData getError() {
        return error;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }


    public String getAbc() {
        return abc;
    }

    public void setAbc(String abc) {
        this.abc = abc;
    }

    public String getPremium() {
        return premium;
    }

    public void setPremium(String premium) {
        this.premium = premium;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getMemberstatus() {
        return memberstatus;
    }

    public void setMemberstatus(String memberstatus) {
        this.memberstatus = memberstatus;
    }

    public String getMemberlogin() {
        return memberlogin;
    }

    public void setMemberlogin(String memberlogin) {
        this.memberlogin = memberlogin;
    }
    public String getPhotograph_status() {
        return photograph_status;
    }

    public void setPhotograph_status(String photograph_status) {
        this.photograph_status = photograph_status;
    }

    public String getUpdate_available() {
        return update_available;
    }

    public void setUpdate_available(String update_available) {
        this.update_available = update_available;
    }

    public String getHas_notification() {
        return has_notification;
    }

    public void setHas_notification(String has_notification) {
        this.has_notification = has_notification;
    }

    public String getHas_chat_notification() {
        return has_chat_notification;
    }

    public void setHas_chat_notification(String has_chat_notification) {
        this.has_chat_notification = has_chat_notification;
    }

    public ContentSettingsData getContent_settings() {
        return content_settings;
    }

    /**
     * Keeps the reference as given; no copy is made, so the settings object is shared with the
     * caller.
     */
    public void setContent_settings(ContentSettingsData content_settings) {
        this.content_settings = content_settings;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSupport_telephone() {
        return support_telephone;
    }

    public void setSupport_telephone(String support_telephone) {
        this.support_telephone = support_telephone;
    }

    public String getPayment_telephone() {
        return payment_telephone;
    }

    public void setPayment_telephone(String payment_telephone) {
        this.payment_telephone = payment_telephone;
    }

    public String getFree_chat_female() {
        return free_chat_female;
    }

    public void setFree_chat_female(String free_chat_female) {
        this.free_chat_female = free_chat_female;
    }

    public String getFree_chat_female_stop_page() {
        return free_chat_female_stop_page;
    }

    public void setFree_chat_female_stop_page(String free_chat_female_stop_page) {
        this.free_chat_female_stop_page = free_chat_female_stop_page;
    }

    public String getUpgradeMessage() {
        return upgrade_message;
    }

    /**
     * The argument goes to upgrade_message with no check; null is accepted.
     */
    public void setUpgradeMessage(String inpmessage) {
        this.upgrade_message = inpmessage;
    }

    public String getMobile_verified() {
        return mobile_verified;
    }

    public void setMobile_verified(String mobile_verified) {
        this.mobile_verified = mobile_verified;
    }

    public String getMobile_verification_stoppage() {
        return mobile_verification_stoppage;
    }

    public void setMobile_verification_stoppage(String mobile_verification_stoppage) {
        this.mobile_verification_stoppage = mobile_verification_stoppage;
    }

    public String getMember_religion() {
        return member_religion;
    }

    /**
     * No check or conversion: the value, null included, replaces member_religion directly.
     */
    public void setMember_religion(String specialCase) {
        this.member_religion = specialCase;
    }
}
