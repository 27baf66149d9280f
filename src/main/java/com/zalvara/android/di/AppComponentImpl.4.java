/*
 * Builds the application's objects and fills their fields for the dependency component. Provider
 * fields supply objects on demand through get(), and the final module fields are passed as the
 * first argument to static provide methods that build other objects. The private methods come in
 * two kinds. Builder methods return an object made from a constructor or a module factory, with
 * arguments taken from providers or other builder methods. Inject methods take an existing
 * activity, fragment, view or adapter, set its fields through the matching MembersInjector
 * helpers, and return that same object. Where a class inherits injectable fields, the base-class
 * fields are set before the subclass's own fields.
 */
package com.zalvara.android.di;

import android.content.Context;
import com.melvozo.helpers.di.TrackingHelper;
import com.melvozo.helpers.di.ViewModelFactory;
import com.zalvara.android.app.dailyrec.di.DailyRecommendationModule;
import com.zalvara.android.app.dailyrec.di.DailyRecommendationModule_ProvideRepoFactory;
import com.zalvara.android.app.matches.data.source.local.MatchesLocalSource;
import com.zalvara.android.app.matches.data.source.remote.paging.MatchesPagingSource;
import com.zalvara.android.core.data.repository.home.HomeRepository;
import com.zalvara.android.core.data.repository.plans.PlansRepository;
import com.zalvara.android.core.data.repository.queue.QueueRepository;
import com.zalvara.android.core.data.repository.rewards.RewardsRepository;
import com.zalvara.android.core.data.source.cache.local.CacheDataSource;
import com.zalvara.android.core.data.source.remote.base.RemoteDataSource;
import com.zalvara.android.core.presentation.home.main.screen.HomeScreenViewModel;
import com.zalvara.android.core.presentation.home.main.screen.delegate.HomeScreenDelegate;
import com.zalvara.android.core.presentation.list.items.base.ListItemPresenter;
import com.zalvara.android.core.tracking.analytics.AnalyticsTracker;
import com.zalvara.android.data.db.RoomModule_ProvidesProfileDetailDaoFactory;
import com.zalvara.android.data.network.soa_api.tracking.IApiHelper;
import com.zalvara.android.data.network.soa_api.tracking.RetrofitApiHelperImpl;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PrefSaverOld;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.experiment.ExperimentDataSource;
import com.zalvara.android.experiment.ExperimentModule;
import com.zalvara.android.experiment.ExperimentModule_ProvideChatBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideInboxBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideMatchesBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvidePaymentBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideProfileBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideSettingsBucketFactory;
import com.zalvara.android.feature.chat.presentation.recent_chat.view.ZalvaraMeetPermissionView;
import com.zalvara.android.feature.chat.presentation.recent_chat.view.ZalvaraMeetPermissionView_MembersInjector;
import com.zalvara.android.feature.hq_profile.presentation.ShowHQProfileActivity;
import com.zalvara.android.feature.hq_profile.presentation.ShowHQProfileActivity_MembersInjector;
import com.zalvara.android.feature.premium_bottom_nav.presentation.base.fragment.BasePremiumBottomNavFragment_MembersInjector;
import com.zalvara.android.feature.premium_bottom_nav.presentation.premium.fragment.BottomNavPremiumContentFragment;
import com.zalvara.android.feature.premium_bottom_nav.presentation.premium_bottom_nav_container.fragment.PremiumBottomNavContainerFragment;
import com.zalvara.android.feature.premium_bottom_nav.presentation.premium_bottom_nav_container.fragment.PremiumBottomNavContainerFragment_MembersInjector;
import com.zalvara.android.feature.premium_bottom_nav.presentation.vip_case.BottomNavVIPContentFragment;
import com.zalvara.android.feature.premium_bottom_nav.usecase.get_premium_bottom_nav_payment_referral.GetPremiumBottomNavPaymentReferral;
import com.zalvara.android.helper.notification.NotificationPreferenceHelper;
import com.zalvara.android.model.daily_recommendation.DRRepo;
import com.zalvara.android.model.daily_recommendation.IDailyRecommendationRepo;
import com.zalvara.android.model.relationship.DateProvider;
import com.zalvara.android.model.relationship.IDateProvider;
import com.zalvara.android.model.relationship.RelationshipAutoConnectMachine;
import com.zalvara.android.network.profile.ProfileApiClient;
import com.zalvara.android.repo.profile.decorators.ProfileDecoratorManager;
import com.zalvara.android.service.api.ApiGateway;
import com.zalvara.android.service.api.ApiServiceClient;
import com.zalvara.android.service.api.di.ApiServiceModule;
import com.zalvara.android.service.api.di.ApiServiceModule_ProvideApiGatewayFactory;
import com.zalvara.android.service.api.di.ApiServiceModule_ProvideApiHelperFactory;
import com.zalvara.android.tracking.metadata.MetadataTracking;
import com.zalvara.android.tracking.metadata.TrackingMetadataProvider;
import com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryViewModel;
import com.zalvara.android.ui.account_deletion.logic.AccountDeletionLogic;
import com.zalvara.android.ui.account_deletion.repo.AccountDeletionDataSource;
import com.zalvara.android.ui.account_deletion.repo.AccountDeletionRepo;
import com.zalvara.android.ui.advanced_search.dataLayer.database.LookupDatabase;
import com.zalvara.android.ui.app_rating.AppRatingManager;
import com.zalvara.android.ui.base.BaseActivity_MembersInjector;
import com.zalvara.android.ui.base.BaseListingFragment_MembersInjector;
import com.zalvara.android.ui.base.mvp.BaseMvpActivity_MembersInjector;
import com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestFragment;
import com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestFragment_MembersInjector;
import com.zalvara.android.ui.bulk_interest.ui.listing.item.BulkInterestItemView;
import com.zalvara.android.ui.bulk_interest.ui.listing.item.BulkInterestItemView_MembersInjector;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.chat.meet.MeetPermissionState;
import com.zalvara.android.ui.chat.meet.ZalvaraMeetMissedNotification;
import com.zalvara.android.ui.chat.meet.ZalvaraMeetPermissionTracking;
import com.zalvara.android.ui.chat.meet.data.MeetSettingsAPI;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepoImpl;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.ui.ZalvaraMeetRibbonView;
import com.zalvara.android.ui.chat.meet.ui.ZalvaraMeetRibbonView_MembersInjector;
import com.zalvara.android.ui.chat.meet.ui.settings.ZalvaraMeetSettingsActivity;
import com.zalvara.android.ui.chat.meet.ui.settings.ZalvaraMeetSettingsActivity_MembersInjector;
import com.zalvara.android.ui.chat.meet_tab.MeetLogsApi;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.dao.MatchPoolDao;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.dao.MatchPoolSelectionDao;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.store.MatchPoolStore;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolScreenFragment;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolScreenFragment_MembersInjector;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolScreensActivity;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolScreensActivity_MembersInjector;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolSelectionsFragment;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolSelectionsFragment_MembersInjector;
import com.zalvara.android.ui.free2free.Free2FreeViewModel;
import com.zalvara.android.ui.free2free.FreeToFreeHelper;
import com.zalvara.android.ui.horoscope.HoroscopeRepo;
import com.zalvara.android.ui.inbox.phonebook.PhoneBookFragment;
import com.zalvara.android.ui.inbox.phonebook.PhoneBookFragment_MembersInjector;
import com.zalvara.android.ui.inbox.phonebook.PhoneBookRepo;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedViewModel;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherKibanaTracking;
import com.zalvara.android.ui.inbox.stack.ShowMessageUsecase;
import com.zalvara.android.ui.matches.BaseMatchesFragment_MembersInjector;
import com.zalvara.android.ui.matches.revamp.adapters.MatchesAdapter;
import com.zalvara.android.ui.matches.revamp.adapters.MatchesAdapter_MembersInjector;
import com.zalvara.android.ui.matches.revamp.data.BannerTracking;
import com.zalvara.android.ui.matches_old.MatchMailFm;
import com.zalvara.android.ui.matches_old.MatchMailFm_MembersInjector;
import com.zalvara.android.ui.number_verification.NumberVerificationViewModel;
import com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansViewModel;
import com.zalvara.android.ui.payment.pp2_modes.paymodes.PayModesApi;
import com.zalvara.android.ui.payment.pp2_modes.paymodes.PayModesDataSource;
import com.zalvara.android.ui.payment.pp2_modes.paymodes.PayModesRepo;
import com.zalvara.android.ui.payment.pp2_modes.paymodes.PayModesTracking;
import com.zalvara.android.ui.payment.pp2_modes.paymodes.PayModesUseCase;
import com.zalvara.android.ui.payment.pp2_modes.paymodes.PaymentModesViewModel;
import com.zalvara.android.ui.payment.pp2_modes.upi.BottomSheetInstalledUPIApps;
import com.zalvara.android.ui.payment.pp2_modes.upi.BottomSheetInstalledUPIApps_MembersInjector;
import com.zalvara.android.ui.profile.card.ProfileCardPresenter;
import com.zalvara.android.ui.profile.card.ProfileCardPresenter2;
import com.zalvara.android.ui.profile.detail.data.GenderEnum;
import com.zalvara.android.ui.profile.detail.db.ProfileDetailDao;
import com.zalvara.android.ui.profile.detail.module.ProfileDetailModule;
import com.zalvara.android.ui.profile.detail.module.ProfileDetailModule_ProvideDateProviderFactory;
import com.zalvara.android.ui.profile.detail.module.ProfileDetailModule_ProvideFreeToFreeHelperFactory;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile.pager.message.MessageProfileViewModel;
import com.zalvara.android.ui.profile_page.MatchMailAct;
import com.zalvara.android.ui.profile_page.MatchMailAct_MembersInjector;
import com.zalvara.android.ui.relationship.connect.RelationshipConnectPresenter;
import com.zalvara.android.ui.setting.auto_subscription.presenter.AutoSubscriptionPresenter;
import com.zalvara.android.ui.setting.module.SettingsModule;
import com.zalvara.android.ui.setting.module.SettingsModule_ProvideHoroscopeRepoFactory;
import com.zalvara.android.ui.splash.SplashScreenActivity;
import com.zalvara.android.ui.splash.SplashScreenActivity_MembersInjector;
import com.zalvara.android.ui.splitpage.SplitPageActivity;
import com.zalvara.android.ui.splitpage.SplitPageActivity_MembersInjector;
import com.zalvara.android.ui.stoppage.PhotoUploadStoppageFragment;
import com.zalvara.android.ui.stoppage.PhotoUploadStoppageFragment_MembersInjector;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizeLayerActivity;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizeLayerActivity_MembersInjector;
import com.zalvara.android.utils.tracking.IProjectTracking;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingClient;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowBatchTracker;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dependency graph: holds the providers, builds the factory-made objects and injects members.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * These Provider fields are read through get() at the point of use. Whether two injections
     * receive one shared instance or two separate ones depends on how each provider is bound, not
     * on anything the methods in this class do.
     */
    private Provider<PhoneBookRepo> phoneBookRepoProvider;
    private Provider<AutoSubscriptionPresenter> autoSubscriptionPresenterProvider;
    private Provider<PlansRepository> plansRepositoryProvider;
    private Provider<PaymentModesViewModel> paymentModesViewModelProvider;
    private Provider<MatchPoolDao> matchPoolDaoProvider;
    private Provider<MatchesPagingSource> matchesPagingSourceProvider;
    private Provider<RewardsRepository> rewardsRepositoryProvider;
    private Provider<IZalvaraMeetManager> zalvaraMeetManagerProvider;
    private Provider<PayModesRepo> payModesRepoProvider;
    private Provider<AccountDeletionRepo> accountDeletionRepoProvider;
    private Provider<LookupDatabase> lookupDatabaseProvider;
    private Provider<HomeRepository> homeRepositoryProvider;
    /**
     * This field and secondaryExperimentBucketProvider have the same type, ExperimentBucket, so
     * only their names tell them apart. The profile, inbox, matches, chat, payment and settings
     * bucket methods below read neither field; they get their buckets through ExperimentModule.
     */
    private Provider<ExperimentBucket> experimentBucketProvider;
    private Provider<PayModesApi> payModesApiProvider;
    private Provider<AccountDeletionLogic> accountDeletionLogicProvider;
    private Provider<MatchPoolSelectionDao> matchPoolSelectionDaoProvider;
    private Provider<CacheDataSource> cacheDataSourceProvider;
    private Provider<IProjectTracking> projectTrackingProvider;
    private Provider<PayModesTracking> payModesTrackingProvider;
    private Provider<AccountDeletionGalleryViewModel> galleryViewModelProvider;
    private Provider<MatchPoolStore> matchPoolStoreProvider;
    private Provider<RemoteDataSource> remoteDataSourceProvider;
    private Provider<PayModesDataSource> payModesDataSourceProvider;
    private Provider<PayModesUseCase> payModesUseCaseProvider;
    private Provider<PrefSaverOld> prefSaverProvider;
    private Provider<QueueRepository> queueRepositoryProvider;
    private Provider<MessageProfileViewModel> messageProfileViewModelProvider;
    private Provider<BannerTracking> bannerTrackingProvider;
    private Provider<MatchesLocalSource> matchesLocalSourceProvider;
    /**
     * Second ExperimentBucket provider; see experimentBucketProvider. Keep the two distinct when
     * wiring, because the type alone cannot separate them.
     */
    private Provider<ExperimentBucket> secondaryExperimentBucketProvider;
    private Provider<GenderEnum> genderProvider;
    private Provider<PreferenceUtil> preferenceUtilProvider;
    private Provider<ListItemPresenter> listItemPresenterProvider;
    private Provider<EmiPlansViewModel> emiPlansViewModelProvider;
    private Provider<AppPreferenceHelper> appPreferenceHelperProvider;
    private Provider<InboxReceivedViewModel> inboxReceivedViewModelProvider;
    private Provider<HomeScreenViewModel> homeScreenViewModelProvider;
    private Provider<HomeScreenDelegate> homeScreenDelegateProvider;
    private Provider<AnalyticsTracker> analyticsTrackerProvider;
    private Provider<ViewModelFactory> viewModelFactoryProvider;
    private Provider<ApiServiceClient> apiServiceClientProvider;
    private Provider<TrackingMetadataProvider> metadataProvider;
    private Provider<MetadataTracking> metadataTrackingProvider;
    private Provider<MeetSettingsAPI> meetSettingsApiProvider;
    private Provider<AppRatingManager> appRatingManagerProvider;
    private Provider<MeetingSettingsRepoImpl> meetingSettingsRepoProvider;
    private Provider<ExperimentDataSource> experimentDataSourceProvider;
    private Provider<MeetLogsApi> meetLogsApiProvider;
    private Provider<NumberVerificationViewModel> numberVerificationViewModelProvider;
    private Provider<RelationshipConnectPresenter> relationshipConnectPresenterProvider;
    private Provider<DRRepo> drRepoProvider;
    private Provider<MeetPermissionState> meetPermissionStateProvider;
    private Provider<KafkaTrackingClient> kafkaTrackingClientProvider;
    private Provider<TrackingHelper> trackingHelperProvider;
    private Provider<Context> contextProvider;
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<AccountDeletionDataSource> accountDeletionDataSourceProvider;
    /**
     * retrofitProvider and altRetrofitProvider both supply Retrofit. profileApiClient() reads both
     * in one constructor call, with this one first, so swapping the fields would swap which
     * instance fills which constructor slot.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<Retrofit> altRetrofitProvider;
    private Provider<ZalvaraMeetRepo> zalvaraMeetRepoProvider;
    private Provider<SwitcherKibanaTracking> switcherKibanaTrackingProvider;
    /**
     * Module instances are final and live as long as the component. Each is handed as the first
     * argument to its static provide method: settingsModule to provideHoroscopeRepo, and
     * experimentModule to each of the six provide…Bucket calls.
     */
    private final SettingsModule settingsModule;
    private final ExperimentModule experimentModule;
    private final ProfileDetailModule profileDetailModule;
    private final AppModule appModule;
    private final DailyRecommendationModule dailyRecommendationModule;
    private final PartnerPreferenceModule partnerPreferenceModule;
    private final ApiServiceModule apiServiceModule;

    /**
     * Fills three fields of an existing permission view. The helper comes from
     * meetPermissionViewHelper(), while the permission state and meet manager come from providers.
     * The same meetPermissionStateProvider is also read by injectZalvaraMeetSettingsActivity, so
     * the two share whatever that provider hands out.
     */
    private ZalvaraMeetPermissionView injectZalvaraMeetPermissionView(ZalvaraMeetPermissionView view) {
        ZalvaraMeetPermissionView_MembersInjector.injectMeetPermissionViewHelper(view, meetPermissionViewHelper());
        ZalvaraMeetPermissionView_MembersInjector.injectMeetPermissionState(view, meetPermissionStateProvider.get());
        ZalvaraMeetPermissionView_MembersInjector.injectZalvaraMeetManager(view, zalvaraMeetManagerProvider.get());
        return view;
    }

    /**
     * A new RetrofitApiHelperImpl is constructed on every call and passed through the api service
     * module's provideApiHelper. The component keeps no reference to the result, so a caller that
     * needs one helper must hold on to the returned value.
     */
    private IApiHelper apiHelper() {
        return ApiServiceModule_ProvideApiHelperFactory.provideApiHelper(apiServiceModule, new RetrofitApiHelperImpl());
    }

    /**
     * The profile bucket is made from experimentModule and the current ExperimentDataSource taken
     * from its provider. The inbox, matches, chat and payment methods follow this same
     * two-argument pattern, so a new feature bucket would be another provide…Bucket call of this
     * shape.
     */
    private ExperimentBucket profileExperimentBucket() {
        return ExperimentModule_ProvideProfileBucketFactory.provideProfileBucket(experimentModule,
                experimentDataSourceProvider.get());
    }

    /**
     * A new view model is constructed on every call from messageRepo() and messageTracker().
     * Nothing stores it, so two callers get two separate view models.
     */
    private MessageProfileViewModel messageProfileViewModel() {
        return new MessageProfileViewModel(messageRepo(), messageTracker());
    }

    /**
     * Constructs a new notification object around notificationHelper(). The same helper method
     * also feeds notificationPreferenceHelper() near the end of the class.
     */
    private ZalvaraMeetMissedNotification zalvaraMeetMissedNotification() {
        return new ZalvaraMeetMissedNotification(notificationHelper());
    }

    /**
     * Sets four fields declared on the premium bottom-nav base fragment.
     * injectBottomNavVIPContentFragment repeats these same four calls for the VIP fragment, so a
     * change to one usually needs the same change in the other. The payment referral is
     * constructed with new here, so each fragment gets its own.
     */
    private BottomNavPremiumContentFragment injectBottomNavPremiumContentFragment(BottomNavPremiumContentFragment fragment) {
        BasePremiumBottomNavFragment_MembersInjector.injectAppTracking(fragment, appTracking());
        BasePremiumBottomNavFragment_MembersInjector.injectGetPaymentReferral(fragment,
                new GetPremiumBottomNavPaymentReferral());
        BasePremiumBottomNavFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BasePremiumBottomNavFragment_MembersInjector.injectAppPreferenceHelper(fragment, appPreferenceHelperProvider.get());
        return fragment;
    }

    /**
     * The base MVP activity's tracker manager is set first, then the activity's own rating manager
     * from its provider. This base-first order holds in every inject method here that touches a
     * base-class injector.
     */
    private MatchMailAct injectMatchMailAct(MatchMailAct act) {
        BaseMvpActivity_MembersInjector.injectTrackerManager(act, trackerManager());
        MatchMailAct_MembersInjector.injectAppRatingManager(act, appRatingManagerProvider.get());
        return act;
    }

    /**
     * Starts with the two BaseMatchesFragment fields, metadata tracking and meet tracker, then
     * sets the fragment's own view model factory and phone book helper. The same two base calls
     * open injectMatchMailFm and injectBulkInterestFragment.
     */
    private PhoneBookFragment injectPhoneBookFragment(PhoneBookFragment fragment) {
        BaseMatchesFragment_MembersInjector.injectMetadataTracking(fragment, metadataTrackingProvider.get());
        BaseMatchesFragment_MembersInjector.injectZalvaraMeetTracker(fragment, zalvaraMeetTracker());
        PhoneBookFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        PhoneBookFragment_MembersInjector.injectPhoneBookHelper(fragment, phoneBookHelper());
        return fragment;
    }

    /**
     * Sets one field, the meet manager from zalvaraMeetManagerProvider. This is the same provider
     * the permission view and the splash activity read.
     */
    private ZalvaraMeetRibbonView injectZalvaraMeetRibbonView(ZalvaraMeetRibbonView view) {
        ZalvaraMeetRibbonView_MembersInjector.injectZalvaraMeetManager(view, zalvaraMeetManagerProvider.get());
        return view;
    }

    /**
     * The horoscope repo is fetched through the settings module's provideHoroscopeRepo, with
     * astroApi() supplying its argument on each call.
     */
    private HoroscopeRepo horoscopeRepo() {
        return SettingsModule_ProvideHoroscopeRepoFactory.provideHoroscopeRepo(settingsModule, astroApi());
    }

    /**
     * Inbox bucket: the same shape as profileExperimentBucket, only through provideInboxBucket.
     */
    private ExperimentBucket inboxExperimentBucket() {
        return ExperimentModule_ProvideInboxBucketFactory.provideInboxBucket(experimentModule,
                experimentDataSourceProvider.get());
    }

    /**
     * A new client is constructed on every call. Argument order matters: the value from
     * retrofitProvider comes first, then altRetrofitProvider, then retrofitHelper().
     */
    private ProfileApiClient profileApiClient() {
        return new ProfileApiClient(retrofitProvider.get(), altRetrofitProvider.get(), retrofitHelper());
    }

    /**
     * Constructs new permission tracking on every call. The context, tracking helper and app
     * preference helper come from providers. The gateway comes from apiGateway(), which is called
     * again each time. injectSplashScreenActivity uses this method.
     */
    private ZalvaraMeetPermissionTracking zalvaraMeetPermissionTracking() {
        return new ZalvaraMeetPermissionTracking(contextProvider.get(), trackingHelperProvider.get(), apiGateway(),
                appPreferenceHelperProvider.get());
    }

    /**
     * Sets the same four base-fragment fields as injectBottomNavPremiumContentFragment, in the
     * same order, including its own new payment referral. The VIP fragment sets no fields of its
     * own here.
     */
    private BottomNavVIPContentFragment injectBottomNavVIPContentFragment(BottomNavVIPContentFragment fragment) {
        BasePremiumBottomNavFragment_MembersInjector.injectAppTracking(fragment, appTracking());
        BasePremiumBottomNavFragment_MembersInjector.injectGetPaymentReferral(fragment,
                new GetPremiumBottomNavPaymentReferral());
        BasePremiumBottomNavFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BasePremiumBottomNavFragment_MembersInjector.injectAppPreferenceHelper(fragment, appPreferenceHelperProvider.get());
        return fragment;
    }

    /**
     * Sets eleven fields in hierarchy order: two from BaseMatchesFragment, seven from
     * BaseListingFragment, then two declared on MatchMailFm. This is more than any other inject
     * method in the class.
     */
    private MatchMailFm injectMatchMailFm(MatchMailFm fm) {
        BaseMatchesFragment_MembersInjector.injectMetadataTracking(fm, metadataTrackingProvider.get());
        BaseMatchesFragment_MembersInjector.injectZalvaraMeetTracker(fm, zalvaraMeetTracker());
        BaseListingFragment_MembersInjector.injectRelationshipConnectPresenter(fm,
                relationshipConnectPresenterProvider.get());
        // freeToFreeViewModel() calls freeToFreeHelper(), which calls freeToFreeRepo(), so every
        // injection runs that whole chain again.
        BaseListingFragment_MembersInjector.injectFreeToFreeViewModel(fm, freeToFreeViewModel());
        // A RelationshipAutoConnectMachine is constructed directly, not obtained from a provider,
        // so each injected fragment holds its own machine.
        BaseListingFragment_MembersInjector.injectRelationshipAutoConnectMachine(fm, new RelationshipAutoConnectMachine());
        // trueViewTracking() is called twice in this method: here for the listing base field, and
        // again for the MatchMailFm field further down. The two fields therefore receive the
        // results of separate calls.
        BaseListingFragment_MembersInjector.injectTrueViewTracking(fm, trueViewTracking());
        BaseListingFragment_MembersInjector.injectMatchesTrackingHelper(fm, matchesTrackingHelper());
        BaseListingFragment_MembersInjector.injectMatchesViewHelper(fm, matchesViewHelper());
        BaseListingFragment_MembersInjector.injectPremiumPitchType(fm, premiumPitchType());
        MatchMailFm_MembersInjector.injectTrueViewTracking(fm, trueViewTracking());
        // The matches-old helper is the last field set. It comes from matchesOldHelper() on each
        // injection.
        MatchMailFm_MembersInjector.injectMatchesOldHelper(fm, matchesOldHelper());
        return fm;
    }

    /**
     * No base-class injector is involved. The fragment's own injector sets all three fields, each
     * from a method call rather than a provider.
     */
    private PhotoUploadStoppageFragment injectPhotoUploadStoppageFragment(PhotoUploadStoppageFragment fragment) {
        PhotoUploadStoppageFragment_MembersInjector.injectTrackerManager(fragment, trackerManager());
        PhotoUploadStoppageFragment_MembersInjector.injectSnowPlowKafkaTracker(fragment, snowPlowKafkaTracker());
        PhotoUploadStoppageFragment_MembersInjector.injectPhotoUploadHelper(fragment, photoUploadHelper());
        return fragment;
    }

    /**
     * The meet tracker comes from a method call. The view model factory and permission state come
     * from providers; the permission state provider is the same one
     * injectZalvaraMeetPermissionView reads.
     */
    private ZalvaraMeetSettingsActivity injectZalvaraMeetSettingsActivity(ZalvaraMeetSettingsActivity activity) {
        ZalvaraMeetSettingsActivity_MembersInjector.injectZalvaraMeetTracker(activity, zalvaraMeetTracker());
        ZalvaraMeetSettingsActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        ZalvaraMeetSettingsActivity_MembersInjector.injectMeetPermissionState(activity, meetPermissionStateProvider.get());
        return activity;
    }

    /**
     * Passes the DRRepo taken from drRepoProvider through the daily recommendation module's
     * provideRepo. Callers therefore see the IDailyRecommendationRepo interface rather than the
     * DRRepo type.
     */
    private IDailyRecommendationRepo dailyRecommendationRepo() {
        return DailyRecommendationModule_ProvideRepoFactory.provideRepo(dailyRecommendationModule, drRepoProvider.get());
    }

    /**
     * Matches bucket: the same experimentModule-plus-data-source shape, through
     * provideMatchesBucket.
     */
    private ExperimentBucket matchesExperimentBucket() {
        return ExperimentModule_ProvideMatchesBucketFactory.provideMatchesBucket(experimentModule,
                experimentDataSourceProvider.get());
    }

    /**
     * A new presenter is constructed on every call. ProfileCardPresenter2 below takes the same
     * seven arguments from the same sources in the same order, so a constructor change to one
     * usually means mirroring it in the other method.
     */
    private ProfileCardPresenter profileCardPresenter() {
        return new ProfileCardPresenter(profileCardRepo(), profileOptionUseCase(), stringLoader(),
                AppModule_ProvideProfileCardDependencyFactory.provide(appModule), trackerManager(),
                preferenceUtilProvider.get(), cardEventTracker());
    }

    private ZalvaraMeetRepo zalvaraMeetRepo() {
        // A new repo is built on every call. The API comes from zalvaraMeetApi(), while the two
        // preference objects come from providers.
        return new ZalvaraMeetRepo(appPreferenceHelperProvider.get(), zalvaraMeetApi(), prefSaverProvider.get());
    }

    /**
     * Sets one field, the experiment bucket, taken from upiExperimentBucket() on each injection.
     */
    private BottomSheetInstalledUPIApps injectBottomSheetInstalledUPIApps(BottomSheetInstalledUPIApps apps) {
        BottomSheetInstalledUPIApps_MembersInjector.injectExperimentBucket(apps, upiExperimentBucket());
        return apps;
    }

    /**
     * MatchPoolSelectionsFragment receives the same two fields from the same sources: the factory
     * from its provider and the bucket from matchPoolExperimentBucket().
     */
    private MatchPoolScreenFragment injectMatchPoolScreenFragment(MatchPoolScreenFragment fragment) {
        MatchPoolScreenFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        MatchPoolScreenFragment_MembersInjector.injectExperimentBucket(fragment, matchPoolExperimentBucket());
        return fragment;
    }

    /**
     * trackerManager() is called twice: once for the base MVP activity field and once for the
     * activity's own tracker field. The two fields therefore hold the results of separate calls.
     * The view model factory is set last.
     */
    private PowerOptimizeLayerActivity injectPowerOptimizeLayerActivity(PowerOptimizeLayerActivity activity) {
        BaseMvpActivity_MembersInjector.injectTrackerManager(activity, trackerManager());
        PowerOptimizeLayerActivity_MembersInjector.injectTrackerManager(activity, trackerManager());
        PowerOptimizeLayerActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        return activity;
    }

    /**
     * The base tracker is set first. Then the preference helper and view model factory come from
     * providers, and the HQ profile helper comes from hqProfileHelper().
     */
    private ShowHQProfileActivity injectShowHQProfileActivity(ShowHQProfileActivity activity) {
        BaseMvpActivity_MembersInjector.injectTrackerManager(activity, trackerManager());
        ShowHQProfileActivity_MembersInjector.injectPreferenceHelper(activity, preferenceHelperProvider.get());
        ShowHQProfileActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        ShowHQProfileActivity_MembersInjector.injectHqProfileHelper(activity, hqProfileHelper());
        return activity;
    }

    /**
     * A new DateProvider is constructed on every call and passed through the profile detail
     * module, which returns it as IDateProvider.
     */
    private IDateProvider dateProvider() {
        return ProfileDetailModule_ProvideDateProviderFactory.provideDateProvider(profileDetailModule, new DateProvider());
    }

    /**
     * Chat bucket: the same experimentModule-plus-data-source shape, through provideChatBucket.
     */
    private ExperimentBucket chatExperimentBucket() {
        return ExperimentModule_ProvideChatBucketFactory.provideChatBucket(experimentModule,
                experimentDataSourceProvider.get());
    }

    /**
     * Takes the same seven collaborators as profileCardPresenter(), in the same order, and
     * constructs a new presenter each call.
     */
    private ProfileCardPresenter2 profileCardPresenter2() {
        return new ProfileCardPresenter2(profileCardRepo(), profileOptionUseCase(), stringLoader(),
                AppModule_ProvideProfileCardDependencyFactory.provide(appModule), trackerManager(),
                preferenceUtilProvider.get(), cardEventTracker());
    }

    /**
     * Constructs a new Free2FreeViewModel each call from freeToFreeHelper() and
     * freeToFreeTracking(). injectMatchMailFm takes its listing view model from here.
     */
    private Free2FreeViewModel freeToFreeViewModel() {
        return new Free2FreeViewModel(freeToFreeHelper(), freeToFreeTracking());
    }

    /**
     * The two BaseMatchesFragment fields come first. Then the view model factory, bulk interest
     * repo and preference helper are taken from their providers.
     */
    private BulkInterestFragment injectBulkInterestFragment(BulkInterestFragment fragment) {
        BaseMatchesFragment_MembersInjector.injectMetadataTracking(fragment, metadataTrackingProvider.get());
        BaseMatchesFragment_MembersInjector.injectZalvaraMeetTracker(fragment, zalvaraMeetTracker());
        BulkInterestFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        BulkInterestFragment_MembersInjector.injectBulkInterestRepo(fragment, bulkInterestRepoProvider.get());
        BulkInterestFragment_MembersInjector.injectPreferenceHelper(fragment, preferenceHelperProvider.get());
        return fragment;
    }

    /**
     * SplitPageActivity receives these same four fields from the same sources: the base tracker
     * first, then the factory, the onboarding bucket and the onboarding repo.
     */
    private MatchPoolScreensActivity injectMatchPoolScreensActivity(MatchPoolScreensActivity activity) {
        BaseActivity_MembersInjector.injectTrackerManager(activity, trackerManager());
        MatchPoolScreensActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        MatchPoolScreensActivity_MembersInjector.injectExperimentBucket(activity, onboardingExperimentBucket());
        MatchPoolScreensActivity_MembersInjector.injectOnboardingRepo(activity, onboardingRepo());
        return activity;
    }

    /**
     * Sets only the view model factory and the app preference helper, both from providers. The
     * container fragment gets none of the tracking fields its premium and VIP child fragments
     * receive.
     */
    private PremiumBottomNavContainerFragment injectPremiumBottomNavContainerFragment(PremiumBottomNavContainerFragment fragment) {
        PremiumBottomNavContainerFragment_MembersInjector.injectViewModelFactory(fragment,
                viewModelFactoryProvider.get());
        PremiumBottomNavContainerFragment_MembersInjector.injectAppPreferenceHelper(fragment,
                appPreferenceHelperProvider.get());
        return fragment;
    }

    /**
     * Five fields are set. The factory, the meet manager and the splash config come from
     * providers, while the permission tracking and the splash helper come from methods that run on
     * each injection.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity activity) {
        SplashScreenActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        SplashScreenActivity_MembersInjector.injectZalvaraMeetManager(activity, zalvaraMeetManagerProvider.get());
        // zalvaraMeetManagerProvider on the line above goes through a provider. The permission
        // tracking here instead comes from a method that constructs a new object on each
        // injection.
        SplashScreenActivity_MembersInjector.injectZalvaraMeetPermissionTracking(activity, zalvaraMeetPermissionTracking());
        SplashScreenActivity_MembersInjector.injectSplashHelper(activity, splashHelper());
        SplashScreenActivity_MembersInjector.injectSplashConfig(activity, splashConfigProvider.get());
        return activity;
    }

    /**
     * Returns a new Builder on every call. Builders share no state with each other.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * The free-to-free helper is obtained through the profile detail module, with freeToFreeRepo()
     * as its argument.
     */
    private FreeToFreeHelper freeToFreeHelper() {
        return ProfileDetailModule_ProvideFreeToFreeHelperFactory.provideFreeToFreeHelper(profileDetailModule,
                freeToFreeRepo());
    }

    /**
     * Payment bucket: the same shape as the other data-source-based buckets, through
     * providePaymentBucket.
     */
    private ExperimentBucket paymentExperimentBucket() {
        return ExperimentModule_ProvidePaymentBucketFactory.providePaymentBucket(experimentModule,
                experimentDataSourceProvider.get());
    }

    /**
     * The profile detail DAO comes from the Room module's factory, with roomDatabase() called on
     * each invocation to supply the database.
     */
    private ProfileDetailDao profileDetailDao() {
        return RoomModule_ProvidesProfileDetailDaoFactory.providesProfileDetailDao(roomModule, roomDatabase());
    }

    /**
     * Constructs a new use case each call from the preference helper provider, messageStackRepo()
     * and messageStackTracker(), in that order.
     */
    private ShowMessageUsecase showMessageUsecase() {
        return new ShowMessageUsecase(preferenceHelperProvider.get(), messageStackRepo(), messageStackTracker());
    }

    /**
     * Sets four fields. The preference helper comes from its provider, while the tracking, data
     * source and use case come from method calls.
     */
    private BulkInterestItemView injectBulkInterestItemView(BulkInterestItemView itemView) {
        BulkInterestItemView_MembersInjector.injectBulkInterestTracking(itemView, bulkInterestTracking());
        BulkInterestItemView_MembersInjector.injectPreferenceHelper(itemView, preferenceHelperProvider.get());
        BulkInterestItemView_MembersInjector.injectBulkInterestDataSource(itemView, bulkInterestDataSource());
        BulkInterestItemView_MembersInjector.injectBulkInterestUseCase(itemView, bulkInterestUseCase());
        return itemView;
    }

    /**
     * Sets the same two fields as injectMatchPoolScreenFragment, from the same provider and the
     * same bucket method.
     */
    private MatchPoolSelectionsFragment injectMatchPoolSelectionsFragment(MatchPoolSelectionsFragment fragment) {
        MatchPoolSelectionsFragment_MembersInjector.injectViewModelFactory(fragment, viewModelFactoryProvider.get());
        MatchPoolSelectionsFragment_MembersInjector.injectExperimentBucket(fragment, matchPoolExperimentBucket());
        return fragment;
    }

    /**
     * Sets one field, the adapter helper, taken from matchesAdapterHelper() on each injection.
     */
    private MatchesAdapter injectMatchesAdapter(MatchesAdapter adapter) {
        MatchesAdapter_MembersInjector.injectMatchesAdapterHelper(adapter, matchesAdapterHelper());
        return adapter;
    }

    /**
     * Mirrors injectMatchPoolScreensActivity: the base tracker first, then the factory, the
     * onboarding bucket and the onboarding repo.
     */
    private SplitPageActivity injectSplitPageActivity(SplitPageActivity activity) {
        BaseActivity_MembersInjector.injectTrackerManager(activity, trackerManager());
        SplitPageActivity_MembersInjector.injectViewModelFactory(activity, viewModelFactoryProvider.get());
        SplitPageActivity_MembersInjector.injectExperimentBucket(activity, onboardingExperimentBucket());
        SplitPageActivity_MembersInjector.injectOnboardingRepo(activity, onboardingRepo());
        return activity;
    }

    /**
     * Constructs a new helper each call from the preference util provider and
     * notificationHelper(). zalvaraMeetMissedNotification() relies on the same
     * notificationHelper() method.
     */
    private NotificationPreferenceHelper notificationPreferenceHelper() {
        return new NotificationPreferenceHelper(preferenceUtilProvider.get(), notificationHelper());
    }

    /**
     * The gateway comes from the api service module's provideApiGateway, with apiGatewayHelper()
     * called again on each invocation. zalvaraMeetPermissionTracking() calls this method every
     * time it runs.
     */
    private ApiGateway apiGateway() {
        return ApiServiceModule_ProvideApiGatewayFactory.provideApiGateway(apiServiceModule, apiGatewayHelper());
    }

    /**
     * This bucket is built differently from the other bucket methods. Those read
     * experimentDataSourceProvider, but the settings bucket is built from
     * preferenceHelperProvider, so it does not depend on ExperimentDataSource.
     */
    private ExperimentBucket settingsExperimentBucket() {
        return ExperimentModule_ProvideSettingsBucketFactory.provideSettingsBucket(experimentModule,
                preferenceHelperProvider.get());
    }

    /**
     * Constructs a new manager each call. Both preference objects come from providers, and the
     * decorators come from profileDecorators().
     */
    private ProfileDecoratorManager profileDecoratorManager() {
        return new ProfileDecoratorManager(preferenceHelperProvider.get(), preferenceUtilProvider.get(),
                profileDecorators());
    }

    /**
     * Constructs a new batch tracker each call. Its only dependency is the preference helper taken
     * from preferenceHelperProvider.
     */
    private SnowPlowBatchTracker snowPlowBatchTracker() {
        return new SnowPlowBatchTracker(preferenceHelperProvider.get());
    }
}
