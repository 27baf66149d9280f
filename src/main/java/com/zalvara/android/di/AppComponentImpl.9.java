/*
 * Builds the application's object graph as a set of Provider fields, then uses them to fill in
 * fragment fields. initProviders turns the supplied modules into providers in dependency order:
 * HTTP clients and Retrofit instances first, then preferences and Room DAOs, then experiment
 * buckets, trackers, chat storage, and finally the profile detail and app rating chains that sit
 * on top of them. Providers wrapped in DoubleCheck build their object once and hand the same one
 * to every consumer, while plain factories build a new object on each get().
 * injectEditDraftFragment reads these fields, so the providers must be assigned before any
 * fragment is injected.
 */
package com.zalvara.android.di;

import androidx.lifecycle.MutableLiveData;
import com.melvozo.helpers.di.AppDispatchers_Factory;
import com.melvozo.helpers.di.ContextModule;
import com.melvozo.helpers.di.ContextModule_ProvideContextFactory;
import com.melvozo.helpers.di.RetrofitModule;
import com.melvozo.helpers.di.RetrofitModule_ProvideOkHttpClientFactory;
import com.melvozo.helpers.di.RetrofitModule_ProvideRetrofitFactory;
import com.zalvara.android.analytics.KafkaEventDispatcher;
import com.zalvara.android.analytics.KafkaEventDispatcher_Factory;
import com.zalvara.android.analytics.di.AnalyticsModule;
import com.zalvara.android.chat.data.db.di.ChatDatabaseModule;
import com.zalvara.android.chat.data.db.di.ChatDatabaseModule_ProvideChatDataDaoFactory;
import com.zalvara.android.chat.data.db.di.ChatDatabaseModule_ProvideChatMessageDataSourceFactory;
import com.zalvara.android.chat.data.db.di.ChatDatabaseModule_ProvideChatThreadDataSourceFactory;
import com.zalvara.android.chat.data.db.di.ChatStorageModule;
import com.zalvara.android.chat.data.source.message.repo.ChatMessageRepository;
import com.zalvara.android.chat.data.source.message.repo.ChatMessageRepository_Factory;
import com.zalvara.android.chat.data.source.message.repo.local.ChatMessageDataSource;
import com.zalvara.android.chat.data.source.message.repo.local.ChatThreadDataSource;
import com.zalvara.android.chat.data.source.message.repo.remote.ChatRemoteDataSource;
import com.zalvara.android.chat.data.source.message.repo.remote.ChatRemoteDataSource_Factory;
import com.zalvara.android.chat.data.source.profile.remote.api.ChatProfileRemoteSource;
import com.zalvara.android.chat.data.source.profile.remote.api.ChatProfileRemoteSource_Factory;
import com.zalvara.android.chat.data.sync.repo.ChatSyncRepository;
import com.zalvara.android.chat.data.sync.repo.ChatSyncRepository_Factory;
import com.zalvara.android.core.common.value.di.ValueModule;
import com.zalvara.android.core.common.value.holder.ValueHolder;
import com.zalvara.android.core.jobs.di.JobModule;
import com.zalvara.android.core.plans.data.di.PlansModule;
import com.zalvara.android.core.snowplow.SnowPlowModule;
import com.zalvara.android.core.snowplow.tracker.SnowPlowEmitter_Factory;
import com.zalvara.android.core.snowplow.tracker.SnowPlowTracker;
import com.zalvara.android.core.snowplow.tracker.SnowPlowTracker_Factory;
import com.zalvara.android.core.tracking.KafkaTracking_Factory;
import com.zalvara.android.data.Dao.ErrorLabelMappingDao;
import com.zalvara.android.data.db.RoomAppDatabase;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.db.RoomModule_ProvideRoomDatabaseFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesErrorLabelMapperFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesInvitationDataDaoFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesMeetsDaoFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesPhonebookDaoFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesProfileDetailDaoFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesProfileTypeDetailDaoFactory;
import com.zalvara.android.data.network.soa_api.request.RequestAPI_Factory;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.AppPreferenceHelper_Factory;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.experiment.ExperimentLocalDataSource;
import com.zalvara.android.experiment.ExperimentLocalDataSource_Factory;
import com.zalvara.android.experiment.ExperimentModule;
import com.zalvara.android.experiment.ExperimentModule_ProvideAppRatingBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideItsAMatchBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideMostPreferredBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideProfilePrefsBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideProfileRemoteAltBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideProfileRemoteBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideTrackingBucketFactory;
import com.zalvara.android.experiment.ExperimentRepository;
import com.zalvara.android.experiment.ExperimentRepository_Factory;
import com.zalvara.android.feature.chat.data.chat_message.repository.service.ChatMessageService;
import com.zalvara.android.feature.chat.data.chat_message.repository.service.ChatMessageService_Factory;
import com.zalvara.android.model.ProfileDetailLogic;
import com.zalvara.android.model.ProfileDetailLogic_Factory;
import com.zalvara.android.model.ProfilePagerLogic;
import com.zalvara.android.model.ProfilePagerLogic_Factory;
import com.zalvara.android.model.relationship.DateProvider_Factory;
import com.zalvara.android.model.relationship.IDateProvider;
import com.zalvara.android.model.relationship.MembershipTagEnum;
import com.zalvara.android.repo.counts.CountsRepository_Factory;
import com.zalvara.android.repository.ErrorLabelMappingApi;
import com.zalvara.android.repository.ErrorLabelMappingApi_Factory;
import com.zalvara.android.repository.ErrorLabelMappingRepository;
import com.zalvara.android.repository.ErrorLabelMappingRepository_Factory;
import com.zalvara.android.repository.membership.PremiumProvider_Factory;
import com.zalvara.android.repository.network.ConnectivityHelper;
import com.zalvara.android.repository.network.ConnectivityHelper_Factory;
import com.zalvara.android.repository.profile.AccountService;
import com.zalvara.android.repository.profile.AccountService_Factory;
import com.zalvara.android.repository.profile.ProfileLocalStorage;
import com.zalvara.android.repository.profile.ProfileLocalStorage_Factory;
import com.zalvara.android.repository.profile.ProfileMemoryCache;
import com.zalvara.android.repository.profile.ProfileMemoryCache_Factory;
import com.zalvara.android.repository.profile.ProfileRepository;
import com.zalvara.android.repository.profile.ProfileRepository_Factory;
import com.zalvara.android.repository.profile.ProfileTypeDetailDao;
import com.zalvara.android.repository.profile.remote.ProfileRemoteDataSource;
import com.zalvara.android.repository.profile.remote.ProfileRemoteDataSourceImpl;
import com.zalvara.android.repository.profile.remote.ProfileRemoteDataSourceImpl_Factory;
import com.zalvara.android.repository.service.ProfileService;
import com.zalvara.android.repository.service.ProfileService_Factory;
import com.zalvara.android.service.background.di.ServiceModule;
import com.zalvara.android.tracking.MostPreferredTracking;
import com.zalvara.android.tracking.MostPreferredTracking_Factory;
import com.zalvara.android.tracking.di.TrackingModule;
import com.zalvara.android.tracking.di.TrackingModule_ProvideEventTrackerFactory;
import com.zalvara.android.tracking.events.ChatEventTracker_Factory;
import com.zalvara.android.tracking.events.ConnectionEventTracker_Factory;
import com.zalvara.android.tracking.events.FilterEventTracker_Factory;
import com.zalvara.android.tracking.events.InboxEventTracker_Factory;
import com.zalvara.android.tracking.events.MatchEventTracker;
import com.zalvara.android.tracking.events.MatchEventTracker_Factory;
import com.zalvara.android.tracking.events.NotificationEventTracker_Factory;
import com.zalvara.android.tracking.events.PageEventTracker;
import com.zalvara.android.tracking.events.PageEventTracker_Factory;
import com.zalvara.android.tracking.events.ProfileActionEventTracker_Factory;
import com.zalvara.android.tracking.events.ProfileDataEventTracker;
import com.zalvara.android.tracking.events.ProfileDataEventTracker_Factory;
import com.zalvara.android.tracking.events.ProfileViewEventTracker;
import com.zalvara.android.tracking.events.ProfileViewEventTracker_Factory;
import com.zalvara.android.tracking.events.SearchEventTracker_Factory;
import com.zalvara.android.tracking.events.SessionEventTracker_Factory;
import com.zalvara.android.tracking.events.TrueViewEventTracker;
import com.zalvara.android.tracking.events.TrueViewEventTracker_Factory;
import com.zalvara.android.tracking.events.ViewedUnviewedEventTracker;
import com.zalvara.android.tracking.events.ViewedUnviewedEventTracker_Factory;
import com.zalvara.android.tracking.metadata.TrackingMetadata;
import com.zalvara.android.ui.account_deletion.gallery.GalleryModule;
import com.zalvara.android.ui.achivement_splash.di.AchievementSplashModule;
import com.zalvara.android.ui.app_rating.AppRatingLaunchUseCase;
import com.zalvara.android.ui.app_rating.AppRatingLaunchUseCase_Factory;
import com.zalvara.android.ui.app_rating.AppRatingManager;
import com.zalvara.android.ui.app_rating.AppRatingManager_Factory;
import com.zalvara.android.ui.app_rating.AppRatingRepository;
import com.zalvara.android.ui.app_rating.AppRatingRepository_Factory;
import com.zalvara.android.ui.bulk_interest.data.BulkInterestStore;
import com.zalvara.android.ui.bulk_interest.data.BulkInterestStore_Factory;
import com.zalvara.android.ui.bulk_interest.di.BulkInterestModule;
import com.zalvara.android.ui.chat.meet_tab.MeetsDao;
import com.zalvara.android.ui.complete_your_profile.search.CompleteProfileSearchApi_Factory;
import com.zalvara.android.ui.complete_your_profile.search.CompleteProfileSearchRepository_Factory;
import com.zalvara.android.ui.complete_your_profile.search.CompleteProfileSearchViewModel_Factory;
import com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule;
import com.zalvara.android.ui.inbox.phonebook.dao.PhonebookDao;
import com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule;
import com.zalvara.android.ui.login.di.LoginModule;
import com.zalvara.android.ui.main.pay2stay.di.Pay2StayModule;
import com.zalvara.android.ui.matches.BaseFragment_MembersInjector;
import com.zalvara.android.ui.matches.more.di.MatchesMoreModule;
import com.zalvara.android.ui.matches.more.di.MatchesMoreModule_ProvideMembershipTagFactory;
import com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumModule;
import com.zalvara.android.ui.number_verification.di.NumberVerificationModule;
import com.zalvara.android.ui.on_boarding.OnBoardingRepository;
import com.zalvara.android.ui.on_boarding.OnBoardingRepository_Factory;
import com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule;
import com.zalvara.android.ui.payment.pp1_plans.di.Pp1PlansModule;
import com.zalvara.android.ui.payment.pp2_modes.checkout.di.CheckoutModule;
import com.zalvara.android.ui.payment.pp2_modes.options.di.PaymentOptionsModule;
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaymentVerificationModule;
import com.zalvara.android.ui.photo.reg_upload.di.RegUploadModule;
import com.zalvara.android.ui.profile.detail.ProfileDetailPresenter;
import com.zalvara.android.ui.profile.detail.ProfileDetailUseCase;
import com.zalvara.android.ui.profile.detail.ProfileDetailViewModel;
import com.zalvara.android.ui.profile.detail.ProfileDetailViewModel_Factory;
import com.zalvara.android.ui.profile.detail.dao.ProfileDetailDao;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDao;
import com.zalvara.android.ui.profile.detail.data.inbox.dao.InboxDataDao;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideDateProviderFactory;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideItsAMatchHandlerFactory;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideLiveBooleanFactory;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileCountsHandlerFactory;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileDetailPresenterFactory;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileDetailUseCaseFactory;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfilePagerPresenterFactory;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileRemoteDataSourceFactory;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideValueHolderFactory;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile.itsamatch.ItsAMatchHandler;
import com.zalvara.android.ui.profile.itsamatch.ItsAMatchUseCase;
import com.zalvara.android.ui.profile.itsamatch.ItsAMatchUseCase_Factory;
import com.zalvara.android.ui.rog.idproof.IdProofTracker_Factory;
import com.zalvara.android.ui.setting.di.EmailSettingsModule;
import com.zalvara.android.ui.setting.di.EmailSettingsModule_ProvideEmailSettingsMapperFactory;
import com.zalvara.android.ui.setting.di.EmailSettingsModule_ProvideEmailSettingsRepositoryFactory;
import com.zalvara.android.ui.setting.di.EmailSettingsModule_ProvideEmailSettingsUseCaseFactory;
import com.zalvara.android.ui.setting.di.SettingsModule;
import com.zalvara.android.ui.setting.draft.EditDraftFragment;
import com.zalvara.android.ui.setting.draft.EditDraftFragment_MembersInjector;
import com.zalvara.android.ui.setting.email.EmailSettingsMapper;
import com.zalvara.android.ui.setting.email.EmailSettingsPresenter;
import com.zalvara.android.ui.setting.email.EmailSettingsPresenter_Factory;
import com.zalvara.android.ui.setting.email.EmailSettingsRepository;
import com.zalvara.android.ui.setting.email.EmailSettingsUseCase;
import com.zalvara.android.ui.stoppage.power_optimize.di.PowerOptimisationSettingsModule;
import com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInModule;
import com.zalvara.android.utils.tracking.ProjectTracking;
import com.zalvara.android.utils.tracking.ProjectTracking_Factory;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowBatchTracker;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowBatchTracker_Factory;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowKafkaTracker;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowKafkaTracker_Factory;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowRealtimeTracker;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowRealtimeTracker_Factory;
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking;
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking_Factory;
import com.zalvara.android.utils.tracking.snow_plow.ViewedUnviewedBatchTracking;
import com.zalvara.android.utils.tracking.snow_plow.ViewedUnviewedBatchTracking_Factory;

