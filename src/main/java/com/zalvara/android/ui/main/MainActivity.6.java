/*
 * Routes an incoming landing bundle to the matching tab, sub-tab or screen, and builds the titles
 * of the inbox sub-tabs. handleLandingBundle reads the "landing_panel" or "back_landing_page" key
 * and hands the work to navigationHelper, dashboardPresenter, the tab helpers or
 * PromoPageController. updateSubTabTitle takes its counts from one of two sources, chosen by
 * bannerBucket: LiveData from inboxViewModel for bucket B, or the application-wide CountModel for
 * any other value. It then writes the title through inboxTabView. observeResources and
 * setupViewPager tie resource loading and tab setup to the activity's lifecycle and to the
 * presenter's tab layout.
 */
package com.zalvara.android.ui.main;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;
import com.zalvara.android.MyApplication;
import com.zalvara.android.core.member.MemberDataProvider;
import com.zalvara.android.core.resource.ResourceSource;
import com.zalvara.android.data.network.models.request.count.CountModel;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.repo.onboarding.IOnboardingPostLoginApi;
import com.zalvara.android.service.fcm.FcmIntentService;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.tracking.ReferralTrackingData;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.chat.meet.ui.ZalvaraMeetRibbonView;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.main.viewmodel.InboxCountState;
import com.zalvara.android.ui.main.viewmodel.InboxViewModel;
import com.zalvara.android.ui.on_boarding.OnboardingRepo;
import com.zalvara.android.ui.photo.facebook.listener.PhotoSourceListener;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.rate_us.RateUsLaunchedVia;
import com.zalvara.android.ui.rate_us.RateusDialogActivity;
import com.zalvara.android.ui.setting.SettingsNavigator;
import com.zalvara.android.utils.PaymentUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tabshelper.TabTitleHelper;
import com.zalvara.android.utils.tracking.TrackingHelper;
import com.elnoro.android.R;

/**
 * Main screen hosting the tabbed dashboard; it also receives tab, dashboard, photo-source,
 * meet-ribbon and connectivity callbacks through the interfaces it implements.
 */
