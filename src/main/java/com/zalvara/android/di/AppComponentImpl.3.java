/*
 * Builds the application's object graph and fills the members of activities, fragments and a
 * messaging service. Provider fields hold the long-lived dependencies, private provision helpers
 * assemble short-lived objects from those providers and two module instances, and inject methods
 * take an already created instance, push each dependency into it through static injector calls,
 * and return that same instance. Helpers call one another, so a single injection can set off a
 * chain: premiumPitchLauncher() calls premiumPitchType(), which calls premiumExperimentBucket().
 * Three helpers gather notification creators, profile decorators and session listeners into
 * ordered immutable sets.
 */
package com.zalvara.android.di;

import android.app.Application;
import com.google.common.collect.ImmutableSet;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PrefSaverOld;
import com.zalvara.android.data.preference.PremiumMessagePreferenceWriter;
import com.zalvara.android.data.preference.PremiumMessageProvider;
import com.zalvara.android.module.ExperimentRepository;
import com.zalvara.android.module.MatchesExperimentBucketFactory;
import com.zalvara.android.feature.premium_bottom_nav.presentation.about_lapse.fragment.BottomNavAboutLapsedContentFragment;
import com.zalvara.android.feature.premium_bottom_nav.presentation.lapsed.fragment.BottomNavLapsedContentFragment;
import com.zalvara.android.feature.premium_bottom_nav.usecase.get_premium_bottom_nav_payment_referral.GetPremiumBottomNavPaymentReferral;
import com.zalvara.android.service.fcm.ZalvaraFcmListenerService;
import com.zalvara.android.tracking.metadata.TrackingMetadataProvider;
import com.zalvara.android.ui.account_deletion.gallery.LocalGalleryActivity;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.meet.GetProfilesForCall;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.chat.meet.VoxSdkEnvironment;
import com.zalvara.android.ui.chat.meet.data.ZalvaraMeetApi;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet_tab.PremiumPitchLauncher;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.MatchPoolDatabase;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedViewModelProvider;
import com.zalvara.android.ui.inbox.sent.SentInboxFragment;
import com.zalvara.android.ui.main.MainActivity;
import com.zalvara.android.ui.main.MainContainerFragment;
import com.zalvara.android.ui.main.MainTabProvider;
import com.zalvara.android.ui.main.MainTabHost;
import com.zalvara.android.ui.matches.BaseFragment;
import com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivity;
import com.zalvara.android.ui.payment.pp2_modes.PaymentModesActivity;
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaytmPaymentVerificationActivity;
import com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment;
import com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2;
import com.zalvara.android.ui.profile.detail.data.GenderEnum;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDao;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.relationship.views.PremiumPitchType;
import com.zalvara.android.ui.setting.SettingsAlertsFragment;
import com.zalvara.android.ui.setting.SettingsFragment;
import com.zalvara.android.ui.stoppage.LayerBannerActivity;
import com.zalvara.android.utils.AppCoroutineDispatchers;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingRepo;
import com.zalvara.android.utils.tracking.snow_plow.WhatsappCtaExperimentTracking;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import kotlinx.coroutines.g0;

import retrofit2.Retrofit;

