/*
 * Builds app objects and fills the fields of screens, views and other components with them.
 * Provider fields hold shared sources that are read through get() at the moment a value is needed.
 * The three final module objects are passed as the first argument to static factory methods.
 * Private create methods call new on each call, often through other create or lookup methods, so
 * one call can build a small tree of fresh objects. Each inject method takes an instance made
 * elsewhere, sets its fields through static injector helpers, runs shared helpers before
 * screen-specific ones, and returns that same instance.
 */
package com.zalvara.android.di;

import android.content.Context;
import com.zalvara.android.data.Dao.ErrorLabelMappingDao;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.db.RoomModule_ProvidesErrorLabelMapperFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesPhonebookDaoFactory;
import com.zalvara.android.data.network.soa_api.account_delete.AccountDeleteAPI;
import com.zalvara.android.data.network.soa_api.sms.SendSMSAPI;
import com.zalvara.android.data.network.soa_api.view_contact.ViewContactAPI;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.modules.ExperimentContext;
import com.zalvara.android.feature.payment.presentation.ptp_screen.fragment.PTPScreenFragment;
import com.zalvara.android.model.PhotoRequestUseCase;
import com.zalvara.android.repo.onboarding.OnboardingPostLoginApiSoa;
import com.zalvara.android.tracking.events.FeedbackTracker;
import com.zalvara.android.tracking.metadata.TrackingMetadataProvider;
import com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaFragment;
import com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchById.SearchByIdFragment;
import com.zalvara.android.ui.bulk_interest.OnBoardingKibanaTracking;
import com.zalvara.android.ui.chat.meet.MeetPermissionState;
import com.zalvara.android.ui.chat.meet_tab.MeetLogsApi;
import com.zalvara.android.ui.complete_your_profile.search.SearchActivity;
import com.zalvara.android.ui.forgot_password.reset_password.ResetPswdActivity;
import com.zalvara.android.ui.hide_delete_my_profile.HideDeleteProfileHomeFragment;
import com.zalvara.android.ui.horoscope.AstroDetailFragment;
import com.zalvara.android.ui.inbox.base.InboxFragment;
import com.zalvara.android.ui.inbox.received.revamp.InboxListCardView;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedCountsHelper;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherKibanaTracking;
import com.zalvara.android.ui.inbox.stack.accepts.CTAStateMachine;
import com.zalvara.android.ui.main.pay2stay.PayToStayLastDayReceiver;
import com.zalvara.android.ui.main.pay2stay.PayToStayRegStoppageActivity;
import com.zalvara.android.ui.main.pay2stay.PayToStayRegStoppageFrag;
import com.zalvara.android.ui.matches.revamp.BaseActivity;
import com.zalvara.android.ui.on_boarding.OnboardingRepo;
import com.zalvara.android.ui.partnerpreference.PartnerPreferenceActivity;
import com.zalvara.android.ui.photo.common.RetryPhotoUploadActivity;
import com.zalvara.android.ui.photo.gallery.GalleryPhotoListFragment;
import com.zalvara.android.ui.profile.detail.BaseDRFragment2;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.rog.idproof.RogIdProofActivity;
import com.zalvara.android.ui.rog.idproof.RogSelfieVerificationActivity;
import com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionSettingsActivity;
import com.zalvara.android.ui.stoppage.power_optimize.IPowerOptimisationTrackingRepo;

import javax.inject.Provider;

import kotlinx.coroutines.g0;

import retrofit2.Retrofit;

// Dependency graph: factory methods for dependencies and member injection for screens.
public final class AppComponentImpl implements AppComponent {
  /**
   * Five fields share the ExperimentBucket type, so the field chosen decides which bucket a
   * consumer receives, not the type.
   */
  private Provider<ExperimentBucket> experimentBucket;

  /**
   * Source of the secondary bucket that injectNavigationHelper passes on; the other two buckets of
   * that helper come from factory methods instead.
   */
  private Provider<ExperimentBucket> bucketProviderSecondary;

  private Provider<com.zalvara.android.ui.setting.auto_subscription.presenter.AutoSubscriptionPresenter> autoSubscriptionPresenter;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.data.PaymentModeSource> paymentModeProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.data.PaymentModeOptions> paymentModeOptionsProvider;

  private Provider<com.zalvara.android.store.chat.local.repo.chat.ChatRepository> chatRepository;

  /**
   * Supplies the g0 value used by consumers of this graph.
   */
  private Provider<g0> backgroundScope;

