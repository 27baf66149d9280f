/*
 * Binds one profile record to a row's ViewHolder and turns taps on that row into profile actions.
 * The constructor picks a button-view controller from the action controller's panel source and
 * builds a ButtonActionController for this row's position. setData then fills in the buttons,
 * name, summary rows, chat status, membership badge and photo. When the contact status is
 * "UPGRADE_CARD" or null, it instead hides the profile views and shows a promotional banner parsed
 * with Gson from a stored preference. Clicks arrive at onClick and are sorted by view id in
 * performUserClickEventOrSwipeEvent; most end in generalClickHandler, which packs the record into
 * a Bundle for ButtonActionController.handleActionEvents.
 */
package com.zalvara.android.data_handler;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvara.android.constants.ActivityResponseConstants.SUBMIT_TYPE;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.ButtonConstants.ANIMATION_DIRECTION;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.controllers.BaseActionController;
import com.zalvara.android.controllers.ButtonActionController;
import com.zalvara.android.controllers.ButtonViewController;
import com.zalvara.android.controllers.D10ButtonViewController;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.model.UpgradeBannerData;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.Utility;
import com.zalvara.android.viewholders.ViewHolder;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

/**
 * Acts as the single click listener for every view it wires up, so onClick must tell views apart
 * by id. It also holds the photo-overlay views that it builds lazily on the holder.
 */
public class MiniProfileDataHandlers implements OnClickListener {

    /**
     * Log tag; used only when logging the shortlist tag.
     */
    protected static final String TAG = "miniProfile";

    /**
     * Supplies resources, the application context for preferences and the button controllers,
     * Picasso's context and the display density used by getDp.
     */
    protected final FragmentActivity appActivity;

    /**
     * Its panel source decides several layout branches, such as the name, religion and row2 in
     * CARD_VIEW and the overlay style in getLabel. Each click first hands it to
     * actionResultFragment via setController.
     */
    public final BaseActionController cardviewActionController;

    /**
     * Chosen once in the constructor: the D10 subclass for DAILY10 panels and the base class for
     * all other panels.
     */
    public final ButtonViewController buttonViewController;

    public final ButtonActionController buttonActionController;

    protected final ViewHolder cardViewHolder;

    /**
     * Mutable and public. setCardMiniData replaces it, updateMiniProfileDataAfterChat overwrites
     * six status fields in place, and shortlist clicks flip maybe_action. Every render and click
     * reads the current value.
     */
    public MiniProfileData cardMiniData;

    public final ProfileActionResultsFragment actionResultFragment;

    /**
     * Row position fixed at construction. It goes into the action bundle under both "Position" and
     * "position", and it is passed to showProfile.
     */
    private final int position;

    /**
     * Lets the action handler show a follow-up message. It is reset to true at the start of each
     * click, cleared by some branches, and copied into the bundle as "showMsg".
     */
    boolean showMsg = true;

    /**
     * Stores the collaborators and builds the two button controllers. uriController must be
     * non-null, because its panel source is read here.
     */
    public MiniProfileDataHandlers(final ProfileActionResultsFragment actionResultFragment, final BaseActionController uriController, final FragmentActivity appActivity, final MiniProfileData cardMiniData, final ViewHolder cardViewHolder, final int position) {

        this.actionResultFragment = actionResultFragment;
        this.position = position;

        this.cardMiniData = cardMiniData;
        this.cardViewHolder = cardViewHolder;

        this.appActivity = appActivity;
        this.cardviewActionController = uriController;

        // DAILY10 panels get D10ButtonViewController and every other panel gets the base
        // ButtonViewController; both take the same holder, context and panel source.
        if (this.cardviewActionController.getPanelSource() == AppConstants.PANEL_ITEMS.DAILY10) {
            this.buttonViewController = new D10ButtonViewController(this.cardViewHolder, this.appActivity.getApplicationContext(), cardviewActionController.getPanelSource());
        } else {
            this.buttonViewController = new ButtonViewController(this.cardViewHolder, this.appActivity.getApplicationContext(), cardviewActionController.getPanelSource());
        }
        // The action controller receives the same position as this handler, so the actions it
        // dispatches refer to this row.
        this.buttonActionController = new ButtonActionController(appActivity, this.actionResultFragment, this.cardviewActionController, position);
    }

