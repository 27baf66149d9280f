package com.zalvara.android.data;

/**
 * One profile of the daily list and the action already taken on it.
 */
public class DailyProfiles {

    private String profileid;
    private String action;

    public String getProfileid() {
        return profileid;
    }

    public String getAction() {
        return action;
    }
}
