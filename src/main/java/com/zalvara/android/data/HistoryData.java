/*
 * Holds a conversation history: profile data, a list of MessagesModel under the JSON key message,
 * and the current_ts string.
 */
package com.zalvara.android.data;

import com.google.gson.annotations.SerializedName;
import com.zalvara.android.model.MessagesModel;
import com.zalvara.android.model.ProfileDataModel;

import java.util.ArrayList;
import java.util.List;

public class HistoryData {

    private ProfileDataModel profile_data;
    /**
     * The list starts empty, so getMessages on a new object returns an empty list rather than
     * null; setMessages(null) still leaves it null.
     */
    @SerializedName("message")
    private List<MessagesModel> messages = new ArrayList<MessagesModel>();

    /**
     * current_ts is kept as text with no parsing or conversion.
     */
    @SerializedName("current_ts")
    private String current_ts;

    public ProfileDataModel getProfile_data() {
        return profile_data;
    }

    public void setProfile_data(ProfileDataModel profile_data) {
        this.profile_data = profile_data;
    }


    public void setMessages(List<MessagesModel> messages) {
        this.messages = messages;
    }


    public List<MessagesModel> getMessages() {
        return messages;
    }

    public String getCurrent_ts() {
        return current_ts;
    }

    public void setCurrent_ts(String current_ts) {
        this.current_ts = current_ts;
    }
}