import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

/**
 * Implements AppComponent by keeping one Provider per binding. Consumers receive Provider objects
 * rather than built values, so no object in the graph is created until something calls get() on a
 * provider that leads to it.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Built by NetworkModule from the preference helper alone (see initProviders) and passed to
   * AccountService. It has the same Map<String, String> type as headersProvider, which also takes
   * the context, so the compiler cannot catch the two being swapped in a factory call.
   */
  private Provider<Map<String, String>> stringMapProvider;
  /**
   * Read through the preference helper rather than the experiment repository. It feeds only
   * MostPreferredTracking in this class.
   */
  private Provider<ExperimentBucket> mostPreferredBucketProvider;
  private Provider<AccountService> accountServiceProvider;
  private Provider<MostPreferredTracking> mostPreferredTrackingProvider;
  private Provider<ErrorLabelMappingApi> errorLabelMappingApiProvider;
  /**
   * Both this bucket and profileRemoteAltBucketProvider come from experimentRepositoryProvider and
   * go to ProfileRemoteDataSourceImpl as separate positional arguments of the same type, so their
   * order in that call decides which role each bucket fills.
   */
  private Provider<ExperimentBucket> profileRemoteBucketProvider;
  /**
   * Not wrapped in DoubleCheck. Every Room and chat DAO factory receives this same provider, so
   * whether those DAOs share one database object depends on what the RoomModule method returns on
   * each call.
   */
  private Provider<RoomAppDatabase> roomAppDatabase;
  private Provider<ExperimentBucket> profileRemoteAltBucketProvider;
  private Provider<ErrorLabelMappingDao> errorLabelMappingDaoProvider;
  /**
   * Holds a ChatProfileRemoteSource provider built from the main Retrofit instance, headers and
   * PreferenceUtil. In this class it is read only when ProfileRemoteDataSourceImpl is built.
   */
  private Provider<ChatProfileRemoteSource> chatMessageProvider;
  private Provider<ErrorLabelMappingRepository> errorLabelMappingRepositoryProvider;
  /**
   * Concrete implementation with twelve dependencies. ProfileDetailModule wraps it into
   * profileRemoteDataSourceProvider so that consumers depend on the ProfileRemoteDataSource type.
   */
  private Provider<ProfileRemoteDataSourceImpl> profileRemoteDataSourceImplProvider;
  private Provider<EmailSettingsRepository> emailSettingsRepositoryProvider;
  private Provider<ProfileRemoteDataSource> profileRemoteDataSourceProvider;
  private Provider<EmailSettingsMapper> emailSettingsMapperProvider;
  private Provider<MutableLiveData<Boolean>> liveBooleanProvider;
  private Provider<EmailSettingsUseCase> emailSettingsUseCaseProvider;
  private Provider<InboxDataDao> inboxDataDaoProvider;
  private Provider<EmailSettingsPresenter> emailSettingsPresenterProvider;
  private Provider<ChatDataDao> chatDataDao;
  private Provider<ProfileDetailDao> profileDetailDaoProvider;
  private Provider<ChatRemoteDataSource> chatRemoteDataSourceProvider;
  private Provider<PhonebookDao> phonebookDaoProvider;
  private Provider<ChatMessageDataSource> chatMessageDataSource;
  private Provider<ProfileMemoryCache> profileMemoryCacheProvider;
  private Provider<ChatThreadDataSource> chatThreadDataSource;
  private Provider<ProfileTypeDetailDao> profileTypeDetailDaoProvider;
  private Provider<ChatMessageService> chatMessageServiceProvider;
  /**
   * Unscoped, so the NetworkModule method runs again on every get(), using the preference helper
   * and context at that moment.
   */
  private Provider<Map<String, String>> headersProvider;
  private Provider<ChatSyncRepository> chatSyncRepository;
  /**
   * Scoped ValueHolder<Boolean>, so every ProfileRemoteDataSourceImpl built here shares the one
   * holder.
   */
  private Provider<ValueHolder<Boolean>> booleanProvider;
  private Provider<ChatMessageRepository> chatMessageRepoProvider;
  private Provider<ExperimentBucket> profilePrefsBucketProvider;
  private Provider<ProfileLocalStorage> profileLocalStorageProvider;
  private Provider<PreferenceUtil> preferenceUtil;
  private Provider<MeetsDao> meetsDao;
  /**
   * Unscoped String derived from PreferenceUtil by NetworkModule. It is computed again on every
   * get() instead of being fixed at first use.
   */
  private Provider<String> sessionId;
  private Provider<OnBoardingRepository> onBoardingRepositoryProvider;
  private Provider<AppPreferenceHelper> appPreferenceHelper;
  /**
   * Scoped, so the one BulkInterestStore given to ProfileRepository is the same object for every
   * repository instance.
   */
  private Provider<BulkInterestStore> bulkInterestProvider;
  private Provider<TrueViewTracking> trueViewTracking;
  private Provider<ProfileRepository> profileRepositoryProvider;
  private Provider<TrueViewEventTracker> trueViewEventTrackerProvider;
  private Provider<ProfileDetailUseCase> profileDetailUseCaseProvider;
  private Provider<ViewedUnviewedBatchTracking> viewedUnviewedBatchTrackingProvider;
  private Provider<ProfileDetailLogic> profileDetailLogic;
  private Provider<ViewedUnviewedEventTracker> viewedUnviewedEventTrackerProvider;
  private Provider<ProfileDetailPresenter> profileDetailPresenterProvider;
  private Provider<ProfileViewEventTracker> profileViewEventTrackerProvider;
  private Provider<IDateProvider> dateProvider;
  private Provider<ProfileService> profileServiceProvider;
  /**
   * Unscoped, so the membership tag is derived from PreferenceUtil again each time an
   * ItsAMatchUseCase is built.
   */
  private Provider<MembershipTagEnum> membershipTag;
  private Provider<MatchEventTracker> matchEventTrackerProvider;
  private Provider<ExperimentBucket> itsAMatchBucketProvider;
  /**
   * Unscoped. The same provider object goes to SnowPlowTracker, IdProofTracker and the profile
   * counts handler, and each get() builds a separate batch tracker from the preference helper.
   * snowPlowRealtimeTracker follows the same pattern.
   */
  private Provider<SnowPlowBatchTracker> snowPlowBatchTracker;
  private Provider<ItsAMatchUseCase> itsAMatchUseCaseProvider;
  private Provider<SnowPlowRealtimeTracker> snowPlowRealtimeTracker;
  private Provider<ItsAMatchHandler> itsAMatchHandlerProvider;
  private Provider<SnowPlowTracker> snowPlowTrackerProvider;
  private Provider<ProjectTracking> projectTracking;
  /**
   * Supplies the TrackingMetadata that injectEditDraftFragment passes to
   * BaseFragment_MembersInjector for each fragment.
   */
  private Provider<TrackingMetadata> metadataProvider;
  private Provider<ProfileDataEventTracker> profileDataEventTrackerProvider;
  /**
   * A single bucket provider shared by AppRatingRepository and AppRatingManager, so both read the
   * same experiment bucket.
   */
  private Provider<ExperimentBucket> appRatingBucket;
  private Provider<ConnectivityHelper> connectivityHelper;
  private Provider<AppRatingRepository> appRatingRepositoryProvider;
  private Provider<SnowPlowKafkaTracker> snowPlowKafkaTracker;
  private Provider<AppRatingLaunchUseCase> appRatingLaunchUseCase;
  private Provider<KafkaEventDispatcher> kafkaEventDispatcherProvider;
  private Provider<AppRatingManager> appRatingManager;
  /**
   * Scoped, so there is one PageEventTracker for the component, and every aggregated event tracker
   * built from eventTrackerProvider reuses it.
   */
  private Provider<PageEventTracker> pageTracking;
  /**
   * Unscoped: each get() builds a new ProfileDetailViewModel, and with it new presenter, handler
   * and logic objects, while the scoped dependencies behind them are reused.
   */
  private Provider<ProfileDetailViewModel> profileDetailViewModelProvider;
  private Provider<ExperimentLocalDataSource> experimentLocalDataSourceProvider;
  private Provider<ProfilePagerLogic> profilePagerLogic;
  private Provider<ExperimentRepository> experimentRepositoryProvider;

  // Builds the providers for networking, settings, tracking, chat and profile detail.
  private void initProviders(AppModule appModule, ContextModule contextModule, RoomModule roomModule,
      NetworkModule networkModule, RetrofitModule retrofitModule, EmailSettingsModule emailSettingsModule,
      AnalyticsModule analyticsModule, StackInboxModule stackInboxModule,
      ForgotPasswordModule forgotPasswordModule, WhatsappOptInModule whatsappOptInModule,
      ValueModule valueModule, LoginModule loginModule, NumberVerificationModule numberVerificationModule,
      ProfileDetailModule profileDetailModule, TrackingModule trackingModule, ExperimentModule experimentModule,
      ServiceModule serviceModule, JobModule jobModule, MatchesMoreModule matchesMoreModule,
      Pay2StayModule pay2StayModule, PaymentOptionsModule paymentOptionsModule,
      PaymentVerificationModule paymentVerificationModule, CheckoutModule checkoutModule,
      PhonebookModule phonebookModule, RegUploadModule regUploadModule, SnowPlowModule snowPlowModule,
      PowerOptimisationSettingsModule powerOptimisationSettingsModule, SettingsModule settingsModule,
      GalleryModule galleryModule, UpgradeToPremiumModule upgradeToPremiumModule,
      PartnerPreferenceModule partnerPreferenceModule, PlansModule plansModule,
      AchievementSplashModule achievementSplashModule, Pp1PlansModule pp1PlansModule,
      ChatDatabaseModule chatDatabaseModule, BulkInterestModule bulkInterestModule,
      ChatStorageModule chatStorageModule) {
    // Assignments must stay in dependency order, because each create call copies the current value
    // of the fields it is given. If this line moved below the Retrofit line that reads
    // okHttpClientProvider, that Retrofit factory would capture null and fail on its first get().
    // The OkHttp client is scoped and shared by all three Retrofit providers built here.
    this.okHttpClientProvider = DoubleCheck.provider(RetrofitModule_ProvideOkHttpClientFactory.create(retrofitModule));
    // The RetrofitModule Retrofit instance, separate from the two NetworkModule instances created
    // below. CompleteProfileSearchApi and ErrorLabelMappingApi are the consumers in this class.
    this.helperRetrofitProvider = DoubleCheck.provider(RetrofitModule_ProvideRetrofitFactory.create(retrofitModule, okHttpClientProvider));
    this.completeProfileSearchApiProvider = DoubleCheck.provider(CompleteProfileSearchApi_Factory.create(helperRetrofitProvider));
    // Scoped dispatchers shared by most repositories and trackers that follow.
    this.dispatchersProvider = DoubleCheck.provider(AppDispatchers_Factory.create());
    this.contextProvider = DoubleCheck.provider(ContextModule_ProvideContextFactory.create(contextModule));
    // Scoped helper from AppModule. It is a separate object from appPreferenceHelper, which
    // AppPreferenceHelper_Factory builds further down. Different consumers get different helpers,
    // so these two providers are not interchangeable.
    this.preferenceHelperProvider = DoubleCheck.provider(AppModule_ProvidePreferenceHelperFactory.create(appModule, contextProvider));
    // Neither the repository nor the view model is scoped, so each view model request creates a
    // new repository over the shared scoped API, dispatchers and preference helper.
    this.completeProfileSearchRepositoryProvider = CompleteProfileSearchRepository_Factory.create(completeProfileSearchApiProvider, dispatchersProvider, preferenceHelperProvider);
    this.completeProfileSearchViewModelProvider = CompleteProfileSearchViewModel_Factory.create(completeProfileSearchRepositoryProvider);
    // Two NetworkModule Retrofit instances built on one OkHttp client. AccountService takes both,
    // the main one first and the alternate one second.
    this.retrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModule, okHttpClientProvider));
    this.alternateRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideAlternateRetrofitFactory.create(networkModule, okHttpClientProvider));
    this.stringMapProvider = NetworkModule_ProvideStringMapFactory.create(networkModule, preferenceHelperProvider);
    this.accountServiceProvider = AccountService_Factory.create(retrofitProvider, alternateRetrofitProvider, stringMapProvider);
    this.errorLabelMappingApiProvider = ErrorLabelMappingApi_Factory.create(helperRetrofitProvider);
    // Every DAO factory below receives this provider together with roomModule.
    this.roomAppDatabase = RoomModule_ProvideRoomDatabaseFactory.create(roomModule, contextProvider);
    this.errorLabelMappingDaoProvider = RoomModule_ProvidesErrorLabelMapperFactory.create(roomModule, roomAppDatabase);
    // Combines the remote ErrorLabelMappingApi with the local ErrorLabelMappingDao. The same
    // repository provider later reaches both email settings and ProfileRepository.
    this.errorLabelMappingRepositoryProvider = ErrorLabelMappingRepository_Factory.create(errorLabelMappingApiProvider, errorLabelMappingDaoProvider);
    // Email settings build bottom-up: repository, then mapper, then a use case over both, then the
    // presenter over the use case. Each of these four lines reads the field assigned on the line
    // before it, so the order is fixed.
    this.emailSettingsRepositoryProvider = EmailSettingsModule_ProvideEmailSettingsRepositoryFactory.create(emailSettingsModule, accountServiceProvider, dispatchersProvider, preferenceHelperProvider, errorLabelMappingRepositoryProvider);
    this.emailSettingsMapperProvider = EmailSettingsModule_ProvideEmailSettingsMapperFactory.create(emailSettingsModule);
    this.emailSettingsUseCaseProvider = EmailSettingsModule_ProvideEmailSettingsUseCaseFactory.create(emailSettingsModule, emailSettingsRepositoryProvider, emailSettingsMapperProvider);
    this.emailSettingsPresenterProvider = EmailSettingsPresenter_Factory.create(emailSettingsUseCaseProvider);
    this.profileDetailDaoProvider = RoomModule_ProvidesProfileDetailDaoFactory.create(roomModule, roomAppDatabase);
    this.phonebookDaoProvider = RoomModule_ProvidesPhonebookDaoFactory.create(roomModule, roomAppDatabase);
    // Scoped cache. One ProfileMemoryCache instance reaches ProfileDataEventTracker,
    // ProfileRemoteDataSourceImpl and ProfileRepository, so data put into it by one of them is
    // visible to the others.
    this.profileMemoryCacheProvider = DoubleCheck.provider(ProfileMemoryCache_Factory.create());
    this.profileTypeDetailDaoProvider = RoomModule_ProvidesProfileTypeDetailDaoFactory.create(roomModule, roomAppDatabase);
    this.headersProvider = NetworkModule_ProvideHeadersFactory.create(networkModule, preferenceHelperProvider, contextProvider);
    // Scoping here is what makes the ValueHolder<Boolean> shared across profile remote data
    // sources.
    this.booleanProvider = DoubleCheck.provider(ProfileDetailModule_ProvideValueHolderFactory.create(profileDetailModule));
    this.profilePrefsBucketProvider = ExperimentModule_ProvideProfilePrefsBucketFactory.create(experimentModule, preferenceHelperProvider);
    // Scoped PreferenceUtil. It is read by the session id, viewed/unviewed tracking, premium, chat
    // and profile providers.
    this.preferenceUtil = DoubleCheck.provider(AppModule_ProvidePreferenceUtilFactory.create(appModule, contextProvider));
    this.sessionId = NetworkModule_ProvideSessionIdFactory.create(networkModule, preferenceUtil);
    // Scoped AppPreferenceHelper. It backs true-view and viewed/unviewed batch tracking, page
    // tracking and the profile counts handler.
    this.appPreferenceHelper = DoubleCheck.provider(AppPreferenceHelper_Factory.create(contextProvider));
    this.trueViewTracking = TrueViewTracking_Factory.create(appPreferenceHelper);
    // Each tracker here wraps a freshly built tracking helper over the shared scoped
    // AppPreferenceHelper.
    this.trueViewEventTrackerProvider = TrueViewEventTracker_Factory.create(trueViewTracking, dispatchersProvider);
    this.viewedUnviewedBatchTrackingProvider = ViewedUnviewedBatchTracking_Factory.create(appPreferenceHelper);
    this.viewedUnviewedEventTrackerProvider = ViewedUnviewedEventTracker_Factory.create(viewedUnviewedBatchTrackingProvider, preferenceUtil, dispatchersProvider);
    this.profileViewEventTrackerProvider = ProfileViewEventTracker_Factory.create(dispatchersProvider);
    this.profileServiceProvider = ProfileService_Factory.create(retrofitProvider, headersProvider);
    // Reads profileServiceProvider, which is assigned on the line above. Moving it earlier would
    // pass null.
    this.matchEventTrackerProvider = MatchEventTracker_Factory.create(profileDetailDaoProvider, dispatchersProvider, profileServiceProvider, preferenceHelperProvider);
    this.snowPlowBatchTracker = SnowPlowBatchTracker_Factory.create(preferenceHelperProvider);
    this.snowPlowRealtimeTracker = SnowPlowRealtimeTracker_Factory.create(preferenceHelperProvider);
    // The emitter factory is created inline and not stored in a field. Each SnowPlowTracker built
    // here gets emitter, batch and realtime trackers from its own get() calls.
    this.snowPlowTrackerProvider = SnowPlowTracker_Factory.create(SnowPlowEmitter_Factory.create(), snowPlowBatchTracker, snowPlowRealtimeTracker);
    this.profileDataEventTrackerProvider = ProfileDataEventTracker_Factory.create(dispatchersProvider, profileMemoryCacheProvider);
    this.connectivityHelper = DoubleCheck.provider(ConnectivityHelper_Factory.create());
    this.snowPlowKafkaTracker = SnowPlowKafkaTracker_Factory.create(preferenceHelperProvider);
    // Scoped dispatcher over an unscoped Kafka tracker. Because the DoubleCheck builds the
    // dispatcher once, it calls snowPlowKafkaTracker.get() once. KafkaTracking, built later, takes
    // the raw unscoped provider and so gets new Kafka trackers.
    this.kafkaEventDispatcherProvider = DoubleCheck.provider(KafkaEventDispatcher_Factory.create(snowPlowKafkaTracker));
    // Combines connectivity, dispatchers, AppPreferenceHelper, the Kafka dispatcher and context.
    // All of these except context are scoped singletons assigned above.
    this.pageTracking = DoubleCheck.provider(PageEventTracker_Factory.create(connectivityHelper, dispatchersProvider, appPreferenceHelper, kafkaEventDispatcherProvider, contextProvider));
    this.experimentLocalDataSourceProvider = ExperimentLocalDataSource_Factory.create(contextProvider);
    // The repository is scoped but wraps the unscoped local data source, so it holds the one data
    // source instance it received when first built. PremiumProvider gets its own data source from
    // the same unscoped provider.
    this.experimentRepositoryProvider = DoubleCheck.provider(ExperimentRepository_Factory.create(experimentLocalDataSourceProvider));
    // Tracking bucket for search, filter and inbox trackers. It is unscoped, so each tracker built
    // gets a bucket from its own get() call.
    this.trackingBucketProvider = ExperimentModule_ProvideTrackingBucketFactory.create(experimentModule, experimentRepositoryProvider);
    this.searchTracking = SearchEventTracker_Factory.create(dispatchersProvider, trackingBucketProvider);
    this.filterTracking = DoubleCheck.provider(FilterEventTracker_Factory.create(dispatchersProvider, trackingBucketProvider));
    this.idProofTracking = DoubleCheck.provider(IdProofTracker_Factory.create(snowPlowBatchTracker, snowPlowRealtimeTracker));
    // Scoped PremiumProvider from PreferenceUtil, the AppModule helper and the experiment data
    // source. It is shared by the inbox, chat, notification, profile action, connection and
    // session trackers, and by both chat repositories.
    this.premiumProvider = DoubleCheck.provider(PremiumProvider_Factory.create(preferenceUtil, preferenceHelperProvider, experimentLocalDataSourceProvider));
    this.inboxTracking = InboxEventTracker_Factory.create(dispatchersProvider, premiumProvider, trackingBucketProvider);
    this.chatTracking = ChatEventTracker_Factory.create(dispatchersProvider, premiumProvider);
    this.notificationTracking = NotificationEventTracker_Factory.create(dispatchersProvider, premiumProvider);
    this.kafkaTrackingProvider = KafkaTracking_Factory.create(snowPlowKafkaTracker);
    this.profileActionTracking = ProfileActionEventTracker_Factory.create(dispatchersProvider, premiumProvider);
    this.connectionTracking = DoubleCheck.provider(ConnectionEventTracker_Factory.create(dispatchersProvider, premiumProvider));
    this.sessionTracking = SessionEventTracker_Factory.create(dispatchersProvider, premiumProvider);
    // Aggregates seventeen trackers into one event tracker, passed positionally after
    // trackingModule. The provider is unscoped, so each get() calls the module again with a get()
    // from every tracker provider. For example, two view models built in turn share the scoped
    // page, filter, id-proof and connection trackers, but each gets its own search, inbox, chat
    // and true-view trackers.
    this.eventTrackerProvider = TrackingModule_ProvideEventTrackerFactory.create(trackingModule, trueViewEventTrackerProvider, viewedUnviewedEventTrackerProvider, profileViewEventTrackerProvider, matchEventTrackerProvider, snowPlowTrackerProvider, profileDataEventTrackerProvider, pageTracking, searchTracking, filterTracking, idProofTracking, inboxTracking, chatTracking, notificationTracking, kafkaTrackingProvider, profileActionTracking, connectionTracking, sessionTracking);
    this.countsRepoProvider = DoubleCheck.provider(CountsRepository_Factory.create());
    // Scoped counts handler over AppPreferenceHelper and the two SnowPlow trackers. Both it and
    // the scoped counts repository on the line above must exist before MostPreferredTracking is
    // wired.
    this.profileCountsHandler = DoubleCheck.provider(ProfileDetailModule_ProvideProfileCountsHandlerFactory.create(profileDetailModule, appPreferenceHelper, snowPlowBatchTracker, snowPlowRealtimeTracker));
    this.mostPreferredBucketProvider = ExperimentModule_ProvideMostPreferredBucketFactory.create(experimentModule, preferenceHelperProvider);
    // Scoped, so the one MostPreferredTracking instance is shared by ProfileRemoteDataSourceImpl
    // and ProfileRepository.
    this.mostPreferredTrackingProvider = DoubleCheck.provider(MostPreferredTracking_Factory.create(preferenceHelperProvider, countsRepoProvider, profileCountsHandler, mostPreferredBucketProvider));
    this.profileRemoteBucketProvider = ExperimentModule_ProvideProfileRemoteBucketFactory.create(experimentModule, experimentRepositoryProvider);
    this.profileRemoteAltBucketProvider = ExperimentModule_ProvideProfileRemoteAltBucketFactory.create(experimentModule, experimentRepositoryProvider);
    this.chatMessageProvider = ChatProfileRemoteSource_Factory.create(retrofitProvider, headersProvider, preferenceUtil);
    // Twelve providers passed positionally. Three of them (profilePrefsBucketProvider,
    // profileRemoteBucketProvider, profileRemoteAltBucketProvider) are all ExperimentBucket, so
    // reordering them still compiles but hands each bucket to a different constructor parameter.
    // This line must come after eventTrackerProvider and mostPreferredTrackingProvider are
    // assigned.
    this.profileRemoteDataSourceImplProvider = ProfileRemoteDataSourceImpl_Factory.create(retrofitProvider, headersProvider, booleanProvider, profilePrefsBucketProvider, sessionId, eventTrackerProvider, preferenceUtil, profileMemoryCacheProvider, mostPreferredTrackingProvider, profileRemoteBucketProvider, profileRemoteAltBucketProvider, chatMessageProvider);
    // Exposes the implementation through the ProfileRemoteDataSource type that ProfileRepository
    // consumes.
    this.profileRemoteDataSourceProvider = ProfileDetailModule_ProvideProfileRemoteDataSourceFactory.create(profileDetailModule, profileRemoteDataSourceImplProvider);
    // Scoped, so every ProfileRepository instance shares one MutableLiveData<Boolean>.
    this.liveBooleanProvider = DoubleCheck.provider(ProfileDetailModule_ProvideLiveBooleanFactory.create(profileDetailModule));
    // The invitation DAO comes from RoomModule, while the chat DAO and data sources below come
    // from ChatDatabaseModule. All of them are built over the same roomAppDatabase provider.
    this.inboxDataDaoProvider = RoomModule_ProvidesInvitationDataDaoFactory.create(roomModule, roomAppDatabase);
    // The chat DAO, message source and thread source are scoped, so ChatMessageRepository and
    // ProfileRepository share the same chat DAO instance.
    this.chatDataDao = DoubleCheck.provider(ChatDatabaseModule_ProvideChatDataDaoFactory.create(chatDatabaseModule, roomAppDatabase));
    this.chatRemoteDataSourceProvider = ChatRemoteDataSource_Factory.create(retrofitProvider, headersProvider, preferenceUtil);
    this.chatMessageDataSource = DoubleCheck.provider(ChatDatabaseModule_ProvideChatMessageDataSourceFactory.create(chatDatabaseModule, roomAppDatabase));
    this.chatThreadDataSource = DoubleCheck.provider(ChatDatabaseModule_ProvideChatThreadDataSourceFactory.create(chatDatabaseModule, roomAppDatabase));
    this.chatMessageServiceProvider = DoubleCheck.provider(ChatMessageService_Factory.create());
    // ChatSyncRepository is unscoped, but its only consumer here is the scoped
    // ChatMessageRepository. Because that one is built once, chatSyncRepository.get() also runs
    // once in this path.
    this.chatSyncRepository = ChatSyncRepository_Factory.create(premiumProvider, chatMessageDataSource);
    // Scoped chat repository over remote, local message, DAO, thread, premium, service and sync
    // sources. All of its inputs are assigned on the lines just above.
    this.chatMessageRepoProvider = DoubleCheck.provider(ChatMessageRepository_Factory.create(chatRemoteDataSourceProvider, chatMessageDataSource, chatDataDao, chatThreadDataSource, premiumProvider, chatMessageServiceProvider, chatSyncRepository));
    this.profileLocalStorageProvider = DoubleCheck.provider(ProfileLocalStorage_Factory.create(contextProvider));
    this.meetsDao = RoomModule_ProvidesMeetsDaoFactory.create(roomModule, roomAppDatabase);
    this.onBoardingRepositoryProvider = OnBoardingRepository_Factory.create(retrofitProvider, headersProvider);
    this.bulkInterestProvider = DoubleCheck.provider(BulkInterestStore_Factory.create());
    // Unscoped ProfileRepository with nineteen positional dependencies. Each get() builds a new
    // repository, but it shares every scoped dependency: dispatchers, the AppModule preference
    // helper, memory cache, live boolean, counts, PreferenceUtil, chat DAO, chat repository,
    // most-preferred tracking, local storage and bulk interest store. Its DAOs, remote source and
    // onboarding repository come from fresh get() calls.
    this.profileRepositoryProvider = ProfileRepository_Factory.create(dispatchersProvider, preferenceHelperProvider, profileDetailDaoProvider, phonebookDaoProvider, profileMemoryCacheProvider, profileTypeDetailDaoProvider, profileRemoteDataSourceProvider, liveBooleanProvider, countsRepoProvider, preferenceUtil, errorLabelMappingRepositoryProvider, inboxDataDaoProvider, chatDataDao, chatMessageRepoProvider, mostPreferredTrackingProvider, profileLocalStorageProvider, meetsDao, onBoardingRepositoryProvider, bulkInterestProvider);
    // Use case over the repository, logic over the use case and the event tracker, and presenter
    // over the logic. Each step reads the field set on the line before it.
    this.profileDetailUseCaseProvider = ProfileDetailModule_ProvideProfileDetailUseCaseFactory.create(profileDetailModule, profileRepositoryProvider);
    this.profileDetailLogic = ProfileDetailLogic_Factory.create(profileDetailUseCaseProvider, eventTrackerProvider);
    this.profileDetailPresenterProvider = ProfileDetailModule_ProvideProfileDetailPresenterFactory.create(profileDetailModule, profileDetailLogic);
    // The module receives a DateProvider factory and returns it as an IDateProvider.
    this.dateProvider = ProfileDetailModule_ProvideDateProviderFactory.create(profileDetailModule, DateProvider_Factory.create());
    this.membershipTag = MatchesMoreModule_ProvideMembershipTagFactory.create(matchesMoreModule, preferenceUtil);
    this.itsAMatchBucketProvider = ExperimentModule_ProvideItsAMatchBucketFactory.create(experimentModule, preferenceHelperProvider);
    // Reads profileDetailUseCaseProvider, so this line must stay below the use case assignment.
    // The use case also takes the date provider, the membership tag and the its-a-match bucket
    // read through the preference helper.
    this.itsAMatchUseCaseProvider = ItsAMatchUseCase_Factory.create(preferenceHelperProvider, dateProvider, membershipTag, itsAMatchBucketProvider, preferenceUtil, profileDetailUseCaseProvider);
    this.itsAMatchHandlerProvider = ProfileDetailModule_ProvideItsAMatchHandlerFactory.create(profileDetailModule, itsAMatchUseCaseProvider);
    this.projectTracking = ProjectTracking_Factory.create(preferenceHelperProvider);
    this.appRatingBucket = ExperimentModule_ProvideAppRatingBucketFactory.create(experimentModule, experimentRepositoryProvider);
    // Scoped app rating repository over the true-view, project and Kafka trackers and the app
    // rating bucket. The launch use case is unscoped, but it is consumed by the scoped manager, so
    // the manager keeps the one use case it received when first built.
    this.appRatingRepositoryProvider = DoubleCheck.provider(AppRatingRepository_Factory.create(preferenceHelperProvider, dispatchersProvider, trueViewTracking, projectTracking, snowPlowKafkaTracker, appRatingBucket));
    this.appRatingLaunchUseCase = AppRatingLaunchUseCase_Factory.create(appRatingRepositoryProvider);
    this.appRatingManager = DoubleCheck.provider(AppRatingManager_Factory.create(appRatingLaunchUseCase, appRatingBucket));
    // The view model joins four providers: the presenter, the its-a-match handler, the aggregated
    // event tracker and the app rating manager. Because the event tracker provider is unscoped,
    // each new view model gets its own aggregated tracker.
    this.profileDetailViewModelProvider = ProfileDetailViewModel_Factory.create(profileDetailPresenterProvider, itsAMatchHandlerProvider, eventTrackerProvider, appRatingManager);
    // Pager logic reuses the profile detail use case provider, and the module turns it into the
    // pager presenter.
    this.profilePagerLogic = ProfilePagerLogic_Factory.create(profileDetailUseCaseProvider);
    this.profilePagerPresenterProvider = ProfileDetailModule_ProvideProfilePagerPresenterFactory.create(profileDetailModule, profilePagerLogic);
    // Request API over the main Retrofit instance and per-call headers.
    this.requestApi = RequestAPI_Factory.create(retrofitProvider, headersProvider);
  }

  /**
   * Fills an existing EditDraftFragment and returns the same instance. BaseFragment fields are set
   * first (metadata and abstract component), then the fragment's own view model factory. Each call
   * reads the providers again, so whether two fragments share these objects depends on how each
   * provider is scoped.
   */
  private EditDraftFragment injectEditDraftFragment(EditDraftFragment instance) {
    BaseFragment_MembersInjector.injectMetadataProvider(instance, metadataProvider.get());
    // abstractComponent() is called for each injection rather than cached in a field.
    BaseFragment_MembersInjector.injectAbstractComponent(instance, abstractComponent());
    EditDraftFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }
}