    /**
     * Renders the whole row from cardMiniData and does nothing if it is null. Buttons and click
     * listeners are set up first for every record. The method then branches: a normal profile gets
     * details and a photo, while an "UPGRADE_CARD" status or a null status gets the banner.
     */
    public void setData() {

        if (cardMiniData != null) {

            // PROFILE Buttons
            buttonViewController.setProfileButtons(cardMiniData, false);
            // Runs before the branch, so the action buttons, status text and shortlist icon get
            // listeners even on banner rows.
            setButtonEventHandler();
            // Only CARD_VIEW panels show the display name; other panels leave the name view as it
            // is.
            if (this.cardviewActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW) {
                setPersonName();
            }

            // A null contact status fails this test and falls into the banner branch, the same as
            // "UPGRADE_CARD" in any letter case.
            if (cardMiniData.getContacts_status() != null && !cardMiniData.getContacts_status().equalsIgnoreCase("UPGRADE_CARD")) {

                profileMiniDetails();
                setProfileImage();

                // A holder that last showed a banner still has the banner views visible. Each
                // optional one is hidden here and the message area is shown again.
                if (cardViewHolder.AddFreeUpgrade != null) {
                    cardViewHolder.AddFreeUpgrade.setVisibility(View.GONE);
                }
                if (cardViewHolder.txtBottomMsg != null) {
                    cardViewHolder.txtBottomMsg.setVisibility(View.GONE);
                }
                if (cardViewHolder.txtTopMsg != null) {
                    cardViewHolder.txtTopMsg.setVisibility(View.GONE);
                }
                if (cardViewHolder.txtPromotionalSubtitle != null) {
                    cardViewHolder.txtPromotionalSubtitle.setVisibility(View.GONE);
                }
                if (cardViewHolder.messga_re != null) {
                    cardViewHolder.messga_re.setVisibility(View.VISIBLE);
                }
            } else {
                // The banner text and image come from JSON stored under the banner_search_results
                // key, not from cardMiniData.
                Gson gson = new Gson();
                // Hides the summary rows and message area so that only banner content remains.
                if (cardViewHolder.miniprofileView != null) {
                    cardViewHolder.miniprofileView.setVisibility(View.GONE);
                }

                if (cardViewHolder.messga_re != null) {
                    cardViewHolder.messga_re.setVisibility(View.GONE);
                }

                // Each banner field is checked with equalsIgnoreCase(""), so an empty string hides
                // its view while any other text is shown.
                UpgradeBannerData mData = gson.fromJson(PreferenceUtil.getInstance(appActivity.getApplicationContext()).getPreference(AppConstants.UPGRADE_LISTING.banner_search_results.name()), UpgradeBannerData.class);

                // The subtitle, title and details each map to one text view: non-empty text is
                // shown and set, and empty text hides the view.
                if (this.cardViewHolder != null && this.cardViewHolder.txtPromotionalSubtitle != null) {
                    if (!mData.getSubtitle().equalsIgnoreCase("")) {
                        this.cardViewHolder.txtPromotionalSubtitle.setVisibility(View.VISIBLE);
                        this.cardViewHolder.txtPromotionalSubtitle.setText(mData.getSubtitle());
                    } else {
                        this.cardViewHolder.txtPromotionalSubtitle.setVisibility(View.GONE);
                    }

                }

                if (this.cardViewHolder != null && this.cardViewHolder.txtTopMsg != null) {
                    if (!mData.getTitle().equalsIgnoreCase("")) {
                        this.cardViewHolder.txtTopMsg.setVisibility(View.VISIBLE);
                        this.cardViewHolder.txtTopMsg.setText(mData.getTitle());
                    } else {
                        this.cardViewHolder.txtTopMsg.setVisibility(View.GONE);
                    }
                }

                if (this.cardViewHolder != null && this.cardViewHolder.txtBottomMsg != null) {
                    if (!mData.getDetails().equalsIgnoreCase("")) {
                        this.cardViewHolder.txtBottomMsg.setVisibility(View.VISIBLE);
                        this.cardViewHolder.txtBottomMsg.setText(mData.getDetails());
                    } else {
                        this.cardViewHolder.txtBottomMsg.setVisibility(View.GONE);
                    }
                }

                // Makes the upgrade button clickable. Its click reaches the AddFreeUpgrade case,
                // which opens the payment screen.
                if (this.cardViewHolder != null && this.cardViewHolder.AddFreeUpgrade != null) {
                    this.cardViewHolder.AddFreeUpgrade.setVisibility(View.VISIBLE);
                    this.cardViewHolder.AddFreeUpgrade.setOnClickListener(this);
                }

                // Hides the profile header, the accepted-state buttons and both status layouts, so
                // the banner takes over the card.
                if (this.cardViewHolder != null && this.cardViewHolder.root_profile_top != null) {
                    this.cardViewHolder.root_profile_top.setVisibility(View.GONE);
                }
                if (this.cardViewHolder != null && this.cardViewHolder.accepted_root_btns != null) {
                    this.cardViewHolder.accepted_root_btns.setVisibility(View.GONE);
                }
                if (this.cardViewHolder != null && this.cardViewHolder.statusButtonLayouts != null) {
                    this.cardViewHolder.statusButtonLayouts.setVisibility(View.GONE);
                }
                if (this.cardViewHolder != null && this.cardViewHolder.statusTextLayouts != null) {
                    this.cardViewHolder.statusTextLayouts.setVisibility(View.GONE);
                }

                // The banner image replaces the profile photo only when the image URL is non-empty
                // and both image views exist in this layout.
                if (this.cardViewHolder != null && this.cardViewHolder.imgProfile != null && this.cardViewHolder.rootProfileImgNStat != null && !mData.getImg().equalsIgnoreCase("")) {
                    // reLayPar is the object that getLayoutParams returns, so the banner height
                    // set on it is kept when setLayoutParams runs again. The container and the
                    // image end up with the same banner height.
                    LinearLayout.LayoutParams reLayPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                    this.cardViewHolder.imgProfile.setLayoutParams(reLayPar);
                    this.cardViewHolder.rootProfileImgNStat.setGravity(Gravity.CENTER_HORIZONTAL);
                    this.cardViewHolder.rootProfileImgNStat.setBackgroundColor(Color.TRANSPARENT);
                    this.cardViewHolder.rootProfileImgNStat.getLayoutParams().height = ZalvaraUtils.getBannerHeight(appActivity);
                    this.cardViewHolder.imgProfile.getLayoutParams().height = ZalvaraUtils.getBannerHeight(appActivity);
                    this.cardViewHolder.imgProfile.setLayoutParams(reLayPar);
                    // Picasso loads the banner URL asynchronously into the profile image view.
                    Picasso.with(appActivity).load(mData.getImg()).into(this.cardViewHolder.imgProfile);

                }

            }
        }
    }

