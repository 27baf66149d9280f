/*
 * Builds the app's Dagger component from module objects and routes each object handed to an inject
 * method to a per-type helper. A nested Builder collects the modules, creates any optional module
 * left unset, insists on the two helper objects, and calls the private constructor with all 37
 * modules. The constructor keeps sixteen of them in final fields, then runs five setup methods in
 * a fixed order, each given the same modules. After construction, callers pass an object to the
 * inject method for its type, and some of those methods do nothing.
 */
package com.zalvara.android.di;

import android.os.Handler;
import com.melvozo.helpers.di.HelperModule;
import com.melvozo.helpers.di.HelperViewModel;
import com.zalvara.android.base.AppBaseModule;
import com.zalvara.android.data.Dao.ErrorLabelMappingDao;
import com.zalvara.android.data.db.RoomAppDatabase;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.domain.bridge.BridgeModule;
import com.zalvara.android.domain.job.di.JobModule;
import com.zalvara.android.domain.login.remote.di.LoginModule;
import com.zalvara.android.domain.token.data.di.TokenModule;
import com.zalvara.android.feature.chat.presentation.profile_chat_list_item.view.ProfileChatListItemView;
import com.zalvara.android.feature.payment.presentation.order_summary_bottom_sheet_dialog.fragment.OrderSummaryBottomSheetDialogFragment;
import com.zalvara.android.network.di.NetworkModule;
import com.zalvara.android.repo.counts.CountLocalDataProvider;
import com.zalvara.android.repo.counts.CountRemoteDataProvider;
import com.zalvara.android.repo.counts.CountsRepository;
import com.zalvara.android.repository.ProfileRepository;
import com.zalvara.android.repository.UserRepository;
import com.zalvara.android.repository.local.AppDataSource;
import com.zalvara.android.repository.remote.ApiClient;
import com.zalvara.android.search.data.remote.di.CommonModule;
import com.zalvara.android.search.data.remote.di.SearchModule;
import com.zalvara.android.service.background.di.ServiceModule;
import com.zalvara.android.tracking.di.TrackingModule;
import com.zalvara.android.tracking.metadata.MetadataTracker;
import com.zalvara.android.tracking.trackers.framework.TrackerFactory;
import com.zalvara.android.ui.account_deletion.gallery.GalleryModule;
import com.zalvara.android.ui.achivement_splash.AchievementSplashActivity;
import com.zalvara.android.ui.achivement_splash.di.AchievementModule;
import com.zalvara.android.ui.app_rating.v1.AppRatingBottomSheetDialog;
import com.zalvara.android.ui.bulk_interest.di.BulkInterestModule;
import com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity;
import com.zalvara.android.ui.chat.chat.backgroundservice.DeliveryReportsSenderService;
import com.zalvara.android.ui.chat.meet.MeetNotificationService;
import com.zalvara.android.ui.chat.meet.receivers.VoxIncomingCallReceiver;
import com.zalvara.android.ui.chat.meet.receivers.VoxLoginElseWhereReceiver;
import com.zalvara.android.ui.chat.meet.receivers.VoxMissedCallReceiver;
import com.zalvara.android.ui.chat.meet.ui.FullScreenCallActivity;
import com.zalvara.android.ui.chat.meet.ui.MeetFeedbackFragment;
import com.zalvara.android.ui.chat.meet.ui.ZalvaraMeetRibbonView;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetAvailabilityDialogFragment;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetPreferencesDialogFragment;
import com.zalvara.android.ui.chat.meet.ui.settings.ZalvaraMeetSettingsActivity;
import com.zalvara.android.ui.chat.meet_tab.MeetOnlineMemberViewHolder;
import com.zalvara.android.ui.chat.meet_tab.MeetsFragment;
import com.zalvara.android.ui.coach_mark.ZalvaraCoachMark;
import com.zalvara.android.ui.contextual_photo.PhotoUploadDelegateActivity;
import com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModel;
import com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule;
import com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordRepository;
import com.zalvara.android.ui.forgot_password.reset_password.ResetPswdActivity;
import com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsRepository;
import com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherListingStackFragment;
import com.zalvara.android.ui.inbox.stack.AcceptsBottomSheetViewManager;
import com.zalvara.android.ui.inbox.stack.StackInboxActivityV2;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule;
import com.zalvara.android.ui.login.di.AuthModule;
import com.zalvara.android.ui.main.pay2stay.PayToStayRegStoppageFrag;
import com.zalvara.android.ui.main.pay2stay.di.Pay2StayModule;
import com.zalvara.android.ui.matches.more.di.MatchesMoreModule;
import com.zalvara.android.ui.matches.premium.card.view.PremiumCardView;
import com.zalvara.android.ui.matches.upgrade_to_premium.NewPremiumPitch;
import com.zalvara.android.ui.matches.upgrade_to_premium.NewPremiumPitch2;
import com.zalvara.android.ui.matches.upgrade_to_premium.NewPremiumPitch3;
import com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeModule;
import com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumRepository;
import com.zalvara.android.ui.number_verification.di.NumberVerificationModule;
import com.zalvara.android.ui.partnerpreference.PartnerModule;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansFragmentV2;
import com.zalvara.android.ui.payment.pp1_plans.di.PlanModule;
import com.zalvara.android.ui.payment.pp2_modes.PaymentModesActivity;
import com.zalvara.android.ui.payment.pp2_modes.listing.di.PaymentModesModule;
import com.zalvara.android.ui.payment.pp2_modes.options.di.Pp2Module;
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaytmModule;
import com.zalvara.android.ui.payment.pp2_modes.upi.BottomSheetInstalledUPIApps;
import com.zalvara.android.ui.photo.reg_upload.di.RegUploadModule;
import com.zalvara.android.ui.profile.card.ProfileCardView;
import com.zalvara.android.ui.profile.detail.data.ProfileDetailDao;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule;
import com.zalvara.android.ui.profile_page.ProfileDataFragment;
import com.zalvara.android.ui.relationship.RelationshipApi;
import com.zalvara.android.ui.relationship.RelationshipRepository;
import com.zalvara.android.ui.relationship.connect.RelationshipConnectPresenter;
import com.zalvara.android.ui.relationship.views.RelationshipView;
import com.zalvara.android.ui.setting.di.SettingsModule;
import com.zalvara.android.ui.setting.di.SettingsRepoModule;
import com.zalvara.android.ui.setting.draft.DraftSettingsApi;
import com.zalvara.android.ui.setting.draft.DraftSettingsRepo;
import com.zalvara.android.ui.setting.draft.IDraftSettings;
import com.zalvara.android.ui.setting.email.EmailSettingsApi;
import com.zalvara.android.ui.setting.email.EmailSettingsRepo;
import com.zalvara.android.ui.setting.email.EmailSettingsUseCase;
import com.zalvara.android.ui.setting.email.EmailSettingsViewModel;
import com.zalvara.android.ui.stoppage.meet_settings.ConfirmationBottomSheet;
import com.zalvara.android.ui.stoppage.meet_settings.MeetSettingsStoppageActivity;
import com.zalvara.android.ui.stoppage.meet_settings.PermissionBottomSheet;
import com.zalvara.android.ui.stoppage.power_optimize.di.PowerOptimisationSettingsModule;
import com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInModule;
import com.zalvara.android.utils.AppCoroutineDispatchers;
import com.zalvara.android.utils.tracking.IProjectTracking;
import com.zalvara.android.utils.tracking.snow_plow.WhatsappCtaExperimentTracking;
import dagger.internal.Preconditions;

