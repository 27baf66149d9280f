/*
 * Supplies dependencies to objects that already exist, such as activities, fragments, views,
 * services, receivers and managers, and builds or fetches a few objects on request. Most of these
 * objects are created by Android or by other code rather than by this component, so callers hand
 * over the live instance instead of asking the component to construct it. State is shared through
 * the Provider fields, which are resolved with get() only when a method needs a value, and through
 * final module fields fixed at construction. Each Provider field a method reads must already be
 * assigned, or its get() throws NullPointerException.
 */
package com.zalvara.android.di;

import androidx.lifecycle.MutableLiveData;
import com.zalvara.android.data.network.soa_api.request.RequestAPI;
import com.zalvara.android.data.network.soa_api.request.RequestBodyPreparer;
import com.zalvara.android.data.preference.PremiumMessagePreferenceWriter;
import com.zalvara.android.data.preference.PremiumMessageProvider;
import com.zalvara.android.data.preference.cache_user_data.UserDataExtractor;
import com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragment;
import com.zalvara.android.feature.chat.presentation.recent_chat.view.ZalvaraMeetPermissionView;
import com.zalvara.android.feature.payment.presentation.ptp_screen.fragment.PTPScreenFragment;
import com.zalvara.android.feature.photo_album_gamification.presentation.fragment.AlbumGamificationFragment;
import com.zalvara.android.model.ProfilePagerLogic;
import com.zalvara.android.model.relationship.IPremiumMessageProvider;
import com.zalvara.android.service.fcm.NewNotificationBroadcastReceiver;
import com.zalvara.android.service.fcm.ZalvaraFcmListenerService;
import com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaFragment;
import com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchById.SearchByIdFragment;
import com.zalvara.android.ui.app_rating.AppRatingLaunchUseCase;
import com.zalvara.android.ui.app_update.InAppUpdateTrackingSnowplow;
import com.zalvara.android.ui.base.ProfileActionResultsFragment;
import com.zalvara.android.ui.chat.chat.data.account.AccountManager;
import com.zalvara.android.ui.chat.chat.data.connection.ConnectionManager;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivity;
import com.zalvara.android.ui.complete_your_profile.search.SearchActivity;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolScreensActivity;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolSelectionsFragment;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolSingleSelectionsDialogFragment;
import com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet;
import com.zalvara.android.ui.family_detail.FamilyDetailActivity;
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactUpdatedCommBottomSheet;
import com.zalvara.android.ui.filtered_out_communication.FOCWriteMessageBottomSheet;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordPreOtpActivity;
import com.zalvara.android.ui.free2free.Free2FreeChooseDraftBottomSheet;
import com.zalvara.android.ui.horoscope.AstroDetailFragment;
import com.zalvara.android.ui.inbox.base.InboxFragment;
import com.zalvara.android.ui.inbox.received.ReceivedInboxFragment;
import com.zalvara.android.ui.inbox.received.revamp.MultiInboxListingFragment;
import com.zalvara.android.ui.inbox.stack.IStackInbox;
import com.zalvara.android.ui.inbox.stack.QRActionApi;
import com.zalvara.android.ui.inbox.stack.StackEmptyNavigationUseCase;
import com.zalvara.android.ui.inbox.stack.StackInboxActivity;
import com.zalvara.android.ui.inbox.stack.StackInboxFragment;
import com.zalvara.android.ui.inbox.stack.StackInboxRepo;
import com.zalvara.android.ui.inbox.stack.StackInboxRepoV2;
import com.zalvara.android.ui.inbox.stack.StackInboxUseCase;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModel;
import com.zalvara.android.ui.inbox.stack.accepts.AcceptProfilesRepo;
import com.zalvara.android.ui.inbox.stack.accepts.AcceptedProfileUseCase;
import com.zalvara.android.ui.inbox.stack.accepts.IAcceptedProfiles;
import com.zalvara.android.ui.login.NewLoginActivity;
import com.zalvara.android.ui.main.ChatScreenContainerFragment;
import com.zalvara.android.ui.main.pay2stay.PayToStayLastDayReceiver;
import com.zalvara.android.ui.main.pay2stay.PayToStayRegStoppageActivity;
import com.zalvara.android.ui.matches.more.MoreMatchesFragment;
import com.zalvara.android.ui.matches.revamp.MatchesFragment2;
import com.zalvara.android.ui.notification.NotificationsFragment;
import com.zalvara.android.ui.number_verification.NewNumberVerificationActivity;
import com.zalvara.android.ui.on_boarding.OnBoardingActivity;
import com.zalvara.android.ui.partnerpreference.PartnerPreferenceActivity;
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.CMainUpgradePlansFragmentSoa;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.CardDetailsActivity;
import com.zalvara.android.ui.payment.pp2_modes.upi.installed_apps.InstalledUpiAppsSheet;
import com.zalvara.android.ui.photo.MyPhotosActivity;
import com.zalvara.android.ui.photo.facebook.FacebookPhotoListFragment;
import com.zalvara.android.ui.photo.profile_album.FullScreenImageActivity;
import com.zalvara.android.ui.photo.reg_upload.AddPhotoBottomDialogFragment;
import com.zalvara.android.ui.profile.PendingAction;
import com.zalvara.android.ui.profile.card.v2.ProfileCardView2;
import com.zalvara.android.ui.profile.card.v2.ProfileDetailsCardView2;
import com.zalvara.android.ui.profile.detail.ProfileDetailFragment;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile.pager.ProfileDetailPagerFragment;
import com.zalvara.android.ui.profile.pager.ProfileDetailPagerFragment2;
import com.zalvara.android.ui.profile.pager.message.DRProfileDetailFragment2;
import com.zalvara.android.ui.profile.photo_album.AlbumActivity;
import com.zalvara.android.ui.profile.photo_album.AlbumActivity2;
import com.zalvara.android.ui.profile_page.MatchMailAct;
import com.zalvara.android.ui.registration.RegistrationActivity;
import com.zalvara.android.ui.relationship.connect.SendSmsBottomSheet;
import com.zalvara.android.ui.rog.idproof.RogIdProofActivity;
import com.zalvara.android.ui.search.more_matches.MoreMatchesToggleActivity;
import com.zalvara.android.ui.search.refine.RefineActivity;
import com.zalvara.android.ui.setting.SettingsAlertsFragment;
import com.zalvara.android.ui.setting.draft.DraftListFragment;
import com.zalvara.android.ui.setting.draft.EditDraftFragment;
import com.zalvara.android.ui.setting.email.EmailUpdateDialog;
import com.zalvara.android.ui.splash.SplashScreenActivity;
import com.zalvara.android.ui.stoppage.LayerBannerActivity;
import com.zalvara.android.ui.stoppage.PhotoUploadStoppageFragment;
import com.zalvara.android.ui.stoppage.PremiumStopPageFrag;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizeLayerActivity;
import com.zalvara.android.utils.AppCoroutineDispatchers;
import com.zalvara.android.utils.stringloader.IStringLoader;
import com.zalvara.android.utils.tracking.IExitIntentTracker;

