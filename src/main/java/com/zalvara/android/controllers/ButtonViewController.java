/*
 * Turns a member's contact status into the controls on a profile card: three icon buttons with
 * labels, or a text panel with a header, a body and an optional link, plus a shortlist icon.
 * setProfileButtons and setProfileButtonsFromChatIntent copy the MiniProfileData into a
 * UIButtonDataHolder and pass it to setActionsButtons. setActionsButtons branches on the status
 * string, the premium flag and per-member flags, and calls the small setters that write drawables,
 * text and SUBMIT_TYPE tags onto the shared ViewHolder. The tag on a view names the action its
 * click submits. Panels other than CARD_VIEW can also broadcast the holder so "update_layout"
 * receivers get the same state.
 */
package com.zalvara.android.controllers;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.zalvara.android.constants.ActivityResponseConstants.SUBMIT_TYPE;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data.UIButtonDataHolder;
import com.zalvara.android.utils.PreferenceManager;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.viewholders.ViewHolder;
import com.elnoro.android.R;

/**
 * One controller per card holder; every setter writes into cardViewHolder, so the holder's views
 * must be inflated before any of them run.
 */
public class ButtonViewController {
    /**
     * Set to true at the start of each setActionsButtons call and cleared only in branches where
     * the first action is unavailable or no buttons are shown; read through canAnimate().
     */
    boolean canAnimate = false;
    /**
     * Headers shown in the text panel for states where the action buttons are hidden.
     */
    protected static final String DECLINED_HEADER="Declined Member";
    protected static final String CANCELLED_HEADER="Cancelled Member";
    protected static final String IGNORED_HEADER="Ignored Member";
    protected static final String BLOCKED_HEADER="Blocked Member";
    protected static final String FILTERED_HEADER="You are filtered out";
    protected static final String SAME_GENDER_HEADER="Same Gender";

    /**
     * The leading and trailing spaces are there for concatenation; setActionButtonText trims its
     * labels, but setActionButtonWithText shows text as given, so these spaces stay visible in
     * headers and links.
     */
    protected static final String INVITATION_SENT_HEADER=" Sent";
    protected static final String ACCEPT_INVITATION="Accept ";
    protected static final String CHANGED_YOUR_MIND=" Changed your mind? ";
    public static final String SEND_INTEREST = "Send Interest";
    protected static final String CONNECT_WITH = "Connect with ";
    /**
     * Static, so the upper-case interest word is read once, when the class is initialised, not on
     * each call.
     */
    protected static final String DECLINED_INVITATION_HEADER="Declined your "+ZalvaraUtils.getinterestinvitationUpperCase()+".";
    protected static final String UNBLOCK= " Unblock";
    protected static final String HIDDEN_MEMBER = "Hidden Member";

    /**
     * Decides whether setProfileButtons broadcasts, whether shortlistBg is touched and which "off"
     * shortlist drawable is used.
     */
    AppConstants.PANEL_ITEMS panelType;
    protected ViewHolder cardViewHolder;
    protected Context appContext;

    public ButtonViewController(ViewHolder holder, Context context, AppConstants.PANEL_ITEMS panelType) {
        this.panelType = panelType;
        cardViewHolder = holder;
        appContext = context;
    }

    /**
     * Returns null for null input, and callers then skip the button update entirely. The eleven
     * fields are passed by position, so their order must match the UIButtonDataHolder constructor.
     */
    protected UIButtonDataHolder getUIDataHolder(MiniProfileData cardMiniData) {
        if (cardMiniData == null) return null;
        UIButtonDataHolder uiDataHolder =new UIButtonDataHolder(cardMiniData.getPosition(), cardMiniData.getMemberlogin(), cardMiniData.getAction(), cardMiniData.getContacts_status(), cardMiniData.getCan_cancel(), cardMiniData.getNo_action(), cardMiniData.getMaybe_action(), cardMiniData.getCan_send_reminder(), cardMiniData.getCall_sms(), cardMiniData.getUnified_actiondate_ts(), cardMiniData.getPhotograph_status());
        return uiDataHolder;
    }

