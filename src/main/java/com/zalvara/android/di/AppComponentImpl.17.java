/*
 * Builds and wires the app's objects for AppComponent. Each inject method takes an object that
 * already exists (a screen, fragment, bottom sheet, receiver or manager), sets its dependencies
 * through that type's MembersInjector, and returns the same object. The create and provide methods
 * build collaborators on demand, either with new or through a static factory method that takes a
 * module field, and they call one another, so asking for one object such as a ReceivedInboxUseCase
 * builds its whole tree of parts. Longer-lived dependencies come from the Provider fields and are
 * read with get() at the moment of wiring. A few consumers receive a Provider itself rather than a
 * value.
 */
package com.zalvara.android.di;

import com.zalvara.android.data.Dao.notification.NotificationDao;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.db.RoomModule_ProvidesMeetsDaoFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesNotificationDaoFactory;
import com.zalvara.android.data.network.selfie_verification.RetrofitSelfieVerificationClient;
import com.zalvara.android.data.network.soa_api.dr.DRApi;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment;
import com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment;
import com.zalvara.android.feature.chat.presentation.recent_my_matches_carousel.view.RecentMyMatchesCarouselView;
import com.zalvara.android.model.profile.menu.IProfileOption;
import com.zalvara.android.service.fcm.NewNotificationBroadcastReceiver;
import com.zalvara.android.service.fcm.NotificationBroadcastReceiver;
import com.zalvara.android.tracking.metadata.MetadataRecorder;
import com.zalvara.android.ui.account_deletion.views.AccountDeleteActivity;
import com.zalvara.android.ui.achivement_splash.AchievementSplashActivity;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.AdvancedSearchRepoImp;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.ICacheDataSource;
import com.zalvara.android.ui.chat.chat.data.account.AccountManager;
import com.zalvara.android.ui.chat.chat.data.account.AccountManager_MembersInjector;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepo;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepoImpl;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetSettingsViewmodel;
import com.zalvara.android.ui.chat.meet_tab.IMeets;
import com.zalvara.android.ui.chat.meet_tab.MeetLogsApi;
import com.zalvara.android.ui.chat.meet_tab.MeetsDao;
import com.zalvara.android.ui.complete_your_profile.CompleteYourProfileHelper;
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactBottomSheet;
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactConnectUpdatedCommBottomSheet;
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactUpdatedCommBottomSheet;
import com.zalvara.android.ui.filtered_out_communication.FOCWriteMessageBottomSheet;
import com.zalvara.android.ui.inbox.received.ReceivedInboxFragment;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxUseCase;
import com.zalvara.android.ui.inbox.stack.AcceptsBottomSheetViewManager;
import com.zalvara.android.ui.inbox.stack.AcceptsBottomSheetViewManager_MembersInjector;
import com.zalvara.android.ui.inbox.stack.accepts.CTAStateMachine;
import com.zalvara.android.ui.matches.upgrade_to_premium.NewPremiumPitch;
import com.zalvara.android.ui.matches.upgrade_to_premium.NewPremiumPitch2;
import com.zalvara.android.ui.number_verification.NewNumberVerificationActivity;
import com.zalvara.android.ui.photo.facebook.FacebookPhotoListFragment;
import com.zalvara.android.ui.profile.PendingAction;
import com.zalvara.android.ui.profile.detail.ProfileDetailMapper;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.rate_us.RateusRateBarFragment;
import com.zalvara.android.ui.rog.multiple_profile.ROGMultiplePrflOptnFragment;
import com.zalvara.android.ui.rog.multiple_profile.ROGProfileScreeningFragment;
import com.zalvara.android.ui.setting.draft.IDraftSettings;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizationLayerViewModel;
import com.zalvara.android.utils.stringloader.IStringLoader;
import com.zalvara.android.utils.tracking.snow_plow.WhatsappCtaExperimentTracking;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.g0;

import retrofit2.Retrofit;

/**
 * The shown methods keep no state of their own beyond these fields. Every method that builds with
 * new returns a fresh object on each call, so two callers of the same create method never receive
 * the same instance from it.
 */
