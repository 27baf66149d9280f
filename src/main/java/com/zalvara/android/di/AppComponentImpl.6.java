/*
 * Wires the app's objects together. Factory-style methods build collaborators in one of two ways:
 * they call a constructor directly, or they pass a module instance to a static provide method.
 * Inject methods take an object the platform already created, such as a fragment, activity,
 * service, view or view holder, set its members through a per-type injector helper, and return
 * that same instance. Shared dependencies come from the Provider fields and the final module
 * fields, so these must be populated before any method here runs. Methods nest: trackingManager
 * calls trueViewEventTracker and eventSyncTracker, which build a TrueViewTracking and a
 * ProfileActionApi, so one injection can construct a whole tree of objects.
 */
package com.zalvara.android.di;

import com.zalvara.android.data.network.soa_api.astro.AstroApi;
import com.zalvara.android.data.network.soa_api.view_contact.ViewContactAPI;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PrefSaverOld;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.preference.cache_user_data.UserDataExtractor;
import com.zalvara.android.data.preference.cache_user_data.UserDataExtractor_MembersInjector;
import com.zalvara.android.experiment.AltBucketFactory;
import com.zalvara.android.experiment.CardDetailsBucketFactory;
import com.zalvara.android.experiment.ExperimentRepository;
import com.zalvara.android.experiment.LocalNotificationBucketFactory;
import com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragment;
import com.zalvara.android.service.photo.UploadService;
import com.zalvara.android.tracking.events.EventSyncTracker;
import com.zalvara.android.tracking.events.TrueViewEventTracker;
import com.zalvara.android.ui.advanced_search.dataLayer.dao.LookupDao;
import com.zalvara.android.ui.chat.chat.data.connection.ConnectionManager;
import com.zalvara.android.ui.chat.chat.data.connection.ConnectionManager_MembersInjector;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.MeetNotificationService;
import com.zalvara.android.ui.chat.meet.MeetNotificationService_MembersInjector;
import com.zalvara.android.ui.chat.meet.di.ZalvaraMeetModule_ProvidesZalvaraMeetRepoFactory;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.ui.MeetFeedbackFragment;
import com.zalvara.android.ui.chat.meet.ui.MeetFeedbackFragment_MembersInjector;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetAvailabilityDialogFragment;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetAvailabilityDialogFragment_MembersInjector;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetPreferencesDialogFragment;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetPreferencesDialogFragment_MembersInjector;
import com.zalvara.android.ui.chat.meet_tab.MeetOnlineMemberViewHolder;
import com.zalvara.android.ui.chat.meet_tab.MeetOnlineMemberViewHolder_MembersInjector;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxViewModel;
import com.zalvara.android.ui.main.ChatScreenContainerFragment;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.CardDetailsActivity;
import com.zalvara.android.ui.profile.card.ProfileCardView;
import com.zalvara.android.ui.profile.card.v2.ProfileCardView2;
import com.zalvara.android.ui.profile.detail.data.GenderEnum;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile_page.ProfileDataFragment;
import com.zalvara.android.ui.view_contact.ViewContactDialogFragment;
import com.zalvara.android.ui.view_contact.ViewContactDialogFragment2;
import com.zalvara.android.utils.stringloader.IStringLoader;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingClient;
import com.zalvara.android.utils.tracking.snow_plow.TruVuNewTrackingCase;
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

