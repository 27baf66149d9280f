/*
 * Carries the state one row's buttons are built from: a list position, a profile id and a set of
 * string flags. The constructor fills them all in and getters read them back. The class is
 * Serializable, so an instance can be written and read whole through Java object serialization.
 */
package com.zalvara.android.data;

import java.io.Serializable;

public class UIButtonDataHolder implements Serializable {
    /**
     * Set explicitly, so compatible edits to the class keep the same stream identifier and earlier
     * serialized instances stay readable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * The flags are kept as strings exactly as passed; nothing here parses, checks or defaults
     * them.
     */
    String action, profileId,profileStatus, canCancel;

    public String getPhotograph_status() {
        return photograph_status;
    }
    /**
     * Only callSms and unified_actiondate_ts have setters. The other fields are package-private,
     * so after construction only code in com.zalvara.android.data can change them.
     */
    String noAction,maybeAction,canSendReminder,callSms,unified_actiondate_ts,photograph_status;
    public String getUnified_actiondate_ts() {
        return unified_actiondate_ts;
    }

    public void setUnified_actiondate_ts(String unified_actiondate_ts) {
        this.unified_actiondate_ts = unified_actiondate_ts;
    }

    /**
     * Stores each argument as given, without null checks. The parameter order (profileId before
     * action) differs from the field order, so callers must follow this signature.
     */
    public UIButtonDataHolder(int position, String profileId, String action, String profileStatus,
                              String canCancel, String noAction, String maybeAction,
                              String canSendReminder, String callSms, String unified_actiondate_ts, String photograph_status) {
        this.action = action;
        this.position = position;
        this.profileId = profileId;
        this.profileStatus = profileStatus;
        this.canCancel = canCancel;
        this.noAction = noAction;
        this.maybeAction = maybeAction;
        this.canSendReminder = canSendReminder;
        this.callSms = callSms;
        this.unified_actiondate_ts=unified_actiondate_ts;
        this.photograph_status = photograph_status;
    }

    public String getCallSms() { return callSms; }
    public void setCallSms(String callSms) { this.callSms = callSms; }

    public String getAction() {return action;}

    public String getProfileId() {
        return profileId;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Like the other fields it is package-private, and in this class only the constructor assigns
     * it.
     */
    int position;

    public String getProfileStatus() {
        return profileStatus;
    }

    public String getCanCancel() {
        return canCancel;
    }

    public String getNoAction() {
        return noAction;
    }

    public String getMaybeAction() {
        return maybeAction;
    }

    public String getCanSendReminder() {
        return canSendReminder;
    }
}
