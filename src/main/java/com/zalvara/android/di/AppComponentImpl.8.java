/*
 * Supplies dependencies to the app's fragments, activities, views, adapters, services and workers,
 * and builds the helper objects they need. Shared dependencies sit in Provider fields and are read
 * with get() at the moment of injection. Private create and provide methods build lighter objects
 * with new, or ask a bucket factory, each time they are called. Each inject method receives an
 * instance that already exists, fills its members through static setter helpers one at a time, and
 * returns that same instance, so callers construct first and inject afterward. The final appModule
 * is passed to every experiment bucket factory.
 */
package com.zalvara.android.di;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import com.zalvara.android.core.account.AccountRepository;
import com.zalvara.android.core.contact.ZalvaraMeetPresenter;
import com.zalvara.android.core.session.SessionManager;
import com.zalvara.android.data.network.soa_api.tracking.IApiHelper;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.features.account.data.repo.AccountDataRepository;
import com.zalvara.android.features.account.ui.settings.screen.AccountSettingsViewModel;
import com.zalvara.android.features.appdata.repo.factory.AppRepoFactory;
import com.zalvara.android.features.appdata.repo.local.AppLocalRepository;
import com.zalvara.android.features.chat.data.local.message.ChatMessageRepository;
import com.zalvara.android.features.chat.data.remote.api.client.ProfileRequestAdapter;
import com.zalvara.android.features.chat.data.remote.api.source.ChatRemoteSource;
import com.zalvara.android.features.chat.domain.message.sync.MessageSyncUseCase;
import com.zalvara.android.features.chat.usecase.block.BlockUserUseCase;
import com.zalvara.android.features.chat.usecase.queue.MessageQueueUseCase;
import com.zalvara.android.features.chat.usecase.receipt.ReadReceiptUseCase;
import com.zalvara.android.features.premium.data.remote.api.PremiumRemoteSource;
import com.zalvara.android.features.premium.ui.plans.list.PlanListViewModel;
import com.zalvara.android.features.premium.ui.plans.list.adapter.PlanListAdapter;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationWork;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationWork_MembersInjector;
import com.zalvara.android.model.relationship.RelationshipAutoConnectMachine;
import com.zalvara.android.model.view_contact.ViewContactUseCase;
import com.zalvara.android.module.AppModule;
import com.zalvara.android.module.ConfigExperimentBucketFactory;
import com.zalvara.android.module.ExperimentConfig;
import com.zalvara.android.module.InboxExperimentBucketFactory;
import com.zalvara.android.module.PreferenceExperimentBucketFactory;
import com.zalvara.android.module.SettingsExperimentBucketFactory;
import com.zalvara.android.module.TrackingExperimentBucketFactory;
import com.zalvara.android.presentation.contact.ContactDetailsRepository;
import com.zalvara.android.presentation.home.banner.HomeBannerViewModel;
import com.zalvara.android.presentation.search.filter.options.detail.FilterDetailViewModel;
import com.zalvara.android.presentation.search.filter.options.list.FilterListViewModel;
import com.zalvara.android.report.repository.ReportRepository;
import com.zalvara.android.repo.profile.decorators.ProfileDecorator;
import com.zalvara.android.service.sync.SyncScheduler;
import com.zalvara.android.service.sync.SyncWorkerFactory;
import com.zalvara.android.tracking.CardTracking;
import com.zalvara.android.tracking.events.ExperimentTracking;
import com.zalvara.android.tracking.events.TrackingPresenter;
import com.zalvara.android.tracking.events.TrackingPresenter2;
import com.zalvara.android.tracking.metadata.MetadataTracker;
import com.zalvara.android.tracking.metadata.TrackingMetadataProvider;
import com.zalvara.android.ui.achivement_splash.AchievementSplashViewModel;
import com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaViewModel;
import com.zalvara.android.ui.app_rating.AppRatingManager;
import com.zalvara.android.ui.base.BaseProfileComponent;
import com.zalvara.android.ui.bulk_interest.OnBoardingKibanaTracking;
import com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestListing;
import com.zalvara.android.ui.chat.chat.backgroundservice.DeliveryReportsSenderService;
import com.zalvara.android.ui.chat.chat.backgroundservice.DeliveryReportsSenderService_MembersInjector;
import com.zalvara.android.ui.chat.meet.data.ZalvaraMeetApi;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet_tab.MeetLogsApi;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignPagerFragment;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DailyRecommendationComponent;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordApi;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordRepository;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordViewModel;
import com.zalvara.android.ui.inbox.received.InboxReceivedViewModel;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedComponent;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedPresenterFactory;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedViewModelFactory;
import com.zalvara.android.ui.inbox.received.revamp.MultiInboxListingFragment;
import com.zalvara.android.ui.inbox.stack.accepts.CTAStateMachine;
import com.zalvara.android.ui.inbox.trackings.InboxQROpenCloseTracking;
import com.zalvara.android.ui.inbox.trackings.InboxReceivedFiltersTracking;
import com.zalvara.android.ui.main.pay2stay.Pay2StayRepository;
import com.zalvara.android.ui.main.pay2stay.Pay2StayViewModel;
import com.zalvara.android.ui.matches.MatchesComponent;
import com.zalvara.android.ui.matches.more.MoreMatchesComponent;
import com.zalvara.android.ui.matches.more.MoreMatchesFragment;
import com.zalvara.android.ui.matches.more.MoreMatchesPresenter;
import com.zalvara.android.ui.matches.more.adapter.MoreMatchesAdapter;
import com.zalvara.android.ui.matches.more.adapter.MoreMatchesAdapterInjector;
import com.zalvara.android.ui.matches.more.adapter.RecentVisitorsMapper;
import com.zalvara.android.ui.matches.revamp.MatchesRevampComponent;
import com.zalvara.android.ui.number_verification.NumberVerificationViewModel;
import com.zalvara.android.ui.payment.pp2_modes.netbanking.NetBankingViewModel;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsViewModel;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansViewModel;
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationRepository;
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationViewModel;
import com.zalvara.android.ui.payment.pp2_modes.wallet.WalletPaymentViewModel;
import com.zalvara.android.ui.profile.card.v2.ProfileCardComponent;
import com.zalvara.android.ui.profile.card.v2.ProfileDetailsCardView2;
import com.zalvara.android.ui.profile.detail.ProfileDetailComponent;
import com.zalvara.android.ui.profile.detail.ProfileDetailComponent2;
import com.zalvara.android.ui.profile.detail.ProfileDetailFragment2;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile.pager.ProfileDetailPagerFragment;
import com.zalvara.android.ui.profile.pager.ProfileDetailPagerFragment2;
import com.zalvara.android.ui.profile.pager.ProfilePagerComponent;
import com.zalvara.android.ui.profile.pager.ProfilePagerComponent2;
import com.zalvara.android.ui.profile.pager.ProfilePagerComponent3;
import com.zalvara.android.ui.profile.pager.ProfilePagerFragmentInjector;
import com.zalvara.android.ui.profile.pager.message.MessageViewModel;
import com.zalvara.android.ui.profile_page.ProfilePageComponent;
import com.zalvara.android.ui.relationship.connect.ConnectViewModel;
import com.zalvara.android.ui.search.more_matches.MoreMatchesComponent2;
import com.zalvara.android.ui.search.more_matches.MoreMatchesToggleActivity;
import com.zalvara.android.ui.setting.auto_subscription.presenter.AutoSubscriptionPresenter;
import com.zalvara.android.ui.setting.draft.DraftListFragment;
import com.zalvara.android.ui.setting.draft.DraftListFragment_MembersInjector;
import com.zalvara.android.ui.shared.base.SharedBaseActivity;
import com.zalvara.android.ui.shared.base.SharedBaseActivityInjector;
import com.zalvara.android.ui.stoppage.power_optimize.IPowerOptimisationTrackingRepo;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimisationTrackingSnowplow;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizationLayerViewModel;
import com.zalvara.android.ui.stoppage.power_optimize.api.PowerOptimisationApi;
import com.zalvara.android.ui.view_contact.ViewContactViewModel;
import com.zalvara.android.utils.tracking.ProjectTracking;
import com.zalvara.android.utils.tracking.snow_plow.ViewedUnviewedBatchTracking;