public final class AppComponentImpl implements AppComponent {
    private Provider<com.zalvara.android.domain.messaging.storage.local.MessageCache> messageCacheProvider;
    private Provider<ExperimentBucket> experimentBucketProvider;
    private Provider<com.zalvara.android.ui.inbox.received.switcher.InboxSwitcher> inboxSwitcherProvider;
    /**
     * A second Provider of ExperimentBucket, separate from experimentBucketProvider.
     * createTabPagerController reads this one, so the two are not interchangeable when changing
     * how the tab pager is wired.
     */
    private Provider<ExperimentBucket> mainTabBucketProvider;
    private Provider<com.zalvara.android.ui.setting.auto_subscription.data.AutoSubscriptionRepository> autoSubscriptionRepositoryProvider;
    /**
     * LoginHelper receives this Provider object itself, not its map. The map is produced only when
     * LoginHelper calls get(), not at the time createLoginHelper runs.
     */
    private Provider<Map<String, String>> loginParamsProvider;
    /**
     * Like loginParamsProvider, this is handed to LoginHelper unresolved. Keep the two in the same
     * argument order as LoginHelper's constructor, because both have the type Provider<Map<String,
     * String>> and a swap would still compile.
     */
    private Provider<Map<String, String>> loginHeadersProvider;
    private Provider<com.zalvara.android.platform.events.core.config.cache.EventsConfigCache> eventsConfigCacheProvider;
    private Provider<g0> backgroundScopeProvider;
    private Provider<com.zalvara.android.repository.account.AccountRepository> accountRepositoryProvider;
    private Provider<IProfileOption.UseCase> profileOptionUseCaseProvider;
    private Provider<com.zalvara.android.platform.events.core.engine.executor.EventsExecutor> eventsExecutorProvider;
    private Provider<com.zalvara.android.feature.chat.data.chat_message.repository.service.ChatMessageService> chatMessageServiceProvider;
    private Provider<com.zalvara.android.ui.profile.pager.message.MessageProfileViewModel> messageProfileViewModelProvider;
    /**
     * Passed unresolved into ContextualPhotoService, the same way the login maps reach
     * LoginHelper. It shares their type, so it must not be mixed up with them.
     */
    private Provider<Map<String, String>> photoHeadersProvider;
    private Provider<PreferenceUtil> preferenceUtilProvider;
    private Provider<com.zalvara.android.domain.call.config.remote.api.CallConfigApi> callConfigApiProvider;
    /**
     * Only createProfileRepository reads this concrete AppPreferenceHelper. Every other shown
     * consumer takes the IPreferenceHelper from preferenceHelperProvider instead.
     */
    private Provider<AppPreferenceHelper> appPreferenceHelperProvider;
    private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailUseCase> profileDetailUseCaseProvider;
    private Provider<com.zalvara.android.domain.experiment.repo.ExperimentRepository> experimentRepositoryProvider;
    private Provider<PowerOptimizationLayerViewModel> powerOptimizationLayerViewModelProvider;
    private Provider<com.melvozo.helpers.di.ViewModelFactory> viewModelFactoryProvider;
    private Provider<MetadataRecorder> metadataRecorderProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordPreOtpViewModel> forgotPasswordPreOtpViewModelProvider;
    private Provider<com.zalvara.android.tracking.metadata.TrackingMetadata> trackingMetadataProvider;
    private Provider<WhatsappCtaExperimentTracking> whatsappCtaTrackingProvider;
    private Provider<ICacheDataSource> cacheDataSourceProvider;
    private Provider<com.zalvara.android.notifications.NotificationHandler> notificationHandlerProvider;
    private Provider<com.zalvara.android.ui.app_rating.AppRatingManager> appRatingManagerProvider;
    private Provider<MeetingSettingsRepoImpl> meetingSettingsRepoImplProvider;
    private Provider<AdvancedSearchRepoImp> advancedSearchRepoProvider;
    private Provider<com.zalvara.android.ui.rog.RogRepository> rogRepositoryProvider;
    private Provider<com.zalvara.android.ui.contextual_photo.ContextualPhotoViewModel> contextualPhotoViewModelProvider;
    private Provider<MeetingSettingsRepo> meetingSettingsRepoProvider;
    private Provider<com.zalvara.android.platform.cache.memory.MemoryCache> memoryCacheProvider;
    private Provider<com.zalvara.android.ui.relationship.RelationshipTracker> relationshipTrackerProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationRepository> numberVerificationRepositoryProvider;
    private Provider<com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoUiHelper> contextualPhotoUiHelperProvider;
    private Provider<MeetSettingsViewmodel> meetSettingsViewModelProvider;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaViewModel> searchByCriteriaViewModelProvider;
    private Provider<com.zalvara.android.ui.relationship.RelationshipHelper> relationshipHelperProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationApi> numberVerificationApiProvider;
    private Provider<RetrofitSelfieVerificationClient> selfieVerificationClientProvider;
    private Provider<MeetLogsApi> meetLogsApiProvider;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchById.SearchByIdViewModel> searchByIdViewModelProvider;
    private Provider<PendingAction> pendingActionProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationUseCase> numberVerificationUseCaseProvider;
    private Provider<com.zalvara.android.ui.rog.data.RogDataSource> rogDataSourceProvider;
    private Provider<IMeets.Api> meetsApiProvider;
    private Provider<com.zalvara.android.domain.feed.data.source.FeedDataSource> feedDataSourceProvider;
    private Provider<DRApi> drApiProvider;
    private Provider<com.zalvara.android.ui.relationship.connect.ConnectRepository> connectRepositoryProvider;
    private Provider<com.zalvara.android.repository.premium.PremiumRepository> premiumRepositoryProvider;
    private Provider<com.zalvara.android.domain.messaging.network.remote.client.http.MessagingHttpClient> messagingHttpClientProvider;
    private Provider<com.zalvara.android.domain.messaging.network.remote.source.RemoteMessageSource> remoteMessageSourceProvider;
    private Provider<com.melvozo.helpers.di.AppHelper> appHelperProvider;
    private Provider<IStringLoader> stringLoaderProvider;
    private Provider<com.zalvara.android.ui.main.pay2stay.Pay2StayPresenter> pay2StayPresenterProvider;
    private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsRepository> contactDetailsRepositoryProvider;
    /**
     * Source of the IPreferenceHelper given to the filtered-out-communication bottom sheets, both
     * notification receivers, CompleteYourProfileHelper, the contextual photo service and
     * repository, and the number verification repository. Each reads get() at the time it is
     * wired.
     */
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<com.zalvara.android.ui.profile.card.ProfileCardHelper> profileCardHelperProvider;
    private Provider<CTAStateMachine> ctaStateMachineProvider;
    /**
     * Read with get() each time LoginHelper or ContextualPhotoService is built, so each build
     * receives whatever Retrofit the provider returns at that moment.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<com.zalvara.android.repository.cache.CacheRepository> cacheRepositoryProvider;
    private Provider<com.zalvara.android.domain.messaging.storage.local.MessageStore> messageStoreProvider;
    private Provider<ZalvaraMeetRepo> zalvaraMeetRepoProvider;
    /**
     * Passed to both DAO factory methods together with roomDatabase(), so NotificationDao and
     * MeetsDao come from the same module and database accessor.
     */
    private final RoomModule roomModule;
    /**
     * Passed as the first argument to the ProfileRepository, ProfileDetailUseCase and
     * ProfileOptionsSource factory methods. The three provide and create methods therefore share
     * this module while building separate results.
     */
    private final com.zalvara.android.ui.profile.detail.module.ProfileDetailModule profileDetailModule;
    private final com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule;
    /**
     * Combined with provideNotificationCreators() by createNotificationCreator.
     */
    private final com.zalvara.android.notifications.creator.NotificationCreatorModule notificationCreatorModule;

