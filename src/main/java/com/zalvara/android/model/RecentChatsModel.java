/*
 * Holds a recent chats reply as a tree: the model holds a Data with a member list or an error.
 * Each Members holds a profile, a LastMessage and a ChatStatus. Lists are final and created with
 * their owner, so readers get empty lists rather than null, while every other reference stays null
 * until its setter runs. LastMessage has setters for seven fields but getters only for message, ts
 * and missed.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;

import java.util.ArrayList;
import java.util.List;

/**
 * Recent chats reply, built by RecentChatsDesirializer: one entry per member chatted with, with
 * the last message and the member's chat status. The nested classes are inner classes because
 * the deserializer creates them through the model (l.new Data()).
 */
public class RecentChatsModel implements WsModel {

    private String expdt;
    private String status;
    /**
     * Stays null until setData is called.
     */
    private Data data;

    public String getExpdt() {
        return expdt;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data {

        /**
         * Never null. Entries appear in the order they are added, and error is set separately.
         */
        private final List<Members> members = new ArrayList<Members>();
        private ErrorData error;

        public List<Members> getMembers() {
            return members;
        }

        public ErrorData getError() {
            return error;
        }

        public void setError(ErrorData error) {
            this.error = error;
        }
    }

    /**
     * Differs from LoadSettingsModel.Members by carrying last_message, so the two types are not
     * interchangeable.
     */
    public class Members {

        private ProfileDataModel profile;
        private LastMessage last_message;
        private ChatStatus chat_status;

        public ProfileDataModel getProfile() {
            return profile;
        }

        public void setProfile(ProfileDataModel profile) {
            this.profile = profile;
        }

        public LastMessage getLast_message() {
            return last_message;
        }

        public void setLast_message(LastMessage last_message) {
            this.last_message = last_message;
        }

        public ChatStatus getChat_status() {
            return chat_status;
        }

        public void setChat_status(ChatStatus chat_status) {
            this.chat_status = chat_status;
        }
    }

    /**
     * ts is in milliseconds. missed is "Y" for a missed message; the deserializer does not fill it.
     */
    public class LastMessage {

        /**
         * code, id, status, user_from and user_to can be set but have no getter here, so nothing
         * outside the class can read them back.
         */
        private String code;
        private String id;
        private String message;
        private String status;
        /**
         * A string, so it must be parsed, for example with Long.parseLong, before any time
         * arithmetic.
         */
        private String ts;
        private String user_from;
        private String user_to;
        /**
         * With no setter this field stays null, so getMissed returns null for every message. A
         * check written as "Y".equals(getMissed()) copes with that.
         */
        private String missed;

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTs() {
            return ts;
        }

        public void setTs(String ts) {
            this.ts = ts;
        }

        public void setUser_from(String user_from) {
            this.user_from = user_from;
        }

        public void setUser_to(String user_to) {
            this.user_to = user_to;
        }

        public String getMissed() {
            return missed;
        }
    }

    /**
     * A separate copy of the LoadSettingsModel status types, with the same final lists that are
     * never null.
     */
    public class ChatStatus {

        private final List<Online> online = new ArrayList<Online>();
        private final List<Offline> offline = new ArrayList<Offline>();
        private final List<Away> away = new ArrayList<Away>();

        public List<Online> getOnline() {
            return online;
        }

        public List<Offline> getOffline() {
            return offline;
        }

        public List<Away> getAway() {
            return away;
        }
    }

    /**
     * As in LoadSettingsModel, Online, Offline and Away each hold one source name in status.
     */
    public class Online {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public class Offline {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }

    public class Away {

        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
