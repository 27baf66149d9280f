/*
 * Loads one profile's full details from a web service and hands the result back to the
 * ProfileDataFragment that created this controller. downloadAndUpdateCompleteProfileView maps the
 * source index to a PANEL_ITEMS constant and starts a shake, Daily10 or profile-detail request.
 * Each request builds a parameter map, merges the default parameters through
 * ZalvaraUtils.addDefaultParameter, and runs it through an AsyncWebServiceAdapter. The completion
 * listener checks status codes and then calls the fragment to show a full, hidden or no-profile
 * view, or logs the user out. setMiniDataHandler must run before any download that reads
 * miniDataHandler, which is the DAILY10 case and the default case when no search id is set.
 */
package com.zalvara.android.controllers;

import android.content.Context;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data.ProfileData;
import com.zalvara.android.data.ProfileDetailData;
import com.zalvara.android.data_handler.MiniProfileDataHandlers;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.fragments.ProfileDataFragment;
import com.zalvara.android.model.Daliy10Model;
import com.zalvara.android.model.ProfileDetailModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.Daily10API;
import com.zalvara.android.webhandler.ProfileDetailAPI;
import com.zalvara.android.webhandler.ShakeAPI;

import java.util.HashMap;
import java.util.Map;

public class ProfileViewController {
    /**
     * Holds the adapter of the latest profile-detail or shake request. Each such request replaces
     * it, so destroyObject cancels only the most recent one. Daily10 requests are never stored
     * here.
     */
    public AsyncWebServiceAdapter<ProfileDetailModel> asyncProfileListAdapter;
    Context appContext;
    ProfileDataFragment profileDataFragment;
    /**
     * Used as an ordinal into AppConstants.PANEL_ITEMS.values(). A value outside the enum's range
     * makes downloadAndUpdateCompleteProfileView throw ArrayIndexOutOfBoundsException.
     */
    int mSource;
    /**
     * Stays null until setSearchByProfileId is called or the default download branch fills it from
     * the mini data's member login. Later downloads then reuse the same id.
     */
    String searchByProfileId;

    /**
     * Looked up once, at construction, by the tag "current_fragment". It is used only to pass
     * Daily10 reviewed recommendations to that fragment.
     */
    ProfileActionResultsFragment actionResultHandler;
    MiniProfileDataHandlers miniDataHandler;

    public ProfileViewController(ProfileDataFragment profileDataFragment,
                                 int source) {
        this.profileDataFragment = profileDataFragment;
        // The fragment must be attached when the controller is built. Otherwise getActivity
        // returns null and the fragment lookup on the next line throws.
        this.appContext = profileDataFragment.getActivity();
        this.mSource = source;
        // The cast throws ClassCastException if the fragment tagged "current_fragment" is of
        // another type.
        this.actionResultHandler = (ProfileActionResultsFragment) profileDataFragment.getActivity().getSupportFragmentManager().findFragmentByTag("current_fragment");
    }

    public void setMiniDataHandler() {
        // Stores the reference the fragment returns at call time. If the fragment has no handler
        // yet, the stored value is null.
        miniDataHandler = profileDataFragment.getMiniDataHandler();
    }

    /*
    * Get profile parameters
	*/

    private Map<String, String> getProfileDetailParam(String profileID) {

        HashMap<String, String> profilemap = new HashMap<String, String>();
        profilemap.put("profileid", profileID);
        // The map returned by addDefaultParameter is what gets sent, with "profileid" already in
        // it.
        return ZalvaraUtils.addDefaultParameter(appContext, profilemap);
    }

    /*
     * Call web service to fill profile data
     */
    public void parseProfileDetailAPI(String profileID) {
        ProfileDetailAPI handler = new ProfileDetailAPI(appContext, getProfileDetailParam(profileID));
        handler.setDebug(true);
        // A new adapter replaces the field on every call, so an earlier request still in flight is
        // no longer reachable through destroyObject.
        asyncProfileListAdapter = new AsyncWebServiceAdapter<ProfileDetailModel>();
        asyncProfileListAdapter.getResponseObject(handler,
                new WebServiceCallCompleteListener() {

                    @Override
                    public void onError(String errorMsg) {
                    }

                    @Override
                    public void onCallComplete(Object obj, int reqResourceId) {
                        // The cast assumes ProfileDetailAPI yields a ProfileDetailModel. A null
                        // result reaches parseProfileDetail, which ignores it.
                        ProfileDetailModel model = (ProfileDetailModel) obj;
                        parseProfileDetail(model);
                    }
                }
                , 1);
    }

