/*
 * Hosts the main dashboard screen, whose tabs are driven through a NavigationHelper and a
 * TabPagerController. onCreate injects dependencies and fetches the activity-scoped view models.
 * It then inflates the layout, reads the launch intent and logs one event per experiment bucket.
 * It goes on to either the online launch path or an offline path that keeps the saved state so a
 * later retry can replay it. While resumed, the activity is registered on EventBus, so CountModel
 * events refresh tab badges according to loadedTabFlags. Deep-link types are mapped to sub-tabs,
 * and onDestroy cancels every timer, handler, receiver and listener it started.
 */
package com.zalvara.android.ui.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.zalvara.android.di.AppInjector;
import com.zalvara.android.data.network.models.request.count.CountModel;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.feature.banner.helper.BannerHelper;
import com.zalvara.android.service.fcm.FcmIntentService;
import com.zalvara.android.service.intent.IntentPreprocessor;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.service.photo.PhotoServiceHelper;
import com.zalvara.android.ui.app_update.AppAttributesTrackViewModel;
import com.zalvara.android.ui.app_update.InAppUpdateHelper;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.chat.chat.data.account.AccountManager;
import com.zalvara.android.ui.chat.chat.data.connection.ConnectionManager;
import com.zalvara.android.ui.chat.chat.db.DatabaseManager;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DailyRecommendationsHelper;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.main.inbox.InboxCountState;
import com.zalvara.android.ui.main.inbox.InboxViewModel;
import com.zalvara.android.ui.main.inbox.InboxViewModelImpl;
import com.zalvara.android.ui.main.pay2stay.Pay2StayViewModel;
import com.zalvara.android.ui.photo.facebook.FacebookPhotoHelper;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.SettingsNavigator;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimisationTrackingSnowplow;
import com.zalvara.android.ui.whatsapp_opt_in.WhatsappNotificationAction;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.SoundUtils;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tabshelper.TabsAndBottomHelperSingleton;
import com.zalvara.android.utils.tracking.FirebaseTracking;
import com.zalvara.android.utils.tracking.IExitIntentTracker;
import com.zalvara.android.utils.tracking.IExitIntentTrackerKt;
import com.elnoro.android.R;
import java.lang.ref.WeakReference;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The main container in the app. This activity will host various tab fragments.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, InboxTabView,
        FacebookPhotoHelper.PhotoSourceListener, DashboardListener,
        OnMeetRibbonVisibilityChangeListener, ConnectivityReceiverPhotos.ConnectivityListener {

    /**
     * Read by onVisibilityChanged to pick the status bar colour; index 0 or 3 gets the theme
     * colour and any other index gets white.
     */
    private int currentTabIndex;
    /**
     * One-shot flag: when onResume sees it true, it opens the Accepted sub-tab under the MAIN
     * parent and resets the flag to false.
     */
    public boolean isReady = false;
    private boolean shouldRefresh = true;
    SoundUtils soundUtils;
    private boolean hasNotificationPending;
    private boolean isPremiumMember;
    private TabsAndBottomHelperSingleton tabsHelper;
    private ConnectivityReceiverPhotos connectivityReceiver;
    Handler delayHandler;
    Runnable pendingRunnable;
    private View clickTargetView;
    private NavigationHelper navigationHelper;
    TabPagerController dashboardPresenter;
    private InboxTabView inboxTabView;
    InboxViewModel inboxViewModel;


    /**
     * Holds one flag per navigation entry, sized from navTextIds; onCreate sets them all to true,
     * and onEvent reads indices 1, 2 and 3 to decide which badges to refresh.
     */
    private final boolean[] loadedTabFlags = new boolean[navTextIds.length];

    private BannerHelper loaderHelper;
    private View contentView;
    View overlayView;

    FrameLayout fragmentContainer;
    /**
     * Static, so the value is shared by every instance of this activity; onCreate sets it only
     * when experimentBucket2 is B.
     */
    static boolean dashboardLoaded;

    boolean tabTrackingEnabled;
    private boolean isAppFirstResume = true;
    /**
     * Initialised with this activity as context before onCreate runs; onCreate passes it to
     * InAppUpdateHelper.
     */
    AppPreferenceHelper preferenceHelper = AppPreferenceHelper.getInstance(this);

    /**
     * Default landing screen; the offline path replaces it with the "LANDING_SCREEN" entry of the
     * saved state, which Bundle.getString returns as null when that key is absent.
     */
    private String landingScreen = "daily_recommendations";

    private Handler refreshHandler;
    /**
     * Fetches counts and then re-posts itself 20 * 60 * 1000 = 1,200,000 ms (20 minutes) later for
     * as long as refreshHandler is non-null; onDestroy removes the callback and nulls both fields,
     * which ends the chain.
     */
    Runnable periodicRefresh = new Runnable() {
        public void run() {
            fetchCounts();
            if (refreshHandler != null) {
                refreshHandler.postDelayed(this, 20 * 60 * 1000);
            }
        }
    };

    private CountDownTimer countDownTimer;

    /**
     * Created in onCreate and observed with this activity as lifecycle owner, so its observer is
     * dropped when the activity is destroyed.
     */
    MutableLiveData<InboxCountState> countLiveData;


    /**
     * Checkpoints passed to resurfaceOnboardingIfNeeded; onResume passes AFTER_PROMO_PAGE.
     */
    private enum  EnumResurfaceOnboardingChecks{
         FOR_DEEPLINK,
         AFTER_PROMO_PAGE,
         FOR_NO_PROMO_PAGE,
         AFTER_RETURNING_CHAT_NOTIFICATION
    }



    private InAppUpdateHelper inAppUpdateHelper;

    ViewModelProvider.Factory viewModelFactory;

    private DailyRecommendationsHelper drViewModel;
    private AppAttributesTrackViewModel appAttributesViewModel;

    IExitIntentTracker exitIntentTracker;

    PowerOptimisationTrackingSnowplow powerOptimisationTracking;

    private PromoPageController promoPageController;

    private FacebookPhotoHelper facebookHelper;
    private Bundle savedState;
    /**
     * Reset to false in onCreate and onNewIntent, and set to true by trackNotificationOnServer
     * when the intent came from a notification.
     */
    Boolean backNavigated;

    private ProgressBar progressBar;
    CanZalvaraMeet canZalvaraMeet;
    private SettingsNavigator settingsHelper;

    /**
     * Chooses which new-matches title event onCreate logs; a null value is not B, so it falls into
     * the bucket-A branch.
     */
    ExperimentBucket experimentBucket;

    /**
     * Chooses which WhatsApp CTA experiment event onCreate logs; a null value also takes the A
     * branch.
     */
    ExperimentBucket experimentBucketU;

    /**
     * Only when this is B does onCreate set the static dashboardLoaded from the launch intent's
     * notification source.
     */
    ExperimentBucket experimentBucket2;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Called before super.onCreate, so it runs before any base-class setup.
        initCleverTap();

        super.onCreate(savedInstanceState);


        // Runs before the ViewModelProviders lookups below, which all use viewModelFactory.
        AppInjector.INSTANCE.inject(this);

        /**
         * Initializes the viewModel
         */
        inboxViewModel =  ViewModelProviders.of(this, viewModelFactory).get(
                InboxViewModelImpl.class
        );
        // Fetching it through the provider creates or reuses the instance scoped to this activity.
        Pay2StayViewModel pay2stayViewModel = ViewModelProviders.of(
                this,
                viewModelFactory
        ).get(Pay2StayViewModel.class);

        appAttributesViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(AppAttributesTrackViewModel.class);
        drViewModel = ViewModelProviders.of(this, viewModelFactory)
                .get(DailyRecommendationsHelper.class);


        // Given a WeakReference to this activity plus this as PhotoSourceListener, so the helper
        // does not hold a strong reference to the activity through the first argument.
        facebookHelper = new FacebookPhotoHelper(
                new WeakReference<>(this),
                this, null, null);
        // Clears the "togglestatus" preference each time the activity is created.
        PreferenceUtil.getInstance(this).removePreferences("togglestatus");


        // Must run before the findViewById calls that follow, which look up views in this layout.
        setContentView(R.layout.activity_dashboard);

        com.zalvara.android.snowplowforked.tracker.session.SessionTracker.getInstance(this).start();


        fragmentContainer = findViewById(R.id.frame_container);


        inAppUpdateHelper = new InAppUpdateHelper(this,preferenceHelper);

        backNavigated = false;

        loadLocalLookupIfMissing();

        // Every flag starts true, so in onEvent the sub-tab title refresh guarded by
        // !loadedTabFlags[2] only runs if index 2 is later cleared.
        for (int i = 0; i < loadedTabFlags.length; i++) {
            loadedTabFlags[i] = true;
        }

        setUp();

        tabsHelper = TabsAndBottomHelperSingleton.getInstance();


        //get extras
        handleIntentExtras(getIntent());

        //get logged in user gender
        ZalvaraUtils.setLoggedinUserGender();

        redirectIfLoggedOut();

        initComponents();
        updateUndoLayerMargin();

        DatabaseManager db = DatabaseManager.getInstance();

        if (db.getDB() != null) {
            ZalvaraUtils.showLog("DB instance", "db available");
        } else {
            ZalvaraUtils.showLog("DB instance", "db NOT available");
        }

        // Loads the tab-switch sound; onDestroy releases it.
        soundUtils = new SoundUtils(MainActivity.this, R.raw.bottom_navigation_tab);

        contentView = findViewById(R.id.main_content);


        // Compares with the literal first, so a null premium status yields false rather than
        // throwing.
        isPremiumMember = "true".equals(AppPreferenceHelper.
                getInstance(this).getMemberInfo().getPremiumStatus());


        // Reads the "is_renew_membership" preference into hasNotificationPending.
        hasNotificationPending = PreferenceUtil.getInstance(this).getBooleanPreference("is_renew_membership");


        if(experimentBucket==ExperimentBucket.B){
            FirebaseTracking.INSTANCE.trackEvent("new_matches_title_change_bucket_b");
        }else{
            FirebaseTracking.INSTANCE.trackEvent("new_matches_title_change_bucket_a");

        }


        if(experimentBucketU==ExperimentBucket.B){
            FirebaseTracking.INSTANCE.trackEvent("whatsapp_cta_experiment_b");
        }else{
            FirebaseTracking.INSTANCE.trackEvent("whatsapp_cta_experiment_a");
        }


        // Bound to this activity's lifecycle, so updates are delivered only while it is at least
        // started.
        countLiveData = new MutableLiveData<InboxCountState>();
        countLiveData.observe(this, new Observer<InboxCountState>() {
            @Override
            public void onChanged(InboxCountState inboxCountState) {


            }
        });



        // With a connection, launch continues from the intent extras; without one, the progress
        // bar is hidden, chat login is attempted if chat is disconnected, and the navigation
        // helper shows the offline state.
        if (ZalvaraUtils.checkInternetAvailable(getApplicationContext())) {
            setupLaunchState(getIntent().getExtras());
        } else {
            progressBar.setVisibility(View.GONE);


            if (!ConnectionManager.getInstance().isConnected()) {
                ZalvaraUtils.showLog("mainActivity", "Chat not connected.");
                AccountManager.getInstance().addAccount();
            }

            navigationHelper.handleOffline();

            // Kept so onRetryClick can call setupLaunchState with this bundle once the network
            // returns; it stays null on the online path.
            this.savedState = savedInstanceState;

            if (savedInstanceState != null)
                landingScreen = savedInstanceState.getString("LANDING_SCREEN");
        }

        sendPhotoStatusToCleverTap();

        if(experimentBucket2==ExperimentBucket.B){
            // True when the launch intent came from a notification, as decided by
            // isEntrySourceNotification.
            dashboardLoaded = isEntrySourceNotification(getIntent());

        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Removes every item before the base class builds the menu, so items from any earlier
        // build do not accumulate.
        menu.clear();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Observers are cleared and the sound released before the timers and handlers below are
        // cancelled.
        clearObservers();
        soundUtils.release();
        releaseResources();

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        if (loaderHelper != null) {
            loaderHelper.release();
        }

        // Removing the callback alone would not stop a run already in progress from re-posting;
        // nulling refreshHandler makes the runnable's own null check end the chain.
        if (refreshHandler != null && periodicRefresh != null) {
            refreshHandler.removeCallbacks(periodicRefresh);
            refreshHandler = null;
            periodicRefresh = null;
        }

        // Cancels the last retry posted by onRetryClick; each retry removes the one before it, so
        // only one can be pending.
        if (delayHandler != null && pendingRunnable != null) {
            delayHandler.removeCallbacks(pendingRunnable);
            delayHandler = null;
            pendingRunnable = null;
        }

        LocalBroadcastManager.getInstance(this).unregisterReceiver(localBroadcastReceiver);
        // Drops the activity's reference to the API interface.
        retroApiInterface = null;
        inAppUpdateHelper.removeListener();
        new PhotoServiceHelper(this).stop();

        // unregisterReceiver throws IllegalArgumentException if the receiver was never registered,
        // and a null connectivityReceiver throws on release; both are caught and printed so the
        // rest of teardown is unaffected.
        try {
            unregisterReceiver(connectivityReceiver);
            connectivityReceiver.release();
            connectivityReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivered only between onResume and onPause, when the activity is registered on EventBus.
     * With every flag true as set in onCreate, one CountModel refreshes the matches, inbox and
     * chat tab counts and skips the four request sub-tab titles.
     */
    @Subscribe
    public void onEvent(CountModel countModel) {
        if (loadedTabFlags[1]) {
            updateMatchesTabCount();
        }
        if (!loadedTabFlags[2]) {
            updateSubTabTitle(AppConstants.REQUEST_SUB_TABS.INBOX);
            updateSubTabTitle(AppConstants.REQUEST_SUB_TABS.ACCEPTED);
            updateSubTabTitle(AppConstants.REQUEST_SUB_TABS.SENT_ITEMS);
            updateSubTabTitle(AppConstants.REQUEST_SUB_TABS.DELETED);
        }
        if (loadedTabFlags[2]) {
            updateInboxTabCount();
        }
        if (loadedTabFlags[3]) {
            updateChatTabCount();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        backNavigated = false;
        // Runs the intent through IntentPreprocessor first; handleNewIntent runs only through the
        // callback it is given.
        new IntentPreprocessor().process(this, () -> handleNewIntent(intent));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume, so events are not delivered while the activity
        // is paused.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Makes every item visible each time the menu is prepared, undoing any item hidden
        // earlier.
        for (int i = 0; i < menu.size(); i++) {
            menu.getItem(i).setVisible(true);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // an earlier resume is still registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (isReady) {
            navigationHelper.openSubTab(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.REQUEST_SUB_TABS.ACCEPTED.ordinal(), null);
            isReady = false;
        }
        // Checks each time the activity resumes whether an in-app update is in progress.
        inAppUpdateHelper.checkIfUpdateIsGoingOn();
        resurfaceOnboardingIfNeeded(EnumResurfaceOnboardingChecks.AFTER_PROMO_PAGE);
    }

    public void onRetryClick(View view) {
        // Each retry cancels the previous pending retry before posting a new one, so onDestroy
        // only needs to cancel the most recent retry.
        if (delayHandler != null && pendingRunnable != null) {
            delayHandler.removeCallbacks(pendingRunnable);
        }
        // A new Handler is made on each call, bound to the calling thread's looper.
        delayHandler = new Handler();
        // The retry runs after 1000 ms; the runnable is also stored in pendingRunnable so a later
        // retry or onDestroy can cancel it.
        delayHandler.postDelayed(pendingRunnable = new Runnable() {
            @Override
            public void run() {
                // savedState is set only on the offline launch path; without it the retry replays
                // a click on clickTargetView.
                if (savedState == null) {

                    // On the online path, chat login is attempted only if the network is back and
                    // chat is still disconnected; the click is replayed either way.
                    if (ZalvaraUtils.checkInternetAvailable(getApplicationContext())) {
                        if (!ConnectionManager.getInstance().isConnected()) {
                            ZalvaraUtils.showLog("mainActivity", "Chat not connected.");
                            AccountManager.getInstance().addAccount();
                        }
                    }

                    onClick(clickTargetView);
                } else {
                    setupLaunchState(savedState);
                }

            }
        }, 1000);

    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Clearing after super discards everything the framework saved, so a recreated activity
        // receives an empty bundle.
        outState.clear();
    }



    /**
     * Tracks push notification opens and handles WhatsApp opt-in notification actions.
     *
     * @param intent the intent the activity was opened with
     */

    @Override
    protected void trackNotificationOnServer(Intent intent) {
        // Base tracking runs first; the WhatsApp opt-in handling below applies only to intents
        // that came from a notification.
        super.trackNotificationOnServer(intent);
        if (isEntrySourceNotification(intent)) {
            backNavigated = true;
            // Defaults to -1 when absent, which matches no notification type ordinal, so nothing
            // further happens.
            int notifyType = intent.getIntExtra("notification_id", -1);

            if (notifyType == FcmIntentService.notifyType.WHATSAPP_OPT_IN.ordinal()) {
                // Defaults to -1, which matches neither action, although observeSettingsState is
                // still called with it.
                int action = intent.getIntExtra("whatsapp_notification_action",-1);
                observeSettingsState(action);
                if(action==WhatsappNotificationAction.ACTION_CLICKED.ordinal()){
                   // A tap on the action button goes straight to the settings helper's opt-in
                   // handling.
                   settingsHelper.onWhatsappOptInClicked();
                }else
                if(action==WhatsappNotificationAction.CONTENT_CLICKED.ordinal()){
                    // A tap on the notification body shows the opt-in 3000 ms later rather than at
                    // once.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        showWhatsappOptIn();
                    }, 3000);



                }
            }
        }

    }


    @Override
    public TabPagerController getTabNavigator() {
        return dashboardPresenter;
    }

    public NavigationHelper getTabPresenter() {
        return navigationHelper;
    }



    /**
     * Updates the title of the tab at the given position.
     */
    @Override
    public void setTabTitle(int position, String title) {
        // Delegates to dashboardPresenter, which must already be set, or the call throws a
        // NullPointerException.
        dashboardPresenter.setTabTitle(position, title);
    }


    /**
     * Maps a deep-link type to a sub-tab, checked in order with case-insensitive matches;
     * unmatched types, and null or empty ones, open the inbox.
     */
    public void handleDeepLink(String deeplinkType, String deepLinkShortKey) {

        // Decoded on every call; it is tested only after the contact, reminder and awaiting group.
        // If it equals one of the three mailer values, every later type goes to the inbox: type
        // "accept" with "mailer-interest_free" opens INBOX, not ACCEPTED.
        String EVTPTVAL = ZalvaraUtils.getBase64Decode(AppConstants.EVTPTVAL_HOLDER);

        if (TextUtils.isEmpty(deeplinkType)) {
            selectSubTab(AppConstants.SUBTAB.INBOX);
            return;
        }

        if (deeplinkType.equalsIgnoreCase("contact")
                || deeplinkType.equalsIgnoreCase("reminder")
                || deeplinkType.equalsIgnoreCase("awaiting")) {
            selectSubTab(AppConstants.SUBTAB.INBOX);
        } else if (EVTPTVAL != null && (EVTPTVAL.equalsIgnoreCase("mailer-pending_interests") ||
                (EVTPTVAL.equalsIgnoreCase("mailer-interest_digestv4")) || EVTPTVAL.equalsIgnoreCase("mailer-interest_free"))) {
            //Open inbox directly if deeplink open on MM from mailer
            selectSubTab(AppConstants.SUBTAB.INBOX);
        } else if (deeplinkType.equalsIgnoreCase("accept")) {
            selectSubTab(AppConstants.SUBTAB.ACCEPTED);
        }else if (deeplinkType.equalsIgnoreCase("partnermatches")
                || deeplinkType.equalsIgnoreCase("photomatches")
                || deeplinkType.equalsIgnoreCase("premium_partnermatches")
                || deeplinkType.equalsIgnoreCase("similar-profiles")
                || deeplinkType.equalsIgnoreCase("shortlist_notify")) {
            // The short key is stored in a static field on AppConstants before the My Matches
            // sub-tab is selected.
            AppConstants.deepLinkingShortKey = deepLinkShortKey;
            selectSubTab(AppConstants.SUBTAB.MY_MATCHES);
        } else if (deeplinkType.equalsIgnoreCase("broadermatches")) {
            // The profile type is set on the navigation helper before DAILY10 is selected; the
            // recent-visitor, viewed-profile and premium-matches branches do the same.
            getTabPresenter().setProfileType(ProfileTypeConstants.broader);
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        } else if (deeplinkType.equalsIgnoreCase("recent_visitor")
                || deeplinkType.equalsIgnoreCase("recent_visitor_daily")) {
            getTabPresenter().setProfileType(ProfileTypeConstants.recent_visitors);
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        } else if (deeplinkType.equalsIgnoreCase("viewedprofile")) {
            getTabPresenter().setProfileType(ProfileTypeConstants.recently_viewed);
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        } else if (deeplinkType.equalsIgnoreCase("near_me_matches")) {

            selectSubTab(AppConstants.SUBTAB.NEAR_ME);

   } else if (deeplinkType.equalsIgnoreCase("decline") || deeplinkType.equalsIgnoreCase("cancel")) {
            // Decline and cancel open the Deleted request sub-tab with the filter argument
            // "byher".
            Bundle args = new Bundle();
            args.putString("filter", "byher");
            getTabPresenter().openSubTab(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.REQUEST_SUB_TABS.DELETED.ordinal(), args);
        } else if(deeplinkType.equalsIgnoreCase("dr")) {
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        } else if(deeplinkType.equalsIgnoreCase("nm")
                || deeplinkType.equalsIgnoreCase("newmatches")) {
            selectSubTab(AppConstants.SUBTAB.NEW_MATCHES);
        }else if(deeplinkType.equalsIgnoreCase("premiummatches")) {
            getTabPresenter().setProfileType(ProfileTypeConstants.discovery_premium_unviewed);
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        } else if(deeplinkType.equalsIgnoreCase("daily_recommendations_matchmail")
                || deeplinkType.contains("saved_search")
        ) {
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        }
        else if(deeplinkType.equalsIgnoreCase
                ("show_daily10")){
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        }
        else if(deeplinkType.equalsIgnoreCase
                ("discover")){
            selectSubTab(AppConstants.SUBTAB.MORE_MATCHES);
        }
      else  if(promoPageController != null && PromoPageController.isPromoPage(deeplinkType)){
            promoPageController.showPromoPage(deeplinkType,null,null);

        }
        else {
            selectSubTab(AppConstants.SUBTAB.INBOX);
        }
    }

   public PowerOptimisationTrackingSnowplow getPowerOptimisationTracking() {
      return powerOptimisationTracking;

   }

    /**
     * Builds an observer that retitles tab index as prefix-or-title plus an optional count. With
     * preFix null, title "Inbox" and count 5 it sets "Inbox (5)"; with a null count it sets just
     * "Inbox". Null states and updates while tabTrackingEnabled is false are ignored.
     */
    Observer<InboxCountState> createTabObserver(final int index, final String preFix) {
        Observer<InboxCountState> observer = new Observer<InboxCountState>() {
            @Override
            public void onChanged(InboxCountState inboxCountState) {

                if (inboxCountState == null) {
                    return;
                }

                if (tabTrackingEnabled) {

                    StringBuilder sb = new StringBuilder();
                    sb.append((preFix == null) ? inboxCountState.getTitle() : preFix);
                    if (inboxCountState.getCount() != null) {
                        sb.append(" (");
                        sb.append(inboxCountState.getCount());
                        sb.append(")");
                    }

                    String screenName = "Tab " + sb.toString();
                    inboxTabView.setTabTitle(index, sb.toString());
                }

            }
        };
        return observer;
    }

    @Override
    public void onTabsReady() {

    }


    @Override
    public void setUp() {

    }


    @Override
    public void onTrackingStateChanged(boolean enabled) {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // Records the session start after a 2000 ms delay each time the activity starts.
        IExitIntentTrackerKt.trackSessionStartWithDelay(exitIntentTracker, 2000);
    }


    @Override
    public void onVisibilityChanged(int visibility) {
        // GONE restores the tab-based colour and VISIBLE switches to green_10; both changes apply
        // only when ZalvaraUtils.isPhoneVerLolipop() is true, and any other visibility leaves the
        // colour alone.
        switch (visibility) {
            case View.GONE:
                if (ZalvaraUtils.isPhoneVerLolipop()) {
                    if (currentTabIndex == 0 || currentTabIndex == 3) {
                        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.app_theme_color));
                    } else
                        getWindow().setStatusBarColor(Color.WHITE);
                }
                break;

            case View.VISIBLE:
                if (ZalvaraUtils.isPhoneVerLolipop()) {
                    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.green_10));
                }

                break;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // postValue hands the focus flag to the main thread asynchronously, so observers see it
        // after this call returns.
        drViewModel.getWindowFocus().postValue(hasFocus);
    }
}
