/*
 * Card-view action controller built on BaseActionController. It sets the endpoint paths for
 * ignore, shortlist and shortlist removal before delegating each call to the base class. After a
 * contact-details response it tints the card's top view. The holder and data handler are held
 * through setters and used when a chat page reports changes.
 */
package com.zalvara.android.controllers;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data_handler.MiniProfileDataHandlers;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.model.ShowContactDetailsModel;
import com.zalvara.android.viewholders.ViewHolder;

/**
 * The holder and handler start unset; setmHolder and setmHandler must be called before chat
 * updates or contact-details handling.
 */
public class CardViewActionController extends BaseActionController {

    private ViewHolder mHolder;
    private MiniProfileDataHandlers mHandler;

    /**
     * Passes null as the base class's second argument and also stores the context locally.
     */
    public CardViewActionController(Context context, ProfileActionResultsFragment actionResultFragment, int pType) {
        super(actionResultFragment,null, context, pType);
        this.context = context;
    }

    /**
     * The path is assigned before the super call so that the base request uses it.
     */
    @Override
    public void ignoreProfile(boolean isProfileOpen, Bundle extraData) {
        ignoreUrl = "/profile/ignore-profile";
        super.ignoreProfile(isProfileOpen, extraData);
    }

    /**
     * Same pattern: mayBeUrl must be set before the base shortlist call reads it.
     */
    @Override
    public void shortlistProfile(Bundle extraData) {
        mayBeUrl = "/shortlist/maybe";
        super.shortlistProfile(extraData);
    }

    /**
     * Sets the removal path before delegating, like shortlistProfile.
     */
    @Override
    public void cancelShortlistProfile(Bundle extraData) {
        cancelMayBeUrl = "/shortlist/remove-from-maybe";
        super.cancelShortlistProfile(extraData);
    }

    public MiniProfileDataHandlers getmHandler() {
        return mHandler;
    }

    @Override
    public void updatePagerViewFromChatPage(Bundle extraData) {

        // Update Action Buttons
        MiniProfileData sourcedata1 = updateActionsFromChatPage(extraData);
        // Builds updated data from the chat-page extras and redraws the buttons through the
        // handler into this controller's holder; both must already be set.
        getmHandler().setProfileButtons(sourcedata1, getmHolder());
    }

    public void setmHandler(MiniProfileDataHandlers mHandler) {
        this.mHandler = mHandler;
    }


    public ViewHolder getmHolder() {
        return mHolder;
    }

    public void setmHolder(ViewHolder mHolder) {
        this.mHolder = mHolder;
    }


    @Override
    protected void handleContactDetails(ShowContactDetailsModel showContactDetailsModel, Bundle extraData) {
        // The success code, or status "300" with sms_sent "n" compared case-insensitively, tints
        // rootProfileTop with a fixed color. In every case the base handler runs afterwards.
        if (showContactDetailsModel.getContactStatus().equals(AppConstants.SUCCESS_CODE)) {

            ColorDrawable cd = new ColorDrawable(Color.parseColor("#9959ad11"));
            mHolder.rootProfileTop.setVisibility(View.VISIBLE);
            mHolder.rootProfileTop.setBackgroundDrawable(cd);
        } else if (showContactDetailsModel.getContactStatus().equalsIgnoreCase("300")) {
            if( showContactDetailsModel.getContactdetailData().getSms_content()!=null && showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent()!=null && showContactDetailsModel.getContactdetailData().getSms_content().getSms_sent().equalsIgnoreCase("n")){
                ColorDrawable cd = new ColorDrawable(Color.parseColor("#9959ad11"));
                mHolder.rootProfileTop.setVisibility(View.VISIBLE);
                mHolder.rootProfileTop.setBackgroundDrawable(cd);
            }

        }

        super.handleContactDetails(showContactDetailsModel, extraData);
    }
}