// Dagger component: dependency providers, factory methods and member-injection helpers.
public final class AppComponentImpl implements AppComponent {
    /**
     * Methods call get() on these providers at the moment a dependency is needed and never cache
     * the result in this class. Whether two consumers share one instance therefore depends
     * entirely on how each provider is bound.
     */
    private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.pool.MatchPoolDao> matchPoolDaoProvider;
    private Provider<com.zalvara.android.modules.core.remote.cache.impl.CoreCacheImpl> coreCacheProvider;
    private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.count.MatchCountDao> matchCountDaoProvider;
    private Provider<com.zalvara.android.ui.account_deletion.gallery.GalleryRepository> galleryRepositoryProvider;
    private Provider<com.zalvara.android.repository.remote.api.contact.filter.ContactFilterApi> contactFilterApiProvider;
    private Provider<com.zalvara.android.domain.photo.upload.PhotoUploadRepository> photoUploadRepositoryProvider;
    private Provider<PrefSaverOld> prefSaverOldProvider;
    private Provider<com.zalvara.android.ui.profile.pager.message.MessageRepository> messageRepositoryProvider;
    /**
     * Handed over as the Provider itself, not as a resolved map, to AstroApi, ProfileActionApi,
     * AutoSubscriptionApi and PhotoApi. Each API can then call get() for headers when it needs
     * them, instead of holding a map captured at construction.
     */
    private Provider<Map<String, String>> headersProvider;
    private Provider<com.zalvara.android.repository.remote.api.contact.filter.ContactFilterRepository> contactFilterRepositoryProvider;
    /**
     * Three providers share the ExperimentBucket type (this one, secondaryBucketProvider and
     * tertiaryBucketProvider) and are told apart only by field name. Swapping them would still
     * compile, so keep each one wired to its intended binding.
     */
    private Provider<ExperimentBucket> primaryBucketProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.options.PaymentOptionsRepository> paymentOptionsRepositoryProvider;
    private Provider<com.zalvara.android.ui.search.more_matches.MoreMatchesRepository> moreMatchesRepositoryProvider;
    private Provider<com.zalvara.android.repository.remote.api.event.sync.EventSyncRepository> eventSyncRepositoryProvider;
    private Provider<com.zalvara.android.ui.payment.pp1_plans.data.PlansRepository> plansRepositoryProvider;
    private Provider<ExperimentBucket> secondaryBucketProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansRepository> emiPlansRepositoryProvider;
    private Provider<GenderEnum> genderProvider;
    private Provider<ExperimentBucket> tertiaryBucketProvider;
    private Provider<com.zalvara.android.modules.contact.data.remote.impl.ContactRemoteImpl> contactRemoteProvider;
    private Provider<PreferenceUtil> preferenceUtilProvider;
    private Provider<com.zalvara.android.domain.account.AccountRepository> accountRepositoryProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansViewModel> emiPlansViewModelProvider;
    private Provider<com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxRepository> receivedInboxRepositoryProvider;
    private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.pool.MatchPoolViewModel> matchPoolViewModelProvider;
    private Provider<com.zalvara.android.modules.contact.cache.remote.impl.ContactCacheRemoteImpl> contactCacheRemoteProvider;
    private Provider<com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxHelper> receivedInboxHelperProvider;
    /**
     * AppPreferenceHelper goes to the profile card views, MatchCardBinder, TrueViewTracking and
     * ChatWindowFragment. API classes, repositories, EventSyncTracker and ContactSectionView
     * instead take the IPreferenceHelper from preferenceHelperProvider, which is a separate
     * provider.
     */
    private Provider<AppPreferenceHelper> appPreferenceHelperProvider;
    private Provider<com.zalvara.android.modules.contact.data.local.impl.ContactLocalImpl> contactLocalProvider;
    private Provider<com.zalvara.android.ui.login.LoginRepository> loginRepositoryProvider;
    private Provider<ReceivedInboxViewModel> receivedInboxViewModelProvider;
    private Provider<com.zalvara.android.modules.engagement.data.remote.EngagementRemoteSource> engagementRemoteSourceProvider;
    private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.pool.MatchPoolRepository> matchPoolRepositoryProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.CardDetailsViewModel> cardDetailsViewModelProvider;
    private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.pool.MatchPoolTracker> matchPoolTrackerProvider;
    private Provider<com.zalvara.android.service.background.BackgroundServiceClient> backgroundServiceClientProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordRepository> forgotPasswordRepositoryProvider;
    private Provider<com.melvozo.helpers.common.ViewModelFactory> viewModelFactoryProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    private Provider<com.zalvara.android.ui.app_rating.AppRatingHelper> appRatingHelperProvider;
    private Provider<LookupDao> lookupDaoProvider;
    private Provider<com.zalvara.android.repository.local.cache.LocalCache> localCacheProvider;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaViewModel> searchByCriteriaViewModelProvider;
    /**
     * Each bucket method (card details, alt, feature, select plans, variant, local notification)
     * reads this repository and passes it, together with experimentModule, to its own factory.
     * Since every factory gets the same two arguments, the choice of factory alone decides which
     * bucket a consumer receives.
     */
    private Provider<ExperimentRepository> experimentRepositoryProvider;
    private Provider<com.zalvara.android.modules.feed.domain.usecase.FeedUseCase> feedUseCaseProvider;
    private Provider<com.zalvara.android.domain.member.MemberRepository> memberRepositoryProvider;
    private Provider<KafkaTrackingClient> kafkaTrackingClientProvider;
    private Provider<Set<com.zalvara.android.repo.profile.decorators.ProfileDecorator>> profileDecoratorsProvider;
    /**
     * The shared AppExecutors source for TrueViewEventTracker, EventSyncTracker, PhotoRepository,
     * MemberEventTracker, ConnectionManager and ProfileDataFragment.
     */
    private Provider<com.melvozo.helpers.common.AppExecutors> executorsProvider;
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<ViewContactAPI> viewContactApiProvider;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashHelper> achievementSplashHelperProvider;
    private Provider<com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansViewModel> selectPlansViewModelProvider;
    /**
     * Each API object built here reads its Retrofit instance from this provider inside its
     * constructor call, so every new API object triggers a fresh get().
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<com.zalvara.android.domain.premium.PremiumMessageRepository> premiumMessageRepositoryProvider;
    private Provider<ZalvaraMeetRepo> zalvaraMeetRepoProvider;
    /**
     * Module instances are final and serve as the first argument of their matching static provide
     * calls. Any state a module holds therefore applies to every object its factories return.
     */
    private final com.zalvara.android.experiment.ExperimentModule experimentModule;
    private final com.zalvara.android.tracking.di.TrackingModule trackingModule;
    private final com.zalvara.android.ui.profile.detail.di.ProfileDetailModule profileDetailModule;
    private final AppModule appModule;
    private final com.zalvara.android.ui.matches.more.di.MoreMatchesModule moreMatchesModule;
    private final com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule;
    private final com.zalvara.android.service.background.di.BackgroundServiceModule backgroundServiceModule;

