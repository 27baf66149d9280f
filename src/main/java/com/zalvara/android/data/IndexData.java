package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;

/**
 * This class holds details brought from index
 */
public class IndexData {

    /**
     * The JSON key interest_count_new fills newInboxCount; changing the annotation value, not the
     * field name, alters what is read.
     */
    @SerializedName("interest_count_new")
    private String newInboxCount;

    public String getNewInboxCount() {
        return newInboxCount;
    }

    public void setNewInboxCount(String newInboxCount) {
        this.newInboxCount = newInboxCount;
    }

    /**
     * interest_count maps to inboxtotalcount in the same way.
     */
    @SerializedName("interest_count")
    private String inboxtotalcount;

    public String getInboxtotalcount() {
        return inboxtotalcount;
    }

    public void setInboxtotalcount(String inboxtotalcount) {
        this.inboxtotalcount = inboxtotalcount;
    }

    /**
     * None of these counts are parsed here; each getter returns the raw string or null.
     */
    private String copyright_year;
    private String image_path;
    private String preferred_matches_cnt;
    private String message_count;
    private String interest_sent_accepted_unviewed_count;
    private String interest_received_unviewed_count;
    private String notification_count;
    private String chat_notification_count;
    /**
     * Defaults to false, so an absent value and an explicit false read the same unless the
     * companion flag is checked.
     */
    private boolean add_horoscope = false;

    public boolean isAdd_horoscope_setAdd_horoscope_called() {
        return add_horoscope_setAdd_horoscope_called;
    }

    public void setAdd_horoscope_setAdd_horoscope_called(boolean add_horoscope_setAdd_horoscope_called) {
        this.add_horoscope_setAdd_horoscope_called = add_horoscope_setAdd_horoscope_called;
    }

    /**
     * Becomes true only through setAdd_horoscope. Gson writes fields directly, so a value it binds
     * leaves this flag false.
     */
    private boolean add_horoscope_setAdd_horoscope_called = false;

    public boolean isAdd_horoscope() {
        return add_horoscope;
    }

    /**
     * Example: a new object reads false and false; after setAdd_horoscope(false), add_horoscope is
     * false but the companion flag is true, which marks the false as explicitly given.
     */
    public void setAdd_horoscope(boolean add_horoscope) {
        setAdd_horoscope_setAdd_horoscope_called(true);
        this.add_horoscope = add_horoscope;
    }

    private ErrorData error;

    public String getCopyright_year() {
        return copyright_year;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getPreferred_matches_cnt() {
        return preferred_matches_cnt;
    }

    public String getMessage_count() {
        return message_count;
    }

    public String getInterest_sent_accepted_unviewed_count() {
        return interest_sent_accepted_unviewed_count;
    }

    public String getInterest_received_unviewed_count() {
        return interest_received_unviewed_count;
    }

    public String getNotification_count() {
        return notification_count;
    }

    public String getChat_notification_count() {
        return chat_notification_count;
    }

    /**
     * Has no setter, so it is null unless filled by reflective binding.
     */
    public ErrorData getError() {
        return error;
    }
}
