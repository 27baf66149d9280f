/*
 * Drives part of the main tabbed screen: bottom-tab badges and section counts, onboarding
 * resurfacing, force and in-app update prompts, WhatsApp opt-in prompts, and several tracking
 * calls. Section counts flow from InboxViewModel LiveData into the countLiveData mediator, and
 * each source is also recorded in liveDataMap under a string key. Onboarding resurfacing is gated
 * by resurfaceEligible, which showOnboardingResurface clears, so the checks in
 * handleOnboardingChecks can fire at most once per eligibility. The update checks keep their
 * timestamps, flags and thresholds in shared preferences, read through PreferenceUtil and
 * AppPreferenceHelper.
 */
package com.zalvara.android.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import com.google.gson.Gson;
import com.zalvara.android.data.network.models.ForceUpdateModel;
import com.zalvara.android.data.network.models.request.count.CountRequestBodyModel;
import com.zalvara.android.data.network.models.request.count.CountRequestBodyQueryModel;
import com.zalvara.android.data.network.soa_api.tracking.response.trackEvents.TrackLogin;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.preference.monetization_of_accept.accept_recieved.BannerPreference;
import com.zalvara.android.feature.banner.helper.BannerHelper;
import com.zalvara.android.promo.data.PromotionalDataHolder;
import com.zalvara.android.repo.auth.batch.MemberAndAppData;
import com.zalvara.android.service.appCaptureListing.AppListingCaptureService;
import com.zalvara.android.service.tracking.TrackingLoginRequest;
import com.zalvara.android.service.photo.ConnectivityReceiverPhotos;
import com.zalvara.android.ui.app_update.AppAttributesData;
import com.zalvara.android.ui.app_update.AppAttributesTrackViewModel;
import com.zalvara.android.ui.app_update.ForceUpdateActivity;
import com.zalvara.android.ui.app_update.InAppUpdateHelper;
import com.zalvara.android.ui.base.mvp.BaseActivity;
import com.zalvara.android.ui.bulk_interest.BulkInterestActivity;
import com.zalvara.android.ui.bulk_interest.data.BulkInterestManager;
import com.zalvara.android.ui.chat.meet.ui.OnMeetRibbonVisibilityChangeListener;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DailyRecommendationsHelper;
import com.zalvara.android.ui.dashboard.DashboardListener;
import com.zalvara.android.ui.main.counts.InboxCountState;
import com.zalvara.android.ui.main.counts.InboxViewModel;
import com.zalvara.android.ui.matches.more.mapper.RecentVisitorsMapper;
import com.zalvara.android.ui.matches.revamp.tablayout.TabLayout;
import com.zalvara.android.ui.number_verification.NumberVerificationCallback;
import com.zalvara.android.ui.number_verification.NumberVerificationHelper;
import com.zalvara.android.ui.on_boarding.OnBoardingTrackingEvent;
import com.zalvara.android.ui.on_boarding.OnboardingRepo;
import com.zalvara.android.ui.on_boarding.OnboardingTracker;
import com.zalvara.android.ui.photo.facebook.listener.PhotoSourceListener;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.optin.WhatsappOptInSetting;
import com.zalvara.android.ui.whatsapp_opt_in.helper.WhatsappOptInHelper;
import com.zalvara.android.utils.DeepLinkHelper;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.StoreUtils;
import com.zalvara.android.utils.builder.NotificationTrackerBuilder;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tracking.FabricEventTracker;
import com.zalvara.android.utils.tracking.FirebaseTracking;
import com.elnoro.android.R;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import retrofit.Call;

