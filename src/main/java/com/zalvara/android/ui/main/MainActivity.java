/*
 * Hosts the main tabbed screen and wires it to the network, tracking and experiment helpers held
 * in its fields. It loads count totals in a single batch request, optionally re-running that
 * request every 20 minutes through a handler. For non-premium members it fetches banner profiles
 * and stores them. It routes "launch_panel" broadcasts to sub-tabs, schedules the app rating
 * prompt and creates a default shortlist. Intent handling sets the shared static dashboardLoaded
 * flag and replaces the landing screen from the launch extras, and the five tab arrays are kept
 * index-aligned so one index addresses one bottom tab everywhere.
 */
package com.zalvara.android.ui.main;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import com.zalvara.android.MyApplication;
import com.zalvara.android.common.helpers.base.BaseHelper;
import com.zalvara.android.common.services.CommonService;
import com.zalvara.android.data.network.RetrofitSOAClient;
import com.zalvara.android.data.network.SOARequestHandler;
import com.zalvara.android.data.network.ZalvaraNetworkManager;
import com.zalvara.android.data.network.models.BannerProfileData;
import com.zalvara.android.data.network.models.ForceUpdateModel;
import com.zalvara.android.data.network.models.SOARecommendationModel;
import com.zalvara.android.data.network.models.createShortListId.CreateListData;
import com.zalvara.android.data.network.models.createShortListId.CreateShortListData;
import com.zalvara.android.data.network.models.request.count.CountRequestBaseModel;
import com.zalvara.android.data.network.models.response.count.CountResponseModel;
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.PagesResponse;
import com.zalvara.android.data.network.soa_api.pages.premiumbanner.model.PagesResponseData;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.retrofitwrapper.Resource;
import com.zalvara.android.domain.counts.CountsHelper;
import com.zalvara.android.domain.counts.query.CountsViewModel;
import com.zalvara.android.domain.images.ImageHelper;
import com.zalvara.android.domain.interactor.MainInteractor;
import com.zalvara.android.domain.stream.ResponseStreamUseCase;
import com.zalvara.android.domain.support.SupportUseCase;
import com.zalvara.android.notifications.NotificationTracker;
import com.zalvara.android.repo.counts.CountsRepository;
import com.zalvara.android.repo.onboarding.IOnboardingPostLoginApi;
import com.zalvara.android.service.background.BackgroundServiceHelper;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.tracking.InAppUpdateFirebaseEvent;
import com.zalvara.android.tracking.ScreenTrackingData;
import com.zalvara.android.tracking.TrackableEvent;
import com.zalvara.android.tracking.logger.EventTracker;
import com.zalvara.android.tracking.metadata.TAB;
import com.zalvara.android.ui.app_rating.AppRatingHelper;
import com.zalvara.android.ui.app_update.AppAttributesTrackViewModel;
import com.zalvara.android.ui.app_update.InAppUpdateHelper;
import com.zalvara.android.ui.app_update.InAppUpdateTrackingPayload;
import com.zalvara.android.ui.app_update.InAppUpdateTrackingSnowplow;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.bulk_interest.manager.BulkInterestManager;
import com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestListing;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.chat.meet.ZalvaraMeetPermissionTracking;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.chat.meet.ui.ZalvaraMeetRibbonView;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DailyRecommendationsHelper;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.main.inbox.InboxCountState;
import com.zalvara.android.ui.main.inbox.InboxViewModel;
import com.zalvara.android.ui.matches.BannerProfileHelper;
import com.zalvara.android.ui.matches.more.visitors.RecentVisitorsMapper;
import com.zalvara.android.ui.matches.revamp.tablayout.TabLayout;
import com.zalvara.android.ui.number_verification.NumberVerificationHelper;
import com.zalvara.android.ui.on_boarding.OnboardingRepo;
import com.zalvara.android.ui.on_boarding.OnboardingTracker;
import com.zalvara.android.ui.photo.facebook.FacebookPhotoHelper;
import com.zalvara.android.ui.profile.detail.ProfileDetailHelper;
import com.zalvara.android.ui.profile.detail.ProfileDetailManager;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDao;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.SettingsNavigator;
import com.zalvara.android.ui.stoppage.StoppageHelper;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimisationTrackingSnowplow;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.SoundUtils;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tabshelper.TabsAndBottomHelperSingleton;
import com.zalvara.android.utils.tracking.ExitIntentEvents;
import com.zalvara.android.utils.tracking.IExitIntentTracker;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import retrofit.Call;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener for clicks, the inbox tab, the photo source, the dashboard, meet ribbon
 * visibility and photo connectivity, so those callbacks reach the same fields the rest of the
 * activity uses.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, InboxTabView, FacebookPhotoHelper.PhotoSourceListener,
        DashboardListener, OnMeetRibbonVisibilityChangeListener, ConnectivityReceiverPhotos.ConnectivityListener {

    /**
     * Static, so the value is shared by every instance of the activity rather than held per
     * screen.
     */
    public static boolean sForeground;
    /**
     * Static and set to true by handleLaunchIntent, so once any launch intent has been handled the
     * flag stays true for all instances.
     */
    static boolean dashboardLoaded;
    private static View sSharedView;
    private static TabLayout sTabLayout;
    EventTracker eventTracker;
    CountsViewModel countsViewModel;
    IOnboardingPostLoginApi onboardingPostLoginApi;
    OnboardingTracker onboardingViewModel;
    CommonService commonService;
    OnboardingRepo onboardingRepo;
    NotificationTracker configHelper;
    private ExperimentBucket experimentBucket;
    ProfileDetailHelper profileDetailHelper;
    IZalvaraMeetManager meetManager;
    ChatDataDao chatDataDao;
    ZalvaraMeetPermissionTracking meetPermissionTracking;
    IExitIntentTracker exitIntentTracker;
    BulkInterestListing bulkInterestHelper;
    private InboxTabView inboxTabView;
    private ZalvaraMeetRibbonView meetRibbonView;
    private ImageView profileImageView;
    public com.melvozo.helpers.b.a libraryHelper;
    private ImageView premiumImageView;
    public BulkInterestManager bulkInterestTracker;
    private Call<ForceUpdateModel> forceUpdateCall;
    private ImageView badgeImageView;
    StoppageHelper stoppage;
    private TabsAndBottomHelperSingleton tabsHelper;
    private ImageView closeImageView;
    CountsHelper countsHelper;
    private int currentTab;
    ExperimentBucket chatExperiment;
    private TabPagerController tabPagerController;
    private PromoPageController promoPageController;
    RecentVisitorsMapper listingHelper;
    private ConnectivityReceiverPhotos connectivityReceiver;
    private ProgressBar progressBar;
    ProfileDetailManager profileDetailManager;
    private RelativeLayout headerLayout;
    private TextView statusTextView;
    PowerOptimisationTrackingSnowplow powerOptimisationTracking;
    private RelativeLayout footerLayout;
    private retrofit2.Call loadCall;
    InAppUpdateTrackingSnowplow inAppUpdateTracking;
    private TextView titleTextView;
    private BaseHelper baseHelper;
    private TextView subtitleTextView;
    private TextView countTextView;
    /**
     * Created lazily in fetchCounts on first use and then reused for every later count request.
     */
    private RetrofitSOAClient.RetroApiInterface retroApi;
    /**
     * While this handler is non-null, countRefreshRunnable keeps re-posting itself; setting it to
     * null ends the refresh loop after the next run.
     */
    private Handler countRefreshHandler;
    private FacebookPhotoHelper facebookPhotoHelper;
    public Boolean tokenFlag;
    private Bundle savedBundle;
    public Boolean sessionFlag;
    private View contentView;
    Handler delayHandler;
    private SettingsNavigator settingsNavigator;
    Runnable pendingRunnable;
    private boolean pendingRefresh;
    SoundUtils soundUtils;
    private boolean pendingRecreate;
    retrofit2.Call bannerCall;
    private CountDownTimer countDownTimer;
    private InAppUpdateHelper inAppUpdateHelper;
    ViewModelProvider.Factory viewModelFactory;
    private AppAttributesTrackViewModel appAttributesTrackViewModel;
    private DailyRecommendationsHelper dailyRecommendationsHelper;
    FrameLayout containerLayout;
    InboxViewModel inboxViewModel;
    BackgroundServiceHelper serviceHelper;
    CanZalvaraMeet canZalvaraMeet;
    ExperimentBucket homeExperiment;
    Provider<ExperimentBucket> experimentBucketProvider;
    private boolean isPaused;
    ExperimentBucket bannerBucket;
    View rootView;
    ExperimentBucket tabsExperiment;
    ExperimentBucket inboxExperiment;
    ExperimentBucket premiumExperiment;
    ExperimentBucket onboardingExperiment;
    CountsRepository countsRepository;
    AppRatingHelper appRatingHelper;
    MainScreenState mainScreenState;
    MainInteractor mainInteractor;
    AppConstants.SUBTAB selectedSubTab;
    ResponseStreamUseCase responseStreamUseCase;
    SupportUseCase supportUseCase;
    ImageHelper imageHelper;
    NumberVerificationHelper numberVerificationHelper;
    public boolean isInitialized = false;
    /**
     * Both lists start empty and hold Call objects of the older and newer Retrofit call types
     * respectively.
     */
    List<Call> pendingCalls = new ArrayList<>();
    List<retrofit2.Call> pendingRetroCalls = new ArrayList<>();
    /**
     * 86,400,000 ms equals 24 hours.
     */
    long timeoutMillis = 86400000L;
    /**
     * Created while the activity object is being constructed, using the activity itself as the
     * context.
     */
    AppPreferenceHelper preferenceHelper = AppPreferenceHelper.getInstance(this);
    // Tracks a single back press once the timer runs out without a second one.
    private final CountDownTimer exitIntentTimer = new CountDownTimer(4000L, 1000L) {
        @Override
        public void onFinish() {
            exitIntentTracker.trackEvent(ExitIntentEvents.SingleBackPress.INSTANCE);
        }

        @Override
        public void onTick(long l) {

        }
    };
    /**
     * Default landing screen; handleLaunchIntent replaces it with the intent's LANDING_SCREEN
     * extra whenever the intent carries extras.
     */
    private String landingScreen = "daily_recommendations";
    /**
     * Tab index order (my zalvara, matches, requests, conversation, premium) must match
     * selectedTabIcons, tabLabelIds and tabIconIds, because the same index addresses one tab
     * across all of them.
     */
    private final int[] unselectedTabIcons = {com.elnoro.android.R.drawable.ic_bottom_tab_myshaadi_unselected,
            com.elnoro.android.R.drawable.ic_bottom_tab_matches_unselected,
            com.elnoro.android.R.drawable.ic_bottom_tab_requests_unselected,
            com.elnoro.android.R.drawable.ic_bottom_tab_converrsation_unselected,
            com.elnoro.android.R.drawable.ic_bottom_tab_premium_unselected};
    private final int[] selectedTabIcons = {com.elnoro.android.R.drawable.ic_bottom_tab_myshaadi_selected,
            com.elnoro.android.R.drawable.ic_bottom_tab_matches_selected,
            com.elnoro.android.R.drawable.ic_bottom_tab_requests_selected,
            com.elnoro.android.R.drawable.ic_bottom_tab_converrsation_selected,
            com.elnoro.android.R.drawable.ic_bottom_tab_premium_selected_wrapped};
    private final int[] tabLabelIds = {com.elnoro.android.R.id.tvMyZalvara, com.elnoro.android.R.id.tvMatches,
            com.elnoro.android.R.id.tvInvites, com.elnoro.android.R.id.tvChat,
            com.elnoro.android.R.id.tvPremium};
    private final int[] tabIconIds = {com.elnoro.android.R.id.imgMyZalvara, com.elnoro.android.R.id.imgMatches,
            com.elnoro.android.R.id.imgInvites, com.elnoro.android.R.id.imgChat,
            com.elnoro.android.R.id.imgPremium};
    /**
     * Sized from tabIconIds (five entries), so badge index i belongs to the same tab as icon id i.
     */
    private final TextView[] tabBadgeViews = new TextView[tabIconIds.length];
    private final TextView[] tabLabelViews = new TextView[tabLabelIds.length];
    /**
     * One selected flag per tab, indexed like tabLabelIds and starting all false.
     */
    private final boolean[] tabSelectedStates = new boolean[tabLabelIds.length];
    /**
     * Read and updated by the SEARCH branch of panelReceiver to decide whether the promo page
     * takes the search launch.
     */
    private boolean isPromoPageVisible = false;
    private boolean searchLaunchPending = false;
    private final BroadcastReceiver panelReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // equalsIgnoreCase returns false for a null action, so intents with no action are
            // ignored.
            if ("launch_panel".equalsIgnoreCase(intent.getAction())) {
                // The "tab" extra is used directly as an index into PANEL_ITEMS.values(), so it
                // must be a valid ordinal; when the extra is absent, MY_MATCHES's ordinal is used.
                AppConstants.PANEL_ITEMS items = AppConstants.PANEL_ITEMS.values()[intent.getIntExtra("tab",
                        AppConstants.PANEL_ITEMS.MY_MATCHES.ordinal())];
                switch (items) {
                    case BROADER:
                        selectSubTab(AppConstants.SUBTAB.BROADER);
                        break;
                    case PARTNER_PREFFERENCE:
                        // Opens partner preference through the pager controller instead of
                        // switching sub-tab.
                        tabPagerController.openPartnerPreference(false);
                        break;
                    case SEARCH:
                        // When the promo page is showing and a controller exists, the controller
                        // handles the search. Its result becomes the new visibility, and the
                        // sub-tab switch below is skipped.
                        if (isPromoPageVisible && promoPageController != null) {
                            isPromoPageVisible = promoPageController.handleSearchLaunch();
                            // Records that a search was requested while the promo page intercepted
                            // it.
                            searchLaunchPending = true;
                            break;
                        }
                        selectSubTab(AppConstants.SUBTAB.SEARCH);
                        break;
                    case MY_MATCHES:
                        selectSubTab(AppConstants.SUBTAB.MY_MATCHES);
                        break;
                    case DAILY10:
                        selectSubTab(AppConstants.SUBTAB.DAILY10);
                        break;
                    case RECENT_CHATS:
                        selectSubTab(AppConstants.SUBTAB.RECENT);
                        break;
                    case INBOX:
                        selectSubTab(AppConstants.SUBTAB.INBOX);
                        break;
                    case DISCOVER:
                        // DISCOVER maps to the MORE_MATCHES sub-tab, not a sub-tab of the same
                        // name.
                        selectSubTab(AppConstants.SUBTAB.MORE_MATCHES);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    private boolean isAppFirstResume = true;
    // Refreshes the counts every 20 minutes while the handler is set.
    Runnable countRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts are fetched each time the runnable runs, so the first fetch happens when it
            // is first run, not when it is first posted.
            fetchCounts();
            if (countRefreshHandler != null) {
                // Re-posts itself with a 1,200,000 ms delay (20 minutes), forming a loop that
                // lasts as long as countRefreshHandler stays set.
                countRefreshHandler.postDelayed(this, 1200000L);
            }
        }
    };
    public int pendingCount = 0;
    private boolean dialogShown = false;
    /**
     * Boxed Boolean starting at false.
     */
    private Boolean syncPending = false;
    private int tabSwitchCount = 0;
    /**
     * 20,000 ms equals 20 seconds.
     */
    long timeoutMillis2 = 20000L;
    /**
     * Mediator for inbox count states, which can combine several LiveData sources into one
     * observed stream.
     */
    androidx.lifecycle.MediatorLiveData<InboxCountState> countLiveData = new androidx.lifecycle.MediatorLiveData<>();
    Boolean promoPageFlag = null;
    Boolean backNavigated = false;
    boolean tabTrackingEnabled = false;
    private OnboardingRepo.TriggerType triggerType = OnboardingRepo.TriggerType.reg;
    boolean pendingStateFlag = false;
    /**
     * Holds inbox count LiveData sources under string keys.
     */
    Map<String, LiveData<InboxCountState>> liveDataByKey = new HashMap<>();

    /**
     * Builds the query for page 1 of banner listing profiles and requests it only for non-premium
     * members; premium members get an empty list stored instead.
     */
    private void loadBannerProfiles() {
        HashMap<String, String> profileInput = new HashMap<>();
        profileInput.put("page", "1");
        // Each option value is a JSON string listing the field sets the server should return for
        // every profile.
        profileInput.put("profile_options", "{\"fieldset\":[\"basic\",\"lifestyle\",\"health_info\",\"appearance\",\"family\",\"trait\",\"origin\",\"doctrine\",\"account\",\"location\",\"profession\",\"education\",\"mini_profile\"]}");
        profileInput.put("derived_text", "{\"fieldset\":[\"matching_data\",\"family_details\",\"horoscope_details\",\"income\",\"education\",\"career\",\"annualincome\"],\"match_count\":3}");
        profileInput.put("derived_options", "{\"fieldset\":[\"relationship_actions\",\"profile_fields\",\"chat_details\",\"preferences\",\"chat_presence\",\"intents\",\"profile_views\",\"horoscope_score\",\"match_tag\"]}");
        profileInput.put("photo_options", "{\"fieldset\":[\"photos\"],\"blur\":\"true\",\"file_extension\": \"webp\",\"size\":[\"medium\",  \"750X1004\",\"450X600\" ]}");
        profileInput.put("astro_options", "{\"fieldset\":[\"details\", \"chart\"]}");
        // Requests 5 results per page and 10 in total.
        profileInput.put("limit_per_page", "5");
        profileInput.put("limit", "10");
        ZalvaraNetworkManager networkManager = new ZalvaraNetworkManager(PreferenceUtil.getInstance(this), new ZalvaraNetworkManager.RetrofitResponseListener<PagesResponse>() {
            @Override
            public void onSuccessResponse(PagesResponse response) {
                // Stores the time of the successful response under "apiCalledTime" before
                // processing the data.
                PreferenceUtil.getInstance(getApplicationContext()).setPreference("apiCalledTime", System.currentTimeMillis());
                List<PagesResponseData> mainListArray = response.getData();
                // Shuffles the response list in place, so banners are saved in random order rather
                // than server order.
                Collections.shuffle(mainListArray);
                List<BannerProfileData> postBannerDetails = new ArrayList<>();
                for (int i = 0; i < mainListArray.size(); i++) {
                    PagesResponseData mTodayPick = mainListArray.get(i);
                    String bannerType = mTodayPick.getBannerDetails().getBannerType();
                    String date = mTodayPick.getBannerDetails().getActionDateUts();
                    String timeTxt = mTodayPick.getBannerDetails().getContactPartial();
                    String memberLogin = mTodayPick.getAccount().getMemberlogin();
                    String username = mTodayPick.getBasic().getUsername();
                    String displayName = mTodayPick.getBasic().getDisplayName();
                    String firstName = mTodayPick.getBasic().getFirstName();
                    String lastName = mTodayPick.getBasic().getLastName();
                    String gender = mTodayPick.getBasic().getGender();
                    String photoStatus = mTodayPick.getPhotoDetails().getStatus();
                    // The photo URL is the first photo's domain joined to its medium path. With no
                    // photos it is the empty string, and later photos are ignored.
                    String photoUrl = mTodayPick.getPhotoDetails().getPhotos().isEmpty() ? "" : mTodayPick.getPhotoDetails().getPhotos().get(0).getDomainName() + mTodayPick.getPhotoDetails().getPhotos().get(0).getMedium();
                    BannerProfileData pickData = new BannerProfileData(bannerType, date, timeTxt, memberLogin, username, displayName, firstName, lastName, gender, photoStatus,
                            photoUrl);
                    // Because i equals the list's current size on each pass, this inserts at the
                    // end, preserving the shuffled order.
                    postBannerDetails.add(i, pickData);

                }
                BannerProfileHelper bannerHelper = new BannerProfileHelper();
                // Every response entry becomes one BannerProfileData, and the whole list is saved
                // in a single call.
                bannerHelper.saveBannerProfiles(postBannerDetails);
            }

            // Server error responses and transport failures are both ignored, leaving previously
            // saved banners untouched.
            @Override
            public void onFailureResponse(SOARecommendationModel.Error errorResponseData) {

            }

            @Override
            public void onApiFailed(Throwable t) {

            }
        });
        boolean isPremium = AppConstants.isPremium(MainActivity.this);
        if ((!isPremium)) {
            // The call is kept in bannerCall and handed to enqueueCall.
            bannerCall = networkManager.getBannerListingProfiles(profileInput);
            enqueueCall(bannerCall);
        } else {
            BannerProfileHelper bannerHelper = new BannerProfileHelper();
            // Premium members skip the network request and store an empty banner list.
            bannerHelper.saveBannerProfiles(new ArrayList<>());

        }
    }

    private void observeResponseStream() {
        androidx.lifecycle.MutableLiveData responseStream = responseStreamUseCase.getResponseStream();
        // The observer is bound to this activity's lifecycle. Each emitted resource is passed with
        // its stream to resetLoadingResource.
        responseStream.observe(this, (androidx.lifecycle.Observer<Resource>) resource -> resetLoadingResource(responseStream, resource));
    }

    /**
     * Shows the rating prompt at once or after a delay, always cancelling any prompt still waiting
     * from an earlier call.
     */
    private void showAppRatingDialog(TAB entryPointScreenName, AppConstants.SUBTAB subTab, Boolean showDelay) {
        if (countDownTimer != null) {
            // Cancelling first means at most one delayed prompt is pending at a time.
            countDownTimer.cancel();
        }
        // The screen and sub-tab names are lower-cased for tracking; for example SUBTAB.MY_MATCHES
        // becomes "my_matches".
        ScreenTrackingData eventData = new ScreenTrackingData(entryPointScreenName.getValue().toLowerCase(), subTab.name().toLowerCase(),
                "", entryPointScreenName.getValue().toLowerCase(), "", "", null, entryPointScreenName);
        if (!showDelay) {
            // The prompt is shown only while the activity is at least started.
            if (isAtLeastStarted()) {
                appRatingHelper.showRatingPrompt(getSupportFragmentManager(), eventData);
            }
        } else {
            // Waits 3000 ms in 1000 ms ticks; ticks do nothing.
            countDownTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // Checked again when the timer finishes, because the activity may have stopped
                    // during the 3-second wait.
                    if (isAtLeastStarted()) {
                        appRatingHelper.showRatingPrompt(getSupportFragmentManager(), eventData);
                    }
                }
            }.start();
        }

    }

    private void trackInAppUpdateEvent(InAppUpdateFirebaseEvent event) {
        // The tracked action is the enum constant's name, with event_type fixed to in_app_update.
        HashMap data = new HashMap<>();
        data.put("event_type", TrackableEvent.in_app_update.name());
        data.put("action", event.name());
        eventTracker.logEvent(data);
    }

    /**
     * Builds one batch request covering every count, sends it with a stored token, and passes a
     * 200 response body to handleCountResponse.
     */
    private void fetchCounts() {
        String loginId = PreferenceUtil.getInstance(this).getMemberLogin();

        // Search-based counts use the searches path, while shortlist, recommendation and
        // invitation counts use their own paths, all keyed by the member login.
        String searchUrlR = "/searches/" + loginId;
        String searchUrlx = "/recommendations/" + loginId;
        String searchUrlx2 = "/profiles/" + loginId + "/requests/count";
        String searchUrli = "/intents/" + loginId;
        try {
            CountRequestBaseModel reqModel = new CountRequestBaseModel();

            reqModel.setPreferred(buildInvitationCountRequest("preferred", searchUrlR));

            // Broader, discovery newly joined and discovery recent visitors each get two requests,
            // one with the viewed flag true and one with it false.
            reqModel.setBroader_viewed(buildViewedCountRequest("broader", true, searchUrlR));
            reqModel.setBroader_unviewed(buildViewedCountRequest("broader", false, searchUrlR));

            reqModel.setRecently_joined(buildRecentlyJoinedRequest(searchUrlR));
            reqModel.setNear_me(buildViewedCountRequest("near_me", false, searchUrlR));

            reqModel.setDiscovery_newly_joined_viewed(buildViewedCountRequest("discovery_newly_joined", true, searchUrlR));
            reqModel.setDiscovery_newly_joined_unviewed(buildViewedCountRequest("discovery_newly_joined", false, searchUrlR));
            reqModel.setDiscovery_recent_visitors_viewed(buildViewedCountRequest("discovery_recent_visitors", true, searchUrlR));
            reqModel.setDiscovery_recent_visitors_unviewed(buildViewedCountRequest("discovery_recent_visitors", false, searchUrlR));


            reqModel.setShortlist(buildShortlistCountRequest("shortlisted", searchUrli));
            reqModel.setRecommendation(buildDailyRecommendationsRequest(searchUrlx));
            reqModel.setInvitations(buildInboxCountRequest(searchUrlx2));

            if (retroApi == null) {
                // Created only on the first call and reused afterwards.
                retroApi = RetrofitSOAClient.getClient();
            }

            // The token is read from the preference key "abc" and sent as the request's first
            // argument.
            String token = PreferenceUtil.getInstance(MyApplication.getContext()).getPreference("abc");
            retrofit2.Call<CountResponseModel> responseCall = retroApi.loadCountBatchResults(token, "application/json", loginId, reqModel);
            responseCall.enqueue(new Callback<CountResponseModel>() {
                @Override
                public void onResponse(retrofit2.Call<CountResponseModel> call, Response<CountResponseModel> response) {
                    // Only a 200 response with a non-null body updates counts.
                    if (response.code() == 200) {
                        CountResponseModel responseModel = response.body();
                        if (responseModel != null) {
                            handleCountResponse(responseModel);
                        }
                    } else if (response.code() == 401) {
                        // A 401 logs the member out. Other status codes and network failures are
                        // ignored.
                        ZalvaraUtils.logout(MainActivity.this);
                    }
                }

                @Override
                public void onFailure(retrofit2.Call<CountResponseModel> call, Throwable t) {
                }
            });

        } catch (Exception e) {
            // Any exception while building or sending the request is printed and fetchCounts
            // returns without updating counts.
            e.printStackTrace();
        }
    }


    /**
     * Handles a launch intent in a fixed order: extras, notification tracking, notification
     * handling, then the landing bundle.
     */
    private void handleLaunchIntent(Intent intent) {
        backNavigated = true;
        handleIntentExtras(intent);
        trackNotificationOnServer(intent);
        // Static, so the loaded flag is visible to every instance of the activity.
        dashboardLoaded = true;
        handleNotificationIntent(intent);

        // With extras present, landingScreen takes the LANDING_SCREEN value, which is null if that
        // key is missing; without extras the current value is kept.
        landingScreen = intent.getExtras() != null ? intent.getExtras().getString("LANDING_SCREEN") : landingScreen;
        String action = getIntentAction(intent);
        // The extras may be null here when the intent carried none.
        handleLandingBundle(intent.getExtras(), action);
    }


    private boolean isExperimentBucketB() {
        // Enum constants are singletons, so the identity comparison is exact.
        return chatExperiment == ExperimentBucket.B;
    }

    private void trackBatteryOptimizationEvent(InAppUpdateFirebaseEvent event) {
        // Builds the payload from the stored member login and the event, then adds the event type
        // before sending.
        Map<String, Object> properties = new InAppUpdateTrackingPayload(
                preferenceHelper.getMemberInfo().getMemberLogin(),
                event
        ).toMap();
        // Sets event_type to battery_optimization, although the payload is built with the in-app
        // update payload type and sent through inAppUpdateTracking.
        properties.put("event_type", TrackableEvent.battery_optimization.name());
        inAppUpdateTracking.invoke(properties);
    }

    /**
     * Asks the server to create a shortlist named "My 1st List" and saves the returned id as the
     * default shortlist.
     */
    private void createShortList() {
        try {
            CreateListData data = new CreateListData();
            CreateShortListData data1 = new CreateShortListData();
            data1.setListName("My 1st List");
            data.setData(data1);

            SOARequestHandler requestHandler = new SOARequestHandler(this, "", null, new SOARequestHandler.RetrofitResponseListener() {
                @Override
                public void onResponse(retrofit2.Call call, Response response) {
                    if (response.isSuccessful()) {
                        CreateListData list = (CreateListData) response.body();

                        // The id is saved only when the body, its data and a non-empty id are all
                        // present.
                        if (list != null && list.getData() != null && !TextUtils.isEmpty(list.getData().getId())) {
                            String shortlistId = list.getData().getId();
                            saveDefaultShortlistId(shortlistId);
                        }
                    } else {
                        // Unsuccessful responses are turned into error data and handled with this
                        // activity as the context.
                        ZalvaraUtils.handleErrorResponse(ZalvaraUtils.getErrorResponseData(response), MainActivity.this, null);

                    }
                }

                // Transport failures are ignored, so no default shortlist id is saved in that
                // case.
                @Override
                public void onFailure(retrofit2.Call call, Throwable t) {

                }
            });
            requestHandler.createShortListId(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void animateViewOut() {
        // Does nothing when rootView is null.
        if (rootView != null) {
            com.github.florent37.viewanimator.a animator = com.github.florent37.viewanimator.d.h(rootView);
            animator.s(1.0f, 0.0f);
            animator.a(1f, 0f);
            animator.k(new OvershootInterpolator());
            animator.e(500L);
            // The lambda given here calls hideChatCountBubble.
            animator.n(() -> {
                hideChatCountBubble();
            });
            animator.w();
        }
    }

    private void handleExperimentB() {
        // Only bucket B observes inbox counts; any other bucket leaves them unobserved.
        if (bannerBucket == ExperimentBucket.B) {
            observeInboxCounts();
        }
    }

}