    /**
     * Sets only the premium repository, taken from its provider at injection time. The screen is
     * returned unchanged apart from that member, so the caller can keep using the same reference.
     */
    private com.zalvara.android.ui.dashboard.DashboardScreen injectDashboardScreen(com.zalvara.android.ui.dashboard.DashboardScreen screen) {
        com.zalvara.android.ui.dashboard.DashboardScreen_MembersInjector.injectPremiumRepository(screen, premiumRepositoryProvider.get());
        return screen;
    }

    /**
     * This receiver gets its own NotificationRepository from createNotificationRepository, built
     * new for this call around the notification DAO. The handler and the preference helper come
     * from their providers.
     */
    private NewNotificationBroadcastReceiver injectNewNotificationBroadcastReceiver(NewNotificationBroadcastReceiver receiver) {
        com.zalvara.android.service.fcm.NewNotificationBroadcastReceiver_MembersInjector.injectNotificationRepository(receiver, createNotificationRepository());
        com.zalvara.android.service.fcm.NewNotificationBroadcastReceiver_MembersInjector.injectNotificationHandler(receiver, notificationHandlerProvider.get());
        com.zalvara.android.service.fcm.NewNotificationBroadcastReceiver_MembersInjector.injectPreferenceHelper(receiver, preferenceHelperProvider.get());
        return receiver;
    }