import java.util.Map;

import javax.inject.Provider;

// Dagger component implementation: member injectors and factory methods for the app's screens.
public final class AppComponentImpl implements AppComponent {
    private Provider<AutoSubscriptionPresenter> autoSubscriptionPresenter;
    private Provider<ReadReceiptUseCase> readReceiptUseCaseProvider;
    /**
     * One of two MutableLiveData<Boolean> providers, the other being booleanLiveData; the types
     * are identical, so only the field name tells them apart when a consumer is wired.
     */
    private Provider<MutableLiveData<Boolean>> liveBooleanProvider;
    private Provider<WalletPaymentViewModel> walletPaymentViewModelProvider;
    private Provider<MessageSyncUseCase> messageSyncUseCaseProvider;
    private Provider<FilterListViewModel> filterListViewModelProvider;
    private Provider<MessageQueueUseCase> messageQueueUseCaseProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<MessageViewModel> messageViewModelProvider;
    private Provider<FilterDetailViewModel> filterDetailViewModelProvider;
    private Provider<NetBankingViewModel> netBankingViewModelProvider;
    private Provider<ChatMessageRepository> chatMessageRepoProvider;
    private Provider<PremiumRemoteSource> premiumRemoteSourceProvider;
    private Provider<PlanListAdapter> planListAdapterProvider;
    /**
     * Supplies the concrete AppPreferenceHelper, while preferenceHelperProvider supplies
     * IPreferenceHelper; each create method reads whichever one its constructor takes.
     * CardTracking and ViewedUnviewedBatchTracking read this one, and ProjectTracking and
     * CTAStateMachine read the other.
     */
    private Provider<AppPreferenceHelper> appPreferenceHelper;
    private Provider<EmiPlansViewModel> emiPlansViewModelProvider;
    private Provider<PlanListViewModel> planListViewModelProvider;
    private Provider<InboxReceivedViewModelFactory> inboxReceivedViewModelFactory;
    private Provider<PowerOptimisationApi> powerOptimisationApi;
    private Provider<AccountDataRepository> accountDataRepositoryProvider;
    private Provider<IApiHelper> apiHelper;
    private Provider<EmiCardDetailsViewModel> emiCardDetailsViewModelProvider;
    private Provider<IPowerOptimisationTrackingRepo> powerOptimisationTrackingRepo;
    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;
    private Provider<AccountSettingsViewModel> accountSettingsViewModelProvider;
    private Provider<SyncScheduler> syncSchedulerProvider;
    private Provider<PaymentVerificationViewModel> paymentVerificationViewModelProvider;
    private Provider<PowerOptimisationTrackingSnowplow> powerOptimisationTrackingSnowplow;
    private Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;
    /**
     * Maps each ViewModel subclass to a Provider of ViewModel, so a view model can be looked up by
     * its class and obtained only when it is requested.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;
    private Provider<SyncWorkerFactory> syncWorkerFactoryProvider;
    private Provider<PaymentVerificationRepository> paymentVerificationRepositoryProvider;
    private Provider<PowerOptimizationLayerViewModel> powerOptimizationLayerViewModel;
    private Provider<ForgotPasswordApi> forgotPasswordApiProvider;
    /**
     * Read with get() by the profile pager, detail, daily recommendation, draft list and toggle
     * activity injections; each of those calls asks this one provider.
     */
    private Provider<com.melvozo.helpers.b.f_2> viewModelFactory;
    private Provider<TrackingMetadataProvider> trackingMetadataProvider;
    /**
     * Holds a MetadataTracker despite its name. Every fragment injection that uses
     * MatchesComponent sets it first, and the toggle activity sets it through
     * MatchesRevampComponent.
     */
    private Provider<MetadataTracker> metadataProvider;
    private Provider<AchievementSplashViewModel> achievementSplashViewModelProvider;
    private Provider<AppRatingManager> appRatingManager;
    private Provider<HomeBannerViewModel> homeBannerViewModelProvider;
    private Provider<SearchByCriteriaViewModel> searchByCriteriaViewModelProvider;
    /**
     * Feeds the tracking, config and inbox listing bucket factories; the preference and settings
     * factories read IPreferenceHelper instead.
     */
    private Provider<ExperimentConfig> experimentConfigProvider;
    private Provider<MeetLogsApi> meetLogsApi;
    private Provider<NumberVerificationViewModel> numberVerificationViewModelProvider;
    private Provider<ConnectViewModel> connectViewModelProvider;
    private Provider<AppLocalRepository> appLocalRepositoryProvider;
    private Provider<RecentVisitorsMapper> recentVisitorsMapper;
    /**
     * The second MutableLiveData<Boolean> provider; it is read only in the toggle activity
     * injection, next to liveBooleanProvider.
     */
    private Provider<MutableLiveData<Boolean>> booleanLiveData;
    private Provider<SessionManager> sessionManagerProvider;
    private Provider<ChatRemoteSource> chatRemoteSourceProvider;
    /**
     * Given to MoreMatchesAdapter as the Provider itself rather than a presenter, so the adapter
     * decides when to call get().
     */
    private Provider<MoreMatchesPresenter> moreMatchesPresenterProvider;
    private Provider<com.melvozo.helpers.b.a> appHelper;
    private Provider<ProfileDecorator> profileDecoratorProvider;
    private Provider<Context> context;
    private Provider<Pay2StayRepository> pay2StayRepositoryProvider;
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<Pay2StayViewModel> pay2StayViewModelProvider;
    private Provider<OnBoardingKibanaTracking> onBoardingKibanaTracking;
    private Provider<ZalvaraMeetPresenter> zalvaraMeetPresenterProvider;
    private Provider<ZalvaraMeetApi> zalvaraMeetApi;
    private Provider<ZalvaraMeetRepo> zalvaraMeetRepo;
    private Provider<BlockUserUseCase> blockUserUseCaseProvider;
    /**
     * The only final field, so every bucket factory receives the same module object for as long as
     * this component exists.
     */
    private final AppModule appModule;

