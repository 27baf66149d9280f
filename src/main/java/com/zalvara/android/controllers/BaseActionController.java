/*
 * Runs a member's actions on another profile (interest, accept, decline, reminder, cancel,
 * shortlist, ignore, block or report, unblock, contact details, photo and photo-password requests)
 * against web service APIs and shows the outcome in the profile list and profile screen. Each
 * public action builds a parameter map from the caller's Bundle, or from the card data held by
 * profileDataFragment, and adds default parameters through ZalvaraUtils. It then starts an
 * AsyncWebServiceAdapter call whose listener passes the parsed model to a protected handle method.
 * Most completions first store the response's expdt preference, which getSendReminderParam later
 * folds into its auth hash. Most handlers read and change the shared MiniProfileData from
 * profileDataFragment and push it to actionResultHandler at the bundle's Position, and they skip
 * that work on the CARD_VIEW panel. Only the four-argument constructor sets the fragments, the
 * custom dialog and autoMoveProfile that these paths read.
 */
package com.zalvara.android.controllers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.ContextThemeWrapper;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.constants.ActivityResponseConstants;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.fragments.ProfileDataFragment;
import com.zalvara.android.model.AcceptSubmitModel;
import com.zalvara.android.model.CancelSubmitModel;
import com.zalvara.android.model.EOIModel;
import com.zalvara.android.model.IgnoreProfileModel;
import com.zalvara.android.model.MemberActionModel;
import com.zalvara.android.model.ReportBlockModel;
import com.zalvara.android.model.RequestSendPhotoPasswordModel;
import com.zalvara.android.model.SendReminderModel;
import com.zalvara.android.model.SentRequestModel;
import com.zalvara.android.model.ShortListModel;
import com.zalvara.android.model.ShowContactDetailsModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.AcceptSubmitAPI;
import com.zalvara.android.webhandler.BlockMisuseAPI;
import com.zalvara.android.webhandler.CancelSubmitAPI;
import com.zalvara.android.webhandler.DeclineSubmitAPI;
import com.zalvara.android.webhandler.EOIAPI;
import com.zalvara.android.webhandler.IgnoreProfileAPI;
import com.zalvara.android.webhandler.MemberActionApi;
import com.zalvara.android.webhandler.RequestPhotoAPI;
import com.zalvara.android.webhandler.RequestPhotoPasswordAPI;
import com.zalvara.android.webhandler.SendPhotoPasswordAPI;
import com.zalvara.android.webhandler.SendReminderAPI;
import com.zalvara.android.webhandler.SendRequestAPI;
import com.zalvara.android.webhandler.ShortlistMaybeAPI;
import com.zalvara.android.webhandler.ShowContactDetailsAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The protected handle methods return whether their success path ran, but the listeners in this
 * class ignore that value.
 */
public class BaseActionController {

    /**
     * Used for dialogs, toasts and preferences; API objects and default parameters mostly get its
     * application context instead.
     */
    protected Context context;
    /**
     * Possessive and subject pronouns chosen from the logged-in member's gender when a
     * contact-details call fails with status 101.
     */
    protected String gender_text;
    protected String gender_text_sp;
    protected boolean autoMoveProfile = false;
    /**
     * Error message taken from the last 101 contact-details response.
     */
    protected String msg;
    /**
     * True from launchRingDialog until dismissRingDialog runs, so callers can tell a contact fetch
     * is already under way.
     */
    protected boolean onClickHandler = false;
    /**
     * Borderless dialog built once in initCustomDialog and briefly shown by customDialog; text is
     * its message view.
     */
    protected Dialog newCustomDialog;
    protected String displayName;
    /**
     * Card data last fetched from profileDataFragment; many handlers overwrite this reference and
     * then change the shared object in place.
     */
    protected MiniProfileData miniProfileData;
    protected ProgressDialog ringProgressDialog;
    protected TextView text;
    /**
     * Handler and task that call ZalvaraUtils.removeDialog 2000 ms after a contact-request
     * response.
     */
    Handler handlerForExit;
    Runnable runForExit;
    /**
     * Raw panel index; stays -1 unless the four-argument constructor ran.
     */
    protected int source = -1;
    /**
     * Endpoint paths for the shortlist, cancel-shortlist and ignore calls; this class reads them
     * but does not assign them.
     */
    protected String mayBeUrl;
    protected String cancelMayBeUrl;
    protected String ignoreUrl;
    /**
     * Panel this controller serves, chosen by its position in PANEL_ITEMS; CARD_VIEW turns off
     * most of the list updates in the handlers.
     */
    public final AppConstants.PANEL_ITEMS matchType;
    /**
     * One slot shared by shortlist and cancel-shortlist, so starting either toggle cancels the
     * adapter the slot still holds.
     */
    protected AsyncWebServiceAdapter<ShortListModel> shortlistAsyncAdapter;

    /**
     * Receives changed rows through setUpdatedItemRevamp and starts result activities.
     */
    protected ProfileActionResultsFragment actionResultHandler;
    protected ProfileDataFragment profileDataFragment;