    public void sendBroadcastToUpdateCardLayoutButtons(UIButtonDataHolder uiDataHandler) {
        // Receivers must listen for the "update_layout" action and read the "data" extra. Passing
        // the holder as an extra needs it to be Parcelable or Serializable.
        Intent shareIntent = new Intent("update_layout");
        shareIntent.putExtra("data", uiDataHandler);
        appContext.sendBroadcast(shareIntent);
    }

    /**
     * Broadcasts only when sendBroadcast is true and the panel is not CARD_VIEW. For example, a
     * tab panel with sendBroadcast true updates its own buttons and then notifies receivers, while
     * a card panel only updates itself.
     */
    public void setProfileButtons(MiniProfileData cardMiniData, boolean sendBroadcast) {
        View compleleView = cardViewHolder.statusButtonLayouts;
        if (compleleView != null)
            compleleView.setVisibility(View.VISIBLE);

        UIButtonDataHolder uiDataHandler = getUIDataHolder(cardMiniData);
        if (uiDataHandler != null) {
            setActionsButtons(uiDataHandler);
            if (panelType != AppConstants.PANEL_ITEMS.CARD_VIEW && sendBroadcast) {
                sendBroadcastToUpdateCardLayoutButtons(uiDataHandler);
            }
        }
    }

    /**
     * Never broadcasts. The layout it makes visible is looked up in the given holder's
     * miniprofileView, but the button content is still written to the holder passed to the
     * constructor.
     */
    public void setProfileButtonsFromChatIntent(MiniProfileData cardMiniData,ViewHolder holder) {
        View compleleView = holder.miniprofileView.findViewById(R.id.status_button_layouts);
        if (compleleView != null) {
            compleleView.setVisibility(View.VISIBLE);
        }
        UIButtonDataHolder uiDataHandler = getUIDataHolder(cardMiniData);
        if (uiDataHandler != null) {
            setActionsButtons(uiDataHandler);
        }

    }

    /**
     * Switches the card to button mode by showing the button row and hiding the text panel. The
     * drawable goes in the top slot, above each label. A value of 0 leaves that slot empty.
     */
    protected void setActionButton(int btn1, int btn2, int btn3) {
        cardViewHolder.statusButtonLayouts.setVisibility(View.VISIBLE);
        cardViewHolder.statusTextLayouts.setVisibility(View.GONE);
        cardViewHolder.actionButton1.setCompoundDrawablesWithIntrinsicBounds(0, btn1, 0, 0);
        cardViewHolder.actionButton2.setCompoundDrawablesWithIntrinsicBounds(0, btn2, 0, 0);
        cardViewHolder.actionButton3.setCompoundDrawablesWithIntrinsicBounds(0, btn3, 0, 0);
    }

    /**
     * Also forces button mode, so it can be called before or after setActionButton.
     */
    protected void setActionButtonText(String btnTxt1, String btnTxt2, String btnTxt3) {
        cardViewHolder.statusButtonLayouts.setVisibility(View.VISIBLE);
        cardViewHolder.statusTextLayouts.setVisibility(View.GONE);
        cardViewHolder.actionButton1.setText(btnTxt1.trim());
        cardViewHolder.actionButton2.setText(btnTxt2.trim());
        cardViewHolder.actionButton3.setText(btnTxt3.trim());
    }

