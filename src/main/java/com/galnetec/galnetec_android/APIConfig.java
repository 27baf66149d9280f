/*
 * Holds the on/off switches that decide which kinds of data the library collects, plus an optional
 * array of GCM sender IDs. Every tracking switch starts enabled, and only GalneTec GCM
 * registration starts disabled. Email, phone number and uninstall tracking, GCM registration and
 * the sender IDs have public setters. The other six switches have no setter here and keep their
 * default. Other classes in the package read these switches before acting; for example, the crash
 * handler checks memory tracking and the dispatcher checks crash tracking.
 */
package com.galnetec.galnetec_android;

public class APIConfig {

    /**
     * Null until setClientGCMSenderID is called. The setter stores the caller's array itself, so
     * later changes to that array show through here.
     */
    private String[] mClientGCMSenderID;
    private boolean isUnInstallTrackingEnable = true;
    private boolean isMemoryTrackingEnable = true;
    private boolean isANRTrackingEnable = true;
    private boolean isCompetitorTrackingEnable = true;
    private boolean isLocationTrackingEnable = true;
    private boolean isNetworkCarrierTrackingEnable = true;
    private boolean isEmailTrackingEnable = true;
    private boolean isPhoneNumberTrackingEnable = true;
    private boolean isCrashTrackingEnable = true;
    
    private boolean isGalneTecGCMRegistrationEnable = false;

    public String[] getClientGCMSenderID()
    {
        return mClientGCMSenderID;
    }

    public void setClientGCMSenderID(String[] GCMSenderIDs){
        mClientGCMSenderID = GCMSenderIDs;
    }

    public boolean isGalneTecGCMRegistrationEnable()
    {
        return isGalneTecGCMRegistrationEnable;
    }

    public void setGalneTecGCMRegistrationEnable(boolean esEnable)
    {
        isGalneTecGCMRegistrationEnable = esEnable;
    }

    public boolean isEmailTrackingEnable()
    {
        return isEmailTrackingEnable;
    }

    public void setEmailTrackingEnable(boolean isEmailTrackingEnable)
    {
        this.isEmailTrackingEnable = isEmailTrackingEnable;
    }

    public boolean isPhoneNumberTrackingEnable()
    {
        return isPhoneNumberTrackingEnable;
    }

    public void setPhoneNumberTrackingEnable(boolean isPhoneNumberTrackingEnable)
    {
        this.isPhoneNumberTrackingEnable = isPhoneNumberTrackingEnable;
    }

    boolean isLocationTrackingEnable(){
        return isLocationTrackingEnable;
    }
    boolean isNetworkCarrierTrackingEnable(){
        return isNetworkCarrierTrackingEnable;
    }

    boolean isCrashTrackingEnable(){
        return isCrashTrackingEnable;
    }
    boolean isCompetitorTrackingEnable(){
        return isCompetitorTrackingEnable;
    }

    boolean isMemoryTrackingEnable(){
        return isMemoryTrackingEnable;
    }

    boolean isANRTrackingEnable(){
        return isANRTrackingEnable;
    }

    public boolean isUnInstallTrackingEnable(){
        return isUnInstallTrackingEnable;
    }

    public void setUnInstallTrackingEnable(boolean esEnable){
        isUnInstallTrackingEnable = esEnable;
    }
}