    /**
     * Copies contact status, can_cancel, can_send_reminder, action, maybe_action and no_action
     * onto the existing record instead of swapping the object, so any code holding this record
     * sees the change. All other fields are kept, and cardMiniData must be non-null.
     */
    public void updateMiniProfileDataAfterChat(MiniProfileData cardMiniData) {
        this.cardMiniData.setContacts_status(cardMiniData.getContacts_status());
        this.cardMiniData.setCan_cancel(cardMiniData.getCan_cancel());
        this.cardMiniData.setCan_send_reminder(cardMiniData.getCan_send_reminder());
        this.cardMiniData.setAction(cardMiniData.getAction());
        this.cardMiniData.setMaybe_action(cardMiniData.getMaybe_action());
        this.cardMiniData.setNo_action(cardMiniData.getNo_action());
    }

    /**
     * Redraws the buttons from the incoming record first, then merges its status fields into the
     * record this handler holds.
     */
    public void setProfileButtons(MiniProfileData cardMiniData, ViewHolder mHolder) {
        buttonViewController.setProfileButtonsFromChatIntent(cardMiniData, mHolder);
        updateMiniProfileDataAfterChat(cardMiniData);
    }

    public MiniProfileData getCardMiniData() {
        return cardMiniData;
    }

    public void setCardMiniData(MiniProfileData cardMiniData) {
        this.cardMiniData = cardMiniData;
    }

    /**
     * Fills rows 1 to 4 of the summary panel and then refreshes chat status and the badge; it does
     * nothing if the panel view is absent. Row 1 example: age "28", height "5'4\"" and mother
     * tongue "Hindi" give "28, 5'4\", Hindi". With no mother tongue, the trailing ", " is cut and
     * the row reads "28, 5'4\"".
     */
    protected void profileMiniDetails() {
        if (cardViewHolder.miniprofileView != null) {
            cardViewHolder.miniprofileView.setVisibility(View.VISIBLE);
            final StringBuilder value = new StringBuilder();
            value.append(cardMiniData.getAge() != null ? cardMiniData.getAge() + ", " : "");
            value.append(cardMiniData.getHeight() != null ? cardMiniData.getHeight() + ", " : "");
            // The two-character trim removes only the ", " left by the last appended age or
            // height. It is skipped when nothing was appended, so an empty builder is never cut.
            if (cardMiniData.getMothertongue() != null) value.append(cardMiniData.getMothertongue()); else if (value.length() > 0) value.setLength(value.length() - 2);
            // Caste is appended only when it has non-blank text, so a caste of spaces is left out.
            if (cardMiniData.getCaste() != null && cardMiniData.getCaste().trim().length() > 0) value.append(", " + cardMiniData.getCaste());

            // Religion is added to row 1 only on CARD_VIEW panels.
            if (this.cardviewActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW && cardMiniData.getReligion() != null) value.append(", " + cardMiniData.getReligion());

            // Through setViewValue, an empty row-1 string hides the row rather than showing a
            // blank line.
            setViewValue(this.cardViewHolder.miniprofileView, value.toString(), R.id.row1);
            // CARD_VIEW hides row 2; the other panels show the occupation there.
            if (this.cardviewActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW) {
                cardViewHolder.miniprofileView.findViewById(R.id.row2).setVisibility(View.GONE);

            } else {
                // Outside CARD_VIEW the occupation must be non-null. "amp;" is stripped, so "A
                // &amp; B" becomes "A & B".
                setViewValue(this.cardViewHolder.miniprofileView, cardMiniData.getOccupation().toString().replace("amp;", ""), R.id.row2);
            }

            // A null or empty country hides row 3.
            setViewValue(this.cardViewHolder.miniprofileView, cardMiniData.getCountryofresidence(), R.id.row3);
            // When the creator field is null, row 4 is not touched, so it keeps whatever text and
            // visibility it already had.
            if ((cardMiniData.getProfile_created_by() != null)) {
                setViewValue(this.cardViewHolder.miniprofileView, "Profile Created by " + cardMiniData.getProfile_created_by(), R.id.row4);
            }

            this.setProfileChatStatus();

            this.setMemberShipTypeBagde(cardMiniData);
        }
    }

    /**
     * Drives the online text and chat icon. With both fields null the text is hidden. A non-null
     * chat status shows the text with two trailing spaces and also shows the divider line. Only
     * can_chat "Y" (any case) shows the icon and makes the icon and text clickable; these route to
     * the chat case in performUserClickEventOrSwipeEvent.
     */
    protected void setProfileChatStatus() {
        if (cardMiniData.getChat_status() == null && cardMiniData.getCan_chat() == null) {
            cardViewHolder.tvOnlineNow.setVisibility(View.GONE);
        }

        if (cardMiniData.getChat_status() != null) {
            cardViewHolder.tvOnlineNow.setVisibility(View.VISIBLE);
            cardViewHolder.line.setVisibility(View.VISIBLE);
            cardViewHolder.tvOnlineNow.setText(cardMiniData.getChat_status() + "  ");
        }

        if (cardMiniData.getCan_chat() != null && cardMiniData.getCan_chat().equalsIgnoreCase("Y")) {
            cardViewHolder.ivOnlineNow.setVisibility(View.VISIBLE);
            cardViewHolder.ivOnlineNow.setOnClickListener(this);
            cardViewHolder.tvOnlineNow.setOnClickListener(this);
        } else {
            cardViewHolder.ivOnlineNow.setVisibility(View.GONE);
            // Clearing the listeners stops a holder that was chat-enabled before from still
            // starting chat for this record.
            cardViewHolder.ivOnlineNow.setOnClickListener(null);
            cardViewHolder.tvOnlineNow.setOnClickListener(null);
        }
    }