  private Provider<com.zalvara.android.domain.account.photo.PhotoStatusRepository> photoStatusRepositoryProvider;

  private Provider<com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryRepo> accountDeletionGalleryProvider;

  private Provider<com.zalvara.android.core.chat.data.tracking.AnalyticsTracker> analyticsTrackerProvider;

  private Provider<com.zalvara.android.domain.account.AccountRepository> accountRepositoryProvider;

  private Provider<com.zalvara.android.ui.profile.pager.message.MessagePagerRepository> messagePagerRepositoryProvider;

  private Provider<com.zalvara.android.core.chat.domain.message.repo.ChatMessageRepo> chatMessageRepoProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.handler.PaymentModeHandler> paymentModeHandlerProvider;

  private Provider<ExperimentBucket> bucketProviderTertiary;

  private Provider<com.zalvara.android.core.profile.data.remote.api.ProfileApi> profileApiProvider;

  /**
   * Concrete preference helper; consumers that take AppPreferenceHelper, such as the payment
   * tracking helper and logger, read from here rather than from preferenceHelperProvider.
   */
  private Provider<AppPreferenceHelper> appPreferenceHelper;

  private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailRepository> profileDetailRepositoryProvider;

  private Provider<com.zalvara.android.store.chat.local.repo.contact.ContactCacheRepo> contactCacheRepo;

  private Provider<IPowerOptimisationTrackingRepo> powerOptimisationRepoProvider;

  /**
   * Shared view model factory; most activities and fragments below receive their factory from this
   * one field.
   */
  private Provider<com.melvozo.helpers.common.ViewModelFactory> viewModelFactory;

  private Provider<TrackingMetadataProvider> trackingMetadata;

  /**
   * Source of the metadata tracker that both the matches base activity and matches fragment
   * helpers receive, and that createTrackingModule wraps.
   */
  private Provider<com.zalvara.android.tracking.metadata.MetadataTracker> metadataProvider;

  private Provider<com.zalvara.android.ui.login.LoginRepository> loginRepositoryProvider;

  private Provider<com.zalvara.android.ui.contextual_photo.ContextualPhotoRepository> contextualPhotoRepositoryProvider;

  /**
   * Experiment context passed to every bucket factory method below except prefsExperimentBucket,
   * which uses the preference helper instead.
   */
  private Provider<ExperimentContext> contextProvider;

  private Provider<MeetLogsApi> meetLogsApi;

  private Provider<com.zalvara.android.ui.photo.reg_upload.RegUploadRepository> regUploadRepositoryProvider;

  private Provider<com.zalvara.android.core.app.data.repo.AppRepo> appRepoProvider;

  private Provider<com.zalvara.android.common.AppConfig> appConfigProvider;

  private Provider<com.zalvara.android.domain.app.AppData> appDataProvider;

  private Provider<MeetPermissionState> meetPermissionState;

  private Provider<com.zalvara.android.core.chat.domain.thread.repo.source.ThreadSource> threadSourceProvider;

  private Provider<com.zalvara.android.ui.main.pay2stay.PayToStayRepository> payToStayRepositoryProvider;

  private Provider<com.melvozo.helpers.common.AppHelper> appHelper;

  private Provider<com.zalvara.android.ui.main.pay2stay.PayToStayTracker> payToStayTrackerProvider;

  private Provider<com.zalvara.android.ui.rog.idproof.IdProofRepository> idProofRepositoryProvider;

  private Provider<OnboardingPostLoginApiSoa> onboardingPostLoginApiProvider;

  private Provider<com.zalvara.android.repo.profile.decorators.ProfileDecorator> profileDecoratorProvider;

  private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsRepository> contactDetailsRepositoryProvider;

  /**
   * Android context passed to createOnboardingRepo, createPptrackingLogger and
   * createPaymentModeHelper.
   */
  private Provider<Context> context;

  private Provider<com.zalvara.android.ui.main.pay2stay.PayToStayConfig> payToStayConfigProvider;

  private Provider<AccountDeleteAPI> accountDeleteApi;

  private Provider<com.zalvara.android.ui.on_boarding.OnboardingHelper> onboardingHelperProvider;

  private Provider<com.zalvara.android.core.chat.data.cache.ChatCache> chatCacheProvider;

  private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsPresenter> contactDetailsPresenter;

  /**
   * Interface-typed preference helper, kept apart from appPreferenceHelper; PhotoUploadHelper,
   * PreferenceSyncHelper and several injectors take this one.
   */
  private Provider<IPreferenceHelper> preferenceHelperProvider;

