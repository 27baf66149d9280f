/*
 * Decides which promotional layer to show from the login data, and routes a landing-page name to a
 * screen. isPromoAvailable picks the layer and stores it in promoPage. showPromo then shows that
 * layer and clears its flag, so each layer shows once until a setter turns it back on. The stop
 * page goes straight to landingPanelHandler. The banner opens LayerBannerActivity, and
 * landOnLayerBannerClick later routes the banner's landing page. landingPanelHandler maps a known
 * name to a PanelController screen or to the payment activity.
 */
package com.zalvara.android.controllers;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalvara.android.LayerBannerActivity;
import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.data.BannerData;
import com.zalvara.android.model.LoginModel;
import com.zalvara.android.utils.ZalvaraUtils;

public class PromoPageController {
    /**
     * Receives every fragment request made by landingPanelHandler; it is passed in by the caller,
     * not created here.
     */
    PanelController panelController;
    /**
     * Used to launch activities; the app_settings case casts it to MainActivity, so that case
     * throws ClassCastException for any other Activity.
     */
    Activity mainActivity;
    private final LoginModel loginData;

    /**
     * Set only by isPromoAvailable; stays null until that first returns true, and keeps the last
     * chosen layer after later false results.
     */
    private AppConstants.PROMO_LAYER promoPage;

    /**
     * Both flags start true and are cleared by showPromo; the public setters let the caller offer
     * a layer again.
     */
    private boolean showStopPage = true;

    private boolean showBannerPage = true;

    public PromoPageController(LoginModel loginModel, PanelController panelController, Activity mainActivity) {
        this.loginData = loginModel;
        this.panelController = panelController;
        this.mainActivity = mainActivity;
    }

    /**
     * The stop page wins over the banner: with both present and both flags true the result is
     * STOP_PAGE. The banner is offered only on a later call, after the stop page flag is cleared.
     * Returns false and leaves promoPage unchanged when neither applies.
     */
    public boolean isPromoAvailable(){

        if(loginData.getPromotional_stop_page() != null && showStopPage){
            promoPage = AppConstants.PROMO_LAYER.STOP_PAGE;
            return true;
        }

        else if(loginData.getLayer_banner() != null && showBannerPage){
            promoPage = AppConstants.PROMO_LAYER.BANNER;
            return true;
        }

        return false;
    }

    /**
     * Must follow a call to isPromoAvailable that returned true; if promoPage is still null, the
     * switch throws NullPointerException. If the last call returned false after an earlier true,
     * this reshows the older layer.
     */
    public void showPromo(){
        switch (promoPage){
            case STOP_PAGE:{
                // Cleared before navigating, so the stop page is not offered again even when its
                // landing name opens nothing.
                showStopPage = false;
                landingPanelHandler(loginData.getPromotional_stop_page().getLanding_page(), PaymentConstant.PAYMENT_SOURCE.stop_page.toString());
                break;
            }

            case BANNER:{
                showLayerBanner(loginData.getLayer_banner());
                // Cleared only after the banner activity launch has been requested.
                showBannerPage = false;
                break;
            }

            default:
                break;
        }
    }

    /**
     * Passes the banner's landing page name and image to LayerBannerActivity; request code 88 is
     * what identifies the result in mainActivity's onActivityResult.
     */
    private void showLayerBanner(BannerData bannerData){
        AppConstants.landingVisible = true;
        Intent in = new Intent(mainActivity.getApplicationContext(), LayerBannerActivity.class);
        in.putExtra("landing_panel", bannerData.getLanding_page());
        in.putExtra("data", bannerData.getImage());
        mainActivity.startActivityForResult(in, 88);
    }


    /**
     * Routes the banner's landing page with the layer_landing payment source rather than
     * stop_page; it requires getLayer_banner() to be non-null.
     */
    public void landOnLayerBannerClick(){
        landingPanelHandler(loginData.getLayer_banner().getLanding_page(), PaymentConstant.PAYMENT_SOURCE.layer_landing.toString());
    }

