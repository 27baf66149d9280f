/*
 * Turns taps on a profile's action buttons into the right response: handleActionEvents switches on
 * the submit type and then shows a message dialog, calls the shared BaseActionController directly,
 * opens a screen through the fragment, or goes through submitActionResultOnServer. For premium
 * users, CONNECT, ACCEPT and REMINDER_YES post the screen launch 200 ms later and pass true as the
 * premium flag, so the card is updated but the direct submit call is skipped. Card removal goes
 * through sendBroadcastForCardAnimationContol, which checks the bundle's action_time against a
 * 48-hour window first. sendEmailButtonHandler maps the profile's contact status string to a
 * dialog or a screen.
 */
package com.zalvara.android.controllers;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.ContextThemeWrapper;
import android.widget.Toast;

import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.ActivityResponseConstants.SUBMIT_TYPE;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.ButtonConstants.ANIMATION_DIRECTION;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.utils.PreferenceManager;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;

/**
 * Holds the activity, fragment, base controller and card position, all set once in the constructor
 * and never reassigned.
 */
public class ButtonActionController
{
    private static final String TAG = "buttonAction";
    /**
     * Performs the actual profile operations (submits, shortlisting, contact details, photo
     * requests) and reports which panel the buttons belong to; this class only decides which of
     * its methods to call.
     */
    private final BaseActionController buttonActionController;
    /**
     * Index of the card this controller acts on, handed to the fragment when that card is removed
     * with animation.
     */
    private final int position;

    /**
     * Arguments are stored as given; the activity, fragment and base controller are dereferenced
     * later without checks, so a null one throws NullPointerException once a handler uses it.
     */
    public ButtonActionController(FragmentActivity appActivity, ProfileActionResultsFragment actionResultFragment, BaseActionController buttonActionController,
                                  final int position)
    {
        this.position = position;
        this.appActivity = appActivity;
        this.buttonActionController = buttonActionController;
        this.actionResultFragment = actionResultFragment;
    }

    /**
     * Supplies the context for premium checks, preferences, dialogs and toasts.
     */
    private final FragmentActivity appActivity;
    /**
     * Receives card removal requests and every screen launch via setActivityForResult.
     */
    private final ProfileActionResultsFragment actionResultFragment;

