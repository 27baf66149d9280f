/*
 * Handles the main dashboard screen's launch extras, network request headers and the results of
 * screens it started. Launch extras are copied into shared static holders in AppConstants and into
 * preferences. When dashboard data arrives, batch data is applied, meet features start if
 * permitted, and user data is cached. onActivityResult runs in a fixed order: request-code
 * branches (several return early), promo-page handling, default forwarding to the current
 * fragment, a profile-list fallback, the 207/213 and 121/1210 checks, and finally the photo
 * helper's callback manager. navigationHelper, dashboardPresenter and promoPageController are
 * shared by all of these paths.
 */
package com.zalvara.android.ui.main;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import com.zalvara.android.data.network.models.BannerData;
import com.zalvara.android.data.network.models.dashboard.response.MyZalvaraResponse;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.preference.cache_user_data.PreferenceCachingHelper;
import com.zalvara.android.data.preference.cache_user_data.UserDataExtractor;
import com.zalvara.android.repo.auth.batch.BatchDataDump;
import com.zalvara.android.service.fcm.ResetTokenService;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.tracking.InAppUpdateFirebaseEvent;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.chat.chat.data.account.AccountManager;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.chat.meet.ZalvaraMeetPermissionTracking;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.chat.meet.utils.MeetPermissionsCheckerKt;
import com.zalvara.android.ui.chat.meet_tab.MeetsFragment;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.inbox.phonebook.PhoneBookFragment;
import com.zalvara.android.ui.matches.revamp.MatchesFragment2;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.SettingsNavigator;
import com.zalvara.android.utils.DeepLinkHelper;
import com.zalvara.android.utils.PaymentUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tracking.ExitIntentEvents;
import com.zalvara.android.utils.tracking.IExitIntentTracker;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The activity is its own click, inbox, photo-source, dashboard, meet-ribbon and connectivity
 * listener, so those callbacks all land here and share the fields below.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, InboxTabView, com.zalvara.android.ui.photo.facebook.FacebookPhotoHelper.PhotoSourceListener,
        DashboardListener, OnMeetRibbonVisibilityChangeListener, ConnectivityReceiverPhotos.ConnectivityListener {

    /**
     * Opens screens and tabs and supplies the current fragment that receives forwarded activity
     * results.
     */
    private NavigationHelper navigationHelper;

    /**
     * Holds the tab pager's current index and the daily recommendation count.
     */
    TabPagerController dashboardPresenter;

    /**
     * Only bucket B, and only once dashboardLoaded is set, passes the stop page manager and bucket
     * to the promo controller.
     */
    ExperimentBucket experimentBucket2;
    private PromoPageController promoPageController;
    private RelativeLayout chatLayout;

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 milliseconds in one day.
     */
    long dayMillis = (24 * 60 * 60 * 1000);

    private SettingsNavigator settingsHelper;

    com.zalvara.android.ui.stoppage.StopPageManager stoppage;

    IZalvaraMeetManager meetManager;

    ZalvaraMeetPermissionTracking meetPermissionTracking;

    IExitIntentTracker exitIntentTracker;

    /**
     * Counts back presses inside the exit window; a delayed task started in onBackPressed resets
     * it to 0.
     */
    private int backPressCount;

    View rootView;
    /**
     * Starts as daily recommendations and is replaced by the caching helper's landingPage
     * callback.
     */
    private String landingScreen = "daily_recommendations";

    private com.zalvara.android.ui.photo.facebook.FacebookPhotoHelper facebookHelper;

    com.zalvara.android.repo.counts.CountsRepository countsRepo;

    /**
     * Static, so its value is shared by every instance of this activity.
     */
    static boolean dashboardLoaded;
    /**
     * While true, each activity result first checks whether another promo page should be shown.
     */
    private boolean hasPromoPage =false;
    private boolean searchPending =false;
    private boolean shouldRefresh =true;
    private View clickTargetView ;
    public int pendingCount =0;
    private boolean returnedFromProfile = false;
    /**
     * May be null; Boolean.TRUE.equals turns null into false when returnedFromProfile is set.
     */
    Boolean returnFromProfileFlag;

    /**
     * Accepts a null intent; in that case it only resets the EVTPTVAL holder.
     */
    public   void handleIntentExtras(Intent intent){

        if (intent != null) {
            // An ENTRY_SOURCE of 0 marks a notification launch, which sets the launch holder and
            // sends both push-open tracking calls.
            if (intent.hasExtra("ENTRY_SOURCE")
                    && intent.getIntExtra("ENTRY_SOURCE", -1) == 0) {
                AppConstants.APPLAUNCH_HOLDER = AppConstants.APPLAUNCH_NOTIFICATIONS;
                com.zalvara.android.ui.main.push.tracking.PushOpenTracker
                        .track(this, intent);
                sendPushTracking(intent);
            }
        }

        // Cleared first so that a value from an earlier launch does not carry over when this
        // intent has none.
        AppConstants.EVTPTVAL_HOLDER = "";

        if (intent != null && intent.getExtras() != null)
        if (intent.getExtras().containsKey(AppConstants.EVTPTVAL)) {
            // A key present with a null value is skipped, leaving the holder empty; a non-null
            // value is kept in memory and also persisted.
            if (intent.getExtras().getString(AppConstants.EVTPTVAL) != null) {
                AppConstants.EVTPTVAL_HOLDER = intent.getExtras().getString(AppConstants.EVTPTVAL);
                PreferenceUtil.getInstance(getApplicationContext()).setPreference(AppConstants.EVTPTVAL, AppConstants.EVTPTVAL_HOLDER);
            }
        }
    }

    public void updateDailyRecommendationCount(int count) {

        // Stores the count in the repository paired with 0, then mirrors it on the tab pager so
        // both show the same number.
        countsRepo.updateCount(ProfileTypeConstants.daily_recommendations, new com.zalvara.android.repo.counts.ProfileCount(count, 0));
        dashboardPresenter.setDailyRecommendationCount(count);

    }

    /**
     * Dereferences extras directly, so callers pass a non-null bundle; a missing key or null value
     * yields an empty string.
     */
    public String getEvtRef(Bundle extras) {
        if (extras.containsKey("evt_ref")) {
            if (extras.getString("evt_ref") != null) {
                return extras.getString("evt_ref");
            }
        }
        return "";
    }

    public Map<String, String> getRequestHeaders() {
        // A new map is built on each call, so connection type and operator are read fresh every
        // time.
        Map<String, String> params = new HashMap<String, String>();
        params.put("feedback-action", "yes");

        params.put("appver", "7.15.0");
        params.put("appver-code", String.valueOf(4168));
        params.put("connection-type", getConnectionType());
        params.put("operator", getOperatorName());

        // Sends manufacturer and model joined by a slash, for example "maker/model".
        params.put("handset", AppConstants.MANUFACTURER + "/" + AppConstants.MODEL);
        params.put("api-level", String.valueOf(AppConstants.API_LEVEL));
        params.put("os-version", Build.VERSION.RELEASE);
        params.put("os", AppConstants.OS);

        // The fixed headers above are merged with the defaults added by ZalvaraUtils.
        return ZalvaraUtils.addDefaultParameter(getApplicationContext(), params);
    }

    public void setDashboardIndex(int index) {
        dashboardPresenter.setCurrentIndex(index);
    }
    
    Runnable pendingRunnable;

    @Override
    public void onMyZalvaraDataLoaded(MyZalvaraResponse response) {

        // Batch handling failures are printed and swallowed so the rest of this callback still
        // runs.
        try {
            handleBatchResponse(BatchDataDump.INSTANCE.getResponse());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Meet is initialized only when every meet permission is already granted; otherwise it
        // stays uninitialized here.
        if (MeetPermissionsCheckerKt.checkAllMeetPermissionsGranted(this)) {
            meetManager.initialize();
        }

        // On token refresh the reset service is started; from Android O on it must be started as a
        // foreground service because background service starts are restricted.
        UserDataExtractor extractor = new UserDataExtractor() {
            @Override
            public void onTokenRefreshed() {
                Intent i = new Intent(MainActivity.this, ResetTokenService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(i);
                } else {
                    startService(i);
                }

            }
        };


        // The anonymous subclass supplies the landingPage and onSaved callbacks; save() is called
        // right after construction.
        new PreferenceCachingHelper(AppPreferenceHelper.getInstance(this), null, extractor) {
            @Override
            public void landingPage(String landingPage) {
                // The landing screen is stored before the response stream is observed and logout
                // runs, so both see the new value.
                landingScreen = landingPage;

                observeResponseStream();
                performLogout();
            }

            @Override
            public void onSaved() {
                // Builds the fetcher from the cached member info, which is why this runs in
                // onSaved.
                com.zalvara.android.image.cache.ProfilePhotoFetcher loaderHelper = new com.zalvara.android.image.cache.ProfilePhotoFetcher(AppPreferenceHelper.getInstance(MainActivity.this).getMemberInfo());
                // Fetch the member's small and medium photos
                try {
                    loaderHelper.fetch(getApplicationContext(), loaderHelper.getSmall());
                    loaderHelper.fetch(getApplicationContext(), loaderHelper.getMedium());

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        }.save();

        // FCM registration and permission tracking run after the caching helper has been started.
        com.zalvara.android.service.fcm.FcmTokenHelper.register(this);
        meetPermissionTracking.track();
    }


    /**
     * Returns the Base64-decoded EVTPTVAL, or an empty string for a null bundle, a missing key or
     * a null value.
     */
    public String getDecodedEvtPtVal(Bundle extras) {
        if (extras != null) {
            if (extras.containsKey(AppConstants.EVTPTVAL)) {
                if (extras.getString(AppConstants.EVTPTVAL) != null) {
                    String evtptval = ZalvaraUtils.getBase64Decode(extras.getString(AppConstants.EVTPTVAL));
                    return evtptval;
                }
            }
        }
        return "";
    }


    @Override
    public void onActivityReenter(int requestCode, Intent data) {
        super.onActivityReenter(requestCode, data);

        String str2 = new StringBuilder().append("onActivityReenter: ").append(requestCode).append("/").append(String.valueOf(data.getExtras())).toString();
        // Forwards the reenter call to every attached fragment of the three listed types; any
        // other fragment is ignored.
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();

        for (Fragment fragment : fragmentList) {
            if (fragment instanceof MatchesFragment2) {
                ((MatchesFragment2) fragment).onActivityReenter(requestCode, data);
            } else if (fragment instanceof PhoneBookFragment) {
                ((PhoneBookFragment) fragment).onActivityReenter(requestCode, data);
            } else if (fragment instanceof MeetsFragment) {
                ((MeetsFragment) fragment).onActivityReenter(requestCode, data);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // A canceled request 0 with no data returns before anything else, including the callback
        // manager at the end.
        if (requestCode == 0 && resultCode == RESULT_CANCELED && intent == null) {
            return;
        }

        // Request 206 always returns here; only RESULT_OK with extras reaches the landing bundle
        // handler.
        if (requestCode == 206) {
            if (resultCode == RESULT_OK && intent != null && intent.getExtras() != null) {
                handleLandingBundle(intent.getExtras(), getIntentAction(intent));
            }
            return;
        } else if (requestCode == 20000) {
            // Request 20000 selects More Matches whatever the result code was.
            selectSubTab(AppConstants.SUBTAB.MORE_MATCHES);
            return;
        } else if (requestCode == 1005) {
            // Request 1005 finishes only on result 1006; other results fall through to the promo
            // and default handling.
            if (resultCode == 1006) {
                finish();
                return;
            }
        } else if (requestCode == 1632) {

            // The viewed event is always sent to both trackers, followed by allow for RESULT_OK or
            // not_now for anything else.
            trackInAppUpdateEvent(InAppUpdateFirebaseEvent.inapp_update_viewed);
            trackBatteryOptimizationEvent(InAppUpdateFirebaseEvent.inapp_update_viewed);

            if (resultCode == RESULT_OK) {
                trackInAppUpdateEvent(InAppUpdateFirebaseEvent.inapp_update_allow);
                trackBatteryOptimizationEvent(InAppUpdateFirebaseEvent.inapp_update_allow);
            } else {
                trackInAppUpdateEvent(InAppUpdateFirebaseEvent.inapp_update_not_now);
                trackBatteryOptimizationEvent(InAppUpdateFirebaseEvent.inapp_update_not_now);
            }

        } else if ((requestCode == 201 || requestCode == 2008) && intent != null) {

            int isNumVer = intent.getIntExtra("number_verification_reg_type", 0);


            // Exits only when all three hold: the result is not OK, the registration type is not
            // 1004, and EXIT_APP is true.
            if (resultCode != RESULT_OK && isNumVer != 1004
                    && intent.getBooleanExtra("EXIT_APP", false)) {
                finish();
                return;
            }

            // Deep linking uses getIntent(), the activity's own launch intent, not the returned
            // intent.
            if (isViewIntent(intent))
                DeepLinkHelper.handleDeepLinking(getIntent(), true, this, navigationHelper, promoPageController);
            else if (isNumVer != 1004)
                AppConstants.landingVisible = false;
        } else if (requestCode == 210) {
            if (resultCode == RESULT_OK) {
                selectSubTab(AppConstants.SUBTAB.MY_MATCHES);
            }
        } else if ((requestCode == 212 || requestCode == 211) && intent != null && intent.getExtras() != null
                && intent.getExtras().get("move_to_fout_folder") != null
                && !intent.getExtras().getString("move_to_fout_folder").equalsIgnoreCase("")) {
            selectSubTab(AppConstants.SUBTAB.INBOX);
        }

        // A shown promo page consumes the result; otherwise the default handling below runs
        boolean handleDefault = true;
        if (hasPromoPage && promoPageController != null) {
            // Re-evaluated on each result, so once no promo remains later results skip this whole
            // block.
            hasPromoPage = promoPageController.hasNextPromo();
            if (hasPromoPage) {

                promoPageController.showNextPromo();
                if(dashboardLoaded && experimentBucket2== ExperimentBucket.B) {
                    promoPageController.setStopPageManager(stoppage);
                    promoPageController.setExperimentBucket(experimentBucket2);
                }
                handleDefault = false;
            } else if (requestCode == 5) {
                if (resultCode == 8) {
                    selectSubTab(AppConstants.SUBTAB.ACCEPTED);
                    handleDefault = false;
                } else if (intent != null && resultCode == 6) {
                    Intent i = createMatchMailIntent();
                    i.putExtra("source", AppConstants.PANEL_ITEMS.ACCEPTED_STOP_PAGE.ordinal());
                    if (intent.getExtras() != null && intent.getExtras().containsKey("evt_ref")) {
                        if (intent.getExtras().getString("evt_ref") != null) {
                            i.putExtra("evt_ref", intent.getStringExtra("evt_ref"));
                        }
                    }

                    i.putExtra("profileid", intent.getStringExtra("profile_id"));
                    i.putExtra("set_profiles", intent.getStringExtra("set_profiles"));
                    i.putExtra("ENTRY_SOURCE", intent.getExtras() != null ? intent.getExtras().getInt("ENTRY_SOURCE", -1) : -1);
                    i.putExtras(i);

                    startActivity(i);
                } else if (intent == null || resultCode != 7) {
                    AppConstants.landingVisible = false;
                } else {
                    com.zalvara.android.tracking.TrackingParams paymentTracking = new com.zalvara.android.tracking.TrackingParams("app", "app", "", "", "", "app_my_zalvara", null, null);
                    ZalvaraUtils.showPaymentActivityReferral(this, "app_acceptstoppage", intent.getStringExtra("profile_id"), PaymentUtils.Companion.getPaymentReferralModel(paymentTracking));
                    handleDefault = false;
                }
            } else if (requestCode == 10) {
                if (searchPending) {
                    selectSubTab(AppConstants.SUBTAB.SEARCH);
                }
            } else if (resultCode == 89) {
                // Result 89 carries the clicked banner as a serializable extra; without an intent
                // only the landing flag is cleared.
                if (intent != null) {
                    BannerData dataModel = (BannerData) intent.getSerializableExtra("data_model");
                    promoPageController.onBannerClicked(dataModel, "app_layer");
                    handleDefault = false;
                } else {
                    AppConstants.landingVisible = false;
                }
            }
        }

        // Set when the default branch already opened the profile list, so the fallback below does
        // not open it a second time.
        boolean profileListHandled = false;
        if (handleDefault) {
            if (requestCode == 200 || requestCode == 2007) {
                if (intent != null) {
                    // Only request 2007 forwards to the current fragment; exceptions from the
                    // fragment are swallowed.
                    if (navigationHelper.getCurrentFragment() != null && requestCode == 2007) {
                        try {
                            navigationHelper.getCurrentFragment().onActivityResult(requestCode, resultCode, intent);
                        }catch (Exception ex){
                        }
                    }

                    // A first-time registration opens screen 1001 and then the daily tab;
                    // otherwise the daily tab opens only when no fragment is showing.
                    if (intent.getBooleanExtra("is_first_time_reg", false)) {
                        navigationHelper.openScreen(1001, null, null);
                        openDailyTab(AppConstants.SUBTAB.DAILY10);
                    } else if (navigationHelper.getCurrentFragment() == null) {
                        openDailyTab(AppConstants.SUBTAB.DAILY10);
                    }

                } else if (navigationHelper.getCurrentFragment() == null) {
                    openDailyTab(AppConstants.SUBTAB.DAILY10);
                }
            } else if (requestCode != 203) {
                // Result 123 is forwarded for any request code and is checked first, so 204 or 209
                // with 123 skips the profile-list branch.
                if (resultCode == 123) {
                    if (navigationHelper.getCurrentFragment() != null) {
                        navigationHelper.getCurrentFragment().onActivityResult(requestCode, resultCode, intent);
                    }
                } else if (requestCode == 204 || requestCode == 209) {
                    returnedFromProfile = Boolean.TRUE.equals(returnFromProfileFlag);
                    if (intent != null && intent.getExtras() != null
                            && intent.getExtras().containsKey("set_profiles_back")) {
                        // Result 205 opens the deadend list; any other result opens the list named
                        // in set_profiles_back.
                        if (resultCode == 205) {
                            openProfileList("deadend", intent.getExtras().getString("sort_type"));
                        } else {
                            openProfileList(intent.getExtras().getString("set_profiles_back"),
                                    intent.getExtras().getString("sort_type"));
                        }
                        // Result 210 also resets the pager to index 0 and reopens tab 1 after the
                        // list is opened.
                        if (resultCode == 210) {
                            dashboardPresenter.setCurrentIndex(0);
                            navigationHelper.openTab(AppConstants.PARENT_SOURCE.MAIN.ordinal(), 1, null);
                            resetToTab(1);
                        }
                    }
                    profileListHandled = true;
                } else {
                    // Request 2008 is excluded from forwarding because its handling happened in
                    // the 201/2008 branch above.
                    if (navigationHelper.getCurrentFragment() != null && requestCode != 2008) {
                        try {
                            navigationHelper.getCurrentFragment().onActivityResult(requestCode, resultCode, intent);
                        }catch (Exception ex){
                        }
                    }
                }
            }
        }

        // Runs for 204 or 209 when a promo consumed the result or result 123 bypassed the branch.
        // For example, 204 with 123 is first forwarded to the fragment and then handled here.
        // Without set_profiles_back it resets to tab 1.
        if (!profileListHandled && (requestCode == 204 || requestCode == 209)) {
            if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("set_profiles_back")) {
                if (resultCode == 205) {
                    openProfileList("deadend", intent.getExtras().getString("sort_type"));
                } else {
                    openProfileList(intent.getExtras().getString("set_profiles_back"), intent.getExtras().getString("sort_type"));
                }
            } else {
                dashboardPresenter.setCurrentIndex(0);
                navigationHelper.openTab(AppConstants.PARENT_SOURCE.MAIN.ordinal(), 1, null);
                resetToTab(1);
            }
        }


        if (requestCode == 207) {
            if (resultCode == RESULT_CANCELED) {
                // When the "fd" preference equals "1", a canceled 207 starts request 213. A
                // missing or different value opens screen 1001 instead.
                if (PreferenceUtil.getInstance(getApplicationContext()).getPreference("fd") != null) {
                    if (PreferenceUtil.getInstance(getApplicationContext()).getPreference("fd").equalsIgnoreCase("1")) {
                        getTabPresenter().openForResult(213);
                    } else
                        navigationHelper.openScreen(1001, null, null);

                } else
                    navigationHelper.openScreen(1001, null, null);
            }
        }
        else if (requestCode == 213 && resultCode == RESULT_CANCELED
                && PreferenceUtil.getInstance(this).getPreference("is_mobile_varified")!=null
                && PreferenceUtil.getInstance(this).getPreference("is_mobile_varified").equalsIgnoreCase("N")) {
            getTabPresenter().openScreen(1001, null, null);
            openDailyTab(AppConstants.SUBTAB.DAILY10);
        }

        if (requestCode == 121 || requestCode == 1210) {
            {
                if (intent != null && intent.getExtras() != null) {
                    // Only 1210 is forwarded to the current fragment; both 121 and 1210 then check
                    // the horoscope flag.
                    if (navigationHelper.getCurrentFragment() != null && requestCode == 1210) {
                        try {
                            navigationHelper.getCurrentFragment().onActivityResult(requestCode, resultCode, intent);
                        }catch (Exception ex){
                        }
                    }

                    if (intent.getExtras().containsKey("IS_HOROSCOPE_JUST_ADDED")) {

                        if (intent.getExtras().getBoolean("IS_HOROSCOPE_JUST_ADDED")) {
                            // The add_horoscope preference is cleared only when a horoscope was
                            // just added and the member's religion qualifies.
                            if (ZalvaraUtils.isThisMemberReligionValidForShowingHoroscope(getApplicationContext())) {

                                PreferenceUtil.getInstance(getApplicationContext()).setPreference("add_horoscope", false);

                            }
                        }
                    }

                }
            }
        }

        // Receives every result that was not stopped by one of the early returns above.
        facebookHelper.callbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onBackPressed() {
        // A second press inside the window exits. For example, presses at 0 s and 2 s exit, but
        // after a press at 0 s the count is back to 0 at 4 s, so a press at 5 s only shows the
        // toast again.
        if(++backPressCount >1) {
            // Before finishing, the account is removed, the exit timer is cancelled, the double
            // press is tracked and the intent is cleared.
            AccountManager.getInstance().removeAccount(false);
            cancelBackPressTimer();
            exitIntentTracker.trackEvent(ExitIntentEvents.DoubleBackPress.INSTANCE);
            clearIntent();

            finish();
        }
        else {
            Toast.makeText(getApplicationContext(), "Press Back again to exit", Toast.LENGTH_SHORT).show();
            restartExitTimer();
            new android.os.Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    backPressCount = 0;
                }
            }, 4 * 1000);
        }


    }

    @Override
    public void onClick(View v) {

        if (null != getSnackbar()) {
            getSnackbar().t();
        }

        // The profile count is reset and the clicked view is recorded before the connectivity
        // check, so they update even when offline.
        resetProfileCount();
        clickTargetView =v;

        // When offline, every view except the chat layout shows the no-internet screen instead of
        // handling the click.
        if (!ZalvaraUtils.checkInternetAvailable(

                getApplicationContext()) && v!=chatLayout) {
            navigationHelper.showNoInternet();

        } else {
            if (null != v) {

                // Passes the view id with 0 as the second argument.
                handleClickById(v.getId(), 0);
            } else {
                // A null view animates out and returns to the daily tab, with the pager at index
                // 0.
                animateViewOut();

                navigationHelper.openTab(AppConstants.PARENT_SOURCE.DAILY10.ordinal(), AppConstants.MATCHES_SUB_TABS.DAILY10.ordinal(), null);
                resetToTab(1);
                dashboardPresenter.setCurrentIndex(0);

            }
        }
    }
}