    /*
   * Receive web service response and bind it with fragment
   */

    public void parseProfileDetail(ProfileDetailModel profileDetailModel) {

        if (profileDetailModel == null) {
            return;
        }
        // SUCCESS_CODE is compared case-sensitively and INVALID_USERNAME_PASSWORD_CODE
        // case-insensitively. Any other status does nothing. Example: SUCCESS with profilehidden
        // "y" shows the hidden view, while "N" passes the whole model to setCompleteProfileDetail.
        if (profileDetailModel.getProfiledetailstatus().equals(AppConstants.SUCCESS_CODE)) {
            //everything goes fine

            if (profileDetailModel != null &&
                    profileDetailModel.getProfileDetailData().getProfileData().getProfilehidden().equalsIgnoreCase("Y")) {

                profileDataFragment.showHiddenProfileDetails(profileDetailModel.getProfileDetailData().getProfileData());


            } else {
                if (profileDetailModel != null)
                    profileDataFragment.setCompleteProfileDetail(profileDetailModel);
            }
        } else if (profileDetailModel.getProfiledetailstatus().equalsIgnoreCase(AppConstants.INVALID_USERNAME_PASSWORD_CODE)) {
            //something gets wrong
            if (profileDetailModel.getProfileDetailData().getErrorData().getStatus_val()!=null &&profileDetailModel.getProfileDetailData().getErrorData().getStatus_val().equals(AppConstants.LOGOUT_CODE)) {
                // A status_val equal to LOGOUT_CODE ends the session through ZalvaraUtils.logout.
                ZalvaraUtils.logout(appContext);
            } else if (profileDetailModel.getProfileDetailData().getErrorData().getStatus_val()!=null &&profileDetailModel.getProfileDetailData().getErrorData().getStatus_val().equalsIgnoreCase("no_results")) {
            }

            // This check runs apart from the status_val branch above, so a single response can
            // both log out and show the hidden view.
            if (profileDetailModel.getProfileDetailData().getErrorData().getProfileid()!=null&&profileDetailModel.getProfileDetailData().getErrorData().getProfileid().equalsIgnoreCase("invalid_data")) {
                profileDataFragment.showHiddenProfileDetails(profileDetailModel.getProfileDetailData().getProfileData());
            }
        }

    }

    public void setSearchByProfileId(String profileId) {

        this.searchByProfileId = profileId;
    }

    /*----Load the complete profile from the web service matching the source panel----*/
    public void downloadAndUpdateCompleteProfileView() {

        // For example, mSource 0 selects the first declared PANEL_ITEMS constant. SURPRISE_ME and
        // DAILY10 get their own requests, and every other constant loads the profile detail.
        AppConstants.PANEL_ITEMS item = AppConstants.PANEL_ITEMS.values()[mSource];
        switch (item) {

            case SURPRISE_ME:
                onshakeAPI();
                break;
            case DAILY10:
                parseDaily10APIMain(miniDataHandler.getCardMiniData().getMemberlogin());
                break;
            default:
                if (searchByProfileId == null) {
                    // Falls back to the current card's member login and keeps it in the field for
                    // later calls.
                    searchByProfileId = miniDataHandler.getCardMiniData().getMemberlogin();
                }
                parseProfileDetailAPI(searchByProfileId);
                break;
        }

    }