  private Provider<com.zalvara.android.ui.main.pay2stay.PayToStayViewModel> payToStayViewModelProvider;

  private Provider<com.zalvara.android.ui.account_deletion.repo.AccountDeletionRepo> accountDeletionRepoProvider;

  private Provider<ExperimentBucket> experimentBucketProvider;

  private Provider<com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.ProfileChatListItemViewModel> profileChatListItemViewModelProvider;

  private Provider<CTAStateMachine> ctaStateMachine;

  private Provider<ViewContactAPI> viewContactApiProvider;

  private Provider<com.zalvara.android.ui.account_deletion.repo.AccountDeletionApi> accountDeletionApi;

  private Provider<OnBoardingKibanaTracking> onBoardingKibanaTracking;

  private Provider<com.zalvara.android.core.chat.presentation.list.model.ChatListModel> chatListModelProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<SendSMSAPI> sendSmsApi;

  private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashRepo> achievementSplashRepoProvider;

  private Provider<com.zalvara.android.ui.bulk_interest.ui.listing.relationship.RelationshipListingRepo> relationshipListingRepoProvider;

  private Provider<ExperimentBucket> bucketProviderQuaternary;

  private Provider<com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansRepo> selectPlansRepoProvider;

  private Provider<com.zalvara.android.repo.counts.CountsRepository> countsRepositoryProvider;

  private Provider<SwitcherKibanaTracking> switcherKibanaTracking;

  /**
   * Passed as the first argument to every experiment bucket factory method in this class.
   */
  private final com.zalvara.android.modules.AppModule appModule;

  /**
   * Passed with roomAppDatabase() to the Room factory methods that return the DAOs.
   */
  private final RoomModule roomModule;

  /**
   * Passed to the payment plans factory that builds PaymentModeHelper.
   */
  private final com.zalvara.android.ui.payment.pp1_plans.di.PaymentPlansModule paymentPlansModule;