    /**
     * Switches to text mode. With a non-null link text the link gets the tag and the three button
     * tags are cleared, so only the link carries an action. With null the link is hidden and the
     * old tags are left as they were.
     */
    protected void setActionButtonWithText(String btnTxt1, String btnTxt2, String btnTxt3, SUBMIT_TYPE btn3tag1) {
        cardViewHolder.statusButtonLayouts.setVisibility(View.GONE);
        cardViewHolder.statusTextLayouts.setVisibility(View.VISIBLE);
        cardViewHolder.profileStatusHeader.setText(btnTxt1);
        cardViewHolder.profileStatusBody.setText(btnTxt2);
        if (btnTxt3!=null) {
            cardViewHolder.profileStatusClickableText.setVisibility(View.VISIBLE);
            cardViewHolder.profileStatusClickableText.setText(btnTxt3);
            cardViewHolder.profileStatusClickableText.setTag(btn3tag1);
            cardViewHolder.actionButton1.setTag(null);
            cardViewHolder.actionButton2.setTag(null);
            cardViewHolder.actionButton3.setTag(null);
        } else {
            cardViewHolder.profileStatusClickableText.setVisibility(View.GONE);
        }
    }

    /**
     * Called after the button setters in each branch; it clears the link's tag so a stale
     * text-mode action cannot fire.
     */
    protected void setActionButtonTextUriTags(SUBMIT_TYPE tag1, SUBMIT_TYPE tag2, SUBMIT_TYPE tag3) {
        cardViewHolder.actionButton1.setTag(tag1);
        cardViewHolder.actionButton2.setTag(tag2);
        cardViewHolder.actionButton3.setTag(tag3);
        cardViewHolder.profileStatusClickableText.setTag(null);
    }

    /**
     * On CARD_VIEW the shortlistBg view is left alone. The tag becomes the action submitted when
     * the icon is tapped.
     */
    public void setShortlistViewWithTag(int shortlistImg, SUBMIT_TYPE shortlistTag, int visibility) {
        if (panelType != AppConstants.PANEL_ITEMS.CARD_VIEW) {
            cardViewHolder.shortlistBg.setVisibility(visibility);
        }
        cardViewHolder.imgShortList.setVisibility(visibility);
        cardViewHolder.imgShortList.setImageDrawable(appContext.getResources().getDrawable(shortlistImg));
        cardViewHolder.imgShortList.setTag(shortlistTag);
    }

