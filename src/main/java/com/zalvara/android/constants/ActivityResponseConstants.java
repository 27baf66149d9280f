/*
 * Groups enum constants for submit actions, activity kinds and URI calls; none has fields or
 * methods, so each constant carries only its name and ordinal.
 */
package com.zalvara.android.constants;

public class ActivityResponseConstants {

    public enum SUBMIT_TYPE
    {
        CONNECT, ACCEPT, IGNORE, DECLINE, SHORTLIST, EMAIL, REMINDER, PAYMENT, INBOX, PHONE_NO, CHAT, REMINDER_YES, REMINDER_NO, CANCEL_YES, CANCEL_NO, CANCEL_SHORTLIST, UPGRADE_CARD, SMS, UNBLOCK_MEMBER, REQ_PHOTO, REQ_PHOTOPASSWORD
    }

    public enum ACTIVITY_TYPE
    {
        PHOTO, PHONE_NUMBER
    }

    public enum URI_HIT
    {
        EOI, ACCEPT, IGNORE, DECLINE, CANCEL, SHORTLIST, EMAIL, REMINDER, UPGRADE, INBOX, PHONE_NO, CHAT
    }
}
