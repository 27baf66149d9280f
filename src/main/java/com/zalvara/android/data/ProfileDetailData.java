/*
 * Carries the data for one profile detail view as a Gson-mapped bean. Three fields take their JSON
 * keys from @SerializedName ("profile", "error" and "partner_profile"), and under Gson's default
 * naming every other field is matched by its exact Java name. The methods only read and write
 * fields, with no checks or defaults, so any key missing from the JSON leaves its field null.
 * Because the class is Serializable, every non-null nested object it holds (profile, error, match
 * entries, pending request) must itself be serializable, or Java serialization throws
 * NotSerializableException.
 */
package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a member changes that value, and objects serialized before the change no longer
 * deserialize.
 */
public class ProfileDetailData implements Serializable {

    /**
     * The wire key and the field name differ here. Renaming profileData does not affect parsing,
     * but changing the annotation value does.
     */
    @SerializedName("profile")
    private ProfileData profileData;
    /**
     * With no annotation, the JSON key must match the field name exactly, so renaming maybe_action
     * or no_action makes Gson leave them null.
     */
    private String maybe_action;
    private String no_action;
    @SerializedName("error")
    private ErrorData errorData;

    @SerializedName("partner_profile")
    private HashMap<String, String> partnerProfileData;
    /**
     * HashMap has no defined iteration order, so code that shows these entries in a stable order
     * cannot rely on iterating the map itself.
     */
    private HashMap<String, MatchClass> match_score_preferences;
    private List<String> match_score_preferences_order;
    private List<String> partner_profile_order;
    private HashMap<String, String> partner_profile_label;

    /**
     * These flags are kept as the raw strings received, not as booleans, and callers decide how to
     * read the text.
     */
    private String can_cancel;
    private String can_send_reminder;
    private String draft_message;
    private String next_profileid;
    private String prev_profileid;
    private String next_ubt;
    private String prev_ubt;
    private String email_message;

    public RequestReceived getPending_request_received() {
        return pending_request_received;
    }

    public void setPending_request_received(RequestReceived pending_request_received) {
        this.pending_request_received = pending_request_received;
    }

    /**
     * Declared after its accessors, which has no effect on Gson mapping or on the accessors.
     */
    private RequestReceived pending_request_received;

    public String getEmail_message() {
        return email_message;
    }

    private String backNav;
    private String deeplink_action;

    public String getBackNav() {
        return backNav;
    }

    public void setBackNav(String backNav) {
        this.backNav = backNav;
    }

    public String getDeeplink_action() {
        return deeplink_action;
    }

    public void setDeeplink_action(String deeplink_action) {
        this.deeplink_action = deeplink_action;
    }

    public void setEmail_message(String email_message) {
        this.email_message = email_message;
    }

    /**
     * prev_ubt and next_ubt have no setters, so from outside this class they are filled only by
     * reflective writes such as Gson's.
     */
    public String getPrev_ubt() {
        return prev_ubt;
    }

    public String getNext_ubt() {
        return next_ubt;
    }



    public String getPrev_profileid() {
        return prev_profileid;
    }

    public void setPrev_profileid(String prev_profileid) {
        this.prev_profileid = prev_profileid;
    }

    public String getNext_profileid() {
        return next_profileid;
    }

    public void setNext_profileid(String next_profileid) {
        this.next_profileid = next_profileid;
    }

    public String getDraft_message() {
        return draft_message;
    }

    public void setDraft_message(String draft_message) {
        this.draft_message = draft_message;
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


    public ErrorData getErrorData() {
        return errorData;
    }

    public void setErrorData(ErrorData errorData) {
        this.errorData = errorData;
    }

    public ProfileData getProfileData() {
        return profileData;
    }

    public void setProfileData(ProfileData profileData) {
        this.profileData = profileData;
    }

    public HashMap<String, String> getPartnerProfileData() {
        return partnerProfileData;
    }

    public void setPartnerProfileData(HashMap<String, String> partnerProfileData) {
        this.partnerProfileData = partnerProfileData;
    }

    public HashMap<String, MatchClass> getMatch_score_preferences() {
        return match_score_preferences;
    }

    public void setMatch_score_preferences(HashMap<String, MatchClass> match_score_preferences) {
        this.match_score_preferences = match_score_preferences;
    }

    public List<String> getMatch_score_preferences_order() {
        return match_score_preferences_order;
    }

    public void setMatch_score_preferences_order(List<String> match_score_preferences_order) {
        this.match_score_preferences_order = match_score_preferences_order;
    }

    public List<String> getPartner_profile_order() {
        return partner_profile_order;
    }

    public void setPartner_profile_order(List<String> partner_profile_order) {
        this.partner_profile_order = partner_profile_order;
    }

    public HashMap<String, String> getPartner_profile_label() {
        return partner_profile_label;
    }

    public void setPartner_profile_label(HashMap<String, String> partner_profile_label) {
        this.partner_profile_label = partner_profile_label;
    }
}