    /**
     * Only the payment case uses paymentSource; every other panel ignores it.
     */
    public void landingPanelHandler(String lPanel, String paymentSource) {

        // Only handle landing pages that this controller knows about
        boolean knownPanel = false;
        // The scan guards valueOf, which would throw IllegalArgumentException on an unknown name.
        // A null name also fails the check, since name().equals(null) is false, so null does
        // nothing. Matching is exact and case-sensitive: "Payment" opens nothing.
        for (LANDING_PANEL panel : LANDING_PANEL.values()) {
            if (panel.name().equals(lPanel)) {
                knownPanel = true;
                break;
            }
        }

        if(knownPanel){
            LANDING_PANEL landinPan = LANDING_PANEL.valueOf(lPanel);

            switch (landinPan) {
                case payment:{
                    AppConstants.landingVisible = true;

                    ZalvaraUtils.showPaymentActivity(mainActivity, paymentSource, null);
                    break;
                }
                case chat_online_members: {
                    // Chat Online should be selected value 0
                    panelController.showChatListFragment(0, null);
                    break;
                }
                case recent_chats: {
                    // recent_chats opens the chat list at index 1, beside chat_online_members at
                    // index 0.
                    panelController.showChatListFragment(1, null);
                    break;
                }
                case notifications: {
                    panelController.showNavigationNotificationLayoutFragment();
                    break;
                }
                case daily_recommendations: {
                    // Passes the ordinal of MAIN, an int, rather than the enum constant.
                    panelController.showDaily10Fragment(AppConstants.PARENT_SOURCE.MAIN.ordinal());
                    break;
                }
                case preferred_matches: {
                    panelController.showPreferenceMatchesFragment();
                    break;
                }
                case recently_joined: {
                    // recently_joined reuses the new-matches screen with the is_new_match_list
                    // flag set to true.
                    Bundle b = new Bundle();
                    b.putBoolean("is_new_match_list", true);
                    panelController.showNewMatchesFragment(b);
                    break;
                }
                case basic_search: {
                    panelController.showSearchBasicFragment(0);    //0 is search selected tab in BasicSearch panel
                    break;
                }
                case profileid_search: {
                    panelController.showSearchBasicFragment(1);    //1 is search selected tab in BasicSearch panel
                    break;
                }
                case surprise_me: {
                    panelController.showSurpriseMeFragment();
                    break;
                }
                case broader_matches: {
                    panelController.showBroaderMatchesFragment();
                    break;
                }
                case two_way_matches: {
                    panelController.showTwoWayMatchesFragment();
                    break;
                }
                case reverse_matches: {
                    panelController.showReverseMatchesFragment();
                    break;
                }
                case interests_received: {
                    // Inbox and sent lists take 0 for interests and 1 for emails; the deleted
                    // lists below use the same order.
                    panelController.showInboxListFragment(0);
                    break;
                }
                case emails_received: {
                    panelController.showInboxListFragment(1);
                    break;
                }
                case interests_accepted: {
                    panelController.showAcceptedFragment();
                    break;
                }
                case interests_sent: {
                    panelController.showSentListFragment(0);
                    break;
                }
                case emails_sent: {
                    panelController.showSentListFragment(1);
                    break;
                }
                case interests_deleted: {
                    panelController.showDeletedListFragment(0, null);
                    break;
                }
                case emails_deleted: {
                    panelController.showDeletedListFragment(1, null);
                    break;
                }
                case filtered_profiles: {
                    panelController.showFilterOutMatchesFragment();
                    break;
                }
                case shortlisted_profiles: {
                    panelController.showMayBeFragment();
                    break;
                }
                case partner_preferences: {
                    panelController.showPartnerPreferenceFragment();
                    break;
                }
                case my_profile: {
                    panelController.showMyProfileFragment();
                    break;
                }
                case my_photos: {
                    panelController.showMyPhotoFragment(false);
                    break;
                }
                case app_settings: {
                    panelController.showMySettingFragment(false,
                            ((MainActivity) mainActivity).blnShowHoroscopeInsideSetttingsFragment);
                    break;
                }
                case quick_tour: {
                    panelController.showQuickTourFragment();
                    break;
                }
                case terms_conditions: {
                    panelController.showTermsAndConditionFragment();
                    break;
                }
                // These three names pass the known-name check but open nothing.
                case chat_profile:
                case email_profile:
                case privacy_policy:
                default:
                    break;
            }
        }
    }

    /**
     * Constant names must match the landing page strings exactly, because landingPanelHandler
     * compares them with name().
     */
    private enum LANDING_PANEL {
        payment, my_profile, chat_online_members, recent_chats, notifications, daily_recommendations, preferred_matches, recently_joined,
        basic_search, profileid_search, surprise_me, broader_matches, two_way_matches, reverse_matches, interests_received, emails_received,
        interests_accepted, interests_sent, emails_sent, interests_deleted, emails_deleted, filtered_profiles, shortlisted_profiles,
        partner_preferences, my_photos, app_settings, quick_tour, chat_profile, email_profile, terms_conditions, privacy_policy
    }

    public void setShowStopPage(boolean showStopPage){
        this.showStopPage = showStopPage;
    }

    public void setShowBannerPage(boolean showBannerPage){
        this.showBannerPage = showBannerPage;
    }

}