    /**
     * Sets the helper and then the tracking manager, and returns the same adapter. Each call runs
     * trackingManager(), which constructs new TrueViewEventTracker and EventSyncTracker objects
     * for that adapter.
     */
    private com.zalvara.android.ui.matches.revamp.adapters.MatchesAdapter injectMatchesAdapter(com.zalvara.android.ui.matches.revamp.adapters.MatchesAdapter adapter) {
        com.zalvara.android.ui.matches.revamp.adapters.MatchesAdapterInjector.injectAdapterHelper(adapter, matchesAdapterHelper());
        com.zalvara.android.ui.matches.revamp.adapters.MatchesAdapterInjector.injectTrackingManager(adapter, trackingManager());
        return adapter;
    }

    /**
     * Sets seven members in order. The relationship presenter comes from a
     * createRelationshipPresenter() call per injection, the preference helper from its provider,
     * and the inbox bucket from inboxExperimentBucket().
     */
    private ProfileCardView injectProfileCardView(ProfileCardView view) {
        com.zalvara.android.ui.profile.card.ProfileCardViewInjector.injectCardHelper(view, profileCardHelper());
        com.zalvara.android.ui.profile.card.ProfileCardViewInjector.injectImageLoader(view, imageLoader());
        com.zalvara.android.ui.profile.card.ProfileCardViewInjector.injectProfileActionHelper(view, profileActionHelper());
        com.zalvara.android.ui.profile.card.ProfileCardViewInjector.injectRelationshipPresenter(view, createRelationshipPresenter());
        com.zalvara.android.ui.profile.card.ProfileCardViewInjector.injectAppPreferenceHelper(view, appPreferenceHelperProvider.get());
        com.zalvara.android.ui.profile.card.ProfileCardViewInjector.injectInboxExperimentBucket(view, inboxExperimentBucket());
        com.zalvara.android.ui.profile.card.ProfileCardViewInjector.injectCardTracker(view, profileCardTracker());
        return view;
    }

    /**
     * The photo upload repository comes from its provider, while the upload helper comes from a
     * direct uploadHelper() call made during this injection.
     */
    private UploadService injectUploadService(UploadService service) {
        com.zalvara.android.service.photo.UploadServiceInjector.injectPhotoUploadRepository(service, photoUploadRepositoryProvider.get());
        com.zalvara.android.service.photo.UploadServiceInjector.injectUploadHelper(service, uploadHelper());
        return service;
    }

    /**
     * Builds a new presenter on each call. It combines the rating helper from its provider with a
     * tracking manager assembled right here, including new TrueView and event-sync trackers.
     */
    private com.zalvara.android.ui.app_rating.v1.AppRatingPresenter appRatingPresenter() {
        return new com.zalvara.android.ui.app_rating.v1.AppRatingPresenter(appRatingHelperProvider.get(), trackingManager());
    }

