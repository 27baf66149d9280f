/*
 * Wires part of the application's object graph by building providers and storing them in fields,
 * so view models, trackers, repositories and the meet manager can later be fetched from them.
 * initialize3 first collects 63 view-model providers into a map keyed by class and wraps that map
 * in one cached HelperFactory. It then assigns the tracking, relationship, phonebook, payment,
 * experiment and meet providers. Providers wrapped by DoubleCheck.provider create their object
 * once and return that same instance afterwards, while the others create a new object on each
 * request. Each factory's create call receives the current value of the fields passed to it, so a
 * field must be assigned before it is handed on, and the order of statements matters.
 */
package com.zalvara.android.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel;
import com.zalvara.android.model.relationship.RelationshipModel;
import com.zalvara.android.model.relationship.RelationshipStateMachine_Factory;
import com.zalvara.android.ui.app_update.AppAttributesTrackViewModel;
import com.zalvara.android.ui.app_update.InAppUpdateTrackingSnowplow;
import com.zalvara.android.ui.app_update.InAppUpdateTrackingSnowplow_Factory;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.meet.GetProfilesForCall;
import com.zalvara.android.ui.chat.meet.GetProfilesForCall_Factory;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.VoxSdkEnvironment;
import com.zalvara.android.ui.chat.meet.di.ZalvaraMeetModule_ProvidesZalvaraMeetManagerFactory;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetSettingsViewmodel;
import com.zalvara.android.ui.chat.meet_tab.MeetsTabEventJourneyCreator_Factory;
import com.zalvara.android.ui.chat.meet_tab.MeetsViewModel;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxViewModel;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModel;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModelV2;
import com.zalvara.android.ui.inbox.stack.accepts.CTAStateMachine_Factory;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule;
import com.zalvara.android.ui.main.MainTabHost;
import com.zalvara.android.ui.matches.revamp.MatchesRevampFactory;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.draft.DraftSettingsViewModel;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizationLayerViewModel;
import com.zalvara.android.ui.stoppage.power_optimize.di.PowerOptimisationSettingsModule;
import com.zalvara.android.utils.tracking.ExitIntentTrackingUseCase;
import com.zalvara.android.utils.tracking.ExitIntentTrackingUseCase_Factory;
import com.zalvara.android.utils.tracking.IExitIntentTracker;
import com.zalvara.android.utils.tracking.IProjectTracking;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowBatchTracker;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowRealtimeTracker;
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking;
import com.zalvara.android.utils.tracking.snow_plow.WhatsappCtaExperimentTracking_Factory;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Keeps one Provider field per binding and fills them in place during initialization, so whether a
 * binding is cached or recreated on each request depends on whether its factory was wrapped in
 * DoubleCheck.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Handed to the meet manager factory in initialize3, which reads this field but does not assign
   * it, so it must already hold a provider when that method runs.
   */
  private Provider<IZalvaraMeetRepo> zalvaraMeetRepo;

  /**
   * Scoped: built from the payments Retrofit provider and headersProvider, so every request
   * returns the same repository.
   */
  private Provider<com.zalvara.android.ui.payment.pp2_modes.repository.PaymentModesRepository> paymentModesRepositoryProvider;

  private Provider<com.zalvara.android.ui.view_contact.ViewContactViewModel> viewContactViewModelProvider;

  private Provider<com.zalvara.android.ui.inbox.received.switcher.InboxSwitcherViewModel> inboxSwitcherViewModelProvider;

  /**
   * Secondary experiment bucket built from contextProvider and wrapped in DoubleCheck, so it is
   * computed once and then reused, unlike experimentBucketProvider.
   */
  private Provider<ExperimentBucket> bucketProviderSecondary;

  private Provider<StackInboxViewModelV2> stackInboxViewModelProvider;

  private Provider<CanZalvaraMeet> canZalvaraMeet;

  /**
   * Scoped Application obtained from HelperModule, created on the first request and shared after
   * that.
   */
  private Provider<Application> application;

  private Provider<VoxSdkEnvironment> voxSdkEnvironment;

  /**
   * Unscoped: each get() builds a new GetProfilesForCall from profileDetailPresenter, appDataI and
   * appCoroutineDispatchers.
   */
  private Provider<GetProfilesForCall> getProfilesForCall;

  private Provider<RelationshipModel> relationshipModel;

  private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookViewModel> phonebookViewModelProvider;

  private Provider<com.zalvara.android.ui.setting.auto_subscription.viewmodel.AutoSubscriptionViewModel> autoSubscriptionViewModelProvider;

  /**
   * Holds the ChatSettings factory over preferenceHelperProvider without DoubleCheck, so each
   * get() returns a new ChatSettings; this same factory object is what the meet manager receives.
   */
  private Provider<com.zalvara.android.ui.chat.ChatSettings> chatProvider;

  /**
   * Scoped meet manager: DoubleCheck builds it on the first get(), and later calls return that
   * same object.
   */
  private Provider<IZalvaraMeetManager> zalvaraMeetManager;

  private Provider<com.zalvara.android.ui.setting.SettingsViewModel> settingsViewModelProvider;

  private Provider<com.zalvara.android.ui.account_deletion.repo.AccountDeletionRepository> accountDeletionRepo;

  /**
   * Unscoped primary experiment bucket: every get() calls the ExperimentModule method again with
   * contextProvider, in contrast to bucketProviderSecondary.
   */
  private Provider<ExperimentBucket> experimentBucketProvider;

  private Provider<com.zalvara.android.ui.account_deletion.logic.AccountDeletionViewModel> accountDeletionViewModelProvider;

  private Provider<com.zalvara.android.modules.profile.presentation.connections.viewmodel.ConnectionsViewModel> connectionsViewModelProvider;

  /**
   * Assigned inline while exitIntentTracker is built, from TrackingModule and
   * trackingClientProvider, and not wrapped in DoubleCheck.
   */
  private Provider<IProjectTracking> projectTracking;

  private Provider<com.zalvara.android.modules.profile.presentation.highlights.viewmodel.HighlightsViewModel> highlightsViewModelProvider;

  /**
   * Unscoped use case that combines projectTracking with the Kafka Snowplow tracker; it is the
   * provider the scoped exitIntentTracker is built on.
   */
  private Provider<ExitIntentTrackingUseCase> exitIntentTrackingProvider;

  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsViewModel> emailSettingsViewModelProvider;

  /**
   * Scoped: the TrackingModule factory receives exitIntentTrackingProvider, and DoubleCheck keeps
   * the first tracker it returns.
   */
  private Provider<IExitIntentTracker> exitIntentTracker;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.checkout.CheckoutViewModel> checkoutViewModelProvider;

  private Provider<com.zalvara.android.common.prompts.rating.RatingPromptManager> ratingPromptManagerProvider;

  private Provider<com.zalvara.android.ui.inbox.phonebook.contacts.PhonebookContactsViewModel> phonebookContactsViewModel;

  private Provider<com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryViewModel> accountDeletionGalleryViewModelProvider;

  private Provider<com.zalvara.android.ui.stoppage.StoppageTracker> stoppageTrackerProvider;

  private Provider<com.zalvara.android.modules.profile.presentation.actions.viewmodel.ActionsViewModel> actionsViewModelProvider;

  /**
   * Scoped in-app update tracker, fed by three Snowplow trackers in the order batch, realtime,
   * Kafka.
   */
  private Provider<InAppUpdateTrackingSnowplow> inAppUpdateTracker;

  private Provider<MainTabHost> mainTabHostProvider;

  /**
   * Header map provider shared by the contact-details repository and the payment modes repository
   * that initialize3 builds.
   */
  private Provider<Map<String, String>> headersProvider;

  private Provider<AppAttributesTrackViewModel> appAttributesTrackViewModelProvider;

  private Provider<com.zalvara.android.feature.hq_profile.viewmodel.HqProfileViewModel> hqProfileViewModelProvider;

  private Provider<com.zalvara.android.tracking.trackers.framework.FrameworkTracker> trackerFramework;

  private Provider<com.zalvara.android.ui.profile.pager.ProfilePagerViewModel> profilePagerViewModelProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.upi.UpiViewModel> upiViewModelProvider;

  private Provider<com.zalvara.android.ui.search.more_matches.MoreMatchesSearchViewModel> moreMatchesSearchViewModelProvider;

  private Provider<MatchesRevampFactory> matchesRevampProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolViewModel> matchPoolViewModelProvider;

  private Provider<com.zalvara.android.modules.lists.presentation.primary.viewmodel.PrimaryListViewModel> primaryListViewModelProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolFilterViewModel> matchPoolFilterViewModelProvider;

  /**
   * Passed to the WhatsApp CTA tracking and the payment plans model; initialize3 reads it without
   * assigning it.
   */
  private Provider<AppPreferenceHelper> appPreferenceHelper;

  private Provider<com.zalvara.android.ui.main.shared.MainSharedViewModel> mainSharedViewModelProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolListViewModel> matchPoolListViewModelProvider;

  /**
   * Passed to MoreMatchesPresenter_Factory together with the album tracker.
   */
  private Provider<TrueViewTracking> trueViewTracking;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansViewModel> emiPlansViewModelProvider;

  private Provider<com.zalvara.android.modules.lists.presentation.secondary.viewmodel.SecondaryListViewModel> secondaryListViewModelProvider;

  /**
   * Shared by the more-matches presenter and GetProfilesForCall, both of which receive this same
   * provider.
   */
  private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailPresenter> profileDetailPresenter;

  private Provider<com.zalvara.android.ui.matches.listing.MatchesListingViewModel> matchesListingViewModelProvider;

  private Provider<ReceivedInboxViewModel> receivedInboxViewModelProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolEditViewModel> matchPoolEditViewModelProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolPreviewViewModel> matchPoolPreviewViewModelProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsViewModel> emiCardDetailsViewModelProvider;

  private Provider<com.zalvara.android.modules.extras.presentation.home.viewmodel.ExtrasViewModel> extrasViewModelProvider;

  /**
   * Holds the map built in initialize3, with 63 view-model classes each keyed to its provider; the
   * same object is also the input of viewModelFactory.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelClassMapProvider;

  /**
   * Batch Snowplow tracker, used as input by the WhatsApp CTA tracking and the in-app update
   * tracker.
   */
  private Provider<SnowPlowBatchTracker> snowPlowBatchTracker;

  private Provider<PowerOptimizationLayerViewModel> powerOptimizationLayerViewModelProvider;

  /**
   * Scoped HelperFactory over viewModelClassMapProvider, so one factory instance is created and
   * reused for view-model lookups.
   */
  private Provider<com.melvozo.helpers.di.HelperFactory> viewModelFactory;

  /**
   * Realtime Snowplow tracker, feeding the same two trackers as snowPlowBatchTracker.
   */
  private Provider<SnowPlowRealtimeTracker> snowPlowRealtimeTracker;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpViewModel> forgotPasswordOtpViewModelProvider;

  /**
   * Third initialization stage. It takes every module the component was built with, but in this
   * body only appModule, helperModule, appModule2, trackingModule, experimentModule,
   * profileDetailModule, phonebookModule and pp1PlansModule are passed to factories. It returns
   * nothing, and it reads many provider fields that must already be set when it is called, such as
   * the view-model providers placed in the map.
   */
  private void initialize3(final AppModule appModule, final com.melvozo.helpers.di.HelperModule helperModule, final RoomModule roomModule, final AppModule2 appModule2, final com.melvozo.helpers.di.HelperViewModel helperViewModel, final com.zalvara.android.ui.setting.di.SettingsModule settingsModule, final com.zalvara.android.notifications.di.NotificationModule notificationModule, final StackInboxModule stackInboxModule, final com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule forgotPasswordModule, final com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInModule whatsappOptInModule, final com.zalvara.android.core.network.api.di.NetworkModule networkModule, final com.zalvara.android.ui.login.di.LoginModule loginModule, final com.zalvara.android.ui.number_verification.di.NumberVerificationModule numberVerificationModule, final com.zalvara.android.ui.profile.detail.di.ProfileDetailModule profileDetailModule, final com.zalvara.android.tracking.di.TrackingModule trackingModule, final com.zalvara.android.experiment.ExperimentModule experimentModule, final com.zalvara.android.service.messaging.di.ServiceModule serviceModule, final com.zalvara.android.core.jobs.di.JobModule jobModule, final com.zalvara.android.ui.matches.more.di.MoreMatchesModule matchesMoreModule, final com.zalvara.android.ui.main.pay2stay.di.Pay2StayModule pay2StayModule, final com.zalvara.android.ui.payment.pp2_modes.checkout.di.CheckoutModule checkoutModule, final com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaymentVerificationModule paytmModule, final com.zalvara.android.ui.payment.pp2_modes.upi.di.UpiModule pp2ModesModule, final com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule phonebookModule, final com.zalvara.android.ui.photo.reg_upload.di.RegUploadModule regUploadModule, final com.zalvara.android.core.bridge.BridgeModule bridgeModule, final PowerOptimisationSettingsModule powerOptimisationSettingsModule, final com.zalvara.android.ui.setting.di.AccountSettingsModule accountSettingsModule, final com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryModule accountDeletionGalleryModule, final com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumModule upgradeToPremiumModule, final com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule, final com.zalvara.android.core.recommendation.data.di.DailyRecommendationModule dailyRecommendationModule, final com.zalvara.android.ui.achivement_splash.di.AchievementSplashModule achievementSplashModule, final com.zalvara.android.ui.payment.pp1_plans.di.PlansModule pp1PlansModule, final com.zalvara.android.modules.profile.data.di.ProfileDataModule dataLayerModule, final com.zalvara.android.ui.bulk_interest.di.BulkInterestModule bulkInterestModule, final com.zalvara.android.modules.profile.data.di.ProfileRecommendationModule profileRecommendationModule) {
    // View-model classes mapped to the providers that create them
    MapProviderFactory.Builder mapBuilder = MapProviderFactory.builder(63);
    // The builder was sized for 63 entries, which matches the 63 put calls below; keep that hint
    // in step when an entry is added or removed.
    mapBuilder.put(com.zalvara.android.ui.complete_your_profile.search.CompleteProfileSearchViewModel.class, this.completeProfileSearchViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.setting.email.EmailSettingsViewModel.class, this.emailSettingsViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.profile.detail.ProfileDetailViewModel.class, this.profileDetailViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.profile.pager.ProfilePagerViewModel.class, this.profilePagerViewModelProvider);
    // MatchesRevampFactory is keyed by its own class just like the view models, so a lookup for
    // that class returns this provider.
    mapBuilder.put(MatchesRevampFactory.class, this.matchesRevampProvider);
    mapBuilder.put(com.zalvara.android.ui.main.shared.MainSharedViewModel.class, this.mainSharedViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.matches.listing.MatchesListingViewModel.class, this.matchesListingViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpViewModel.class, this.forgotPasswordOtpViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordViewModel.class, this.resetPasswordViewModelProvider);
    // Two inbox versions are registered under separate keys, StackInboxViewModel and
    // StackInboxViewModelV2, and each has its own provider field.
    mapBuilder.put(StackInboxViewModel.class, this.stackInboxViewModel);
    mapBuilder.put(StackInboxViewModelV2.class, this.stackInboxViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.setting.SettingsViewModel.class, this.settingsViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.login.LoginViewModel.class, this.loginViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.number_verification.NumberVerificationViewModel.class, this.numberVerificationViewModelProvider);
    mapBuilder.put(DailyRecommendationViewModel.class, this.dailyRecommendationViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.main.pay2stay.Pay2StayViewModel.class, this.pay2StayViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.view_contact.ViewContactViewModel.class, this.viewContactViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.inbox.phonebook.PhonebookViewModel.class, this.phonebookViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.payment.pp2_modes.checkout.CheckoutViewModel.class, this.checkoutViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.payment.pp2_modes.upi.UpiViewModel.class, this.upiViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansViewModel.class, this.emiPlansViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsViewModel.class, this.emiCardDetailsViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationViewModel.class, this.paymentVerificationViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoViewModel.class, this.contextualPhotoViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.photo.reg_upload.RegUploadViewModel.class, this.regUploadViewModelProvider);
    mapBuilder.put(DraftSettingsViewModel.class, this.draftSettingsViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.rog.multiple_profile.MultipleProfileViewModel.class, this.multipleProfileViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.rog.idproof.IdProofViewModel.class, this.idProofViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.account_deletion.logic.AccountDeletionViewModel.class, this.accountDeletionViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryViewModel.class, this.accountDeletionGalleryViewModelProvider);
    mapBuilder.put(AppAttributesTrackViewModel.class, this.appAttributesTrackViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.search.more_matches.MoreMatchesSearchViewModel.class, this.moreMatchesSearchViewModelProvider);
    mapBuilder.put(ReceivedInboxViewModel.class, this.receivedInboxViewModelProvider);
    mapBuilder.put(PowerOptimizationLayerViewModel.class, this.powerOptimizationLayerViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.free2free.Free2FreeViewModel.class, this.free2FreeViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.achivement_splash.AchievementSplashViewModel.class, this.achievementSplashViewModelProvider);
    mapBuilder.put(MeetSettingsViewmodel.class, this.meetSettingsViewModelProvider);
    mapBuilder.put(MeetsViewModel.class, this.meetsViewModel);
    // PhotoAlbumViewModel_Factory.create() takes no arguments, so this view model is built with no
    // injected providers, and no field keeps this factory.
    mapBuilder.put(com.zalvara.android.ui.profile.photo_album.PhotoAlbumViewModel.class, com.zalvara.android.ui.profile.photo_album.PhotoAlbumViewModel_Factory.create());
    mapBuilder.put(com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestListingViewModel.class, this.bulkInterestListingViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.inbox.received.switcher.InboxSwitcherViewModel.class, this.inboxSwitcherViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.setting.auto_subscription.viewmodel.AutoSubscriptionViewModel.class, this.autoSubscriptionViewModelProvider);
    // Built inline the same way as the photo album entry: a no-argument factory that is not stored
    // in a field.
    mapBuilder.put(com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.RedesignedDailyRecommendationViewModel.class,
        com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.RedesignedDailyRecommendationViewModel_Factory.create());
    // Six match-pool view models are keyed one by one; only the intro one is built inline, and the
    // other five come from fields.
    mapBuilder.put(com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolViewModel.class, this.matchPoolViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolIntroViewModel.class,
        com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolIntroViewModel_Factory.create());
    mapBuilder.put(com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolFilterViewModel.class, this.matchPoolFilterViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolListViewModel.class, this.matchPoolListViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolEditViewModel.class, this.matchPoolEditViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolPreviewViewModel.class, this.matchPoolPreviewViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordPreOtpViewModel.class, this.forgotPasswordPreOtpViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaViewModel.class, this.searchByCriteriaViewModelProvider);
    mapBuilder.put(com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchById.SearchByIdViewModel.class, this.searchByIdViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.profile.presentation.summary.viewmodel.SummaryViewModel.class, this.summaryViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.profile.presentation.overview.viewmodel.OverviewViewModel.class, this.overviewViewModelProvider);
    mapBuilder.put(com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.ProfileChatListItemViewModel.class, this.profileChatListItemViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.profile.presentation.timeline.viewmodel.TimelineViewModel.class, this.timelineViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.profile.presentation.connections.viewmodel.ConnectionsViewModel.class, this.connectionsViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.profile.presentation.highlights.viewmodel.HighlightsViewModel.class, this.highlightsViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.profile.presentation.actions.viewmodel.ActionsViewModel.class, this.actionsViewModelProvider);
    mapBuilder.put(com.zalvara.android.feature.hq_profile.viewmodel.HqProfileViewModel.class, this.hqProfileViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.lists.presentation.primary.viewmodel.PrimaryListViewModel.class, this.primaryListViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.lists.presentation.secondary.viewmodel.SecondaryListViewModel.class, this.secondaryListViewModelProvider);
    mapBuilder.put(com.zalvara.android.modules.extras.presentation.home.viewmodel.ExtrasViewModel.class, this.extrasViewModelProvider);
    // The assignment inside the call stores the built map in viewModelClassMapProvider and also
    // hands it to HelperFactory_Factory, so both refer to the same map provider; DoubleCheck then
    // keeps a single HelperFactory.
    this.viewModelFactory = DoubleCheck.provider(com.melvozo.helpers.di.HelperFactory_Factory.create(this.viewModelClassMapProvider = mapBuilder.build()));
    // Unscoped member journey creator over preferenceHelperProvider; it is assigned here because
    // the metadata provider on the next statement takes it as its fourth argument.
    this.trackingMetadata = com.zalvara.android.tracking.metadata.MemberJourneyCreator_Factory.create(this.preferenceHelperProvider);
    // Scoped metadata built by TrackingModule from a fixed, ordered list of journey creators.
    // Every creator except trackingMetadata comes from a no-argument factory made inline, so
    // adding a creator means changing this argument list to match the factory's create signature.
    this.metadataProvider = DoubleCheck.provider(com.zalvara.android.tracking.di.TrackingModule_ProvideMetadataFactory.create(trackingModule, com.zalvara.android.tracking.metadata.AppOpenJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.SearchJourneyCreator_Factory.create(), this.trackingMetadata, com.zalvara.android.tracking.metadata.InboxJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.ProfileJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.MatchesJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.ChatJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.PaymentJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.LoginJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.RegistrationJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.DailyRecommendationJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.SettingsJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.PhotoJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.NotificationJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.ShortlistJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.InterestJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.UpgradeJourneyCreator_Factory.create(), com.zalvara.android.ui.inbox.phonebook.PhonebookJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.ContactJourneyCreator_Factory.create(), MeetsTabEventJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.AccountJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.DeepLinkJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.MoreMatchesJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.PartnerPreferenceJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.VerificationJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.AchievementJourneyCreator_Factory.create(),
        com.zalvara.android.tracking.metadata.StoppageJourneyCreator_Factory.create(), com.zalvara.android.tracking.metadata.HomeJourneyCreator_Factory.create()));
    // Scoped WhatsApp CTA experiment tracking, fed by the realtime tracker, the app preferences
    // and the batch tracker in that order.
    this.whatsappCtaTracking = DoubleCheck.provider(WhatsappCtaExperimentTracking_Factory.create(this.snowPlowRealtimeTracker, this.appPreferenceHelper, this.snowPlowBatchTracker));
    this.upgradeToPremiumTrackerProvider = DoubleCheck.provider(com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumTracker_Factory.create());
    // Unscoped: ProfileDetailModule wraps a new RelationshipMapper on each request. It must be set
    // before relationshipProvider below receives it.
    this.relationshipMapperProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideRelationshipMapperFactory.create(profileDetailModule, com.zalvara.android.ui.relationship.RelationshipMapper_Factory.create());
    // Handler from AppModule, not cached, passed into RelationshipController on the next
    // statement.
    this.handler = AppModule_ProvideHandlerFactory.create(appModule);
    // The nested assignment builds the scoped RelationshipController, stores it in
    // relationshipControllerProvider and passes it to ProfileDetailModule in one statement. As a
    // result both fields use one controller, and the relationship provider adds its own
    // DoubleCheck on top.
    this.relationshipProvider = DoubleCheck.provider(com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideRelationshipFactory.create(profileDetailModule,
        this.relationshipControllerProvider = DoubleCheck.provider(com.zalvara.android.ui.relationship.RelationshipController_Factory.create(this.appDataMA, this.relationshipMapperProvider,
        RelationshipStateMachine_Factory.create(), this.handler))));
    // Scoped PendingAction with no dependencies, so one instance is kept for the whole component.
    this.pendingAction = DoubleCheck.provider(com.zalvara.android.ui.profile.PendingAction_Factory.create());
    // Scoped ConnectHelper that takes the connect presenter and the coroutine dispatchers.
    this.connectHelper = DoubleCheck.provider(com.zalvara.android.ui.relationship.connect.ConnectHelper_Factory.create(this.connectPresenter, this.appCoroutineDispatchers));
    this.notificationTrackerProvider = DoubleCheck.provider(com.zalvara.android.notifications.NotificationTracker_Factory.create(this.snowPlowKafkaTracker));
    this.moreMatchesHelperProvider = DoubleCheck.provider(com.zalvara.android.ui.matches.more.helper.MoreMatchesHelper_Factory.create());
    // Scoped boolean LiveData from ProfileDetailModule; every consumer of this provider receives
    // the same LiveData object.
    this.booleanLiveData = DoubleCheck.provider(com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideBooleanLiveDataFactory.create(profileDetailModule));
    // Unscoped album tracker over the scoped metadataProvider, assigned before the more-matches
    // presenter that takes it.
    this.albumTracker = com.zalvara.android.tracking.album.AlbumTracker_Factory.create(this.metadataProvider);
    // Unscoped presenter: each get() builds a new MoreMatchesPresenter, with a fresh
    // ProfileDetailFormatter from its no-argument factory.
    this.moreMatchesPresenterProvider = com.zalvara.android.ui.matches.more.MoreMatchesPresenter_Factory.create(this.profileDetailPresenter, com.zalvara.android.ui.profile.detail.ProfileDetailFormatter_Factory.create(), this.mainSharedViewModelProvider, this.albumTracker, this.preferenceHelperProvider, this.trueViewTracking);
    // Read from the inside out. The scoped ContactDetailsRepository is built first and stored in
    // contactDetailsProvider. The PhonebookModule model provider (contactDetailsModelProvider)
    // wraps it, ContactDetailsUseCase (contactDetailsUseCaseProvider) wraps that, and the result
    // goes with relationshipModel and viewContactC to the presenter provider. Only the repository
    // is scoped; the model, use case and presenter are built anew on each request.
    this.contactDetailsPresenter = com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule_ProvideContactDetailsPresenterFactory.create(phonebookModule,
        this.contactDetailsUseCaseProvider = com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsUseCase_Factory.create(this.contactDetailsModelProvider = com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule_ProvideContactDetailsModelFactory.create(phonebookModule,
        this.contactDetailsProvider = DoubleCheck.provider(com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsRepository_Factory.create(this.phonebookContactsViewModel, this.appHelper, this.preferenceHelperProvider, this.headersProvider, this.viewContactApiProvider))),
        this.relationshipModel, this.viewContactC));
    // Unscoped CTA state machine built over preferenceHelperProvider.
    this.ctaStateMachine = CTAStateMachine_Factory.create(this.preferenceHelperProvider);
    // Scoped Retrofit built by AppModule2 on top of okHttpClient, so one Retrofit instance is
    // shared.
    this.retrofitProvider = DoubleCheck.provider(AppModule2_ProvideRetrofitFactory.create(appModule2, this.okHttpClient));
    // Scoped plan selection from PlansModule with no other providers.
    this.selectPlansProvider = DoubleCheck.provider(com.zalvara.android.ui.payment.pp1_plans.di.PlansModule_ProvideSelectPlansFactory.create(pp1PlansModule));
    // The assignment stores the plans-model provider in its field, and the cast keeps a typed
    // local so the next statement can pass that same factory object to payment tracking.
    com.zalvara.android.ui.payment.pp1_plans.di.PlansModule_ProvidePaymentPlansModelFactory paymentPlansModelFactory = (com.zalvara.android.ui.payment.pp1_plans.di.PlansModule_ProvidePaymentPlansModelFactory) (this.paymentPlansModelProvider = com.zalvara.android.ui.payment.pp1_plans.di.PlansModule_ProvidePaymentPlansModelFactory.create(pp1PlansModule,
        this.context, this.appPreferenceHelper));
    // Scoped payment tracking that receives the plans-model factory captured above rather than a
    // new one.
    this.paymentTrackingProvider = DoubleCheck.provider(com.zalvara.android.ui.payment.pp1_plans.di.PlansModule_ProvidePaymentTrackingFactory.create(pp1PlansModule, this.snowPlowKafkaTracker, paymentPlansModelFactory));
    // Scoped, so payment modes share one repository built on paymentsRetrofit and the header map.
    this.paymentModesRepositoryProvider = DoubleCheck.provider(com.zalvara.android.ui.payment.pp2_modes.repository.PaymentModesRepository_Factory.create(this.paymentsRetrofit, this.headersProvider));
    // Scoped secondary bucket; contextProvider must already be set, because the factory receives
    // its current value.
    this.bucketProviderSecondary = DoubleCheck.provider(com.zalvara.android.experiment.ExperimentModule_ProvideSecondaryBucketFactory.create(experimentModule, this.contextProvider));
    // Must run before zalvaraMeetManager, which receives this provider.
    this.application = DoubleCheck.provider(com.melvozo.helpers.di.HelperModule_ProvideApplicationFactory.create(helperModule));
    // The raw Provider cast adapts the appDataI field to the factory's parameter type. The result
    // is unscoped, so each get() makes a new GetProfilesForCall.
    this.getProfilesForCall = GetProfilesForCall_Factory.create(this.profileDetailPresenter, (Provider) this.appDataI, this.appCoroutineDispatchers);
    // Same pattern as the plans model: chatProvider is stored, and the typed local keeps the very
    // same factory to hand to the meet manager.
    com.zalvara.android.ui.chat.ChatSettings_Factory chatSettingsFactory = (com.zalvara.android.ui.chat.ChatSettings_Factory) (this.chatProvider = com.zalvara.android.ui.chat.ChatSettings_Factory.create(this.preferenceHelperProvider));
    // Scoped meet manager. Every provider in its argument list must be assigned by now:
    // application, voxSdkEnvironment, appCoroutineDispatchers, zalvaraMeetRepo, getProfilesForCall,
    // canZalvaraMeet, accountDeletionRepo, the chat settings factory and meetsRepoInterface. It
    // captures one of each dependency when first built.
    this.zalvaraMeetManager = DoubleCheck.provider(ZalvaraMeetModule_ProvidesZalvaraMeetManagerFactory.create(this.application, this.voxSdkEnvironment, this.appCoroutineDispatchers, this.zalvaraMeetRepo, this.getProfilesForCall, this.canZalvaraMeet, this.accountDeletionRepo,
        chatSettingsFactory, this.meetsRepoInterface));
    // No DoubleCheck here, so every request runs the ExperimentModule method again with
    // contextProvider.
    this.experimentBucketProvider = com.zalvara.android.experiment.ExperimentModule_ProvideExperimentBucketFactory.create(experimentModule, this.contextProvider);
    // Read inward: projectTracking is built from trackingClientProvider and stored.
    // ExitIntentTrackingUseCase is then built on it plus the Kafka tracker and stored as
    // exitIntentTrackingProvider. Finally TrackingModule wraps that and DoubleCheck caches the
    // tracker, while the two inner providers stay unscoped.
    this.exitIntentTracker = DoubleCheck.provider(com.zalvara.android.tracking.di.TrackingModule_ProvideExitIntentTrackerFactory.create(trackingModule,
        this.exitIntentTrackingProvider = ExitIntentTrackingUseCase_Factory.create(this.projectTracking = com.zalvara.android.tracking.di.TrackingModule_ProvideProjectTrackingFactory.create(trackingModule, this.trackingClientProvider), this.snowPlowKafkaTracker)));
    // Scoped rating prompt manager built only from the preference helper.
    this.ratingPromptManagerProvider = DoubleCheck.provider(com.zalvara.android.common.prompts.rating.RatingPromptManager_Factory.create(this.preferenceHelperProvider));
    // Scoped stoppage tracker over the Kafka Snowplow tracker.
    this.stoppageTrackerProvider = DoubleCheck.provider(com.zalvara.android.ui.stoppage.StoppageTracker_Factory.create(this.snowPlowKafkaTracker));
    this.inAppUpdateTracker = DoubleCheck.provider(InAppUpdateTrackingSnowplow_Factory.create(this.snowPlowBatchTracker, this.snowPlowRealtimeTracker, this.snowPlowKafkaTracker));
    // Scoped MainTabHost with no dependencies, so a single host object is shared.
    this.mainTabHostProvider = DoubleCheck.provider(com.zalvara.android.ui.main.MainTabHost_Factory.create());
    // Last assignment: a scoped FrameworkTracker over trackingEventSinkProvider, which must
    // already be set when this runs.
    this.trackerFramework = DoubleCheck.provider(com.zalvara.android.tracking.trackers.framework.FrameworkTracker_Factory.create(this.trackingEventSinkProvider));
  }
}
