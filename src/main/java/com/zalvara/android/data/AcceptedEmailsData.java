/*
 * Serializable page of accepted-contact results: page count, interest and email counts, and a
 * results string, all held as text, plus a list of MiniProfileData and an ErrorData, each read and
 * written through its own accessor with no checks.
 */
package com.zalvara.android.data;

import java.io.Serializable;
import java.util.List;

public class AcceptedEmailsData implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable only while this value stays
     * unchanged; changing it makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The counts stay as strings, so callers must parse them; nothing here checks that they are
     * numeric.
     */
    private String pg_count, interests_count, emails_count, pg_getresults;

    public String getPg_getresults() {
        return pg_getresults;
    }

    public void setPg_getresults(String pg_getresults) {
        this.pg_getresults = pg_getresults;
    }

    /**
     * The setter stores the caller's list reference and the getter returns it, so a change made
     * through either side is seen by this object.
     */
    private List<MiniProfileData> profileData;
    private ErrorData error;


    public ErrorData getError() {
        return error;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }

    public String getInterests_count() {
        return interests_count;
    }

    public void setInterests_count(String interests_count) {
        this.interests_count = interests_count;
    }

    public String getEmails_count() {
        return emails_count;
    }

    public void setEmails_count(String emails_count) {
        this.emails_count = emails_count;
    }

    public String getPg_count() {
        return pg_count;
    }

    public void setPg_count(String pg_count) {
        this.pg_count = pg_count;
    }

    public List<MiniProfileData> getProfileData() {
        return profileData;
    }

    public void setProfileData(List<MiniProfileData> profileData) {
        this.profileData = profileData;
    }

}
