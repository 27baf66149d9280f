/*
 * Holds one daily recommendation state: remaining time, match count, a recommendation string, the
 * list of DailyProfiles, and the active profile as a string, number, action, type, full
 * ProfileDetailModel and contact status. It also carries previous and next profile strings, an
 * auto-move string and an ErrorData. Numeric fields are primitives that default to 0, and the
 * others stay null until set.
 */
package com.zalvara.android.data;

import com.zalvara.android.model.ProfileDetailModel;

import java.util.List;

public class Daily10Data {

    /**
     * As a primitive long, an unset remaining time reads as 0 and cannot be told apart from a real
     * zero.
     */
    private long remainingTime;
    private String recommendation;
    /**
     * matchCnt is not checked against the size of dailyProfiles, so the two can differ.
     */
    private int matchCnt;
    private String activeProfile;
    /**
     * Also 0 when never set, which is indistinguishable from an explicit 0.
     */
    private int activeProfileNumber;
    private String activeProfileAction;
    /**
     * The accessors keep the field's uppercase spelling, getSHORTLIST_MAYBE and
     * setSHORTLIST_MAYBE.
     */
    private String SHORTLIST_MAYBE;
    /**
     * autoMoveNext is a string, not a boolean; callers compare its text.
     */
    private String autoMoveNext;
    /**
     * prevProfile and nextProfile are plain strings with nothing tying them to positions in
     * dailyProfiles.
     */
    private String prevProfile;
    private String nextProfile;

    /**
     * The full detail model is set apart from the activeProfile string and number, so nothing here
     * stops them from describing different profiles.
     */
    public ProfileDetailModel getActiveProfileData() {
        return activeProfileData;
    }

    public void setActiveProfileData(ProfileDetailModel activeProfileData) {
        this.activeProfileData = activeProfileData;
    }

    private ProfileDetailModel activeProfileData;

    public String getContactStatus() {
        return contactStatus;
    }

    public void setContactStatus(String contactStatus) {
        this.contactStatus = contactStatus;
    }

    private String contactStatus;

    public String getActiveProfileType() {
        return activeProfileType;
    }

    public void setActiveProfileType(String activeProfileType) {
        this.activeProfileType = activeProfileType;
    }

    private String activeProfileType;

    public String getAutoMoveNext() {
        return autoMoveNext;
    }

    public void setAutoMoveNext(String autoMoveNext) {
        this.autoMoveNext = autoMoveNext;
    }

    public ErrorData getError() {
        return error;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }

    /**
     * Null unless an error was set or bound.
     */
    private ErrorData error;

    public List<DailyProfiles> getDailyProfiles() {
        return dailyProfiles;
    }

    public void setDailyProfiles(List<DailyProfiles> dailyProfiles) {
        this.dailyProfiles = dailyProfiles;
    }

    public String getActiveProfile() {
        return activeProfile;
    }

    public void setActiveProfile(String activeProfile) {
        this.activeProfile = activeProfile;
    }

    private List<DailyProfiles> dailyProfiles;

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public long getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(long remainingTime) {
        this.remainingTime = remainingTime;
    }

    public int getMatchCnt() {
        return matchCnt;
    }

    public void setMatchCnt(int matchCnt) {
        this.matchCnt = matchCnt;
    }

    public int getActiveProfileNumber() {
        return activeProfileNumber;
    }

    public void setActiveProfileNumber(int activeProfileNumber) {
        this.activeProfileNumber = activeProfileNumber;
    }

    public String getActiveProfileAction() {
        return activeProfileAction;
    }

    public void setActiveProfileAction(String activeProfileAction) {
        this.activeProfileAction = activeProfileAction;
    }

    public String getSHORTLIST_MAYBE() {
        return SHORTLIST_MAYBE;
    }

    public void setSHORTLIST_MAYBE(String SHORTLIST_MAYBE) {
        this.SHORTLIST_MAYBE = SHORTLIST_MAYBE;
    }

    public String getPrevProfile() {
        return prevProfile;
    }

    public void setPrevProfile(String prevProfile) {
        this.prevProfile = prevProfile;
    }

    public String getNextProfile() {
        return nextProfile;
    }

    public void setNextProfile(String nextProfile) {
        this.nextProfile = nextProfile;
    }
}