    /**
     * Delegates to the background service factory, giving it the final module and the API returned
     * by backgroundServiceApi(). The factory decides whether the helper is new or reused.
     */
    private com.zalvara.android.service.background.BackgroundServiceHelper backgroundServiceHelper() {
        return com.zalvara.android.service.background.di.BackgroundServiceFactory.provide(backgroundServiceModule, backgroundServiceApi());
    }

    /**
     * Used by injectCardDetailsActivity. Like the other bucket methods it calls its factory again
     * on every call, and it never keeps the bucket in a field.
     */
    private ExperimentBucket cardDetailsExperimentBucket() {
        return CardDetailsBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }

    /**
     * Calls trueViewTracking(), which uses new, so every TrueViewEventTracker produced here wraps
     * its own TrueViewTracking instead of one shared across callers.
     */
    private TrueViewEventTracker trueViewEventTracker() {
        return new TrueViewEventTracker(trueViewTracking(), executorsProvider.get());
    }

    /**
     * Builds a new binder on each call from the match card repository, both preference sources
     * (AppPreferenceHelper and PreferenceUtil) and the match card decorator. Argument order must
     * match the binder's constructor.
     */
    private com.zalvara.android.ui.matches.revamp.adapters.MatchCardBinder matchCardBinder() {
        return new com.zalvara.android.ui.matches.revamp.adapters.MatchCardBinder(matchCardRepository(), appPreferenceHelperProvider.get(), preferenceUtilProvider.get(), matchCardDecorator());
    }

    /**
     * The view model comes straight from its provider. The experiment bucket comes from
     * selectPlansExperimentBucket(), so this fragment sees the select-plans bucket and not the
     * card-details or feature one.
     */
    private com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansFragment injectSelectPlansFragment(com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansFragment fragment) {
        com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansFragmentInjector.injectViewModel(fragment, selectPlansViewModelProvider.get());
        com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansFragmentInjector.injectExperimentBucket(fragment, selectPlansExperimentBucket());
        return fragment;
    }

