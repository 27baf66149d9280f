/*
 * Runs the dashboard activity that hosts the five-item bottom navigation and a top tab layout, and
 * keeps their badges in step with server counts. Count responses go through handleCountResponse
 * into the CountsRepository, then into the invitation counts, then out to EventBus subscribers.
 * The builder methods assemble the GET request bodies that ask for those counts. Launch decisions
 * run through checkPromotionalLanding, openDailyTab and handleNewIntent, which choose between a
 * commercial landing, a promo page, an update dialog or a deep link. Shared state includes the
 * static tab layout, the static dashboardLoaded flag, the shouldRefresh flag and several
 * preference stores.
 */
package com.zalvara.android.ui.main;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProviders;
import com.github.florent37.viewanimator.ViewAnimator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.melvozo.helpers.arch.Status;
import com.zalvara.android.MyApplication;
import com.zalvara.android.core.analytics.AnalyticsHelper;
import com.zalvara.android.core.promotion.PromotionalDataHolder;
import com.zalvara.android.data.network.models.ForceUpdateModel;
import com.zalvara.android.data.network.models.request.count.CountRequestBodyModel;
import com.zalvara.android.data.network.models.request.count.CountRequestBodyQueryModel;
import com.zalvara.android.data.network.models.response.count.CountResponseInboxKeysModel;
import com.zalvara.android.data.network.models.response.count.CountResponseModel;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.retrofitwrapper.Resource;
import com.zalvara.android.feature.premium_bottom_nav.constants.UserType;
import com.zalvara.android.feature.premium_bottom_nav.domain.usecase.UserTypeParams;
import com.zalvara.android.feature.premium_bottom_nav.domain.usecase.UserTypeUseCase;
import com.zalvara.android.repo.counts.CountsRepository;
import com.zalvara.android.repo.counts.InboxCount;
import com.zalvara.android.service.notificationSettings.NotificationStateChangeIntentService;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.service.tracking.TrackingApiHelper;
import com.zalvara.android.service.tracking.TrackingLoginRequest;
import com.zalvara.android.ui.app_rating.AppRatingEvent;
import com.zalvara.android.ui.app_rating.AppRatingHelper;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.chat.meet.ui.ZalvaraMeetRibbonView;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.matches.revamp.tablayout.TabLayout;
import com.zalvara.android.ui.on_boarding.OnboardingRepo;
import com.zalvara.android.ui.photo.facebook.FacebookPhotoHelper;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile_page.MatchMailAct;
import com.zalvara.android.ui.setting.SettingsNavigator;
import com.zalvara.android.ui.setting.WhatsappOptInState;
import com.zalvara.android.ui.setting.WhatsappOptInStateHandler;
import com.zalvara.android.ui.stoppage.StopPageHandler;
import com.zalvara.android.ui.whatsapp_opt_in.WhatsappNotificationAction;
import com.zalvara.android.ui.whatsapp_opt_in.layer.WhatsappOptInLayer;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tabshelper.TabTitleHelper;
import com.zalvara.android.utils.tabshelper.TabsAndBottomHelperSingleton;
import com.zalvara.android.utils.tracking.FirebaseTracking;
import com.elnoro.android.R;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;
import retrofit.Call;