    /**
     * A null actionType does nothing, and types not listed reach default and are ignored.
     * profileActionStatus is read only for EMAIL, and isClicked and animDirection matter only for
     * types passed on to submitActionResultOnServer.
     */
    public void handleActionEvents(final SUBMIT_TYPE actionType,
                                   final Bundle dataBundle,
                                   final String profileActionStatus,
                                   final boolean isClicked,
                                   final ANIMATION_DIRECTION animDirection)
    {
        /*
         * For premium users the action screen is opened after a short delay and the
         * submit call only updates the card; other users submit the action directly.
         */

        // check if actionType is not null
        if (actionType != null)
        {
            switch (actionType)
            {
                case CONNECT:
                    if (AppConstants.isPremium(appActivity))
                    {
                        // The Handler is bound to the calling thread's looper, so the screen opens
                        // 200 ms later on that thread, after the card update on the next line has
                        // already run.
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                startActivityHandler(dataBundle, SUBMIT_TYPE.CONNECT);
                            }
                        }, 200);

                        // Passing true makes submitActionResultOnServer update the card but skip
                        // the eoiSubmit call.
                        submitActionResultOnServer(SUBMIT_TYPE.CONNECT, dataBundle, isClicked, animDirection, true);
                    } else
                    {
                        // Non-premium users get the card update plus the direct eoiSubmit call,
                        // and no screen is opened.
                        submitActionResultOnServer(SUBMIT_TYPE.CONNECT, dataBundle, isClicked, animDirection, false);
                    }
                    break;
                case ACCEPT:
                    if (AppConstants.isPremium(appActivity))
                    {
                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                startActivityHandler(dataBundle, SUBMIT_TYPE.ACCEPT);
                            }
                        }, 200);

                        // Same pattern as CONNECT: delayed ACCEPT screen for premium users, with
                        // acceptSubmit skipped.
                        submitActionResultOnServer(SUBMIT_TYPE.ACCEPT, dataBundle, isClicked, animDirection, true);
                    } else
                    {
                        submitActionResultOnServer(SUBMIT_TYPE.ACCEPT, dataBundle, isClicked, animDirection, false);
                    }
                    break;
                case IGNORE:
                    // IGNORE and DECLINE never open a screen, so the premium flag is always false
                    // and the base controller is always called.
                    submitActionResultOnServer(SUBMIT_TYPE.IGNORE, dataBundle, isClicked, animDirection, false);
                    break;
                case DECLINE:
                    submitActionResultOnServer(SUBMIT_TYPE.DECLINE, dataBundle, isClicked, animDirection, false);
                    break;
                case SHORTLIST:
                    // Shortlisting bypasses submitActionResultOnServer, so no card animation or
                    // 48-hour check happens.
                    buttonActionController.shortlistProfile(dataBundle);
                    break;
                case EMAIL:
                    sendEmailButtonHandler(dataBundle, profileActionStatus);
                    break;
                case PAYMENT:
                    startActivityHandler(dataBundle, SUBMIT_TYPE.PAYMENT);
                    break;
                case PHONE_NO:
                    if (!buttonActionController.alreadProfildataclickeventfired())
                        buttonActionController.displayContactDetails(dataBundle);
                    break;
                case CHAT:
                    // Chat opens only when the stored member status equals "Active", ignoring
                    // case; a null or other status shows the screening dialog instead.
                    PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(appActivity.getApplicationContext());
                    String dataHolder = preferenceUtil.getPreference("logger_memberstatus");

                    if (dataHolder != null && dataHolder.equalsIgnoreCase("Active"))
                    {
                        dataHolder = preferenceUtil.getPreference("UserChatMode");
                        // If UserChatMode has no stored value, nothing happens: no mode switch and
                        // no chat screen.
                        if (dataHolder != null)
                        {
                            // An Offline user is switched to Online before chat opens, the two
                            // static flags are set alongside, and when the host is MainActivity
                            // its chat status is refreshed.
                            if (dataHolder.equalsIgnoreCase("Offline"))
                            {
                                // set Online status
                                preferenceUtil.setPreference("UserChatMode", "Online");
                                ZalvaraUtils.isSwitchFromOffline = true;
                                ZalvaraUtils.isAwayNotNeeded = true;

                                // if instanceof MainActivity set chat status
                                if (MainActivity.class.isInstance(appActivity))
                                    ((MainActivity) appActivity).setChatStatus();
                            }

                            startActivityHandler(dataBundle, SUBMIT_TYPE.CHAT);
                        }
                    } else
                    {
                        // chat is only available once the profile is active
                        ZalvaraUtils.showTitleAndMessageDialog(appActivity, null, "You can start using Zalvara Chat after your profile has been screened by Quality team. We will notify you by email as soon as this is done.");
                    }
                    break;
                case REMINDER_YES:
                    if (AppConstants.isPremium(appActivity))
                    {

                        new Handler().postDelayed(new Runnable()
                        {

                            @Override
                            public void run()
                            {
                                // Premium users see the REMINDER screen, not a REMINDER_YES one,
                                // since the submit type is mapped here.
                                startActivityHandler(dataBundle, SUBMIT_TYPE.REMINDER);
                            }
                        }, 200);

                        submitActionResultOnServer(SUBMIT_TYPE.REMINDER, dataBundle, isClicked, animDirection, true);

                    } else
                    {
                        submitActionResultOnServer(SUBMIT_TYPE.REMINDER, dataBundle, isClicked, animDirection, false);
                    }
                    break;
                case REMINDER_NO:
                    ZalvaraUtils.showTitleAndMessageDialog(appActivity, "Send Reminder", "Reminder can be sent only after 24 hrs.");
                    break;
                case CANCEL_YES:
                    // Cancelling is submitted directly for everyone and never opens a screen.
                    submitActionResultOnServer(SUBMIT_TYPE.CANCEL_YES, dataBundle, isClicked, animDirection, false);
                    break;
                case CANCEL_NO:
                    // Title and text take their wording from getInterestInvitation, so both follow
                    // whatever term it returns.
                    ZalvaraUtils.showTitleAndMessageDialog(appActivity, "Cancel "
                            + ZalvaraUtils.getInterestInvitation(), "You can Cancel an "
                            + ZalvaraUtils.getInterestInvitation()
                            + " after 7 days of sending it.");
                    break;
                case CANCEL_SHORTLIST:
                    buttonActionController.cancelShortlistProfile(dataBundle);
                    break;

                case UNBLOCK_MEMBER:
                    // Unblocking goes through submitActionResultOnServer, where a card whose
                    // action_time is under 48 hours old gets the "unblock only after 48 hours"
                    // dialog instead of being removed.
                    submitActionResultOnServer(SUBMIT_TYPE.UNBLOCK_MEMBER, dataBundle, isClicked, animDirection, false);
                    break;

                case REQ_PHOTO:
                    buttonActionController.requestPhotos(dataBundle);
                    break;

                case REQ_PHOTOPASSWORD:
                    buttonActionController.requestPhotoPassword(dataBundle);
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Statuses are compared case-sensitively, except "profile_cancelled". A status not listed does
     * nothing, and a null status throws NullPointerException on the first equals. Example: with
     * "member_contacted", a premium user gets the REMINDER screen while a non-premium user is sent
     * to PAYMENT.
     */
    protected void sendEmailButtonHandler(Bundle bundle, String profileContactStatus)
    {

        // Decides what the 'Email' button does based on the current contact state of the profile.

        if (profileContactStatus.equals("profile_filtered_contacted")
                || profileContactStatus.equals("profile_contacted")
                || profileContactStatus.equals("member_declined"))
        {

            // The him/her and his/her wording comes from PreferenceManager using the activity as
            // context.
            String MessageDialog = "To send " + PreferenceManager.getHimHerPartner(appActivity) + " an Email, Accept " + PreferenceManager.getHisHerPartner(appActivity) + " " + ZalvaraUtils.getInterestInvitation() + ".";

            ZalvaraUtils.showTitleAndMessageDialog(appActivity, "Send Email", MessageDialog);
        } else if (profileContactStatus.equals("not_contacted") || profileContactStatus.equals("profile_filtered") || profileContactStatus.equals("member_filtered") || profileContactStatus.equals("member_cancelled"))
        {
            if (AppConstants.isPremium(appActivity))
            {
                startActivityHandler(bundle, SUBMIT_TYPE.CONNECT);
            } else
            {
                startActivityHandler(bundle, SUBMIT_TYPE.PAYMENT);
            }
        } else if (profileContactStatus.equals("member_contacted"))
        {
            if (AppConstants.isPremium(appActivity))
            {
                startActivityHandler(bundle, SUBMIT_TYPE.REMINDER);
            } else
            {
                startActivityHandler(bundle, SUBMIT_TYPE.PAYMENT);
            }
        }
        else if (profileContactStatus.equals("member_contacted_today") || profileContactStatus.equals("member_reminder_sent"))
        {
            if (AppConstants.isPremium(appActivity))
            {
                String MessageDialog = "You have already written to this Member today. Please wait for " + PreferenceManager.getHimHerPartner(appActivity) + " to respond or send a Reminder after 24 hours.";
                ZalvaraUtils.showTitleAndMessageDialog(appActivity, "Send Email", MessageDialog);
            } else
            {
                startActivityHandler(bundle, SUBMIT_TYPE.PAYMENT);
            }
        } else if (profileContactStatus.equals("profile_accepted") || profileContactStatus.equals("member_accepted"))
        {
            // premium user directly goes into e_cards else if payment required
            // then goes into payment page....

            if (AppConstants.isPremium(appActivity))
            {
                // An Email_Message of "Y", ignoring case, sends both premium and non-premium users
                // to INBOX with Source 665; otherwise premium users reach the EMAIL screen and
                // others PAYMENT.
                if (bundle.getString("Email_Message") != null && bundle.getString("Email_Message").equalsIgnoreCase("Y"))
                {
                    bundle.putInt("Source", 665);
                    startActivityHandler(bundle, SUBMIT_TYPE.INBOX);
                } else
                {
                    // The profile id is copied under the key profileDetailModel; the bundle is
                    // changed in place, so the caller's bundle also gains the key.
                    bundle.putString("profileDetailModel", bundle.getString("profileid"));
                    startActivityHandler(bundle, SUBMIT_TYPE.EMAIL);
                }
            } else
            {
                if (bundle.getString("Email_Message") != null && bundle.getString("Email_Message").equalsIgnoreCase("Y"))
                {
                    bundle.putInt("Source", 665);
                    startActivityHandler(bundle, SUBMIT_TYPE.INBOX);
                } else
                {
                    startActivityHandler(bundle, SUBMIT_TYPE.PAYMENT);
                }
            }
        } else if (profileContactStatus.equals("member_blocked"))
        {
            ZalvaraUtils.showTitleAndMessageDialog(appActivity, "Send Email", "You cannot send Emails to Blocked Members.");
        }
        else if (profileContactStatus.equals("member_filtered_contacted"))
        {
            // nothing to do for filtered contacted members
        } else if ((profileContactStatus.equals("profile_declined") || profileContactStatus.equalsIgnoreCase("profile_cancelled")) && !AppConstants.isPremium(appActivity))
        {
            startActivityHandler(bundle, SUBMIT_TYPE.PAYMENT);
        }
    }

    /**
     * durationSinceEpoch is read as seconds and converted to milliseconds; a non-numeric string
     * throws NumberFormatException. Example: 48 hours is 172,800,000 ms, so an action at 1,000,000
     * s (1,000,000,000 ms) counts as exceeded once the current time passes 1,172,800,000 ms. A
     * timestamp in the future gives a negative difference and returns false.
     */
    protected boolean exceeded48Hours(String durationSinceEpoch)
    {
        // The product is computed in int arithmetic before boxing; 172,800,000 stays below
        // Integer.MAX_VALUE, so it does not overflow.
        Long fortyEighthoursInmilli = Long.valueOf((60 * 60 * 1000 * 48));

        Long actionDate = Long.parseLong(durationSinceEpoch) * 1000;

        Long currentTime = System.currentTimeMillis();

        return (currentTime - actionDate) > fortyEighthoursInmilli;
    }

    /**
     * Builds the dialog from the fragment's activity, so the fragment must still be attached.
     * Above Honeycomb the Holo light min-width dialog theme wraps that context. The dialog cannot
     * be cancelled, so only OK closes it.
     */
    protected void showDialogFor48Hours()
    {
        AlertDialog.Builder alertDialogBuilder;

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB)
            alertDialogBuilder = new AlertDialog.Builder(new ContextThemeWrapper(actionResultFragment.getActivity(), android.R.style.Theme_Holo_Light_Dialog_MinWidth));
        else
            alertDialogBuilder = new AlertDialog.Builder(actionResultFragment.getActivity());

        alertDialogBuilder
                .setCancelable(false)
                .setTitle("Oops!!")
                .setMessage("Member can be unblocked only after 48 hours")
                .setNeutralButton("OK", new DialogInterface.OnClickListener()
                {

                    // The listener adds no behaviour; pressing the button dismisses the dialog on
                    // its own.
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {

                    }

                })
                .show();
    }

    /**
     * Any bundle carrying an action_time under 48 hours old gets the unblock dialog and the card
     * stays, whichever submit type led here. Otherwise the card is removed only when isClicked is
     * true, passing the direction's ordinal and an empty string to the fragment.
     */
    private void sendBroadcastForCardAnimationContol(final boolean isClicked, final ANIMATION_DIRECTION animDirection, Bundle bundle)
    {
        if (bundle.getString("action_time") != null && !exceeded48Hours(bundle.getString("action_time")))
            showDialogFor48Hours();
        else
        {
            if (isClicked)
                actionResultFragment.removeCardviewWithAnimation(position, animDirection.ordinal(), "", bundle);
        }
    }

    /**
     * Card handling runs only when the base controller reports the CARD_VIEW panel, and it always
     * runs before the server call. The server call is skipped when isThisPremiumLogger is true.
     * Types without a case, such as PAYMENT or CHAT, do nothing here.
     */
    public void submitActionResultOnServer(SUBMIT_TYPE submitType, Bundle bundle, boolean isClicked, ANIMATION_DIRECTION animDirection, boolean isThisPremiumLogger)
    {
        switch (submitType)
        {

            case CONNECT:
                if (buttonActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW)
                {
                    sendBroadcastForCardAnimationContol(isClicked, animDirection, bundle);
                }

                if (!isThisPremiumLogger)
                    buttonActionController.eoiSubmit(bundle);

                break;
            case ACCEPT:
                if (buttonActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW)
                {
                    sendBroadcastForCardAnimationContol(isClicked, animDirection, bundle);
                }

                if (!isThisPremiumLogger)
                    buttonActionController.acceptSubmit(bundle);

                break;
            case IGNORE:
                if (buttonActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW)
                {
                    sendBroadcastForCardAnimationContol(isClicked, animDirection, bundle);
                }

                if (!isThisPremiumLogger)
                    buttonActionController.ignoreProfile(true, bundle);

                break;
            case DECLINE:
                if (buttonActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW)
                {
                    sendBroadcastForCardAnimationContol(isClicked, animDirection, bundle);
                }

                if (!isThisPremiumLogger)
                    buttonActionController.declineSubmit(bundle);

                break;
            case SHORTLIST:
                // SHORTLIST never touches the card, only the base controller.
                if (!isThisPremiumLogger)
                    buttonActionController.shortlistProfile(bundle);

                break;
            case EMAIL:
                // EMAIL only shows a short toast; no submit or card change follows.
                Toast.makeText(appActivity.getApplicationContext(), "EMAIL", Toast.LENGTH_SHORT).show();
                break;
            case REMINDER:
                if (buttonActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW)
                {
                    sendBroadcastForCardAnimationContol(isClicked, animDirection, bundle);
                }

                if (!isThisPremiumLogger)
                    buttonActionController.sendReminderSubmit(bundle);

                break;
            case CANCEL_YES:
                if (buttonActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW)
                {
                    sendBroadcastForCardAnimationContol(isClicked, animDirection, bundle);
                }

                if (!isThisPremiumLogger)
                    buttonActionController.cancelSubmit(bundle);

                break;

            case UNBLOCK_MEMBER:
                if (buttonActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW)
                {
                    sendBroadcastForCardAnimationContol(isClicked, animDirection, bundle);
                }

                if (!isThisPremiumLogger)
                    buttonActionController.unBlockMemberProfile(bundle);

                break;

            default:
                break;
        }
    }

    /**
     * Every screen launch in this class goes through this method, leaving the fragment to start
     * the activity and receive its result.
     */
    public void startActivityHandler(Bundle bundle, SUBMIT_TYPE pSubmitType)
    {
        actionResultFragment.setActivityForResult(bundle, pSubmitType);
    }
}
