/*
 * Lighter form of the daily recommendation state: recommendation text, remaining time, match
 * count, an ErrorData and a list of MiniProfileData instead of full profiles.
 */
package com.zalvara.android.data;

import java.util.List;

public class Daily10MiniData {

    private String recommendation;
    /**
     * remainingTime and matchCnt are primitives, so both read 0 when unset.
     */
    private long remainingTime;
    private int matchCnt;
    private ErrorData error;
    private List<MiniProfileData> dailyProfiles;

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

    /**
     * These accessors are named dailyMiniProfiles but read and write the dailyProfiles field, so
     * field-name binding uses the key dailyProfiles.
     */
    public List<MiniProfileData> getDailyMiniProfiles() {
        return dailyProfiles;
    }

    public void setDailyMiniProfiles(List<MiniProfileData> dailyMiniProfiles) {
        this.dailyProfiles = dailyMiniProfiles;
    }

    public String getRecommendation() {
        return recommendation;
    }

    public void setRecommendation(String recommendation) {
        this.recommendation = recommendation;
    }

    public ErrorData getError() {
        return error;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }
}