  /**
   * Only the view model factory is set; the same instance is returned, so callers can inject and
   * use the instance in one expression.
   */
  private ResetPswdActivity injectResetPassword(ResetPswdActivity instance) {
    com.zalvara.android.ui.forgot_password.reset_password.ResetPswdActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * Asks the Room module for this DAO from the database that roomAppDatabase() returns;
   * createContactRepo reads it on each call.
   */
  private ErrorLabelMappingDao errorLabelMappingDao() {
    return RoomModule_ProvidesErrorLabelMapperFactory.providesErrorLabelMapper(roomModule, roomAppDatabase());
  }

  /**
   * Unlike the other bucket methods, this one is built from the preference helper rather than the
   * experiment context.
   */
  private ExperimentBucket prefsExperimentBucket() {
    return com.zalvara.android.modules.PrefsExperimentBucketFactory.provide(appModule, preferenceHelperProvider.get());
  }

  /**
   * Calls new on each call, so every PartnerPreferenceActivity that is injected gets its own
   * OnboardingRepo, built from the chat repo, both preference helper forms, the onboarding data
   * source and the context.
   */
  private OnboardingRepo createOnboardingRepo() {
    return new OnboardingRepo(chatRepoProvider(), appPreferenceHelper.get(), appHelper.get(), onboardingDataSource(), context.get());
  }

  /**
   * Pairs the shared chat message repo with chat data, chat preferences and the profile detail
   * repository, creating a new interactor per call.
   */
  private com.zalvara.android.core.chat.data.list.ChatListInteractor createChatListInteractor() {
    return new com.zalvara.android.core.chat.data.list.ChatListInteractor(chatMessageRepoProvider.get(), chatDataRepository(), chatPreferences(), profileDetailRepository());
  }

  /**
   * The HoroscopeFormatter takes no arguments and is created fresh for each fragment; the other
   * four fields come from providers or lookup methods.
   */
  private AstroDetailFragment injectAstroDetail(AstroDetailFragment instance) {
    com.zalvara.android.ui.horoscope.AstroDetailFragmentInjector.injectHoroscopeFormatter(instance, new com.zalvara.android.ui.horoscope.HoroscopeFormatter());
    com.zalvara.android.ui.horoscope.AstroDetailFragmentInjector.injectAstroDetailDependency(instance, astroDetailDependency());
    com.zalvara.android.ui.horoscope.AstroDetailFragmentInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    com.zalvara.android.ui.horoscope.AstroDetailFragmentInjector.injectProfileDetailRepository(instance, profileDetailRepository());
    com.zalvara.android.ui.horoscope.AstroDetailFragmentInjector.injectAppConfig(instance, appConfigProvider.get());
    return instance;
  }

  /**
   * The tracker comes from providePaymentTracker. The helper is built by
   * createPaymentTrackingHelper, which in turn builds a new PaymentModeHelper through the payment
   * plans module, so one injection constructs that whole chain.
   */
  private com.zalvara.android.ui.payment.pptracking.PaymentTrackingService injectPaymentTracking(
      com.zalvara.android.ui.payment.pptracking.PaymentTrackingService instance) {
    com.zalvara.android.ui.payment.pptracking.PaymentTrackingServiceInjector.injectPaymentTracker(instance, providePaymentTracker());
    com.zalvara.android.ui.payment.pptracking.PaymentTrackingServiceInjector.injectPaymentTrackingHelper(instance, createPaymentTrackingHelper());
    return instance;
  }

  /**
   * Only the shared view model factory is needed by this fragment.
   */
  private PTPScreenFragment injectPtpScreen(PTPScreenFragment instance) {
    com.zalvara.android.feature.payment.presentation.ptp_screen.fragment.PTPScreenFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * The three BaseActivityInjector calls set the base-class fields (metadata tracker, notification
   * source, screen tracker) before the screen's own fields. The same three-call prefix appears in
   * every matches BaseActivity subclass injected here, so a new base-class field has to be added
   * to each of them.
   */
  private RetryPhotoUploadActivity injectRetryPhotoUpload(RetryPhotoUploadActivity instance) {
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectNotificationRepositorySource(instance, notificationRepositorySource());
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectScreenTracker(instance, screenTracker());
    com.zalvara.android.ui.photo.common.RetryPhotoUploadActivityInjector.injectPhotoStatusRepository(instance, photoStatusRepositoryProvider.get());
    // The photo upload helper below is a new object per injection, because createPhotoUploadHelper
    // uses new.
    com.zalvara.android.ui.photo.common.RetryPhotoUploadActivityInjector.injectSnowPlowKafkaTracker(instance, snowPlowKafkaTracker());
    com.zalvara.android.ui.photo.common.RetryPhotoUploadActivityInjector.injectPhotoUploadHelper(instance, createPhotoUploadHelper());
    return instance;
  }

  /**
   * Calls new on each call, and also fetches the error label DAO again; createRelationshipRepo
   * calls this, so each relationship repo holds its own ContactRepo.
   */
  private com.zalvara.android.domain.ContactRepo createContactRepo() {
    return new com.zalvara.android.domain.ContactRepo(contactDataSource(), errorLabelMappingDao());
  }

  /**
   * One of several bucket methods that differ only in the factory class; each call asks the
   * factory again rather than caching the result.
   */
  private ExperimentBucket legacyExperimentBucket() {
    return com.zalvara.android.modules.LegacyExperimentBucketFactory.provide(appModule, contextProvider.get());
  }

  /**
   * Combines the Kafka tracker, the concrete preference helper and the Android context into a new
   * logger.
   */
  private com.zalvara.android.ui.payment.pptracking.PaymentTrackingLogger createPptrackingLogger() {
    return new com.zalvara.android.ui.payment.pptracking.PaymentTrackingLogger(snowPlowKafkaTracker(), appPreferenceHelper.get(), context.get());
  }

  /**
   * Builds a new PaymentModeHelper as its third argument on each call, so helpers made by separate
   * calls do not share a mode helper.
   */
  private com.zalvara.android.ui.payment.pptracking.PaymentTrackingHelper createPaymentTrackingHelper() {
    return new com.zalvara.android.ui.payment.pptracking.PaymentTrackingHelper(snowPlowKafkaTracker(), appPreferenceHelper.get(), createPaymentModeHelper());
  }

  /**
   * This section fragment receives only the interface preference helper.
   */
  private com.zalvara.android.ui.profile.detail.sections.views.ProfileSectionFragment injectProfileDetailFragment(
      com.zalvara.android.ui.profile.detail.sections.views.ProfileSectionFragment instance) {
    com.zalvara.android.ui.profile.detail.sections.views.ProfileSectionFragmentInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Shares the screen tracker, Kafka tracker and upload helper sources with
   * injectRetryPhotoUpload, but gets no base-activity fields because it is a fragment injected
   * through its own helper.
   */
  private GalleryPhotoListFragment injectGalleryPhotoList(GalleryPhotoListFragment instance) {
    com.zalvara.android.ui.photo.gallery.GalleryPhotoListFragmentInjector.injectScreenTracker(instance, screenTracker());
    com.zalvara.android.ui.photo.gallery.GalleryPhotoListFragmentInjector.injectSnowPlowKafkaTracker(instance, snowPlowKafkaTracker());
    com.zalvara.android.ui.photo.gallery.GalleryPhotoListFragmentInjector.injectPhotoUploadHelper(instance, createPhotoUploadHelper());
    return instance;
  }

  /**
   * The three buckets come from three different sources: a factory call with the experiment
   * context, the bucketProviderSecondary field, and matchExperimentBucket(). Swapping one of them
   * changes which experiment the helper reads.
   */
  private com.zalvara.android.ui.main.NavigationHelper injectNavigationHelper(com.zalvara.android.ui.main.NavigationHelper instance) {
    com.zalvara.android.ui.main.NavigationHelperInjector.injectMainExperimentBucket(instance, mainExperimentBucket());
    com.zalvara.android.ui.main.NavigationHelperInjector.injectSecondaryExperimentBucket(instance, bucketProviderSecondary.get());
    com.zalvara.android.ui.main.NavigationHelperInjector.injectMatchExperimentBucket(instance, matchExperimentBucket());
    return instance;
  }

  /**
   * The MVP base helper runs first, then the screen's own helper receives the view model factory
   * and a screen tracker.
   */
  private RogIdProofActivity injectRogIdProof(RogIdProofActivity instance) {
    com.zalvara.android.ui.base.mvp.MvpBaseActivityInjector.injectScreenTracker(instance, screenTracker());
    com.zalvara.android.ui.rog.idproof.RogIdProofActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
    com.zalvara.android.ui.rog.idproof.RogIdProofActivityInjector.injectScreenTracker(instance, screenTracker());
    return instance;
  }

  /**
   * Wraps the current metadata tracker in a new TrackingModule on each call.
   */
  private com.zalvara.android.tracking.module.TrackingModule createTrackingModule() {
    return new com.zalvara.android.tracking.module.TrackingModule(metadataProvider.get());
  }

  /**
   * Used for the main bucket of NavigationHelper; the value comes from the experiment context, not
   * from preferences.
   */
  private ExperimentBucket mainExperimentBucket() {
    return com.zalvara.android.modules.MainExperimentBucketFactory.provide(appModule, contextProvider.get());
  }

  /**
   * Delegates to the payment plans module's static method with the context and the concrete
   * preference helper; createPaymentTrackingHelper calls this on every call.
   */
  private com.zalvara.android.ui.payment.pptracking.PaymentModeHelper createPaymentModeHelper() {
    return com.zalvara.android.ui.payment.pp1_plans.di.PaymentPlansModuleFactory.providePaymentModeHelper(paymentPlansModule, context.get(), appPreferenceHelper.get());
  }

  /**
   * Built from the app helper and app data providers, new per call.
   */
  private FeedbackTracker createFeedbackTracker() {
    return new FeedbackTracker(appHelper.get(), appDataProvider.get());
  }

  /**
   * Base-activity fields first, then the settings screen's view model factory.
   */
  private AutoSubscriptionSettingsActivity injectAutoSubscriptionSettings(
      AutoSubscriptionSettingsActivity instance) {
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectNotificationRepositorySource(instance, notificationRepositorySource());
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectScreenTracker(instance, screenTracker());
    com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionSettingsActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * The onboarding state helper comes from createOnBoardingStateHelper on each injection.
   */
  private HideDeleteProfileHomeFragment injectHideDeleteProfileHome(
      HideDeleteProfileHomeFragment instance) {
    com.zalvara.android.ui.hide_delete_my_profile.HideDeleteProfileHomeFragmentInjector.injectOnBoardingStateHelper(instance, createOnBoardingStateHelper());
    return instance;
  }

  /**
   * After the base-activity prefix, the screen receives a repository, a fresh OnboardingRepo, the
   * view model factory and a tracker. The OnboardingRepo call alone builds the chat repo and
   * onboarding data source as well.
   */
  private PartnerPreferenceActivity injectPartnerPreference(PartnerPreferenceActivity instance) {
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectNotificationRepositorySource(instance, notificationRepositorySource());
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectScreenTracker(instance, screenTracker());
    com.zalvara.android.ui.partnerpreference.PartnerPreferenceActivityInjector.injectPartnerPreferenceRepository(instance, partnerPreferenceRepository());
    com.zalvara.android.ui.partnerpreference.PartnerPreferenceActivityInjector.injectOnboardingRepo(instance, createOnboardingRepo());
    com.zalvara.android.ui.partnerpreference.PartnerPreferenceActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
    com.zalvara.android.ui.partnerpreference.PartnerPreferenceActivityInjector.injectPartnerPreferenceTracker(instance, partnerPreferenceTracker());
    return instance;
  }

  /**
   * Same MVP base step as injectRogIdProof, then the view model factory.
   */
  private RogSelfieVerificationActivity injectRogSelfieVerification(RogSelfieVerificationActivity instance) {
    com.zalvara.android.ui.base.mvp.MvpBaseActivityInjector.injectScreenTracker(instance, screenTracker());
    com.zalvara.android.ui.rog.idproof.RogSelfieVerificationActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * Pairs the interface preference helper with serviceApi() in a new sync helper.
   */
  private com.zalvara.android.service.helper.PreferenceSyncHelper createPreferenceSyncHelper() {
    return new com.zalvara.android.service.helper.PreferenceSyncHelper(preferenceHelperProvider.get(), serviceApi());
  }

  /**
   * Search bucket; like most bucket methods it reads the experiment context.
   */
  private ExperimentBucket searchExperimentBucket() {
    return com.zalvara.android.modules.SearchExperimentBucketFactory.provide(appModule, contextProvider.get());
  }

  /**
   * Uses the same roomAppDatabase() source as errorLabelMappingDao, so both DAOs come from one
   * database lookup path.
   */
  private com.zalvara.android.ui.inbox.phonebook.data.PhonebookDao phonebookDao() {
    return RoomModule_ProvidesPhonebookDaoFactory.providesPhonebookDao(roomModule, roomAppDatabase());
  }

  /**
   * The counts repository comes from its provider; only the helper wrapping it is new.
   */
  private ReceivedCountsHelper createReceivedCountsHelper() {
    return new ReceivedCountsHelper(countsRepositoryProvider.get());
  }

  /**
   * BaseActivity here is the matches revamp class from the imports, not the ui.base or ui.base.mvp
   * classes handled by injectCoreBaseActivity and injectMvpActivity; this method sets only the
   * three base fields.
   */
  private BaseActivity injectMatchesBaseActivity(BaseActivity instance) {
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectNotificationRepositorySource(instance, notificationRepositorySource());
    com.zalvara.android.ui.matches.revamp.BaseActivityInjector.injectScreenTracker(instance, screenTracker());
    return instance;
  }

  /**
   * The adapter needs only the inbox count repository.
   */
  private com.zalvara.android.ui.inbox.base.list.InboxListAdapter injectInboxListAdapter(
      com.zalvara.android.ui.inbox.base.list.InboxListAdapter instance) {
    com.zalvara.android.ui.inbox.base.list.InboxListAdapterInjector.injectInboxCountRepository(instance, inboxCountRepository());
    return instance;
  }

  /**
   * The last-day receiver gets only the interface preference helper.
   */
  private PayToStayLastDayReceiver injectPayToStayLastDayReceiver(
      PayToStayLastDayReceiver instance) {
    com.zalvara.android.ui.main.pay2stay.PayToStayLastDayReceiverInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    return instance;
  }

  /**
   * Only the view model factory is set for the search screen.
   */
  private SearchActivity injectSearchActivity(SearchActivity instance) {
    com.zalvara.android.ui.complete_your_profile.search.SearchActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * Wraps the payment plan repository in a new service on each call.
   */
  private com.zalvara.android.service.helper.PaymentPlanService createPaymentPlanService() {
    return new com.zalvara.android.service.helper.PaymentPlanService(paymentPlanRepository());
  }

  /**
   * Achievement bucket; it reads the experiment context through its own factory class.
   */
  private ExperimentBucket achievementExperimentBucket() {
    return com.zalvara.android.modules.AchievementExperimentBucketFactory.provide(appModule, contextProvider.get());
  }

  /**
   * Takes seven dependencies. Two of them are built here: the chat repo from chatRepoProvider()
   * and a new ContactRepo. Creating one relationship repo therefore also triggers a contact data
   * source and error label DAO lookup.
   */
  private com.zalvara.android.domain.account.photo.RelationshipRepo createRelationshipRepo() {
    return new com.zalvara.android.domain.account.photo.RelationshipRepo(providePhotoStatusDao(), chatRepoProvider(), appHelper.get(), preferenceHelperProvider.get(), createContactRepo(), accountRepositoryProvider.get(), profileDetailDao());
  }

  /**
   * Both the profile detail DAO and repository are fetched through lookup methods at call time.
   */
  private com.zalvara.android.repo.profile.decorators.ProfileDecoratorRepo createProfileDecoratorRepo() {
    return new com.zalvara.android.repo.profile.decorators.ProfileDecoratorRepo(profileDetailDao(), profileDetailRepository());
  }

  /**
   * Handles the ui.base.mvp BaseActivity, whose only injected field is the screen tracker;
   * injectRogIdProof and injectRogSelfieVerification start with this same call.
   */
  private com.zalvara.android.ui.base.mvp.BaseActivity injectMvpActivity(
      com.zalvara.android.ui.base.mvp.BaseActivity instance) {
    com.zalvara.android.ui.base.mvp.MvpBaseActivityInjector.injectScreenTracker(instance, screenTracker());
    return instance;
  }

  /**
   * The MatchesFragmentInjector calls set the metadata tracker and chat component before any inbox
   * field. injectSearchByCriteria, injectPayToStayRegStoppageFrag, injectSearchById and
   * injectBaseDRFragment share this same two-call prefix.
   */
  private InboxFragment injectInboxFragment(InboxFragment instance) {
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectChatComponent(instance, chatComponent());
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectInboxViewModelFactory(instance, inboxViewModelFactory.get());
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectInboxActionHandler(instance, inboxActionHandler.get());
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectInboxRepository(instance, inboxRepository());
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectAppHelper(instance, appHelper.get());
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectInboxTracker(instance, inboxTracker());
    // The inbox bucket is fetched again here; InboxListCardView and BaseDRFragment2 fetch it
    // through the same method.
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectInboxExperimentBucket(instance, inboxExperimentBucket());
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectInboxSwitcherHelper(instance, inboxSwitcherHelper());
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectInboxPreferences(instance, inboxPreferences());
    com.zalvara.android.ui.inbox.base.InboxFragmentInjector.injectInboxStackHelper(instance, inboxStackHelper());
    return instance;
  }

  /**
   * The activity receives only the view model factory; its fragment, injected below, adds the
   * matches fragment fields.
   */
  private PayToStayRegStoppageActivity injectPayToStayRegStoppage(
      PayToStayRegStoppageActivity instance) {
    com.zalvara.android.ui.main.pay2stay.PayToStayRegStoppageActivityInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * Matches fragment prefix, then the shared view model factory.
   */
  private SearchByCriteriaFragment injectSearchByCriteria(SearchByCriteriaFragment instance) {
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectChatComponent(instance, chatComponent());
    com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * Builds a new object from seven dependencies on each call, so InboxListCardView and
   * BaseDRFragment2 each hold their own FilteredOutCommunication rather than a shared one.
   */
  private com.zalvara.android.ui.filtered_out_communication.FilteredOutCommunication createFilteredOutCommunication() {
    return new com.zalvara.android.ui.filtered_out_communication.FilteredOutCommunication(filteredOutRepository(), filteredOutTracker(), preferenceHelperProvider.get(), languageSelectionFactory(), snowPlowKafkaTracker(), profileActionRepository(), profileExperimentBucket());
  }

  /**
   * Legacy profile bucket, read from the experiment context.
   */
  private ExperimentBucket legacyProfileBucket() {
    return com.zalvara.android.modules.LegacyProfileBucketFactory.provide(appModule, contextProvider.get());
  }

  /**
   * Combines the photo request repository with the app helper in a new use case.
   */
  private PhotoRequestUseCase createPhotoRequestUseCase() {
    return new PhotoRequestUseCase(photoRequestRepository(), appHelper.get());
  }

  /**
   * The use case needs only the interface preference helper.
   */
  private com.zalvara.android.feature.chat.usecase.send_chat_code_packet.SendChatCodePacketUseCase createSendChatCodeUseCase() {
    return new com.zalvara.android.feature.chat.usecase.send_chat_code_packet.SendChatCodePacketUseCase(preferenceHelperProvider.get());
  }

  /**
   * Handles the ui.base BaseActivity, which uses a separate tracking injector for its screen
   * tracker.
   */
  private com.zalvara.android.ui.base.BaseActivity injectCoreBaseActivity(
      com.zalvara.android.ui.base.BaseActivity instance) {
    com.zalvara.android.ui.base.BaseActivityTrackingInjector.injectScreenTracker(instance, screenTracker());
    return instance;
  }

  /**
   * Takes two different buckets (inbox and profile) and a new FilteredOutCommunication, so
   * injecting one card view runs the seven-dependency build inside createFilteredOutCommunication.
   */
  private InboxListCardView injectInboxListCardView(InboxListCardView instance) {
    com.zalvara.android.ui.inbox.received.revamp.InboxListCardViewInjector.injectInboxExperimentBucket(instance, inboxExperimentBucket());
    com.zalvara.android.ui.inbox.received.revamp.InboxListCardViewInjector.injectProfileExperimentBucket(instance, profileExperimentBucket());
    com.zalvara.android.ui.inbox.received.revamp.InboxListCardViewInjector.injectInboxCardConfig(instance, inboxCardConfig());
    com.zalvara.android.ui.inbox.received.revamp.InboxListCardViewInjector.injectRelationshipViewModel(instance, relationshipViewModel());
    com.zalvara.android.ui.inbox.received.revamp.InboxListCardViewInjector.injectAppPreferenceHelper(instance, appPreferenceHelper.get());
    com.zalvara.android.ui.inbox.received.revamp.InboxListCardViewInjector.injectFilteredOutCommunication(instance, createFilteredOutCommunication());
    return instance;
  }

  /**
   * Matches fragment prefix, then the view model factory, the same one that the parent activity
   * receives.
   */
  private PayToStayRegStoppageFrag injectPayToStayRegStoppageFrag(
      PayToStayRegStoppageFrag instance) {
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectChatComponent(instance, chatComponent());
    com.zalvara.android.ui.main.pay2stay.PayToStayRegStoppageFragInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * Besides the prefix and the view model factory, the fragment gets a search-by-id repository
   * from its lookup method.
   */
  private SearchByIdFragment injectSearchById(SearchByIdFragment instance) {
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectChatComponent(instance, chatComponent());
    com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchById.SearchByIdFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
    com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchById.SearchByIdFragmentInjector.injectSearchByIdRepository(instance, searchByIdRepository());
    return instance;
  }

  /**
   * Wraps the app helper in a new TrackingHelper per call.
   */
  private com.zalvara.android.tracking.events.TrackingHelper createTrackingHelper() {
    return new com.zalvara.android.tracking.events.TrackingHelper(appHelper.get());
  }

  /**
   * Called by three inject methods; each call asks the inbox bucket factory again with the current
   * experiment context.
   */
  private ExperimentBucket inboxExperimentBucket() {
    return com.zalvara.android.modules.InboxExperimentBucketFactory.provide(appModule, contextProvider.get());
  }

  /**
   * A new helper per call, so each screen that calls this gets its own helper over the interface
   * preferences and the photo upload API.
   */
  private com.zalvara.android.ui.photo.PhotoUploadHelper createPhotoUploadHelper() {
    return new com.zalvara.android.ui.photo.PhotoUploadHelper(preferenceHelperProvider.get(), photoUploadApi());
  }

  /**
   * Calls new on each call with the API client and environment, apart from whatever the sendSmsApi
   * field supplies.
   */
  private SendSMSAPI createSendSmsApi() {
    return new SendSMSAPI(apiClientProvider.get(), apiEnvironment);
  }

  /**
   * The longest fragment injection: after the matches prefix it sets language selection,
   * relationship view model, a new FilteredOutCommunication, both the preference helper and the
   * inbox bucket, the view model factory and a profile detail tracker.
   */
  private BaseDRFragment2 injectBaseDRFragment(BaseDRFragment2 instance) {
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectMetadataTracker(instance, metadataProvider.get());
    com.zalvara.android.ui.matches.MatchesFragmentInjector.injectChatComponent(instance, chatComponent());
    com.zalvara.android.ui.profile.detail.BaseDRFragment2Injector.injectLanguageSelectionFactory(instance, languageSelectionFactory());
    com.zalvara.android.ui.profile.detail.BaseDRFragment2Injector.injectRelationshipViewModel(instance, relationshipViewModel());
    com.zalvara.android.ui.profile.detail.BaseDRFragment2Injector.injectFilteredOutCommunication(instance, createFilteredOutCommunication());
    com.zalvara.android.ui.profile.detail.BaseDRFragment2Injector.injectAppPreferenceHelper(instance, appPreferenceHelper.get());
    com.zalvara.android.ui.profile.detail.BaseDRFragment2Injector.injectInboxExperimentBucket(instance, inboxExperimentBucket());
    com.zalvara.android.ui.profile.detail.BaseDRFragment2Injector.injectViewModelFactory(instance, viewModelFactory.get());
    com.zalvara.android.ui.profile.detail.BaseDRFragment2Injector.injectProfileDetailTracker(instance, profileDetailTracker());
    return instance;
  }
}