    /*----Build the Mini Profile Model from the profile detail W/S data----*/
    public MiniProfileData getMiniProfileData(ProfileDetailData profileDetailData) {
        // Most fields come from the nested ProfileData. The action flags (can_send_reminder,
        // can_cancel, no_action, maybe_action) and draft_message come from profileDetailData
        // itself. A null profileDetailData or a null profile inside it throws
        // NullPointerException.
        ProfileData profileData = profileDetailData.getProfileData();
        MiniProfileData miniProfileData = new MiniProfileData();

        miniProfileData.setCan_send_reminder(profileDetailData.getCan_send_reminder());
        miniProfileData.setCan_cancel(profileDetailData.getCan_cancel());
        miniProfileData.setNo_action(profileDetailData.getNo_action());
        miniProfileData.setMemberlogin(profileData.getMemberlogin());
        miniProfileData.setMaybe_action(profileDetailData.getMaybe_action());
        miniProfileData.setContacts_status(profileData.getContacts_status());
        miniProfileData.setHeight(profileData.getHeight());
        miniProfileData.setCaste(profileData.getCaste());
        miniProfileData.setReligion(profileData.getReligion());
        miniProfileData.setOccupation(profileData.getOccupation());
        miniProfileData.setOccupation_area(profileData.getOccupationarea());
        miniProfileData.setMaritalstatus(profileData.getMaritalstatus());
        miniProfileData.setGender(profileData.getGender());
        miniProfileData.setPhotograph_small_img_path(profileData.getPhotograph_small_img_path());
        // The semi-large path slot is filled from the profile's large image path.
        miniProfileData.setPhotograph_semi_large_img_path(profileData.getPhotograph_large_img_path());
        miniProfileData.setDraft_message(profileDetailData.getDraft_message());
        miniProfileData.setLastonlinestatus(profileData.getLastonlinestatus());
        miniProfileData.setEducation(profileData.getEducation());
        miniProfileData.setMothertongue(profileData.getMothertongue());
        miniProfileData.setSe(profileData.getSe());
        miniProfileData.setAboutyourself(profileData.getAboutyourself());
        miniProfileData.setCountryofresidence(profileData.getCountryofresidence());
        miniProfileData.setCountryofresidence(profileData.getCountryofresidence());
        miniProfileData.setHoroscope_status(profileData.getHoroscope_status());
        miniProfileData.setContact_details_status(profileData.getContact_details_status());
        miniProfileData.setPhotograph_status(profileData.getPhotograph_status());
        // The creator field is taken from the profile's postedby value.
        miniProfileData.setProfile_created_by(profileData.getPostedby());
        miniProfileData.setChat_status(profileData.getChat_status());
        miniProfileData.setCan_chat(profileData.getCan_chat());
        miniProfileData.setUsername(profileData.getUsername());
        miniProfileData.setDisplay_name(profileData.getDisplay_name());
        miniProfileData.setAge(profileData.getAge());
        miniProfileData.setCall_sms(profileData.getCall_sms());
        // The unified action timestamp is the contacts record timestamp.
        miniProfileData.setUnified_actiondate_ts(profileData.getContacts_recordate_ts());
        return miniProfileData;

    }

    /*
   * Get shake parameters
     */
    private Map<String, String> getShakeParam() {

        Map<String, String> shakemap = new HashMap<String, String>();
        // The default parameters are merged first, and random_no is then put into the map that was
        // returned.
        shakemap = ZalvaraUtils.addDefaultParameter(appContext, shakemap);
        // Sends the shared static counter and then increments it, so consecutive shake requests
        // from any controller send N, N+1, N+2 and so on.
        shakemap.put("random_no", String.valueOf(AppConstants.staticrandom_no));
        AppConstants.staticrandom_no++;
        return shakemap;
    }

    /*
     * Call web service to fill data in profile
     */
    protected void onshakeAPI() {

        ShakeAPI handler = new ShakeAPI(appContext, getShakeParam());
        handler.setDebug(true);
        // Shares the field with the profile-detail request, so only the latest of the two can be
        // cancelled by destroyObject.
        asyncProfileListAdapter = new AsyncWebServiceAdapter<ProfileDetailModel>();
        asyncProfileListAdapter.getResponseObject(handler,
                new WebServiceCallCompleteListener() {

                    @Override
                    public void onError(String errorMsg) {
                    }

                    @Override
                    public void onCallComplete(Object obj, int reqResourceId) {
                        ProfileDetailModel profileDetailModel = (ProfileDetailModel) obj;
                        if (profileDetailModel != null) {


                            // Only SUCCESS with a profile that is not hidden shows full details.
                            // Any other status except the invalid code, including SUCCESS with a
                            // hidden profile, reaches the last branch. That branch shows the
                            // hidden view when profilehidden is "Y".
                            if (profileDetailModel.getProfiledetailstatus().equals(AppConstants.SUCCESS_CODE) && !profileDetailModel.getProfileDetailData().getProfileData().getProfilehidden().equalsIgnoreCase("Y")) {
                                //everything goes fine

                                if (profileDetailModel != null)
                                    profileDataFragment.setCompleteProfileDetail(profileDetailModel);

                            } else if (profileDetailModel.getProfiledetailstatus().equalsIgnoreCase(AppConstants.INVALID_USERNAME_PASSWORD_CODE)) {
                                //something gets wrong
                                if (profileDetailModel.getProfileDetailData().getErrorData().getStatus_val()!=null &&profileDetailModel.getProfileDetailData().getErrorData().getStatus_val().equals(AppConstants.LOGOUT_CODE)) {
                                    ZalvaraUtils.logout(appContext);
                                } else if (profileDetailModel.getProfileDetailData().getErrorData().getStatus_val()!=null &&profileDetailModel.getProfileDetailData().getErrorData().getStatus_val().equalsIgnoreCase("no_results")) {

                                    // A "no_results" status_val tells the fragment there is no
                                    // profile to show.
                                    profileDataFragment.setNOProfileCase();

                                }

                                // As in parseProfileDetail, this runs whatever status_val held, so
                                // logout and the hidden view can both happen.
                                if (profileDetailModel.getProfileDetailData().getErrorData().getProfileid()!=null &&profileDetailModel.getProfileDetailData().getErrorData().getProfileid().equalsIgnoreCase("invalid_data")) {
                                    profileDataFragment.showHiddenProfileDetails(profileDetailModel.getProfileDetailData().getProfileData());
                                }
                            } else if (profileDetailModel.getProfileDetailData().getProfileData().getProfilehidden().equalsIgnoreCase("Y")) {

                                profileDataFragment.showHiddenProfileDetails(profileDetailModel.getProfileDetailData().getProfileData());

                            }
                        }
                    }
                }
                , 1);
    }

