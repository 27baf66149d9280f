package com.zalvara.android.controllers;

import android.content.Context;
import android.os.Bundle;

import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.fragments.ProfileDataFragment;
import com.zalvara.android.model.ShortListModel;

/**
 * Member actions on a daily recommendation. Besides what a profile page does, every successful
 * action is written back into the Daily10 list through updateProfileData: the recorded action
 * keeps a later swipe past this profile from being sent as an ignore, and the pages are redrawn
 * with the new contact state.
 */
public class Daily10ActionController extends ProfileActionController {

    public Daily10ActionController(ProfileActionResultsFragment mInterface, ProfileDataFragment profileDataFragment, Context context, int source) {
        super(mInterface, profileDataFragment, context, source);
    }

    /**
     * A shortlist is recorded too, unconfirmed as on other pages.
     */
    @Override
    protected boolean handleShortListed(ShortListModel data, Bundle bundle) {
        boolean status = super.handleShortListed(data, bundle);
        if (status) {
            onActionDone("maybe", 0, null);
        }
        return status;
    }

    /**
     * The confirmation is shown first: the redraw may replace the page that shows it.
     */
    @Override
    protected void onActionDone(String action, int color, String message) {
        super.onActionDone(action, color, message);

        MiniProfileData cardData = profileDataFragment.getMiniDataHandler().getCardMiniData();
        cardData.setAction(action);
        // The keys Daily10Fragment.updateProfileData reads.
        Bundle dailyData = new Bundle();
        dailyData.putString("profileid", cardData.getMemberlogin());
        dailyData.putString("ProfileAction", action);
        dailyData.putString("profile_contactStatus", cardData.getContacts_status());
        dailyData.putString("maybeAction", cardData.getMaybe_action());
        dailyData.putString("noAction", cardData.getNo_action());
        dailyData.putString("canCancel", cardData.getCan_cancel());
        dailyData.putString("can_send_reminder", cardData.getCan_send_reminder());
        actionResultHandler.updateProfileData(dailyData);
    }
}
