/*
 * Holds a chat settings reply as a tree: the model holds a Data with a buddylist or an error.
 * Buddlist holds three member groups, and each Members holds a profile and a ChatStatus with three
 * per-source lists. Every list field is final and created with its owner and has no setter, so the
 * deserializer fills a list by adding to what its getter returns. Every other reference stays null
 * until its setter runs. status is kept as the raw string, and callers compare it themselves.
 */
package com.zalvara.android.model;

import com.fenvatra.ws.models.WsModel;
import com.zalvara.android.data.ErrorData;

import java.util.ArrayList;
import java.util.List;

/**
 * Chat settings reply, built by LoadSettingsDeserializer: the buddy list split into accepted
 * members, shortlisted members and matches, each member with the sources it is online, away or
 * offline on. The nested classes are inner classes because the deserializer creates them through
 * the model (loadModel.new Data()).
 */
public class LoadSettingsModel implements WsModel {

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

    /**
     * buddylist and error are filled independently, so either may be null. Check each before use.
     */
    public class Data {

        private Buddlist buddylist;
        private ErrorData error;

        public Buddlist getBuddylist() {
            return buddylist;
        }

        public void setBuddylist(Buddlist buddylist) {
            this.buddylist = buddylist;
        }

        public ErrorData getError() {
            return error;
        }

        public void setError(ErrorData error) {
            this.error = error;
        }
    }

    public class Buddlist {

        private AcceptedMembers accepted_members;
        private Shortlisted shortlisted;
        private MyMatches myMatches;

        public AcceptedMembers getAccepted_members() {
            return accepted_members;
        }

        public void setAccepted_members(AcceptedMembers accepted_members) {
            this.accepted_members = accepted_members;
        }

        public Shortlisted getShortlisted() {
            return shortlisted;
        }

        public void setShortlisted(Shortlisted shortlisted) {
            this.shortlisted = shortlisted;
        }

        public MyMatches getMyMatches() {
            return myMatches;
        }

        public void setMyMatches(MyMatches myMatches) {
            this.myMatches = myMatches;
        }
    }

    /**
     * The "Accepted Members" group.
     */
    public class AcceptedMembers {

        /**
         * Final and created up front, so getMembers never returns null. An empty group gives an
         * empty list, and members are added to this list directly.
         */
        private final List<Members> members = new ArrayList<Members>();

        public List<Members> getMembers() {
            return members;
        }
    }

    /**
     * The "Shortlist & More" group.
     */
    public class Shortlisted {

        /**
         * Same pattern as AcceptedMembers: never null, and filled by adding to the returned list.
         */
        private final List<Members> members = new ArrayList<Members>();

        public List<Members> getMembers() {
            return members;
        }
    }

    /**
     * The "Member I am Looking For" group.
     */
    public class MyMatches {

        /**
         * Same pattern again, with its own list instance, so adding to one group never changes
         * another.
         */
        private final List<Members> members = new ArrayList<Members>();

        public List<Members> getMembers() {
            return members;
        }
    }

    /**
     * One type shared by all three groups. profile and chat_status stay null until set.
     */
    public class Members {

        private ProfileDataModel profile;
        private ChatStatus chat_status;

        public ProfileDataModel getProfile() {
            return profile;
        }

        public void setProfile(ProfileDataModel profile) {
            this.profile = profile;
        }

        public ChatStatus getChat_status() {
            return chat_status;
        }

        public void setChat_status(ChatStatus chat_status) {
            this.chat_status = chat_status;
        }
    }

    /**
     * The sources (such as "mobile") a member is online, away or offline on.
     */
    public class ChatStatus {

        /**
         * All three lists exist from construction. A member with no entry for any source has three
         * empty lists, not nulls.
         */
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
     * Online, Offline and Away have the same shape, one status string naming a source. Separate
     * types keep the three ChatStatus lists from being mixed.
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
