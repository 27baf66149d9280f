/*
 * Holds the main screen's state and the helper routines it runs. Startup checks read preferences
 * and call the network: force-update status, lookup data, onboarding state and token registration.
 * Their Retrofit callbacks write results back into preferences or pass them to handleForceUpdate
 * and scheduleForceUpdateTimeout. Other routines draw the bottom-bar count badge, wire the matches
 * sub-tabs to their pager and trim the cached match tables. Shared state includes countLiveData
 * with its per-key sources in countsByKey, the back-press timer and a 20-minute count refresh
 * loop.
 */
package com.zalvara.android.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.Gson;
import com.melvozo.helpers.arch.Status;
import com.melvozo.helpers.executors.AppExecutors;
import com.zalvara.android.MyApplication;
import com.zalvara.android.data.Dao.AbstractDao;
import com.zalvara.android.data.Dao.MatchesTableModelDao;
import com.zalvara.android.data.Dao.MiniProfileDataDao;
import com.zalvara.android.data.network.RetroFitRestClient;
import com.zalvara.android.data.network.SOAAppLaunchHandler;
import com.zalvara.android.data.network.models.ForceUpdateModel;
import com.zalvara.android.data.network.models.MiniProfileData;
import com.zalvara.android.data.network.soa_api.base.BaseAPI;
import com.zalvara.android.data.network.soa_api.base.GenericData;
import com.zalvara.android.data.network.soa_api.lookup.LookupAPI;
import com.zalvara.android.data.network.soa_api.lookup.LookupPersistenceHelper;
import com.zalvara.android.data.network.soa_api.lookup.models.LookupContainerModel;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.retrofitwrapper.Resource;
import com.zalvara.android.domain.profiles.ProfileListHelper;
import com.zalvara.android.domain.promotions.PromotionalData;
import com.zalvara.android.domain.resources.ResourceSource;
import com.zalvara.android.repo.onboarding.IOnboardingPostLoginApi;
import com.zalvara.android.repo.onboarding.ResponseData;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.service.tasks.TaskExecutor;
import com.zalvara.android.service.tasks.TrackingCallback;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.bulk_interest.manager.BulkInterestManager;
import com.zalvara.android.ui.chat.chat.db.DatabaseManager;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DailyRecommendationsHelper;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.main.clevertap.CleverTapHelper;
import com.zalvara.android.ui.main.model.CountData;
import com.zalvara.android.ui.matches.revamp.tablayout.TabLayout;
import com.zalvara.android.ui.number_verification.NumberVerificationHelper;
import com.zalvara.android.ui.on_boarding.OnboardingRepo;
import com.zalvara.android.ui.photo.facebook.listeners.PhotoSourceListener;
import com.zalvara.android.ui.profile.detail.ProfileDetailRepository;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDao;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDaoModel;
import com.zalvara.android.ui.whatsapp_opt_in.WhatsappOptInHelper;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.SoundUtils;
import com.zalvara.android.utils.UserManager;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tabshelper.TabTitleHelper;
import com.zalvara.android.utils.tabshelper.TabsAndBottomHelperSingleton;
import com.zalvara.android.utils.tracking.ExitIntentEvents;
import com.zalvara.android.utils.tracking.FabricEventTracker;
import com.zalvara.android.utils.tracking.FirebaseTracking;
import com.elnoro.android.R;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit.Call;
import retrofit.Retrofit;

import retrofit2.Callback;
import retrofit2.Response;