import javax.inject.Provider;

/**
 * Implements AppComponent. Every inject override forwards to a helper in this class. The remaining
 * overrides, canZalvaraMeet, loginSubcomponent, profileChatListItemViewModel and metadataTracker,
 * build or fetch objects from the providers and modules below.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * canZalvaraMeet passes this field on without a null check. It is not final, so it must be
   * assigned before canZalvaraMeet runs, or a null Provider reaches CanZalvaraMeet.
   */
  private Provider<ExperimentBucket> experimentBucketProvider;
  private Provider<com.zalvara.android.shared.base.remote.config.ConfigRepository> configRepositoryProvider;
  private Provider<IExitIntentTracker> exitIntentTrackerProvider;
  private Provider<com.zalvara.android.product.inbox.accepted.presentation.profile.AcceptedProfileMapper> acceptedProfileMapperProvider;
  private Provider<InAppUpdateTrackingSnowplow> inAppUpdateTrackingProvider;
  /**
   * Resolved on every profileChatListItemViewModel call as that constructor's second argument.
   * Java evaluates arguments left to right, so profileDecorator() has already run when this get()
   * happens, and appCoroutineDispatchersProvider and appDataProvider are resolved after it.
   */
  private Provider<com.zalvara.android.shared.base.chat.message.repo.ChatMessageRepository> chatMessageRepoProvider;
  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpRepository> preOtpRepositoryProvider;
  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpApi> forgotPasswordOtpApiProvider;
  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpRepository> forgotPasswordOtpRepositoryProvider;
  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpUseCase> forgotPasswordOtpUseCaseProvider;
  private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordRepository> resetPasswordRepositoryProvider;
  /**
   * metadataTracker hands out this provider's get() result unchanged. Whether all callers share
   * one MetadataTracker therefore depends only on the Provider assigned here, not on anything in
   * this class.
   */
  private Provider<com.zalvara.android.tracking.metadata.MetadataTracker> metadataTrackerProvider;
  private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordApi> resetPasswordApiProvider;
  private Provider<AppRatingLaunchUseCase> appRatingLaunchUseCaseProvider;
  private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordValidator> resetPasswordValidatorProvider;
  private Provider<com.zalvara.android.ui.app_rating.AppRatingTracker> appRatingTrackerProvider;
  private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordUseCase> resetPasswordUseCaseProvider;
  private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailRepository> profileDetailRepositoryProvider;
  private Provider<QRActionApi> qrActionApiProvider;
  private Provider<ProfilePagerLogic> profilePagerLogicProvider;
  private Provider<StackInboxRepo> stackInboxRepoProvider;
  private Provider<com.zalvara.android.ui.profile.pager.ProfilePagerRepository> profilePagerRepositoryProvider;
  /**
   * Typed by the IStackInbox.Repo interface and kept apart from stackInboxRepoProvider, which is
   * typed by StackInboxRepo. Nothing in either field ties them to the same object. The UseCase,
   * RepoV2 and accepted-profiles fields below come in the same concrete-and-interface pairs.
   */
  private Provider<IStackInbox.Repo> stackInboxRepoContractProvider;
  private Provider<PendingAction> pendingActionProvider;
  private Provider<RequestAPI> requestApiProvider;
  private Provider<StackInboxUseCase> stackInboxUseCaseProvider;
  private Provider<com.zalvara.android.ui.profile.detail.actions.ProfileActionHandler> profileActionHandlerProvider;
  private Provider<IStackInbox.UseCase> stackInboxUseCaseContractProvider;
  private Provider<RequestBodyPreparer> requestBodyPreparerProvider;
  private Provider<ExperimentBucket> inboxExperimentBucketProvider;
  private Provider<com.zalvara.android.ui.matches.more.usecase.MoreMatchesUseCase> moreMatchesUseCaseProvider;
  private Provider<PremiumMessagePreferenceWriter> premiumMessagePreferenceWriterProvider;
  private Provider<AcceptProfilesRepo> acceptProfilesRepoProvider;
  private Provider<MutableLiveData<Boolean>> flagLiveDataProvider;
  private Provider<com.zalvara.android.infra.app.AppData> appDataProvider;
  private Provider<com.zalvara.android.feature.chat.usecase.send_chat_code_packet.SendChatCodePacketUseCase> sendChatCodePacketUseCaseProvider;
  private Provider<IAcceptedProfiles.Repo> acceptedProfilesRepoContractProvider;
  private Provider<com.zalvara.android.tracking.events.EventTracker> eventTrackerProvider;
  private Provider<com.zalvara.android.infra.messaging.MessagingRepository> messagingRepositoryProvider;
  private Provider<AcceptedProfileUseCase> acceptedProfileUseCaseProvider;
  private Provider<com.zalvara.android.ui.matches.more.MoreMatchesRepository> moreMatchesRepositoryProvider;
  private Provider<com.zalvara.android.infra.messaging.MessagingApi> messagingApiProvider;
  private Provider<IAcceptedProfiles.UseCase> acceptedProfilesUseCaseContractProvider;
  private Provider<PremiumMessageProvider> premiumMessageProviderImplProvider;
  private Provider<StackInboxViewModel> stackInboxViewModelProvider;
  /**
   * Typed by IPremiumMessageProvider, while premiumMessageProviderImplProvider is typed by
   * PremiumMessageProvider. A consumer asking for the interface and one asking for the class may
   * receive different objects unless the assigned providers are set up to share one.
   */
  private Provider<IPremiumMessageProvider> premiumMessageProviderProvider;
  private Provider<StackInboxRepoV2> stackInboxRepoV2Provider;
  private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsRepository> contactDetailsRepositoryProvider;
  private Provider<IStringLoader> stringLoaderProvider;
  private Provider<IStackInbox.RepoV2> stackInboxRepoV2ContractProvider;
  private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsViewModel> contactDetailsViewModelProvider;
  private Provider<com.zalvara.android.ui.profile.card.ProfileCardHelper> profileCardHelperProvider;
  private Provider<StackEmptyNavigationUseCase> stackEmptyNavigationUseCaseProvider;
  private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
  private Provider<com.zalvara.android.ui.payment.pptracking.PaymentTracker> paymentTrackerProvider;
  /**
   * The module fields are final, so each is assigned exactly once during construction. Every
   * method then sees the same module instances for the life of this component, and none can be
   * swapped afterwards.
   */
  private final com.zalvara.android.ui.profile.detail.module.ProfileDetailModule profileDetailModule;
  private final AppModule appModule;
  private final com.zalvara.android.ui.matches.more.module.MoreMatchesModule moreMatchesModule;
  private final com.zalvara.android.product.recommendation.daily.DailyRecommendationModule dailyRecommendationModule;
  private final CoreModule coreModule;
  private final com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule;
  private final com.zalvara.android.ui.payment.pp1_plans.module.PaymentPlansModule paymentPlansModule;
  private final com.zalvara.android.helper.module.HelperModule helperModule;
  private final com.zalvara.android.service.meet.module.MeetModule meetModule;

  /**
   * Android creates InboxFragment, not this component, so its dependencies cannot arrive through a
   * constructor. The caller passes the existing instance, and the work is done on that object.
   */
  @Override
  public void injectInboxFragment(InboxFragment inboxFragment) {
    injectInboxFragment2(inboxFragment);
  }

  @Override
  public void injectMoreMatchesToggleActivity(MoreMatchesToggleActivity moreMatchesToggleActivity) {
    injectMoreMatchesToggleActivity2(moreMatchesToggleActivity);
  }

  @Override
  public void injectFamilyDetailActivity(FamilyDetailActivity familyDetailActivity) {
    injectFamilyDetailActivity2(familyDetailActivity);
  }

  /**
   * Here the override ends in 2 and the helper does not; injectInboxFragment shows the reverse. A
   * helper must differ from its override by name or parameter type. Otherwise the call resolves to
   * the override itself and recurses until StackOverflowError.
   */
  @Override
  public void injectUpgradePlansFragment2(CMainUpgradePlansFragmentSoa cMainUpgradePlansFragmentSoa) {
    injectUpgradePlansFragment(cMainUpgradePlansFragmentSoa);
  }

  /**
   * Only a MatchPoolListFragment can be passed, even though the helper's name speaks of
   * components. The declared parameter type, not either method name, limits which objects can
   * arrive.
   */
  @Override
  public void injectMatchPoolFragment(com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolListFragment fragment) {
    injectMatchPoolComponents(fragment);
  }

  /**
   * AccountManager is not an Android screen, yet this call still creates nothing. It works on the
   * instance the caller already holds, the same as ConnectionManager and UserDataExtractor below.
   */
  @Override
  public void injectAccountManager(AccountManager accountManager) {
    injectAccountManager2(accountManager);
  }

  @Override
  public void injectFacebookPhotoListFragment(FacebookPhotoListFragment fragment) {
    injectFacebookPhotoListFragment2(fragment);
  }

  @Override
  public void injectProfileActionResultsFragment2(ProfileActionResultsFragment profileActionResultsFragment) {
    injectProfileActionResultsFragment(profileActionResultsFragment);
  }

  @Override
  public void injectMatchMailActivity(MatchMailAct matchMailActivity) {
    injectMatchMailAct(matchMailActivity);
  }

  /**
   * Android creates and owns the service instance, so this component only receives it. The
   * override and helper names differ by the trailing 2, which keeps the call from resolving to
   * itself.
   */
  @Override
  public void injectZalvaraFcmListenerService(ZalvaraFcmListenerService zalvaraFcmListenerService) {
    injectZalvaraFcmListenerService2(zalvaraFcmListenerService);
  }

  /**
   * PaymentModeFragment goes to injectPp2ModesFragment. PaymentDetailsFragment goes to
   * injectPaymentMode, and PaymentModesFragment goes to injectPaymentFragment. The helper names do
   * not follow the parameter types, so anyone editing payment screens must trace each call by its
   * argument type.
   */
  @Override
  public void injectPaymentModeFragment(com.zalvara.android.ui.payment.pp2_modes.mode.PaymentModeFragment fragment) {
    injectPp2ModesFragment(fragment);
  }

  @Override
  public void injectPowerOptimizeLayerActivity(PowerOptimizeLayerActivity powerOptimizeLayerActivity) {
    injectPowerOptimizeActivity(powerOptimizeLayerActivity);
  }

  @Override
  public void injectChatWindowFragment(ChatWindowFragment chatWindowFragment) {
    injectChatWindowFragment2(chatWindowFragment);
  }

  @Override
  public void injectSplashScreenActivity(SplashScreenActivity splashScreenActivity) {
    injectSplashScreenActivity2(splashScreenActivity);
  }

  @Override
  public void injectReceivedInboxFragment(ReceivedInboxFragment receivedInboxFragment) {
    injectReceivedInboxFragment2(receivedInboxFragment);
  }

  @Override
  public void injectFullScreenImageActivity(FullScreenImageActivity fullScreenImageActivity) {
    injectFullScreenImageActivity2(fullScreenImageActivity);
  }

  @Override
  public void injectAstroDetailFragment(AstroDetailFragment astroDetailFragment) {
    injectAstroDetail(astroDetailFragment);
  }

  @Override
  public void injectSendSmsBottomSheet(SendSmsBottomSheet sendSmsBottomSheet) {
    injectSendSmsBottomSheet2(sendSmsBottomSheet);
  }

  @Override
  public void injectMatchesAdapter2(com.zalvara.android.ui.matches.revamp.adapters.MatchesAdapter matchesAdapter) {
    injectMatchesAdapter(matchesAdapter);
  }

  @Override
  public void injectMatchesFragment2(MatchesFragment2 matchesFragment) {
    injectMatchesFragment(matchesFragment);
  }

  /**
   * Despite the helper's name, the argument is a PaymentDetailsFragment. A PaymentModeFragment
   * never reaches injectPaymentMode through the overrides here.
   */
  @Override
  public void injectPaymentDetailsFragment(com.zalvara.android.ui.payment.pp2_modes.details.PaymentDetailsFragment fragment) {
    injectPaymentMode(fragment);
  }

  @Override
  public void injectAddPhotoBottomDialogFragment(AddPhotoBottomDialogFragment addPhotoBottomDialogFragment) {
    injectAddPhotoBottomDialogFragment2(addPhotoBottomDialogFragment);
  }

  /**
   * AlbumActivity2 has its own override and helper, injectAlbumActivity22. AlbumActivity goes
   * through injectAlbumActivityMembers instead. Whatever the two screens share is decided inside
   * those helpers, not by this forwarding.
   */
  @Override
  public void injectAlbumActivity2(AlbumActivity2 albumActivity) {
    injectAlbumActivity22(albumActivity);
  }

  @Override
  public void injectMultiInboxListingFragment(MultiInboxListingFragment multiInboxListingFragment) {
    injectMultiInboxListingFragment2(multiInboxListingFragment);
  }

  @Override
  public void injectAlbumGamificationFragment(AlbumGamificationFragment albumGamificationFragment) {
    injectAlbumGamificationFragment2(albumGamificationFragment);
  }

  @Override
  public void injectOnBoardingActivity(OnBoardingActivity onBoardingActivity) {
    injectOnBoardingActivity2(onBoardingActivity);
  }

  /**
   * The parameter is a ProfileSectionHolder, although the override is named for a component.
   * ProfileGroupHolder, a separate type, takes the injectProfileDetailSubcomponent path to
   * injectProfileGroupHolder.
   */
  @Override
  public void injectProfileDetailComponent(com.zalvara.android.ui.profile.detail.component.section.holder.ProfileSectionHolder holder) {
    injectProfileDetailHolder(holder);
  }

  /**
   * Another case of the override carrying the 2 and the helper lacking it. The name difference
   * alone keeps this call from recursing, because both methods take the same PrivateChatActivity
   * type.
   */
  @Override
  public void injectPrivateChatActivity2(PrivateChatActivity privateChatActivity) {
    injectPrivateChatActivity(privateChatActivity);
  }

  @Override
  public void injectLayerBannerActivity(LayerBannerActivity layerBannerActivity) {
    injectLayerBannerActivity2(layerBannerActivity);
  }

  @Override
  public void injectPtpScreenFragment(PTPScreenFragment fragment) {
    injectPtpScreen(fragment);
  }

  @Override
  public void injectInstalledUpiAppsSheet(InstalledUpiAppsSheet installedUpiAppsSheet) {
    injectInstalledUpiAppsSheet2(installedUpiAppsSheet);
  }

  @Override
  public void injectPaymentModesFragment(com.zalvara.android.ui.payment.pp2_modes.PaymentModesFragment fragment) {
    injectPaymentFragment(fragment);
  }

  @Override
  public void injectBulkInterestFragment(com.zalvara.android.ui.bulk_interest.ui.listing.main.BulkInterestListingFragment fragment) {
    injectBulkInterestListing(fragment);
  }

  /**
   * The only override here named plain inject, so it is an overload chosen by argument type at
   * compile time. Any further inject overload must take a type that leaves existing calls
   * unambiguous, or callers stop compiling.
   */
  @Override
  public void inject(StackInboxActivity stackInboxActivity) {
    injectStackInboxActivity(stackInboxActivity);
  }

  @Override
  public void injectChatScreenContainerFragment(ChatScreenContainerFragment chatScreenContainerFragment) {
    injectChatScreenContainer(chatScreenContainerFragment);
  }

  @Override
  public void injectStackInboxFragment2(StackInboxFragment stackInboxFragment) {
    injectStackInboxFragment(stackInboxFragment);
  }

  /**
   * Android creates the broadcast receiver, so this component cannot construct it and only
   * receives the live instance. NewNotificationBroadcastReceiver below is handled the same way
   * through its own helper.
   */
  @Override
  public void injectPayToStayReceiver(PayToStayLastDayReceiver payToStayLastDayReceiver) {
    injectPayToStayLastDayReceiver(payToStayLastDayReceiver);
  }

  /**
   * The 2 belongs to the method name only: the parameter is ProfileDetailPagerFragment.
   * ProfileDetailPagerFragment2 is handled by injectProfileDetailPagerFragment22, so check the
   * argument type at a call site rather than counting 2s.
   */
  @Override
  public void injectProfileDetailPagerFragment2(ProfileDetailPagerFragment profileDetailPagerFragment) {
    injectProfileDetailPagerFragment(profileDetailPagerFragment);
  }

  @Override
  public void injectZalvaraMeetPermissionView2(ZalvaraMeetPermissionView zalvaraMeetPermissionView) {
    injectZalvaraMeetPermissionView(zalvaraMeetPermissionView);
  }

  @Override
  public void injectSearchActivity(SearchActivity searchActivity) {
    injectSearchActivity2(searchActivity);
  }

  @Override
  public void injectUserDataExtractor(UserDataExtractor userDataExtractor) {
    injectUserDataExtractor2(userDataExtractor);
  }

  @Override
  public void injectMatchesViewHolder(com.zalvara.android.ui.matches.revamp.adapters.viewholder.MatchesViewHolder viewHolder) {
    injectMatchesRevampHolder3(viewHolder);
  }

  @Override
  public CanZalvaraMeet canZalvaraMeet() {
    // Passes the Provider itself, not a resolved ExperimentBucket, so nothing is fetched here;
    // each get() happens only when CanZalvaraMeet asks. Each call also builds a new CanZalvaraMeet.
    // It must be experimentBucketProvider, not inboxExperimentBucketProvider: both have the same
    // type, so a swap would still compile but would read the other bucket.
    return new CanZalvaraMeet(experimentBucketProvider);
  }

  /**
   * Takes ProfileDetailPagerFragment2, and its helper ends in V2 rather than another digit. This
   * keeps the helper distinct from injectProfileDetailPagerFragment, which serves the other pager
   * class.
   */
  @Override
  public void injectProfileDetailPagerFragment22(ProfileDetailPagerFragment2 profileDetailPagerFragment) {
    injectProfileDetailPagerFragmentV2(profileDetailPagerFragment);
  }

  @Override
  public void injectNotificationsFragment(NotificationsFragment notificationsFragment) {
    injectNotificationsFragment2(notificationsFragment);
  }

  @Override
  public void injectAlbumActivity(AlbumActivity albumActivity) {
    injectAlbumActivityMembers(albumActivity);
  }

  /**
   * ProfileCardView2 goes to injectProfileCardView, while ProfileDetailsCardView2 uses a separate
   * override further down. The two views never share a forwarding method.
   */
  @Override
  public void injectProfileCardView2(ProfileCardView2 profileCardView) {
    injectProfileCardView(profileCardView);
  }

  @Override
  public void injectSettingsAlertsFragment2(SettingsAlertsFragment settingsAlertsFragment) {
    injectSettingsAlertsFragment(settingsAlertsFragment);
  }

  @Override
  public void injectProfileDetailFragment2(ProfileDetailFragment profileDetailFragment) {
    injectProfileDetailFragment(profileDetailFragment);
  }

  @Override
  public void injectNewLoginActivity2(NewLoginActivity newLoginActivity) {
    injectNewLoginActivity(newLoginActivity);
  }

  /**
   * loginHelpers() runs on every call, and its result goes straight into a new LoginSubcomponent,
   * so two calls give two subcomponents. A caller that needs a single shared one must keep the
   * first it receives.
   */
  @Override
  public com.zalvara.android.ui.login.module.LoginSubcomponent loginSubcomponent() {
    return new com.zalvara.android.ui.login.module.LoginSubcomponent(loginHelpers());
  }

  /**
   * Any BaseActivity subclass can be passed here. If another override here takes such a subclass,
   * Java picks between them by the argument's static type at the call site, not its runtime type.
   */
  @Override
  public void injectBaseActivity(com.zalvara.android.ui.base.BaseActivity baseActivity) {
    injectBaseActivityRog(baseActivity);
  }

  @Override
  public void injectNewNotificationBroadcastReceiver(NewNotificationBroadcastReceiver newNotificationBroadcastReceiver) {
    injectNewNotificationReceiver(newNotificationBroadcastReceiver);
  }

  /**
   * The helper's name is the parameter type's name with inject prefixed. The override's name then
   * adds a second 2, so the two stay distinct.
   */
  @Override
  public void injectProfileDetailsCardView22(ProfileDetailsCardView2 profileDetailsCardView) {
    injectProfileDetailsCardView2(profileDetailsCardView);
  }

  @Override
  public void injectPartnerPreferenceActivity(PartnerPreferenceActivity partnerPreferenceActivity) {
    injectPartnerPreference(partnerPreferenceActivity);
  }

  @Override
  public void injectProfileDetailSubcomponent(com.zalvara.android.ui.profile.detail.component.group.ProfileGroupHolder subcomponent) {
    injectProfileGroupHolder(subcomponent);
  }

  @Override
  public void injectMyPhotosActivity(MyPhotosActivity myPhotosActivity) {
    injectMyPhotosActivity2(myPhotosActivity);
  }

  /**
   * Only a NavigationHelper can be passed, although the override names a component and the helper
   * names an activity. Go by the parameter type when deciding what this path serves.
   */
  @Override
  public void injectMainComponent(com.zalvara.android.ui.main.NavigationHelper navigationHelper) {
    injectMainActivity(navigationHelper);
  }

  @Override
  public void injectForgotPasswordPreOtpActivity(ForgotPasswordPreOtpActivity forgotPasswordPreOtpActivity) {
    injectForgotPasswordPreOtpActivity2(forgotPasswordPreOtpActivity);
  }

  /**
   * Arguments are evaluated left to right: profileDecorator(), then the three provider get()
   * calls, then optionRemovalRepository(). If any of them throws, the later ones do not run and no
   * view model is built. Each call yields a new view model, and whether its dependencies are new
   * or shared depends on the providers and helpers.
   */
  @Override
  public com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.ProfileChatListItemViewModel profileChatListItemViewModel() {
    return new com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.ProfileChatListItemViewModel(profileDecorator(), chatMessageRepoProvider.get(),
        appCoroutineDispatchersProvider.get(), appDataProvider.get(), optionRemovalRepository());
  }

  @Override
  public void injectRefineActivity2(RefineActivity refineActivity) {
    injectRefineActivity(refineActivity);
  }

  @Override
  public void injectFOCViewContactUpdatedBottomSheet(FOCViewContactUpdatedCommBottomSheet focViewContactUpdatedCommBottomSheet) {
    injectFocViewContactUpdatedSheet(focViewContactUpdatedCommBottomSheet);
  }

  @Override
  public void injectRogIdProofActivity(RogIdProofActivity rogIdProofActivity) {
    injectRogIdProof(rogIdProofActivity);
  }

  @Override
  public void injectDrProfileDetailFragment2(DRProfileDetailFragment2 drProfileDetailFragment) {
    injectDRProfileDetailFragment(drProfileDetailFragment);
  }

  @Override
  public void injectCardDetailsActivity(CardDetailsActivity cardDetailsActivity) {
    injectCardDetailsActivity2(cardDetailsActivity);
  }

  @Override
  public void injectPayToStayRegStoppageActivity(PayToStayRegStoppageActivity payToStayRegStoppageActivity) {
    injectPayToStayRegStoppage(payToStayRegStoppageActivity);
  }

  @Override
  public void injectDraftListFragment2(DraftListFragment draftListFragment) {
    injectDraftListFragment(draftListFragment);
  }

  @Override
  public void injectSearchByCriteriaFragment(SearchByCriteriaFragment searchByCriteriaFragment) {
    injectSearchByCriteria(searchByCriteriaFragment);
  }

  /**
   * The helper drops Single from its name. MatchPoolSelectionsFragment, a different type, goes
   * through injectMatchPoolSelectionsFragment2 instead, so changes for one dialog or fragment do
   * not reach the other by way of this method.
   */
  @Override
  public void injectMatchPoolSingleSelectionsDialog(MatchPoolSingleSelectionsDialogFragment matchPoolSingleSelectionsDialogFragment) {
    injectMatchPoolSelectionsDialog(matchPoolSingleSelectionsDialogFragment);
  }

  @Override
  public void injectPremiumStopPageFragment(PremiumStopPageFrag premiumStopPageFrag) {
    injectPremiumStopPage(premiumStopPageFrag);
  }

  /**
   * Despite Holder in the override's name, the parameter is MatchesListAdapter. MatchesViewHolder
   * arrives through injectMatchesViewHolder and injectMatchesRevampHolder3 instead.
   */
  @Override
  public void injectMatchesHolder(com.zalvara.android.ui.matches.revamp.adapters.MatchesListAdapter matchesListAdapter) {
    injectMatchesListAdapter(matchesListAdapter);
  }

  @Override
  public void injectPaymentPlansActivity2(PaymentPlansActivity paymentPlansActivity) {
    injectPaymentPlansActivity(paymentPlansActivity);
  }

  @Override
  public void injectSearchByIdFragment(SearchByIdFragment searchByIdFragment) {
    injectSearchById(searchByIdFragment);
  }

  @Override
  public void injectContextualPhotoBottomSheet(ContextualPhotoBottomSheet contextualPhotoBottomSheet) {
    injectContextualPhotoSheet(contextualPhotoBottomSheet);
  }

  @Override
  public void injectNewNumberVerificationActivity2(NewNumberVerificationActivity newNumberVerificationActivity) {
    injectNewNumberVerificationActivity(newNumberVerificationActivity);
  }

  @Override
  public void injectMoreMatchesFragment2(MoreMatchesFragment moreMatchesFragment) {
    injectMoreMatchesFragment(moreMatchesFragment);
  }

  @Override
  public void injectRegistrationActivity2(RegistrationActivity registrationActivity) {
    injectRegistrationActivity(registrationActivity);
  }

  @Override
  public void injectFree2FreeDraftSheet(Free2FreeChooseDraftBottomSheet free2FreeChooseDraftBottomSheet) {
    injectFree2FreeChooseDraftBottomSheet(free2FreeChooseDraftBottomSheet);
  }

  /**
   * Unlike canZalvaraMeet and loginSubcomponent, this constructs nothing with new. Each call asks
   * the provider again, and this method keeps no copy between calls.
   */
  @Override
  public com.zalvara.android.tracking.metadata.MetadataTracker metadataTracker() {
    return metadataTrackerProvider.get();
  }

  @Override
  public void injectMatchPoolSelectionsFragment2(MatchPoolSelectionsFragment matchPoolSelectionsFragment) {
    injectMatchPoolSelectionsFragment(matchPoolSelectionsFragment);
  }

  @Override
  public void injectEmailUpdateDialog2(EmailUpdateDialog emailUpdateDialog) {
    injectEmailUpdateDialog(emailUpdateDialog);
  }

  @Override
  public void injectMatchPoolScreensActivity2(MatchPoolScreensActivity matchPoolScreensActivity) {
    injectMatchPoolScreensActivity(matchPoolScreensActivity);
  }

  @Override
  public void injectConnectionManager(ConnectionManager connectionManager) {
    injectConnectionManager2(connectionManager);
  }

  @Override
  public void injectPhotoUploadStoppageFragment(PhotoUploadStoppageFragment photoUploadStoppageFragment) {
    injectPhotoUploadFragment(photoUploadStoppageFragment);
  }

  /**
   * This ProfileDetailFragment lives in profile_page and must stay fully qualified. The simple
   * name ProfileDetailFragment already refers to the imported profile.detail class, and importing
   * both would not compile.
   */
  @Override
  public void injectProfilePageDetailFragment2(com.zalvara.android.ui.profile_page.ProfileDetailFragment profileDetailFragment) {
    injectProfilePageDetailFragment(profileDetailFragment);
  }

  @Override
  public void injectFOCWriteMessageBottomSheet(FOCWriteMessageBottomSheet focWriteMessageBottomSheet) {
    injectFocWriteMessageSheet(focWriteMessageBottomSheet);
  }

  /**
   * Like DraftListFragment, this fragment has its own override and helper. They differ only by the
   * trailing 2, which is what keeps this call from resolving to itself.
   */
  @Override
  public void injectEditDraftFragment2(EditDraftFragment editDraftFragment) {
    injectEditDraftFragment(editDraftFragment);
  }
}