    /**
     * Matches the membership exactly, case included: "plus" shows the premium_plus badge, "select"
     * shows the select badge, and null or any other value hides it.
     */
    protected void setMemberShipTypeBagde(final MiniProfileData profile) {

        if ((profile.getMembership() != null) && (profile.getMembership().equals("plus"))) {
            this.cardViewHolder.membershiptag.setImageResource(R.drawable.premium_plus);
            this.cardViewHolder.membershiptag.setVisibility(View.VISIBLE);
        } else if ((profile.getMembership() != null) && (profile.getMembership().equals("select"))) {
            this.cardViewHolder.membershiptag.setImageResource(R.drawable.select);
            this.cardViewHolder.membershiptag.setVisibility(View.VISIBLE);
        } else {
            this.cardViewHolder.membershiptag.setVisibility(View.GONE);
        }

    }

    /**
     * A missing name uses INVISIBLE rather than GONE, so the name keeps its space and the layout
     * does not shift.
     */
    protected void setPersonName() {

        if (cardMiniData.getDisplay_name() != null) {
            cardViewHolder.txtProfPersonName.setVisibility(View.VISIBLE);
            cardViewHolder.txtProfPersonName.setText(cardMiniData.getDisplay_name());
        } else {
            cardViewHolder.txtProfPersonName.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Resets the status overlays, then shows either the real photo or a gray gender placeholder
     * with a status label. When the photograph status is null, nothing after the resets changes.
     */
    protected void setProfileImage() {

        cardViewHolder.imgStatus.setVisibility(View.GONE);
        if (cardViewHolder.password_requested != null) {
            cardViewHolder.password_requested.setVisibility(View.GONE);
        }
        if (cardViewHolder.lock_img != null) {
            cardViewHolder.lock_img.setVisibility(View.GONE);
        }

        if (cardMiniData.getPhotograph_status() != null) {

            if (cardViewHolder.accepted_root_btns != null) {
                cardViewHolder.accepted_root_btns.setVisibility(View.VISIBLE);
            }

            if (cardViewHolder.root_profile_top != null) {
                cardViewHolder.root_profile_top.setVisibility(View.VISIBLE);
            }

            // Cancels any pending Picasso load on this image view, so a slow load started for an
            // earlier record cannot land on this one.
            Picasso.with(appActivity).cancelRequest(cardViewHolder.imgProfile);

            // These four statuses, compared ignoring case, show the semi-large photo at full size.
            // For the three protected statuses, getLabel then adds the lock or request overlay.
            if (cardMiniData.getPhotograph_status().equalsIgnoreCase("show_photo") || cardMiniData.getPhotograph_status().equalsIgnoreCase("password") || cardMiniData.getPhotograph_status().equalsIgnoreCase("password_request_sent") || cardMiniData.getPhotograph_status().equalsIgnoreCase("when_i_contact")) {
                LinearLayout.LayoutParams reLayPar = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

                this.cardViewHolder.rootProfileImgNStat.setGravity(Gravity.CENTER_HORIZONTAL);
                this.cardViewHolder.rootProfileImgNStat.setBackgroundColor(Color.TRANSPARENT);
                this.cardViewHolder.imgProfile.setVisibility(View.VISIBLE);
                Picasso.with(appActivity).load(cardMiniData.getPhotograph_semi_large_img_path()).into(this.cardViewHolder.imgProfile);

                this.cardViewHolder.imgProfile.setLayoutParams(reLayPar);

                if (cardMiniData.getPhotograph_status().equalsIgnoreCase("password") || cardMiniData.getPhotograph_status().equalsIgnoreCase("password_request_sent") || cardMiniData.getPhotograph_status().equalsIgnoreCase("when_i_contact")) {
                    // called for its side effects on the overlay views
                    this.getLabel(cardMiniData.getPhotograph_status());
                }
            } else {

                // Every other status gets a wrap-content placeholder, but only when gender is
                // known; with no gender, only the layout params change.
                LinearLayout.LayoutParams reLayPar = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                String status;

                if (cardMiniData.getGender() != null) {

                    cardViewHolder.imgStatus.setVisibility(View.VISIBLE);
                    // Gray background, centered content and 20 px of bottom padding frame the
                    // placeholder drawable and the label under it.
                    this.cardViewHolder.rootProfileImgNStat.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    this.cardViewHolder.rootProfileImgNStat.setGravity(Gravity.CENTER);
                    this.cardViewHolder.rootProfileImgNStat.setPadding(0, 0, 0, 20);
                    /* Display the placeholder female/male photo */
                    if (!cardMiniData.getPhotograph_status().contains("password") || !cardMiniData.getPhotograph_status().contains("password_request_sent")) {
                        // Only the exact string "Female" picks the female drawable; any other
                        // gender value gets the male one.
                        if (cardMiniData.getGender().equals("Female")) {
                            this.cardViewHolder.imgProfile.setImageResource(R.drawable.female_result);
                        } else {
                            this.cardViewHolder.imgProfile.setImageResource(R.drawable.male_results);
                        }
                    }

                    // "enter_password" in any case gets no label text. Every other status writes
                    // getLabel's result into imgStatus, and getLabel may also build overlays.
                    if (!cardMiniData.getPhotograph_status().equalsIgnoreCase("enter_password")) {
                        status = this.getLabel(cardMiniData.getPhotograph_status());
                        cardViewHolder.imgStatus.setText(status);
                    }
                }

                // Applied whether or not gender was known, so the image always returns to
                // wrap-content sizing in this branch.
                this.cardViewHolder.imgProfile.setLayoutParams(reLayPar);

            }
        }
    }

    /**
     * Converts dp to pixels and rounds half up. At density 1.5, 5 dp gives 7.5 + 0.5 = 8.0, so 8
     * px. At density 2.0, 5 dp gives 10.5 and truncates to 10 px.
     */
    public int getDp(int value) {
        // Get the screen's density scale
        final float scale = this.appActivity.getResources().getDisplayMetrics().density;
        // Convert the dps to pixels, based on density scale
        final int pixel = (int) (value * scale + 0.5f);
        return pixel;
    }

    /**
     * Maps a photograph status to label text and may also change overlay views as a side effect.
     * Non-CARD_VIEW panels build the request button or lock overlay; CARD_VIEW panels use the
     * holder's own password_requested and lock views. The first alternative in each test trims the
     * status, but the second alternative does not.
     */
    protected String getLabel(String profStatus) {

        String status = "";
        // "COMING_SOON", ignoring case and surrounding spaces, also shrinks the label to 14sp.
        if (profStatus.trim().equalsIgnoreCase("COMING_SOON")) {

            cardViewHolder.imgStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            status = appActivity.getResources().getString(R.string.photo_coming_soon);

        } else if (profStatus.trim().equalsIgnoreCase("photo_request") || profStatus.equalsIgnoreCase("photo_request_sent")) {
            // Outside CARD_VIEW, a plain photo_request adds a "request a photo" button.
            // photo_request_sent hides that button and the image and shows the sent text.
            if (this.cardviewActionController.getPanelSource() != AppConstants.PANEL_ITEMS.CARD_VIEW) {
                if (!profStatus.equalsIgnoreCase("photo_request_sent")) {
                    this.photoRequestView();
                    status = appActivity.getResources().getString(R.string.no_photo_added);

                } else {
                    this.photoRequestedUpdate();
                    status = appActivity.getResources().getString(R.string.photo_request_sent);
                }
            } else {
                // In CARD_VIEW, a sent request hides the image and sets the label here in white
                // 17sp. A request not yet sent keeps the image visible with a smaller grey-toned
                // "no photo" label in capitals.
                if (profStatus.equalsIgnoreCase("photo_request_sent")) {
                    cardViewHolder.imgProfile.setVisibility(View.GONE);
                    cardViewHolder.imgStatus.setTextColor(appActivity.getResources().getColor(R.color.white));
                    cardViewHolder.imgStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    status = appActivity.getResources().getString(R.string.photo_request_sent);
                    cardViewHolder.imgStatus.setText(status);
                } else {
                    cardViewHolder.imgProfile.setVisibility(View.VISIBLE);
                    cardViewHolder.imgStatus.setTextColor(appActivity.getResources().getColor(R.color.payment_display_list_color));
                    cardViewHolder.imgStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    status = appActivity.getResources().getString(R.string.no_photo_added).toUpperCase();
                }
            }
        } else if (profStatus.trim().equalsIgnoreCase("when_i_contact")) {
            // when_i_contact shows "visible on accept": outside CARD_VIEW on the lock overlay, and
            // in CARD_VIEW on password_requested.
            if (this.cardviewActionController.getPanelSource() != AppConstants.PANEL_ITEMS.CARD_VIEW) {
                this.photoPasswordRequestSentView();
                status = appActivity.getResources().getString(R.string.visible_on_accept);
            } else {
                this.cardViewHolder.password_requested.setVisibility(View.VISIBLE);
                this.cardViewHolder.password_requested.setText(appActivity.getResources().getString(R.string.visible_on_accept));
                status = appActivity.getResources().getString(R.string.visible_on_accept);
            }

        } else if (profStatus.trim().equalsIgnoreCase("password") || profStatus.equalsIgnoreCase("password_request_sent")) {// PASSWORD
            // PROTECTED
            if (this.cardviewActionController.getPanelSource() != AppConstants.PANEL_ITEMS.CARD_VIEW) {

                // Outside CARD_VIEW, an unsent password request builds the lock-and-text request
                // overlay. A sent request turns that overlay into a plain "password requested"
                // notice.
                if (!profStatus.equalsIgnoreCase("password_request_sent")) {
                    this.photoPasswordRequestView();
                    status = appActivity.getResources().getString(R.string.request_photo_password);
                } else {
                    this.photoPasswordRequestSentView();
                    status = appActivity.getResources().getString(R.string.password_protected);
                }
            } else {
                // In CARD_VIEW a sent request shows "password requested". A status that is only
                // password-protected shows the lock image and the "protected" text.
                if (profStatus.equalsIgnoreCase("password_request_sent")) {
                    this.cardViewHolder.password_requested.setVisibility(View.VISIBLE);
                    this.cardViewHolder.password_requested.setText(appActivity.getResources().getString(R.string.password_requested));
                    status = appActivity.getResources().getString(R.string.password_requested);
                } else {
                    this.cardViewHolder.password_requested.setVisibility(View.VISIBLE);

                    this.cardViewHolder.lock_img.setVisibility(View.VISIBLE);
                    this.cardViewHolder.password_requested.setText(appActivity.getResources().getString(R.string.password_protected));

                    // Example: "password" becomes "PASSWORD".
                    status = profStatus.replaceAll("_", " ").toUpperCase();
                }

            }
        }

        else if (profStatus.trim().equalsIgnoreCase("member_photo_not_screened") || profStatus.equalsIgnoreCase("add_photo")) {// ADD
            // PHOTO
            status = "";

        } else {
            // Any unlisted status is shown with underscores turned to spaces in upper case, so
            // "abc_def" becomes "ABC DEF". member_photo_not_screened and add_photo get an empty
            // label in the branch above.
            status = profStatus.replaceAll("_", " ").toUpperCase();
        }

        return status;
    }

    /**
     * Turns the lock overlay into a passive notice, building it first if no overlay exists yet. It
     * removes the background, hides the lock and imgStatus, and detaches the touch listener from
     * the request area. The text is "visible on accept" for when_i_contact and "password
     * requested" otherwise, so photograph_status must be non-null.
     */
    public void photoPasswordRequestSentView() {
        if (ll_ReqPhotoPassword == null) {
            photoPasswordRequestView();
        }
        ll_ReqPhotoPassword.setBackgroundResource(0);
        lockImg.setVisibility(View.GONE);
        cardViewHolder.imgStatus.setVisibility(View.GONE);
        if (cardMiniData.getPhotograph_status().trim().equalsIgnoreCase("when_i_contact")) {
            requTextView.setText(appActivity.getResources().getString(R.string.visible_on_accept));
        } else {
            requTextView.setText(appActivity.getResources().getString(R.string.password_requested));
        }
        requTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cardViewHolder.miniprofileView.findViewById(R.id.onRequestPhotoClick).setOnTouchListener(null);

    }

    /**
     * Shared by both overlay builders: whichever of photoPasswordRequestView or photoRequestView
     * ran last owns this reference.
     */
    TextView requTextView;

    ImageView lockImg;

    /**
     * Screen coordinates of requTextView, recorded by the layout listeners once the overlay has
     * been measured and placed.
     */
    int requTextViewX, requTextViewY;

    /**
     * Non-null once the password overlay has been built; photoPasswordRequestSentView uses this to
     * decide whether it must build the overlay first.
     */
    LinearLayout ll_ReqPhotoPassword;

    /**
     * Builds a horizontal pill with a white lock icon and 17sp white text on the request_password
     * background, and centers it in rl_ImageBackground. Each call creates new views and adds them
     * to the container.
     */
    private void photoPasswordRequestView() {
        requTextView = new TextView(appActivity);
        requTextView.setText(appActivity.getResources().getString(R.string.request_photo_password));
        requTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        // Padding goes through getDp, so the pill keeps the same physical size on any screen
        // density.
        requTextView.setPadding(getDp(5), getDp(12), getDp(10), getDp(12));
        requTextView.setTextColor(appActivity.getResources().getColor(R.color.white));

        lockImg = new ImageView(appActivity);
        lockImg.setImageResource(R.drawable.lock_white);
        lockImg.setPadding(getDp(10), 0, 0, 0);
        ll_ReqPhotoPassword = new LinearLayout(appActivity);
        ll_ReqPhotoPassword.setOrientation(LinearLayout.HORIZONTAL);
        ll_ReqPhotoPassword.setBackgroundResource(R.drawable.request_password);
        ll_ReqPhotoPassword.addView(lockImg);
        ll_ReqPhotoPassword.addView(requTextView);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT, ll_ReqPhotoPassword.getId());
        ll_ReqPhotoPassword.setLayoutParams(params);

        ll_ReqPhotoPassword.setGravity(Gravity.CENTER);
        cardViewHolder.rl_ImageBackground.addView(ll_ReqPhotoPassword);

        // After the first layout pass, this records the text's position on screen and unregisters
        // itself so it runs only once.
        ll_ReqPhotoPassword.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                requTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final int[] location = new int[2];
                requTextView.getLocationOnScreen(location);
                requTextViewX = location[0];
                requTextViewY = location[1];

            }
        });

    }

    /**
     * Builds a "request a photo" text button with its own background and places it below
     * imgProfile inside rootProfileImgNStat. setMargins takes raw pixels, so the 5 top margin is
     * not scaled by density, unlike the padding.
     */
    private void photoRequestView() {
        requTextView = new TextView(appActivity);
        requTextView.setText(appActivity.getResources().getString(R.string.request_a_photo));
        requTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        requTextView.setPadding(getDp(10), getDp(5), getDp(10), getDp(5));
        requTextView.setTextColor(appActivity.getResources().getColor(R.color.white));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        requTextView.setBackgroundResource(R.drawable.request_photo);

        params.addRule(RelativeLayout.BELOW, this.cardViewHolder.imgProfile.getId());
        params.setMargins(0, 5, 0, 0);
        requTextView.setLayoutParams(params);

        requTextView.setGravity(Gravity.CENTER);
        cardViewHolder.rootProfileImgNStat.addView(requTextView);
        // Records the button's position on screen after the first layout and then removes itself,
        // as in the password overlay.
        requTextView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                requTextView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                final int[] location = new int[2];
                requTextView.getLocationOnScreen(location);
                requTextViewX = location[0];
                requTextViewY = location[1];

            }
        });
    }

    /**
     * Switches the row to the sent state: it hides the request button if one exists and hides the
     * image, shows white 17sp "photo request sent" text, and detaches the touch listener from the
     * request area.
     */
    public void photoRequestedUpdate() {
        if (requTextView != null) requTextView.setVisibility(View.GONE);
        cardViewHolder.imgProfile.setVisibility(View.GONE);
        cardViewHolder.imgStatus.setText(appActivity.getResources().getString(R.string.photo_request_sent));
        cardViewHolder.imgStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        cardViewHolder.imgStatus.setTextColor(appActivity.getResources().getColor(R.color.white));

        cardViewHolder.miniprofileView.findViewById(R.id.onRequestPhotoClick).setOnTouchListener(null);
    }

    /**
     * Routes the three action buttons, the status text and the shortlist icon to onClick. Each of
     * these holder views must be non-null.
     */
    public void setButtonEventHandler() {

        cardViewHolder.actionButton1.setOnClickListener(this);
        cardViewHolder.actionButton2.setOnClickListener(this);
        cardViewHolder.actionButton3.setOnClickListener(this);
        cardViewHolder.profileStatusClickableText.setOnClickListener(this);
        cardViewHolder.imgShortList.setOnClickListener(this);
    }

    /**
     * The status text view, which is the same view wired to the profile_status_clickable_text
     * case.
     */
    public TextView getMessageClickBtn() {
        return cardViewHolder.profileStatusClickableText;
    }

    /**
     * A tap is always reported as a clicked event; callers passing false to
     * performUserClickEventOrSwipeEvent mark swipe-driven actions.
     */
    @Override
    public void onClick(View v) {
        performUserClickEventOrSwipeEvent(v, true);
    }

    /**
     * Entry point for actions that supply their own animation direction. submitType wins over
     * cancelAction; with both null, only the controller is registered and nothing is dispatched.
     */
    public void performActionOnAnimationDirection(SUBMIT_TYPE submitType, SUBMIT_TYPE cancelAction, boolean isClickedEvent, ANIMATION_DIRECTION animDirection, String btnName) {
        actionResultFragment.setController(cardviewActionController);
        if (submitType != null) {
            generalClickHandler(submitType, isClickedEvent, animDirection, btnName);
        } else if (cancelAction != null) {
            generalClickHandler(cancelAction, isClickedEvent, animDirection, btnName);
        }
    }

    /**
     * Registers this row's controller with the fragment and resets showMsg, then picks the action
     * by view id. Ids not listed do nothing.
     */
    public void performUserClickEventOrSwipeEvent(View v, boolean isClickedEvent) {

        actionResultFragment.setController(cardviewActionController);
        showMsg = true;

        switch (v.getId()) {

            // Opens the payment screen with the notification_upgrade source and this member's
            // login.
            case R.id.AddFreeUpgrade:
                ZalvaraUtils.showPaymentActivity(actionResultFragment.getActivity(), PaymentConstant.PAYMENT_SOURCE.notification_upgrade.toString(), cardMiniData.getMemberlogin());
                break;

            // The icon's tag holds the action it will perform. CANCEL_SHORTLIST sets maybe_action
            // to "Y" and anything else sets "N", and the buttons are redrawn before the action is
            // sent.
            case R.id.txt_shortlist:
                SUBMIT_TYPE submitType = (SUBMIT_TYPE) v.getTag();
                if (submitType == SUBMIT_TYPE.CANCEL_SHORTLIST) {
                    cardMiniData.setMaybe_action("Y");
                } else {
                    cardMiniData.setMaybe_action("N");
                }
                buttonViewController.setProfileButtons(cardMiniData, true);
                final Animation animationFadeIn = AnimationUtils.loadAnimation(appActivity, R.anim.fade_in);
                final Animation animationFadeIninner = AnimationUtils.loadAnimation(appActivity, R.anim.fade_in_shortlist_txt);
                cardViewHolder.imgShortList.startAnimation(animationFadeIn);
                Log.d(TAG, "Tag " + submitType);
                // Only when adding to the shortlist in CARD_VIEW: after the icon fades in, the
                // shortlist message fades in, and it is hidden when that second fade ends.
                if (this.cardviewActionController.getPanelSource() == AppConstants.PANEL_ITEMS.CARD_VIEW && submitType != SUBMIT_TYPE.CANCEL_SHORTLIST) {
                    animationFadeIn.setAnimationListener(new AnimationListener() {
                        @Override
                        public void onAnimationStart(final Animation animation) {
                        }

                        @Override
                        public void onAnimationRepeat(final Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(final Animation animation) {

                            cardViewHolder.txtShortlistMes.startAnimation(animationFadeIninner);
                        }

                    });

                    animationFadeIninner.setAnimationListener(new AnimationListener() {

                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            cardViewHolder.txtShortlistMes.setVisibility(View.GONE);

                        }
                    });
                }
                // The shortlist action is sent with NEUTRAL direction and "shortlist" as the
                // button name.
                this.noAnimationClickHandler(submitType, isClickedEvent, "shortlist");
                break;

            // Opens the full profile for this row's position without going through the action
            // controller.
            case R.id.layout_bg_profile_image:
                actionResultFragment.showProfile(position);
                break;

            // The chat icon and the online text both start chat with no animation.
            case R.id.online_now_icon:
            case R.id.online_now:
                this.noAnimationClickHandler(SUBMIT_TYPE.CHAT, isClickedEvent, "chat");
                break;

            // Clears showMsg and sends the tagged action with RIGHT direction and the view's text
            // as the button name. isThisEOI is set only after the handler returns, so code reading
            // it during the handler sees the earlier value.
            case R.id.profile_status_clickable_text:
                showMsg = false;
                this.generalClickHandler((SUBMIT_TYPE) v.getTag(), isClickedEvent, ANIMATION_DIRECTION.RIGHT, ((TextView) v).getText().toString());
                ZalvaraUtils.isThisEOI = true;
                break;

            case R.id.actionButton1:
                // Cleared before the handler runs, unlike the actionButton3 and status-text cases.
                ZalvaraUtils.isThisEOI = false;
                generalClickHandler((SUBMIT_TYPE) v.getTag(), isClickedEvent, ANIMATION_DIRECTION.LEFT, ((TextView) v).getText().toString());
                break;

            // No follow-up message when button 1 reads "CANCEL", or when the contact status is
            // profile_contacted or member_accepted. The contact status must be non-null here.
            case R.id.actionButton2:
                if (this.getActionButton1() != null && this.getActionButton1().getText().toString().equalsIgnoreCase("CANCEL")) {
                    showMsg = false;

                }
                if (cardMiniData.getContacts_status().equalsIgnoreCase("profile_contacted") || cardMiniData.getContacts_status().equalsIgnoreCase("member_accepted")) {
                    showMsg = false;
                }
                this.noAnimationClickHandler((SUBMIT_TYPE) v.getTag(), isClickedEvent, ((TextView) v).getText().toString());
                break;

            case R.id.actionButton3:
                generalClickHandler((SUBMIT_TYPE) v.getTag(), isClickedEvent, ANIMATION_DIRECTION.RIGHT, ((TextView) v).getText().toString());
                ZalvaraUtils.isThisEOI = true;
                break;

        }
    }

    /**
     * Same as generalClickHandler with NEUTRAL direction, so no swipe-style animation is
     * requested.
     */
    protected void noAnimationClickHandler(SUBMIT_TYPE submitType, boolean isClicked, String btnName) {
        generalClickHandler(submitType, isClicked, ANIMATION_DIRECTION.NEUTRAL, btnName);
    }

    /**
     * Copies the record's identity, status and action flags into a Bundle and passes it, with the
     * contact status and direction, to ButtonActionController. Some values go under two keys:
     * Position and position, display_name and member_displayname, memberlogin and profileid.
     */
    protected void generalClickHandler(SUBMIT_TYPE submitType, boolean isClicked, ANIMATION_DIRECTION animDirection, String btnName) {
        final Bundle dataBundle = new Bundle();

        dataBundle.putString("buttonname", btnName);
        // Asks the button view controller whether an animation is allowed; the answer goes into
        // the bundle as "animate".
        dataBundle.putBoolean("animate", buttonViewController.canAnimate());
        dataBundle.putString("username", cardMiniData.getUsername());
        dataBundle.putString("display_name", cardMiniData.getDisplay_name());
        dataBundle.putInt("Position", position);
        dataBundle.putString("Message", "");

        dataBundle.putString("draft_message", cardMiniData.getDraft_message());
        dataBundle.putString("se", cardMiniData.getSe());

        dataBundle.putString("ImagePathForChat", cardMiniData.getPhotograph_small_img_path());
        dataBundle.putString("ImageStatusForChat", cardMiniData.getPhotograph_status());
        dataBundle.putString("ChatStatus", "Online");
        dataBundle.putString("memberlogin", cardMiniData.getMemberlogin());
        dataBundle.putString("action_time", cardMiniData.getUnified_actiondate_ts());
        dataBundle.putString("profile_contactStatus", cardMiniData.getContacts_status());
        // Both sources are sent as enum ordinals, so reordering PANEL_ITEMS or PARENT_SOURCE
        // changes the numbers the receiver sees.
        dataBundle.putInt("parent_source", this.cardviewActionController.getPanelSource().ordinal());
        dataBundle.putInt("source", AppConstants.PARENT_SOURCE.PROFILE_DATA.ordinal());
        dataBundle.putString("member_displayname", cardMiniData.getDisplay_name());
        dataBundle.putString("gender", cardMiniData.getGender());
        dataBundle.putString("Email_Message", cardMiniData.getEmail_message());
        dataBundle.putInt("position", position);
        dataBundle.putString("profileid", cardMiniData.getMemberlogin());
        dataBundle.putString("noAction", cardMiniData.getNo_action());
        dataBundle.putString("maybeAction", cardMiniData.getMaybe_action());
        dataBundle.putString("ProfileAction", cardMiniData.getAction());
        dataBundle.putString("can_send_reminder", cardMiniData.getCan_send_reminder());
        dataBundle.putString("canCancel", cardMiniData.getCan_cancel());
        dataBundle.putBoolean("showMsg", showMsg);
        dataBundle.putString("url", Utility.getPostPaymentUrl(appActivity.getApplicationContext()));
        dataBundle.putString("call_sms", cardMiniData.getCall_sms());
        buttonActionController.handleActionEvents(submitType, dataBundle, cardMiniData.getContacts_status(), isClicked, animDirection);
    }

    /**
     * Sets text on the TextView with the given id inside mLinearView and returns it. Null or empty
     * text hides it instead. The id must exist and refer to a TextView, or the cast fails.
     */
    protected TextView setViewValue(final View mLinearView, final String value, final int valueTxt) {
        final TextView labelValue = (TextView) mLinearView.findViewById(valueTxt);

        if (value != null && value.length() > 0) {
            labelValue.setText(value);
            labelValue.setVisibility(View.VISIBLE);
        } else {
            labelValue.setVisibility(View.GONE);
        }
        return labelValue;
    }

    /**
     * @return the buttonViewController
     */
    public ButtonViewController getButtonViewController() {
        return buttonViewController;
    }

    /**
     * @return the cardviewActionController
     */
    public BaseActionController getActionController() {
        return cardviewActionController;
    }

    /**
     * Getters and setters for the holder's three action buttons. A setter only swaps the
     * reference, so setButtonEventHandler must run again for a new button to route clicks here.
     */
    public TextView getActionButton1() {
        return cardViewHolder.actionButton1;
    }

    public void setActionButton1(TextView actionButton1) {
        this.cardViewHolder.actionButton1 = actionButton1;
    }

    public TextView getActionButton3() {
        return cardViewHolder.actionButton3;
    }

    public void setActionButton3(TextView actionButton3) {
        this.cardViewHolder.actionButton3 = actionButton3;
    }

    public TextView getActionButton2() {
        return cardViewHolder.actionButton2;
    }

    public void setActionButton2(TextView actionButton2) {
        this.cardViewHolder.actionButton2 = actionButton2;
    }

}
