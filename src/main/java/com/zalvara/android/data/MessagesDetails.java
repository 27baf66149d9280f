/*
 * Holds one chat message with its sender and receiver logins, type, text and timestamps, and
 * serves as an Item entry that is never a section. getMessage decodes &amp; on every read while
 * setMessage stores the text unchanged.
 */
package com.zalvara.android.data;

import com.zalvara.android.interfaces.Item;

public class MessagesDetails implements Item{

	
	private String loggerlogin;
	private String fromlogin;
	private String tologin;
	private String type;
	private String message;
    private String profileid ;
    private String memberlogin;
    /**
     * An int that reads 0 until setTofrom is called.
     */
    private int tofrom ;
    /**
     * The only field without private, so other classes in this package can reach it directly,
     * bypassing setRecorddate.
     */
    String recorddate;
    private String recorddate_ts;


    public String getRecorddate_ts() {
        return recorddate_ts;
    }

    public void setRecorddate_ts(String recorddate_ts) {
        this.recorddate_ts = recorddate_ts;
    }

    public String getMemberlogin() {
        return memberlogin;
    }

    public void setMemberlogin(String memberlogin) {
        this.memberlogin = memberlogin;
    }

    public String getProfileid() {
        return profileid;
    }

    public void setProfileid(String profileid) {
        this.profileid = profileid;
    }

    public int getTofrom() {
        return tofrom;
    }

    public void setTofrom(int tofrom) {
        this.tofrom = tofrom;
    }


    
    public String getRecorddate() {
		return recorddate;
	}

	public void setRecorddate(String recorddate) {
		this.recorddate = recorddate;
	}
	
	


	public String getLoggerlogin() {
		return loggerlogin;
	}

	public void setLoggerlogin(String loggerlogin) {
		this.loggerlogin = loggerlogin;
	}

	public String getFromlogin() {
		return fromlogin;
	}

	public void setFromlogin(String fromlogin) {
		this.fromlogin = fromlogin;
	}

	public String getTologin() {
		return tologin;
	}

	public void setTologin(String tologin) {
		this.tologin = tologin;
	}

	// Numeric types are ignored; the type is kept as a String.
	public void setType(int i) {
	}

    public String getType() {
        return type;
    }

    /**
     * The only setter that stores a type; getType returns null until it is called.
     */
    public void setType(String type) {
        this.type = type;
    }

    /**
     * Decodes only "&amp;", in one pass. "Tom &amp; Jerry" becomes "Tom & Jerry", "&amp;amp;"
     * becomes "&amp;", and other entities stay as they are. It throws NullPointerException if no
     * message was set.
     */
    public String getMessage() {
		return message.replace("&amp;","&");
	}

	/**
	 * Stores the text raw, so &amp; stays in the field and is decoded again on each getMessage
	 * call.
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	public MessagesDetails() {
		super();
	}

    /**
     * Answers false for every instance, so any code that checks isSection on an Item sees false
     * for each message.
     */
    @Override
    public boolean isSection() {
        return false;
    }
}
