/*
 * Routes bottom-bar clicks and sub-tab requests on the main screen to the matching screen, then
 * restyles the bar, status bar, header and sub-tab strip for the chosen tab. A click enters
 * handleClickById, which picks a default sub tab, sometimes from the shared MyApplication counts.
 * selectSubTab opens that screen through navigationHelper and calls resetToTab with the bottom
 * index. resetToTab recolours every tab, rewrites loadedTabFlags and sets the exit-intent section.
 * updateInboxCounts copies a fresh inbox count response into the shared counts and reads
 * loadedTabFlags[2] to choose between refreshing the sub-tab titles and refreshing the badge.
 * Smaller helpers delete notifications by push type, derive the undo layer margin from screen
 * density and report the connection type.
 */
package com.zalvara.android.ui.main;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.zalvara.android.MyApplication;
import com.zalvara.android.data.network.models.response.count.CountResponseInboxKeysModel;
import com.zalvara.android.data.network.models.response.count.CountResponseSubInboxModel;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.inbox.tabs.RequestSubTabHelper;
import com.zalvara.android.repository.notification.NotificationRepository;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.tracking.metadata.TAB;
import com.zalvara.android.ui.app_update.InAppUpdateTrackingSnowplow;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.chat.meet.ui.ZalvaraMeetRibbonView;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.photo.facebook.listeners.PhotoSourceListener;
import com.zalvara.android.utils.ChatSingleton;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.SoundUtils;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tracking.IExitIntentTracker;
import com.zalvara.android.utils.tracking.Sections;
import com.elnoro.android.R;