    /*
* Get Daily10 parameter
*/
    private Map<String, String> getDaily10ParamMain(String profileID) {

        Map<String, String> maindailyMap = new HashMap<String, String>();
        maindailyMap.put("profileid", profileID);
        // Here "profileid" is put before the defaults are merged, while the shake map adds its
        // extra key after the merge.
        maindailyMap = ZalvaraUtils.addDefaultParameter(appContext, maindailyMap);
        return maindailyMap;
    }

    /*
    * Call web service to fill data in profile
    */
    public void parseDaily10APIMain(String profileID) {
        Daily10API mainhandler = new Daily10API(appContext, getDaily10ParamMain(profileID));

        // The adapter is kept in a local variable instead of asyncProfileListAdapter, so
        // destroyObject does not reach it.
        final AsyncWebServiceAdapter<Daliy10Model> asyndaiAdapter = new AsyncWebServiceAdapter<Daliy10Model>();
        asyndaiAdapter.getResponseObject(mainhandler,
                new WebServiceCallCompleteListener() {
                    @Override
                    public void onError(String errorMsg) {
                    }

                    @Override
                    public void onCallComplete(Object obj, int reqResourceId) {
                        // A null response is ignored. No fragment method is called.
                        if (obj != null) {
                            Daliy10Model modeldaily10 = (Daliy10Model) obj;
                            // Only a Daily10 status of "200" (case-insensitive) is processed. Any
                            // other status logs the user out at the else branch.
                            if (modeldaily10.getDaily10status().equalsIgnoreCase("200")) {

                                if (modeldaily10.getData().getActiveProfileData() != null) {
                                    // A profile-detail status of "101" shows the hidden view with
                                    // null data instead of a profile.
                                    if (modeldaily10.getData().getActiveProfileData().getProfiledetailstatus().equalsIgnoreCase("101")) {
                                        profileDataFragment.showHiddenProfileDetails(null);
                                    } else if (!modeldaily10.getData().getActiveProfileData().getProfileDetailData().getProfileData().getProfilehidden().equalsIgnoreCase("Y") &&
                                            !modeldaily10.getData().getAutoMoveNext().equalsIgnoreCase("true") && !modeldaily10.getData().getActiveProfileData().getProfileDetailData().getProfileData().getContacts_status().equalsIgnoreCase("profile_blocked")) {
                                        if (modeldaily10.getData().getActiveProfileData() != null) {
                                            profileDataFragment.setCompleteProfileDetail(modeldaily10.getData().getActiveProfileData());
                                        }
                                    }
                                } else {
                                    // With no active profile, the recommendation value decides the
                                    // next step. "reviewed-recommendations" passes the day's
                                    // profile list to actionResultHandler.
                                    if (((Daliy10Model) obj).getData().getRecommendation() != null) {
                                        if (modeldaily10.getData().getRecommendation().equalsIgnoreCase("reviewed-recommendations")) {

                                            // actionResultHandler was resolved in the constructor.
                                            // If no fragment had the tag at that time, it is null
                                            // here.
                                            actionResultHandler.updateProfileData(modeldaily10.getData().getDailyProfiles());

                                        } else if (modeldaily10.getData().getRecommendation().equalsIgnoreCase("no-recommendations")) {

                                        }

                                    }
                                }
                            } else {
                                ZalvaraUtils.logout(appContext);
                            }
                        }
                    }
                }
                , 1);
    }

    public void destroyObject() {
        if (asyncProfileListAdapter != null) {
            // Cancels only the adapter currently stored in the field, which belongs to the last
            // profile-detail or shake request.
            asyncProfileListAdapter.cancel();
        }

    }
}