/**
 * Besides being the screen, the activity is the listener for clicks, the inbox tab, photo sources,
 * the dashboard, the meet ribbon and connectivity changes.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, InboxTabView,
        PhotoSourceListener, DashboardListener, OnMeetRibbonVisibilityChangeListener,
        ConnectivityReceiverPhotos.ConnectivityListener {
    public boolean isReady = false;
    IOnboardingPostLoginApi postLoginApi;

    ProfileDetailRepository profileDetailHelper;

    ChatDataDao chatDataDao;
    public AppExecutors appExecutors;
    private DailyRecommendationsHelper drViewModel;

    SoundUtils soundUtils;

    public BulkInterestManager bulkInterestTracker;
    private Bundle savedState;
    private TabsAndBottomHelperSingleton tabsHelper;
    View rootView;
    FrameLayout fragmentContainer;
    TaskExecutor serviceHelper;
    private Call<ForceUpdateModel> forceUpdateCall;
    List<Call> pendingCalls = new ArrayList<>();
    private TextView matchesCountView;
    private RelativeLayout chatLayout;
    private ImageView matchesDot;
    private View contentView;
    /**
     * Five bottom-navigation icon ids. Their order defines the index each bottom-bar entry uses.
     */
    private final int[] navIconIds = {R.id.imgMyZalvara, R.id.imgMatches,
            R.id.imgInvites, R.id.imgChat,
            R.id.imgPremium};
    /**
     * Sized from navTextIds so each index lines up with a bottom-bar entry. setupMatchesTabs reads
     * index 1 together with the DAILY10 sub-tab.
     */
    private final boolean[] loadedTabFlags = new boolean[navTextIds.length];
    private boolean tabTrackingEnabled = true;
    private boolean isRenewMembership;
    private OnboardingRepo.TriggerType triggerType;

    ProfileListHelper profileListHelper;
    NumberVerificationHelper numberVerificationHelper;

    AppPreferenceHelper preferenceHelper = AppPreferenceHelper.getInstance(this);
    ResourceSource imageHelper;

    /**
     * Cancelling before starting makes the 4-second window run from the latest call, so the
     * single-back-press event fires once, 4 seconds after the last restart.
     */
    private void restartExitTimer() {
        backPressTimer.cancel();
        backPressTimer.start();
    }

    /**
     * Detaches every per-key source from the mediator and clears the flag. A later attach step can
     * then call addSource again without a source still registered from an earlier pass.
     */
    private void resetPendingStates() {
        countSourcesAttached = false;
        for (String tag : countsByKey.keySet()) {
            countLiveData.removeSource(countsByKey.get(tag));
        }
    }

    /**
     * Submits a TrackingCallback built with an empty string to serviceHelper. It then restores the
     * saved state before reloading the dashboard data, so the reload starts from the restored
     * state.
     */
    private void performLogout() {
        TrackingCallback cb = new TrackingCallback("");
        serviceHelper.execute(cb, null);
        loadSavedState(savedState);
        MainActivity.this.loadDashboardData();
    }

    /**
     * Only the helper call's side effect matters here, because the boolean it returns drives an
     * empty block.
     */
    private void redirectIfLoggedOut() {
        if (UserManager.redirectToSplashScreenIfLoggedOut(this)) {
        }
    }

    /**
     * A no-op callback for Kotlin APIs that require a Function0. It must return Unit.INSTANCE,
     * because a Kotlin function type with a Unit result still needs a value returned from Java.
     */
    private Function0<Unit> createEmptyAction() {
        return new Function0<Unit>() {
            @Override
            public Unit invoke() {
                return Unit.INSTANCE;
            }
        };
    }

    /**
     * Function0 has the single method invoke, so a Java lambda can implement it. The lambda must
     * yield a Unit, so resetSettingsState returns Unit, as do the methods wrapped by the next two
     * factories.
     */
    private Function0<Unit> createResetSettingsAction() {
        return () -> resetSettingsState();
    }

    private Function0<Unit> createUpdateAction() {
        return () -> handleUpdateAction();
    }

    private Function0<Unit> createWhatsappAction() {
        return () -> handleWhatsappAction();
    }

    /**
     * Adapts onDeepLinkTarget into the Kotlin one-argument function type, passing the target type
     * string straight through.
     */
    private Function1<String, Unit> createDeepLinkAction() {
        return type -> onDeepLinkTarget(type);
    }


    /**
     * Threshold for isTimedOut. While it keeps its default of 0, any positive elapsed time counts
     * as timed out.
     */
    long timeoutMillis;

    /**
     * A version of -1 is the only case that triggers seeding, and the seed comes from the local
     * JSON. The save runs on a new thread so the caller's thread is not blocked by the write.
     */
    private void loadLocalLookupIfMissing() {
        if (LookupAPI.getVersion(this) == -1)
            new Thread(new LookupPersistenceHelper(this)::saveFromLocalJSon).start();
    }

    /**
     * Re-applies a force update that was saved earlier as JSON under "force_update_data_present".
     * Gson returns null for null input, so the preference must hold a saved model before this
     * runs.
     */
    private void applyCachedForceUpdate() {
        ForceUpdateModel model = new Gson()
                .fromJson(PreferenceUtil.getInstance(this).getPreference("force_update_data_present"),
                        ForceUpdateModel.class);
        // Zero or negative days left means the due date is today or past. For example, daysUntil
        // returning 0 takes this branch.
        if (daysUntil(model.getData().getForce_update()) <= 0) {
            // Cached data already past due date: force the update right away.
            handleForceUpdate(model);
        }
    }

    /**
     * checkIfWeShowOnboarding returns its Resource directly rather than through a callback. The
     * last step hops to the UI thread with runOnUiThread, so this routine can run on a worker
     * thread.
     */
    private void loadOnboardingState() {
        Resource<ResponseData> onboarding = postLoginApi.checkIfWeShowOnboarding(PreferenceUtil.getInstance(getApplicationContext()).getMemberLogin());
        if (onboarding.getStatus() == Status.SUCCESS) {
            // loginRequired keeps its previous value unless the onboarding check succeeds.
            loginRequired = onboarding.getData().getData().getLogin();
            try {
                String trigger = onboarding.getData().getData().getTriggerType();
                // valueOf throws for a null or unknown name. The tracker trigger is set first, and
                // the catch then clears triggerType.
                if (trigger != null)
                    bulkInterestTracker.setTriggerType(trigger);
                triggerType = OnboardingRepo.TriggerType.valueOf(trigger);
            } catch (Exception e) {
                triggerType = null;
            }
        }
        // Premium only when the stored status is exactly "true". Any other value, including null,
        // gives false.
        isPremium = "true".equals(AppPreferenceHelper.getInstance(this).getMemberInfo().getPremiumStatus());
        isRenewMembership = PreferenceUtil.getInstance(this).getBooleanPreference("is_renew_membership");
        ZalvaraUtils.setLoggedinUserGender();
        runOnUiThread(() -> {
            checkPromotionalLanding();
        });
    }

    private Boolean isBatteryOptimizationEnabled() {
        // "power" is the system service name for PowerManager.
        PowerManager powerManager = (PowerManager) getApplicationContext().getSystemService("power");
        String packageName = getApplicationContext().getPackageName();
        // isIgnoringBatteryOptimizations exists only from API 23. Older devices report
        // optimization as off.
        if (Build.VERSION.SDK_INT >= 23) {
            return !powerManager.isIgnoringBatteryOptimizations(packageName);
        }
        return Boolean.FALSE;
    }

    /**
     * Asks the server for lookup data newer than the locally stored version, sent as its decimal
     * string. Only a successful response is saved. Failures and non-2xx responses leave the stored
     * lookup data unchanged.
     */
    private void updateLookupData() {
        PreferenceUtil preferenceUtil = PreferenceUtil.getInstance(this);
        LookupAPI api = new LookupAPI();
        String message = "updateLookupData: Time Hit Lookup API: " + Calendar.getInstance().toString();
        api.getLookupApiDetails("" + LookupAPI.getVersion(this), BaseAPI.getHeader(preferenceUtil))
                .enqueue(new Callback<GenericData<LookupContainerModel>>() {
                    @Override
                    public void onResponse(retrofit2.Call<GenericData<LookupContainerModel>> call,
                            Response<GenericData<LookupContainerModel>> response) {
                        String responseMessage = "onResponse: Lookup Response" + response.code();
                        if (response.isSuccessful()) {
                            LookupContainerModel data = response.body().getData();
                            LookupPersistenceHelper helper = new LookupPersistenceHelper(MainActivity.this);
                            // Retrofit delivers callbacks on the Android main thread, so the
                            // database save is moved to its own thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    helper.save(data);
                                }
                            }).start();
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<GenericData<LookupContainerModel>> call, Throwable t) {}
                });
    }

    /**
     * Fetches force-update details. On success the expiry date is always stored. An update flag of
     * 1 then either schedules a countdown or forces the update now. Any other flag records the
     * time the user was last asked.
     */
    private void checkForceUpdate() {
        if (retroApiInterface == null) {
            retroApiInterface = RetroFitRestClient.getClient();
        }
        // The call is kept in forceUpdateCall and also passed to storeForceUpdateCall before it is
        // enqueued.
        storeForceUpdateCall(forceUpdateCall = retroApiInterface.loadForceUpdateDetails(getRequestHeaders()));
        // This is the older Retrofit callback style, in which onResponse also receives the
        // Retrofit instance.
        forceUpdateCall.enqueue(new retrofit.Callback<ForceUpdateModel>() {
            @Override
            public void onFailure(Throwable t) {
                // Any network failure of this check logs the member out.
                ZalvaraUtils.logout(MainActivity.this.getApplicationContext());
            }

            @Override
            public void onResponse(retrofit.Response<ForceUpdateModel> response, Retrofit retrofitInstance) {
                ForceUpdateModel model = response.body();
                // A null body or any status other than "200" (case-insensitive) does nothing.
                if (model != null && model.getStatus().equalsIgnoreCase("200")) {
                    PreferenceUtil.getInstance(MainActivity.this).setPreference("expdt", model.getExpdt());
                    if (model.getData().getUpdate() == 1) {
                        long remaining = MainActivity.this.daysUntil(model.getData().getForce_update());
                        // For example, 3 days remaining schedules a 3-day timeout and saves the
                        // model, while 0 or fewer forces the update immediately.
                        if (remaining > 0L) {
                            // Nothing is scheduled or saved once the activity is finishing, so a
                            // closing screen does not start a timer.
                            if (!MainActivity.this.isFinishing()) {
                                MainActivity.this.scheduleForceUpdateTimeout(remaining);
                                MainActivity.this.saveForceUpdateData(model);
                            }
                        } else {
                            MainActivity.this.handleForceUpdate(model);
                        }
                    } else {
                        PreferenceUtil.getInstance(MainActivity.this)
                                .setPreference("update_asked_last_time", new Date().getTime());
                    }
                }
            }
        });
    }

    /**
     * Registers the push token with the server. Both outcomes only record a tracking event, and
     * nothing else reacts to the result.
     */
    private void sendTokenToServer() {
        new SOAAppLaunchHandler(getApplicationContext(), new SOAAppLaunchHandler.RetrofitResponseListener() {
            @Override
            public void onFailure(Throwable t) {
                FabricEventTracker.track("sent_on_server_failed", null, MainActivity.this.getApplicationContext());
            }

            @Override
            public void onResponse(retrofit.Response response, Retrofit retrofitInstance) {
                FabricEventTracker.track("sent_on_server_success", null, MainActivity.this.getApplicationContext());
            }
        }).sendTokenToServer();
    }


    /**
     * Null promotional data or a null promotion yields false. Otherwise the promotion name is
     * compared with "paytostay-paymentpage", ignoring case.
     */
    private boolean isPaytostayPromo(PromotionalData promoData) {
        if (promoData == null || promoData.getPromotion() == null) {
            return false;
        }
        return promoData.getPromotion().getSpecialpromoname().equalsIgnoreCase("paytostay-paymentpage");
    }


    /**
     * Picks the bottom-bar matches count. A positive daily recommendations count wins and uses
     * white text with the selected background. Otherwise a positive preferred count uses secondary
     * text with the unselected background. With neither, the count is hidden. The dot is always
     * hidden first.
     */
    private void updateNotificationBadge() {
        matchesDot.setVisibility(View.GONE);
        // With no app data, only the dot is hidden and the count view keeps its previous state.
        if (MyApplication.getAppData() != null) {
            String notifs = null;
            if (MyApplication.getAppData().getDailyReccomendations() > 0) {
                notifs = String.valueOf(MyApplication.getAppData().getDailyReccomendations());
                matchesCountView.setVisibility(View.VISIBLE);
                matchesCountView.setTextColor(getResources().getColor(android.R.color.white));
                // The raw count is formatted through formatCountBadge. The background choice that
                // follows uses the unformatted digit count.
                matchesCountView.setText("" + formatCountBadge(Integer.parseInt(notifs)));
                // One digit, such as 7, gets the one-digit background, and 12 or more gets the
                // wider one.
                if (notifs.trim().length() == 1) {
                    matchesCountView.setBackgroundResource(R.drawable.bottom_notification_count_selected_onedigit);
                } else {
                    matchesCountView.setBackgroundResource(R.drawable.bottom_notification_count_selected);
                }
            } else {
                if (MyApplication.getAppData().getPreferred_count() > 0) {
                    notifs = String.valueOf(MyApplication.getAppData().getPreferred_count());
                }

                if (notifs != null) {
                    matchesCountView.setVisibility(View.VISIBLE);
                    matchesCountView.setText("" + formatCountBadge(Integer.parseInt(notifs)));
                    matchesCountView.setTextColor(getResources().getColor(in.juspay.hypersdk.R.color.colorTextSecondary));
                    if (notifs.trim().length() == 1) {
                        matchesCountView.setBackgroundResource(R.drawable.bottom_notification_count_unselected_onedigit);
                    } else {
                        matchesCountView.setBackgroundResource(R.drawable.bottom_notification_count_unselected);
                    }
                } else {
                    matchesCountView.setVisibility(View.GONE);
                }
            }
        }
    }

    private boolean isViewIntent(Intent intent) {
        // Null-safe match of the action against ACTION_VIEW, compared without case.
        if (intent != null && intent.getAction() != null && intent.getAction().equalsIgnoreCase("android.intent.action.VIEW")) {
            return true;
        }
        return false;
    }

    /**
     * Reacts to a workflow Resource. A null resource and LOADING do nothing. SUCCESS fetches data,
     * refreshes images and starts the workflow. UNSUCCESSFUL and ERROR fall back to restoring the
     * saved state.
     */
    private void handleResourceStatus(Resource resource) {
        if (resource != null) {
            Long t = System.currentTimeMillis();

            switch (resource.getStatus()) {
                case LOADING:
                    break; /* if loading do nothing*/
                case SUCCESS:
                    MainActivity.this.fetchMyZalvara();
                    imageHelper.refresh();
                    onWorkflowStarted();
                    break;
                case UNSUCCESSFUL:
                case ERROR:
                    Long te = System.currentTimeMillis();
                    loadSavedState(savedState);
                    break;
            }
        }
    }

    private void subscribeProfileLists() {
        subscribeProfileListPages();
    }

    /**
     * Sends the photo flag only when "isCTEnabled" is true, and that preference defaults to false.
     * Any exception is printed and swallowed, so a tracking problem never reaches the caller.
     */
    private void sendPhotoStatusToCleverTap() {
        try {
            if (PreferenceUtil.getInstance(this).getBooleanPreference("isCTEnabled", false)) {
                String status = preferenceHelper.getMemberInfo().getPhotoGraphStatus();
                // True when the photograph status equals "add_photo", "photo_request" or "none".
                // Any other status, including null, gives false.
                Boolean isPhotoAdded = "add_photo".equals(status) || "photo_request".equals(status) || "none".equals(status);
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("is_photo_added", isPhotoAdded);
                CleverTapHelper.Companion.getInstance(this).onUserLogin(properties);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns at once while the "abc" preference is unset. The dialog appears only when
     * "update_available" is "true", ignoring case.
     */
    private void showUpdateDialog() {
        if (PreferenceUtil.getInstance(getApplicationContext()).getPreference("abc") == null)
            return;
        if ("true".equalsIgnoreCase(PreferenceUtil.getInstance(getApplicationContext()).getPreference("update_available"))) {

            // The dialog cannot be cancelled, so the member must pick a button. YES opens the
            // store's details page through a market: URI, and NO only closes the dialog.
            new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setTitle("Update Available")
                    .setMessage("We\u2019ve launched a new version of our app with exciting new features. Check it out now?\u201d")
                    .setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Uri uri = Uri.parse("market://details?id=com.zalvara.android");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();
        }
    }

    /**
     * Keeps the chat counts in step with the recent-chat list. Counts are re-read from the
     * database after a SUCCESS that follows a LOADING this observer has seen. Separately, every
     * change in the chat table updates the counts.
     */
    private void subscribeProfileListPages() {
        // A one-element array gives the anonymous observer a mutable flag. A plain local would
        // have to be effectively final.
        final boolean[] showLoadingOnce = {false};
        profileListHelper
                .getPageStatus(ProfileTypeConstants.recent_chat)
                .observe(this, new Observer<Resource<Void>>() {
                    @Override
                    public void onChanged(Resource<Void> listResource) {
                        String message = "onChanged: subscribeProfileListPageStatus" + listResource.getStatus();
                        if (listResource.getStatus() == Status.LOADING) {
                            showLoadingOnce[0] = true;
                        }
                        // A SUCCESS delivered before any LOADING, such as a cached result, does
                        // not re-read the counts. Once LOADING has been seen the flag stays set,
                        // so every later SUCCESS re-reads them.
                        if (showLoadingOnce[0] && listResource.getStatus() == Status.SUCCESS) {
                            // allSync reads the database on the disk executor. The count and badge
                            // updates then touch views, so they are posted back to the main
                            // thread.
                            appExecutors.diskIO().execute(new Runnable() {
                                @Override
                                public void run() {
                                    final List<ChatDataDaoModel> models = chatDataDao.allSync();
                                    appExecutors.mainThread().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            updateChatCounts(models);
                                            updateBadgesIfNeeded();
                                        }
                                    });
                                }
                            });

                        }
                    }
                });
        // The load is started after the status observer is registered, so status changes caused by
        // this load reach it.
        profileDetailHelper.loadProfiles(ProfileTypeConstants.recent_chat, null, false);
        chatDataDao.all().observe(this, new Observer<List<ChatDataDaoModel>>() {
            @Override
            public void onChanged(List<ChatDataDaoModel> models) {
                updateChatCounts(models);
            }
        });
    }

    private String landingScreen = "daily_recommendations";
    boolean countSourcesAttached;
    /**
     * Merges the per-key count sources held in countsByKey. countSourcesAttached records whether
     * they are currently added, and resetPendingStates detaches them.
     */
    MediatorLiveData<CountData> countLiveData;
    Map<String, LiveData<CountData>> countsByKey;
    /**
     * A 4000 ms countdown with 1000 ms ticks that are ignored. Only the finish tracks a single
     * back press.
     */
    private final CountDownTimer backPressTimer = new CountDownTimer(4000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            MainActivity.this.exitIntentTracker.trackEvent(ExitIntentEvents.SingleBackPress.INSTANCE);
        }
    };

    // Refreshes the counts every 20 minutes while the handler is set.
    Runnable countsRefreshRunnable = new Runnable() {
        @Override
        public void run() {
            MainActivity.this.fetchCounts();
            // A null refreshHandler stops the loop after this run. A callback already posted still
            // fires once unless it is removed from the handler.
            if (MainActivity.this.refreshHandler != null) {
                // 1,200,000 ms is 20 × 60 × 1000.
                MainActivity.this.refreshHandler.postDelayed(this, 1200000L);
            }
        }
    };

    private boolean isPremium;

    /** Wires the matches pager to its tab row. */
    private Unit setupMatchesTabs(ViewPager pager, TabLayout tabs) {
        tabs.setupWithViewPager(pager);
        // Clearing the listeners first leaves the listener added next as the only one reacting to
        // tab selection.
        tabs.clearOnTabSelectedListeners();
        tabs.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(pager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The base listener's handling of the pager runs before the extra steps below.
                super.onTabSelected(tab);
                tabsHelper.setCurrentSelectedTab(tab.getPosition());

                try {

                    ZalvaraUtils.hideKeyboard(tabs.getRootView());

                    setTabSelectionFlags(tab.getPosition());
                    // The recommendations flag is set only for the DAILY10 position while
                    // loadedTabFlags[1] is still false. Selecting DAILY10 after that flag is set
                    // takes the else branch and runs the opt-in check.
                    if (tab.getPosition() == AppConstants.MATCHES_SUB_TABS.DAILY10.ordinal() && !loadedTabFlags[1]) {
                        TabTitleHelper.IS_RECC_TAB_SELECTED = true;
                    } else {
                        TabTitleHelper.IS_RECC_TAB_SELECTED = false;
                        WhatsappOptInHelper.INSTANCE.showIfEligible(MainActivity.this, contentView);
                    }
                    // On DAILY10 with the last-visited action button showing, the bottom bar is
                    // hidden instantly. Every other case shows it with animation.
                    if (tab.getPosition() == AppConstants.MATCHES_SUB_TABS.DAILY10.ordinal() && tabsHelper.isLastProfileVisitedActnBtnVisible()) {
                        tabsHelper.hideBottomBarWithAnimationInstant();
                    } else {
                        tabsHelper.showBottomBarWithAnimation();
                    }


                    // Tabs are matched by their localized titles, so changing those strings
                    // changes which tab is tracked or resizes the container.
                    if (tab.getText() != null && getString(R.string.matches_topnav_search).equalsIgnoreCase(tab.getText().toString())) {
                        FirebaseTracking.INSTANCE.trackEvent("search_sub_nav_click");
                    }
                    // A null tab title skips this branch, so it restores the bottom bar.
                    if (tab.getText() != null && tab.getText().toString().contains(getString(R.string.matches_topnav_todays_match))) {
                        removeBottomBarRule();
                    } else {
                        restoreBottomBar();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        return null;
    }

    /**
     * Dropping the ABOVE rule lets the fragment container extend over the bottom-bar area.
     * restoreBottomBar handles the opposite case.
     */
    private void removeBottomBarRule() {
        ((RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams()).removeRule(RelativeLayout.ABOVE);
    }


    private void showOverlay() {
        // Alpha 0 before becoming visible lets the overlay fade in without a visible flash.
        rootView.setAlpha(0f);
        rootView.setVisibility(View.VISIBLE);
    }

    private void scheduleOverlayDismiss() {
        // Posted on rootView, so the dismissal runs on the UI thread 3000 ms after scheduling.
        rootView.postDelayed(() -> animateViewOut(), 3000);
    }

    private void onBottomBarClick(View view) {
        // Forwards to the chat layout's own click handling, whatever view was clicked.
        chatLayout.performClick();
    }

    /**
     * Strictly greater than the threshold. With timeoutMillis 5000 and start 1000, a current time
     * of 6000 gives false and 6001 gives true.
     */
    private boolean isTimedOut(long start, long current) {
        return current - start > timeoutMillis;
    }

    // Drops cached profiles the member chose to hide and trims the cached match lists.
    private void purgeStaleMatches() {
        try {

            MatchesTableModelDao matchesTableModelDao = new MatchesTableModelDao(DatabaseManager.getInstance()
                    .getDB(), MatchesTableModelDao.class);
            AbstractDao<MiniProfileData, java.lang.String> miniProfileDataAbstractDao = new MiniProfileDataDao(DatabaseManager.getInstance()
                    .getDB(), MiniProfileDataDao.class);

            // Contacted and accepted profiles are deleted from the cache only while this
            // preference is false.
            if (!PreferenceUtil.getInstance(this).getBooleanPreference("show_already_contacted_profiles")) {
                miniProfileDataAbstractDao.deleteByKey(new AbstractDao.ColumnPair<>("CONTACTS_STATUS", "member_contacted"));
                miniProfileDataAbstractDao.deleteByKey(new AbstractDao.ColumnPair<>("CONTACTS_STATUS", "member_accepted"));
                miniProfileDataAbstractDao.deleteByKey(new AbstractDao.ColumnPair<>("CONTACTS_STATUS", "member_contacted_today"));
            }

            if (!PreferenceUtil.getInstance(this).getBooleanPreference("show_ignored_profiles")) {
                miniProfileDataAbstractDao.deleteByKey(new AbstractDao.ColumnPair<>("NO_ACTION", "N"));
            }

            // Orphan inbox rows are removed before the per-type trimming below.
            matchesTableModelDao.deleteMInboxProfileWithNoProfilesTable();
            // These match types keep their 5 most recent rows. The next group keeps its first 5
            // rows, and the four types after that are cleared entirely.
            matchesTableModelDao.deleteAllExceptRecent5ById(1);
            matchesTableModelDao.deleteAllExceptRecent5ById(2);
            matchesTableModelDao.deleteAllExceptRecent5ById(3);
            matchesTableModelDao.deleteAllExceptRecent5ById(4);
            matchesTableModelDao.deleteAllExceptRecent5ById(5);
            matchesTableModelDao.deleteAllExceptRecent5ById(9);

            matchesTableModelDao.deleteAllExceptFirst5ById(133);
            matchesTableModelDao.deleteAllExceptFirst5ById(135);
            matchesTableModelDao.deleteAllExceptFirst5ById(134);

            matchesTableModelDao.deleteByKey(new AbstractDao.ColumnPair<>("MATCHES_TYPE", 136));
            matchesTableModelDao.deleteByKey(new AbstractDao.ColumnPair<>("MATCHES_TYPE", 138));
            matchesTableModelDao.deleteByKey(new AbstractDao.ColumnPair<>("MATCHES_TYPE", 137));
            matchesTableModelDao.deleteByKey(new AbstractDao.ColumnPair<>("MATCHES_TYPE", 6));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleNotificationIntent(Intent intent) {
        if (isEntrySourceNotification(intent)) {
            // A missing "notification_id" extra is passed as -1. The notification is cleared by id
            // first, then removed by its "type" extra.
            clearNotification(intent.getIntExtra("notification_id", -1));
            removeNotification(intent.getStringExtra("type"));
        }
    }

    private void resetTotalProfileCount() {
        // A static count shared across the app, so resetting it here affects every screen reading
        // it.
        AppConstants.totalProfileCount = 0;
    }

    Runnable pendingRunnable;

    /**
     * Set from the onboarding response and left at false until that call succeeds.
     */
    boolean loginRequired;
}