/**
 * Main screen with the five-tab bottom bar. Tab indices used throughout follow navTextIds: 0
 * MyZalvara, 1 Matches, 2 Invites/Inbox, 3 Chat, 4 Premium.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, InboxTabView, PhotoSourceListener, DashboardListener, OnMeetRibbonVisibilityChangeListener, ConnectivityReceiverPhotos.ConnectivityListener {

    /**
     * resetToTab re-sends this ribbon's visibility to onVisibilityChanged after every tab switch
     * while the ribbon is visible.
     */
    private ZalvaraMeetRibbonView meetRibbonView;
    /**
     * Bottom index last passed to resetToTab, following the navTextIds order (0 to 4).
     */
    private int currentTabIndex;
    /**
     * Sub tab last passed to selectSubTab. It is stored even when a guarded inbox case or a chat
     * case ends up opening nothing.
     */
    AppConstants.SUBTAB currentSubTab;
    /**
     * Hidden by resetToTab on every tab switch if it is showing.
     */
    private ProgressBar progressBar;
    AppPreferenceHelper preferenceHelper = AppPreferenceHelper.getInstance(MainActivity.this);

    /**
     * resetToTab hides the badge of whichever of these tabs gets selected. handleClickById also
     * reads chatCountBadge's visibility when no counts are available.
     */
    private TextView matchesCountView, inboxCountBadge, chatCountBadge;
    /**
     * Each dot is hidden when its tab is selected. premiumDot is instead hidden by the Premium
     * click.
     */
    private ImageView matchesDot, inboxIcon, chatDot, premiumDot;
    private NavigationHelper navigationHelper;
    /**
     * Decides whether the optional inbox sub tabs (ACCEPTED, FILTERED_OUT, REQUEST, DELETED) are
     * enabled, and gives their position in the sub-tab list.
     */
    RequestSubTabHelper bannerHelper;

    private CountDownTimer countDownTimer;

    private Bundle savedState;
    Runnable pendingRunnable;

    /**
     * removeNotification deletes stored notifications through this repository.
     */
    NotificationRepository dataHelper;

    /**
     * Plays the tap sound for each of the five tab clicks, but not for the policy link.
     */
    SoundUtils soundUtils;

    /**
     * resetToTab gives it the section of the tab just selected.
     */
    IExitIntentTracker exitIntentTracker;

    InAppUpdateTrackingSnowplow inAppUpdateTracking;

    /**
     * Shows or hides the header and the sub-tab strip, sets the header title and configures the
     * tab layout. resetToTab depends on it for every tab.
     */
    TabPagerController dashboardPresenter;

    /**
     * The order of these ids fixes the tab indices used everywhere. Its length also sizes navTexts
     * and loadedTabFlags, and it is the loop bound in resetToTab.
     */
    private final int[] navTextIds = {
            R.id.tvMyZalvara,
            R.id.tvMatches,
            R.id.tvInvites,
            R.id.tvChat,
            R.id.tvPremium
    };
    /**
     * Sized from navIconIds, but resetToTab indexes it with the same i as navTexts. navIconIds
     * therefore needs at least as many entries as navTextIds.
     */
    private final TextView[] navIcons = new TextView[navIconIds.length];
    private final TextView[] navTexts = new TextView[navTextIds.length];
    /**
     * One flag per bottom tab. resetToTab sets the selected tab's flag to false and every other
     * tab's flag to true. updateInboxCounts reads index 2.
     */
    private final boolean[] loadedTabFlags = new boolean[navTextIds.length];

    /*==============================================================================================
                                CLICK HANDLERS
      =============================================================================================*/

    public void handleClickById(int id, int position) {
        // Handles a click by view id; position is not read. onBottomNavClicked runs first for
        // every id, including the policy link and unmatched ids. Each tab case picks a default sub
        // tab and opens it through selectSubTab.
        onBottomNavClicked();
        switch (id) {
            case R.id.rlMyZalvara: {
                soundUtils.playSound();
                AppConstants.SUBTAB subTab = AppConstants.SUBTAB.MYSHAADI;
                selectSubTab(subTab);
                onTabSwitched();
                showAppRatingDialog(TAB.MYSHAADI, subTab, false);
                break;
            }
            case R.id.rlMatches: {
                AppConstants.SUBTAB subTab = AppConstants.SUBTAB.DAILY10;
                selectSubTab(subTab);
                soundUtils.playSound();
                onTabSwitched();
                // selectSubTab(DAILY10) has already run the FOR_DEEPLINK onboarding check. A
                // Matches tap therefore runs two checks, that one first and this one second.
                checkResurfaceOnboarding(EnumResurfaceOnboardingChecks.AFTER_RETURNING_CHAT_NOTIFICATION);
                showAppRatingDialog(TAB.MATCHES, subTab, true);
                break;
            }
            case R.id.rlInvite: {
                soundUtils.playSound();

                AppConstants.SUBTAB subTab = AppConstants.SUBTAB.INBOX;
                // Opens ACCEPTED instead of INBOX only when there are no new pending invitations
                // and at least one new accepted one. For example, pending 0 and accepted 3 gives
                // ACCEPTED, while pending 2 and accepted 3 gives INBOX.
                if (MyApplication.getCounts().getConnect_pending_new() <= 0
                        && MyApplication.getCounts().getConnect_accepted_new() > 0) {
                    subTab = AppConstants.SUBTAB.ACCEPTED;
                }

                selectSubTab(subTab);
                onTabSwitched();
                showAppRatingDialog(TAB.INVITATIONS, subTab, true);
                break;
            }
            case R.id.rlChat: {
                ChatSingleton.getInstance(MainActivity.this);
                soundUtils.playSound();

                // Without counts, a visible chat badge means there are recent conversations
                boolean isOnlineOpen = chatCountBadge.getVisibility() != View.VISIBLE;
                if (null != MyApplication.getCounts()) {
                    // When counts exist they replace the badge-based guess. ONLINE opens only if
                    // both the new and the total chat counts are zero or less. For example, new 0
                    // and total 5 gives RECENT.
                    isOnlineOpen = MyApplication.getCounts().getChat_new_count() <= 0 && MyApplication.getCounts().getChat_total_count() <= 0;
                }

                AppConstants.SUBTAB subTab;
                if (isOnlineOpen) {
                    subTab = AppConstants.SUBTAB.ONLINE;
                } else {
                    subTab = AppConstants.SUBTAB.RECENT;
                }

                selectSubTab(subTab);
                onTabSwitched();
                showAppRatingDialog(TAB.CONVERSATIONS, subTab, true);
                break;
            }
            case R.id.rlPremium: {
                // Unlike the other tabs, Premium calls neither onTabSwitched nor
                // showAppRatingDialog. It records in preferences that the one-touch premium
                // indicator was shown and hides the dot at once.
                selectSubTab(AppConstants.SUBTAB.PREMIUM_ACCESS);
                preferenceHelper.setHasShownOneTouchPremiumIndicator(true);
                premiumDot.setVisibility(View.GONE);
                soundUtils.playSound();
                break;
            }
            case R.id.textpolicy: {
                // Opens the policy page without calling selectSubTab, so the selected bottom tab
                // stays as it was.
                navigationHelper.openPolicy();
                break;
            }
        }
    }

    public void clearIntent() {
        // After this, getIntent() on this activity returns null, so later code that reads the
        // intent finds nothing to act on.
        setIntent(null);
    }

    @Override
    public void onLogoutRequested() {
        // Logout requests coming through DashboardListener go straight to performLogout.
        performLogout();
    }

    /*==============================================================================================
                                INBOX TAB VALUES UPDATE LISTENER
      =============================================================================================*/
    public void updateInboxCounts(CountResponseSubInboxModel countResponseSubInboxModel, boolean isPushAvailable) {

        // A null response, or one without data, changes nothing. Otherwise the counts are shown
        // first. Then the new and total values for connect, photo, photo access and contact, in
        // both pending and accepted form, plus the connect filtered total, are copied into the
        // shared MyApplication counts.
        if (null != countResponseSubInboxModel && countResponseSubInboxModel.getData() != null) {
            CountResponseInboxKeysModel tempModel = countResponseSubInboxModel.getData();
            showInboxCounts(countResponseSubInboxModel.getData());
            MyApplication.getCounts().setConnect_pending_new(tempModel.getConnect_pending_new());
            MyApplication.getCounts().setConnect_pending_total(tempModel.getConnect_pending_total());

            MyApplication.getCounts().setPhoto_pending_new(tempModel.getPhoto_pending_new());
            MyApplication.getCounts().setPhoto_pending_total(tempModel.getPhoto_pending_total());

            MyApplication.getCounts().setPhotoaccess_pending_new(tempModel.getPhotoaccess_pending_new());
            MyApplication.getCounts().setPhotoaccess_pending_total(tempModel.getPhotoaccess_pending_total());

            MyApplication.getCounts().setContact_pending_new(tempModel.getContact_pending_new());
            MyApplication.getCounts().setContact_pending_total(tempModel.getContact_pending_total());


            MyApplication.getCounts().setConnect_accepted_new(tempModel.getConnect_accepted_new());
            MyApplication.getCounts().setConnect_accepted_total(tempModel.getConnect_accepted_total());

            MyApplication.getCounts().setConnect_filtered_total(tempModel.getConnect_filtered_total());

            MyApplication.getCounts().setPhoto_accepted_new(tempModel.getPhoto_accepted_new());
            MyApplication.getCounts().setPhoto_accepted_total(tempModel.getPhoto_accepted_total());

            MyApplication.getCounts().setPhotoaccess_accepted_new(tempModel.getPhotoaccess_accepted_new());
            MyApplication.getCounts().setPhotoaccess_accepted_total(tempModel.getPhotoaccess_accepted_total());

            MyApplication.getCounts().setContact_accepted_new(tempModel.getContact_accepted_new());
            MyApplication.getCounts().setContact_accepted_total(tempModel.getContact_accepted_total());

            // Both calls pass SPECIFICVALUE with 0. Only the second forwards isPushAvailable; the
            // first always passes false.
            ZalvaraUtils.countUpdateAndFireEvent(28, AppConstants.COUNT_TYPE.SPECIFICVALUE, 0, false);
            ZalvaraUtils.countUpdateAndFireEvent(29, AppConstants.COUNT_TYPE.SPECIFICVALUE, 0, isPushAvailable);

            // The flag is false while Inbox is the selected tab, and also before resetToTab has
            // ever run. In that case the four sub-tab titles are refreshed. Otherwise only the
            // bottom inbox badge is refreshed.
            if (!loadedTabFlags[2]) {
                updateSubTabTitle(AppConstants.REQUEST_SUB_TABS.INBOX);
                updateSubTabTitle(AppConstants.REQUEST_SUB_TABS.ACCEPTED);
                updateSubTabTitle(AppConstants.REQUEST_SUB_TABS.SENT_ITEMS);
                updateSubTabTitle(AppConstants.REQUEST_SUB_TABS.DELETED);
            }

            if (loadedTabFlags[2]) {
                updateInboxBadge();
            }

        }

    }

    /*==============================================================================================
                               NOTIFICATION REMOVAL
      =============================================================================================*/

    public void removeNotification(String pushType) {
        // TextUtils.isEmpty is true for null as well as "", so both are skipped without touching
        // the repository.
        if (!TextUtils.isEmpty(pushType)) {
            dataHelper.deleteNotifications(pushType);
        }

    }

    /**
     * Adds a fixed offset, chosen by screen density, to the icon height in pixels. For example, at
     * 480 dpi with a 96 px icon the margin is 96 + 65 = 161. Densities not listed, such as 420,
     * fall into the last branch and get +45, the same as 320.
     */
    public void adjustUndoLayerMargin(int iconHeight) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        int density_dpi = outMetrics.densityDpi;
        if (density_dpi == 320)
            ZalvaraUtils.setUndoLayerMargin(iconHeight + 45);
        else if (density_dpi == 240)
            ZalvaraUtils.setUndoLayerMargin(iconHeight + 40);
        else if (density_dpi == 480)
            ZalvaraUtils.setUndoLayerMargin(iconHeight + 65);
        else if (density_dpi == 640)
            ZalvaraUtils.setUndoLayerMargin(iconHeight + 75);
        else if (density_dpi == 160)
            ZalvaraUtils.setUndoLayerMargin(iconHeight + 39);
        else if (density_dpi == 120)
            ZalvaraUtils.setUndoLayerMargin(iconHeight + 30);
        else
            ZalvaraUtils.setUndoLayerMargin(iconHeight + 45);
    }

    public void updateUndoLayerMargin() {
        try {
            // Turns the drawable id into its entry name and back into an id, then renders it to a
            // bitmap to measure its height. Any exception on this path sets a fixed margin of 200
            // instead.
            String id = getResources().getResourceEntryName(R.drawable.cta_sendinterest);
            int resourceId = getResources().getIdentifier(id, "drawable", getPackageName());
            int drawableHeight = ImageUtils.getBitmapFromVectorDrawable(this, resourceId).getHeight();
            adjustUndoLayerMargin(drawableHeight);
        } catch (Exception e) {
            ZalvaraUtils.setUndoLayerMargin(200);
        }
    }

    /**
     * Returns null when the ConnectivityManager is missing or there is no active network.
     * Otherwise ZalvaraUtils maps the network type and subtype to a string.
     */
    public String getConnectionType() {
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
            if (networkInfo != null) {
                int type = networkInfo.getType();
                int subType = networkInfo.getSubtype();
                return ZalvaraUtils.connectionType(type, subType);
            }
            return null;
        }

        return null;
    }

    // Opens the screen of the given sub tab and highlights its bottom tab
    public void selectSubTab(AppConstants.SUBTAB subTab) {
        // The sub tab is recorded before the switch, so currentSubTab changes even when the case
        // below opens nothing.
        this.currentSubTab = subTab;
        Bundle args = null;
        // All Matches sub tabs end on bottom index 1, but several share a screen index. BROADER
        // uses NEW_MATCHES; REVERSE and TWO_WAY use MORE_MATCHES; SHORTLIST, PROFILE_I_VIEWED,
        // IGNORED_MEMBERS and BLOCKED_MEMBERS use RECENTLY_VIEWED.
        switch (currentSubTab) {
            case MYSHAADI:
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMyZalvara(AppConstants.PARENT_SOURCE.MAIN.ordinal(), 0);
                resetToTab(0);
                break;
            case SEARCH:
                // This global flag is set to true only for DAILY10 and to false for most other
                // Matches sub tabs. MYSHAADI, RECENTLY_VIEWED, BROADER, SHORTLIST and the inbox,
                // chat and premium cases leave it unchanged.
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.SEARCH.ordinal(), args);
                resetToTab(1);
                break;
            case DAILY10:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = true;
                checkResurfaceOnboarding(EnumResurfaceOnboardingChecks.FOR_DEEPLINK);
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.DAILY10.ordinal(), args);
                resetToTab(1);
                break;
            case MY_MATCHES:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.MY_MATCHES.ordinal(), args);
                resetToTab(1);
                break;
            case NEAR_ME:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.NEAR_ME.ordinal(), args);
                resetToTab(1);
                break;
            case MORE_MATCHES:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                // MORE_MATCHES is the only case that builds arguments, passing deepLinkingShortKey
                // as "sort_type". Every other case passes null args.
                args = new Bundle();
                args.putString("sort_type", AppConstants.deepLinkingShortKey);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.MORE_MATCHES.ordinal(), args);
                resetToTab(1);
                break;
            case RECENTLY_VIEWED:
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.RECENTLY_VIEWED.ordinal(), args);
                resetToTab(1);
                break;
            case NEW_MATCHES:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.NEW_MATCHES.ordinal(), args);
                resetToTab(1);
                break;
            case BROADER:
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                resetToTab(1);
                // In this case, as in the inbox cases, resetToTab runs before the screen is shown.
                // Most Matches cases show the screen first.
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.NEW_MATCHES.ordinal(), args);
                break;
            case REVERSE:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.MORE_MATCHES.ordinal(), args);
                resetToTab(1);
                break;
            case TWO_WAY:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.MORE_MATCHES.ordinal(), args);
                resetToTab(1);
                break;
            case SHORTLIST:
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.RECENTLY_VIEWED.ordinal(), args);
                resetToTab(1);
                break;
            case PROFILE_I_VIEWED:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.RECENTLY_VIEWED.ordinal(), args);
                resetToTab(1);
                break;
            case IGNORED_MEMBERS:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.RECENTLY_VIEWED.ordinal(), args);
                resetToTab(1);
                break;
            case BLOCKED_MEMBERS:
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = false;
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                navigationHelper.showMatches(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.MATCHES_SUB_TABS.RECENTLY_VIEWED.ordinal(), args);
                resetToTab(1);
                break;
            case INBOX:
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                resetToTab(2);
                navigationHelper.showInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.REQUEST_SUB_TABS.INBOX.ordinal(), args);
                break;
            case ACCEPTED:
                // Optional inbox sub tabs open only when bannerHelper enables them, and they use
                // its index rather than the enum ordinal. If a tab is disabled, neither the bar
                // nor the screen changes. INBOX and SENT_ITEMS always open, using their ordinals.
                if (bannerHelper.isSubTabEnabled(AppConstants.REQUEST_SUB_TABS.ACCEPTED)) {
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);
                    resetToTab(2);
                    navigationHelper.showInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), bannerHelper.getSubTabIndex(AppConstants.REQUEST_SUB_TABS.ACCEPTED), args);
                }
                break;
            case FILTERED_OUT:
                if (bannerHelper.isSubTabEnabled(AppConstants.REQUEST_SUB_TABS.FILTERED_OUT)) {
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);
                    resetToTab(2);
                    navigationHelper.showInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), bannerHelper.getSubTabIndex(AppConstants.REQUEST_SUB_TABS.FILTERED_OUT), args);
                }
                break;
            case SENT_ITEMS:
                dashboardPresenter.setTabsVisibility(View.VISIBLE);
                resetToTab(2);
                navigationHelper.showInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.REQUEST_SUB_TABS.SENT_ITEMS.ordinal(), args);
                break;
            case INBOX_REQUEST:
                if (bannerHelper.isSubTabEnabled(AppConstants.REQUEST_SUB_TABS.REQUEST)) {
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);
                    resetToTab(2);
                    navigationHelper.showInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), bannerHelper.getSubTabIndex(AppConstants.REQUEST_SUB_TABS.REQUEST), args);
                }
                break;
            case DELETED:
                if (bannerHelper.isSubTabEnabled(AppConstants.REQUEST_SUB_TABS.DELETED)) {
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);
                    resetToTab(2);
                    navigationHelper.showInbox(AppConstants.PARENT_SOURCE.MAIN.ordinal(), bannerHelper.getSubTabIndex(AppConstants.REQUEST_SUB_TABS.DELETED), args);
                }
                break;
            case RECENT:
                // Chat sub tabs show the strip and highlight tab 3 only when showChat returns
                // true. On false the bottom bar stays on the previous tab.
                if (navigationHelper.showChat(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.CONVERSATION_SUB_TABS.RECENT.ordinal(), args)) {
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);
                    resetToTab(3);
                }
                break;
            case ONLINE:
                if (navigationHelper.showChat(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.CONVERSATION_SUB_TABS.ONLINE.ordinal(), args)) {
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);
                    resetToTab(3);
                }
                break;
            case MEETS_LOG:
                if (navigationHelper.showChat(AppConstants.PARENT_SOURCE.MAIN.ordinal(), AppConstants.CONVERSATION_SUB_TABS.MEETS.ordinal(), args)) {
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);
                    resetToTab(3);
                }
                break;
            case PREMIUM_ACCESS:
                // Premium leaves the sub-tab strip alone here and passes 4 as the second argument.
                // resetToTab(4) then hides the strip.
                navigationHelper.showPremium(AppConstants.PARENT_SOURCE.MAIN.ordinal(), 4);
                resetToTab(4);
                break;
            // Any sub tab not listed above does nothing beyond updating currentSubTab.
            default:
                break;
        }
    }

    /**
     * Restyles all five bottom tabs for tabPosition: the selected tab gets the theme colour and
     * the selected icon, and every other tab gets the unselected style. Afterwards it runs the
     * Matches-specific or reset hook, resets the tab layout mode and re-notifies the meet ribbon.
     */
    public void resetToTab(int tabPosition) {
        this.currentTabIndex = tabPosition;

        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        for (int i = 0; i < navTextIds.length; i++) {
            if (i == tabPosition) {
                navTexts[i].setTextColor(getResources().getColor(R.color.app_theme_color));
                navIcons[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, selectedTabIcons[i]);
                // The selected tab's flag goes to false and every other tab's flag to true (see
                // the else branch). updateInboxCounts relies on this pairing for index 2.
                loadedTabFlags[i] = false;
                // Runs only inside the selected-tab branch. A tabPosition outside 0 to 4 skips it
                // and leaves every tab styled as unselected.
                purgeStaleMatches();

                // Matches, Inbox and Chat share the same setup: light status bar, hidden header,
                // visible sub tabs, and that tab's count and dot hidden.
                if (i == 1) { // if MATCHES
                    ZalvaraUtils.setLightStatusBarStyle(this);
                    dashboardPresenter.setHeaderVisibility(View.GONE);
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);
                    matchesCountView.setVisibility(View.GONE);
                    matchesDot.setVisibility(View.GONE);
                    exitIntentTracker.setSection(Sections.matches);
                } else if (i == 2) { // if INBOX
                    ZalvaraUtils.setLightStatusBarStyle(this);

                    dashboardPresenter.setHeaderVisibility(View.GONE);
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);


                    inboxCountBadge.setVisibility(View.GONE);
                    inboxIcon.setVisibility(View.GONE);

                    exitIntentTracker.setSection(Sections.inbox);
                } else if (i == 3) { // if CHAT
                    ZalvaraUtils.setLightStatusBarStyle(this);
                    dashboardPresenter.setHeaderVisibility(View.GONE);
                    dashboardPresenter.setTabsVisibility(View.VISIBLE);

                    chatCountBadge.setVisibility(View.GONE);
                    chatDot.setVisibility(View.GONE);

                    exitIntentTracker.setSection(Sections.chat);

                } else if (i == 0) { // if MYSHAADI
                    // MyZalvara is the only tab that uses the default status bar style and shows
                    // the header title.
                    ZalvaraUtils.setDefaultStatusBarStyle(this);

                    // Only tab 0 sets a header title. The callback returns null because no value
                    // is expected back.
                    dashboardPresenter.updateHeaderTitle(layout -> {
                        layout.setText(R.string.myshaadi_header_my_zalvara);
                        return null;
                    });


                    dashboardPresenter.setHeaderVisibility(View.VISIBLE);
                    // MyZalvara and Premium hide the sub tabs; the other tabs show them.
                    dashboardPresenter.setTabsVisibility(View.GONE);

                    exitIntentTracker.setSection(Sections.my_zalvara);
                }else if (i == 4){
                    ZalvaraUtils.setLightStatusBarStyle(this);
                    dashboardPresenter.setHeaderVisibility(View.GONE);
                    dashboardPresenter.setTabsVisibility(View.GONE);
                    exitIntentTracker.setSection(Sections.premium);
                }
            } else {
                // Unselected tabs get the secondary text colour and their unselected icon, then
                // updateUnselectedTab refreshes that tab's indicators.
                navTexts[i].setTextColor(getResources().getColor(in.juspay.hypersdk.R.color.colorTextSecondary));
                navIcons[i].setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, unselectedTabIcons[i]);
                loadedTabFlags[i] = true;
                updateUnselectedTab(i);
            }
        }
        // Only the Matches tab runs onMatchesTabShown. Every other position, including invalid
        // ones, runs resetPendingStates.
        if (tabPosition == 1) {
            onMatchesTabShown();
        } else {
            resetPendingStates();
        }

        // Runs on every switch, after all per-tab styling. The callback returns null because no
        // value is expected back.
        dashboardPresenter.updateTabLayout(layout -> {
            layout.setTabMode(0);
            return null;
        });


        // Re-sends the ribbon's current visibility so onVisibilityChanged runs again with the
        // newly selected tab. Nothing is sent while the ribbon is hidden.
        if (meetRibbonView.getVisibility() == View.VISIBLE) {
            onVisibilityChanged(meetRibbonView.getVisibility());
        }


    }

    /**
     * Stages passed to checkResurfaceOnboarding. In the code shown only FOR_DEEPLINK, from
     * selectSubTab, and AFTER_RETURNING_CHAT_NOTIFICATION, from the Matches click, are passed.
     */
    private enum EnumResurfaceOnboardingChecks {
        FOR_DEEPLINK, AFTER_PROMO_PAGE, FOR_NO_PROMO_PAGE, AFTER_RETURNING_CHAT_NOTIFICATION
    }
}