    /**
     * With a null status nothing on the card changes except canAnimate, which becomes true.
     * Branches are chosen by exact string match, except member_hidden, and a status that matches
     * no branch leaves the buttons as they were.
     */
    public void setActionsButtons(UIButtonDataHolder uiDataHandler) {
        canAnimate = true;
        if (uiDataHandler.getProfileStatus() != null) {
            String szActionButton1;
            String szActionButton2;
            String szActionButton3;
            int
                    imgCanCan,
                    imgFirst,
                    imgSecond,
                    imgThird;
            SUBMIT_TYPE
                    canCancL,
                    btnFirstAction,
                    btnSecondAction,
                    btnThirdAction;
            // The shortlist icon is offered only for not_contacted and member_filtered, compared
            // case-insensitively; every other status hides it, including profile_filtered, which
            // still gets the not-contacted buttons below.
            if ((uiDataHandler.getProfileStatus()!=null
                    && !uiDataHandler.getProfileStatus().equalsIgnoreCase("not_contacted")
                    && !uiDataHandler.getProfileStatus().equalsIgnoreCase("member_filtered"))) {

                cardViewHolder.imgShortList.setVisibility(View.GONE);
            }  else {

                // shortlist is on
                if (uiDataHandler.getMaybeAction() != null && uiDataHandler.getMaybeAction().equalsIgnoreCase("N")) {
                    setShortlistViewWithTag(R.drawable.shortlist_on,SUBMIT_TYPE.CANCEL_SHORTLIST,View.VISIBLE);
                } else {
                    if (panelType == AppConstants.PANEL_ITEMS.CARD_VIEW) setShortlistViewWithTag(R.drawable.shortlist_off,SUBMIT_TYPE.SHORTLIST,View.VISIBLE);
                    else setShortlistViewWithTag(R.drawable.shortlist_off_tab,SUBMIT_TYPE.SHORTLIST,View.VISIBLE);
                }
            }

            // Not-contacted group. A noAction value of "N" means the member was ignored, so the
            // buttons give way to a text panel whose link reconnects with the CONNECT tag.
            if (uiDataHandler.getProfileStatus().equals("not_contacted")
                    || uiDataHandler.getProfileStatus().equals("profile_filtered")
                    || uiDataHandler.getProfileStatus().equals("member_filtered")) {
                // Ignore case
                if (uiDataHandler.getNoAction() != null && uiDataHandler.getNoAction().equalsIgnoreCase("N")) {
                    cardViewHolder.imgShortList.setVisibility(View.GONE);
                    setActionButtonWithText(IGNORED_HEADER,
                                            CHANGED_YOUR_MIND,

                                            getIgnoreConnectSentInterest(),
                            SUBMIT_TYPE.CONNECT);
                }
                else {
                    // The premium/free split repeats in later branches. Premium users get the
                    // call/SMS label from the data with PHONE_NO, while free users get "EMAIL"
                    // with PAYMENT, so tapping it leads to payment instead of contact.
                    if (AppConstants.isPremium(appContext)) {
                        imgFirst = R.drawable.btn_decline_new;
                        imgSecond = R.drawable.btn_contact_new;
                        imgThird = R.drawable.btn_email_green_new;

                        setActionButton(imgFirst, imgSecond, imgThird);

                        szActionButton1 = "IGNORE";
                        szActionButton2 = uiDataHandler.getCallSms();
                        szActionButton3 = "EMAIL";
                        setActionButtonText(szActionButton1, szActionButton2, szActionButton3);
                        btnFirstAction = SUBMIT_TYPE.IGNORE;
                        btnSecondAction = SUBMIT_TYPE.PHONE_NO;
                        btnThirdAction = SUBMIT_TYPE.CONNECT;
                        setActionButtonTextUriTags(btnFirstAction, btnSecondAction, btnThirdAction);
                    } else {
                        // For free users the third label comes from getConnectSentInterest, so it
                        // reads "CONNECT" or "SEND INTEREST" depending on UseConnect.
                        setActionButton(R.drawable.btn_decline_new, R.drawable.btn_email_blue_new,
                                R.drawable.btn_accept_new);
                        setActionButtonText("IGNORE", "EMAIL", getConnectSentInterest());
                        setActionButtonTextUriTags(SUBMIT_TYPE.IGNORE, SUBMIT_TYPE.PAYMENT, SUBMIT_TYPE.CONNECT);
                    }
                }
            } else if (uiDataHandler.getProfileStatus().equals("profile_filtered_contacted")
                    || uiDataHandler.getProfileStatus().equals("profile_contacted")) {    // decline case

                // invitation decline case
                imgFirst = R.drawable.btn_decline_new;
                // Incoming-invitation group: decline, contact and accept, with the same
                // premium/free split on the middle button.
                imgSecond = R.drawable.btn_contact_new;
                imgThird = R.drawable.btn_accept_new;
                if (AppConstants.isPremium(appContext)) {
                    setActionButton(imgFirst, imgSecond, imgThird);
                    szActionButton1 = "DECLINE";
                    szActionButton2 = uiDataHandler.getCallSms();
                    szActionButton3 = "ACCEPT";
                    setActionButtonText(szActionButton1, szActionButton2, szActionButton3);

                    btnFirstAction = SUBMIT_TYPE.DECLINE;
                    btnSecondAction = SUBMIT_TYPE.PHONE_NO;
                    btnThirdAction = SUBMIT_TYPE.ACCEPT;

                    setActionButtonTextUriTags(btnFirstAction, btnSecondAction, btnThirdAction);
                } else {
                    setActionButton(R.drawable.btn_decline_new, R.drawable.btn_email_blue_new,
                                    R.drawable.btn_accept_new);
                    setActionButtonText("DECLINE", "EMAIL", "ACCEPT");
                    setActionButtonTextUriTags(SUBMIT_TYPE.DECLINE, SUBMIT_TYPE.PAYMENT, SUBMIT_TYPE.ACCEPT);
                }
            } else if (uiDataHandler.getProfileStatus().equals("member_contacted_today")
                    || uiDataHandler.getProfileStatus().equals("member_contacted")
                    || uiDataHandler.getProfileStatus().equals("member_reminder_sent")) { // member contacted case

                // Outgoing-invitation group. canSendReminder "N" replaces the buttons with a text
                // panel: premium users get a phone link tagged PHONE_NO, free users an upgrade
                // link tagged PAYMENT. Both turn off canAnimate.
                if (uiDataHandler.getCanSendReminder().equalsIgnoreCase("N")) { // no reminder can be sent
                    if (AppConstants.isPremium(appContext)) {
                        String invitationBody="To get faster responses, ";
                        setActionButtonWithText(ZalvaraUtils.getinterestinvitationUpperCase()+INVITATION_SENT_HEADER,invitationBody,"Connect via Phone",SUBMIT_TYPE.PHONE_NO);
                    } else {
                        String invitationBody="To send "+     PreferenceManager.getHimHerPartner(appContext)+ " an Email, ";
                        setActionButtonWithText(ZalvaraUtils.getinterestinvitationUpperCase()+INVITATION_SENT_HEADER,invitationBody,"Upgrade Now",SUBMIT_TYPE.PAYMENT);
                    }
                    canAnimate=false;

                } else { // Need cancel and reminder both case
                    // Only "Y", compared case-insensitively, allows cancelling. Any other value
                    // uses CANCEL_NO with the ignore_off icon and disables animation, while the
                    // remind button still gets REMINDER_YES.
                    if (uiDataHandler.getCanCancel().equalsIgnoreCase("Y")) {
                        canCancL = SUBMIT_TYPE.CANCEL_YES;
                        imgCanCan = R.drawable.btn_decline_new;
                    } else {
                        canCancL = SUBMIT_TYPE.CANCEL_NO;
                        imgCanCan = R.drawable.ignore_off;
                        canAnimate = false;
                    }
                    if (AppConstants.isPremium(appContext)) {
                        setActionButton(imgCanCan, R.drawable.btn_contact_new, R.drawable.btn_reminder_new);
                        szActionButton1 = "CANCEL";
                        szActionButton2 = uiDataHandler.getCallSms();
                        szActionButton3 = "REMIND";
                        setActionButtonText(szActionButton1, szActionButton2, szActionButton3);
                        setActionButtonTextUriTags(canCancL, SUBMIT_TYPE.PHONE_NO, SUBMIT_TYPE.REMINDER_YES);
                    } else {
                        setActionButton(imgCanCan, R.drawable.btn_email_blue_new, R.drawable.btn_reminder_new);
                        setActionButtonText("CANCEL", "EMAIL", "REMIND");
                        setActionButtonTextUriTags(canCancL, SUBMIT_TYPE.PAYMENT, SUBMIT_TYPE.REMINDER_YES);
                    }
                }
            } else if (uiDataHandler.getProfileStatus().equals("member_accepted")) {

                //  Our Invitation Accepted Case

                if (AppConstants.isPremium(appContext)) {
                    // decline case
                    imgFirst = R.drawable.btn_decline_new;
                    imgSecond = R.drawable.btn_contact_new;
                    imgThird = R.drawable.btn_email_green_new;
                    setActionButton(imgFirst, imgSecond, imgThird);

                    szActionButton1 = "DECLINE";
                    szActionButton2 = uiDataHandler.getCallSms();
                    szActionButton3 = "EMAIL";

                    setActionButtonText(szActionButton1, szActionButton2, szActionButton3);
                    btnFirstAction = SUBMIT_TYPE.DECLINE;
                    btnSecondAction = SUBMIT_TYPE.PHONE_NO;
                    btnThirdAction = SUBMIT_TYPE.EMAIL;

                    setActionButtonTextUriTags(btnFirstAction, btnSecondAction, btnThirdAction);
                } else {
                    // Free users see the same icons and call/SMS label as premium users, but both
                    // the second and third buttons are tagged PAYMENT.
                    setActionButton(R.drawable.btn_decline_new, R.drawable.btn_contact_new,
                            R.drawable.btn_email_green_new);
                    setActionButtonText("DECLINE", uiDataHandler.getCallSms(), "EMAIL");
                    setActionButtonTextUriTags(SUBMIT_TYPE.DECLINE, SUBMIT_TYPE.PAYMENT, SUBMIT_TYPE.PAYMENT);
                }

            } else if (uiDataHandler.getProfileStatus().equals("profile_accepted")) {
                // profile_accepted always tags the first button CANCEL_YES; canCancel is not
                // consulted here.
                if (AppConstants.isPremium(appContext)) {
                    // cancel case
                    imgFirst = R.drawable.btn_decline_new;
                    imgSecond = R.drawable.btn_contact_new;
                    imgThird = R.drawable.btn_email_green_new;
                    setActionButton(imgFirst, imgSecond, imgThird);

                    szActionButton1 = "CANCEL";
                    szActionButton2 = uiDataHandler.getCallSms();
                    szActionButton3 = "EMAIL";
                    setActionButtonText(szActionButton1, szActionButton2, szActionButton3);

                    btnFirstAction = SUBMIT_TYPE.CANCEL_YES;
                    btnSecondAction = SUBMIT_TYPE.PHONE_NO;
                    btnThirdAction = SUBMIT_TYPE.EMAIL;
                    setActionButtonTextUriTags(btnFirstAction, btnSecondAction, btnThirdAction);
                } else {
                    setActionButton(R.drawable.btn_decline_new, R.drawable.btn_contact_new,
                            R.drawable.btn_email_green_new);
                    setActionButtonText("CANCEL", uiDataHandler.getCallSms(), "EMAIL");
                    setActionButtonTextUriTags(SUBMIT_TYPE.CANCEL_YES, SUBMIT_TYPE.PAYMENT, SUBMIT_TYPE.PAYMENT);
                }
            } else if (uiDataHandler.getProfileStatus().equals("profile_declined")) {
                // Text only, with no link or tag. The pronouns come from PreferenceManager, so the
                // wording follows the partner's stored gender.
                String declinedInvitationBody="You cannot contact this Member on Zalvara.com. We will notify you if "+PreferenceManager.getHeShepartner(appContext)+" changes "+PreferenceManager.getHisHerPartner(appContext)+" mind.";
                setActionButtonWithText(PreferenceManager.getHeSheUpperCasePartner(appContext)+" "+DECLINED_INVITATION_HEADER,declinedInvitationBody,null,null);
            } else if (uiDataHandler.getProfileStatus().equals("member_declined")) {
                // The link label is built as "Accept " + his/her + " " + the upper-case interest
                // word, and clicking it submits ACCEPT.
                setActionButtonWithText(DECLINED_HEADER,
                                        CHANGED_YOUR_MIND,

                                        ACCEPT_INVITATION+PreferenceManager.getHisHerPartner(appContext)+ " "+ZalvaraUtils.getinterestinvitationUpperCase(),
                        SUBMIT_TYPE.ACCEPT);
            }else if (uiDataHandler.getProfileStatus().equals("profile_cancelled")) {
                String declinedInvitationBody="You cannot contact this Member on Zalvara.com. We will notify you if "+PreferenceManager.getHeShepartner(appContext)+" changes "+PreferenceManager.getHisHerPartner(appContext)+" mind.";
                // The header is built from the pronoun, "Cancelled", the possessive and the
                // interest word, ending with a full stop.
                setActionButtonWithText(PreferenceManager.getHeSheUpperCasePartner(appContext)+" Cancelled"+" "+
                        PreferenceManager.getHisHerPartner(appContext)+" "+
                        ZalvaraUtils.getinterestinvitationUpperCase()+".",declinedInvitationBody,null,null);
            } else if (uiDataHandler.getProfileStatus().equals("member_cancelled")) {
                // Same link and tag as the ignored case above; only the header differs.
                setActionButtonWithText(CANCELLED_HEADER,
                                        CHANGED_YOUR_MIND,

                                        getIgnoreConnectSentInterest(),
                        SUBMIT_TYPE.CONNECT);
            } else if (uiDataHandler.getProfileStatus().equals("member_filtered_contacted")) {

                // The link text is the same either way. Only its tag changes between CANCEL_YES
                // and CANCEL_NO, and animation is turned off when cancelling is not allowed.
                if (uiDataHandler.getCanCancel().equalsIgnoreCase("Y")) {
                    canCancL = SUBMIT_TYPE.CANCEL_YES;
                } else {
                    canCancL = SUBMIT_TYPE.CANCEL_NO;
                    canAnimate = false;
                }

                setActionButtonWithText(FILTERED_HEADER,
                                        ZalvaraUtils.getinterestinvitationUpperCase()+INVITATION_SENT_HEADER+",",

                                        " Cancel Invitation",canCancL);

            } else if (uiDataHandler.getProfileStatus().equals("member_blocked")) {
                // Because setActionButtonWithText does not trim, the link label keeps UNBLOCK's
                // leading space before the pronoun.
                setActionButtonWithText(BLOCKED_HEADER,
                                        CHANGED_YOUR_MIND,

                                        UNBLOCK+" "+PreferenceManager.getHimHerPartner(appContext),
                        SUBMIT_TYPE.UNBLOCK_MEMBER);
            } else if (uiDataHandler.getProfileStatus().equals("profile_blocked")) {
                // The embedded "\n" breaks the body over two lines.
                String blockedInvitationBody="This Member cannot view your Profile \n or contact you on Zalvara.com.";
                setActionButtonWithText(BLOCKED_HEADER,blockedInvitationBody,null,null);
            } else if (uiDataHandler.getProfileStatus().equals("same_gender")) {
                String blockedInvitationBody="You cannot contact other members of the same gender";
                setActionButtonWithText(SAME_GENDER_HEADER,blockedInvitationBody,null,null);
            }else if (uiDataHandler.getProfileStatus().equalsIgnoreCase("member_hidden")) {
                // The only status compared with equalsIgnoreCase; it shows fixed text with no
                // link.
                String hiddenMessage = "To unhide and connect with this Member, visit the Desktop version.";
                setActionButtonWithText("Your Profile is currently hidden.",hiddenMessage,null,null);
            }
        }
    }

    /**
     * Link text for reconnecting: "Connect with " + him/her when UseConnect is 1, otherwise "Send
     * Interest".
     */
    public String getIgnoreConnectSentInterest(){
        String ignoreConnectSend=SEND_INTEREST;
        if (AppConstants.UseConnect==1) {
            ignoreConnectSend = CONNECT_WITH + PreferenceManager.getHimHerPartner(appContext);
        }
        return ignoreConnectSend;
    }

    /**
     * Upper-case button label for the same choice: "CONNECT" when UseConnect is 1, otherwise "SEND
     * INTEREST".
     */
    public String getConnectSentInterest(){
        String ignoreConnectSend= SEND_INTEREST.toUpperCase();
        if (AppConstants.UseConnect==1) {
            ignoreConnectSend = "CONNECT";
        }
        return ignoreConnectSend;
    }

    /**
     * Reflects only the most recent setActionsButtons call and is false before the first one.
     */
    public boolean canAnimate() {
        return canAnimate;
    }
}
