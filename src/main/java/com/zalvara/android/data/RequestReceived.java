package com.zalvara.android.data;

import java.io.Serializable;

/**
 * Requests the viewed member has sent to the logged-in member that are still pending; each flag
 * is "Y" when pending.
 */
public class RequestReceived implements Serializable {

    private static final long serialVersionUID = 1L;

    private String photo;
    private String photo_password;
    private String contact_details;

    public String getPhoto() {
        return photo;
    }

    public String getPhoto_password() {
        return photo_password;
    }

    public String getContact_details() {
        return contact_details;
    }
}