    /**
     * Fills members declared at three levels, in this order: MatchesComponent, then
     * ProfileDetailComponent, then ProfileDetailComponent2. Each argument is evaluated just before
     * its own setter runs. Values from create and bucket methods are produced per call, and values
     * from get() come from the provider fields.
     */
    private ProfileDetailFragment2 injectProfileDetailFragment2(ProfileDetailFragment2 instance) {
        MatchesComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesComponent.injectChatComponent(instance, chatComponent());
        ProfileDetailComponent.injectProfileDetailHelper(instance, createProfileDetailHelper());
        ProfileDetailComponent.injectRelationshipViewModel(instance, createRelationshipPresenter());
        ProfileDetailComponent.injectAppPreferenceHelper(instance, appPreferenceHelper.get());
        ProfileDetailComponent.injectInboxExperimentBucket(instance, inboxExperimentBucket());
        ProfileDetailComponent.injectDetailExperimentBucket(instance, detailExperimentBucket());
        ProfileDetailComponent.injectViewModelFactory(instance, viewModelFactory.get());
        ProfileDetailComponent.injectFilteredOutCommunication(instance, createFilteredOutCommunication());
        ProfileDetailComponent2.injectContextualPhotoPresenter(instance, createContextualPhotoPresenter());
        return instance;
    }

