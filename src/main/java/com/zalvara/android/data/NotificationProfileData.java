/*
 * Holds one notification about another member as string fields: the sender id, type, push and
 * notified markers, record dates and the sender's name, gender and image paths. It is Serializable
 * so the whole object can go through Java serialization, and it implements MiniProfileInterface so
 * it can be used wherever that interface is expected.
 */
package com.zalvara.android.data;

import com.zalvara.android.interfaces.MiniProfileInterface;

import java.io.Serializable;

public class NotificationProfileData implements Serializable, MiniProfileInterface {
    private String notified;
    private String ispush;
    private String type;
    private String photograph_status;
    private String display_name;
    private String gender;
    private String image_path;
    private String medium_image_path;
    /**
     * profileid is read and written only through getSender and setSender, so search by both names
     * when tracing the sender id.
     */
    private String profileid;
    private String recorddate;
    /**
     * recorddate_ts is stored separately from recorddate, and neither is computed from the other.
     */
    private String recorddate_ts;
    private String notification;
    private String username;

    /**
     * medium_image_path and notification have getters but no setters in this class, so they stay
     * null unless they are filled field by field.
     */
    public String getMedium_image_path() {
        return medium_image_path;
    }

    public String getNotification() {
        return notification;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRecorddate_ts() {
        return recorddate_ts;
    }

    public void setRecorddate_ts(String recorddate_ts) {
        this.recorddate_ts = recorddate_ts;
    }

    public String getRecorddate() {
        return recorddate;
    }

    public void setRecorddate(String recorddate) {
        this.recorddate = recorddate;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    /**
     * An explicit no-argument constructor that leaves every field null.
     */
    public NotificationProfileData() {
    }
    public String getSender ()
    {
        return profileid;
    }
    public void setSender (String sender)
    {
        this.profileid = sender;
    }

    public String getType ()
    {
        return type;
    }

    public void setType (String type)
    {
        this.type = type;
    }

    public String getNotified ()
    {
        return notified;
    }

    public void setNotified (String notified)
    {
        this.notified = notified;
    }

    public String getIspush ()
    {
        return ispush;
    }

    public void setIspush (String ispush)
    {
        this.ispush = ispush;
    }

    public String getPhotograph_status() {
        return photograph_status;
    }

    public void setPhotograph_status(String photograph_status) {
        this.photograph_status = photograph_status;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