public class MainActivity extends BaseActivity implements
        View.OnClickListener, InboxTabView, PhotoSourceListener, DashboardListener, OnMeetRibbonVisibilityChangeListener,
        ConnectivityReceiverPhotos.ConnectivityListener {

    IOnboardingPostLoginApi onboardingPostLoginApi;
    OnboardingRepo onboardingRepo;
    /**
     * Target of every setTabTitle call in updateSubTabTitle; while it is null, that method changes
     * no titles.
     */
    private InboxTabView inboxTabView;
    private ZalvaraMeetRibbonView meetRibbonView;
    private NavigationHelper navigationHelper;
    private PromoPageController promoPageController;
    private ProgressBar progressBar;
    private TextView textView;
    private SettingsNavigator settingsNavigator;
    Runnable runnable;
    /**
     * Read together with hasNotificationPending: the phone-book sub-tab title is written only when
     * at least one of the two is true.
     */
    private boolean isAppFirstResume;
    private boolean hasNotificationPending;
    private CountDownTimer countDownTimer;
    ViewModelProvider.Factory viewModelFactory;
    InboxViewModel inboxViewModel;
    /**
     * Bucket B makes updateSubTabTitle take the accepted and inbox counts from inboxViewModel
     * instead of CountModel.
     */
    ExperimentBucket bannerBucket;
    View contentView;
    DashboardPresenter dashboardPresenter;
    MemberDataProvider analyticsHelper;
    ResourceSource imageHelper;
    /**
     * View ids of the five bottom-tab images, in the order the tabs appear.
     */
    private final int[] tabImageIds = {R.id.imgMyZalvara, R.id.imgMatches,
            R.id.imgInvites, R.id.imgChat,
            R.id.imgPremium};
    /**
     * One flag per tab; while index 2 is true, updateSubTabTitle returns before touching any
     * title.
     */
    private final boolean[] loadedTabFlags = new boolean[tabIds.length];
    /**
     * Boxed flag that handleLandingBundle sets to true after leaving for an outside page or a
     * back-landing screen; nothing in this code sets it back to false.
     */
    Boolean backNavigated;

    // Opens the screen named by the landing panel or the back landing page in the bundle.
    public boolean handleLandingBundle(Bundle intent, String actionValue) {
        // Any non-empty action value raises a static flag that outlives this call, because nothing
        // here clears it.
        if (!TextUtils.isEmpty(actionValue)) {
            AppConstants.actionBtn = true;
        }
        // The progress bar is hidden before routing starts, so it also goes away when the bundle
        // is null or names no known target.
        progressBar.setVisibility(View.GONE);
        // The panel index must be present and no greater than the number of PANEL_ITEMS values
        // before getLandingPanel turns it into an enum constant.
        if (
                intent != null &&
                        intent.containsKey("landing_panel") &&
                        intent.getInt("landing_panel", 0) <= AppConstants.PANEL_ITEMS.values()
                                .length
        ) {
            AppConstants.PANEL_ITEMS panelItem = getLandingPanel(intent);
            // The unhide dialog is shown only when all four checks pass: member data exists, the
            // account is hidden, the "isFirstDaily10Visit" key exists and its value equals "False"
            // ignoring case. Short-circuiting keeps getPreference from running on a missing key.
            // Routing continues after the dialog is shown.
            if (analyticsHelper.getMemberData() != null && analyticsHelper.getMemberData().getAccount().getHidden()
                    && PreferenceUtil.getInstance(getApplicationContext()).hasContainedPreferenceKey("isFirstDaily10Visit")
                    && PreferenceUtil.getInstance(getApplicationContext()).getPreference("isFirstDaily10Visit").equalsIgnoreCase("False")) {
                ZalvaraUtils.unHideProfileDialog(MainActivity.this, AppConstants.PANEL_ITEMS.SERVER_DEFINED_LANDING);
            }

            // Each case performs its own navigation and returns true or false by itself. Only
            // NUMBER_VERIFICATION and unmatched values break out of the switch, which leads to the
            // DAILY10 selection below and a final return of false.
            switch (panelItem) {

                case BROADER:
                    selectSubTab(AppConstants.SUBTAB.BROADER);
                    return true;
                case PARTNER_PREFFERENCE:
                    this.navigationHelper.openPartnerPreference(false);
                    selectSubTab(AppConstants.SUBTAB.DAILY10);
                    return false;
                case ACCEPTED:
                    // ENTRY_SOURCE 0 resets the stored accept count, member id and member image.
                    // The -1 default keeps a missing value from matching 0, and containsKey guards
                    // the same case.
                    if (intent.containsKey("ENTRY_SOURCE") && intent.getInt("ENTRY_SOURCE", -1) == 0) {
                        AppPreferenceHelper.getInstance(this).setAcceptCount(0);
                        AppPreferenceHelper.getInstance(this).setAcceptMemberId("");
                        AppPreferenceHelper.getInstance(this).setAcceptMemberImg("");
                    }

                    // With no "pid", the accepted sub-tab of the inbox opens. With a "pid", that
                    // profile opens, tagged with the ACCEPTED panel ordinal.
                    if (intent.getString("pid") == null) {
                        navigationHelper.openInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.REQUEST_SUB_TABS.ACCEPTED.ordinal(), null);
                    } else {
                        openProfileFromBundle(intent, "show_daily10", AppConstants.PANEL_ITEMS.ACCEPTED.ordinal(), actionValue);
                    }
                    // The dashboard is reset to index 0 before bottom tab 2 is selected; the same
                    // pairing appears in the other inbox, matches and chat cases.
                    dashboardPresenter.selectTab(0);
                    resetToTab(2);
                    return true;
                case RECENT_VISITOR:
                    if (intent.getString("pid") == null) {
                        getTabPresenter().openProfileList(ProfileTypeConstants.recent_visitors);
                    } else {
                        openProfileFromBundle(intent, "recent_visitor_daily", AppConstants.PANEL_ITEMS.RECENT_VISITOR.ordinal(), actionValue);
                    }
                    return false;
                case DISCOVER:
                    navigationHelper.openMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.MORE_MATCHES.ordinal(), null);
                    resetToTab(1);
                    dashboardPresenter.selectTab(0);
                    return true;
                case SEARCH:
                    // Clears the static first-time recommendation flag before the matches tab
                    // opens at sub-tab 0.
                    AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                    dashboardPresenter.selectTab(0);
                    navigationHelper.openMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), 0, null);
                    resetToTab(1);
                    return true;
                case MATCH_MAILER_KEY:
                    if (intent.getString("pid") == null) {
                        selectSubTab(AppConstants.SUBTAB.MY_MATCHES);
                    } else {
                        // The source string comes from the bundle's own "set_profiles_back" value,
                        // not a fixed literal, so it can be null.
                        openProfileFromBundle(intent, intent.getString("set_profiles_back"), AppConstants.PANEL_ITEMS.MATCH_MAILER_KEY.ordinal(), actionValue);
                    }
                    return false;
                case INBOX_REQUEST:
                    int position;
                    // Members whose premium has lapsed open the REQUEST sub-tab at its own
                    // ordinal; all others open one position earlier. For example, if REQUEST's
                    // ordinal were 4, a non-lapsed member would land on position 3.
                    if (ZalvaraUtils.isPremiumElapsedMember(this)) {
                        position = AppConstants.REQUEST_SUB_TABS.REQUEST.ordinal();
                    } else {
                        position = AppConstants.REQUEST_SUB_TABS.REQUEST.ordinal() - 1;
                    }
                    this.navigationHelper.openInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), position, null);
                    resetToTab(2);
                    dashboardPresenter.selectTab(0);
                    return true;
                case MY_MATCHES:
                    selectSubTab(AppConstants.SUBTAB.MY_MATCHES);
                    return true;
                case MY_ZALVARA:
                    selectSubTab(AppConstants.SUBTAB.MYSHAADI);
                    return false;
                case SERVER_DEFINED_LANDING:
                    openDailyTab(AppConstants.SUBTAB.MYSHAADI);
                    return false;
                case VIEWED_PROFILES:
                    selectSubTab(AppConstants.SUBTAB.PROFILE_I_VIEWED);
                    return true;
                case INBOX:
                    if (intent.getString("pid") == null) {
                        navigationHelper.openInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.REQUEST_SUB_TABS.INBOX.ordinal(), null);
                        resetToTab(2);
                    } else {
                        if (intent.containsKey("ENTRY_SOURCE") && intent.getInt("ENTRY_SOURCE", -1) == 0) {
                            // Bundle.getInt with no default reads a missing "notification_id" as
                            // 0, so a missing id counts as whichever notifyType has ordinal 0.
                            // Only INTEREST and REMIND clear their stored count, member id and
                            // image.
                            if (intent.getInt("notification_id") == FcmIntentService.notifyType.INTEREST.ordinal()) {
                                AppPreferenceHelper.getInstance(this).setInterestCount(0);
                                AppPreferenceHelper.getInstance(this).setInterestMemberId("");
                                AppPreferenceHelper.getInstance(this).setInterestMemberImg("");
                            } else if (intent.getInt("notification_id") == FcmIntentService.notifyType.REMIND.ordinal()) {
                                AppPreferenceHelper.getInstance(this).setRemindCount(0);
                                AppPreferenceHelper.getInstance(this).setRemindMemberId("");
                                AppPreferenceHelper.getInstance(this).setRemindMemberImg("");
                            }
                        }
                        openProfileFromBundle(intent, "mailer-interest_free", AppConstants.PANEL_ITEMS.INBOX.ordinal(), actionValue);
                    }
                    dashboardPresenter.selectTab(0);
                    return true;
                case DAILY10:
                    selectSubTab(AppConstants.SUBTAB.DAILY10);
                    return true;
                case PAYMENT:
                    // The decoded event value fills both of the first two referral fields; the
                    // payment screen then opens tagged "app_notification" while the DAILY10
                    // sub-tab is selected behind it.
                    ReferralTrackingData paymentReferralTrackingModel = new ReferralTrackingData(getDecodedEvtPtVal(intent), getDecodedEvtPtVal(intent), "",
                            "", "", "app_my_zalvara", null, null);

                    ZalvaraUtils.showPaymentActivityGCM(this, "app_notification", null,
                            PaymentUtils.Companion.getPaymentReferralModel(paymentReferralTrackingModel));
                    openDailyTab(AppConstants.SUBTAB.DAILY10);
                    return true;
                case CHAT:
                    // Tabs change only when openChat reports success, but this case returns true
                    // either way; the CHAT_LIST and MEETS_LOG cases below also switch only on
                    // success and return false either way.
                    if (navigationHelper.openChat(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.CONVERSATION_SUB_TABS.RECENT.ordinal(), intent)) {
                        dashboardPresenter.selectTab(0);
                        resetToTab(3);
                    }
                    return true;
                case CHAT_LIST:
                    if (navigationHelper.openChat(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.CONVERSATION_SUB_TABS.ONLINE.ordinal(), intent)) {
                        // Unlike CHAT, this goes through setDashboardIndex(0) rather than
                        // dashboardPresenter.selectTab(0).
                        setDashboardIndex(0);
                        resetToTab(3);
                    }
                    return false;
                case MEETS_LOG:
                    if (navigationHelper.openChat(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.CONVERSATION_SUB_TABS.MEETS.ordinal(), intent)) {
                        setDashboardIndex(0);
                        resetToTab(3);
                    }
                    return false;
                case OPPOSITE_SHORTLIST:
                    if (intent.getString("pid") == null) {
                        openDailyTab(AppConstants.SUBTAB.DAILY10);
                    } else {
                        openProfileFromBundle(intent, "dr", AppConstants.PANEL_ITEMS.OPPOSITE_SHORTLIST.ordinal(), actionValue);
                    }
                    dashboardPresenter.selectTab(0);
                    resetToTab(1);
                    return true;
                case PREMIUM_MATCHES:
                    if (intent.getString("pid") == null) {
                        getTabPresenter().openProfileList(ProfileTypeConstants.discovery_premium_unviewed);
                    } else {
                        openProfileFromBundle(intent, "premiummatches", AppConstants.PANEL_ITEMS.PREMIUM_MATCHES.ordinal(), actionValue);
                    }
                    return false;
                case ASTRO_DETAILS:
                    this.navigationHelper.openAstroDetails(intent);
                    selectSubTab(AppConstants.SUBTAB.DAILY10);
                    return false;
                case PREMIUM_ACCESS:
                    selectSubTab(AppConstants.SUBTAB.PREMIUM_ACCESS);
                    return false;
                case EDIT_PROFILE:
                    this.navigationHelper.openEditProfile(intent);
                    selectSubTab(AppConstants.SUBTAB.MYSHAADI);
                    return false;
                case NEAR_ME:
                    if (intent.getString("pid") == null) {
                        selectSubTab(AppConstants.SUBTAB.NEAR_ME);
                    } else {
                        openProfileFromBundle(intent, "near_me_matches", AppConstants.PANEL_ITEMS.NEAR_ME.ordinal(), actionValue);
                    }
                    // After the profile or sub-tab choice, the DAILY10 daily tab also opens,
                    // followed by the dashboard and bottom-tab resets.
                    openDailyTab(AppConstants.SUBTAB.DAILY10);
                    dashboardPresenter.selectTab(0);
                    resetToTab(1);
                    return true;
                case SIMILAR_PROFILE:
                    if (intent.getString("pid") == null) {
                        selectSubTab(AppConstants.SUBTAB.DAILY10);
                    } else {
                        openProfileFromBundle(intent, "dr", AppConstants.PANEL_ITEMS.NEAR_ME.ordinal(), actionValue);
                    }
                    openDailyTab(AppConstants.SUBTAB.DAILY10);
                    dashboardPresenter.selectTab(0);
                    resetToTab(1);
                    return true;
                case PHOTO_UPLOAD:
                    this.navigationHelper.openPhotoUpload();
                    openDailyTab(AppConstants.SUBTAB.DAILY10);
                    return true;
                case ADD_PHOTOS:
                    // getEvtRef extracts the event reference from the bundle and passes it to the
                    // add-photos screen.
                    this.navigationHelper.openAddPhotos(false, getEvtRef(intent), null, true);
                    openDailyTab(AppConstants.SUBTAB.DAILY10);
                    return true;
                case RATE_APP:
                    TrackingHelper.setCustomScreenLogName(TrackingHelper.SCREENLOGGER.RATEUS);
                    startActivity(RateusDialogActivity.createIntent(this, RateUsLaunchedVia.NOTIFICATION));
                    selectSubTab(AppConstants.SUBTAB.DAILY10);
                    return false;
                case WEBVIEW:

                    // When offline, a toast is the only effect and nothing opens. When online, the
                    // daily tab opens even if "url" is empty, but the custom tab opens, and
                    // backNavigated is set, only for a non-empty url.
                    if (ZalvaraUtils.checkInternetAvailable(this)) {
                        if (!TextUtils.isEmpty(intent.getString("url"))) {
                            ZalvaraUtils.openInCustomChromeTab(this, intent.getString("url"));
                            backNavigated = true;
                        }
                        openDailyTab(AppConstants.SUBTAB.DAILY10);
                    } else {
                        Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
                    }
                    return false;
                case NOTIFICATION:
                    if (intent.getString("pid") == null) {
                        this.navigationHelper.openNotifications();
                        openDailyTab(AppConstants.SUBTAB.DAILY10);
                        resetToTab(1);
                        dashboardPresenter.selectTab(0);
                    } else {
                        // A notification that carries a "pid" opens that profile tagged with the
                        // INBOX panel ordinal and skips the tab resets done in the no-pid branch.
                        openProfileFromBundle(intent, "invite", AppConstants.PANEL_ITEMS.INBOX.ordinal(), actionValue);
                    }
                    return true;
                case FAMILY_DETAIL:
                    // Family details open only when the "fd" preference is empty or equals "1"
                    // ignoring case. In every other case nothing opens, yet the method still
                    // returns true.
                    if (TextUtils.isEmpty(PreferenceUtil.getInstance(getApplicationContext()).getPreference("fd")) ||
                            PreferenceUtil.getInstance(getApplicationContext()).getPreference("fd").equalsIgnoreCase("1")) {
                        getTabPresenter().openFamilyDetails(214);
                        openDailyTab(AppConstants.SUBTAB.DAILY10);
                    }
                    return true;
                case NUMBER_VERIFICATION:
                    // Passes the activity's own launch intent, not the bundle handed to this
                    // method.
                    this.navigationHelper.openNumberVerification(1002, null, getIntent());
                    break;
                default:
                    break;
            }
            // Reached only through the break cases, so unmatched panels and number verification
            // both end on the DAILY10 sub-tab.
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        } else if (intent != null && intent.containsKey("back_landing_page") && promoPageController != null) {
            backNavigated = true;
            String landingTypeStr = intent.getString("back_landing_page");

            // isValidLandingScreen is checked first because Enum.valueOf throws
            // IllegalArgumentException for a name that is not a constant.
            if (PromoPageController.isValidLandingScreen(landingTypeStr) &&
                    PromoPageController.LANDING_SCREEN.valueOf(landingTypeStr) == PromoPageController.LANDING_SCREEN.chrome_view) {
                ZalvaraUtils.openInCustomChromeTab(this, intent.getString("url"));
                selectSubTab(AppConstants.SUBTAB.DAILY10);
            } else {
                // The null first argument and the "app_others" source are passed unchanged; the
                // experiment flag comes from isExperimentBucketB2.
                new PromoPageController(null, navigationHelper, this, onboardingRepo, isExperimentBucketB2())
                        .openLandingScreen(landingTypeStr, "app_others", null);
            }
        } else {
            // A null bundle, or one with neither key, falls back to the DAILY10 sub-tab.
            selectSubTab(AppConstants.SUBTAB.DAILY10);
        }
        return false;
    }

    /**
     * Each value from the resource LiveData goes to handleResourceStatus. The observer is bound to
     * this activity's lifecycle, so it receives values only while the activity is active and is
     * removed when the activity is destroyed.
     */
    void observeResources() {
        long start = System.currentTimeMillis();
        imageHelper
                .loadResources()
                .observe(this, resource -> {
                    handleResourceStatus(resource);
                });
    }

    /**
     * Rebuilds the title of one inbox sub-tab from the current counts; positions with no case
     * leave titles unchanged.
     */
    public void updateSubTabTitle(AppConstants.REQUEST_SUB_TABS position) {

        if (loadedTabFlags[2]) {
            return;
        }
        // Read once per call; only the non-B accepted and inbox paths use it.
        CountModel countModel = MyApplication.getCountModel();
        if (this.inboxTabView != null) {
            switch (position) {
                case ACCEPTED:
                    // Each call in bucket B registers another observer on the LiveData returned by
                    // getTabCount, and every emission rewrites the title. For example, title
                    // "Accepted", count 12 and newCount 3 give "Accepted (12)*". A null count
                    // drops the parentheses, and a null state changes nothing.
                    if (bannerBucket == ExperimentBucket.B) {
                        inboxViewModel
                                .getTabCount(ProfileTypeConstants.accepted_inbox, 2)
                                .observe(this, new androidx.lifecycle.Observer<InboxCountState>() {
                                    @Override
                                    public void onChanged(InboxCountState state) {
                                        if (state != null) {
                                            StringBuilder acceptedTitle = new StringBuilder();
                                            acceptedTitle.append(state.getTitle());
                                            if (state.getCount() != null) {
                                                acceptedTitle.append(" (");
                                                acceptedTitle.append(state.getCount());
                                                acceptedTitle.append(")");
                                            }
                                            if (state.getNewCount() > 0) {
                                                acceptedTitle.append("*");
                                            }
                                            inboxTabView.setTabTitle(AppConstants.REQUEST_SUB_TABS.ACCEPTED.ordinal(), acceptedTitle.toString());
                                        }
                                    }
                                });
                        break;
                    }
                    // Fallback path: a total above zero adds a formatted count in parentheses. A
                    // star is appended only when at least one item is new and TabTitleHelper
                    // reports the accepted tab as not selected, so the open tab shows no star.
                    int acceptedTotal = countModel.getConnect_accepted_total();
                    int acceptedNew = countModel.getConnect_accepted_new();

                    String sbs4 = "";
                    if (acceptedTotal > 0) {
                        sbs4 = getString(R.string.topnav_inbox_accepted) + " (" + formatCountBadge(acceptedTotal) + ")";
                    } else {
                        sbs4 = getString(R.string.topnav_inbox_accepted);
                    }
                    if (TabTitleHelper.IS_ACCEPTED_TAB_SELECTED == false && acceptedNew > 0) {
                        sbs4 += "*";
                    }
                    this.inboxTabView.setTabTitle(AppConstants.REQUEST_SUB_TABS.ACCEPTED.ordinal(), sbs4);
                    break;

                case SENT_ITEMS:
                    // Sent items take a fixed title with no count, placed at the enum's own
                    // ordinal.
                    this.inboxTabView.setTabTitle(AppConstants.REQUEST_SUB_TABS.SENT_ITEMS.ordinal(), getString(R.string.topnav_inbox_sent_items));
                    break;

                case INBOX:

                    // Same pattern as the accepted case, but it observes received_inbox counts and
                    // writes to the INBOX ordinal.
                    if (bannerBucket == ExperimentBucket.B) {
                        inboxViewModel
                                .getTabCount(ProfileTypeConstants.received_inbox, 2)
                                .observe(this, new androidx.lifecycle.Observer<InboxCountState>() {
                                    @Override
                                    public void onChanged(InboxCountState state) {
                                        if (state != null) {
                                            StringBuilder inboxBadge = new StringBuilder();
                                            inboxBadge.append(state.getTitle());
                                            if (state.getCount() != null) {
                                                inboxBadge.append(" (");
                                                inboxBadge.append(state.getCount());
                                                inboxBadge.append(")");
                                            }
                                            if (state.getNewCount() > 0) {
                                                inboxBadge.append("*");
                                            }
                                            inboxTabView.setTabTitle(AppConstants.REQUEST_SUB_TABS.INBOX.ordinal(), inboxBadge.toString());
                                        }
                                    }
                                });
                        break;
                    }

                    // The received total and new count come from the pending-connection fields.
                    // For example, a total of 5 with 2 new on an unselected tab gives the received
                    // title, then " (" plus the formatted 5 plus ")", then "*".
                    int inboxReceivedTotal = countModel.getConnect_pending_total();
                    int inboxReceivedNew = countModel.getConnect_pending_new();
                    String sbs = "";
                    if (inboxReceivedTotal > 0) {
                        sbs = getString(R.string.topnav_inbox_received) + " (" + formatCountBadge(inboxReceivedTotal) + ")";
                    } else {
                        sbs = getString(R.string.topnav_inbox_received);
                    }
                    // The star depends on the invitations-tab selection flag, not the accepted
                    // one.
                    if (TabTitleHelper.IS_INVITATIONS_TAB_SELECTED == false && inboxReceivedNew > 0) {
                        sbs += "*";
                    }
                    this.inboxTabView.setTabTitle(AppConstants.REQUEST_SUB_TABS.INBOX.ordinal(), sbs);

                    break;

                case DELETED:

                    // Deleted, request and phone-book titles take their index from
                    // mapSubTabPosition, not from the raw ordinal used for the accepted, sent and
                    // inbox titles.
                    this.inboxTabView.setTabTitle(mapSubTabPosition(AppConstants.REQUEST_SUB_TABS.DELETED), getString(R.string.topnav_inbox_deleted));
                    break;

                case REQUEST:
                    this.inboxTabView.setTabTitle(mapSubTabPosition(AppConstants.REQUEST_SUB_TABS.REQUEST), getString(R.string.topnav_inbox_request));
                    break;

                case PHONE_BOOK:
                    String msg2 = "Called" + isAppFirstResume + " " + hasNotificationPending;
                    // The phone-book title is written only on the first resume or while a
                    // notification is pending; otherwise the tab keeps whatever title it already
                    // has.
                    if (isAppFirstResume || hasNotificationPending) {
                        this.inboxTabView.setTabTitle(mapSubTabPosition(AppConstants.REQUEST_SUB_TABS.PHONE_BOOK), getString(R.string.topnav_phonebook));
                    }
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Tab setup is deferred until dashboardPresenter supplies its tab layout, and setupMatchesTabs
     * then receives both the pager and that layout.
     */
    @Override
    public void setupViewPager(ViewPager viewPager) {
        dashboardPresenter.withTabLayout(tabNavigationView -> setupMatchesTabs(viewPager, tabNavigationView));
    }
}