    /**
     * Sets a single member, and its value comes from preferenceHelperProvider (IPreferenceHelper)
     * rather than the concrete appPreferenceHelper.
     */
    private SharedBaseActivity injectSharedActivity(SharedBaseActivity instance) {
        SharedBaseActivityInjector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
        return instance;
    }

    /**
     * Built from listingExperimentBucket alone, so a new listing object and a new bucket request
     * happen on every call.
     */
    private BulkInterestListing createBulkInterestListingFactory() {
        return new BulkInterestListing(listingExperimentBucket());
    }

    /**
     * Builds a new ProjectTracking through createProjectTracking on each call, so this tracker and
     * InboxReceivedFiltersTracking never share one ProjectTracking, even though the multi-inbox
     * injection requests both.
     */
    private InboxQROpenCloseTracking createInboxQROpenCloseTracking() {
        return new InboxQROpenCloseTracking(createProjectTracking(), createSnowPlowKafkaTracker());
    }

    /**
     * The preference and settings buckets are resolved from IPreferenceHelper, and the tracking,
     * config and inbox buckets from ExperimentConfig; all five also receive appModule. The factory
     * runs again on each call, and nothing here caches the bucket.
     */
    private ExperimentBucket providePreferenceExperimentBucket() {
        return PreferenceExperimentBucketFactory.provide(appModule, preferenceHelperProvider.get());
    }

    /**
     * Java evaluates constructor arguments left to right, so the profile detail interactor is
     * built before the presenter on each call.
     */
    private AppRepoFactory createAppRepoFactory() {
        return new AppRepoFactory(createProfileDetailInteractor(), createProfileDetailPresenter());
    }

