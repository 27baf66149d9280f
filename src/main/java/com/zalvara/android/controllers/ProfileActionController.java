package com.zalvara.android.controllers;

import android.content.Context;
import android.os.Bundle;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data_handler.MiniProfileDataHandlers;
import com.zalvara.android.fragments.ProfileActionResultsFragment;
import com.zalvara.android.fragments.ProfileDataFragment;
import com.zalvara.android.model.AcceptSubmitModel;
import com.zalvara.android.model.CancelSubmitModel;
import com.zalvara.android.model.EOIModel;
import com.zalvara.android.model.IgnoreProfileModel;
import com.zalvara.android.model.MemberActionModel;
import com.zalvara.android.model.ReportBlockModel;
import com.zalvara.android.model.SendReminderModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

/**
 * Member actions on the full profile shown by a ProfileDataFragment page. It sets the same
 * ignore and shortlist paths as the card view. When an action succeeds, the page shows the new
 * state and the short message dialog confirms it; on a panel that moves on by itself
 * (autoMoveProfile) the pager then goes to the next profile, as eoiHandleAfterPhoneNoView already
 * does for a viewed phone number.
 */
public class ProfileActionController extends BaseActionController {

    public ProfileActionController(ProfileActionResultsFragment mInterface, ProfileDataFragment profileDataFragment, Context context, int source) {
        super(mInterface, profileDataFragment, context, source);
        ignoreUrl = "/profile/ignore-profile";
        mayBeUrl = "/shortlist/maybe";
        cancelMayBeUrl = "/shortlist/remove-from-maybe";
    }

    @Override
    protected void handleEOI(EOIModel data, Bundle bundle, boolean isEOIAlreadyHitted) {
        super.handleEOI(data, bundle, isEOIAlreadyHitted);
        // With isEOIAlreadyHitted, eoiHandleAfterPhoneNoView confirms and moves on itself.
        if (!isEOIAlreadyHitted && data.getEoistatus().equals(AppConstants.SUCCESS_CODE)) {
            onActionDone("eoi", R.drawable.action_green, ZalvaraUtils.getInterestInvitation() + " Sent");
        }
    }

    @Override
    protected boolean handleAcceptSubmit(AcceptSubmitModel data, Bundle bundle) {
        boolean status = super.handleAcceptSubmit(data, bundle);
        if (status) {
            onActionDone("accept", R.drawable.action_green, "Accepted");
        }
        return status;
    }

    @Override
    protected boolean handleDeclineSubmit(IgnoreProfileModel data, Bundle bundle) {
        boolean status = super.handleDeclineSubmit(data, bundle);
        if (status) {
            onActionDone("decline", R.drawable.action_red, "Declined");
        }
        return status;
    }

    /**
     * An ignore sent without a bundle (a Daily10 profile swiped past) is not confirmed, because
     * the base handler reports it as not applied.
     */
    @Override
    protected boolean handleIgnoreProfileSuccess(IgnoreProfileModel data, Bundle bundle) {
        boolean status = super.handleIgnoreProfileSuccess(data, bundle);
        if (status) {
            onActionDone("ignore", R.drawable.action_red, "Ignored");
        }
        return status;
    }

    @Override
    protected boolean handleSuccessSubmitReminder(SendReminderModel data, Bundle bundle) {
        boolean status = super.handleSuccessSubmitReminder(data, bundle);
        if (status) {
            onActionDone("reminder", R.drawable.action_green, "Reminder Sent");
        }
        return status;
    }

    @Override
    protected boolean handleCancelSubmit(CancelSubmitModel data, Bundle bundle) {
        boolean status = super.handleCancelSubmit(data, bundle);
        if (status) {
            onActionDone("cancel", R.drawable.action_red, "Cancelled");
        }
        return status;
    }

    /**
     * requestblockMisuse confirms the block, and moves on, before its request: no message here.
     */
    @Override
    protected boolean handleBlockMisuse(ReportBlockModel data, Bundle bundle) {
        boolean status = super.handleBlockMisuse(data, bundle);
        if (status) {
            onActionDone("block", R.drawable.action_black, null);
        }
        return status;
    }

    @Override
    protected boolean handleUnblock(MemberActionModel data, Bundle bundle) {
        boolean status = super.handleUnblock(data, bundle);
        if (status) {
            onActionDone("unblock", R.drawable.action_green, "Member Unblocked");
        }
        return status;
    }

    /**
     * A member blocked less than 48 hours ago ("action_time", epoch seconds) cannot be unblocked
     * yet: the dialog says so and nothing is sent.
     */
    @Override
    public void unBlockMemberProfile(Bundle bundle) {
        if (bundle.getString("action_time") != null && !exceeded48Hours(bundle.getString("action_time"))) {
            showDialogFor48Hours();
        } else {
            super.unBlockMemberProfile(bundle);
        }
    }

    /**
     * Called once an action on the shown profile has succeeded and the card data is updated. The
     * page's buttons are redrawn from it, and their broadcast ("update_layout") carries the new
     * state to the list card; then the action is confirmed, unless message is null (which also
     * skips the auto-move). action names the action for subclasses that record it.
     */
    protected void onActionDone(String action, int color, String message) {
        MiniProfileDataHandlers page = profileDataFragment.getMiniDataHandler();
        page.getButtonViewController().setProfileButtons(page.getCardMiniData(), true);
        if (message == null) {
            return;
        }
        customDialog(color, context.getApplicationContext(), message);
        if (autoMoveProfile) {
            handleAutoMove();
        }
    }
}
