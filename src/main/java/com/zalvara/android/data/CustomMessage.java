/*
 * Serializable holder of a total message count, a record date and a message text, all kept as
 * strings.
 */
package com.zalvara.android.data;

import java.io.Serializable;

public class CustomMessage implements Serializable {

    private String totalMsgCount;

    public String getTotalMsgCount() {
        return totalMsgCount;
    }

    public void setTotalMsgCount(String totalMsgCount) {
        this.totalMsgCount = totalMsgCount;
    }

    private  String recorddate;

    public String getRecorddate() {
        return recorddate;
    }

    public void setRecorddate(String recorddate) {
        this.recorddate = recorddate;
    }

    /**
     * The contactstatus_message accessors read and write the field named message; no field carries
     * the contactstatus_message name, so field-name binding uses the key message.
     */
    public String getContactstatus_message() {
        return message;
    }

    public void setContactstatus_message(String contactstatus_message) {
        this.message = contactstatus_message;
    }

    private  String message;
}
