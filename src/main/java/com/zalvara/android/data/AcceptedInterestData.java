package com.zalvara.android.data;

import java.util.List;

/**
 * One page of inbox/sent/deleted profiles with the three tab counters. Counts are strings as
 * received; callers parse them.
 */
public class AcceptedInterestData {

    private String pg_count;
    private String pg_getresults;
    private String interests_count;
    private String emails_count;
    private String requests_count;
    private List<MiniProfileData> profileData;
    private ErrorData error;

    public String getPg_count() {
        return pg_count;
    }

    public String getPg_getresults() {
        return pg_getresults;
    }

    public String getInterests_count() {
        return interests_count;
    }

    public String getEmails_count() {
        return emails_count;
    }

    public String getRequests_count() {
        return requests_count;
    }

    public List<MiniProfileData> getProfileData() {
        return profileData;
    }

    public ErrorData getError() {
        return error;
    }
}