    /**
     * Asks the list to move on 500 ms later. new Handler() binds to the calling thread's Looper,
     * so this must run on a thread that has one. Any exception from setUpdatedItem, including one
     * from a null actionResultHandler, is swallowed.
     */
    protected void handleAutoMove() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    actionResultHandler.setUpdatedItem();
                } catch (Exception e) {
                }

            }
        }, 500);
    }

    /**
     * Short form: it sets only context and matchType, so source stays -1 and the fragments, custom
     * dialog and auto-move flag stay unset. A source outside the PANEL_ITEMS range throws
     * ArrayIndexOutOfBoundsException.
     */
    public BaseActionController(Context mContext, int source) {
        this.context = mContext;
        this.matchType = AppConstants.PANEL_ITEMS.values()[source];
    }

    public AppConstants.PANEL_ITEMS getPanelSource() {
        return matchType;
    }

    /**
     * Returns -1 when the two-argument constructor was used.
     */
    public int getSource() {
        return source;
    }

    /* True when more than 48 hours have passed since the given time in epoch seconds */
    protected boolean exceeded48Hours(String durationSinceEpoch) {
        // 2 * 24 * 3600000 = 172,800,000 ms. For an action at epoch second 1,000,000 the action
        // date is 1,000,000,000 ms, so the result turns true once currentTimeMillis passes
        // 1,172,800,000. At exactly 48 hours it is still false. A null or non-numeric string makes
        // parseLong throw NumberFormatException.
        Long fortyEighthoursInmilli = 2 * 24 * 3600000L;
        Long actionDate = Long.parseLong(durationSinceEpoch) * 1000;
        Long currentTime = System.currentTimeMillis();
        return (currentTime - actionDate) > fortyEighthoursInmilli;
    }

    /**
     * Notice shown on the result fragment's activity. setCancelable(false) means back or an
     * outside touch cannot close it; only OK does.
     */
    protected void showDialogFor48Hours() {
        AlertDialog.Builder alertDialogBuilder;
        // On versions after Honeycomb the builder is wrapped in the Holo light minimum-width
        // dialog theme; older versions use the activity's own theme.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            alertDialogBuilder = new AlertDialog.Builder(
                    new ContextThemeWrapper(actionResultHandler.getActivity(), android.R.style.Theme_Holo_Light_Dialog_MinWidth));
        } else {
            alertDialogBuilder = new AlertDialog.Builder(actionResultHandler.getActivity());
        }

        alertDialogBuilder
                .setCancelable(false)
                .setTitle("Oops!!")
                .setMessage("Member can be unblocked only after 48 hours")
                .setNeutralButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // do nothing
                    }
                }).show();
    }

    /**
     * Starts from false and turns auto-move on only for the panels listed below; any other panel,
     * CARD_VIEW included, keeps it off.
     */
    protected void setIfAutoMove() {
        autoMoveProfile = false;
        switch (matchType) {
            case PREFERRED:
            case BROADER:
            case TWO_WAY:
            case REVERSE:
            case SEARCH:
            case DAILY10:
            case NOTIFICATION:
            case MYPROFILE:
            case INBOX_EMAIL:
            case SENT:
            case DELETED:
            case FILTERED:
            case SURPRISE_ME:
            case CHAT:
            case MAYBE:
            case VIEWED_PROFILES:
                autoMoveProfile = true;
                break;
        }
    }

    /**
     * Returns this controller so it can be handed to ZalvaraUtils together with a bundle.
     */
    public BaseActionController getObject() {
        return this;
    }

    /**
     * Full form used by the action paths. It stores both fragments and the source, then builds the
     * custom dialog and sets autoMoveProfile; setIfAutoMove depends on matchType, which is
     * assigned before it.
     */
    public BaseActionController(ProfileActionResultsFragment mInterface, ProfileDataFragment profileDataFragment, Context context, int source) {
        this.actionResultHandler = mInterface;
        this.profileDataFragment = profileDataFragment;
        this.context = context;
        this.matchType = AppConstants.PANEL_ITEMS.values()[source];
        this.source = source;
        initCustomDialog();
        setIfAutoMove();
    }

    /**
     * The TextView lookup has to follow setContentView, because until then the dialog has no
     * layout to search. customDialog later changes only the text and the background.
     */
    protected void initCustomDialog() {
        newCustomDialog = new Dialog(context, R.style.mydialogstyle);
        newCustomDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        newCustomDialog.setContentView(R.layout.custom_dailog_for_daily10);
        text = (TextView) newCustomDialog.findViewById(R.id.action_message);
        newCustomDialog.setTitle(null);
    }

    /**
     * Marks a fetch as running and shows a spinner. setContentView comes after show because the
     * ProgressDialog installs its own layout when first shown, and that would replace an earlier
     * custom layout.
     */
    public void launchRingDialog() {
        onClickHandler = true;
        ringProgressDialog = new ProgressDialog(context);
        ringProgressDialog.setTitle("Please wait ...");
        ringProgressDialog.setMessage("Downloading Profile contact ...");
        ringProgressDialog.setIndeterminate(true);
        ringProgressDialog.show();
        ringProgressDialog.setContentView(R.layout.phone_dialog);
        // Back can cancel the spinner, but that does not reset onClickHandler; only
        // dismissRingDialog clears it.
        ringProgressDialog.setCancelable(true);
    }

    /**
     * Clears the flag every time and dismisses only a dialog that exists and is showing, so
     * calling it twice, or before any launch, does nothing further.
     */
    public void dismissRingDialog() {
        onClickHandler = false;
        if (ringProgressDialog != null && ringProgressDialog.isShowing()) {
            ringProgressDialog.dismiss();
        }
    }

    /**
     * True while a call started through launchRingDialog has not yet reached either listener path.
     */
    public boolean alreadProfildataclickeventfired() {
        return onClickHandler;
    }

    /**
     * Sends a reminder. On a parsed response it stores the new expdt before handling it, so the
     * next hash built by getSendReminderParam uses that value.
     */
    public void sendReminderSubmit(final Bundle bundle) {
        SendReminderAPI sendReminderAPI = new SendReminderAPI(context.getApplicationContext(), getSendReminderParam(bundle));
        sendReminderAPI.setDebug(true);
        AsyncWebServiceAdapter<SendReminderModel> asyncProfileListAdapter = new AsyncWebServiceAdapter<SendReminderModel>();
        asyncProfileListAdapter.getResponseObject(sendReminderAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                SendReminderModel data = (SendReminderModel) result;
                // A null result is ignored, and so is an error, so the card stays as it was.
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    handleSuccessSubmitReminder(data, bundle);
                }
            }
        }, 1);
    }

    protected boolean handleSuccessSubmitReminder(SendReminderModel data, Bundle bundle) {
        boolean status = false;
        // Updates the row only after a success, on a non-CARD_VIEW panel and when the bundle
        // carries profile_contactStatus; the card then shows member_reminder_sent with no further
        // reminder allowed.
        if (data.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW && bundle.getString("profile_contactStatus") != null) {
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            miniProfileData.setContacts_status("member_reminder_sent");
            miniProfileData.setCan_send_reminder("N");
            actionResultHandler.setUpdatedItemRevamp(miniProfileData, bundle.getInt("Position"));
            status = true;
        }
        return status;
    }

    /**
     * The auth value is the MD5 of the member login, the fixed text 7007 and the stored expdt,
     * joined in that order, so it depends on the expdt saved from the latest response.
     */
    public Map<String, String> getSendReminderParam(Bundle bundle) {
        String val = PreferenceUtil.getInstance(context.getApplicationContext()).getPreference("logger_memberlogin") + "7007" + PreferenceUtil.getInstance(context.getApplicationContext()).getPreference("expdt");
        String key = ZalvaraUtils.md5(val);
        Map<String, String> mapreminder = new HashMap<String, String>();
        // addDefaultParameter's return value replaces the map, so the entries below go into
        // whatever map it returns.
        mapreminder = ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), mapreminder);
        mapreminder.put("se", bundle.getString("se"));
        mapreminder.put("profileid", bundle.getString("profileid"));
        mapreminder.put("ml", PreferenceUtil.getInstance(context.getApplicationContext()).getPreference("logger_memberlogin"));
        mapreminder.put("auth", key);
        return mapreminder;
    }

    /**
     * Decline reuses getEOIParam, so it sends se, profileid and any personalisedmessage, and its
     * result is read as IgnoreProfileModel.
     */
    public void declineSubmit(final Bundle bundle) {
        DeclineSubmitAPI acceptSubmitAPI = new DeclineSubmitAPI(context.getApplicationContext(), getEOIParam(bundle));
        acceptSubmitAPI.setDebug(true);
        AsyncWebServiceAdapter<IgnoreProfileModel> asyncLoginAdapter = new AsyncWebServiceAdapter<IgnoreProfileModel>();
        asyncLoginAdapter.getResponseObject(acceptSubmitAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                IgnoreProfileModel data = (IgnoreProfileModel) result;
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    handleDeclineSubmit(data, bundle);
                }
            }
        }, 1);
    }

    protected boolean handleDeclineSubmit(IgnoreProfileModel data, Bundle bundle) {
        boolean status = false;
        // Needs a success status, a non-CARD_VIEW panel and profile_contactStatus in the bundle;
        // the card then shows member_declined.
        if (data.getStatus().equals(AppConstants.SUCCESS_CODE) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW && bundle.getString("profile_contactStatus") != null) {
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            miniProfileData.setContacts_status("member_declined");
            actionResultHandler.setUpdatedItemRevamp(miniProfileData, bundle.getInt("Position"));
            status = true;
        }
        return status;
    }

    public void ignoreProfile(boolean showDialog, final Bundle bundle) {
        // The endpoint comes from ignoreUrl, and the parameters come from getIgnoreParam.
        IgnoreProfileAPI ignoreProfileAPI = new IgnoreProfileAPI(context.getApplicationContext(), getIgnoreParam(bundle), ignoreUrl);
        ignoreProfileAPI.setDebug(true);
        AsyncWebServiceAdapter<IgnoreProfileModel> asyncLoginAdapter = new AsyncWebServiceAdapter<IgnoreProfileModel>();
        asyncLoginAdapter.getResponseObject(ignoreProfileAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                IgnoreProfileModel data = (IgnoreProfileModel) result;
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    handleIgnoreProfileSuccess(data, bundle);
                }
            }
        }, 1);
    }

    protected boolean handleIgnoreProfileSuccess(IgnoreProfileModel data, Bundle bundle) {
        boolean status = false;
        // Success on a non-CARD_VIEW panel sets no_action to N, but a null bundle skips the update
        // because the row position is read from it.
        if (data.getStatus().equals(AppConstants.SUCCESS_CODE) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            if (bundle != null) {
                miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
                miniProfileData.setNo_action("N");
                actionResultHandler.setUpdatedItemRevamp(miniProfileData, bundle.getInt("Position"));
                status = true;
            }
        }
        return status;
    }

    /**
     * Takes se and profileid from the fragment's current card when a fragment exists, otherwise
     * from the bundle; profile_type is always recommended.
     */
    protected Map<String, String> getIgnoreParam(Bundle bundle) {
        Map<String, String> mapMaybe = new HashMap<>();
        if (profileDataFragment != null) {
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            mapMaybe.put("se", miniProfileData.getSe());
            mapMaybe.put("profileid", miniProfileData.getMemberlogin());
        } else {
            mapMaybe.put("se", bundle.getString("se"));
            mapMaybe.put("profileid", bundle.getString("profileid"));
        }
        mapMaybe.put("profile_type", "recommended");
        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), mapMaybe);
    }

    public void acceptSubmit(final Bundle bundle) {
        // Accept also reuses getEOIParam, so it sends the same keys as an interest.
        AcceptSubmitAPI acceptSubmitAPI = new AcceptSubmitAPI(context.getApplicationContext(), getEOIParam(bundle));
        acceptSubmitAPI.setDebug(true);
        AsyncWebServiceAdapter<AcceptSubmitModel> asyncLoginAdapter = new AsyncWebServiceAdapter<AcceptSubmitModel>();
        asyncLoginAdapter.getResponseObject(acceptSubmitAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                AcceptSubmitModel data = (AcceptSubmitModel) result;
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    handleAcceptSubmit(data, bundle);
                }
            }
        }, 1);
    }

    protected boolean handleAcceptSubmit(AcceptSubmitModel data, Bundle bundle) {
        boolean status = false;
        // Success on a non-CARD_VIEW panel returns true even without profile_contactStatus; only
        // the card change and the row update depend on that key.
        if (data.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            if(bundle.getString("profile_contactStatus")!=null) {
                miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
                miniProfileData.setCan_send_reminder("N");
                miniProfileData.setContacts_status("member_accepted");
                actionResultHandler.setUpdatedItemRevamp(miniProfileData, bundle.getInt("Position"));
            }
            status = true;
        }
        return status;
    }


    /**
     * Builds fresh row data from the chat screen's bundle instead of the cached card and pushes it
     * to the list. Two keys are involved: setPosition reads lowercase position while the list
     * update reads Position, and a missing key reads as 0.
     */
    protected MiniProfileData updateActionsFromChatPage(Bundle bundle) {
        MiniProfileData mData = new MiniProfileData();
        mData.setMemberlogin(bundle.getString("profileid"));
        mData.setContacts_status(bundle.getString("profile_contactStatus"));
        mData.setMaybe_action(bundle.getString("maybeAction"));
        mData.setNo_action(bundle.getString("noAction"));
        mData.setCan_cancel(bundle.getString("canCancel"));
        mData.setCan_send_reminder(bundle.getString("can_send_reminder"));
        mData.setAction(bundle.getString("ProfileAction"));
        mData.setCall_sms(bundle.getString("call_sms"));
        mData.setPosition(bundle.getInt("position"));
        actionResultHandler.setUpdatedItemRevamp(mData, bundle.getInt("Position"));
        return mData;
    }

    /**
     * Calls updateActionsFromChatPage twice, so two separate MiniProfileData objects are built and
     * the list is updated twice: one object goes to the mini data handler, the other to the button
     * controller.
     */
    public void updatePagerViewFromChatPage(Bundle bundle) {
        profileDataFragment.getMiniDataHandler().updateMiniProfileDataAfterChat(updateActionsFromChatPage(bundle));
        profileDataFragment.getMiniDataHandler().getButtonViewController().setProfileButtons(updateActionsFromChatPage(bundle), true);
    }

    /**
     * Works only when this object is a CardViewActionController; any other class throws
     * ClassCastException at the cast.
     */
    public void updateCardViewFromChatPage(Bundle bundle) {
        ((CardViewActionController) this).getmHandler().setProfileButtons(updateActionsFromChatPage(bundle), ((CardViewActionController) this).getmHolder());
    }

    /**
     * Called after the phone number has been viewed. It passes null data with the already-sent
     * flag, so handleEOI goes straight to the contact-status update without reading the model.
     */
    public void eoiHandleAfterPhoneNoView(Bundle bundle) {
        handleEOI(null, bundle, true);
        // The green confirmation and the move to the next profile happen only on auto-move panels
        // and only when the bundle sets showMsg; a missing showMsg reads as false.
        if (autoMoveProfile) {
            if (bundle.getBoolean("showMsg")) {
                customDialog(R.drawable.action_green, context.getApplicationContext(), ZalvaraUtils.getInterestInvitation() + " Sent");
                handleAutoMove();
            }

        }
    }

    /**
     * On a network error only the custom dialog is dismissed. On CARD_VIEW a success does nothing
     * here and only status 101 is reported; other panels go through handleEOI.
     */
    public void eoiSubmit(final Bundle bundle) {
        EOIAPI eoiAPI = new EOIAPI(context.getApplicationContext(), getEOIParam(bundle));
        eoiAPI.setDebug(true);
        AsyncWebServiceAdapter<EOIModel> asyncLoginAdapter = new AsyncWebServiceAdapter<EOIModel>();
        asyncLoginAdapter.getResponseObject(eoiAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
                newCustomDialog.dismiss();
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                EOIModel data = (EOIModel) result;
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    if(matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW)
                    {
                        handleEOI(data, bundle, false);
                    }
                    else
                    {
                        if(data.getEoistatus().equals("101")){
                            handleEOIError(data, bundle,false);
                        }
                    }

                }
            }
        }, 1);
    }

    public void cancelSubmit(final Bundle bundle) {
        // Withdraws a sent interest; the handler reads the outcome from cancelsubmitstatus instead
        // of status.
        CancelSubmitAPI cancelSubmitAPI = new CancelSubmitAPI(context.getApplicationContext(), getCancelParam(bundle));
        cancelSubmitAPI.setDebug(true);
        AsyncWebServiceAdapter<CancelSubmitModel> asyncLoginAdapter = new AsyncWebServiceAdapter<CancelSubmitModel>();
        asyncLoginAdapter.getResponseObject(cancelSubmitAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                CancelSubmitModel data = (CancelSubmitModel) result;
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    handleCancelSubmit(data, bundle);
                }
            }
        }, 1);
    }

    protected boolean handleCancelSubmit(CancelSubmitModel data, Bundle bundle) {
        boolean status = false;
        // Success on a non-CARD_VIEW panel marks the card member_cancelled and refreshes its row.
        if (data.getCancelsubmitstatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            miniProfileData.setContacts_status("member_cancelled");
            actionResultHandler.setUpdatedItemRevamp(miniProfileData, bundle.getInt("Position"));
            status = true;
        }
        return status;
    }

    public void shortlistProfile(final Bundle bundle) {
        // Endpoint path comes from mayBeUrl, and se and profileid come from the bundle.
        ShortlistMaybeAPI maybeListAPI = new ShortlistMaybeAPI(context.getApplicationContext(), getShortlistParam(bundle), mayBeUrl);
        maybeListAPI.setDebug(true);
        // Any adapter still held in the shared field, from a shortlist or a cancel-shortlist, is
        // cancelled before the new one takes its place.
        if (shortlistAsyncAdapter != null) {
            shortlistAsyncAdapter.cancel();
        }
        shortlistAsyncAdapter = new AsyncWebServiceAdapter<ShortListModel>();
        shortlistAsyncAdapter.getResponseObject(maybeListAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                ShortListModel data = (ShortListModel) result;
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    handleShortListed(data, bundle);
                }

            }
        }, 1);
    }

    public void unBlockMemberProfile(final Bundle bundle) {
        // Uses the fixed unblock path with debug off; parameters come from getUnblockParam.
        MemberActionApi unblockApi = new MemberActionApi(context.getApplicationContext(), getUnblockParam(bundle), "/profile/unblock-profile");
        unblockApi.setDebug(false);
        AsyncWebServiceAdapter<MemberActionModel> unblockAsyncAdapter = new AsyncWebServiceAdapter<MemberActionModel>();
        unblockAsyncAdapter.getResponseObject(unblockApi, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                MemberActionModel data = (MemberActionModel) result;
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    handleUnblock(data, bundle);
                }

            }
        }, 1);
    }

    protected boolean handleUnblock(MemberActionModel data, Bundle bundle) {
        boolean status = false;
        // On success the cached card and the caller's bundle both become not_contacted; unlike
        // most handlers, this one does not call setUpdatedItemRevamp.
        if (data.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            miniProfileData.setContacts_status("not_contacted");
            bundle.putString("profile_contactStatus", "not_contacted");
            status = true;
        }
        return status;
    }

    /**
     * Same source order as getIgnoreParam, the fragment's card first and then the bundle, but
     * without profile_type.
     */
    protected Map<String, String> getUnblockParam(Bundle bundle) {
        Map<String, String> unblockParam = new HashMap<String, String>();
        if (profileDataFragment != null) {
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            unblockParam.put("se", miniProfileData.getSe());
            unblockParam.put("profileid", miniProfileData.getMemberlogin());
        } else {
            unblockParam.put("se", bundle.getString("se"));
            unblockParam.put("profileid", bundle.getString("profileid"));
        }
        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), unblockParam);
    }

    public void cancelShortlistProfile(final Bundle bundle) {
        // Same endpoint class as shortlisting but with the cancelMayBeUrl path; its parameters are
        // those of getShortlistParam unless a subclass overrides getCancelShortlistParam.
        ShortlistMaybeAPI maybeListAPI = new ShortlistMaybeAPI(context.getApplicationContext(), getCancelShortlistParam(bundle), cancelMayBeUrl);
        maybeListAPI.setDebug(true);
        if (shortlistAsyncAdapter != null) {
            shortlistAsyncAdapter.cancel();
        }
        shortlistAsyncAdapter = new AsyncWebServiceAdapter<ShortListModel>();
        shortlistAsyncAdapter.getResponseObject(maybeListAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                ShortListModel data = (ShortListModel) result;
                if (data != null) {
                    PreferenceUtil.getInstance(context).setPreference("expdt", data.getExpdt());
                    handleCancelShortListed(data, bundle);
                }
            }
        }, 1);
    }

    protected boolean handleCancelShortListed(ShortListModel data, Bundle bundle) {
        boolean status = false;
        if (data.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            // Cancelling sets maybe_action back to Y, the reverse of handleShortListed, which sets
            // N.
            miniProfileData.setMaybe_action("Y");
            actionResultHandler.setUpdatedItemRevamp(miniProfileData, bundle.getInt("Position"));
            status = true;
        }
        return status;
    }

    protected boolean handleShortListed(ShortListModel data, Bundle bundle) {
        boolean status = false;
        // Success on a non-CARD_VIEW panel sets maybe_action to N and refreshes the row.
        if (data.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            miniProfileData.setMaybe_action("N");
            actionResultHandler.setUpdatedItemRevamp(miniProfileData, bundle.getInt("Position"));
            status = true;
        }
        return status;
    }

    protected Map<String, String> getCancelShortlistParam(Bundle bundle) {
        return getShortlistParam(bundle);
    }

    /**
     * se and profileid always come from the bundle here, unlike the ignore and unblock maps; a
     * missing key is stored as a null value, which HashMap accepts.
     */
    protected Map<String, String> getShortlistParam(Bundle bundle) {
        Map<String, String> shortlistmap = new HashMap<String, String>();
        shortlistmap.put("se", bundle.getString("se"));
        shortlistmap.put("profileid", bundle.getString("profileid"));
        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), shortlistmap);
    }

    protected Map<String, String> getCancelParam(Bundle bundle) {
        Map<String, String> cancelmap = new HashMap<String, String>();
        cancelmap.put("se", bundle.getString("se"));
        cancelmap.put("profileid", bundle.getString("profileid"));
        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), cancelmap);
    }

    /**
     * Shared by a successful interest and by the phone-view path. member_filtered becomes
     * member_filtered_contacted; profile_accepted, profile_contacted and member_accepted stay; any
     * other non-null status becomes member_contacted_today; a null status stays null. For example,
     * not_contacted becomes member_contacted_today in both bundle and card.
     */
    protected Bundle commonActionHandlerForEoiandViewPhoneEvent(Bundle bundle) {
        String profileContactStatus=bundle.getString("profile_contactStatus");
        // The card is read before the null check, so profileDataFragment must be set even when the
        // status is missing.
        miniProfileData=profileDataFragment.getMiniDataHandler().getCardMiniData();
        if(profileContactStatus!=null) {
            if (profileContactStatus.equalsIgnoreCase("member_filtered")) {
                bundle.putString("profile_contactStatus", "member_filtered_contacted");
                miniProfileData.setContacts_status("member_filtered_contacted");
            }
            else if(profileContactStatus.equalsIgnoreCase("profile_accepted") || profileContactStatus.equalsIgnoreCase("profile_contacted") || profileContactStatus.equalsIgnoreCase("member_accepted")){
                // contact status stays as it is
            }
            else
            {
                miniProfileData.setContacts_status("member_contacted_today");
                bundle.putString("profile_contactStatus", "member_contacted_today");
            }


        }
        // Whatever the status, reminder and cancel are switched off in both the bundle and the
        // card before the row is refreshed; the same bundle object is returned.
        bundle.putString("can_send_reminder", "N");
        bundle.putString("canCancel", "N");
        miniProfileData.setCan_send_reminder("N");
        miniProfileData.setCan_cancel("N");
        actionResultHandler.setUpdatedItemRevamp(miniProfileData,bundle.getInt("Position"));
        return bundle;
    }

    /**
     * Chooses the message by the error's status_val: contacted today or contacted gives the
     * already-written notice, limit_exceeded first closes the custom dialog if it is showing, and
     * any other value gives a short toast. getEoidata().getError() must not be null.
     */
    protected void handleEOIError(EOIModel data, Bundle bundle, boolean isEOIAlreadyHitted) {

        if(data.getEoidata().getError().getStatus_val().equalsIgnoreCase("member_contacted_today") || data.getEoidata().getError().getStatus_val().equalsIgnoreCase("member_contacted")){

                ZalvaraUtils.showTitleAndMessageDialog(context,"Error","You have already written to this Member today. Please wait for her to respond or send a Reminder after 24 hours.");
        }
        else if(data.getEoidata().getError().getStatus_val().equalsIgnoreCase("limit_exceeded")){
            if(newCustomDialog.isShowing()){
                newCustomDialog.dismiss();
            }
            ZalvaraUtils.showTitleAndMessageDialog(context,"Error","You have exceeded your daily limit of sending "+ZalvaraUtils.getInterestsInvitations()+". Please visit again tomorrow. You can continue to Browse and Search.");
        }
        else
        {
            Toast.makeText(context, "Unable to process your request. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    protected void handleEOI(EOIModel data, Bundle bundle, boolean isEOIAlreadyHitted) {

        // isEOIAlreadyHitted is tested first, so data may be null on that path. Otherwise
        // SUCCESS_CODE updates the contact state, 101 goes to handleEOIError and any other status
        // shows a toast.
        if(isEOIAlreadyHitted || data.getEoistatus().equals(AppConstants.SUCCESS_CODE)){
            commonActionHandlerForEoiandViewPhoneEvent(bundle);
        }else if(data.getEoistatus().equals("101")){
            handleEOIError(data,bundle,isEOIAlreadyHitted);
        }else
        {
            Toast.makeText(context, "ERROR : Unable to process your request. Please try again later.", Toast.LENGTH_SHORT).show();
        }
    }

    protected Map<String, String> getEOIParam(Bundle bundle) {

        Map<String, String> eoimap = new HashMap<String, String>();
        eoimap.put("se", bundle.getString("se"));
        eoimap.put("profileid", bundle.getString("profileid"));
        // personalisedmessage is sent only when present, so a plain interest and one with text
        // share this builder.
        if (bundle.getString("personalisedmessage") != null) {
            eoimap.put("personalisedmessage", bundle.getString("personalisedmessage"));
        }

        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), eoimap);
    }

    protected void customDialog(int color, Context context, String message) {
        // Shows nothing when the fragment is null, detached or its activity is finishing.
        // Otherwise it applies the message and background resource to the one dialog, which
        // dismisses itself 500 ms later.
        if(profileDataFragment!=null && profileDataFragment.getActivity()!=null && !profileDataFragment.getActivity().isFinishing()) {
            text.setText(message);
            newCustomDialog.getWindow().setBackgroundDrawableResource(color);
            newCustomDialog.show();
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    newCustomDialog.dismiss();
                }
            }, 500);
        }
    }

    /**
     * Extends the interest keys with profile_gender from gender and display_name from
     * member_displayname; both the contact-details fetch and the verification request use it.
     */
    protected Map<String, String> getContactDetailParam(Bundle bundle) {
        Map<String, String> viewphonenomap = new HashMap<String, String>();
        viewphonenomap.put("se", bundle.getString("se"));
        viewphonenomap.put("profileid", bundle.getString("profileid"));
        if (bundle.getString("personalisedmessage") != null) {
            viewphonenomap.put("personalisedmessage", bundle.getString("personalisedmessage"));
        }
        viewphonenomap.put("profile_gender", bundle.getString("gender"));
        viewphonenomap.put("display_name", bundle.getString("member_displayname"));
        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), viewphonenomap);
    }

    /**
     * Sets the flag and shows the spinner before the call. Both listener paths dismiss it first,
     * so it is gone before any result dialog or activity appears.
     */
    public void displayContactDetails(final Bundle bundle) {
        launchRingDialog();
        ShowContactDetailsAPI composeMessageAPI = new ShowContactDetailsAPI(context, getContactDetailParam(bundle));
        composeMessageAPI.setDebug(true);
        AsyncWebServiceAdapter<ShowContactDetailsModel> asyncLoginAdapter = new AsyncWebServiceAdapter<ShowContactDetailsModel>();
        asyncLoginAdapter.getResponseObject(composeMessageAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
                dismissRingDialog();
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                dismissRingDialog();
                ShowContactDetailsModel data = (ShowContactDetailsModel) result;
                if (data != null) {
                    handleContactDetails(data, bundle);
                }
            }
        }, 1);
    }

    /**
     * Branches on contactStatus. Success fills the bundle and opens the phone screen; 101 with
     * status_val 98 logs out; 300 handles SMS; any other 101 shows the server's header and
     * message. The 98 test comes before the general 101 branch, so it takes priority.
     */
    protected void handleContactDetails(ShowContactDetailsModel showContactDetailsModel, Bundle bundle) {
        if (showContactDetailsModel.getContactStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE))) {
            // Each optional field is copied together with a matching Is flag set to 1; the
            // relationship is copied only when a contact person exists.
            if (showContactDetailsModel.getContactdetailData().getPersonal().getContactPerson() != null) {
                bundle.putString("ContactPerson", showContactDetailsModel.getContactdetailData().getPersonal().getContactPerson());
                bundle.putInt("IsContactPerson", 1);
                if ((showContactDetailsModel.getContactdetailData().getPersonal().getRelationshipwiththemember()) != null) {
                    bundle.putString("Relationshipwiththemember", showContactDetailsModel.getContactdetailData().getPersonal().getRelationshipwiththemember());
                    bundle.putInt("IsRelationshipwiththemember", 1);
                }
            }
            if (showContactDetailsModel.getContactdetailData().getPersonal().getConvienettimetocall() != null) {
                bundle.putString("Convienettimetocall", showContactDetailsModel.getContactdetailData().getPersonal().getConvienettimetocall());
                bundle.putInt("IsConvienettimetocall", 1);
            }
            if (showContactDetailsModel.getContactdetailData().getPhone().getMobile() != null) {
                bundle.putInt("IsMobile", 1);
                bundle.putString("Mobile", showContactDetailsModel.getContactdetailData().getPhone().getMobile());
            }
            // The counter gives both the balance, stored as Pcd_counter, and the total, stored as
            // Total.
            if (showContactDetailsModel.getContactdetailData().getPcd_counter() != null) {
                bundle.putInt("IsPcd_counter", 1);
                bundle.putString("Pcd_counter", showContactDetailsModel.getContactdetailData().getPcd_counter().getBal());
                bundle.putInt("IsTotal", 1);
                bundle.putString("Total", showContactDetailsModel.getContactdetailData().getPcd_counter().getTotal());
            }
            if (showContactDetailsModel.getContactdetailData().getPhone().getLandline() != null) {
                bundle.putInt("IsLandline", 1);
                bundle.putString("Landline", showContactDetailsModel.getContactdetailData().getPhone().getLandline());
            }
            // Adds the SMS fields only when sms_sent is n, so they are left out once an SMS has
            // been sent.
            if (showContactDetailsModel.getContactdetailData().getSms_content() != null && showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent() != null && showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent().equalsIgnoreCase("n")) {
                bundle = getBundleForSms(showContactDetailsModel, bundle);
            }
            // Marks the launch as not coming from the daily list before the PHONE_NO result
            // activity starts.
            bundle.putString("isCameFromDaily10", "no");
            actionResultHandler.setActivityForResult(bundle, ActivityResponseConstants.SUBMIT_TYPE.PHONE_NO);
        } else if (showContactDetailsModel.getContactStatus().equalsIgnoreCase("101") && showContactDetailsModel.getContactdetailData().getError().getStatus_val().equalsIgnoreCase("98")) {

            ZalvaraUtils.logout(context);

        } else if (showContactDetailsModel.getContactStatus().equalsIgnoreCase("300")) {
            // A null sms_content does nothing. Otherwise n opens the SMS screen, y reports that it
            // was already sent, and any other value shows a retry error.
            if (showContactDetailsModel.getContactdetailData().getSms_content() != null) {
                if (showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent() != null && showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent().equalsIgnoreCase("n")) {
                    actionResultHandler.setActivityForResult(getBundleForSms(showContactDetailsModel, bundle), ActivityResponseConstants.SUBMIT_TYPE.SMS);
                } else if (showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent() != null && showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent().equalsIgnoreCase("y")) {
                    ZalvaraUtils.showTitleAndMessageDialog(context, null, "Your SMS has already been sent.", null, "", AppConstants.ALERT_ACTIONS.OK, "OK", true);
                } else {
                    ZalvaraUtils.showTitleAndMessageDialog(context, null, "Some error occured please try again.", null, "", AppConstants.ALERT_ACTIONS.OK, "OK", false);
                }
            }
        } else if (showContactDetailsModel.getContactStatus().equalsIgnoreCase("101")) {
            // A male login gets her and she; any other stored value gets his and he.
            if (PreferenceUtil.getInstance(context).getPreference("logger_gender").equalsIgnoreCase("male")) {
                gender_text = "her";
                gender_text_sp = "she";
            } else {
                gender_text = "his";
                gender_text_sp = "he";
            }
            msg = showContactDetailsModel.getContactdetailData().getError().getStatus_message();
            String title = showContactDetailsModel.getContactdetailData().getError().getStatus_header();
            String statusVal = showContactDetailsModel.getContactdetailData().getError().getStatus_val();
            // status_val sets the buttons: an unverified contact offers Send Request, a membership
            // limit offers Renew Now, and every other value offers only OK.
            if (statusVal.equalsIgnoreCase("contact_detail_not_verified_request")) {

                // This controller and bundle are handed to ZalvaraUtils before the dialog with the
                // SEND_REQUEST action is shown.
                ZalvaraUtils.setBaseContollerObj(getObject(),bundle);
                ZalvaraUtils.showTitleAndMessageDialog(context, title, msg, AppConstants.ALERT_ACTIONS.OK, "Cancel", AppConstants.ALERT_ACTIONS.SEND_REQUEST, "Send Request", false);

            } else if (statusVal.equalsIgnoreCase("max_contact_limit_exceeded")) {
                ZalvaraUtils.showTitleAndMessageDialog(context, title, msg, AppConstants.ALERT_ACTIONS.OK, "OK", AppConstants.ALERT_ACTIONS.OK, null, false);
            } else if (statusVal.equalsIgnoreCase("membership_contact_limit_exceeded")) {
                ZalvaraUtils.showTitleAndMessageDialog(context, title, msg, AppConstants.ALERT_ACTIONS.OK, "Cancel", AppConstants.ALERT_ACTIONS.RENEW_MEMBERSHIP, "Renew Now", false);
            } else {
                ZalvaraUtils.showTitleAndMessageDialog(context, title, msg, AppConstants.ALERT_ACTIONS.OK, "OK", AppConstants.ALERT_ACTIONS.OK, null, false);
            }
        }
    }

    /**
     * Sends a verification request with the contact-details parameters, behind the same spinner
     * and flag as displayContactDetails.
     */
    public void sendContactRequest(Bundle bundle) {
        launchRingDialog();
        SendRequestAPI sentReqVerifyAPI = new SendRequestAPI(context, getContactDetailParam(bundle));
        sentReqVerifyAPI.setDebug(true);
        AsyncWebServiceAdapter<SentRequestModel> asyncLoginAdapter = new AsyncWebServiceAdapter<SentRequestModel>();
        asyncLoginAdapter.getResponseObject(sentReqVerifyAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
                dismissRingDialog();
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                dismissRingDialog();
                SentRequestModel srm = (SentRequestModel) result;
                if (srm != null) {
                    // The removal task is posted before the result dialog is shown and runs 2000
                    // ms later; both the handler and the task are kept in fields.
                    handlerForExit = new Handler();
                    runForExit = new Runnable() {

                        @Override
                        public void run() {
                            ZalvaraUtils.removeDialog();
                        }
                    };
                    handlerForExit.postDelayed(runForExit, 2000);

                    // Status is compared to SUCCESS_CODE ignoring case; any other status reports
                    // that the request failed.
                    if (srm.getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
                        ZalvaraUtils.showTitleAndMessageDialog(context, "Request Sent", "Your request for verifying contact number has been sent to the member.", AppConstants.ALERT_ACTIONS.OK, "OK", AppConstants.ALERT_ACTIONS.OK, null, false);
                    } else {
                        ZalvaraUtils.showTitleAndMessageDialog(context, "Request Sent Failed", "Your request for verifying contact number has not been sent to the member, Please try again.", AppConstants.ALERT_ACTIONS.OK, "OK", AppConstants.ALERT_ACTIONS.OK, null, false);
                    }
                }
            }
        }, 1);
    }


    /**
     * Requires sms_content to be non-null. sms_sent is always copied, the other texts only when
     * present, and pre_msg_txt goes under whitelist_msg. It writes into the caller's bundle and
     * returns that same bundle.
     */
    protected Bundle getBundleForSms(ShowContactDetailsModel showContactDetailsModel, Bundle bundle) {
        bundle.putString("sms_sent", showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent());

        if (showContactDetailsModel.getContactdetailData().getSms_content().getError_header() != null) {
            bundle.putString("error_header", showContactDetailsModel.getContactdetailData().getSms_content().getError_header());
        }
        if (showContactDetailsModel.getContactdetailData().getSms_content().getMessage() != null) {
            bundle.putString("message", showContactDetailsModel.getContactdetailData().getSms_content().getMessage());
        }
        if (showContactDetailsModel.getContactdetailData().getSms_content().getHeader() != null) {
            bundle.putString("header", showContactDetailsModel.getContactdetailData().getSms_content().getHeader());
        }
        if (showContactDetailsModel.getContactdetailData().getSms_content().getNote() != null) {
            bundle.putString("note", showContactDetailsModel.getContactdetailData().getSms_content().getNote());
        }
        if (showContactDetailsModel.getContactdetailData().getSms_content().getPre_msg_txt() != null) {
            bundle.putString("whitelist_msg", showContactDetailsModel.getContactdetailData().getSms_content().getPre_msg_txt());
        }
        return bundle;
    }

    public void requestblockMisuse(final Bundle bundle) {
        // The bundle must contain block_misuse_status, or calling equalsIgnoreCase on the null
        // value throws. The confirmation and handleAutoMove both run before the request is sent,
        // and handleAutoMove runs whatever autoMoveProfile holds.
        if (bundle.getString("block_misuse_status").equalsIgnoreCase("block")) {
            customDialog(R.drawable.action_black, context.getApplicationContext(), "Member Blocked");

        } else {
            customDialog(R.drawable.action_black, context.getApplicationContext(), "Reported for Misuse");
        }
        handleAutoMove();
        BlockMisuseAPI blockMisuseAPI = new BlockMisuseAPI(context, getBlockMisuseParam(bundle));
        blockMisuseAPI.setDebug(true);
        AsyncWebServiceAdapter<ReportBlockModel> asyncLoginAdapter = new AsyncWebServiceAdapter<ReportBlockModel>();
        asyncLoginAdapter.getResponseObject(blockMisuseAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
                // On error only the ring dialog is dismissed; the confirmation already shown is
                // not taken back.
                dismissRingDialog();
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                handleBlockMisuse((ReportBlockModel) result, bundle);
            }
        }, 1);
    }

    protected boolean handleBlockMisuse(ReportBlockModel data, Bundle bundle) {
        boolean status = false;
        // Success stamps action_time and unified_actiondate_ts with the current epoch seconds, the
        // unit exceeded48Hours expects; for example, 123,456,789 ms becomes 123456.
        if (data.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            status = true;
            miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
            miniProfileData.setContacts_status("member_blocked");
            bundle.putString("profile_contactStatus", "member_blocked");
            bundle.putString("action_time", ""+System.currentTimeMillis()/1000);
            miniProfileData.setUnified_actiondate_ts(""+System.currentTimeMillis()/1000);
            // The menu flag is set before updateMenuItems so that the rebuilt menu reflects it.
            profileDataFragment.setShowHideBlockMenuItem(true);
            profileDataFragment.updateMenuItems();
        } else if(data.getStatus().equals(AppConstants.INVALID_USERNAME_PASSWORD_CODE)){
            String statusVal=data.getData().getError().getStatus_val();
            if(statusVal!=null && statusVal.equalsIgnoreCase("profile_block_limit_exceeded")){
                AppConstants.BLOCKED_DAILY_LIMIT_REACHED=true;
                AppConstants.BLOCKED_DAILY_LIMIT_HEADER = data.getData().getError().getStatus_header();
                AppConstants.BLOCKED_DAILY_LIMIT_MSG = data.getData().getError().getStatus_message();
                ZalvaraUtils.showTitleAndMessageDialog(profileDataFragment.getActivity(), AppConstants.BLOCKED_DAILY_LIMIT_HEADER, AppConstants.BLOCKED_DAILY_LIMIT_MSG, AppConstants.ALERT_ACTIONS.OK, "OK",AppConstants.ALERT_ACTIONS.OK, null, true);
            } else if (statusVal!=null && statusVal.equalsIgnoreCase("profile_blocked_today")){
                ZalvaraUtils.showTitleAndMessageDialog(profileDataFragment.getActivity(), data.getData().getError().getStatus_header(), data.getData().getError().getStatus_message(), AppConstants.ALERT_ACTIONS.OK, "OK", AppConstants.ALERT_ACTIONS.OK, null, true);
            }
        }

        return status;
    }

    protected Map<String, String> getBlockMisuseParam(Bundle bundle) {
        Map<String, String> reportProfileMap = new HashMap<String, String>();
        reportProfileMap.put("se", bundle.getString("se"));
        reportProfileMap.put("profileid", bundle.getString("profileid"));
        reportProfileMap.put("action_source", bundle.getString("action_source"));
        reportProfileMap.put("from_action", bundle.getString("from_action"));

        if (bundle.containsKey("category")) {
            // Adds a fixed prefix: category Spam is sent as Member Misuse -Spam. containsKey is
            // true even for a key stored with null, which sends Member Misuse -null.
            reportProfileMap.put("category", "Member Misuse -" + bundle.getString("category"));
        }

        if (bundle.containsKey("message")) {
            reportProfileMap.put("message", bundle.getString("message"));
        }

        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), reportProfileMap);
    }

    public void requestPhotos(final Bundle bundle) {
        // Sends only profileid plus the default parameters, without se.
        RequestPhotoAPI requestPhotoAPI = new RequestPhotoAPI(context, getRequestPhotosParam(bundle));
        requestPhotoAPI.setDebug(true);
        AsyncWebServiceAdapter<RequestSendPhotoPasswordModel> asyncLoginAdapter = new AsyncWebServiceAdapter<RequestSendPhotoPasswordModel>();
        asyncLoginAdapter.getResponseObject(requestPhotoAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
                profileDataFragment.getMiniDataHandler().dismissProgress();
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                handleRequestPhotos((RequestSendPhotoPasswordModel) result, bundle);
            }
        }, 1);
    }

    public void requestPhotoPassword(final Bundle bundle) {
        // Same parameters as requestPhotos but a different endpoint; in both, the error path only
        // hides the progress shown by the mini data handler.
        RequestPhotoPasswordAPI requestPhotoPasswordAPI = new RequestPhotoPasswordAPI(context, getRequestPhotosParam(bundle));
        requestPhotoPasswordAPI.setDebug(true);
        AsyncWebServiceAdapter<RequestSendPhotoPasswordModel> asyncLoginAdapter = new AsyncWebServiceAdapter<RequestSendPhotoPasswordModel>();
        asyncLoginAdapter.getResponseObject(requestPhotoPasswordAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
                profileDataFragment.getMiniDataHandler().dismissProgress();
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                handleRequestPhotoPassword((RequestSendPhotoPasswordModel) result, bundle);
            }
        }, 1);
    }

    /**
     * Progress is hidden first in every case. A success on CARD_VIEW returns false and shows
     * nothing; a failure shows the error text on any panel.
     */
    protected boolean handleRequestPhotoPassword(RequestSendPhotoPasswordModel result, Bundle bundle) {
        boolean status = false;
        miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
        profileDataFragment.getMiniDataHandler().dismissProgress();
        if (result.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            profileDataFragment.getMiniDataHandler().photoPasswordRequestSentView();
            miniProfileData.setPhotograph_status("password_request_sent");
            profileDataFragment.showAlertMessage(result.getData().getStatus_message(), result.getData().getStatus_header());
            status = true;
        } else if (!result.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE))) {
            profileDataFragment.showAlertMessage(result.getData().getError().getStatus_message(), result.getData().getError().getStatus_header());
        }
        return status;
    }

    /**
     * INVALID_USERNAME_PASSWORD_CODE with status_val none opens the add-photo prompt instead of an
     * error. Other non-success codes only hide the progress.
     */
    protected boolean handleRequestPhotos(RequestSendPhotoPasswordModel result, Bundle bundle) {
        boolean status = false;
        profileDataFragment.getMiniDataHandler().dismissProgress();
        miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
        if (result.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE)) && matchType!=AppConstants.PANEL_ITEMS.CARD_VIEW) {
            status = true;
            profileDataFragment.getMiniDataHandler().photoRequestedUpdate();
            profileDataFragment.showAlertMessage(result.getData().getStatus_message(), result.getData().getStatus_header());
            miniProfileData.setPhotograph_status("photo_request_sent");
        } else if(result.getStatus().equals(AppConstants.INVALID_USERNAME_PASSWORD_CODE)){
            String statusVal=result.getData().getError().getStatus_val();
            if(statusVal!=null && statusVal.equalsIgnoreCase("none")){
                profileDataFragment.addPhotoDialog();
            }else{
                profileDataFragment.showAlertMessage(result.getData().getError().getStatus_message(), result.getData().getError().getStatus_header());
            }

        }
        return status;
    }

    protected Map<String, String> getRequestPhotosParam(Bundle bundle) {
        Map<String, String> reportProfileMap = new HashMap<String, String>();
        reportProfileMap.put("profileid", bundle.getString("profileid"));
        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), reportProfileMap);
    }

    public void sendPhotoPassword(final Bundle bundle) {
        // Sends se and profileid with the default parameters.
        SendPhotoPasswordAPI sendPhotoPasswordAPI = new SendPhotoPasswordAPI(context, getsendPasswordPhotosParam(bundle));
        sendPhotoPasswordAPI.setDebug(true);
        AsyncWebServiceAdapter<RequestSendPhotoPasswordModel> asyncLoginAdapter = new AsyncWebServiceAdapter<RequestSendPhotoPasswordModel>();
        asyncLoginAdapter.getResponseObject(sendPhotoPasswordAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String message) {
                profileDataFragment.getMiniDataHandler().dismissProgress();
            }

            @Override
            public void onCallComplete(Object result, int responseId) {
                handleSendPhotoPassword((RequestSendPhotoPasswordModel) result, bundle);
            }
        }, 1);
    }

    protected Map<String, String> getsendPasswordPhotosParam(Bundle bundle) {
        Map<String, String> reportProfileMap = new HashMap<String, String>();
        reportProfileMap.put("profileid", bundle.getString("profileid"));
        reportProfileMap.put("se", bundle.getString("se"));
        return ZalvaraUtils.addDefaultParameter(context.getApplicationContext(), reportProfileMap);
    }

    /**
     * Has no CARD_VIEW check. Success shows the server message and refreshes the notification icon
     * on any panel, and a failure shows the error text.
     */
    protected boolean handleSendPhotoPassword(RequestSendPhotoPasswordModel result, Bundle bundle) {
        boolean status = false;
        miniProfileData = profileDataFragment.getMiniDataHandler().getCardMiniData();
        profileDataFragment.getMiniDataHandler().dismissProgress();
        if (result.getStatus().equals(String.valueOf(AppConstants.SUCCESS_CODE))) {
            status = true;
            profileDataFragment.showAlertMessage(result.getData().getStatus_message(), result.getData().getStatus_header());
            profileDataFragment.updateNotificationIcon();
        } else {
            profileDataFragment.showAlertMessage(result.getData().getError().getStatus_message(), result.getData().getError().getStatus_header());
        }
        return status;
    }
}
