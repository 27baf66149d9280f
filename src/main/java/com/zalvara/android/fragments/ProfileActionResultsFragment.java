/*
 * Base fragment for screens that page through profiles and act on them. It maps an action type to
 * a launch of another activity, mostly through the host activity's startActivityForResult with a
 * fixed request code, and moves the ViewPager on once the current item has been handled. Many
 * hooks here do nothing or return 0. The bundle and source are always set together through
 * setSource, and the controller and model through their setters. setUpdatedItem needs
 * profilePager, its adapter and profilePagerAdapter to be assigned first.
 */
package com.zalvara.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zalvara.android.MyPhotos;
import com.zalvara.android.NumberVerificationActivity;
import com.zalvara.android.PremiumAcceptedActivity;
import com.zalvara.android.PremiumEoiSubmitActivity;
import com.zalvara.android.PrivateChatActivity;
import com.zalvara.android.SendEmailActivity;
import com.zalvara.android.SendReminderActivity;
import com.zalvara.android.SendSMSActivity;
import com.zalvara.android.ShowInboxCommunicationActivity;
import com.zalvara.android.ViewPhoneNoActivity;
import com.zalvara.android.adapter.ProfileActionBaseAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.ActivityResponseConstants;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.constants.ProfileConstant;
import com.zalvara.android.controllers.BaseActionController;
import com.zalvara.android.data.DailyProfiles;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.model.ProfileDetailModel;
import com.zalvara.android.utils.ZalvaraUtils;

import java.util.List;

public class ProfileActionResultsFragment extends BaseFragment {

    /**
     * Assigned only by setSource. startActivity reads it for the PHONE_NUMBER case, but
     * setActivityForResult uses its own bundle parameter, which shadows this field.
     */
    protected Bundle bundle;
    protected int source;

    protected ViewPager profilePager;
    /**
     * setUpdatedItem reads getHasMore from this adapter to decide whether the last page ends the
     * screen.
     */
    public ProfilePagerAdapter profilePagerAdapter;
    protected ProfileActionBaseAdapter profileActionAdapter;
    protected String[] profileIDs;
    protected String[] profileActions;
    protected ProfileDetailModel profileDetailModel;
    protected BaseActionController mController;
    public boolean isSourceNeeded = false;


    /**
     * Every launch goes through getActivity(), so the request codes (126, 90, 81, 98, 191, 121)
     * come back to the host activity's onActivityResult, not to this fragment. EMAIL and INBOX use
     * plain startActivity and return no result, and an unmatched type does nothing.
     */
    public void setActivityForResult(Bundle bundle, ActivityResponseConstants.SUBMIT_TYPE pSubmitType){
        switch (pSubmitType){
            case CONNECT:
                Intent premiumEoiIntent = new Intent(getActivity(), PremiumEoiSubmitActivity.class);
                premiumEoiIntent.putExtras(bundle);
                getActivity().startActivityForResult(premiumEoiIntent, 126);
                break;
            case ACCEPT:
                Intent premiumAcceptIntent = new Intent(getActivity(), PremiumAcceptedActivity.class);
                premiumAcceptIntent.putExtras(bundle);
                getActivity().startActivityForResult(premiumAcceptIntent, 90);
                break;
            case EMAIL:
                Intent intentEmail = new Intent(getActivity(), SendEmailActivity.class);
                intentEmail.putExtras(bundle);
                getActivity().startActivity(intentEmail);
                break;
            case REMINDER:
                Intent intentSendReminder = new Intent(getActivity(), SendReminderActivity.class);
                intentSendReminder.putExtras(bundle);
                getActivity().startActivityForResult(intentSendReminder, 81);
                break;
            case PAYMENT:

                // This String local shadows the int field source, so the field is not changed
                // here.
                String source = null;
                String memberlogin = null;

                // PAYMENT is the only case that checks the bundle for null; a null bundle passes
                // null for both source and memberlogin to showPaymentActivity.
                if (bundle != null) {

                    if (bundle.getString("buttonname") != null) {
                        // The match is case-sensitive: a button name of "upgrade_now" becomes the
                        // email payment source, while "Upgrade" or "chat" is passed on unchanged
                        // as the source.
                        if (bundle.getString("buttonname").contains("upgrade")) {
                            source = PaymentConstant.PAYMENT_SOURCE.email.toString();
                        } else
                            source = bundle.getString("buttonname");

                    }
                    memberlogin = bundle.getString("memberlogin");
                }

                ZalvaraUtils.showPaymentActivity(getActivity(), source, memberlogin);

                break;
            case INBOX:

                Intent intentInboxCom = new Intent(getActivity(), ShowInboxCommunicationActivity.class);
                intentInboxCom.putExtras(bundle);
                getActivity().startActivity(intentInboxCom);

                break;
            case PHONE_NO:

                Intent intentShowPhone = new Intent(getActivity(), ViewPhoneNoActivity.class);
                intentShowPhone.putExtras(bundle);
                getActivity().startActivityForResult(intentShowPhone, 98);

                break;
            case CHAT:

                Intent intentPrivateChat = new Intent(getActivity(), PrivateChatActivity.class);
                // This writes into the caller's bundle before it is copied into the intent, so the
                // caller's bundle keeps the "source" key afterwards; a null bundle throws a
                // NullPointerException here.
                bundle.putInt("source", AppConstants.PARENT_SOURCE.PROFILE_DATA.ordinal());
                intentPrivateChat.putExtras(bundle);
                getActivity().startActivityForResult(intentPrivateChat, 191);


                break;
            case SMS:

                Intent intentShowSms = new Intent(getActivity(), SendSMSActivity.class);
                intentShowSms.putExtras(bundle);
                getActivity().startActivityForResult(intentShowSms, 121);
                break;
            default:
                break;
        }
    }