    /**
     * Sets only the view model factory. The fragment must already be constructed; this method
     * fills fields and does not create it.
     */
    private ROGMultiplePrflOptnFragment injectROGMultiplePrflOptnFragment(ROGMultiplePrflOptnFragment fragment) {
        com.zalvara.android.ui.rog.multiple_profile.ROGMultiplePrflOptnFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    /**
     * Built new on each call around the IPreferenceHelper current at that moment.
     */
    private CompleteYourProfileHelper createCompleteYourProfileHelper() {
        return new CompleteYourProfileHelper(preferenceHelperProvider.get());
    }

    /**
     * Takes a resolved Retrofit but passes the two login map Providers unresolved. Each call
     * yields a separate LoginHelper; AchievementSplashActivity gets one per injection.
     */
    private com.zalvara.android.ui.login.LoginHelper createLoginHelper() {
        return new com.zalvara.android.ui.login.LoginHelper(retrofitProvider.get(), loginParamsProvider, loginHeadersProvider);
    }

    /**
     * The result comes from the factory method, given notificationCreatorModule and the output of
     * provideNotificationCreators(). Any reuse of that output depends on the factory, not on this
     * method.
     */
    private com.melvozo.notificationcreator.NotificationCreator createNotificationCreator() {
        return com.zalvara.android.notifications.creator.NotificationCreatorFactory.provideNotificationCreator(notificationCreatorModule, provideNotificationCreators());
    }

    /**
     * Combines profileDetailModule with eleven collaborators. Three come from providers (app
     * helper, app preference helper, account repository); the rest come from this component's
     * create and provide methods, so every call runs all of those methods again. The argument
     * order must match the factory's parameter list.
     */
    private com.zalvara.android.repository.profile.ProfileRepository createProfileRepository() {
        return com.zalvara.android.ui.profile.detail.module.ProfileRepositoryFactory.provideProfileRepository(profileDetailModule, createRequestApi(), provideRelationshipDao(), appHelperProvider.get(), appPreferenceHelperProvider.get(), provideRequestBodyPreparer(), createPremiumMessagePreferenceWriter(), createContactRepo(), createProfileDetailDao(),
                accountRepositoryProvider.get(), createInboxTracking(), createSendChatCodeUseCase());
    }

    /**
     * Uses writeMessageExperimentBucket(), a source distinct from experimentBucket() and
     * inboxExperimentBucket(), so this manager's bucket is wired apart from the inbox fragment's
     * buckets.
     */
    private AcceptsBottomSheetViewManager injectAcceptsBottomSheetViewManager(AcceptsBottomSheetViewManager manager) {
        AcceptsBottomSheetViewManager_MembersInjector.injectExperimentBucketForWriteMessage(manager, writeMessageExperimentBucket());
        return manager;
    }

    /**
     * Wires the same three members as the other three filtered-out-communication bottom sheets:
     * preference helper, inbox repository and filtered-out communication. The last two are
     * obtained afresh on each injection call, not shared between sheets by this method.
     */
    private FOCViewContactBottomSheet injectFOCViewContactBottomSheet(FOCViewContactBottomSheet sheet) {
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactBottomSheet_MembersInjector.injectPreferenceHelper(sheet, preferenceHelperProvider.get());
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactBottomSheet_MembersInjector.injectInboxRepository(sheet, createInboxReceivedRepo());
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactBottomSheet_MembersInjector.injectFilteredOutCommunication(sheet, createFilteredOutCommunication());
        return sheet;
    }

    /**
     * The three members set through the MatchesRevampActivity injector come first, then the two
     * set through this activity's own injector. The number verification helper is built and
     * member-injected by createNumberVerificationHelper before it is handed over.
     */
    private NewNumberVerificationActivity injectNewNumberVerificationActivity(NewNumberVerificationActivity activity) {
        com.zalvara.android.ui.matches.revamp.MatchesRevampActivity_MembersInjector.injectTrackingMetadata(activity, trackingMetadataProvider.get());
        com.zalvara.android.ui.matches.revamp.MatchesRevampActivity_MembersInjector.injectNotificationRepository(activity, createNotificationRepository());
        com.zalvara.android.ui.matches.revamp.MatchesRevampActivity_MembersInjector.injectTracker(activity, createInboxTracking());
        com.zalvara.android.ui.number_verification.NewNumberVerificationActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        com.zalvara.android.ui.number_verification.NewNumberVerificationActivity_MembersInjector.injectNumberVerificationHelper(activity, createNumberVerificationHelper());
        return activity;
    }

    /**
     * Same wiring as ROGMultiplePrflOptnFragment: only the view model factory is set.
     */
    private ROGProfileScreeningFragment injectROGProfileScreeningFragment(ROGProfileScreeningFragment fragment) {
        com.zalvara.android.ui.rog.multiple_profile.ROGProfileScreeningFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    /**
     * All five arguments are Provider objects, not values. The presenter decides when, and
     * whether, each dependency is fetched, and it can fetch again later.
     */
    private com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsPresenter createContactDetailsPresenter() {
        return new com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsPresenter(contactDetailsRepositoryProvider, stringLoaderProvider, profileCardHelperProvider, ctaStateMachineProvider, profileOptionUseCaseProvider);
    }

    /**
     * Reads mainTabBucketProvider at build time. Each new TabPagerController receives the bucket
     * returned at that moment.
     */
    private com.zalvara.android.ui.main.TabPagerController createTabPagerController() {
        return new com.zalvara.android.ui.main.TabPagerController(mainTabBucketProvider.get());
    }

    /**
     * Called again by each createNotificationRepository call. Whether the DAO object is reused
     * depends on the RoomModule factory and on roomDatabase(), not on this method.
     */
    private NotificationDao provideNotificationDao() {
        return RoomModule_ProvidesNotificationDaoFactory.providesNotificationDao(roomModule, roomDatabase());
    }

    /**
     * Nine arguments. provideProfileDetailUseCase and provideProfileOptionUseCase run their own
     * builds, so this presenter's ProfileDetailUseCase is a separate build from the one made for
     * ReceivedInboxUseCase.
     */
    private com.zalvara.android.ui.relationship.RelationshipPresenter createRelationshipPresenter() {
        return new com.zalvara.android.ui.relationship.RelationshipPresenter(createRelationshipDataSource(), provideProfileOptionUseCase(), provideProfileDetailUseCase(), createInboxTracking(), relationshipHelperProvider.get(), inboxExperimentBucket(), createRelationshipConfig(), pendingActionProvider.get(),
                appHelperProvider.get());
    }

    /**
     * Sets the view model factory and the app helper, both from providers at injection time.
     */
    private AccountDeleteActivity injectAccountDeleteActivity(AccountDeleteActivity activity) {
        com.zalvara.android.ui.account_deletion.views.AccountDeleteActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        com.zalvara.android.ui.account_deletion.views.AccountDeleteActivity_MembersInjector.injectAppHelper(activity, appHelperProvider.get());
        return activity;
    }

    /**
     * Same three injections as FOCViewContactBottomSheet, through this sheet's own injector class.
     */
    private FOCViewContactConnectUpdatedCommBottomSheet injectFOCViewContactConnectUpdatedCommBottomSheet(FOCViewContactConnectUpdatedCommBottomSheet sheet) {
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactConnectUpdatedCommBottomSheet_MembersInjector.injectPreferenceHelper(sheet, preferenceHelperProvider.get());
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactConnectUpdatedCommBottomSheet_MembersInjector.injectInboxRepository(sheet, createInboxReceivedRepo());
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactConnectUpdatedCommBottomSheet_MembersInjector.injectFilteredOutCommunication(sheet, createFilteredOutCommunication());
        return sheet;
    }

    /**
     * Sets only the view model factory.
     */
    private com.zalvara.android.ui.payment.pp2_modes.list.PaymentModesFragment injectPaymentModesFragment(com.zalvara.android.ui.payment.pp2_modes.list.PaymentModesFragment fragment) {
        com.zalvara.android.ui.payment.pp2_modes.list.PaymentModesFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    /**
     * Sets only the tracker, built by createInboxTracking for this fragment.
     */
    private RateusRateBarFragment injectRateusRateBarFragment(RateusRateBarFragment fragment) {
        com.zalvara.android.ui.rate_us.RateusRateBarFragment_MembersInjector.injectTracker(fragment, createInboxTracking());
        return fragment;
    }

    /**
     * Resolves Retrofit and the preference helper now but passes photoHeadersProvider unresolved.
     * Each ContextualPhotoRepository build gets a new service from here.
     */
    private com.zalvara.android.ui.contextual_photo.ContextualPhotoService createContextualPhotoService() {
        return new com.zalvara.android.ui.contextual_photo.ContextualPhotoService(retrofitProvider.get(), photoHeadersProvider, preferenceHelperProvider.get());
    }

    /**
     * Built new per call from the app helper, the premium repository and a tracking config made by
     * createTrackingConfig.
     */
    private com.zalvara.android.tracking.events.EventTracker createEventTracker() {
        return new com.zalvara.android.tracking.events.EventTracker(appHelperProvider.get(), premiumRepositoryProvider.get(), createTrackingConfig());
    }

    /**
     * The common source of NotificationRepository for the new notification receiver,
     * NewNumberVerificationActivity, RecentChatFragment and NotificationStateHandler. Each caller
     * gets its own repository object built from a DAO request and the app helper.
     */
    private com.zalvara.android.repository.notification.NotificationRepository createNotificationRepository() {
        return new com.zalvara.android.repository.notification.NotificationRepository(provideNotificationDao(), appHelperProvider.get());
    }

    /**
     * Builds its own NotificationRepository through createNotificationRepository rather than
     * receiving one, so this handler and any receiver or fragment wired here hold different
     * repository objects.
     */
    private com.zalvara.android.notifications.creator.NotificationStateHandler createNotificationStateHandler() {
        return new com.zalvara.android.notifications.creator.NotificationStateHandler(preferenceUtilProvider.get(), createNotificationRepository());
    }

    /**
     * The value passed to injectXmppConnection comes from chatMessageServiceProvider, read once at
     * injection time.
     */
    private AccountManager injectAccountManager(AccountManager manager) {
        AccountManager_MembersInjector.injectXmppConnection(manager, chatMessageServiceProvider.get());
        return manager;
    }

    /**
     * Same three injections as FOCViewContactBottomSheet, through this sheet's own injector class.
     */
    private FOCViewContactUpdatedCommBottomSheet injectFOCViewContactUpdatedCommBottomSheet(FOCViewContactUpdatedCommBottomSheet sheet) {
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactUpdatedCommBottomSheet_MembersInjector.injectPreferenceHelper(sheet, preferenceHelperProvider.get());
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactUpdatedCommBottomSheet_MembersInjector.injectInboxRepository(sheet, createInboxReceivedRepo());
        com.zalvara.android.ui.filtered_out_communication.FOCViewContactUpdatedCommBottomSheet_MembersInjector.injectFilteredOutCommunication(sheet, createFilteredOutCommunication());
        return sheet;
    }

    private NewPremiumPitch injectNewPremiumPitch(NewPremiumPitch pitch) {
        // canZalvaraMeet() is evaluated on each injection, so NewPremiumPitch and NewPremiumPitch2
        // each get their own result.
        com.zalvara.android.ui.matches.upgrade_to_premium.NewPremiumPitch_MembersInjector.injectCanZalvaraMeet(pitch, canZalvaraMeet());
        return pitch;
    }

    /**
     * Members from the BaseMatchesFragment injector are set first, then those from the
     * BaseInboxFragment injector, then this fragment's own view model. Two separate experiment
     * buckets are set, one from experimentBucket() and one from inboxExperimentBucket().
     */
    private ReceivedInboxFragment injectReceivedInboxFragment(ReceivedInboxFragment fragment) {
        com.zalvara.android.ui.matches.BaseMatchesFragment_MembersInjector.injectTrackingMetadata(fragment, trackingMetadataProvider.get());
        com.zalvara.android.ui.matches.BaseMatchesFragment_MembersInjector.injectMessageViewModel(fragment, profileMessageProvider());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectWhatsappCtaTracking(fragment, whatsappCtaTrackingProvider.get());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectAppRatingManager(fragment, appRatingManagerProvider.get());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectContextualPhotoPresenter(fragment, createContextualPhotoPresenter());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectAppHelper(fragment, appHelperProvider.get());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectExperimentBucket(fragment, experimentBucket());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectInboxExperimentBucket(fragment, inboxExperimentBucket());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectSubscriptionBucket(fragment, createSubscriptionBucket());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectPremiumPitchType(fragment, providePremiumPitchType());
        com.zalvara.android.ui.inbox.base.BaseInboxFragment_MembersInjector.injectBatchTracking(fragment, createViewedUnviewedBatchTracking());
        // Set last, after every base-class member is in place. createInboxReceivedViewModel builds
        // the view model for this injection.
        com.zalvara.android.ui.inbox.received.ReceivedInboxFragment_MembersInjector.injectViewModel(fragment, createInboxReceivedViewModel());
        return fragment;
    }

    /**
     * Building a presenter builds the whole chain below it: a new ContextualPhotoUseCase, which in
     * turn asks createContextualPhotoDataSource for its source.
     */
    private com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoPresenter createContextualPhotoPresenter() {
        return new com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoPresenter(createContextualPhotoUseCase());
    }

    /**
     * Shares roomModule and roomDatabase() with provideNotificationDao and differs only in the
     * factory method called.
     */
    private MeetsDao provideMeetsDao() {
        return RoomModule_ProvidesMeetsDaoFactory.providesMeetsDao(roomModule, roomDatabase());
    }

    private com.zalvara.android.ui.number_verification.NumberVerificationHelper createNumberVerificationHelper() {
        // Built through its factory, then member-injected.
        com.zalvara.android.ui.number_verification.NumberVerificationHelper helper = com.zalvara.android.ui.number_verification.NumberVerificationHelper_Factory.newInstance();
        // Must run before the return, because the helper goes straight into
        // NewNumberVerificationActivity. Without this call it would arrive with the members that
        // injectNumberVerificationHelper sets left unset.
        injectNumberVerificationHelper(helper);
        return helper;
    }

    /**
     * Delegates to the draft settings factory with draftSettingsModule and a data source from
     * createDraftSettingsDataSource, built on each call.
     */
    private IDraftSettings.Repo provideDraftSettingsRepo() {
        return com.zalvara.android.ui.setting.module.DraftSettingsRepoFactory.provideDraftSettingsRepo(draftSettingsModule, createDraftSettingsDataSource());
    }

    /**
     * The tracker is set through the BaseMvpActivity injector first, then this activity's own
     * members: view model factory, splash helper and a LoginHelper built new for this activity.
     */
    private AchievementSplashActivity injectAchievementSplashActivity(AchievementSplashActivity activity) {
        com.zalvara.android.ui.base.mvp.BaseMvpActivity_MembersInjector.injectTracker(activity, createInboxTracking());
        com.zalvara.android.ui.achivement_splash.AchievementSplashActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        com.zalvara.android.ui.achivement_splash.AchievementSplashActivity_MembersInjector.injectSplashHelper(activity, achievementSplashHelperProvider.get());
        com.zalvara.android.ui.achivement_splash.AchievementSplashActivity_MembersInjector.injectLoginHelper(activity, createLoginHelper());
        return activity;
    }

    /**
     * Same three injections as FOCViewContactBottomSheet, through this sheet's own injector class.
     */
    private FOCWriteMessageBottomSheet injectFOCWriteMessageBottomSheet(FOCWriteMessageBottomSheet sheet) {
        com.zalvara.android.ui.filtered_out_communication.FOCWriteMessageBottomSheet_MembersInjector.injectPreferenceHelper(sheet, preferenceHelperProvider.get());
        com.zalvara.android.ui.filtered_out_communication.FOCWriteMessageBottomSheet_MembersInjector.injectInboxRepository(sheet, createInboxReceivedRepo());
        com.zalvara.android.ui.filtered_out_communication.FOCWriteMessageBottomSheet_MembersInjector.injectFilteredOutCommunication(sheet, createFilteredOutCommunication());
        return sheet;
    }

    /**
     * Wired exactly like NewPremiumPitch, but through NewPremiumPitch2's own injector.
     */
    private NewPremiumPitch2 injectNewPremiumPitch2(NewPremiumPitch2 pitch) {
        com.zalvara.android.ui.matches.upgrade_to_premium.NewPremiumPitch2_MembersInjector.injectCanZalvaraMeet(pitch, canZalvaraMeet());
        return pitch;
    }

    /**
     * Ten members are set. The notification repository, profiles-for-call source, tracking,
     * notification helper and profile decorator repo are obtained by calls made for this fragment
     * alone. The view model factory, chat interactor and dispatchers come from providers.
     */
    private RecentChatFragment injectRecentChatFragment(RecentChatFragment fragment) {
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectNotificationRepository(fragment, createNotificationRepository());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectCanZalvaraMeet(fragment, canZalvaraMeet());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectGetProfilesForCall(fragment, createGetProfilesForCall());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectRecentChatTracking(fragment, createRecentChatTracking());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectNotificationHelper(fragment, createNotificationHelper());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectChatInteractor(fragment, chatInteractorProvider.get());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectPremiumPitchType(fragment, providePremiumPitchType());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectProfileDecoratorRepo(fragment, createProfileDecoratorRepo());
        com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment_MembersInjector.injectDispatchers(fragment, appCoroutineDispatchers.get());
        return fragment;
    }

    /**
     * Each repository gets a new ContextualPhotoService, plus the preference helper and app helper
     * read from their providers at build time.
     */
    private com.zalvara.android.ui.contextual_photo.ContextualPhotoRepository createContextualPhotoRepository() {
        return new com.zalvara.android.ui.contextual_photo.ContextualPhotoRepository(preferenceHelperProvider.get(), createContextualPhotoService(), appHelperProvider.get());
    }

    /**
     * Wraps the API returned by createPartnerPreferenceApi.
     */
    private com.zalvara.android.ui.partnerpreference.repository.PartnerPreferenceRepository createPartnerPreferenceRepository() {
        return new com.zalvara.android.ui.partnerpreference.repository.PartnerPreferenceRepository(createPartnerPreferenceApi());
    }

    /**
     * The repository part is obtained through the factory method on each call, while the API comes
     * from numberVerificationApiProvider.
     */
    private com.zalvara.android.ui.number_verification.NumberVerificationUseCase createNumberVerificationUseCase() {
        return new com.zalvara.android.ui.number_verification.NumberVerificationUseCase(provideNumberVerificationRepository(), numberVerificationApiProvider.get());
    }

    /**
     * Each call obtains a new inbox received repository through createInboxReceivedRepo and passes
     * it, with profileDetailModule, to the factory. Callers therefore do not share one
     * ProfileDetailUseCase through this method.
     */
    private com.zalvara.android.ui.profile.detail.ProfileDetailUseCase provideProfileDetailUseCase() {
        return com.zalvara.android.ui.profile.detail.module.ProfileDetailUseCaseFactory.provideProfileDetailUseCase(profileDetailModule, createInboxReceivedRepo());
    }

    /**
     * Shares the view model factory, notification helper, profile decorator repo and dispatchers
     * wiring with RecentChatFragment, and adds the counts repo and an active chat helper.
     */
    private ActiveChatFragment injectActiveChatFragment(ActiveChatFragment fragment) {
        com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment_MembersInjector.injectCountsRepo(fragment, countsRepoProvider.get());
        com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment_MembersInjector.injectActiveChatHelper(fragment, createActiveChatHelper());
        com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment_MembersInjector.injectNotificationHelper(fragment, createNotificationHelper());
        com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment_MembersInjector.injectProfileDecoratorRepo(fragment, createProfileDecoratorRepo());
        com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment_MembersInjector.injectDispatchers(fragment, appCoroutineDispatchers.get());
        return fragment;
    }

    /**
     * The tracker, the SnowPlow Kafka tracker and the photo upload helper are each built by a
     * create call made for this fragment.
     */
    private FacebookPhotoListFragment injectFacebookPhotoListFragment(FacebookPhotoListFragment fragment) {
        com.zalvara.android.ui.photo.facebook.FacebookPhotoListFragment_MembersInjector.injectTracker(fragment, createInboxTracking());
        com.zalvara.android.ui.photo.facebook.FacebookPhotoListFragment_MembersInjector.injectKafkaTracker(fragment, createSnowPlowKafkaTracker());
        com.zalvara.android.ui.photo.facebook.FacebookPhotoListFragment_MembersInjector.injectPhotoUploadHelper(fragment, createPhotoUploadHelper());
        return fragment;
    }

    /**
     * Unlike NewNotificationBroadcastReceiver, this receiver is given no NotificationRepository,
     * only the handler and the preference helper.
     */
    private NotificationBroadcastReceiver injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver) {
        com.zalvara.android.service.fcm.NotificationBroadcastReceiver_MembersInjector.injectNotificationHandler(receiver, notificationHandlerProvider.get());
        com.zalvara.android.service.fcm.NotificationBroadcastReceiver_MembersInjector.injectPreferenceHelper(receiver, preferenceHelperProvider.get());
        return receiver;
    }

    /**
     * Sets only the pool interactor, which createPoolInteractor builds for this view.
     */
    private RecentMyMatchesCarouselView injectRecentMyMatchesCarouselView(RecentMyMatchesCarouselView view) {
        com.zalvara.android.feature.chat.presentation.recent_my_matches_carousel.view.RecentMyMatchesCarouselView_MembersInjector.injectPoolInteractor(view, createPoolInteractor());
        return view;
    }

    /**
     * Middle link of the contextual photo chain: the presenter wraps this use case, and this use
     * case wraps a data source built per call.
     */
    private com.zalvara.android.ui.contextual_photo.ContextualPhotoUseCase createContextualPhotoUseCase() {
        return new com.zalvara.android.ui.contextual_photo.ContextualPhotoUseCase(createContextualPhotoDataSource());
    }

    /**
     * Eleven collaborators. The ProfileDetailUseCase, the profile option use case and the message
     * view model are built for this use case alone, while the dispatchers and the counts repo come
     * from providers.
     */
    private ReceivedInboxUseCase createReceivedInboxUseCase() {
        // ProfileDetailMapper is constructed inline with no arguments, so it needs nothing from
        // this component.
        return new ReceivedInboxUseCase(provideProfileDetailUseCase(), new ProfileDetailMapper(), createProfileListMapper(), createInboxActionHelper(), createChatRequestHelper(), createProfileStatusChecker(), createInboxEventTracker(), provideProfileOptionUseCase(), appCoroutineDispatchers.get(), createMessageViewModel(), countsRepoProvider.get());
    }

    /**
     * Gathers six inputs for the factory. numberVerificationInput is passed as a value; the
     * verification service, the ROG repository, the preference helper and the app helper are read
     * from providers now; the contact repository is built by createContactRepo.
     */
    private com.zalvara.android.ui.number_verification.NumberVerificationRepository provideNumberVerificationRepository() {
        return com.zalvara.android.ui.number_verification.module.NumberVerificationRepositoryFactory.provideNumberVerificationRepository(numberVerificationInput, verificationServiceProvider.get(), rogRepositoryProvider.get(), preferenceHelperProvider.get(), appHelperProvider.get(), createContactRepo());
    }

    /**
     * Pairs profileDetailModule with a relationship repository from createRelationshipRepo,
     * obtained again on each call.
     */
    private com.zalvara.android.repository.account.options.ProfileOptionsSource provideProfileOptionsSource() {
        return com.zalvara.android.ui.profile.detail.module.ProfileOptionsSourceFactory.provideProfileOptionsSource(profileDetailModule, createRelationshipRepo());
    }
}