    /**
     * Each call makes a new presenter from eleven positional arguments. It mixes provider values
     * (context, appHelper, accountRepositoryProvider, appPreferenceHelper) with DAOs, APIs, the
     * contact repository and inbox tracking that are built on this call. It does not go through
     * the zalvaraMeetPresenterProvider field.
     */
    private ZalvaraMeetPresenter createZalvaraMeetPresenter() {
        return new ZalvaraMeetPresenter(context.get(), createViewContactApi(), createRequestApi(), appHelper.get(), createContactRepo(), accountRepositoryProvider.get(), createProfileDetailDao(), providePhonebookDao(), appPreferenceHelper.get(), createSendSmsApi(),
                createInboxTracking());
    }

    /**
     * Sets MatchesComponent members, then the ProfilePagerComponent3 members, and finally the view
     * model factory through DailyRecommendationComponent.
     */
    private DRRedesignPagerFragment injectDRRedesignPagerFragment(DRRedesignPagerFragment instance) {
        MatchesComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesComponent.injectChatComponent(instance, chatComponent());
        ProfilePagerComponent3.injectAppPreferenceHelper(instance, appPreferenceHelper.get());
        ProfilePagerComponent3.injectLegacyProfileBucket(instance, legacyProfileBucket());
        ProfilePagerComponent3.injectTrueViewTracking(instance, createTrueViewTracking());
        ProfilePagerComponent3.injectTruVuNewTrackingCase(instance, createTruVuNewTrackingCase());
        ProfilePagerComponent3.injectAppRatingManager(instance, appRatingManager.get());
        ProfilePagerComponent3.injectInboxTracking(instance, createInboxTracking());
        DailyRecommendationComponent.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
    }

    /**
     * recentVisitorsMapper comes from its provider, and MoreMatchesAdapter injection reads the
     * same provider. The profile detail presenter, tracking module, notification helper and true
     * view tracking are obtained from their create methods during this call.
     */
    private MoreMatchesFragment injectMoreMatchesFragment(MoreMatchesFragment instance) {
        MatchesComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesComponent.injectChatComponent(instance, chatComponent());
        MoreMatchesComponent.injectRecentVisitorsMapper(instance, recentVisitorsMapper.get());
        MoreMatchesComponent.injectProfileDetailPresenter(instance, createProfileDetailPresenter());
        MoreMatchesComponent.injectAppRatingManager(instance, appRatingManager.get());
        MoreMatchesComponent.injectTrackingModule(instance, createTrackingModule());
        MoreMatchesComponent.injectAppPreferenceHelper(instance, appPreferenceHelper.get());
        MoreMatchesComponent.injectNotificationHelper(instance, createNotificationHelper());
        MoreMatchesComponent.injectTrueViewTracking(instance, createTrueViewTracking());
        return instance;
    }

    /**
     * Sets the two MatchesComponent members, then the BaseProfileComponent members, then two
     * ProfilePageComponent members, and returns the same fragment.
     */
    private com.zalvara.android.ui.profile_page.ProfileDetailFragment injectProfilePageDetailFragment(
            com.zalvara.android.ui.profile_page.ProfileDetailFragment instance) {
        MatchesComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesComponent.injectChatComponent(instance, chatComponent());
        BaseProfileComponent.injectConnectViewModel(instance, connectViewModelProvider.get());
        BaseProfileComponent.injectFree2FreeInterest(instance, createFree2FreeInterest());
        // A new RelationshipAutoConnectMachine with no constructor arguments, so each injected
        // fragment gets its own machine.
        BaseProfileComponent.injectAutoConnectMachine(instance, new RelationshipAutoConnectMachine());
        BaseProfileComponent.injectTrueViewTracking(instance, createTrueViewTracking());
        BaseProfileComponent.injectViewedUnviewedBatchTracking(instance, createViewedUnviewedBatchTracking());
        BaseProfileComponent.injectInboxExperimentBucket(instance, inboxExperimentBucket());
        BaseProfileComponent.injectPremiumPitchType(instance, providePremiumPitchType());
        // This is a second call to createTrueViewTracking; the BaseProfileComponent member and the
        // ProfilePageComponent member each receive the result of their own call.
        ProfilePageComponent.injectTrueViewTracking(instance, createTrueViewTracking());
        ProfilePageComponent.injectContextualPhotoPresenter(instance, createContextualPhotoPresenter());
        return instance;
    }