/**
 * Implements several listener interfaces itself, so fragments, receivers and views call back into
 * this one activity instance.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, InboxTabView, PhotoSourceListener, DashboardListener, OnMeetRibbonVisibilityChangeListener, ConnectivityReceiverPhotos.ConnectivityListener {

    private static final String GA_LABEL_SYSTEM_NOTIF_CHANGED = "system_settings";

    /**
     * Holds calls from both the older retrofit and the retrofit2 APIs; addPendingCall and
     * addPendingRetroCall append to these lists.
     */
    List<Call> pendingCalls = new ArrayList<Call>();
    List<retrofit2.Call> pendingRetroCalls = new ArrayList<>();
    RecentVisitorsMapper listingHelper;
    FrameLayout fragmentContainer;
    private RelativeLayout bottomBarLayout;
    private ImageView premiumDot;
    public BulkInterestManager bulkInterestTracker;

    PromotionalDataHolder promotionalRepo;

    public Boolean sessionFlag;
    public Boolean tokenFlag;
    InboxViewModel inboxViewModel;
    /**
     * Boxed flag that updateChatNotificationSource sets only for a non-null bundle; it must be
     * assigned before handleOnboardingChecks unboxes it with !isTabChanging, because unboxing a
     * null Boolean throws NullPointerException.
     */
    private Boolean isTabChanging;

    AppPreferenceHelper preferenceHelper = AppPreferenceHelper.getInstance(this);
    /**
     * Icon view ids of the bottom tabs, in tab order from index 0 to 4.
     */
    private final int[] tabIconIds = {R.id.imgMyZalvara, R.id.imgMatches, R.id.imgInvites, R.id.imgChat,
            R.id.imgPremium};
    /**
     * Mediator that merges every section count source added in loadProfileSections into one
     * observable stream.
     */
    MediatorLiveData<InboxCountState> countLiveData;
    /**
     * Keyed by a profile type's toString, or for combined sections by the list's toString, e.g.
     * "[a, b, c]"; adding again under the same key replaces the entry.
     */
    Map<String, LiveData<InboxCountState>> liveDataMap;
    Boolean promoPageFlag;
    Boolean backNavigated;
    com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestListing bulkInterestHelper;
    OnboardingTracker onboardingViewModel;
    private Bundle savedState;
    private View contentView;
    Runnable pendingTask;
    private NavigationHelper navigationHelper;
    private PromoPageController promoPageController;
    /**
     * Gate for handleOnboardingChecks; showOnboardingResurface resets it to false.
     */
    boolean resurfaceEligible;
    private boolean shouldRefresh = false;
    boolean sectionCountsRequested;

    private OnboardingRepo.TriggerType resurfaceTriggerType;
    /**
     * Static, so getTabLayout can hand it out without a reference to this activity; it stays null
     * until assigned.
     */
    private static TabLayout sTabLayout;
    private CountDownTimer countDownTimer;

    private InAppUpdateHelper inAppUpdateHelper;

    private AppAttributesTrackViewModel appAttributesViewModel;
    private DailyRecommendationsHelper drViewModel;
    private BannerHelper loaderHelper;
    Provider<ExperimentBucket> experimentBucketProvider;
    private boolean hasMeetMargin;
    NumberVerificationHelper numberVerificationHelper;

    private boolean tabTrackingEnabled = true;

    /**
     * Marks the push token as sent only when the response map holds an entry for this request's
     * event key and that entry, cast to TrackLogin, reports a true action status; in every other
     * case the stored flag is left unchanged.
     */
    private void handleTrackLoginResponse(TrackingLoginRequest trackingRequestBody, com.zalvara.android.data.network.soa_api.tracking.response.trackEvents.ResponseData response) {
        if (response != null && !response.getData().isEmpty() && response.getData().get(trackingRequestBody.getEventKey()) != null) {
            if (((TrackLogin) response.getData().get(trackingRequestBody.getEventKey())).getAction_status()) {
                AppPreferenceHelper.getInstance(getApplicationContext()).setTokenSendOnServer(true);
            }
        }
    }

  /**
   * Reports the system notification permission state ("1" enabled, "2" disabled) and stores it
   * under "checkNotificationSetting". On first run, when the key is absent, it always reports;
   * later it reports only on a change. Example: stored true, now disabled, so the state sent is
   * "2" and false is stored.
   */
  private void checkNotificationSettings() {
        sessionFlag    = NotificationManagerCompat.from(getApplicationContext()).areNotificationsEnabled();
        if(PreferenceUtil.getInstance(getApplicationContext()).hasContainedPreferenceKey("checkNotificationSetting")){
            tokenFlag = PreferenceUtil.getInstance(getApplicationContext()).getPreference().getBoolean("checkNotificationSetting", true);
            // Both values come from autoboxed primitives, which map to the cached Boolean.TRUE and
            // Boolean.FALSE, so this reference comparison acts as a value comparison.
            if(tokenFlag != sessionFlag){
                Map<String, String> notificationTracker = new NotificationTrackerBuilder(this)
                        .setType(GA_LABEL_SYSTEM_NOTIF_CHANGED)
                        .setState("" + (sessionFlag ? 1 : 2))
                        .build();
                callNotiSelectionTypeApi(notificationTracker);
                PreferenceUtil.getInstance(getApplicationContext()).getEditor().putBoolean("checkNotificationSetting", sessionFlag).commit();
            }
        }else {
            Map<String, String> notificationTracker = new NotificationTrackerBuilder(this)
                    .setType(GA_LABEL_SYSTEM_NOTIF_CHANGED)
                    .setState("" + (sessionFlag ? 1 : 2))
                    .build();
            PreferenceUtil.getInstance(getApplicationContext()).getEditor().putBoolean("checkNotificationSetting", sessionFlag).commit();
            callNotiSelectionTypeApi(notificationTracker);
        }
    }

    /**
     * Runs only when the "app_update_available" flag is set. If the flow was never asked
     * (timestamp 0), it starts at once; otherwise the whole days since the last ask must exceed
     * "app_update_duration", which defaults to 0. Example: with a duration of 3, 4 days starts it
     * and 3 days does not.
     */
    private void checkInAppUpdate() {
        if (PreferenceUtil.getInstance(this).getBooleanPreference("app_update_available")) {
            if (preferenceHelper.getAppUpdateAskedLastTime()==0) {
                inAppUpdateHelper.initInAppUpdate();
            } else {
                try {
                    Date currentDate = new Date(System.currentTimeMillis());
                    Date lastUpdateDate = new Date(preferenceHelper.getAppUpdateAskedLastTime());
                    long mills = currentDate.getTime() - lastUpdateDate.getTime();
                    int updateThreshold = 0;
                    if (PreferenceUtil.getInstance(this).hasContainedPreferenceKey("app_update_duration")) {
                        updateThreshold = PreferenceUtil.getInstance(this).getPreferenceInt("app_update_duration");
                    }
                    // toDays truncates, so 47 hours counts as 1 day; with the default threshold of
                    // 0, at least one full day must pass.
                    long days = TimeUnit.MILLISECONDS.toDays(mills);
                    if (days > updateThreshold) {
                        inAppUpdateHelper.initInAppUpdate();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * To create requestModel of count call.
     */
    private CountRequestBodyModel buildCountRequest(String profileType, String action) {
        CountRequestBodyModel request = new CountRequestBodyModel();
        CountRequestBodyQueryModel query = new CountRequestBodyQueryModel();
        query.setType(profileType);
        query.setFieldset("count");
        // The action becomes the relative URL and the method is fixed to get, so the model
        // describes a GET on that path with the type and fieldset "count" as query values.
        request.setRelativeUrl(action);
        request.setMethod("get");
        request.setQuery(query);
        return request;
    }

    /**
     * Tab index 1 refreshes the notification badge, 2 the inbox badge and 3 the chat badge; any
     * other index, including 0 and 4, does nothing.
     */
    private void updateBadgeForTab(int index) {
        switch (index) {
            case 1:
                updateNotificationBadge();
                break;
            case 2:
                updateInboxBadge();
                break;
            case 3:
                updateChatBadge();
                break;
            default:
                break;
        }
    }

    public static TabLayout getTabLayout() {
        return sTabLayout;
    }

    private void openForceUpdateScreen(ForceUpdateModel data) {
        // Open new activity
        Intent intent = new Intent(this, ForceUpdateActivity.class);
        // The model travels as JSON under "data", and request code 1005 lets the result be told
        // apart in onActivityResult.
        intent.putExtra("data", new Gson().toJson(data));
        startActivityForResult(intent, 1005);
    }

    private void triggerWhatsappOptIn() {
        WhatsappOptInHelper.showOptInPrompt(this, contentView, createOptInAction());
    }

    /**
     * Shows a non-cancelable dialog whose message is the force_update_message string formatted
     * with lastUpdateTime. "Update" opens the store page through StoreUtils; "Remind Later" has an
     * empty handler, so the button only dismisses the dialog.
     */
    private void showForceUpdateDialog(Long lastUpdateTime) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder
                .setCancelable(false)
                .setTitle("Update Available")
                .setMessage(Html.fromHtml(getString(R.string.force_update_message,lastUpdateTime)))
                .setPositiveButton(Html.fromHtml("<b>Update</b>"), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        StoreUtils.INSTANCE.redirectToPlayStoreRatingPage(getApplicationContext());
                    }
                })
                .setNegativeButton("Remind Later", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        AlertDialog alertDialog = alertDialogBuilder.show();
        // Dialog views exist only after show(), which is why the lookups come after the builder's
        // show call.
        TextView messageText = alertDialog.findViewById(android.R.id.message);
        // The platform title view is found by resource name; getIdentifier returns 0 when no such
        // id exists, findViewById then yields null, hence the null check.
        TextView title = alertDialog.findViewById(getResources().getIdentifier("alertTitle", "id", "android"));
        if (title != null)
        title.setGravity(Gravity.CENTER);
        messageText.setGravity(Gravity.CENTER);
        alertDialog.show();
    }

    private void releaseBannerHelper() {
        // loaderHelper is only created in initBannerHelper, so release must tolerate it never
        // having been created.
        if (loaderHelper != null) {
            loaderHelper.release();
        }
    }

    /**
     * Returns the encoded connection type, or "" when the raw type is empty or null, or when
     * encoding produces an empty or null value.
     */
    private String getEncodedConnectionType() {
        String connectionType = getConnectionType();
        connectionType = TextUtils.isEmpty(connectionType) ? "" : ZalvaraUtils.getEncodedValue(connectionType);
        return !TextUtils.isEmpty(connectionType) ? connectionType : "";
    }

    private void showOnboardingResurface() {
        // Cleared before anything else, so a later check cannot resurface onboarding a second
        // time.
        resurfaceEligible = false;
        // Bulk interest takes priority: when eligible with data present, it opens
        // BulkInterestActivity and returns before onboarding is shown or tracked.
        if (bulkInterestHelper.isEligible() && bulkInterestTracker.getBulkInterestData() != null) {
            Intent intent = new Intent(MainActivity.this, BulkInterestActivity.class);
            startActivity(intent);
            return;
        }
        promoPageController.showOnboarding(true, resurfaceTriggerType);
        // The tracked event depends on the trigger: weeklyTrigger logs resurface_post7, and any
        // other trigger logs resurface_login.
        if (resurfaceTriggerType==OnboardingRepo.TriggerType.weeklyTrigger)
        onboardingViewModel.trackEvent(OnBoardingTrackingEvent.resurface_post7_triggered, "resurface_post7", new ArrayList<>());
        else onboardingViewModel.trackEvent(OnBoardingTrackingEvent.resurface_login_triggered, "resurface_login", new ArrayList<>());
    }

    private void addPendingCall(Call call) {
        pendingCalls.add(call);
    }

    private String getEncodedCarrierName() {
        TelephonyManager manager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        // A missing TelephonyManager yields "", which then falls through to an empty result
        // instead of being encoded.
        String carrierName = manager != null ? manager.getNetworkOperatorName() : "";
        carrierName = TextUtils.isEmpty(carrierName) ? "" : ZalvaraUtils.getEncodedValue(carrierName);
        return !TextUtils.isEmpty(carrierName) ? carrierName : "";
    }

    /**
     * Returns Unit so it can serve as a Kotlin callback. The status is saved first, then the
     * opt-in prompt is posted one second later on the calling thread's looper.
     */
    private Unit enableWhatsappOptIn() {
        preferenceHelper.setWhatsappOptInStatus(true);
        new Handler().postDelayed(this::showWhatsappOptIn, 1000);
        return Unit.INSTANCE;
    }

    private void showOneTouchPremiumIndicator() {
        // Only bucket B changes anything: the bottom bar is shown, the dot appears until the
        // indicator is recorded as shown, and hasMeetMargin is set. Other buckets leave all three
        // untouched.
        if (experimentBucketProvider.get() == ExperimentBucket.B) {
            // display icon always in bucket B
            bottomBarLayout.setVisibility(View.VISIBLE);
            if (!preferenceHelper.getHasShownOneTouchPremiumIndicator()) premiumDot.setVisibility(View.VISIBLE);
            hasMeetMargin = true;
        }
    }

    private void addPendingRetroCall(retrofit2.Call call) {
        pendingRetroCalls.add(call);
    }

    private Function1<WhatsappOptInSetting, Unit> createSettingsCallback() {
       // Adapts applyWhatsappOptIn to the Kotlin Function1 type that Kotlin helpers expect.
       return settings -> applyWhatsappOptIn(settings);
    }

    /**
     * Names the moments at which handleOnboardingChecks may resurface onboarding; each has its own
     * condition.
     */
    private enum EnumResurfaceOnboardingChecks {
        FOR_DEEPLINK, AFTER_PROMO_PAGE, FOR_NO_PROMO_PAGE, AFTER_RETURNING_CHAT_NOTIFICATION
    }

    /**
     * Does nothing unless resurfaceEligible is set. FOR_DEEPLINK needs shouldRefresh.
     * AFTER_PROMO_PAGE needs promoPageFlag to be set to any value. FOR_NO_PROMO_PAGE needs it to
     * be false. Both promo cases also need neither a chat-notification landing nor back
     * navigation. AFTER_RETURNING_CHAT_NOTIFICATION needs isTabChanging. Because
     * showOnboardingResurface clears the gate, only the first passing check fires.
     */
    private void handleOnboardingChecks(EnumResurfaceOnboardingChecks checkFor) {
        if (!resurfaceEligible) return;

        switch (checkFor) {
            case FOR_DEEPLINK:
                if (shouldRefresh) {
                    showOnboardingResurface();
                    FirebaseTracking.INSTANCE.trackEvent("onbording_post_login_deeplink");
                }
                break;
            case AFTER_PROMO_PAGE:
                // Unboxes isTabChanging and backNavigated, so both must be non-null whenever
                // promoPageFlag is non-null.
                if (promoPageFlag != null && !isTabChanging && !backNavigated) {
                    showOnboardingResurface();
                    FirebaseTracking.INSTANCE.trackEvent("onbording_post_login_after_promo");
                }
                break;
            case FOR_NO_PROMO_PAGE:
                if (promoPageFlag != null &&
                        !promoPageFlag &&
                        !isTabChanging && !backNavigated) {
                    showOnboardingResurface();
                    FirebaseTracking.INSTANCE.trackEvent("onbording_post_login");
                }
                break;
            case AFTER_RETURNING_CHAT_NOTIFICATION:
                if (isTabChanging) {
                    showOnboardingResurface();
                    FirebaseTracking.INSTANCE.trackEvent("onbording_post_login_chat_notification");
                }
                break;
        }
    }

    private void loadOnboardingStateAsync() {
        // AsyncTask.execute runs the task on AsyncTask's serial background executor, so
        // loadOnboardingState runs off the main thread.
        AsyncTask.execute(this::loadOnboardingState);
    }

    private Unit disableWhatsappOptIn() {
        // Saves the declined status only; unlike enableWhatsappOptIn, it schedules no prompt.
        preferenceHelper.setWhatsappOptInStatus(false);
        return Unit.INSTANCE;
    }

    private void maybeShowWhatsappOptInOnVerified() {
        // Only a launching intent carrying the extra as true opens number verification; cancelling
        // from it does nothing.
        boolean showWaOptInPostNumberVerify = getIntent() != null && getIntent().getBooleanExtra("showwhatsappOptInOnNumberVerified", false);
        if (showWaOptInPostNumberVerify) {
                numberVerificationHelper.show(this, new NumberVerificationCallback() {
                @Override
                public void cancel() {
                    // noop
                }
            });
        }
    }

    private void startListingCaptureService() {
        Intent intent = new Intent(this, AppListingCaptureService.class);
        // From Android O onward, background starts must go through startForegroundService, and the
        // service must then call startForeground within the platform's time limit.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private void routeLandingPage(Bundle data) {
        // The condition reduces to "no promo data, or promo data that isPaytostayPromo rejects";
        // in any other case this method does nothing.
        if ((promotionalRepo.getPromotionalData() != null && !isPaytostayPromo(promotionalRepo.getPromotionalData()))
                || promotionalRepo.getPromotionalData() == null) {
            // A VIEW intent is a deep link: the daily tab opens first and backNavigated is set,
            // which blocks both promo-page onboarding checks before deep-link handling runs.
            if (isViewIntent(getIntent())) {
                openDailyTab(AppConstants.SUBTAB.DAILY10);
                backNavigated = true;
                DeepLinkHelper.handleDeepLinking(getIntent(), false, this, navigationHelper, promoPageController);
            } else {
                updateChatNotificationSource(data);
                // For a normal launch, the chat-notification source is recorded before the bundle
                // is handled, so isTabChanging is already set for the onboarding checks.
                AppConstants.RECOMMENDATION_IS_FIRST_TIME = true;
                handleLandingBundle(data, getIntentAction(getIntent()));
            }
        }
    }

    private void initBannerHelper() {
        loaderHelper = new BannerHelper(this, new BannerPreference(this));
        loaderHelper.start();
    }

    private void updateChatNotificationSource(Bundle data) {
        if (data != null) {
            // True only when the bundle's source is "notification" and its landing panel is CHAT;
            // a null bundle leaves the previous value unchanged.
            isTabChanging = "notification".equals(data.getString("source"))
                    && AppConstants.PANEL_ITEMS.CHAT == getLandingPanel(data);
        }
    }

    /**
     * With cached force-update data and a stored version, an installed versionCode at or below
     * that version reapplies the cached prompt; a newer install drops the cached-data flag and
     * re-queries. Without cached data it re-queries too. A re-query happens when no ask time is
     * stored or at least 7 days have passed.
     */
    private void checkForceUpdateState(){
        boolean isForce = false;
        if (PreferenceUtil.getInstance(this).hasContainedPreferenceKey("force_update_data_present") &&
                PreferenceUtil.getInstance(this).hasContainedPreferenceKey("current_version")){
            int curruntVersion =  Integer.parseInt(PreferenceUtil.getInstance(MainActivity.this).getPreference("current_version"));
            int versionCode = 0;
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // If the package lookup fails, versionCode stays 0, which is at or below any
                // stored non-negative version, so the cached prompt is applied.
                versionCode = pInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            if (versionCode<=curruntVersion){
                applyCachedForceUpdate();
            }else {
                PreferenceUtil.getInstance(this).getEditor().remove("force_update_data_present").commit();
                isForce = true;
            }
        }else {
            isForce = true;
        }
        if (isForce){ // call again if update not done after 7 days
            if (PreferenceUtil.getInstance(this).hasContainedPreferenceKey("update_asked_last_time")){
                Date oldDate = new Date(PreferenceUtil.getInstance(this).getPreferenceLong("update_asked_last_time"));
                Date currentDate = new Date();
                long diff = currentDate.getTime() - oldDate.getTime();
                // Divides by 86,400,000 ms per day with truncation. Example: 8 days ago gives 8,
                // and 8 >= 7 re-queries; 6 days skips it.
                long diffDays = diff / (24 * 60 * 60 * 1000);
                if(diffDays >= 7){
                    checkForceUpdate();
                }
            }else {
                checkForceUpdate();
            }
        }
    }

    /**
     * Returns Unit so it can be passed as a Kotlin callback.
     */
    private Unit showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    private void trackAppAttributes() {
        String deviceId = "--|--";
        try {
            // URL-encodes with UTF-8 only when DEVICE_ID equals the default marker; any other id
            // passes unchanged, and if encoding throws, the unencoded marker is kept.
            deviceId = com.zalvara.android.utils.constants.AppConstants.DEVICE_ID.equals("--|--") ? java.net.URLEncoder.encode(com.zalvara.android.utils.constants.AppConstants.DEVICE_ID, "UTF-8") :
                    com.zalvara.android.utils.constants.AppConstants.DEVICE_ID;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        AppAttributesData.Attributes attributes = new AppAttributesData.Attributes(deviceId,
                com.zalvara.android.utils.constants.AppConstants.MANUFACTURER, com.zalvara.android.utils.constants.AppConstants.MODEL, com.zalvara.android.utils.constants.AppConstants.OS, "7.15.0");
        // The observer is tied to this activity's lifecycle. Null emissions are skipped, and every
        // non-null emission sends one tracking call carrying the update flag and the
        // battery-optimisation need.
        inAppUpdateHelper.checkIfUpdateAvailable().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean updateAvailable) {
                if (updateAvailable != null) {
                    AppAttributesData.Settings settings = new AppAttributesData.Settings(updateAvailable, needsBatteryOptimizationExemption());
                    appAttributesViewModel.trackAttributes(preferenceHelper.getAbcToken(), "YOUR_API_KEY", preferenceHelper.getMemberInfo().getMemberLogin(), new AppAttributesData(attributes, settings));
                }
            }
        });
    }

    private void alignFragmentContainer() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragmentContainer.getLayoutParams();
        // The rule is added to the existing params object in place, so it takes effect on the
        // container's next layout pass.
        params.addRule(RelativeLayout.ABOVE, R.id.bottom_menu_container);
    }

    /**
     * Inspects only the first member record. An empty login and the literal string "null" (any
     * case) are each reported with the advertising id; any other login reports nothing.
     */
    private void trackMembershipData(MemberAndAppData memberAndAppData) {
        if(memberAndAppData != null && memberAndAppData.getMemberData() != null && memberAndAppData.getMemberData().getData() != null && memberAndAppData.getMemberData().getData().size() > 0) {
            String memberLogin = memberAndAppData.getMemberData().getData().get(0).getAccount().getMemberlogin();
            Map<String, String> hashMap = new HashMap<>();
            hashMap.put("deviceId",AppPreferenceHelper.getInstance(getApplicationContext()).getGAID());
            if (TextUtils.isEmpty(memberLogin)) {
                FabricEventTracker.track("exception_member_ship_empty", hashMap, getApplicationContext());
            } else if ("null".equalsIgnoreCase(memberLogin)) {
                FabricEventTracker.track("exception_member_ship_null", hashMap, getApplicationContext());
            }
        }
    }

    public void loadProfileSections() {
        // Bucket B skips all section counts, and sectionCountsRequested stays unset.
        if (isExperimentBucketB()) return;
        sectionCountsRequested = true;

        // count observables of inbox sections
        LiveData<InboxCountState> liveData = inboxViewModel.getCountLiveData(ProfileTypeConstants.recently_joined, 2);
        liveDataMap.put(ProfileTypeConstants.recently_joined.toString(), liveData);
        countLiveData.addSource(liveData, createTabObserver(1, null));

        liveData = inboxViewModel.getCountLiveData(ProfileTypeConstants.matches, 2);
        liveDataMap.put(ProfileTypeConstants.matches.toString(), liveData);
        countLiveData.addSource(liveData, createTabObserver(3, null));

        liveData = inboxViewModel.getCountLiveData(ProfileTypeConstants.near_me, 2);
        liveDataMap.put(ProfileTypeConstants.near_me.toString(), liveData);
        countLiveData.addSource(liveData, createTabObserver(4, null));

        liveData = inboxViewModel.getCountLiveData(ProfileTypeConstants.shortlisted, 2);
        liveDataMap.put(ProfileTypeConstants.shortlisted.toString(), liveData);
        countLiveData.addSource(liveData, createTabObserver(6, null));

        // special count observable for multiple segments
        List profileTypes = new ArrayList<>();
        profileTypes.add(listingHelper.mapProfileType(ProfileTypeConstants.recent_visitors));
        profileTypes.add(listingHelper.mapProfileType(ProfileTypeConstants.broader));
        profileTypes.add(listingHelper.mapProfileType(ProfileTypeConstants.reverse));
        liveData = inboxViewModel.getCombinedCountLiveData(profileTypes, 2);
        liveDataMap.put(profileTypes.toString(), liveData);
        countLiveData.addSource(liveData, createTabObserver(5, "More Matches"));

        profileTypes = new ArrayList<>();
        profileTypes.add(listingHelper.mapProfileType(ProfileTypeConstants.recently_viewed));
        profileTypes.add(listingHelper.mapProfileType(ProfileTypeConstants.ignored));
        profileTypes.add(listingHelper.mapProfileType(ProfileTypeConstants.blocked));
        liveData = inboxViewModel.getCombinedCountLiveData(profileTypes, 2);
        liveDataMap.put(profileTypes.toString(), liveData);
        countLiveData.addSource(liveData, createTabObserver(7, "Recently Viewed"));
    }

    public void handleWhatsappOptInResult(boolean isOptedIn) {
        // A declined opt-in keeps the container above the bottom menu and shows the nudge; an
        // accepted one removes the bottom bar rule instead.
        if (!isOptedIn) {
            // adjust fragment container
            alignFragmentContainer();
            WhatsappOptInHelper.showOptInNudge(this, contentView);
        } else {
            removeBottomBarRule();
        }
    }
}