/**
 * Dependency graph: providers, provision helpers and member injection for screens and services.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are non-final, unlike the two module fields below, so nothing here fixes
     * when they are assigned. The helpers and inject methods call get() on them without a null
     * check, so a field that is still null at that point throws NullPointerException. Whether
     * get() hands back a shared object or a new one depends on how the field was bound, not on the
     * callers here.
     */
    private Provider<com.zalvara.android.features.chat.call.state.CallStateStore> callStateStoreProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.analytics.PaymentModesAnalytics> paymentModesAnalyticsProvider;
    private Provider<com.zalvara.android.ui.view_contact.ViewContactRepository> viewContactRepositoryProvider;
    /**
     * This is one of four Provider<ExperimentBucket> fields, alongside the upgrade, layer and
     * profile ones. They share a type, so the compiler cannot catch one being passed where another
     * is meant, and only the field name tells them apart.
     */
    private Provider<ExperimentBucket> experimentBucketProvider;
    private Provider<com.zalvara.android.ui.inbox.received.switcher.InboxSwitcherRepository> inboxSwitcherRepositoryProvider;
    private Provider<com.zalvara.android.features.chat.call.config.CallConfigRepository> callConfigRepositoryProvider;
    private Provider<ExperimentBucket> upgradeExperimentBucketProvider;
    private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookRepository> phonebookRepositoryProvider;
    private Provider<CanZalvaraMeet> canZalvaraMeetProvider;
    private Provider<com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionRepository> autoSubscriptionRepositoryProvider;
    private Provider<com.zalvara.android.features.chat.call.permission.CallPermissionChecker> callPermissionCheckerProvider;
    private Provider<Application> applicationProvider;
    private Provider<VoxSdkEnvironment> voxSdkEnvironmentProvider;
    private Provider<com.zalvara.android.features.feed.data.remote.FeedApi> feedApiProvider;
    private Provider<MatchPoolDatabase> matchPoolDatabaseProvider;
    private Provider<com.zalvara.android.ui.setting.auto_subscription.interactor.AutoSubscriptionInteractor> autoSubscriptionInteractorProvider;
    /**
     * Read both by sessionListeners() and by injectMainActivity. If this binding returns one
     * shared manager, the activity holds the same object that sits in the session listener set.
     */
    private Provider<IZalvaraMeetManager> zalvaraMeetManagerProvider;
    private Provider<com.zalvara.android.features.chat.call.history.CallHistoryRepository> callHistoryRepositoryProvider;
    private Provider<ExperimentBucket> layerExperimentBucketProvider;
    private Provider<ChatDataDao> chatDataDaoProvider;
    private Provider<com.zalvara.android.features.notification.data.repo.NotificationRepository> notificationRepositoryProvider;
    private Provider<g0> appScopeProvider;
    private Provider<com.zalvara.android.features.chat.data.room.local.ChatRoomLocalRepository> chatRoomLocalRepositoryProvider;
    private Provider<PrefSaverOld> prefSaverOldProvider;
    private Provider<com.zalvara.android.interactor.profile.ProfileRepository> profileRepositoryProvider;
    private Provider<com.zalvara.android.ui.profile.pager.message.ProfileMessageRepository> profileMessageRepositoryProvider;
    private Provider<MainTabHost> mainTabHostProvider;
    /**
     * Passed unresolved into PaymentPlansApi and ZalvaraMeetApi, so those classes read the header
     * map each time they call get(), rather than taking one snapshot when they are built.
     */
    private Provider<Map<String, String>> headersProvider;
    private Provider<com.zalvara.android.features.chat.data.message.repo.ChatMessageRepository> chatMessageRepositoryProvider;
    private Provider<com.zalvara.android.ui.search.more_matches.MoreMatchesRepository> moreMatchesRepositoryProvider;
    private Provider<GenderEnum> genderProvider;
    private Provider<com.zalvara.android.features.contact.cache.db.dao.ContactCacheDao> contactCacheDaoProvider;
    private Provider<AppPreferenceHelper> appPreferenceHelperProvider;
    private Provider<com.zalvara.android.interactor.home.HomeRepository> homeRepositoryProvider;
    private Provider<com.zalvara.android.ui.login.LoginRepository> loginRepositoryProvider;
    private Provider<InboxReceivedViewModelProvider> inboxReceivedViewModelProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsRepository> emiCardDetailsRepositoryProvider;
    private Provider<com.zalvara.android.ui.login.LoginApi> loginApiProvider;
    /**
     * LocalGalleryActivity, SettingsAlertsFragment and PaytmPaymentVerificationActivity receive
     * only this factory. Several other screens get it alongside their other members.
     */
    private Provider<com.melvozo.helpers.di.ViewModelFactory> viewModelFactoryProvider;
    private Provider<TrackingMetadataProvider> trackingMetadataProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaytmVerificationRepository> paytmVerificationRepositoryProvider;
    private Provider<com.zalvara.android.tracking.metadata.MetadataTracker> metadataTrackerProvider;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashRepository> achievementSplashRepositoryProvider;
    private Provider<WhatsappCtaExperimentTracking> whatsappCtaExperimentTrackingProvider;
    private Provider<com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumRepository> upgradeToPremiumRepositoryProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationRepository> numberVerificationRepositoryProvider;
    private Provider<com.zalvara.android.ui.app_rating.AppRatingManager> appRatingManagerProvider;
    private Provider<com.zalvara.android.store.cache.local.ProfileCacheRepository> profileCacheRepositoryProvider;
    private Provider<com.zalvara.android.ui.relationship.RelationshipRepository> relationshipRepositoryProvider;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaRepository> searchByCriteriaRepositoryProvider;
    /**
     * Feeds the matches, main and home bucket factories and is also one of the session listeners.
     * preferenceExperimentBucket() reads the preference helper instead.
     */
    private Provider<ExperimentRepository> experimentRepositoryProvider;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchById.SearchByIdRepository> searchByIdRepositoryProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationTracker> numberVerificationTrackerProvider;
    private Provider<com.zalvara.android.features.chat.domain.usecase.sync.SyncChatUseCase> syncChatUseCaseProvider;
    private Provider<com.zalvara.android.ui.relationship.connect.ConnectRepository> connectRepositoryProvider;
    private Provider<com.zalvara.android.interactor.user.UserRepository> userRepositoryProvider;
    private Provider<KafkaTrackingRepo> kafkaTrackingRepoProvider;
    private Provider<com.melvozo.helpers.di.AppExecutors> appExecutorsProvider;
    private Provider<com.zalvara.android.ui.on_boarding.OnBoardingRepository> onBoardingRepositoryProvider;
    /**
     * Backs PremiumMessagePreferenceWriter, PremiumMessageProvider, HqProfileHelper, the
     * preference bucket factory and MainHomeFragment. Each helper calls get() again every time it
     * builds its object.
     */
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<AppCoroutineDispatchers> appCoroutineDispatchersProvider;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashTracker> achievementSplashTrackerProvider;
    private Provider<ExperimentBucket> profileExperimentBucketProvider;
    /**
     * Resolved inside paymentPlansApi() and zalvaraMeetApi(), once per API object built, whereas
     * headersProvider is handed over as it is.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<com.zalvara.android.repo.counts.CountsRepository> countsRepositoryProvider;
    private Provider<com.zalvara.android.interactor.premium.PremiumRepository> premiumRepositoryProvider;
    private Provider<ZalvaraMeetRepo> zalvaraMeetRepoProvider;
    /**
     * Final, so it is fixed for the component's lifetime. The matches, main, home and preference
     * buckets all go through this one module instance, each paired with either the experiment
     * repository or the preference helper.
     */
    private final com.zalvara.android.module.ExperimentModule experimentModule;
    /**
     * In this code it is read only by PaymentPlanSourceFactory.provide during payment modes
     * fragment injection, so the plan source is recomputed from this same module on each
     * injection.
     */
    private final com.zalvara.android.ui.payment.pp1_plans.module.PaymentPlansModule paymentPlansModule;

    /**
     * Guava's ImmutableSet.of keeps insertion order, so consumers iterate chat, invite, match,
     * banner and then reminder creators. Equal elements collapse into one entry, and a null
     * element throws NullPointerException. Each call invokes the five creator helpers again, and
     * nothing here caches the resulting set.
     */
    private Set<com.melvozo.notificationcreator.NotificationHandler<?>> notificationCreators() {
        return ImmutableSet.of(chatNotificationCreator(), inviteNotificationCreator(), matchNotificationCreator(),
                bannerNotificationCreator(), reminderNotificationCreator());
    }

    /**
     * Fills the two members that the same BaseFragmentInjector calls also fill for
     * SentInboxFragment and both profile detail fragments. Returns the instance it was given so
     * the caller can keep using it directly.
     */
    private BaseFragment injectBaseFragment(BaseFragment fragment) {
        // The metadata tracker comes from its Provider field, while the chat launcher is produced
        // by a helper call on every injection.
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectMetadataTracker(fragment, metadataTrackerProvider.get());
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectChatLauncher(fragment, chatLauncher());
        return fragment;
    }

    /**
     * Only the banner tracker is set, and layerBannerTracker() runs once per injection.
     */
    private LayerBannerActivity injectLayerBannerActivity(LayerBannerActivity activity) {
        com.zalvara.android.ui.stoppage.LayerBannerActivityInjector.injectLayerBannerTracker(activity, layerBannerTracker());
        return activity;
    }

    /**
     * Injects a tracker, a plan source and an experiment bucket. The plan source is rebuilt from
     * paymentPlansModule on each call rather than read from a Provider field.
     */
    private com.zalvara.android.ui.payment.pp2_modes.PaymentModesFragment injectPaymentModesFragment(
            com.zalvara.android.ui.payment.pp2_modes.PaymentModesFragment fragment) {
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesFragmentInjector.injectPaymentTracker(fragment, paymentTracker());
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesFragmentInjector.injectPaymentPlanSource(fragment,
                com.zalvara.android.ui.payment.pp1_plans.module.PaymentPlanSourceFactory.provide(paymentPlansModule));
        // injectPaymentModesActivity uses the same paymentExperimentBucket() helper, so the
        // fragment and its activity get their buckets from one source. Whether the two are one
        // object depends on that helper.
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesFragmentInjector.injectExperimentBucket(fragment, paymentExperimentBucket());
        return fragment;
    }

    /**
     * Injects in layers: first the two BaseFragmentInjector members, then nine through
     * BaseInboxFragmentInjector, then two trackers specific to SentInboxFragment. Base members go
     * first, so every level of the fragment's hierarchy is filled before the fragment's own.
     */
    private SentInboxFragment injectSentInboxFragment(SentInboxFragment fragment) {
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectMetadataTracker(fragment, metadataTrackerProvider.get());
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectChatLauncher(fragment, chatLauncher());
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectWhatsappCtaExperimentTracking(fragment,
                whatsappCtaExperimentTrackingProvider.get());
        // The same rating manager provider is also injected into MainActivity, so both see
        // whatever that binding yields.
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectAppRatingManager(fragment, appRatingManagerProvider.get());
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectInboxTracker(fragment, inboxTracker());
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectAppExecutors(fragment, appExecutorsProvider.get());
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectInboxActionHelper(fragment, inboxActionHelper());
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectPremiumExperimentBucket(fragment, premiumExperimentBucket());
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectInboxExperimentBucket(fragment, inboxExperimentBucket());
        // premiumPitchType() calls premiumExperimentBucket() itself, so that helper runs twice
        // during this injection: once here and once for injectPremiumExperimentBucket above. The
        // two results are the same object only if premiumExperimentBucket() returns a shared one.
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectPremiumPitchType(fragment, premiumPitchType());
        com.zalvara.android.ui.inbox.base.BaseInboxFragmentInjector.injectInboxPitchHelper(fragment, inboxPitchHelper());
        com.zalvara.android.ui.inbox.sent.SentInboxFragmentInjector.injectSnowPlowBatchTracker(fragment, snowPlowBatchTracker());
        com.zalvara.android.ui.inbox.sent.SentInboxFragmentInjector.injectEventTracker(fragment, eventTracker());
        return fragment;
    }

    /**
     * Builds a new use case on each call from a repository helper, the user repository and the
     * coroutine dispatchers. Nothing here holds on to it after returning.
     */
    private com.zalvara.android.ui.free2free.FreeToFreeUseCase freeToFreeUseCase() {
        return new com.zalvara.android.ui.free2free.FreeToFreeUseCase(freeToFreeRepository(), userRepositoryProvider.get(),
                appCoroutineDispatchersProvider.get());
    }

    /**
     * Combines experimentModule with the experiment repository through
     * MatchesExperimentBucketFactory. The main and home bucket helpers follow the same shape, each
     * with its own factory.
     */
    private ExperimentBucket matchesExperimentBucket() {
        return MatchesExperimentBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }

    /**
     * Returns a new writer on each call, wrapping whatever preferenceHelperProvider.get() returns
     * at that moment.
     */
    private PremiumMessagePreferenceWriter premiumMessagePreferenceWriter() {
        return new PremiumMessagePreferenceWriter(preferenceHelperProvider.get());
    }

    /**
     * An ordered set of three decorators: contact, photo, then premium. ImmutableSet keeps that
     * order for anyone iterating, and throws NullPointerException if a helper returns null.
     */
    private Set<com.zalvara.android.repo.profile.decorators.ProfileDecorator> profileDecorators() {
        return ImmutableSet.of(contactDecorator(), photoDecorator(), premiumDecorator());
    }

    /**
     * Sets the same two base members as injectBaseFragment, then eight through
     * BaseProfileDetailFragmentInjector. injectBaseProfileDetailFragment2 differs by setting a
     * profile view tracker in place of this method's detail tracker and detail actions.
     */
    private BaseProfileDetailFragment injectBaseProfileDetailFragment(BaseProfileDetailFragment fragment) {
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectMetadataTracker(fragment, metadataTrackerProvider.get());
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectChatLauncher(fragment, chatLauncher());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragmentInjector.injectMatchActions(fragment, matchActions());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragmentInjector.injectRelationshipActionHandler(fragment,
                relationshipActionHandler());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragmentInjector.injectAppPreferenceHelper(fragment,
                appPreferenceHelperProvider.get());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragmentInjector.injectProfileDetailTracker(fragment,
                profileDetailTracker());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragmentInjector.injectPremiumExperimentBucket(fragment,
                premiumExperimentBucket());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragmentInjector.injectProfileDetailActions(fragment,
                profileDetailActions());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragmentInjector.injectViewModelFactory(fragment,
                viewModelFactoryProvider.get());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragmentInjector.injectFilteredOutCommunicationHelper(fragment,
                filteredOutCommunicationHelper());
        return fragment;
    }

    private LocalGalleryActivity injectLocalGalleryActivity(LocalGalleryActivity activity) {
        com.zalvara.android.ui.account_deletion.gallery.LocalGalleryActivityInjector.injectViewModelFactory(activity,
                viewModelFactoryProvider.get());
        return activity;
    }

    /**
     * BaseActivityInjector's event tracker is set first, for the base class. The presenter,
     * tracker and experiment bucket then go through PaymentModesActivityInjector.
     */
    private PaymentModesActivity injectPaymentModesActivity(PaymentModesActivity activity) {
        com.zalvara.android.ui.base.BaseActivityInjector.injectEventTracker(activity, eventTracker());
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesActivityInjector.injectPaymentModesPresenter(activity,
                paymentModesPresenter());
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesActivityInjector.injectPaymentModesTracker(activity,
                paymentModesTracker());
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesActivityInjector.injectExperimentBucket(activity,
                paymentExperimentBucket());
        return activity;
    }

    private SettingsAlertsFragment injectSettingsAlertsFragment(SettingsAlertsFragment fragment) {
        com.zalvara.android.ui.setting.SettingsAlertsFragmentInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    /**
     * Creates a new API object on each call. Retrofit is resolved now, but the headers provider is
     * kept, so header values are read later by the API.
     */
    private com.zalvara.android.ui.payment.pp1_plans.api.PaymentPlansApi paymentPlansApi() {
        return new com.zalvara.android.ui.payment.pp1_plans.api.PaymentPlansApi(retrofitProvider.get(), headersProvider);
    }

    private ExperimentBucket mainExperimentBucket() {
        return com.zalvara.android.module.MainExperimentBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }

    /**
     * Built the same way as premiumMessagePreferenceWriter(): a new object on each call around
     * preferenceHelperProvider.get().
     */
    private PremiumMessageProvider premiumMessageProvider() {
        return new PremiumMessageProvider(preferenceHelperProvider.get());
    }

    /**
     * Uses the ImmutableSet.of overload that takes six fixed elements plus a varargs array, which
     * gives eleven listeners in declaration order, from the old preference saver first to the chat
     * message repository last. Every listener comes from Provider.get(), so if two providers yield
     * equal objects the set keeps only one, and a null throws NullPointerException.
     */
    private Set<com.shaaditech.helpers.session.SessionListener> sessionListeners() {
        return ImmutableSet.of(prefSaverOldProvider.get(), userRepositoryProvider.get(), homeRepositoryProvider.get(),
                profileRepositoryProvider.get(), countsRepositoryProvider.get(), relationshipRepositoryProvider.get(),
                new com.shaaditech.helpers.session.SessionListener[]{experimentRepositoryProvider.get(),
                        upgradeToPremiumRepositoryProvider.get(), zalvaraMeetManagerProvider.get(), mainTabHostProvider.get(),
                        chatMessageRepositoryProvider.get()});
    }

    private BaseProfileDetailFragment2 injectBaseProfileDetailFragment2(BaseProfileDetailFragment2 fragment) {
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectMetadataTracker(fragment, metadataTrackerProvider.get());
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectChatLauncher(fragment, chatLauncher());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2Injector.injectMatchActions(fragment, matchActions());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2Injector.injectRelationshipActionHandler(fragment,
                relationshipActionHandler());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2Injector.injectAppPreferenceHelper(fragment,
                appPreferenceHelperProvider.get());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2Injector.injectPremiumExperimentBucket(fragment,
                premiumExperimentBucket());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2Injector.injectProfileViewTracker(fragment,
                profileViewTracker());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2Injector.injectViewModelFactory(fragment,
                viewModelFactoryProvider.get());
        com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2Injector.injectFilteredOutCommunicationHelper(fragment,
                filteredOutCommunicationHelper());
        return fragment;
    }

    /**
     * The largest injection here: one member through MvpActivityInjector, then forty through
     * MainActivityInjector. It mixes Provider.get() results with helper calls that run again on
     * every injection.
     */
    private MainActivity injectMainActivity(MainActivity activity) {
        // eventTracker() is also called again further down for MainActivityInjector. The
        // activity's two event tracker members match only if that helper returns a shared
        // instance.
        com.zalvara.android.ui.base.mvp.MvpActivityInjector.injectEventTracker(activity, eventTracker());
        com.zalvara.android.ui.main.MainActivityInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectBackgroundSyncService(activity, backgroundSyncService());
        com.zalvara.android.ui.main.MainActivityInjector.injectMainExperimentBucket(activity, mainExperimentBucket());
        // The provider itself is injected, not a bucket, so the layer bucket is resolved whenever,
        // and as often as, the activity calls get().
        com.zalvara.android.ui.main.MainActivityInjector.injectLayerExperimentBucketProvider(activity, layerExperimentBucketProvider);
        com.zalvara.android.ui.main.MainActivityInjector.injectHomeExperimentBucket(activity, homeExperimentBucket());
        com.zalvara.android.ui.main.MainActivityInjector.injectPreferenceExperimentBucket(activity, preferenceExperimentBucket());
        com.zalvara.android.ui.main.MainActivityInjector.injectPremiumExperimentBucket(activity, premiumExperimentBucket());
        com.zalvara.android.ui.main.MainActivityInjector.injectMainNavigationHelper(activity, mainNavigationHelper());
        com.zalvara.android.ui.main.MainActivityInjector.injectAppRatingManager(activity, appRatingManagerProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectUserRepository(activity, userRepositoryProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectAppRatingTracker(activity, appRatingTrackerProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectHomeRepository(activity, homeRepositoryProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectEventTracker(activity, eventTracker());
        com.zalvara.android.ui.main.MainActivityInjector.injectMainBottomNavHelper(activity, mainBottomNavHelper());
        com.zalvara.android.ui.main.MainActivityInjector.injectAppConfigRepository(activity, appConfigRepository());
        com.zalvara.android.ui.main.MainActivityInjector.injectMainToolbarHelper(activity, mainToolbarHelper());
        com.zalvara.android.ui.main.MainActivityInjector.injectZalvaraMeetManager(activity, zalvaraMeetManagerProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectZalvaraMeetPermissionTracking(activity, zalvaraMeetPermissionTracking());
        com.zalvara.android.ui.main.MainActivityInjector.injectExitIntentTracker(activity, exitIntentTrackerProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectAppUpdateChecker(activity, appUpdateChecker());
        com.zalvara.android.ui.main.MainActivityInjector.injectCanZalvaraMeet(activity, canZalvaraMeet());
        com.zalvara.android.ui.main.MainActivityInjector.injectMainTracking(activity, mainTracking());
        com.zalvara.android.ui.main.MainActivityInjector.injectCountsRepository(activity, countsRepositoryProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectMainScreenTracker(activity, mainScreenTracker());
        com.zalvara.android.ui.main.MainActivityInjector.injectUserJourney(activity, userJourney());
        com.zalvara.android.ui.main.MainActivityInjector.injectMainLayerHelper(activity, mainLayerHelper());
        com.zalvara.android.ui.main.MainActivityInjector.injectProfileDecorator(activity, profileDecoratorProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectMainPermissionHelper(activity, mainPermissionHelper());
        com.zalvara.android.ui.main.MainActivityInjector.injectDeepLinkHandler(activity, deepLinkHandlerProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectProfileDetailRepository(activity, profileDetailRepository());
        com.zalvara.android.ui.main.MainActivityInjector.injectChatDataDao(activity, chatDataDaoProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectAppExecutors(activity, appExecutorsProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectChatSyncManager(activity, chatSyncManagerProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectSessionManager(activity, sessionManagerProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectProfileRepository(activity, profileRepositoryProvider.get());
        // The upgrade bucket comes straight from its Provider field. The main, home, preference
        // and premium buckets above come from helper methods instead.
        com.zalvara.android.ui.main.MainActivityInjector.injectUpgradeExperimentBucket(activity, upgradeExperimentBucketProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectDialogManager(activity, dialogManagerProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectPremiumBannerHelper(activity, premiumBannerHelper());
        com.zalvara.android.ui.main.MainActivityInjector.injectInAppReview(activity, inAppReviewProvider.get());
        com.zalvara.android.ui.main.MainActivityInjector.injectAppUpdateManager(activity, appUpdateManagerProvider.get());
        return activity;
    }

    /**
     * Sets three members through BaseMatchesActivityInjector first, then the preference helper
     * through the activity's own injector.
     */
    private PaymentPlansActivity injectPaymentPlansActivity(PaymentPlansActivity activity) {
        com.zalvara.android.ui.matches.revamp.BaseMatchesActivityInjector.injectMetadataTracker(activity, metadataTrackerProvider.get());
        com.zalvara.android.ui.matches.revamp.BaseMatchesActivityInjector.injectUserJourney(activity, userJourney());
        com.zalvara.android.ui.matches.revamp.BaseMatchesActivityInjector.injectEventTracker(activity, eventTracker());
        com.zalvara.android.ui.payment.pp1_plans.PaymentPlansActivityInjector.injectAppPreferenceHelper(activity,
                appPreferenceHelperProvider.get());
        return activity;
    }

    /**
     * Sets five members. canZalvaraMeet() is the same helper that MainActivity,
     * MainContainerFragment and MainHomeFragment receive, and it is called separately for each.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment fragment) {
        com.zalvara.android.ui.setting.SettingsFragmentInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        com.zalvara.android.ui.setting.SettingsFragmentInjector.injectSettingsRepository(fragment, settingsRepository());
        com.zalvara.android.ui.setting.SettingsFragmentInjector.injectCanZalvaraMeet(fragment, canZalvaraMeet());
        com.zalvara.android.ui.setting.SettingsFragmentInjector.injectAccountSettingsHelper(fragment, accountSettingsHelper());
        com.zalvara.android.ui.setting.SettingsFragmentInjector.injectSettingsTracker(fragment, settingsTracker());
        return fragment;
    }

    /**
     * Returns a new object on each call, built from the profile detail repository helper, the user
     * repository and the dispatchers, following the same constructor pattern as
     * freeToFreeUseCase().
     */
    private GetProfilesForCall getProfilesForCall() {
        return new GetProfilesForCall(profileDetailRepository(), userRepositoryProvider.get(), appCoroutineDispatchersProvider.get());
    }

    /**
     * Unlike the matches, main and home buckets, this factory takes the preference helper rather
     * than the experiment repository.
     */
    private ExperimentBucket preferenceExperimentBucket() {
        return com.zalvara.android.module.PreferenceExperimentBucketFactory.provide(experimentModule, preferenceHelperProvider.get());
    }

    /**
     * Wraps a freshly computed pitch type, which in turn evaluates premiumExperimentBucket() and
     * reads the upgrade-to-premium repository.
     */
    private PremiumPitchLauncher premiumPitchLauncher() {
        return new PremiumPitchLauncher(premiumPitchType());
    }

    /**
     * The fifth and last entry in notificationCreators(). It takes the notification settings
     * resolved at the moment the set is built.
     */
    private com.zalvara.android.notification.handler.ReminderNotificationCreator reminderNotificationCreator() {
        return new com.zalvara.android.notification.handler.ReminderNotificationCreator(notificationSettingsProvider.get());
    }

    /**
     * Identical to injectBottomNavLapsedContentFragment: four members through
     * BaseBottomNavContentFragmentInjector, all passed from this component.
     */
    private BottomNavAboutLapsedContentFragment injectBottomNavAboutLapsedContentFragment(
            BottomNavAboutLapsedContentFragment fragment) {
        com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BaseBottomNavContentFragmentInjector
                .injectPremiumNavTracker(fragment, premiumNavTracker());
        // A new referral object with no constructor arguments is made on every injection, so no
        // two fragment instances share one.
        com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BaseBottomNavContentFragmentInjector
                .injectGetPremiumBottomNavPaymentReferral(fragment, new GetPremiumBottomNavPaymentReferral());
        com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BaseBottomNavContentFragmentInjector
                .injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BaseBottomNavContentFragmentInjector
                .injectAppPreferenceHelper(fragment, appPreferenceHelperProvider.get());
        return fragment;
    }

    /**
     * Only CanZalvaraMeet is injected into this fragment, through MainTabProvider's injector rather
     * than one named after the fragment.
     */
    private MainContainerFragment injectMainContainerFragment(MainContainerFragment fragment) {
        MainTabProvider.injectCanZalvaraMeet(fragment, canZalvaraMeet());
        return fragment;
    }

    /**
     * Analytics and executors come from Provider fields, while the repository comes from
     * paymentModesRepository() on each injection.
     */
    private com.zalvara.android.ui.payment.pp2_modes.PaymentModesListFragment injectPaymentModesListFragment(
            com.zalvara.android.ui.payment.pp2_modes.PaymentModesListFragment fragment) {
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesListFragmentInjector.injectPaymentModesAnalytics(fragment,
                paymentModesAnalyticsProvider.get());
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesListFragmentInjector.injectPaymentModesRepository(fragment,
                paymentModesRepository());
        com.zalvara.android.ui.payment.pp2_modes.PaymentModesListFragmentInjector.injectAppExecutors(fragment,
                appExecutorsProvider.get());
        return fragment;
    }

    /**
     * Shares backgroundSyncService() with injectMainActivity, and each calls that helper
     * separately. The Vox SDK environment is taken from its Provider field.
     */
    private ZalvaraFcmListenerService injectZalvaraFcmListenerService(ZalvaraFcmListenerService service) {
        com.zalvara.android.service.fcm.ZalvaraFcmListenerServiceInjector.injectPushNotificationManager(service,
                pushNotificationManager());
        com.zalvara.android.service.fcm.ZalvaraFcmListenerServiceInjector.injectBackgroundSyncService(service,
                backgroundSyncService());
        com.zalvara.android.service.fcm.ZalvaraFcmListenerServiceInjector.injectVoxSdkEnvironment(service,
                voxSdkEnvironmentProvider.get());
        return service;
    }

    /**
     * Returns a new helper on each call, combining the preference helper with the result of
     * hqProfileEligibility().
     */
    private com.zalvara.android.feature.hq_profile.HqProfileHelper hqProfileHelper() {
        return new com.zalvara.android.feature.hq_profile.HqProfileHelper(preferenceHelperProvider.get(), hqProfileEligibility());
    }

    /**
     * Same shape as mainExperimentBucket(): experimentModule plus the experiment repository,
     * through its own factory, on every call.
     */
    private ExperimentBucket homeExperimentBucket() {
        return com.zalvara.android.module.HomeExperimentBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }

    /**
     * Derived rather than stored: each call reruns PremiumPitchTypeFactory with
     * upgradeToPremiumModule, a new premiumExperimentBucket() result and the upgrade-to-premium
     * repository. SentInboxFragment injection and premiumPitchLauncher() therefore each trigger
     * their own evaluation.
     */
    private PremiumPitchType premiumPitchType() {
        return com.zalvara.android.ui.matches.upgrade_to_premium.PremiumPitchTypeFactory.provide(upgradeToPremiumModule,
                premiumExperimentBucket(), upgradeToPremiumRepositoryProvider.get());
    }

    /**
     * Like paymentPlansApi(), resolves Retrofit now and keeps headersProvider unresolved. It also
     * takes the coroutine dispatchers.
     */
    private ZalvaraMeetApi zalvaraMeetApi() {
        return new ZalvaraMeetApi(retrofitProvider.get(), headersProvider, appCoroutineDispatchersProvider.get());
    }

    private BottomNavLapsedContentFragment injectBottomNavLapsedContentFragment(BottomNavLapsedContentFragment fragment) {
        com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BaseBottomNavContentFragmentInjector
                .injectPremiumNavTracker(fragment, premiumNavTracker());
        com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BaseBottomNavContentFragmentInjector
                .injectGetPremiumBottomNavPaymentReferral(fragment, new GetPremiumBottomNavPaymentReferral());
        com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BaseBottomNavContentFragmentInjector
                .injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BaseBottomNavContentFragmentInjector
                .injectAppPreferenceHelper(fragment, appPreferenceHelperProvider.get());
        return fragment;
    }

    /**
     * Receives the main, preference and home buckets from the same helpers MainActivity uses, so
     * the fragment and the activity each evaluate them separately.
     */
    private com.zalvara.android.ui.main.MainHomeFragment injectMainHomeFragment(com.zalvara.android.ui.main.MainHomeFragment fragment) {
        com.zalvara.android.ui.main.MainHomeFragmentInjector.injectPreferenceHelper(fragment, preferenceHelperProvider.get());
        com.zalvara.android.ui.main.MainHomeFragmentInjector.injectMainExperimentBucket(fragment, mainExperimentBucket());
        com.zalvara.android.ui.main.MainHomeFragmentInjector.injectPreferenceExperimentBucket(fragment, preferenceExperimentBucket());
        com.zalvara.android.ui.main.MainHomeFragmentInjector.injectHomeExperimentBucket(fragment, homeExperimentBucket());
        com.zalvara.android.ui.main.MainHomeFragmentInjector.injectAppConfigRepository(fragment, appConfigRepository());
        com.zalvara.android.ui.main.MainHomeFragmentInjector.injectCanZalvaraMeet(fragment, canZalvaraMeet());
        com.zalvara.android.ui.main.MainHomeFragmentInjector.injectHomeTabConfig(fragment, homeTabConfig());
        return fragment;
    }

    /**
     * Only the view model factory is set for this activity.
     */
    private PaytmPaymentVerificationActivity injectPaytmPaymentVerificationActivity(PaytmPaymentVerificationActivity activity) {
        com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaytmPaymentVerificationActivityInjector
                .injectViewModelFactory(activity, viewModelFactoryProvider.get());
        return activity;
    }
}