    /**
     * Tied to the tracking bucket, which is resolved from ExperimentConfig on every call.
     */
    private ExperimentTracking createExperimentTracking() {
        return new ExperimentTracking(appHelper.get(), provideTrackingExperimentBucket());
    }

    private InboxReceivedFiltersTracking createInboxReceivedFiltersTracking() {
        return new InboxReceivedFiltersTracking(createProjectTracking(), createSnowPlowKafkaTracker());
    }

    /**
     * Resolved from IPreferenceHelper with appModule, like the preference bucket, on every call.
     */
    private ExperimentBucket provideSettingsExperimentBucket() {
        return SettingsExperimentBucketFactory.provide(appModule, preferenceHelperProvider.get());
    }

    /**
     * TrackingPresenter and TrackingPresenter2 receive the same two inputs: appHelper and
     * sessionManagerProvider.
     */
    private TrackingPresenter createTrackingPresenter() {
        return new TrackingPresenter(appHelper.get(), sessionManagerProvider.get());
    }

    /**
     * Each call builds a new view contact presenter and asks for the inbox experiment bucket
     * again.
     */
    private ViewContactUseCase createViewContactUseCase() {
        return new ViewContactUseCase(createViewContactPresenter(), inboxExperimentBucket());
    }

    /**
     * The worker's only injected member is its repository, taken from
     * createDailyRecommendationRepo at injection time.
     */
    private DailyRecommendationWork injectDailyRecommendationWork(DailyRecommendationWork instance) {
        DailyRecommendationWork_MembersInjector.injectRepo(instance, createDailyRecommendationRepo());
        return instance;
    }

    /**
     * Unlike the other setters, the presenter is passed as moreMatchesPresenterProvider itself and
     * not as a value from get().
     */
    private MoreMatchesAdapter injectMoreMatchesAdapter(MoreMatchesAdapter instance) {
        MoreMatchesAdapterInjector.injectPresenter(instance, moreMatchesPresenterProvider);
        MoreMatchesAdapterInjector.injectContextualPhotoPresenter(instance, createContextualPhotoPresenter());
        MoreMatchesAdapterInjector.injectRecentVisitorsMapper(instance, recentVisitorsMapper.get());
        MoreMatchesAdapterInjector.injectTrackingModule(instance, createTrackingModule());
        return instance;
    }

    /**
     * Sets the same pager members as the ProfilePagerComponent2 and ProfilePagerComponent3
     * injections except appPreferenceHelper. Here the view model factory goes through
     * ProfilePagerFragmentInjector.
     */
    private ProfileDetailPagerFragment injectProfileDetailPagerFragment(ProfileDetailPagerFragment instance) {
        MatchesComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesComponent.injectChatComponent(instance, chatComponent());
        ProfilePagerComponent.injectLegacyProfileBucket(instance, legacyProfileBucket());
        ProfilePagerComponent.injectTrueViewTracking(instance, createTrueViewTracking());
        ProfilePagerComponent.injectTruVuNewTrackingCase(instance, createTruVuNewTrackingCase());
        ProfilePagerComponent.injectAppRatingManager(instance, appRatingManager.get());
        ProfilePagerComponent.injectInboxTracking(instance, createInboxTracking());
        ProfilePagerFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
    }

    /**
     * Built from IPreferenceHelper only.
     */
    private CTAStateMachine createCTAStateMachine() {
        return new CTAStateMachine(preferenceHelperProvider.get());
    }

    /**
     * Receives only the result of provideGenderEnum, read on each call.
     */
    private InboxReceivedPresenterFactory createInboxReceivedPresenter() {
        return new InboxReceivedPresenterFactory(provideGenderEnum());
    }

    /**
     * Used by createExperimentTracking, so each ExperimentTracking triggers a new factory call
     * with the current ExperimentConfig from the provider.
     */
    private ExperimentBucket provideTrackingExperimentBucket() {
        return TrackingExperimentBucketFactory.provide(appModule, experimentConfigProvider.get());
    }

    /**
     * A new ProjectTracking on every call; callers that need one each, such as the two inbox
     * trackers, get separate objects.
     */
    private ProjectTracking createProjectTracking() {
        return new ProjectTracking(preferenceHelperProvider.get());
    }

