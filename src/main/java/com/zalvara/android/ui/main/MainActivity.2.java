/*
 * Runs the app's main tabbed screen: launch setup, background data refreshes and the bottom-bar
 * count badges, plus routing into profile or match-mail screens from notification bundles.
 * setupLaunchState registers broadcast receivers and hands restoreFromBundle to a LaunchTask
 * callback. loadDashboardData then starts the fetches (shortlist id, error short codes, prompt
 * offer, banner profiles) and arms periodicRefresh on refreshHandler. Badge updates share
 * currentTabIndex, currentSubTab, bannerBucket and the counters held by MyApplication, so the tab
 * and sub-tab must be set before counts arrive for badges to hide correctly. Server results are
 * written to preferences or local databases rather than returned.
 */
package com.zalvara.android.ui.main;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.Lifecycle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.zalvara.android.MyApplication;
import com.zalvara.android.data.Dao.ErrorLabelMapping;
import com.zalvara.android.data.Dao.SoaErrorMessageModelDao;
import com.zalvara.android.data.db.RoomAppDatabase;
import com.zalvara.android.data.db.ZalvaraDbHandler;
import com.zalvara.android.data.network.SOARequestHandler;
import com.zalvara.android.data.network.ZalvaraNetworkManager;
import com.zalvara.android.data.network.models.SOARecommendationModel;
import com.zalvara.android.data.network.models.SoaErrorMessageTableModel;
import com.zalvara.android.data.network.models.dashboard.model.RequestGenerator;
import com.zalvara.android.data.network.models.prompt.OfferDetail;
import com.zalvara.android.data.network.models.prompt.PromptResponse;
import com.zalvara.android.data.network.models.prompt.PromptResponseData;
import com.zalvara.android.data.network.models.shortListIdSOA.ShortListIdModel;
import com.zalvara.android.data.network.models.shortListIdSOA.ShortListlist;
import com.zalvara.android.data.network.models.soaError.ErrorShortCodeModel;
import com.zalvara.android.data.network.models.soaError.MessageFeed;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.notifications.deeplink.source.SourceKeys;
import com.zalvara.android.notifications.NotificationTracker;
import com.zalvara.android.notifications.NotificationTrackingPayload;
import com.zalvara.android.service.launch.LaunchTask;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.chat.chat.data.account.AccountManager;
import com.zalvara.android.ui.chat.chat.data.connection.ConnectionManager;
import com.zalvara.android.ui.chat.chat.db.DatabaseManager;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.dashboard.MyZalvaraFetcher;
import com.zalvara.android.ui.main.viewmodel.InboxViewModel;
import com.zalvara.android.ui.partnerpreference.partnerPrefApiCalls.PartnerPreferenceApi;
import com.zalvara.android.ui.photo.facebook.listener.PhotoSourceListener;
import com.zalvara.android.ui.profile.detail.ProfileIntentFactory;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDaoModel;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile_page.MatchMailAct;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tracking.ExitIntentEvents;
import com.zalvara.android.utils.tracking.FirebaseTracking;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements View.OnClickListener, InboxTabView, PhotoSourceListener, DashboardListener, OnMeetRibbonVisibilityChangeListener, ConnectivityReceiverPhotos.ConnectivityListener {

    ProfileIntentFactory profileIntentFactory;

    /**
     * True only when experimentBucket3 is B; a null bucket yields false.
     */
    private boolean isExperimentBucketB2() {
        return ExperimentBucket.B == experimentBucket3;
    }

    /**
     * Static, so the value is shared by every MainActivity instance; setupLaunchState resets it to
     * false on each launch.
     */
    static boolean dashboardLoaded;
    ExperimentBucket experimentBucket3;
    private Bundle savedState;
    private RelativeLayout bottomBarLayout;
    private TextView inboxCountBadge, chatCountBadge;
    private ImageView inboxIcon;
    /**
     * Reset to 0 in setupLaunchState on every launch.
     */
    private int backPressCount;
    private ConnectivityReceiverPhotos connectivityReceiver;
    /**
     * Index 3 lines up with imgChat in tabIconIds; while it is selected, updateChatBadge and
     * updateBadgesIfNeeded leave the chat badge alone.
     */
    private int currentTabIndex;
    /**
     * Created in loadDashboardData; periodicRefresh keeps rescheduling itself only while this
     * field is non-null.
     */
    private Handler refreshHandler;

    NotificationTracker configHelper;
    /**
     * Holds the prompt request so it can be passed to observeCall.
     */
    private Call loadCall;


    /**
     * When this is B, updateInboxBadge hands off to handleExperimentB instead of drawing the badge
     * itself.
     */
    ExperimentBucket bannerBucket;

    /**
     * An INBOX value makes observeInboxCounts hide the inbox badge and icon after every count
     * update.
     */
    AppConstants.SUBTAB currentSubTab;

    private InboxTabView inboxTabView;

    /**
     * 24 * 60 * 60 * 1000 = 86,400,000 ms; loadDashboardData reloads banner profiles only when the
     * stored apiCalledTime is older than this.
     */
    long changedate = 24 * 60 * 60 * 1000;

    View rootView;

    Runnable deferredTask;

    private NavigationHelper navigationHelper;

    InboxViewModel inboxViewModel;

    /**
     * Position in this array matches the tab index, so index 3 is the chat icon.
     */
    private final int[] tabIconIds = {com.elnoro.android.R.id.imgMyZalvara, com.elnoro.android.R.id.imgMatches,
            com.elnoro.android.R.id.imgInvites, com.elnoro.android.R.id.imgChat,
            com.elnoro.android.R.id.imgPremium};

    private boolean isFirstLoad = true;

    // Runs the periodic sync now and then again every 20 minutes while the handler exists
    Runnable periodicRefresh = new Runnable() {
        @Override
        public void run() {
            runPeriodicSync();
            // Posting this same runnable again re-arms the loop; if the handler field is null, the
            // loop stops after the current run.
            if (refreshHandler != null) {
                refreshHandler.postDelayed(this, 1200000L);
            }
        }
    };

    /**
     * STARTED and RESUMED are the only lifecycle states at or beyond started, so this is true
     * exactly while the activity is visible.
     */
    private boolean isAtLeastStarted() {
        return getLifecycle().getCurrentState() == Lifecycle.State.STARTED || getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    /**
     * Builds a tracking payload from the intent's type, tid and evt_ref extras, the logged-in
     * member, a fixed "2" and an empty string. Missing extras arrive as null and are passed
     * through unchanged. Any exception is only printed, so a tracking failure never interrupts the
     * caller.
     */
    private void sendPushTracking(Intent intent) {
        try {
            String type = intent.getStringExtra("type");
            String tid = intent.getStringExtra("tid");
            String evtRef = intent.getStringExtra("evt_ref");
            Map payload = new NotificationTrackingPayload(
                    PreferenceUtil.getInstance(this).getMemberLogin(),
                    String.valueOf(2),
                    type,
                    evtRef,
                    tid,
                    ""
            ).toMap();

            String logMessage = "" + payload;
            // The payload goes to the tracker with the flag set to false.
            configHelper.trackNotification(payload, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server for error short codes newer than the locally stored version. A successful,
     * non-empty feed replaces or extends the local SQLite table and is mirrored into Room. The
     * saved version is sent on the next call.
     */
    private void fetchErrorShortCodes() {
        try {
            HashMap<String, String> queryMap = new HashMap<>();
            String shortCodeVersion = PreferenceUtil.getInstance(this).getPreference("shortCode_version");
            // A missing or empty stored version is sent as "0", which requests the feed from the
            // start.
            if (!TextUtils.isEmpty(shortCodeVersion))
                queryMap.put("version", shortCodeVersion);
            else {
                queryMap.put("version", "0");
            }
            SOARequestHandler soaRequestHandler = new SOARequestHandler(this, "",
                    queryMap, new SOARequestHandler.RetrofitResponseListener() {

                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        ErrorShortCodeModel errorShortCodeModel = (ErrorShortCodeModel) response.body();
                        // Each level of the response is null-checked; an empty feed leaves the
                        // stored version and tables untouched.
                        if (errorShortCodeModel != null && errorShortCodeModel.get_data() != null &&
                                errorShortCodeModel.get_data().get_messageFeed() != null && errorShortCodeModel.get_data().get_messageFeed().size() > 0) {
                            String newShortCodeVersion = errorShortCodeModel.get_data().get_version();
                            // The comparison ignores case. Only a changed version wipes the old
                            // table; the same version keeps existing rows and inserts the new ones
                            // on top.
                            if (!newShortCodeVersion.equalsIgnoreCase(shortCodeVersion)) {
                                try {
                                    // A failed delete is printed and processing continues, so the
                                    // insert below still runs.
                                    new SoaErrorMessageModelDao(DatabaseManager.getInstance().getDB(), SoaErrorMessageModelDao.class).deleteAll();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // The new version is saved before the rows are written, so a later
                            // insert failure does not roll it back.
                            saveShortCodeVersion(newShortCodeVersion);
                            HashMap<String, MessageFeed> messageFeedMap = errorShortCodeModel.get_data().get_messageFeed();
                            ArrayList<SoaErrorMessageTableModel> errorModelList = new ArrayList<>();
                            for (Map.Entry<String, MessageFeed> entry : messageFeedMap.entrySet()) {
                                String key = entry.getKey();
                                MessageFeed value = entry.getValue();

                                // The map key becomes the error code; header and message come from
                                // the entry's default block.
                                errorModelList.add(new SoaErrorMessageTableModel(key, value.get_default().get_header(), value.get_default().get_message()));
                            }
                            try {
                                new SoaErrorMessageModelDao(DatabaseManager.getInstance().getDB(), SoaErrorMessageModelDao.class)
                                        .insertInTx(errorModelList, true);
                                // The Room rows are built from the same list, so both stores
                                // receive identical code/header/message triples.
                                List<ErrorLabelMapping> roomErrorLabels = new ArrayList<>();
                                for (SoaErrorMessageTableModel soaErrorModel : errorModelList) {
                                    roomErrorLabels.add(new ErrorLabelMapping(soaErrorModel.getError_code(), soaErrorModel.getError_header(), soaErrorModel.getError_msg_val()));
                                }
                                //Store error short codes in SQLite Database
                                Thread thread = new Thread(new Runnable() {
                                    public void run() {
                                        RoomAppDatabase.getDatabase(getApplicationContext()).errorLabels().insertAll(roomErrorLabels);
                                    }
                                });

                                // Room rejects database access on the main thread by default, so
                                // the insert runs on a freshly started thread. Nothing waits for
                                // it to finish.
                                thread.start();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Non-successful HTTP responses go to the shared error handler. onFailure
                        // below is empty, so transport errors are dropped silently.
                        ZalvaraUtils.handleErrorResponse(ZalvaraUtils.getErrorResponseData(response), MainActivity.this, null);
                    }

                }

                @Override
                public void onFailure(Call call, Throwable t) {

                }
            });
            soaRequestHandler.getErrorShortCode();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A 4-second countdown with empty ticks; only completion matters. If stopBackPressTimer does
     * not cancel it within 4000 ms, a single-back-press exit event is tracked.
     */
    final private CountDownTimer backPressTimer = new CountDownTimer(4000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            exitIntentTracker.trackEvent(ExitIntentEvents.SingleBackPress.INSTANCE);
        }
    };

    private void stopBackPressTimer() {
        backPressTimer.cancel();
    }

    /**
     * Saves the id of the first shortlist the server returns, or asks for a new shortlist when the
     * list is empty. With lists [A, B], only A's id is stored.
     */
    private void fetchShortListId() {
        try {
            new SOARequestHandler(this, "", null, new SOARequestHandler.RetrofitResponseListener() {
                @Override
                public void onResponse(Call call, Response response) {
                    if (response.isSuccessful()) {
                        ShortListIdModel shortListIdModel = (ShortListIdModel) response.body();
                        if (shortListIdModel != null && shortListIdModel.getData() != null && shortListIdModel.getData().getLists().size() > 0) {
                            String listId = ((ShortListlist) shortListIdModel.getData().getLists().get(0)).getListid();
                            saveShortListId(listId);
                        } else {
                            // This branch also covers a null model or null data, not just an empty
                            // list.
                            createShortList();
                        }
                    } else {
                        ZalvaraUtils.handleErrorResponse(ZalvaraUtils.getErrorResponseData(response), MainActivity.this, null);
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                }
            }).callShortListId();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * CleverTap lifecycle callbacks are registered only when the isCTEnabled preference is true,
     * and its logging is turned off first; any exception is only printed.
     */
    private void initCleverTap() {
        try {
            if (PreferenceUtil.getInstance(this).getBooleanPreference("isCTEnabled", false)) {
                CleverTapAPI.setDebugLevel(CleverTapAPI.LogLevel.OFF);
                ActivityLifecycleCallback.register(getApplication());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The badge count is new chats plus missed meets. For example, 4 + 3 = 7 gives a one-character
     * string and the compact background, while 12 uses the wider one. Nothing here hides the
     * badge, so a zero count or being on tab 3 leaves its current state as it was.
     */
    private void updateChatBadge() {
        int chatCount = MyApplication.getApp().getChat_new_count() + MyApplication.getApp().getMissed_zalvara_meet();
        if (chatCount > 0 && currentTabIndex != 3) {
            chatCountBadge.setText(formatCountBadge(chatCount));
            if (String.valueOf(chatCount).length() == 1) {
                chatCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_selected_onedigit);
            } else {
                chatCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_selected);
            }
            chatCountBadge.setTextColor(getResources().getColor(android.R.color.white));
            chatCountBadge.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads the member id and token from preferences and requests the dashboard data without
     * counts; results go to the fetcher's own handling.
     */
    private void fetchMyZalvara() {
        String memberId = AppPreferenceHelper.getInstance(this).getMemberId();
        String abcToken = AppPreferenceHelper.getInstance(this).getAbcToken();
        new MyZalvaraFetcher(this)
                .fetch(abcToken, memberId, RequestGenerator.generateMyZalvaraRequestWithoutCount(memberId));
    }

    /**
     * Launch steps run in a fixed order: global flag and screen tracking, counters, database
     * handle, partner preferences, then the deferred launch task and receiver registration.
     */
    private void setupLaunchState(Bundle savedInstanceState) {
        AppConstants.ISLAST = true;
        trackScreenView();
        backPressCount = 0;
        // The returned handle is ignored here.
        ZalvaraDbHandler.getDB(getApplicationContext());
        try {
            // An IOException from loading partner preferences is printed and launch continues.
            new PartnerPreferenceApi(this).loadPartnerPreferences();
        } catch (IOException e) {
            e.printStackTrace();
        }

        dashboardLoaded = false;
        // Kept so later steps can reuse the state this launch started with.
        savedState = savedInstanceState;

        // restoreFromBundle runs only when LaunchTask invokes the callback, not immediately here.
        new LaunchTask().execute(this, () -> {
            restoreFromBundle(savedInstanceState);

        });


        // One receiver handles two actions, so it must tell "launch_panel" and
        // "local_index_update" apart by the intent it receives.
        LocalBroadcastManager.getInstance(this).registerReceiver(launchPanelReceiver, new IntentFilter("launch_panel"));
        LocalBroadcastManager.getInstance(this).registerReceiver(launchPanelReceiver, new IntentFilter("local_index_update"));
        // The null guard keeps the connectivity receiver from being created and registered twice
        // for this instance.
        if (connectivityReceiver == null) {
            connectivityReceiver = new ConnectivityReceiverPhotos();
            connectivityReceiver.setConnectivityListener(this);
            registerReceiver(connectivityReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }

    }

    /**
     * Toolbar, loader and views are set up before NavigationHelper is built from this activity.
     */
    private void initComponents() {
        initToolbar();
        initDashboardLoader();
        initViews();
        // The activity serves as its own InboxTabView.
        inboxTabView = this;
        navigationHelper = new NavigationHelper(this);
    }

    /**
     * Uses the same condition as updateChatBadge, but shows the bubble through
     * showChatCountBubble.
     */
    private void updateBadgesIfNeeded() {
        if ((MyApplication.getApp().getChat_new_count() + MyApplication.getApp().getMissed_zalvara_meet()) > 0 && currentTabIndex != 3) {
            showChatCountBubble();
        }
    }

    /**
     * Kicks off the dashboard's startup work: badge reset, push-token registration, services,
     * server fetches, notification handling, the periodic sync loop, then tabs, lists, chat
     * connection, permissions and labels.
     */
    private void loadDashboardData() {
        resetBadgeState();
        // The token is registered only when a registration id is stored and the "sent" flag is
        // still false, so it is not sent twice.
        if (!TextUtils.isEmpty(PreferenceUtil.getInstance(getApplicationContext()).getPreference("gcm_registration_id"))
                && !PreferenceUtil.getInstance(getApplicationContext()).getBooleanPreference("send_token_to_server", false)) {
            registerAppLaunchToken();
        }
        startNotificationServices();
        fetchShortListId();
        fetchErrorShortCodes();
        trackNotificationOnServer(getIntent());
        handleNotificationIntent(getIntent());

        // An absent timestamp reads as 0, so the difference equals the current epoch time and
        // banner profiles always load on first use.
        long apiCalledTime = PreferenceUtil.getInstance(this).getPreference().getLong("apiCalledTime", 0L);
        long timeDiff = System.currentTimeMillis() - apiCalledTime;

        if (timeDiff > changedate) {
            loadBannerProfiles();
        }
        fetchPromptData();
        refreshBadges();
        // A new Handler replaces any earlier one. A delay of 0 runs the first sync on the next
        // pass of the message loop, and later passes follow from periodicRefresh.
        refreshHandler = new Handler();
        refreshHandler.postDelayed(periodicRefresh, 0);
        setupTimers();
        setupTabs();
        subscribeProfileLists();

        // When the chat connection is down, adding the account is the reconnect path.
        if (!ConnectionManager.getInstance().isConnected()) {
            ZalvaraUtils.showLog("mainActivity", "Chat not connected. trying to connect.");
            AccountManager.getInstance().addAccount();
        }
        updateLookupData();
        setupPermissions();
        setupBadges();
        updatePremiumLabel();
    }


    private void trackScreenView() {
        ZalvaraUtils.gaTracker(this, "Main Activity Page");
    }






    /**
     * Opens the match-mail screen for result. The pid extra is copied into both set_profiles and
     * profileid, ENTRY_SOURCE defaults to -1, and evt_ref is decoded before it is passed on. The
     * request code is the same as in openProfileList.
     */
    private void openMatchMail(Bundle bundle, String set_profiles_back, int landingPanel, String action) {
        Bundle bundleMatchMail = new Bundle();
        bundleMatchMail.putString("set_profiles_back", set_profiles_back);
        bundleMatchMail.putString("set_profiles", bundle.getString("pid"));
        bundleMatchMail.putString("profileid", bundle.getString("pid"));
        if (action != null)
            bundleMatchMail.putString("atact", action);
        bundleMatchMail.putInt("ENTRY_SOURCE", bundle.getInt("ENTRY_SOURCE", -1));
        bundleMatchMail.putString("evt_ref", getDecodedEvtPtVal(bundle));
        bundleMatchMail.putInt(AppConstants.SOURCE, landingPanel);
        Intent intent = new Intent(this, MatchMailAct.class);
        intent.putExtras(bundleMatchMail);
        startActivityForResult(intent, 209);
    }


    /**
     * Counts conversations with anything unread, not unread messages. Chats with unread counts 5,
     * 0 and 2 give chatCount 2; it.size() reports all 3 conversations. The chat badge is then
     * redrawn.
     */
    private void updateChatCounts(List<ChatDataDaoModel> it) {
        int chatCount = 0;
        int videoCallCount = 0;
        for (ChatDataDaoModel chatDataDaoModel : it) {
            chatCount += (chatDataDaoModel.getChat().getUnreadChatCount() > 0 ? 1 : 0);
            videoCallCount += (chatDataDaoModel.getChat().getUnreadVideoCallCount() > 0 ? 1 : 0);
        }
        ZalvaraUtils.countUpdateAndFireEvent(31, AppConstants.COUNT_TYPE.SPECIFICVALUE, chatCount, false);
        ZalvaraUtils.countUpdateAndFireEvent(35, AppConstants.COUNT_TYPE.SPECIFICVALUE, videoCallCount, false);
        ZalvaraUtils.countUpdateAndFireEvent(32, AppConstants.COUNT_TYPE.SPECIFICVALUE, it.size(), true);
        String logMessage = "onChanged: updateChatBottomBarCountWithLatestValues" + chatCount + "/" + videoCallCount + "/" + it.size();
        updateChatBadge();
    }

    /**
     * Requests prompt-offer data through a call tracked by observeCall. Failures and API errors
     * are ignored, so old banner preferences stay in place.
     */
    private void fetchPromptData() {
        observeCall(loadCall = new ZalvaraNetworkManager(PreferenceUtil.getInstance(this), new ZalvaraNetworkManager.RetrofitResponseListener<PromptResponse>() {
            @Override
            public void onSuccessResponse(PromptResponse responseModel) {
                PromptResponseData data = responseModel.getData();
                // Only the first offer detail is stored; the offer code, its type and its value go
                // into three separate preferences.
                if (data.getOfferDetails() != null && !data.getOfferDetails().isEmpty()) {
                    String code = data.getOfferCode();
                    PreferenceUtil.getInstance(MainActivity.this).setPreference("BannerPromptCode", code);
                    String type = ((OfferDetail) data.getOfferDetails().get(0)).getType();
                    PreferenceUtil.getInstance(MainActivity.this).setPreference("BannerOfferType", type);
                    int value = ((OfferDetail) data.getOfferDetails().get(0)).getValue();
                    PreferenceUtil.getInstance(MainActivity.this).setPreference("BannerOfferValue", value);
                }
            }

            @Override
            public void onFailureResponse(SOARecommendationModel.Error error) {
            }

            @Override
            public void onApiFailed(Throwable error) {
            }
        }).getPromptData());
    }

    /**
     * When the saved state marks a splash download, the landing bundle is read first. A timed-out
     * download is tracked and falls back to observeResources; otherwise the response stream is
     * observed and logout runs. Without the flag, observeResources runs directly.
     */
    private void handleSplashDownload(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.getBoolean("splash_download")) {

            readLandingBundle();

            // A missing timestamp defaults to 0 before being checked against the current time.
            if (isTimedOut(savedInstanceState.getLong("splash_download_time", 0L), System.currentTimeMillis())) {
                FirebaseTracking.INSTANCE.trackEvent("splash_invalidation");
                observeResources();
            } else {
                observeResponseStream();
                performLogout();
            }
        } else observeResources();
    }

    /**
     * Picks the destination from the bundle: the profile-list screen when the profile-list key is
     * present, match mail otherwise.
     */
    private void openProfileFromBundle(Bundle bundle, String set_profiles_back, int landingPanel, String action) {

        if (bundle.getString(SourceKeys.getProfileListKey()) != null) openProfileList(bundle, set_profiles_back, landingPanel, action);
        else openMatchMail(bundle, set_profiles_back, landingPanel, action);


    }

    /**
     * Chooses which count the inbox badge shows: new items take priority over pending ones. New
     * counts use white text and the selected background; pending counts use secondary text and the
     * unselected background and hide the inbox icon. With new 0 and pending 15, the badge shows
     * the wide unselected style.
     */
    private void updateInboxBadge() {
        if (bannerBucket == ExperimentBucket.B) {
            handleExperimentB();
        } else {

            if (MyApplication.getApp().getInboxBottomNewCount() > 0) {

                // Because the count is above 0, a one-character string means 1 to 9, which gets
                // the compact background.
                if (String.valueOf(MyApplication.getApp().getInboxBottomNewCount()).trim().length() == 1) {
                    inboxCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_selected_onedigit);
                } else {
                    inboxCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_selected);
                }

                inboxCountBadge.setTextColor(getResources().getColor(android.R.color.white));
                inboxCountBadge.setText(formatCountBadge(MyApplication.getApp().getInboxBottomNewCount()));
                inboxCountBadge.setVisibility(View.VISIBLE);
            } else if (MyApplication.getApp().getInboxBottomPendingCount() > 0) {
                if (String.valueOf(MyApplication.getApp().getInboxBottomPendingCount()).trim().length() == 1) {
                    inboxCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_unselected_onedigit);
                } else {
                    inboxCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_unselected);
                }

                inboxCountBadge.setTextColor(getResources().getColor(in.juspay.hypersdk.R.color.colorTextSecondary));
                inboxCountBadge.setText(formatCountBadge(MyApplication.getApp().getInboxBottomPendingCount()));
                inboxCountBadge.setVisibility(View.VISIBLE);
                inboxIcon.setVisibility(View.GONE);
            } else {
                // With no new or pending items, both badge and icon are hidden.
                inboxCountBadge.setVisibility(View.GONE);
                inboxIcon.setVisibility(View.GONE);
            }
        }

    }



    /**
     * Opens the profile screen for result with the pids from the bundle, split on "|". For
     * example, "p1|p2" becomes [p1, p2]. With no pid nothing starts; an empty pid string still
     * splits into one empty entry and launches. Exceptions are only printed.
     */
    private void openProfileList(Bundle bundle, String set_profiles_back, int landingPanel, String action) {
        try {
            Intent pdIntent = profileIntentFactory.createIntent();

            Bundle pdBundle = new Bundle();
            pdBundle.putString("set_profiles_back", set_profiles_back);
            pdBundle.putString("set_profiles", bundle.getString("pid"));

            ArrayList<String> pids = null;
            if (bundle.getString("pid") != null) {
                pids = new ArrayList<>(Arrays.asList(bundle.getString("pid").split("\\|")));
            }
            if (pids != null && !pids.isEmpty()) {
                if (action != null)
                    pdBundle.putString("action", action);
                pdBundle.putStringArrayList("profiles", pids);
                // evt_ref is decoded with getBase64Decode here, while openMatchMail uses
                // getDecodedEvtPtVal.
                pdBundle.putString("evt_ref", ZalvaraUtils.getBase64Decode(bundle.getString("evt_ref")));
                pdBundle.putString("profile_type", bundle.getString("profile_type"));
                pdBundle.putInt("landing_panel", landingPanel);
                pdBundle.putInt("ENTRY_SOURCE", bundle.getInt("ENTRY_SOURCE", -1));
                pdIntent.putExtras(pdBundle);
                startActivityForResult(pdIntent, 209);
            } else return;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Observes inbox counts for the received-inbox panel, tied to this activity's lifecycle, and
     * restyles the badge on each update. Counts up to 9 get the compact background. New counts
     * outrank pending ones, the same as in updateInboxBadge.
     */
    private void observeInboxCounts() {
        // The list holds only the received-inbox panel; 2 is its initial capacity, and a separate
        // 2 is passed to the view model.
        List<String> panels = new ArrayList<>(2);
        panels.add(ProfileTypeConstants.received_inbox);
        inboxViewModel.getInboxCounts(panels, 2).observe(this, countState -> {
            if (countState.getNewCount() > 0) {
                if (countState.getNewCount() <= 9)
                    inboxCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_selected_onedigit);
                else
                    inboxCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_selected);

                inboxCountBadge.setTextColor(getResources().getColor(android.R.color.white));
                inboxCountBadge.setText(formatCountBadge(countState.getNewCount()));
                inboxCountBadge.setVisibility(View.VISIBLE);
            } else {
                if (countState.getPendingCount() > 0) {
                    if (countState.getPendingCount() <= 9)
                        inboxCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_unselected_onedigit);
                    else
                        inboxCountBadge.setBackgroundResource(com.elnoro.android.R.drawable.bottom_notification_count_unselected);

                    inboxCountBadge.setTextColor(getResources().getColor(in.juspay.hypersdk.R.color.colorTextSecondary));
                    inboxCountBadge.setText(formatCountBadge(countState.getPendingCount()));
                    inboxCountBadge.setVisibility(View.VISIBLE);
                    inboxIcon.setVisibility(View.GONE);
                } else {
                    inboxCountBadge.setVisibility(View.GONE);
                    inboxIcon.setVisibility(View.GONE);
                }
            }
            // Runs after both branches, so the inbox sub-tab always hides the badge and icon,
            // whatever the counts.
            if (currentSubTab == AppConstants.SUBTAB.INBOX) {
                inboxCountBadge.setVisibility(View.GONE);
                inboxIcon.setVisibility(View.GONE);
            }
        });
    }

}
