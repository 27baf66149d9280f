/*
 * Serializable inbox entry holding a contact status, a profile image path, an ErrorData and a
 * MessageHistory, each with a plain getter and setter.
 */
package com.zalvara.android.data;

import java.io.Serializable;

public class InboxData  implements Serializable{

    private String contact_status;

    public String getContact_status() {
        return contact_status;
    }

    public void setContact_status(String contact_status) {
        this.contact_status = contact_status;
    }

    public String getProfile_img_path() {
        return profile_img_path;
    }

    public void setProfile_img_path(String profile_img_path) {
        this.profile_img_path = profile_img_path;
    }

    private String profile_img_path;

    public ErrorData getError() {
        return error;
    }

    public void setError(ErrorData error) {
        this.error = error;
    }

    /**
     * error and message_history are set independently, so nothing here stops both from being null
     * or both from being set.
     */
    private ErrorData error;

    private MessageHistory message_history;

    public MessageHistory getMessage_history() {
        return message_history;
    }

    public void setMessage_history(MessageHistory message_history) {
        this.message_history = message_history;
    }
}