    /**
     * Builds a whole chain on every call. Example: one createViewContactViewModel call runs
     * createViewContactUseCase, which runs createViewContactPresenter and inboxExperimentBucket,
     * giving three new objects for one view model.
     */
    private ViewContactViewModel createViewContactViewModel() {
        return new ViewContactViewModel(createViewContactUseCase());
    }

    /**
     * Sets four members. The executors setter receives appHelper.get(), the same provider value
     * that the tracking presenters and ZalvaraMeetPresenter receive. The message repository comes
     * from chatMessageRepoProvider.
     */
    private DeliveryReportsSenderService injectDeliveryReportsSenderService(DeliveryReportsSenderService instance) {
        DeliveryReportsSenderService_MembersInjector.injectZalvaraMissedNotification(instance, createMissedNotification());
        DeliveryReportsSenderService_MembersInjector.injectExecutors(instance, appHelper.get());
        DeliveryReportsSenderService_MembersInjector.injectSaveIncomingMessage(instance, createProfileUseCase());
        DeliveryReportsSenderService_MembersInjector.injectChatMessageRepository(instance, chatMessageRepoProvider.get());
        return instance;
    }

    /**
     * Goes through MatchesRevampComponent rather than MatchesComponent, so this activity gets
     * metadata, notification repo and inbox tracking but no chat component.
     */
    private MoreMatchesToggleActivity injectMoreMatchesToggleActivity2(MoreMatchesToggleActivity instance) {
        MatchesRevampComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesRevampComponent.injectNotificationRepo(instance, createNotificationRepo());
        MatchesRevampComponent.injectInboxTracking(instance, createInboxTracking());
        // booleanLiveData and liveBooleanProvider both supply MutableLiveData<Boolean>. Swapping these two
        // lines still compiles, so each provider must stay with the setter for its own member, or
        // the activity receives the other flag.
        MoreMatchesComponent2.injectBooleanLiveData(instance, booleanLiveData.get());
        // This is the second MutableLiveData<Boolean>, and it comes from liveBooleanProvider, not
        // booleanLiveData.
        MoreMatchesComponent2.injectLiveBoolean(instance, liveBooleanProvider.get());
        MoreMatchesComponent2.injectAccountRepository(instance, accountRepositoryProvider.get());
        MoreMatchesComponent2.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
    }

    /**
     * Sets the same members as the ProfilePagerComponent3 injection but in a different order. Here
     * viewModelFactory goes through ProfilePagerComponent2 instead of a separate injector.
     */
    private ProfileDetailPagerFragment2 injectProfileDetailPagerFragment2(ProfileDetailPagerFragment2 instance) {
        MatchesComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesComponent.injectChatComponent(instance, chatComponent());
        ProfilePagerComponent2.injectAppPreferenceHelper(instance, appPreferenceHelper.get());
        ProfilePagerComponent2.injectTrueViewTracking(instance, createTrueViewTracking());
        ProfilePagerComponent2.injectTruVuNewTrackingCase(instance, createTruVuNewTrackingCase());
        ProfilePagerComponent2.injectLegacyProfileBucket(instance, legacyProfileBucket());
        ProfilePagerComponent2.injectViewModelFactory(instance, viewModelFactory.get());
        ProfilePagerComponent2.injectAppRatingManager(instance, appRatingManager.get());
        ProfilePagerComponent2.injectInboxTracking(instance, createInboxTracking());
        return instance;
    }

    /**
     * Reads the concrete appPreferenceHelper and pairs it with a snow plow tracker built on this
     * call.
     */
    private CardTracking createCardTracking() {
        return new CardTracking(createSnowPlowKafkaTracker(), appPreferenceHelper.get());
    }

    /**
     * Takes IPreferenceHelper and preferenceUtilProvider.get(), and is built again for each
     * multi-inbox injection.
     */
    private ContactDetailsRepository createContactDetailsRepository() {
        return new ContactDetailsRepository(preferenceHelperProvider.get(), preferenceUtilProvider.get());
    }

    /**
     * Resolved from ExperimentConfig with appModule on every call.
     */
    private ExperimentBucket provideConfigExperimentBucket() {
        return ConfigExperimentBucketFactory.provide(appModule, experimentConfigProvider.get());
    }

    private TrackingPresenter2 createTrackingPresenter2() {
        return new TrackingPresenter2(appHelper.get(), sessionManagerProvider.get());
    }

