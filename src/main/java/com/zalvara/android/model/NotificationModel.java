/*
 * The JSON parser fills expdt, status and data by field name, since no @SerializedName is used.
 * Data is static, unlike the inner classes of the chat models, so it can be created without a
 * NotificationModel instance.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.NotificationProfileData;

import java.util.List;

/**
 * Reply of NotificationssAPI: the member's notifications, newest first as the server lists them.
 */
public class NotificationModel implements WsModel {

    private String expdt;
    private String status;
    private Data data;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Null when the reply has no profileData key; an empty array gives an empty list.
         */
        private List<NotificationProfileData> profileData;

        public List<NotificationProfileData> getProfileData() {
            return profileData;
        }
    }
}