    /**
     * Takes an ACTIVITY_TYPE rather than an Intent. PHOTO starts MyPhotos without a result, while
     * PHONE_NUMBER expects one under NUMBER_VERIFICATION.
     */
    public void startActivity(ActivityResponseConstants.ACTIVITY_TYPE pSubmitType) {

        switch (pSubmitType) {

            case PHOTO:
                Intent intentPhoto = new Intent(getActivity(), MyPhotos.class);
                getActivity().startActivity(intentPhoto);
                break;
            case PHONE_NUMBER:
                // Sets a static flag shared across the app before the verification screen opens.
                AppConstants.landingVisible = true;

                Intent numberVerificationActivityIntent = new Intent(getActivity().getApplicationContext(), NumberVerificationActivity.class);
                // The bundle is added after this extra, so a bundle holding the same key replaces
                // USER_CLICKED_ON_VERIFY_PAGE.
                numberVerificationActivityIntent.putExtra("numnber_verification_reg_type", ProfileConstant.NumberVerificationCaseCode.USER_CLICKED_ON_VERIFY_PAGE);
                if (bundle != null)
                    numberVerificationActivityIntent.putExtras(bundle);
                getActivity().startActivityForResult(numberVerificationActivityIntent, ProfileConstant.OnResultActivityCode.NUMBER_VERIFICATION);
                break;
            default:
                break;
        }
    }

    public void showProfile(int position) {

    }

    public int getTotalProfileCount() {
        return 0;
    }


    public void setUpdatedItem() {
        // Example with 5 pages: when the current page is 4 and there is no more data, the screen
        // closes through onBackPressed. When the current page is 2, the hook runs for page 2 and
        // the pager moves to 3. When the current page is 4 and hasMore is true, neither branch
        // runs and nothing happens.
        if (!profilePagerAdapter.getHasMore() && profilePager.getCurrentItem() >= profilePager.getAdapter().getCount() - 1) {
            getActivity().onBackPressed();
        } else {
            if (profilePager.getCurrentItem() < profilePager.getAdapter().getCount() - 1) {
                // The hook gets the position before the pager advances, so it acts on the item
                // that was just handled.
                setListItemToCurrentPosition(profilePager.getCurrentItem());
                try {
                    profilePager.setCurrentItem(profilePager.getCurrentItem() + 1);
                } catch (IllegalStateException ex) {
                    getActivity().onBackPressed();
                }
            }
        }
    }

    public void setUpdatedItemRevamp(MiniProfileData pMiniProfileData, int position) {

    }

    public void setListItemToCurrentPosition(int position) {

    }

    public BaseActionController getController() {
        return mController;
    }

    public ProfileDetailModel getModel() {
        return profileDetailModel;
    }

    public void setModel(ProfileDetailModel profileDetailModel) {
        this.profileDetailModel = profileDetailModel;
    }

    public void setController(BaseActionController mInterface) {
        mController = mInterface;
    }

    /**
     * Stores the bundle and source as a pair, so getBundle and getSource always reflect the same
     * call.
     */
    public void setSource(int Source, Bundle bundle) {
        this.bundle = bundle;
        source = Source;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getSource() {
        return source;
    }

    public int getCurrentProfileIndex() {
        return 0;
    }

    public void updateProfileData(List<DailyProfiles> mProfiles) {

    }

    public void setProfileView() {

    }

    /**
     * Counts items from profileActionAdapter rather than the pager's adapter, and needs that
     * adapter to be assigned.
     */
    public int getItemCount() {
        return profileActionAdapter.getCount();
    }

    public void updateProfileData(Bundle bundle) {

    }

    /**
     * Synchronized on the fragment instance, so overriding bodies run one at a time per fragment.
     */
    public synchronized void parseApiWithCheck(boolean hasmore) {

    }

    public void removeCardviewWithAnimation(final int position, int animDirection, String message, Bundle data) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destroy, profilePager is null, so any code that reads it later, such as
        // setUpdatedItem, throws a NullPointerException.
        if (profilePager != null) {
            profilePager = null;
        }
    }
}