    /**
     * Reads the concrete appPreferenceHelper; the profile page injection builds one per fragment.
     */
    private ViewedUnviewedBatchTracking createViewedUnviewedBatchTracking() {
        return new ViewedUnviewedBatchTracking(appPreferenceHelper.get());
    }

    /**
     * The WhatsApp CTA member receives the general inboxExperimentBucket, set after the view model
     * factory.
     */
    private DraftListFragment injectDraftListFragment(DraftListFragment instance) {
        MatchesComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesComponent.injectChatComponent(instance, chatComponent());
        DraftListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        DraftListFragment_MembersInjector.injectWhatsappCtaExperiment(instance, inboxExperimentBucket());
        return instance;
    }

    /**
     * Sets ten members after the two MatchesComponent ones. The experiment bucket member is filled
     * by provideInboxListingExperimentBucket, which reads ExperimentConfig, and not by
     * inboxExperimentBucket, which the other injections use.
     */
    private MultiInboxListingFragment injectMultiInboxListingFragment2(MultiInboxListingFragment instance) {
        MatchesComponent.injectMetadataProvider(instance, metadataProvider.get());
        MatchesComponent.injectChatComponent(instance, chatComponent());
        InboxReceivedComponent.injectNotificationHelper(instance, createNotificationHelper());
        InboxReceivedComponent.injectInboxReceivedFiltersTracking(instance, createInboxReceivedFiltersTracking());
        InboxReceivedComponent.injectInboxQROpenCloseTracking(instance, createInboxQROpenCloseTracking());
        InboxReceivedComponent.injectSwitcherPresenter(instance, createSwitcherPresenter());
        InboxReceivedComponent.injectInboxTracking(instance, createInboxTracking());
        InboxReceivedComponent.injectContextualPhotoPresenter(instance, createContextualPhotoPresenter());
        InboxReceivedComponent.injectReceivedInboxPresenter(instance, createReceivedInboxPresenter2());
        InboxReceivedComponent.injectExperimentBucket(instance, provideInboxListingExperimentBucket());
        InboxReceivedComponent.injectAppPreferenceHelper(instance, appPreferenceHelper.get());
        InboxReceivedComponent.injectContactDetailsRepository(instance, createContactDetailsRepository());
        return instance;
    }

    /**
     * Sets no MatchesComponent members; the rest mirrors the detail setters of
     * ProfileDetailFragment2, plus a card presenter.
     */
    private ProfileDetailsCardView2 injectProfileDetailsCardView2(ProfileDetailsCardView2 instance) {
        ProfileCardComponent.injectProfileCardPresenter(instance, createProfileCardPresenterAlt());
        ProfileCardComponent.injectProfileDetailHelper(instance, createProfileDetailHelper());
        ProfileCardComponent.injectInboxExperimentBucket(instance, inboxExperimentBucket());
        ProfileCardComponent.injectExperimentBucket(instance, detailExperimentBucket());
        ProfileCardComponent.injectRelationshipViewModel(instance, createRelationshipPresenter());
        ProfileCardComponent.injectAppPreferenceHelper(instance, appPreferenceHelper.get());
        ProfileCardComponent.injectFilteredOutCommunication(instance, createFilteredOutCommunication());
        return instance;
    }

    /**
     * headersProvider is passed as an object without get(), while retrofit2 and
     * preferenceUtilProvider are read with get().
     */
    private ProfileRequestAdapter createProfileRequestAdapter() {
        return new ProfileRequestAdapter(retrofit2.get(), headersProvider, preferenceUtilProvider.get());
    }

    /**
     * Each call also builds a new notification repo through createNotificationRepo.
     */
    private ReportRepository createReportRepository() {
        return new ReportRepository(preferenceUtilProvider.get(), createNotificationRepo());
    }

    /**
     * Used only by the multi-inbox injection; each call asks InboxExperimentBucketFactory again
     * with the current ExperimentConfig.
     */
    private ExperimentBucket provideInboxListingExperimentBucket() {
        return InboxExperimentBucketFactory.provide(appModule, experimentConfigProvider.get());
    }

    /**
     * Built directly with new from the two preference sources, not looked up through
     * viewModelProviders.
     */
    private InboxReceivedViewModel createInboxReceivedViewModel() {
        return new InboxReceivedViewModel(preferenceHelperProvider.get(), preferenceUtilProvider.get());
    }
}