import java.util.Map;
import javax.inject.Provider;

/**
 * Dagger component implementation: holds the dependency providers and injects the app's screens.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Provider fields are not final, unlike the module fields below, so they can be assigned after
   * the constructor begins; each hands out instances of its type argument through get(). This one
   * supplies a Map from String to String.
   */
  private Provider<Map<String, String>> stringMapProvider;

  private Provider<ApiClient> apiClientProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * roomAppDatabase supplies the RoomAppDatabase itself; the DAO and repository providers on the
   * next lines are separate fields of their own types.
   */
  private Provider<RoomAppDatabase> roomAppDatabase;
  private Provider<ErrorLabelMappingDao> errorLabelMappingDaoProvider;
  private Provider<ProfileRepository> profileRepositoryProvider;

  private Provider<EmailSettingsApi> emailSettingsApiProvider;
  private Provider<EmailSettingsRepo> emailSettingsRepoProvider;
  private Provider<IProjectTracking> projectTracking;
  private Provider<EmailSettingsUseCase> emailSettingsUseCaseProvider;
  /**
   * emailAddressProvider is typed Provider<EmailSettingsViewModel>, so it supplies that view
   * model; wire consumers by the type, not the field name.
   */
  private Provider<EmailSettingsViewModel> emailAddressProvider;

  /**
   * profileCardViewModelProvider is typed Provider<ProfileDetailDao> and supplies that DAO,
   * whatever its name suggests.
   */
  private Provider<ProfileDetailDao> profileCardViewModelProvider;

  /**
   * trackerFramework supplies a TrackerFactory and metadataProvider on the next line a
   * MetadataTracker; both are provider fields, not the trackers themselves.
   */
  private Provider<TrackerFactory> trackerFramework;
  private Provider<MetadataTracker> metadataProvider;

  private Provider<WhatsappCtaExperimentTracking> whatsappCtaTracking;

  private Provider<ResetPasswordRepository> resetPasswordRepositoryProvider;

  private Provider<UpgradeToPremiumRepository> upgradeToPremiumRepositoryProvider;

  private Provider<RelationshipRepository> relationshipRepositoryProvider;
  /**
   * handler supplies android.os.Handler instances, which post work to the Looper they are bound
   * to.
   */
  private Provider<Handler> handler;
  private Provider<RelationshipApi> relationshipApiProvider;

  /**
   * connectHelper supplies RelationshipConnectPresenter instances.
   */
  private Provider<RelationshipConnectPresenter> connectHelper;

  /**
   * The declaration spans two lines; contactDetails supplies ContactDetailsRepository instances.
   */
  private Provider<ContactDetailsRepository>
      contactDetails;

  private Provider<DraftSettingsApi> draftSettingsApi;
  private Provider<AppDataSource> appDataSourceProvider;
  private Provider<AppCoroutineDispatchers> appCoroutineDispatchers;
  private Provider<CountsRepository> countsRepositoryProvider;

  /**
   * draftSettingsRepo is typed by the class DraftSettingsRepo, while draftRepo below is typed by
   * the nested interface IDraftSettings.Repo, so the two fields are distinct providers.
   */
  private Provider<DraftSettingsRepo> draftSettingsRepo;

  private Provider<CountRemoteDataProvider> countRemoteDataProvider;
  /**
   * Typed by the nested interface IDraftSettings.Repo; a consumer asking for the interface uses
   * this field, not draftSettingsRepo.
   */
  private Provider<IDraftSettings.Repo> draftRepo;
  private Provider<CountLocalDataProvider> countLocalDataProvider;


  /**
   * Module fields are final and set once in the constructor, each holding whatever instance the
   * Builder passed, whether supplied or defaulted.
   */
  private final SettingsModule settingsModule;

  /**
   * appModule holds the AppBaseModule argument; the AppModule argument is kept in componentModule
   * instead.
   */
  private final AppBaseModule appModule;

  private final UpgradeModule upgradeModule;

  private final RoomModule roomModule;

  private final TrackingModule trackingModule;

  private final ProfileDetailModule profileDetailModule;

  /**
   * componentModule holds the AppModule argument.
   */
  private final AppModule componentModule;

  private final MatchesMoreModule matchesMoreModule;

  private final NumberVerificationModule numberVerificationModule;

  /**
   * dailyRecModule holds the JobModule argument.
   */
  private final JobModule dailyRecModule;

  private final EntryModule entryModule;

  /**
   * partnerPreferenceModule holds the PartnerModule argument.
   */
  private final PartnerModule partnerPreferenceModule;

  /**
   * paymentPlansModule holds the PlanModule argument.
   */
  private final PlanModule paymentPlansModule;

  /**
   * healthModule holds the NetworkModule argument.
   */
  private final NetworkModule healthModule;

  /**
   * meetModule holds the ServiceModule argument.
   */
  private final ServiceModule meetModule;

  /**
   * photoRegUpload holds the RegUploadModule argument.
   */
  private final RegUploadModule photoRegUpload;

  /**
   * Private; Builder.build is the caller, and by then every one of the 37 arguments is non-null
   * because build either checked or defaulted each. The 21 modules not stored in fields, such as
   * helperModule and loginModule, are only passed on to the five setup calls.
   */
  private AppComponentImpl(
      AppModule componentModule,
      HelperModule helperModule,
      RoomModule roomModule,
      EntryModule entryModule,
      HelperViewModel helperViewModel,
      SettingsModule settingsModule,
      NetworkModule networkModule,
      StackInboxModule stackInboxModule,
      ForgotPasswordModule forgotPasswordModule,
      WhatsappOptInModule whatsappOptInModule,
      LoginModule loginModule,
      AuthModule authModule,
      NumberVerificationModule numberVerificationModule,
      ProfileDetailModule profileDetailModule,
      TrackingModule trackingModule,
      AppBaseModule appBaseModule,
      ServiceModule serviceModule,
      JobModule jobModule,
      MatchesMoreModule matchesMoreModule,
      Pay2StayModule pay2stayModule,
      Pp2Module pp2Module,
      PaytmModule paytmModule,
      PaymentModesModule paymentModesModule,
      PhonebookModule phonebookModule,
      RegUploadModule regUploadModule,
      BridgeModule bridgeModule,
      PowerOptimisationSettingsModule powerOptimisationModule,
      SettingsRepoModule settingsRepoModule,
      GalleryModule galleryModule,
      UpgradeModule upgradeModule,
      PartnerModule partnerModule,
      TokenModule tokenModule,
      AchievementModule achievementModule,
      PlanModule planModule,
      SearchModule searchModule,
      BulkInterestModule bulkInterestModule,
      CommonModule commonModule) {
    // All sixteen final module fields are assigned before any setup call, so the fields already
    // hold their modules if those calls read them.
    this.settingsModule = settingsModule;
    this.appModule = appBaseModule;
    this.upgradeModule = upgradeModule;
    this.roomModule = roomModule;
    this.trackingModule = trackingModule;
    this.profileDetailModule = profileDetailModule;
    this.componentModule = componentModule;
    this.matchesMoreModule = matchesMoreModule;
    this.numberVerificationModule = numberVerificationModule;
    this.dailyRecModule = jobModule;
    this.entryModule = entryModule;
    this.partnerPreferenceModule = partnerModule;
    this.paymentPlansModule = planModule;
    this.healthModule = networkModule;
    this.meetModule = serviceModule;
    this.photoRegUpload = regUploadModule;
    // Five setup calls follow in the written order: initialize0, initialize, initialize2,
    // wireDependencies, initialize3. Each receives the same 37 arguments in the constructor's
    // parameter order.
    initialize0(
        componentModule,
        helperModule,
        roomModule,
        entryModule,
        helperViewModel,
        settingsModule,
        networkModule,
        stackInboxModule,
        forgotPasswordModule,
        whatsappOptInModule,
        loginModule,
        authModule,
        numberVerificationModule,
        profileDetailModule,
        trackingModule,
        appBaseModule,
        serviceModule,
        jobModule,
        matchesMoreModule,
        pay2stayModule,
        pp2Module,
        paytmModule,
        paymentModesModule,
        phonebookModule,
        regUploadModule,
        bridgeModule,
        powerOptimisationModule,
        settingsRepoModule,
        galleryModule,
        upgradeModule,
        partnerModule,
        tokenModule,
        achievementModule,
        planModule,
        searchModule,
        bulkInterestModule,
        commonModule);
    // Second setup step, run after initialize0 has returned.
    initialize(
        componentModule,
        helperModule,
        roomModule,
        entryModule,
        helperViewModel,
        settingsModule,
        networkModule,
        stackInboxModule,
        forgotPasswordModule,
        whatsappOptInModule,
        loginModule,
        authModule,
        numberVerificationModule,
        profileDetailModule,
        trackingModule,
        appBaseModule,
        serviceModule,
        jobModule,
        matchesMoreModule,
        pay2stayModule,
        pp2Module,
        paytmModule,
        paymentModesModule,
        phonebookModule,
        regUploadModule,
        bridgeModule,
        powerOptimisationModule,
        settingsRepoModule,
        galleryModule,
        upgradeModule,
        partnerModule,
        tokenModule,
        achievementModule,
        planModule,
        searchModule,
        bulkInterestModule,
        commonModule);
    // Third setup step.
    initialize2(
        componentModule,
        helperModule,
        roomModule,
        entryModule,
        helperViewModel,
        settingsModule,
        networkModule,
        stackInboxModule,
        forgotPasswordModule,
        whatsappOptInModule,
        loginModule,
        authModule,
        numberVerificationModule,
        profileDetailModule,
        trackingModule,
        appBaseModule,
        serviceModule,
        jobModule,
        matchesMoreModule,
        pay2stayModule,
        pp2Module,
        paytmModule,
        paymentModesModule,
        phonebookModule,
        regUploadModule,
        bridgeModule,
        powerOptimisationModule,
        settingsRepoModule,
        galleryModule,
        upgradeModule,
        partnerModule,
        tokenModule,
        achievementModule,
        planModule,
        searchModule,
        bulkInterestModule,
        commonModule);
    // wireDependencies runs fourth, between initialize2 and initialize3, so its place in the
    // sequence is not given by its name; keep that position when adding or moving steps.
    wireDependencies(
        componentModule,
        helperModule,
        roomModule,
        entryModule,
        helperViewModel,
        settingsModule,
        networkModule,
        stackInboxModule,
        forgotPasswordModule,
        whatsappOptInModule,
        loginModule,
        authModule,
        numberVerificationModule,
        profileDetailModule,
        trackingModule,
        appBaseModule,
        serviceModule,
        jobModule,
        matchesMoreModule,
        pay2stayModule,
        pp2Module,
        paytmModule,
        paymentModesModule,
        phonebookModule,
        regUploadModule,
        bridgeModule,
        powerOptimisationModule,
        settingsRepoModule,
        galleryModule,
        upgradeModule,
        partnerModule,
        tokenModule,
        achievementModule,
        planModule,
        searchModule,
        bulkInterestModule,
        commonModule);
    // Last setup step; once it returns, the constructor finishes and build hands the component to
    // its caller.
    initialize3(
        componentModule,
        helperModule,
        roomModule,
        entryModule,
        helperViewModel,
        settingsModule,
        networkModule,
        stackInboxModule,
        forgotPasswordModule,
        whatsappOptInModule,
        loginModule,
        authModule,
        numberVerificationModule,
        profileDetailModule,
        trackingModule,
        appBaseModule,
        serviceModule,
        jobModule,
        matchesMoreModule,
        pay2stayModule,
        pp2Module,
        paytmModule,
        paymentModesModule,
        phonebookModule,
        regUploadModule,
        bridgeModule,
        powerOptimisationModule,
        settingsRepoModule,
        galleryModule,
        upgradeModule,
        partnerModule,
        tokenModule,
        achievementModule,
        planModule,
        searchModule,
        bulkInterestModule,
        commonModule);
  }


  /**
   * Overloads named inject are chosen from the argument's declared type at compile time, so a call
   * with a StackInboxActivityV2 expression reaches this method and then
   * injectStackInboxActivityV2.
   */
  @Override
  public void inject(StackInboxActivityV2 stackInboxActivityV2) {
    injectStackInboxActivityV2(stackInboxActivityV2);
  }

  /**
   * SwitcherListingStackFragment is routed to injectSwitcherListingFragment, whose name drops the
   * word Stack.
   */
  @Override
  public void inject(SwitcherListingStackFragment switcherListingStackFragment) {
    injectSwitcherListingFragment(switcherListingStackFragment);
  }

  /**
   * Each of the three Vox receivers has its own overload and helper; this one goes to
   * injectIncomingCallReceiver.
   */
  @Override
  public void inject(VoxIncomingCallReceiver voxIncomingCallReceiver) {
    injectIncomingCallReceiver(voxIncomingCallReceiver);
  }

  @Override
  public void inject(VoxMissedCallReceiver voxMissedCallReceiver) {
    injectMissedCallReceiver(voxMissedCallReceiver);
  }

  /**
   * VoxLoginElseWhereReceiver goes to injectLoginElsewhereReceiver; the helper spells Elsewhere
   * without the capital W.
   */
  @Override
  public void inject(VoxLoginElseWhereReceiver voxLoginElseWhereReceiver) {
    injectLoginElsewhereReceiver(voxLoginElseWhereReceiver);
  }

  @Override
  public void inject(FullScreenCallActivity fullScreenCallActivity) {
    injectFullScreenCallActivity(fullScreenCallActivity);
  }

  /**
   * A Service is routed here just like an Activity; the overload only needs the concrete type.
   */
  @Override
  public void inject(MeetNotificationService meetNotificationService) {
    injectMeetNotificationService(meetNotificationService);
  }

  /**
   * MeetAvailabilityDialogFragment goes to injectMeetAvailabilityDialog.
   */
  @Override
  public void inject(MeetAvailabilityDialogFragment meetAvailabilityDialogFragment) {
    injectMeetAvailabilityDialog(meetAvailabilityDialogFragment);
  }

  @Override
  public void inject(ZalvaraMeetSettingsActivity zalvaraMeetSettingsActivity) {
    injectZalvaraMeetSettingsActivity(zalvaraMeetSettingsActivity);
  }

  @Override
  public void inject(MeetSettingsStoppageActivity meetSettingsStoppageActivity) {
    // MeetSettingsStoppageActivity is routed to injectMeetSettingsActivity.
    // ZalvaraMeetSettingsActivity uses its own injectZalvaraMeetSettingsActivity, so take care to
    // choose the matching helper when changing either one.
    injectMeetSettingsActivity(meetSettingsStoppageActivity);
  }

  @Override
  public void inject(MeetPreferencesDialogFragment meetPreferencesDialogFragment) {
    injectMeetPreferencesDialog(meetPreferencesDialogFragment);
  }

  /**
   * MeetStoppageNewUsersActivity goes to injectMeetStoppageActivity, a third helper distinct from
   * both meet-settings helpers above.
   */
  @Override
  public void inject(MeetStoppageNewUsersActivity meetStoppageActivity) {
    injectMeetStoppageActivity(meetStoppageActivity);
  }

  @Override
  public void inject(MeetFeedbackFragment meetFeedbackFragment) {
    injectMeetFeedbackFragment(meetFeedbackFragment);
  }

  /**
   * DeliveryReportsSenderService goes to its own helper, separate from the meet notification
   * service's helper.
   */
  @Override
  public void inject(DeliveryReportsSenderService deliveryReportsSenderService) {
    injectDeliveryReportsSenderService(deliveryReportsSenderService);
  }

  /**
   * A custom View is routed through the same overload set as screens.
   */
  @Override
  public void inject(ZalvaraMeetRibbonView view) {
    injectZalvaraMeetRibbonView(view);
  }

  /**
   * NewPremiumPitch2 and NewPremiumPitch each have a helper, while the NewPremiumPitch3 overload
   * further down has an empty body.
   */
  @Override
  public void inject(NewPremiumPitch2 premiumPitch2) {
    injectNewPremiumPitch2(premiumPitch2);
  }

  @Override
  public void inject(NewPremiumPitch newPremiumPitch) {
    injectNewPremiumPitch(newPremiumPitch);
  }

  @Override
  public void inject(MeetsFragment meetsFragment) {
    injectMeetsFragment(meetsFragment);
  }

  /**
   * MeetOnlineMemberViewHolder goes to injectMeetOnlineMemberHolder, whose name drops the words
   * View and ViewHolder.
   */
  @Override
  public void inject(MeetOnlineMemberViewHolder meetOnlineMemberViewHolder) {
    injectMeetOnlineMemberHolder(meetOnlineMemberViewHolder);
  }

  /**
   * From here on, the methods carry distinct names instead of overloading inject, so each call
   * names its target type. A RelationshipView is routed to injectRelationshipFragment.
   */
  @Override
  public void injectRelationshipView(RelationshipView relationshipView) {
    injectRelationshipFragment(relationshipView);
  }

  /**
   * AppRatingBottomSheetDialog goes to injectAppRatingBottomSheetDialogV1.
   */
  @Override
  public void injectAppRatingDialog(
      AppRatingBottomSheetDialog appRatingBottomSheetDialog) {
    injectAppRatingBottomSheetDialogV1(appRatingBottomSheetDialog);
  }

  /**
   * SelectPlansFragmentV2 goes to injectSelectPlansFragmentV2.
   */
  @Override
  public void injectSelectPlans(SelectPlansFragmentV2 selectPlansFragmentV2) {
    injectSelectPlansFragmentV2(selectPlansFragmentV2);
  }

  @Override
  public void injectInstalledUpiApps(BottomSheetInstalledUPIApps bottomSheetInstalledUPIApps) {
    injectBottomSheetInstalledUPIApps(bottomSheetInstalledUPIApps);
  }

  @Override
  public void injectProfileData(ProfileDataFragment profileDataFragment) {
    injectProfileDataFragment(profileDataFragment);
  }

  /**
   * AcceptsBottomSheetViewManager goes to injectAcceptsBottomSheet, a shorter helper name than the
   * interface method.
   */
  @Override
  public void injectAcceptsBottomSheetViewManager(
      AcceptsBottomSheetViewManager acceptsBottomSheetViewManager) {
    injectAcceptsBottomSheet(acceptsBottomSheetViewManager);
  }

  /**
   * OrderSummaryBottomSheetDialogFragment goes to a helper named after the full class.
   */
  @Override
  public void injectOrderSummary(
      OrderSummaryBottomSheetDialogFragment orderSummaryBottomSheetDialogFragment) {
    injectOrderSummaryBottomSheetDialogFragment(orderSummaryBottomSheetDialogFragment);
  }

  @Override
  public void injectPayToStayFrag(PayToStayRegStoppageFrag payToStayRegStoppageFrag) {
    injectPayToStayRegStoppageFrag(payToStayRegStoppageFrag);
  }

  /**
   * ResetPswdActivity goes to injectResetPswdActivity, keeping the class's own spelling.
   */
  @Override
  public void injectResetPassword(ResetPswdActivity resetPswdActivity) {
    injectResetPswdActivity(resetPswdActivity);
  }

  @Override
  public void injectPaymentModes(PaymentModesActivity paymentModesActivity) {
    injectPaymentModesActivity(paymentModesActivity);
  }

  @Override
  public void injectAchievementSplash(
      AchievementSplashActivity achievementSplashActivity) {
    injectAchievementSplashActivity(achievementSplashActivity);
  }

  /**
   * MultiMoreMatchesModel, an epoxy model rather than a screen, is routed through the same
   * mechanism.
   */
  @Override
  public void injectMultiMoreMatches(MultiMoreMatchesModel multiMoreMatchesModel) {
    injectMultiMoreMatchesModel(multiMoreMatchesModel);
  }

  /**
   * Last method that forwards to a helper; everything after it has an empty body.
   */
  @Override
  public void injectProfileCard(ProfileCardView profileCardView) {
    injectProfileCardView(profileCardView);
  }

  // The following types have no members to inject.
  @Override
  public void injectPremiumCard(PremiumCardView premiumCardView) {

  }

  /**
   * An empty body never reads its argument, so passing null here raises no error and the call has
   * no effect on the object.
   */
  @Override
  public void injectChatListItem(ProfileChatListItemView cellView) {

  }

  /**
   * This NewPremiumPitch3 overload does nothing, unlike the overloads for the other two pitch
   * classes.
   */
  @Override
  public void inject(NewPremiumPitch3 newPremiumPitch) {

  }

  /**
   * ConfirmationBottomSheet and PermissionBottomSheet share a package with
   * MeetSettingsStoppageActivity, yet their overloads are empty while that activity's is routed to
   * a helper.
   */
  @Override
  public void inject(ConfirmationBottomSheet confirmationBottomSheet) {

  }

  @Override
  public void inject(PermissionBottomSheet permissionBottomSheet) {

  }

  /**
   * PhotoUploadDelegateActivity gets nothing from this call.
   */
  @Override
  public void injectPhotoUpload(PhotoUploadDelegateActivity photoUploadDelegateActivity) {

  }

  /**
   * Last empty method; a ZalvaraCoachMark passed here is left as it was.
   */
  @Override
  public void injectCoachMark(ZalvaraCoachMark zalvaraCoachMark) {

  }


  /**
   * Collects module instances and produces the component. build defaults every optional module
   * left null and requires helperModule and helperViewModel to have been set first.
   */
  public static final class Builder {
    /**
     * The Builder fields mirror the constructor's 37 parameters one for one, with the same names.
     * Since this Builder sets only helperModule and helperViewModel, the other 35 start null until
     * build fills them.
     */
    private AppModule componentModule;

    private HelperModule helperModule;

    private RoomModule roomModule;

    private EntryModule entryModule;

    private HelperViewModel helperViewModel;

    private SettingsModule settingsModule;

    private NetworkModule networkModule;

    private StackInboxModule stackInboxModule;

    private ForgotPasswordModule forgotPasswordModule;

    private WhatsappOptInModule whatsappOptInModule;

    private LoginModule loginModule;

    private AuthModule authModule;

    private NumberVerificationModule numberVerificationModule;

    private ProfileDetailModule profileDetailModule;

    private TrackingModule trackingModule;

    private AppBaseModule appBaseModule;

    private ServiceModule serviceModule;

    private JobModule jobModule;

    private MatchesMoreModule matchesMoreModule;

    private Pay2StayModule pay2stayModule;

    private Pp2Module pp2Module;

    private PaytmModule paytmModule;

    private PaymentModesModule paymentModesModule;

    private PhonebookModule phonebookModule;

    private RegUploadModule regUploadModule;

    private BridgeModule bridgeModule;

    private PowerOptimisationSettingsModule powerOptimisationModule;

    private SettingsRepoModule settingsRepoModule;

    private GalleryModule galleryModule;

    private UpgradeModule upgradeModule;

    private PartnerModule partnerModule;

    private TokenModule tokenModule;

    private AchievementModule achievementModule;

    private PlanModule planModule;

    private SearchModule searchModule;

    private BulkInterestModule bulkInterestModule;

    private CommonModule commonModule;

    /**
     * Despite the method name, it takes a HelperModule and stores it in helperModule. checkNotNull
     * throws NullPointerException at once on null, so the failure shows up at this call rather
     * than in build. Calling it twice keeps the last value, and it returns this so calls can be
     * chained.
     */
    public Builder setContext(HelperModule context) {
      this.helperModule = Preconditions.checkNotNull(context);
      return this;
    }

    /**
     * Fills each null optional module with a new instance, stored in the Builder's own fields, so
     * a second build from the same Builder reuses those instances and its component shares every
     * module object with the first. Example: after setContext alone, build defaults
     * componentModule, passes the helperModule check, defaults roomModule and entryModule, then
     * fails at the helperViewModel check, and no component is created.
     */
    public AppComponent build() {
      // An AppModule supplied to the Builder would be kept here; otherwise a new one is created.
      if (componentModule == null) {
        this.componentModule = new AppModule();
      }
      // helperModule has no default; if setContext was never called, checkBuilderRequirement
      // throws IllegalStateException naming HelperModule.
      Preconditions.checkBuilderRequirement(helperModule, HelperModule.class);
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      if (entryModule == null) {
        this.entryModule = new EntryModule();
      }
      // Same rule for helperViewModel, which only setHelpers assigns; the check runs after the
      // defaults above, so those fields may already be filled when it throws.
      Preconditions.checkBuilderRequirement(helperViewModel, HelperViewModel.class);
      if (settingsModule == null) {
        this.settingsModule = new SettingsModule();
      }
      // NetworkModule defaults like the rest; the component stores it as healthModule.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (stackInboxModule == null) {
        this.stackInboxModule = new StackInboxModule();
      }
      if (forgotPasswordModule == null) {
        this.forgotPasswordModule = new ForgotPasswordModule();
      }
      if (whatsappOptInModule == null) {
        this.whatsappOptInModule = new WhatsappOptInModule();
      }
      if (loginModule == null) {
        this.loginModule = new LoginModule();
      }
      if (authModule == null) {
        this.authModule = new AuthModule();
      }
      if (numberVerificationModule == null) {
        this.numberVerificationModule = new NumberVerificationModule();
      }
      if (profileDetailModule == null) {
        this.profileDetailModule = new ProfileDetailModule();
      }
      if (trackingModule == null) {
        this.trackingModule = new TrackingModule();
      }
      if (appBaseModule == null) {
        this.appBaseModule = new AppBaseModule();
      }
      // ServiceModule defaults here and is stored as meetModule.
      if (serviceModule == null) {
        this.serviceModule = new ServiceModule();
      }
      // JobModule defaults here and is stored as dailyRecModule.
      if (jobModule == null) {
        this.jobModule = new JobModule();
      }
      if (matchesMoreModule == null) {
        this.matchesMoreModule = new MatchesMoreModule();
      }
      if (pay2stayModule == null) {
        this.pay2stayModule = new Pay2StayModule();
      }
      if (pp2Module == null) {
        this.pp2Module = new Pp2Module();
      }
      if (paytmModule == null) {
        this.paytmModule = new PaytmModule();
      }
      if (paymentModesModule == null) {
        this.paymentModesModule = new PaymentModesModule();
      }
      if (phonebookModule == null) {
        this.phonebookModule = new PhonebookModule();
      }
      if (regUploadModule == null) {
        this.regUploadModule = new RegUploadModule();
      }
      if (bridgeModule == null) {
        this.bridgeModule = new BridgeModule();
      }
      if (powerOptimisationModule == null) {
        this.powerOptimisationModule = new PowerOptimisationSettingsModule();
      }
      if (settingsRepoModule == null) {
        this.settingsRepoModule = new SettingsRepoModule();
      }
      if (galleryModule == null) {
        this.galleryModule = new GalleryModule();
      }
      if (upgradeModule == null) {
        this.upgradeModule = new UpgradeModule();
      }
      if (partnerModule == null) {
        this.partnerModule = new PartnerModule();
      }
      if (tokenModule == null) {
        this.tokenModule = new TokenModule();
      }
      if (achievementModule == null) {
        this.achievementModule = new AchievementModule();
      }
      if (planModule == null) {
        this.planModule = new PlanModule();
      }
      if (searchModule == null) {
        this.searchModule = new SearchModule();
      }
      if (bulkInterestModule == null) {
        this.bulkInterestModule = new BulkInterestModule();
      }
      // Last default; from here to the return, every Builder field is non-null.
      if (commonModule == null) {
        this.commonModule = new CommonModule();
      }
      // The argument order must match the constructor's parameter order. Every parameter has a
      // distinct type, so swapping two arguments fails to compile rather than passing the wrong
      // module.
      return new AppComponentImpl(componentModule, helperModule, roomModule, entryModule, helperViewModel, settingsModule, networkModule, stackInboxModule, forgotPasswordModule, whatsappOptInModule, loginModule, authModule, numberVerificationModule, profileDetailModule, trackingModule, appBaseModule, serviceModule, jobModule, matchesMoreModule, pay2stayModule, pp2Module, paytmModule, paymentModesModule, phonebookModule, regUploadModule, bridgeModule, powerOptimisationModule, settingsRepoModule, galleryModule, upgradeModule, partnerModule, tokenModule, achievementModule, planModule, searchModule, bulkInterestModule, commonModule);
    }

    /**
     * Stores the HelperViewModel that build requires; like setContext, it throws
     * NullPointerException on null and returns this for chaining.
     */
    public Builder setHelpers(HelperViewModel helpers) {
      this.helperViewModel = Preconditions.checkNotNull(helpers);
      return this;
    }

    /**
     * Private, so a Builder can only be created from code inside AppComponentImpl.
     */
    private Builder() {
    }
  }
}