    /**
     * Only the view model factory is set, so the dialog has to obtain its view models from that
     * factory; MeetPreferencesDialogFragment is wired the same way.
     */
    private MeetAvailabilityDialogFragment injectMeetAvailabilityDialogFragment(MeetAvailabilityDialogFragment fragment) {
        MeetAvailabilityDialogFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    /**
     * Sets eight members. Compared with ProfileCardView, it adds a card config and a profile view
     * helper and does not set a card tracker; the relationship presenter is again built per
     * injection.
     */
    private ProfileCardView2 injectProfileCardView2(ProfileCardView2 view) {
        com.zalvara.android.ui.profile.card.v2.ProfileCardView2Injector.injectCardHelper(view, profileCardView2Helper());
        com.zalvara.android.ui.profile.card.v2.ProfileCardView2Injector.injectImageLoader(view, imageLoader());
        com.zalvara.android.ui.profile.card.v2.ProfileCardView2Injector.injectInboxExperimentBucket(view, inboxExperimentBucket());
        com.zalvara.android.ui.profile.card.v2.ProfileCardView2Injector.injectCardConfig(view, profileCardView2Config());
        com.zalvara.android.ui.profile.card.v2.ProfileCardView2Injector.injectProfileActionHelper(view, profileActionHelper());
        com.zalvara.android.ui.profile.card.v2.ProfileCardView2Injector.injectProfileViewHelper(view, profileViewHelper());
        com.zalvara.android.ui.profile.card.v2.ProfileCardView2Injector.injectRelationshipPresenter(view, createRelationshipPresenter());
        com.zalvara.android.ui.profile.card.v2.ProfileCardView2Injector.injectAppPreferenceHelper(view, appPreferenceHelperProvider.get());
        return view;
    }

    /**
     * The only member set is the member repository, which is read from its provider at injection
     * time.
     */
    private UserDataExtractor injectUserDataExtractor(UserDataExtractor extractor) {
        UserDataExtractor_MembersInjector.injectMemberRepo(extractor, memberRepositoryProvider.get());
        return extractor;
    }

    /**
     * Creates a new AstroApi on each call. It passes Retrofit and the preference helper as
     * resolved values but keeps the headers as a Provider.
     */
    private AstroApi astroApi() {
        return new AstroApi(retrofitProvider.get(), headersProvider, preferenceHelperProvider.get());
    }

    /**
     * Hands the partner preference DAO and the final module to the repository factory, which
     * chooses how the repository is built.
     */
    private com.zalvara.android.ui.partnerpreference.data.PartnerPreferenceRepository partnerPreferenceRepository() {
        return com.zalvara.android.ui.partnerpreference.PartnerPreferenceRepositoryFactory.provide(partnerPreferenceModule, partnerPreferenceDao());
    }

    /**
     * Like every bucket method here, it differs from its siblings only in which factory class it
     * calls.
     */
    private ExperimentBucket altExperimentBucket() {
        return AltBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }

    /**
     * Builds a new local feed source on each call, directly over the database returned by
     * appDatabase().
     */
    private com.zalvara.android.modules.feed.data.local.impl.FeedLocalSource feedLocalSource() {
        return new com.zalvara.android.modules.feed.data.local.impl.FeedLocalSource(appDatabase());
    }

    /**
     * Unlike AstroApi, AutoSubscriptionApi and PhotoApi, this API receives no preference helper,
     * only Retrofit and the headers provider. eventSyncTracker() and injectProfileDataFragment
     * each build their own copy.
     */
    private com.zalvara.android.domain.network.ProfileActionApi profileActionApi() {
        return new com.zalvara.android.domain.network.ProfileActionApi(retrofitProvider.get(), headersProvider);
    }

    /**
     * Sets the view model factory and then the card-details bucket, so this activity's experiment
     * state comes from CardDetailsBucketFactory.
     */
    private CardDetailsActivity injectCardDetailsActivity(CardDetailsActivity activity) {
        com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.CardDetailsActivityInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.CardDetailsActivityInjector.injectExperimentBucket(activity, cardDetailsExperimentBucket());
        return activity;
    }

    /**
     * Gives the fragment the result of chatFeedbackTracker(); ChatScreenContainerFragment and
     * ProfileDataFragment get theirs through the same call.
     */
    private MeetFeedbackFragment injectMeetFeedbackFragment(MeetFeedbackFragment fragment) {
        MeetFeedbackFragment_MembersInjector.injectFeedbackTracker(fragment, chatFeedbackTracker());
        return fragment;
    }

    /**
     * Each view holder gets the list item helper returned by its own listItemHelper() call.
     * MatchCardViewHolder and GridViewHolder are injected the same way.
     */
    private com.zalvara.android.ui.matches.more.list.holder.MoreMatchesViewHolder injectMoreMatchesViewHolder(com.zalvara.android.ui.matches.more.list.holder.MoreMatchesViewHolder holder) {
        com.zalvara.android.ui.matches.more.list.MoreMatchesViewHolderInjector.injectListItemHelper(holder, listItemHelper());
        return holder;
    }

    /**
     * Sets the same two members as injectViewContactDialogFragment2, the tracking manager and the
     * view model factory, but in the opposite order.
     */
    private ViewContactDialogFragment injectViewContactDialogFragment(ViewContactDialogFragment fragment) {
        com.zalvara.android.ui.view_contact.ViewContactDialogFragmentInjector.injectTrackingManager(fragment, trackingManager());
        com.zalvara.android.ui.view_contact.ViewContactDialogFragmentInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    /**
     * Builds a new API on each call from Retrofit, the headers provider and the preference helper.
     * It is only reached through autoSubscriptionRepository() here.
     */
    private com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionApi autoSubscriptionApi() {
        return new com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionApi(retrofitProvider.get(), headersProvider, preferenceHelperProvider.get());
    }

    /**
     * The module factory takes the concrete repository and returns it as IZalvaraMeetRepo. Callers
     * such as ChatWindowFragment see only the interface, and each call builds a new implementation
     * object.
     */
    private IZalvaraMeetRepo zalvaraMeetRepo() {
        return ZalvaraMeetModule_ProvidesZalvaraMeetRepoFactory.providesZalvaraMeetRepo(zalvaraMeetRepoImpl());
    }

    /**
     * The experimentModule and repository arguments are identical for every bucket method, so
     * changing one factory class moves a consumer to a different experiment.
     */
    private ExperimentBucket featureExperimentBucket() {
        return com.zalvara.android.experiment.FeatureBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }

    /**
     * Builds a new tracker on each call from the event store, the executors, a newly constructed
     * ProfileActionApi and the preference helper.
     */
    private EventSyncTracker eventSyncTracker() {
        return new EventSyncTracker(eventStore(), executorsProvider.get(), profileActionApi(), preferenceHelperProvider.get());
    }

    /**
     * Assembles the tracking manager from the module plus seventeen trackers or loggers. Some come
     * from providers and others are built on the spot, such as the TrueView, event-sync and
     * member-event trackers. Because these are rebuilt on every call, each consumer injected with
     * trackingManager() triggers that construction again.
     */
    private com.zalvara.android.tracking.events.TrackingManager trackingManager() {
        return com.zalvara.android.tracking.di.TrackingManagerFactory.provide(trackingModule, trueViewEventTracker(), screenTracker(), clickTracker(), eventSyncTracker(), sessionTracker(), funnelTracker(), firebaseTrackerProvider.get(), eventLogger(), analyticsProvider.get(),
                crashTrackerProvider.get(), kafkaTracker(), impressionTracker(), memberEventTracker(), notificationTracker(), paymentTracker(), feedbackTrackerProvider.get(), campaignTracker());
    }

    /**
     * Base-class members (user session and feedback tracker) are set through BaseFragmentInjector
     * before the container's own canZalvaraMeet value, matching the order used in
     * injectProfileDataFragment.
     */
    private ChatScreenContainerFragment injectChatScreenContainerFragment(ChatScreenContainerFragment fragment) {
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectFeedbackTracker(fragment, chatFeedbackTracker());
        com.zalvara.android.ui.main.ChatScreenContainerFragmentInjector.injectCanZalvaraMeet(fragment, canZalvaraMeet());
        return fragment;
    }

    /**
     * The meet manager comes from its provider, and the missed-meet notification from
     * missedMeetNotification() called during this injection.
     */
    private MeetNotificationService injectMeetNotificationService(MeetNotificationService service) {
        MeetNotificationService_MembersInjector.injectZalvaraMeetManager(service, zalvaraMeetManagerProvider.get());
        MeetNotificationService_MembersInjector.injectZalvaraMeetMissedNotification(service, missedMeetNotification());
        return service;
    }

    /**
     * Gets its own listItemHelper() result, just like MoreMatchesViewHolder and GridViewHolder.
     */
    private com.zalvara.android.ui.matches.revamp.adapters.card.MatchCardViewHolder injectMatchCardViewHolder(com.zalvara.android.ui.matches.revamp.adapters.card.MatchCardViewHolder holder) {
        com.zalvara.android.ui.matches.revamp.adapters.MatchCardViewHolderInjector.injectListItemHelper(holder, listItemHelper());
        return holder;
    }

    /**
     * Sets the same two members as ViewContactDialogFragment, starting with the view model factory
     * this time.
     */
    private ViewContactDialogFragment2 injectViewContactDialogFragment2(ViewContactDialogFragment2 fragment) {
        com.zalvara.android.ui.view_contact.ViewContactDialogFragment2Injector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        com.zalvara.android.ui.view_contact.ViewContactDialogFragment2Injector.injectTrackingManager(fragment, trackingManager());
        return fragment;
    }

    /**
     * Builds a new repository on each call, pairing the preference helper with a newly constructed
     * AutoSubscriptionApi, so no API instance is shared between repositories.
     */
    private com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionRepository autoSubscriptionRepository() {
        return new com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionRepository(preferenceHelperProvider.get(), autoSubscriptionApi());
    }

    /**
     * Turns the application object from its provider into a string loader through the factory,
     * using the final appModule.
     */
    private IStringLoader stringLoader() {
        return StringLoaderFactory.provide(appModule, applicationProvider.get());
    }

    /**
     * Feeds injectSelectPlansFragment. The factory call and the repository lookup run again on
     * each injection.
     */
    private ExperimentBucket selectPlansExperimentBucket() {
        return com.zalvara.android.experiment.SelectPlansBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }

    /**
     * Follows the same constructor pattern as AstroApi and AutoSubscriptionApi: Retrofit and the
     * preference helper are resolved now, while the headers are passed as a Provider.
     */
    private com.zalvara.android.domain.photo.gallery.PhotoApi photoApi() {
        return new com.zalvara.android.domain.photo.gallery.PhotoApi(retrofitProvider.get(), headersProvider, preferenceHelperProvider.get());
    }

    /**
     * Wraps the result of truVuRepository() in a new tracking case object on each call.
     */
    private TruVuNewTrackingCase truVuNewTrackingCase() {
        return new TruVuNewTrackingCase(truVuRepository());
    }

    /**
     * Thirteen members are set in sequence. The relationship presenter, Zalvara Meet repo, helpers,
     * tracker and repository are created fresh for this fragment, while the remaining six members
     * come from providers.
     */
    private ChatWindowFragment injectChatWindowFragment(ChatWindowFragment fragment) {
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectRelationshipPresenter(fragment, createRelationshipPresenter());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectChatWindowHelper(fragment, chatWindowHelper());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectAppHelper(fragment, appHelperProvider.get());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectAppPreferenceHelper(fragment, appPreferenceHelperProvider.get());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectZalvaraMeetManager(fragment, zalvaraMeetManagerProvider.get());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectChatBlockHelper(fragment, chatBlockHelper());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectZalvaraMeetRepo(fragment, zalvaraMeetRepo());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectChatPreferences(fragment, chatPreferencesProvider.get());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectChatTracker(fragment, chatTracker());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectChatNotificationHelper(fragment, chatNotificationHelper());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectChatWindowRepository(fragment, chatWindowRepository());
        com.zalvara.android.feature.chat.presentation.chat_window.fragment.ChatWindowFragmentInjector.injectChatMetadata(fragment, chatMetadataProvider.get());
        return fragment;
    }

    /**
     * Sets only the relationship model, which is taken from relationshipModel() for each holder.
     */
    private MeetOnlineMemberViewHolder injectMeetOnlineMemberViewHolder(MeetOnlineMemberViewHolder holder) {
        MeetOnlineMemberViewHolder_MembersInjector.injectRelationshipModel(holder, relationshipModel());
        return holder;
    }

    /**
     * Gets a listItemHelper() result per holder, which matches how the other match list holders
     * are wired.
     */
    private com.zalvara.android.ui.matches.revamp.adapters.grid.GridViewHolder injectGridViewHolder(com.zalvara.android.ui.matches.revamp.adapters.grid.GridViewHolder holder) {
        com.zalvara.android.ui.matches.revamp.adapters.GridViewHolderInjector.injectListItemHelper(holder, listItemHelper());
        return holder;
    }

    /**
     * Takes IPreferenceHelper from preferenceHelperProvider, not AppPreferenceHelper, unlike the
     * profile card views that sit beside it.
     */
    private com.zalvara.android.ui.profile.detail.sections.contact.card.ContactSectionView injectContactSectionView(com.zalvara.android.ui.profile.detail.sections.contact.card.ContactSectionView view) {
        com.zalvara.android.ui.profile.detail.sections.contact.ContactSectionViewInjector.injectProfileActionHelper(view, profileActionHelper());
        com.zalvara.android.ui.profile.detail.sections.contact.ContactSectionViewInjector.injectPreferenceHelper(view, preferenceHelperProvider.get());
        com.zalvara.android.ui.profile.detail.sections.contact.ContactSectionViewInjector.injectProfileViewHelper(view, profileViewHelper());
        return view;
    }

    /**
     * Builds a new helper on each call over the data source returned by matchesDataSource().
     */
    private com.zalvara.android.ui.matches.revamp.MatchesRevampHelper matchesRevampHelper() {
        return new com.zalvara.android.ui.matches.revamp.MatchesRevampHelper(matchesDataSource());
    }

    /**
     * Passes the view contact repository, together with the final profileDetailModule, to the
     * helper factory.
     */
    private com.zalvara.android.ui.view_contact.ViewContactHelper viewContactHelper() {
        return com.zalvara.android.ui.profile.detail.di.ViewContactHelperFactory.provide(profileDetailModule, viewContactRepository());
    }

    /**
     * Another bucket built from experimentModule and the experiment repository; only the factory
     * class separates it from the others.
     */
    private ExperimentBucket variantExperimentBucket() {
        return com.zalvara.android.experiment.VariantBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }

    /**
     * Builds a new repository from ten collaborators. Several of them, such as the database, photo
     * DAO, cache and event store, come from other methods, while executors, preferences and
     * serializer come from providers; argument order must match the constructor.
     */
    private com.zalvara.android.domain.photo.gallery.PhotoRepository photoRepository() {
        return new com.zalvara.android.domain.photo.gallery.PhotoRepository(appDatabase(), photoUploadDao(), executorsProvider.get(), preferenceHelperProvider.get(), photoConfig(), photoCache(), photoUrlResolver(), imageCompressor(), eventStore(), serializerProvider.get());
    }

    /**
     * Builds a new instance on each call. ProfileDataFragment and every TrueViewEventTracker
     * therefore each get a separate TrueViewTracking.
     */
    private TrueViewTracking trueViewTracking() {
        return new TrueViewTracking(appPreferenceHelperProvider.get());
    }

    /**
     * Sets nine members on the connection manager. The message repository, XMPP connection and
     * executors come from providers. The message-saving, profile-update, unsent-sync, notification
     * builder, pool and bucket members come from method calls, and the bucket is the one from
     * LocalNotificationBucketFactory.
     */
    private ConnectionManager injectConnectionManager(ConnectionManager manager) {
        ConnectionManager_MembersInjector.injectSaveIncomingMessage(manager, saveIncomingMessage());
        ConnectionManager_MembersInjector.injectProfileUpdatesViaChatCodes(manager, profileUpdatesViaChatCodes());
        ConnectionManager_MembersInjector.injectChatMessageRepository(manager, chatMessageRepositoryProvider.get());
        ConnectionManager_MembersInjector.injectXmppConnection(manager, xmppConnectionProvider.get());
        ConnectionManager_MembersInjector.injectSyncUnsentChatMessages(manager, syncUnsentChatMessages());
        ConnectionManager_MembersInjector.injectExecutors(manager, executorsProvider.get());
        ConnectionManager_MembersInjector.injectUnreadChatPushNotificationBuilder(manager, unreadChatPushNotificationBuilder());
        ConnectionManager_MembersInjector.injectPool(manager, chatPool());
        ConnectionManager_MembersInjector.injectLocalNotificationAB(manager, localNotificationExperimentBucket());
        return manager;
    }

    /**
     * As with the availability dialog, only the view model factory is set here.
     */
    private MeetPreferencesDialogFragment injectMeetPreferencesDialogFragment(MeetPreferencesDialogFragment fragment) {
        MeetPreferencesDialogFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        return fragment;
    }

    /**
     * Sets the two base-fragment members first and then eleven members of ProfileDataFragment
     * itself. Among those are a new ProfileActionApi and a new TrueViewTracking that belong to
     * this fragment alone.
     */
    private ProfileDataFragment injectProfileDataFragment(ProfileDataFragment fragment) {
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectUserSession(fragment, userSessionProvider.get());
        com.zalvara.android.ui.matches.BaseFragmentInjector.injectFeedbackTracker(fragment, chatFeedbackTracker());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectProfileDataRepository(fragment, profileDataRepository());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectProfilePageHelper(fragment, profilePageHelper());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectInboxExperimentBucket(fragment, inboxExperimentBucket());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectProfilePageConfig(fragment, profilePageConfigProvider.get());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectProfileActionApi(fragment, profileActionApi());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectAppHelper(fragment, appHelperProvider.get());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectProfileShareHelper(fragment, profileShareHelper());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectTrueViewTracking(fragment, trueViewTracking());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectExecutors(fragment, executorsProvider.get());
        com.zalvara.android.ui.profile_page.ProfileDataFragmentInjector.injectProfileTracker(fragment, profileTracker());
        return fragment;
    }

    /**
     * The only member set is the serializer, read from its provider; it is the same provider
     * PhotoRepository reads from.
     */
    private com.zalvara.android.ui.matches.revamp.adapters.header.HeaderViewHolder injectHeaderViewHolder(com.zalvara.android.ui.matches.revamp.adapters.header.HeaderViewHolder holder) {
        com.zalvara.android.ui.matches.revamp.adapters.HeaderViewHolderInjector.injectSerializer(holder, serializerProvider.get());
        return holder;
    }

    /**
     * Builds a new tracker on each call from the executors and the member repository.
     * trackingManager() calls it, so each tracking manager assembly creates one.
     */
    private com.zalvara.android.tracking.events.MemberEventTracker memberEventTracker() {
        return new com.zalvara.android.tracking.events.MemberEventTracker(executorsProvider.get(), memberRepositoryProvider.get());
    }

    /**
     * Builds a new helper from PreferenceUtil and inboxRepository(). The class also holds a
     * receivedInboxHelperProvider field of the same type, which this method does not use.
     */
    private com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxHelper receivedInboxHelper() {
        return new com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxHelper(preferenceUtilProvider.get(), inboxRepository());
    }

    /**
     * Supplies the bucket that injectConnectionManager sets as localNotificationAB, built from the
     * same module and repository as every other bucket.
     */
    private ExperimentBucket localNotificationExperimentBucket() {
        return LocalNotificationBucketFactory.provide(experimentModule, experimentRepositoryProvider.get());
    }
}