public class MainActivity extends BaseActivity implements View.OnClickListener,
        InboxTabView, FacebookPhotoHelper.PhotoSourceListener, DashboardListener, OnMeetRibbonVisibilityChangeListener, ConnectivityReceiverPhotos.ConnectivityListener {
    /**
     * Requests from the older retrofit package are kept here and retrofit2 calls in
     * pendingRetroCalls, so cancelPendingCalls can cancel both kinds; neither list is cleared
     * after cancelling.
     */
    List<Call> pendingCalls = new ArrayList<>();
    List<retrofit2.Call> pendingRetroCalls = new ArrayList<>();
    CountsRepository countsRepo;

    AppRatingHelper appRatingHelper;

    private RelativeLayout bottomBarLayout, chatLayout;

    /**
     * Chat count bubble view, looked up lazily; while it is null, showChatCountBubble still runs
     * its lookup and animation.
     */
    View rootView;

    AppPreferenceHelper preferenceHelper = AppPreferenceHelper.getInstance(this);
    private ImageView inboxIcon, premiumDot, matchesDot, chatDot;
    /**
     * Defaults to daily recommendations, so openDailyTab opens a landing screen unless
     * readLandingBundle replaces this with an empty or null value.
     */
    private String landingScreen = "daily_recommendations";
    CanZalvaraMeet canZalvaraMeet;
    private ZalvaraMeetRibbonView meetRibbonView;
    private boolean hasMeetMargin;
    ViewModelProvider.Factory viewModelFactory;
    StopPageHandler stoppage;
    AnalyticsHelper analyticsHelper;
    ExperimentBucket experimentBucket2;
    PromotionalDataHolder promotionalRepo;
    /**
     * Static, so the tab layout reference is shared by every instance of this activity and
     * outlives any single one.
     */
    private static TabLayout sTabLayout;
    private SettingsNavigator settingsHelper;
    Runnable pendingRunnable;

    private enum EnumResurfaceOnboardingChecks {
        FOR_DEEPLINK, AFTER_PROMO_PAGE, FOR_NO_PROMO_PAGE, AFTER_RETURNING_CHAT_NOTIFICATION
    }

    private NavigationHelper navigationHelper;
    private TextView countText;
    private TabsAndBottomHelperSingleton tabsHelper;
    private boolean hasNotificationPending;
    TabPagerController dashboardPresenter;
    /**
     * The order is MyZalvara, Matches, Invites, Chat, Premium. navIconIds, navTexts, navIcons and
     * loadedTabFlags use the same indices.
     */
    private final int[] navTextIds = new int[]{
            R.id.tvMyZalvara,
            R.id.tvMatches,
            R.id.tvInvites,
            R.id.tvChat,
            R.id.tvPremium};


    private final int[] navIconIds = new int[]{
            R.id.imgMyZalvara,
            R.id.imgMatches,
            R.id.imgInvites,
            R.id.imgChat,
            R.id.imgPremium};
    private final TextView[] navIcons = new TextView[navIconIds.length];
    private final TextView[] navTexts = new TextView[navTextIds.length];
    private ProgressBar progressBar;
    private TextView inboxCountBadge, chatCountBadge, matchesCountView;

    private FacebookPhotoHelper facebookHelper;
    /**
     * Indexed like navTextIds, so index 1 is the Matches tab that applyCountResponse checks before
     * refreshing the badge.
     */
    private final boolean[] loadedTabFlags = new boolean[navTextIds.length];

    private boolean isAppFirstResume;
    AppConstants.SUBTAB currentSubTab;
    private Bundle savedState;
    private boolean hasPromoPage = false;

    private PromoPageController promoPageController;
    /**
     * True until a count response has been applied; applyCountResponse passes it to the handler
     * and then clears it.
     */
    private boolean shouldRefresh = true;
    /**
     * Static and shared across instances; while true, checkPromotionalLanding skips the promo
     * page, onboarding resurfacing and update dialog branch.
     */
    static boolean dashboardLoaded;

    private View contentView;
    private CountDownTimer countDownTimer;
    OnboardingRepo onboardingRepo;
    TrackingApiHelper serviceHelper;
    Boolean promoPageFlag;

    private Intent matchMailIntent() {
        return new Intent(this, MatchMailAct.class);
    }

    /**
     * Stores the model as a Gson JSON string, then stores the installed versionCode as a string.
     * If the package lookup fails, the JSON is still saved but the version is not.
     */
    private void saveForceUpdateData(ForceUpdateModel forceUpdateModel) {
        Gson gson = new Gson();
        String json = gson.toJson(forceUpdateModel);
        PreferenceUtil.getInstance(this).setPreference("force_update_data_present", json);
        try {
            PackageManager manager = getPackageManager();
            PackageInfo info = manager.getPackageInfo(
                    getPackageName(), 0);
            PreferenceUtil.getInstance(this).setPreference("current_version", "" + info.versionCode);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
    }

    private void showChatCountBubble() {
        // Runs only when the meet feature is enabled and the bubble is not yet bound, so each
        // instance looks up and animates it at most once.
        if (canZalvaraMeet.invoke() && rootView == null) {
            rootView = contentView.findViewById(R.id.layout_chat_count_bubble);
            if (hasMeetMargin) {

                RelativeLayout.LayoutParams bubbleLayoutParams = (RelativeLayout.LayoutParams) rootView.getLayoutParams();
                // Pushes the bubble left by two thirds of the premium item's measured width; for
                // example, a width of 300 px gives an end margin of 200 px. Before layout, the
                // measured width is 0 and so is the margin.
                bubbleLayoutParams.setMarginEnd(bottomBarLayout.getMeasuredWidth() * 2 / 3);
            }
            TextView tvMissedCount = rootView.findViewById(R.id.tv_meet_missed_count);
            TextView tvChatCount = rootView.findViewById(R.id.tv_chat_count);
            // A tap on the bubble is handled like a bottom bar click.
            rootView.setOnClickListener(this::onBottomBarClick);
            tvMissedCount.setText(String.valueOf(MyApplication.getCounts().getMissed_zalvara_meet()));
            tvChatCount.setText(String.valueOf(MyApplication.getCounts().getChat_new_count()));
            // Fades in from transparent with an overshoot over 2000 ms after a 300 ms delay;
            // showOverlay runs when it starts and onChatBubbleAnimationStop when it ends.
            ViewAnimator.animate(rootView)
                    .alpha(0f, 1f)
                    .scale(1f)
                    .interpolator(new OvershootInterpolator())
                    .duration(2000)
                    .startDelay(300)
                    .onStart(this::showOverlay)
                    .onStop(this::onChatBubbleAnimationStop)
                    .start();
        }

    }

    /**
     * Saves the opt-in status and whether the layer should show. It returns Unit.INSTANCE so it
     * can serve as a Kotlin function value.
     */
    private Unit applyWhatsappOptIn(WhatsappOptInState.Updated state) {
        preferenceHelper.setWhatsappOptInStatus(state.getOptInStatus());
        preferenceHelper.setShouldShowWhatsappOptInLayer(state.getShowOptInLayer());
        return Unit.INSTANCE;
    }

    private void saveDefaultShortlistId(String ShortListId) {
        PreferenceUtil.getInstance(this).setPreference("default_shortlist_id", ShortListId);
    }

    /**
     * Acts only on a finished response, success or error, and not while loading. Posting null
     * afterwards keeps observers from handling the same result again.
     */
    private void resetLoadingResource(MutableLiveData loadingResource, Resource response) {
        if (response != null && response.getStatus() != Status.LOADING) {
            onRequestCompleted();
            loadingResource.postValue(null);
        }
    }

    /**
     * The handler gets shouldRefresh as it is, and the flag is then cleared, so a later call
     * passes false unless something sets it back.
     */
    private void applyCountResponse(CountResponseModel countResponseModel) {
        new CountsResponseHandler(countsRepo).handle(countResponseModel, shouldRefresh);
        shouldRefresh = false;
        if (loadedTabFlags[1]) {
            updateNotificationBadge();
        }
    }

    /**
     * Null entries in either list are skipped.
     */
    private void cancelPendingCalls() {
        for (Call call : pendingCalls) {
            if (call != null) {
                call.cancel();
            }
        }

        for (retrofit2.Call call : pendingRetroCalls) {
            if (call != null) {
                call.cancel();
            }
        }
    }

    private void saveShortCodeVersion(String shortCodeVersion) {
        PreferenceUtil.getInstance(this).setPreference("shortCode_version", shortCodeVersion);
    }

    private String getIntentAction(Intent intent) {
        return intent != null ? intent.getAction() : null;
    }

    private void hideChatCountBubble() {
        rootView.setVisibility(View.GONE);
    }

    /**
     * Order matters: counts are applied and invitation counts updated before the shared counts
     * object goes out on EventBus, so subscribers see fresh values. A null response is ignored.
     */
    private void handleCountResponse(CountResponseModel countResponseModel) {
        if (countResponseModel != null) {
            applyCountResponse(countResponseModel);
            applyInvitationCounts(countResponseModel.getInvitations(), true);
            EventBus.getDefault().post(MyApplication.getCounts());

            // Any newly accepted connection, one or more, is reported to the app rating helper.
            if (MyApplication.getCounts().getConnect_accepted_new() >= 1)
                appRatingHelper.onEvent(AppRatingEvent.AcceptReceived);
        }
    }

    /**
     * Copies total and new figures from the inbox response into the repository under four inbox
     * keys; the field names match those requested by buildInboxCountRequest.
     */
    private void updateInboxCounts(CountResponseInboxKeysModel inboxResponseData) {
        countsRepo.setCount(ProfileTypeConstants.received_inbox,
                new InboxCount(inboxResponseData.getConnect_pending_total(),
                        inboxResponseData.getConnect_pending_new()));

        countsRepo.setCount(ProfileTypeConstants.accepted_inbox,
                new InboxCount(inboxResponseData.getConnect_accepted_total(),
                        inboxResponseData.getConnect_accepted_new()));

        countsRepo.setCount(ProfileTypeConstants.request_inbox,
                new InboxCount(inboxResponseData.getPhoto_pending_total(),
                        inboxResponseData.getPhoto_pending_new()));

        countsRepo.setCount(ProfileTypeConstants.received_filtered_out,
                new InboxCount(inboxResponseData.getConnect_filtered_total(),
                        inboxResponseData.getConnect_filtered_total()));
    }

    private void restoreFromBundle(Bundle savedInstanceState) {
        handleSplashDownload(savedInstanceState);
    }

    /**
     * Caps the badge text at three characters; for example, 100 gives "99+" and 99 gives "99".
     * Zero and negative values are printed as they are.
     */
    private String formatCountBadge(int count) {
        if (count > 99)
            return "99+";

        return count + "";
    }

    /**
     * Works only for a user with a member id or a token stored.
     */
    private void startNotificationServices() {
        if (!TextUtils.isEmpty(AppPreferenceHelper
                .getInstance(getApplicationContext()).getMemberId()) || !TextUtils.isEmpty(AppPreferenceHelper
                .getInstance(getApplicationContext()).getAbcToken())) {

            Intent notificationIntent = new Intent(this, NotificationStateChangeIntentService.class);
            // From Android O on, apps must use startForegroundService to start a service that may
            // run while the app is in the background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                startForegroundService(notificationIntent);
            } else {
                startService(notificationIntent);
            }

            // The tracking login is sent only once the token is not yet marked as sent and both
            // the FCM token and the advertising id are present.
            if (!AppPreferenceHelper
                    .getInstance(getApplicationContext()).isTokenSendOnServer()
                    && !TextUtils.isEmpty(AppPreferenceHelper.getInstance(getApplicationContext()).getFcmToken())
                    && !TextUtils.isEmpty(AppPreferenceHelper
                    .getInstance(getApplicationContext()).getGAID())) {
                TrackingLoginRequest trackingRequest = new TrackingLoginRequest("");
                serviceHelper.sendTrackingEvent(trackingRequest,
                        result ->
                                onTrackingLoginResponse(trackingRequest, result));
            }
        }
    }

    /**
     * Builds a GET body whose result_options JSON asks for just the count field of the given type.
     */
    private CountRequestBodyModel buildInvitationCountRequest(String method, String relativeUrl) {
        CountRequestBodyModel countParent = new CountRequestBodyModel();
        CountRequestBodyQueryModel query = new CountRequestBodyQueryModel();
        query.setType(method);
        query.setResult_options("{\"fieldset\":[\"count\"]}");
        countParent.setRelativeUrl(relativeUrl);
        countParent.setMethod("get");
        countParent.setQuery(query);
        return countParent;
    }

    private Unit setTabIndicatorColor(TabLayout tabLayout) {
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.slidingTabStripColor));
        return null;
    }

    private void openDailyTab(AppConstants.SUBTAB subTabId) {
        // TextUtils.isEmpty treats null and "" the same, so a sub tab is selected only when no
        // landing screen is set and subTabId is not null.
        if (!TextUtils.isEmpty(landingScreen))
            new PromoPageController(null, navigationHelper, this, onboardingRepo, isExperimentBucketB2())
                    .openLandingScreen(landingScreen, "app_others", null);
        else if (subTabId != null)
            selectSubTab(subTabId);
    }

    private CountRequestBodyModel buildViewedCountRequest(String type,
                                                          boolean viewed,
                                                          String relativeUrl) {
        CountRequestBodyModel countParent = new CountRequestBodyModel();
        CountRequestBodyQueryModel query = new CountRequestBodyQueryModel();
        query.setType(type);
        query.setResult_options("{\"fieldset\":[\"count\"]}");
        // The boolean goes to the API as "Y" or "N".
        query.setViewed(viewed ? "Y" : "N");
        countParent.setRelativeUrl(relativeUrl);
        countParent.setMethod("get");
        countParent.setQuery(query);
        return countParent;
    }

    /**
     * Returns whole days from now until a timestamp in yyyyMMddHHmmss form, parsed in the device's
     * default time zone. Integer division truncates toward zero, so 36 hours ahead gives 1 and 23
     * hours ahead gives 0. Past dates give negative values, and an unparsable string gives 0.
     */
    private long daysUntil(String dateStr) {
        Date dateToday = new Date();
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMddHHmmss");
        Date d = null;
        long days = 0;
        try {
            d = f.parse(dateStr);
            long milliseconds = d.getTime() - dateToday.getTime();
            days = Long.valueOf(milliseconds) / (1000 * 24 * 60 * 60);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    private void showWhatsappOptIn() {
        WhatsappOptInLayer.show(this, contentView);
    }

    private void initViews() {
        tabsHelper.setmHeaderView((AppBarLayout) findViewById(R.id.header));
        progressBar = findViewById(R.id.dashboard_loader);
        inboxCountBadge = findViewById(R.id.tvInviteCount);
        chatCountBadge = findViewById(R.id.tvChatCount);
        matchesCountView = findViewById(R.id.lblMatchesCount);
        RelativeLayout rlMatches = findViewById(R.id.rlMatches);
        RelativeLayout rlInvites = findViewById(R.id.rlInvite);
        chatLayout = findViewById(R.id.rlChat);
        bottomBarLayout = findViewById(R.id.rlPremium);
        premiumDot = findViewById(R.id.lblPremiumDot);
        RelativeLayout rlMyZalvara = findViewById(R.id.rlMyZalvara);
        setupBottomNavigation();
        rlMatches.setOnClickListener(this);
        rlInvites.setOnClickListener(this);
        chatLayout.setOnClickListener(this);
        rlMyZalvara.setOnClickListener(this);
        bottomBarLayout.setOnClickListener(this);
        matchesDot = findViewById(R.id.lblMatchesDot);
        inboxIcon = findViewById(R.id.lblInvitesDot);
        chatDot = findViewById(R.id.lblChatDot);
        tabsHelper.setLl_bottom_menu(findViewById(R.id.bottom_menu_container));
        tabsHelper.setLl_bottom_menu_shadow(findViewById(R.id.iv_bottom_shadow));

        // findViewById returns null for an id missing from the layout, which would leave a null
        // slot in the array.
        for (int i = 0; i < navTextIds.length; i++) {
            navTexts[i] = (TextView) findViewById(navTextIds[i]);
        }


        for (int i = 0; i < navIconIds.length; i++) {
            navIcons[i] = (TextView) findViewById(navIconIds[i]);
        }
    }

    /**
     * A commercial landing flag of "Y" (any case), together with a stored logger_mobile
     * preference, sends the user straight to that navigation target. Otherwise, non-view intents
     * go through the promo page decision.
     */
    private void checkPromotionalLanding() {
        if (promotionalRepo.getPromotionalData() != null
                && promotionalRepo.getPromotionalData().getCommercialLanding() != null
                && promotionalRepo.getPromotionalData().getCommercialLanding().equalsIgnoreCase("Y")
                && PreferenceUtil.getInstance(this).getPreference("logger_mobile") != null){
            navigationHelper.navigateTo(1003
                    ,null, getIntent());

        }

        else {

            if (!isViewIntent(getIntent())){
                promoPageController = new PromoPageController(promotionalRepo.getPromotionalData(), navigationHelper, this, onboardingRepo, isExperimentBucketB2());
                // Bucket B computes hasPromoPage even when the dashboard has already loaded. Other
                // buckets compute it only in the block below.
                if (experimentBucket2 == ExperimentBucket.B) {
                    hasPromoPage = promoPageController.shouldShowPromoPage();
                }
                if (!dashboardLoaded) {
                    hasPromoPage = promoPageController.shouldShowPromoPage();
                    // Keeps the decision so later code can tell whether a promo page was chosen on
                    // this launch.
                    promoPageFlag = hasPromoPage;
                    resurfaceOnboarding(EnumResurfaceOnboardingChecks.FOR_NO_PROMO_PAGE);
                    if (hasPromoPage) {
                        promoPageController.showPromoPage();
                        AppConstants.landingVisible = true;
                        // Stop page and experiment bucket are handed to the promo controller only
                        // when the app was opened from a notification.
                        if (isEntrySourceNotification(getIntent())) {
                            promoPageController.setStopPage(stoppage);
                            promoPageController.setExperimentBucket(experimentBucket2);
                        }

                    } else
                        showUpdateDialog();

                }

            }

        }

    }

    /**
     * Clears both flags before setting one, so position 0 selects invitations, 1 selects accepted,
     * and any other position leaves both false.
     */
    private void setTabSelectionFlags(int position) {
        TabTitleHelper.IS_INVITATIONS_TAB_SELECTED = false;
        TabTitleHelper.IS_ACCEPTED_TAB_SELECTED = false;
        switch (position) {
            case 0:
                TabTitleHelper.IS_INVITATIONS_TAB_SELECTED = true;
                break;
            case 1:
                TabTitleHelper.IS_ACCEPTED_TAB_SELECTED = true;
                break;
            default:
                break;
        }
    }

    private void initDashboardLoader() {
        progressBar = this.findViewById(R.id.dashboard_loader);
    }

    /**
     * The tab layout and title view are looked up before they are handed to dashboardPresenter,
     * and the indicator colour is applied through setTabIndicatorColor as the styler. The
     * top_nav_b event is tracked on every call.
     */
    private void initToolbar() {
        sTabLayout = findViewById(R.id.tabs);

        FirebaseTracking.INSTANCE.trackEvent("top_nav_b");

        dashboardPresenter.setTopNavEnabled(true);
        countText = findViewById(R.id.tvDashboard);

        meetRibbonView = findViewById(R.id.meet_ribbon_view);

        AppBarLayout appBarLayout = findViewById(R.id.header);
        meetRibbonView.setVisibilityChangeListener(this);
        dashboardPresenter.setTabLayout(sTabLayout);
        dashboardPresenter.setTitleView(countText);
        dashboardPresenter.setTabStyler(this::setTabIndicatorColor);

    }

    /**
     * For DELETED, REQUEST and FILTERED_OUT, the position is one less than the ordinal unless this
     * is the first resume or a notification is pending; for example, an ordinal of 3 maps to 2.
     * Every other sub tab maps to its ordinal.
     */
    private int mapSubTabPosition(AppConstants.REQUEST_SUB_TABS subTab) {
        switch (subTab) {
            case DELETED:
            case REQUEST:
            case FILTERED_OUT:
                return !(isAppFirstResume || hasNotificationPending) ? subTab.ordinal() - 1 : subTab.ordinal();
            default:
                return subTab.ordinal();
        }
    }

    /**
     * Notification launches are checked first. A view intent is applied only with internet
     * available; setIntent makes later getIntent calls return the deep link. Any other intent is
     * ignored.
     */
    private void handleNewIntent(Intent intent) {
        if (isEntrySourceNotification(intent)) {
            handleLaunchIntent(intent);
        } else if (isViewIntent(intent)) {
            if (ZalvaraUtils.checkInternetAvailable(this.getApplicationContext())) {
                setIntent(intent);
                handleDeepLinkExtras(intent.getExtras());
            } else {
                navigationHelper.showNoInternetError();
            }
        }

    }

    private void updatePremiumLabel() {
        final TextView tvPremium = findViewById(R.id.tvPremium);
        if (tvPremium != null) {
            // Premium status is stored as a string and counts only when it equals "true", ignoring
            // case.
            boolean isPremiumMember = "true".equalsIgnoreCase(preferenceHelper.getMemberInfo().getPremiumStatus());
            boolean isRenew = PreferenceUtil.getInstance(MyApplication.getAppContext())
                    .getBooleanPreference("is_renew_membership");
            UserTypeUseCase tpUseCase = new UserTypeUseCase();
            UserType member = tpUseCase.getUserType(new UserTypeParams(isPremiumMember,
                    isRenew));
            // Members about to lapse or already lapsed see the renew label; everyone else sees the
            // premium label.
            if (member == UserType.ABOUT_TO_LAPSE || member == UserType.LAPSED)
                tvPremium.setText(R.string.bottomnav_renew);
            else
                tvPremium.setText(R.string.bottomnav_premium);
        }
    }

    private CountRequestBodyModel buildInboxCountRequest(String relativeUrl) {
        CountRequestBodyModel inboxCountParent = new CountRequestBodyModel();
        CountRequestBodyQueryModel inboxCountQuery = new CountRequestBodyQueryModel();
        // The server takes the fieldset as one comma-separated string, and each name pairs with a
        // getter on the inbox response model.
        inboxCountQuery.setFieldset("connect_pending_new,connect_pending_total,photo_pending_new," +
                "photo_pending_total,photoaccess_pending_new,photoaccess_pending_total," +
                "contact_pending_new,contact_pending_total,connect_accepted_new," +
                "connect_accepted_total,connect_filtered_total,photo_accepted_new," +
                "photo_accepted_total,photoaccess_accepted_new,photoaccess_accepted_total," +
                "contact_accepted_new,contact_accepted_total");
        inboxCountParent.setRelativeUrl(relativeUrl);
        inboxCountParent.setMethod("get");
        inboxCountParent.setQuery(inboxCountQuery);
        return inboxCountParent;
    }

    private void readLandingBundle() {
        savedState.getLong("api_call_start_time");
        savedState.getLong("api_call_start_time");
        // savedState must be non-null here, and a missing key leaves landingScreen null, which
        // openDailyTab treats like an empty value.
        landingScreen = savedState.getString("LANDING_SCREEN");
    }

    private CountRequestBodyModel buildRecentlyJoinedRequest(String relativeUrl) {
        CountRequestBodyModel recentNewMemberCountParent = new CountRequestBodyModel();

        CountRequestBodyQueryModel recentNewMemberCountQuery = new CountRequestBodyQueryModel();
        // Asks only for the count of recently joined members, sorted by record date and filtered
        // by the member's saved preference settings.
        recentNewMemberCountQuery.setType("recently-joined");
        recentNewMemberCountQuery.setSort("recorddate");
        recentNewMemberCountQuery.setResult_options("{\"fieldset\":[\"count\"]}");
        recentNewMemberCountQuery.setPreferred_selection("setting");

        recentNewMemberCountParent.setRelativeUrl(relativeUrl);
        recentNewMemberCountParent.setMethod("get");
        recentNewMemberCountParent.setQuery(recentNewMemberCountQuery);
        return recentNewMemberCountParent;
    }

    private Unit resetSettingsState() {
        settingsHelper.resetOptInState();
        return Unit.INSTANCE;
    }

    /**
     * Maps the stored int to a panel by ordinal. A missing key gives the first constant, and an
     * out-of-range value throws ArrayIndexOutOfBoundsException.
     */
    private AppConstants.PANEL_ITEMS getLandingPanel(Bundle savedInstanceState) {
        return AppConstants.PANEL_ITEMS.values()[savedInstanceState.getInt("landing_panel", 0)];
    }

    /**
     * Binds the settings view model and observes its opt-in state. A content click action,
     * compared by ordinal, takes the content-click handler and every other action the general
     * handler. After handling, a null is posted, and the null check skips it, so each state is
     * acted on once.
     */
    private void observeSettingsState(final int action) {
        SettingsNavigator settingsNavigator = ViewModelProviders.of(this, viewModelFactory).get(SettingsNavigator.class);
        this.settingsHelper = settingsNavigator;
        settingsNavigator.getOptInState().observe(this, new Observer<WhatsappOptInState>() {
            @Override
            public void onChanged(WhatsappOptInState state) {
                if (state != null) {
                    if (action == WhatsappNotificationAction.CONTENT_CLICKED.ordinal()) {
                        WhatsappOptInStateHandler.handleContentClick(state, whatsappOptInStatusHandler(),
                                whatsappOptInContentAction(), whatsappOptInErrorHandler());
                    } else {
                        WhatsappOptInStateHandler.handle(state, whatsappOptInSuccessAction(),
                                whatsappOptInFailureAction(), whatsappOptInErrorHandler());
                    }
                    settingsHelper.getOptInState().postValue(null);
                }
            }
        });
    }

    private CountRequestBodyModel buildDailyRecommendationsRequest(String relativeUrl) {
        CountRequestBodyModel dailyRecommendationCountParent = new CountRequestBodyModel();
        CountRequestBodyQueryModel dailyRecommendationCountQuery = new CountRequestBodyQueryModel();
        dailyRecommendationCountQuery.setType("daily_recommendations");
        // Unlike the other count requests, this asks for the mini_profile fieldset instead of a
        // bare count.
        dailyRecommendationCountQuery.setResult_options("{\"fieldset\":[\"mini_profile\"]}");
        dailyRecommendationCountParent.setRelativeUrl(relativeUrl);
        dailyRecommendationCountParent.setMethod("get");
        dailyRecommendationCountParent.setQuery(dailyRecommendationCountQuery);
        return dailyRecommendationCountParent;
    }

}
