/*
 * Wires part of the component's dependency graph. One method turns module objects and core
 * providers that are already assigned into chains of Provider factories, stores most of them in
 * fields, and passes them on to the next factory. Nothing is built while the method runs, because
 * no get() is called here; an object exists only once some provider's get() is invoked, and an
 * unscoped factory then builds a fresh instance and pulls its inputs through the providers it was
 * handed. Five providers are wrapped in DoubleCheck, so their instance is built once and shared by
 * every dependent. Fields that are only read here, such as retrofitProvider, dispatcherProvider,
 * appPreferenceHelperProvider and profileDetailRepositoryProvider, must be assigned before the
 * method runs. Each field the method assigns is written above every line that reads it.
 */
package com.zalvara.android.di;

import com.zalvara.android.data.db.RoomAppDatabase;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.domain.account.di.AccountModule;
import com.zalvara.android.domain.common.CommonModule;
import com.zalvara.android.domain.contactfilter.matchpool.data.network.api.MatchPoolApi;
import com.zalvara.android.domain.contactfilter.matchpool.data.network.api.MatchPoolApiImpl_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.data.network.api.MatchPoolCountApi;
import com.zalvara.android.domain.contactfilter.matchpool.data.network.api.MatchPoolCountApiImpl_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.data.repository.MatchPoolCriteriaRepository;
import com.zalvara.android.domain.contactfilter.matchpool.data.repository.MatchPoolCriteriaRepository_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.data.repository.MatchPoolPreferenceRepository;
import com.zalvara.android.domain.contactfilter.matchpool.data.repository.MatchPoolPreferenceRepository_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.data.repository.PoolSizeRepository;
import com.zalvara.android.domain.contactfilter.matchpool.data.repository.PoolSizeRepository_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.data.source.FilterStateDataSource;
import com.zalvara.android.domain.contactfilter.matchpool.data.source.FilterStateDataSource_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.data.source.MatchPoolCountUseCase_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.data.source.MatchPoolLocalDataSource;
import com.zalvara.android.domain.contactfilter.matchpool.data.source.MatchPoolLocalDataSource_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.data.source.MatchPoolUseCase;
import com.zalvara.android.domain.contactfilter.matchpool.data.source.MatchPoolUseCase_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.di.MatchPoolModule;
import com.zalvara.android.domain.contactfilter.matchpool.di.MatchPoolModule_ProvideFilterDaoFactory;
import com.zalvara.android.domain.contactfilter.matchpool.presentation.mapper.MatchPoolEventMapper_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.presentation.mapper.MatchPoolFilterMapper;
import com.zalvara.android.domain.contactfilter.matchpool.presentation.mapper.MatchPoolFilterMapper_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.presentation.mapper.MatchPoolScreenMapper_Factory;
import com.zalvara.android.domain.contactfilter.matchpool.presentation.mapper.MatchPoolTracker;
import com.zalvara.android.domain.contactfilter.matchpool.presentation.mapper.MatchPoolTracker_Factory;
import com.zalvara.android.domain.search.advanced.di.AdvancedSearchModule;
import com.zalvara.android.domain.search.advanced.di.AdvancedSearchModule_ProvideAdvancedSearchRepoFactory;
import com.zalvara.android.domain.search.advanced.di.AdvancedSearchModule_ProvideAdvancedSearchViewModelFactory;
import com.zalvara.android.domain.search.advanced.di.AdvancedSearchModule_ProvideLocalDataSourceFactory;
import com.zalvara.android.domain.search.advanced.di.AdvancedSearchModule_ProvideLookupDaoFactory;
import com.zalvara.android.domain.search.advanced.di.AdvancedSearchModule_ProvideLookupDatabaseFactory;
import com.zalvara.android.domain.search.advanced.di.AdvancedSearchModule_ProvideLookupViewModelFactory;
import com.zalvara.android.domain.search.advanced.di.AdvancedSearchModule_ProvideRemoteDataSourceFactory;
import com.zalvara.android.experiment.ExperimentModule;
import com.zalvara.android.experiment.ExperimentModule_ProvideBulkInterestBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideMatchPoolBucketFactory;
import com.zalvara.android.experiment.ExperimentModule_ProvideProfileStatusBucketFactory;
import com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.ProfileChatListItemViewModel_Factory;
import com.zalvara.android.feature.hq_profile.data.repository.HqProfileRepository;
import com.zalvara.android.feature.hq_profile.data.repository.HqProfileRepository_Factory;
import com.zalvara.android.feature.hq_profile.viewmodel.HqProfileViewModel;
import com.zalvara.android.feature.hq_profile.viewmodel.HqProfileViewModel_Factory;
import com.zalvara.android.feature.payment.usecase.order_summary.get_zalvara_cares_data.GetZalvaraCaresData_Factory;
import com.zalvara.android.feature.payment.usecase.order_summary.product_data_processor.ProductsDataProcessor_Factory;
import com.zalvara.android.feature.premium_bottom_nav.usecase.get_premium_bottom_nav_payment_referral.GetPremiumBottomNavPaymentReferral_Factory;
import com.zalvara.android.features.payment.data.order.repository.OrderSummaryRepository;
import com.zalvara.android.features.payment.data.order.repository.OrderSummaryRepository_Factory;
import com.zalvara.android.features.payment.data.order.repository.remote.OrderSummaryApi;
import com.zalvara.android.features.payment.data.order.repository.remote.OrderSummaryApi_Factory;
import com.zalvara.android.features.payment.data.order.repository.remote.PaymentReferralApi_Factory;
import com.zalvara.android.features.payment.data.plans.repository.PlansRepository;
import com.zalvara.android.features.payment.data.plans.repository.PlansRepository_Factory;
import com.zalvara.android.features.payment.presentation.plans.viewmodel.PlansViewModel;
import com.zalvara.android.features.payment.presentation.plans.viewmodel.PlansViewModel_Factory;
import com.zalvara.android.features.payment.presentation.summary.viewmodel.OrderSummaryViewModel;
import com.zalvara.android.features.payment.presentation.summary.viewmodel.OrderSummaryViewModel_Factory;
import com.zalvara.android.features.payment.usecase.order.discount.DiscountCalculator_Factory;
import com.zalvara.android.features.payment.usecase.order.tax.TaxCalculator_Factory;
import com.zalvara.android.features.premium.data.PremiumNavRepository_Factory;
import com.zalvara.android.features.premium.data.mapper.PremiumNavMapper_Factory;
import com.zalvara.android.features.premium.data.remote.PremiumNavApi_Factory;
import com.zalvara.android.features.premium.presentation.bottomnav.viewmodel.PremiumBottomNavViewModel_Factory;
import com.zalvara.android.features.premium.usecase.banner.GetPremiumBanner_Factory;
import com.zalvara.android.features.premium.usecase.config.GetPremiumNavConfig_Factory;
import com.zalvara.android.features.premium.usecase.eligibility.PremiumNavEligibility_Factory;
import com.zalvara.android.features.premium.usecase.offer.GetPremiumOffer_Factory;
import com.zalvara.android.features.premium.usecase.plans.GetPremiumPlans_Factory;
import com.zalvara.android.features.profile.data.chat.repository.ProfileChatRepository;
import com.zalvara.android.features.profile.data.local.chat.ChatStatusDataSource;
import com.zalvara.android.features.profile.data.local.chat.ChatStatusDataSource_Factory;
import com.zalvara.android.features.profile.data.local.decorator.ProfileDaoDecorator_Factory;
import com.zalvara.android.features.profile.di.module.ProfileDataModule;
import com.zalvara.android.features.profile.di.module.ProfileDataModule_ProvideProfileStatusRepositoryFactory;
import com.zalvara.android.features.profile.di.module.ProfileDatabaseModule;
import com.zalvara.android.features.profile.di.module.ProfileDatabaseModule_ProvideProfileDaoFactory;
import com.zalvara.android.features.profile.presentation.card.viewmodel.ProfileCardViewModel;
import com.zalvara.android.features.profile.presentation.card.viewmodel.ProfileCardViewModel_Factory;
import com.zalvara.android.features.profile.presentation.detail.viewmodel.ProfileDetailViewModel;
import com.zalvara.android.features.profile.presentation.detail.viewmodel.ProfileDetailViewModel_Factory;
import com.zalvara.android.features.profile.presentation.gallery.viewmodel.ProfileGalleryViewModel_Factory;
import com.zalvara.android.features.profile.presentation.list.viewmodel.ProfileListViewModel_Factory;
import com.zalvara.android.features.profile.presentation.recommendation.viewmodel.RecommendationViewModel;
import com.zalvara.android.features.profile.presentation.recommendation.viewmodel.RecommendationViewModel_Factory;
import com.zalvara.android.features.profile.presentation.similar.viewmodel.SimilarProfilesViewModel_Factory;
import com.zalvara.android.features.profile.usecase.actions.ProfileActionsUseCase;
import com.zalvara.android.features.profile.usecase.actions.ProfileActionsUseCase_Factory;
import com.zalvara.android.features.profile.usecase.cache.ProfileCacheUseCase;
import com.zalvara.android.features.profile.usecase.cache.ProfileCacheUseCase_Factory;
import com.zalvara.android.features.profile.usecase.chat.ChatUseCase;
import com.zalvara.android.features.profile.usecase.chat.ChatUseCase_Factory;
import com.zalvara.android.features.profile.usecase.experiment.ProfileExperimentUseCase;
import com.zalvara.android.features.profile.usecase.experiment.ProfileExperimentUseCase_Factory;
import com.zalvara.android.features.profile.usecase.formatting.ProfileFormatter_Factory;
import com.zalvara.android.features.profile.usecase.interest.InterestMapper_Factory;
import com.zalvara.android.features.profile.usecase.layout.ProfileLayoutMapper_Factory;
import com.zalvara.android.features.profile.usecase.notification.MissedNotificationUseCase;
import com.zalvara.android.features.profile.usecase.notification.MissedNotificationUseCase_Factory;
import com.zalvara.android.features.profile.usecase.options.ProfileOptionsUseCase_Factory;
import com.zalvara.android.features.profile.usecase.recommendation.RecommendationMapper_Factory;
import com.zalvara.android.features.profile.usecase.status.GetProfileStatusUseCase;
import com.zalvara.android.features.profile.usecase.status.GetProfileStatusUseCase_Factory;
import com.zalvara.android.features.profile.usecase.statussource.ProfileStatusLocalSource_Factory;
import com.zalvara.android.features.profile.usecase.statussource.ProfileStatusRemoteSource_Factory;
import com.zalvara.android.features.profile.usecase.statussource.ProfileStatusRepository;
import com.zalvara.android.features.profile.usecase.tracking.ProfileTrackingUseCase;
import com.zalvara.android.features.profile.usecase.tracking.ProfileTrackingUseCase_Factory;
import com.zalvara.android.features.profile.usecase.verification.VerificationMapper_Factory;
import com.zalvara.android.features.shared.profile.photo.ProfilePhotoSource_Factory;
import com.zalvara.android.features.shared.profile.relationship.RelationshipRepository;
import com.zalvara.android.features.shared.profile.relationship.RelationshipRepository_Factory;
import com.zalvara.android.model.profile.menu.IProfileOption;
import com.zalvara.android.model.profile.menu.OptionBasedProfileRemovalCondition_Factory;
import com.zalvara.android.model.relationship.RelationshipAutoConnectMachine_Factory;
import com.zalvara.android.model.relationship.RelationshipStateMachine_Factory;
import com.zalvara.android.network.ApiHelper;
import com.zalvara.android.network.api.InterestApi;
import com.zalvara.android.network.api.MemberApi;
import com.zalvara.android.network.api.ProfileApi;
import com.zalvara.android.platform.di.PlatformModule;
import com.zalvara.android.repo.onboarding.OnboardingPostLoginApiSoa_Factory;
import com.zalvara.android.repo.profile.decorators.BlockedProfileDecorator_Factory;
import com.zalvara.android.repo.profile.decorators.DecoratedProfileRepository_Factory;
import com.zalvara.android.repo.profile.decorators.ShortlistDecorator_Factory;
import com.zalvara.android.service.background.di.BackgroundServiceModule;
import com.zalvara.android.tracking.di.TrackingModule;
import com.zalvara.android.ui.account_deletion.gallery.GalleryDeletionModule;
import com.zalvara.android.ui.achivement_splash.AchievementSplashViewModel_Factory;
import com.zalvara.android.ui.achivement_splash.di.AchievementSplashModule;
import com.zalvara.android.ui.achivement_splash.di.AchievementSplashModule_ProvideAchievementRepositoryFactory;
import com.zalvara.android.ui.advanced_search.dataLayer.database.LookupDatabase;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.AdvancedSearchRepoImp_Factory;
import com.zalvara.android.ui.bulk_interest.BulkInterestEligibility_Factory;
import com.zalvara.android.ui.bulk_interest.data.BulkInterestRemoteDataSource_Factory;
import com.zalvara.android.ui.bulk_interest.di.BulkInterestModule;
import com.zalvara.android.ui.bulk_interest.di.BulkInterestModule_ProvideBulkInterestRepositoryFactory;
import com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestListingViewModel_Factory;
import com.zalvara.android.ui.bulk_interest.ui.listing.relationship.BulkInterestRelationshipHandler_Factory;
import com.zalvara.android.ui.chat.meet.MeetPermissionState_Factory;
import com.zalvara.android.ui.chat.meet.ZalvaraMeetPermissionTracking_Factory;
import com.zalvara.android.ui.chat.meet.data.MeetSettingsAPI_Factory;
import com.zalvara.android.ui.chat.meet.di.ZalvaraMeetModule_BindMeetSettingsRepoFactory;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepoImpl_Factory;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetSettingsViewmodel_Factory;
import com.zalvara.android.ui.chat.meet_tab.MeetLogsApi_Factory;
import com.zalvara.android.ui.chat.meet_tab.MeetsDao;
import com.zalvara.android.ui.chat.meet_tab.MeetsRepo_Factory;
import com.zalvara.android.ui.chat.meet_tab.MeetsTabModule_ProvidesMeetsApiFactory;
import com.zalvara.android.ui.chat.meet_tab.MeetsTabModule_ProvidesMeetsRepoFactory;
import com.zalvara.android.ui.chat.meet_tab.MeetsViewModel_Factory;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.dao.FilterDao;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.dao.MatchPoolDao;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.local.FilterLocalRepository;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.local.FilterLocalRepository_Factory;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.FilterOptionsViewModel;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.FilterOptionsViewModel_Factory;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.FilterSummaryViewModel;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.FilterSummaryViewModel_Factory;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolCountViewModel_Factory;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolResultViewModel_Factory;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolViewModel;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.viewmodel.MatchPoolViewModel_Factory;
import com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule;
import com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvideForgotPasswordApiFactory;
import com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvidePreOtpRepositoryFactory;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordApiImpl_Factory;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordPreOtpRepository_Factory;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordPreOtpViewModel_Factory;
import com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherRepository_Factory;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherSessionSingleton;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherSessionSingleton_Factory;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherViewModel;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherViewModel_Factory;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule;
import com.zalvara.android.ui.login.di.LoginModule;
import com.zalvara.android.ui.main.pay2stay.di.Pay2StayModule;
import com.zalvara.android.ui.matches.more.di.MoreMatchesModule;
import com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumModule;
import com.zalvara.android.ui.number_verification.di.NumberVerificationModule;
import com.zalvara.android.ui.on_boarding.OnBoardingStateChecker_Factory;
import com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule;
import com.zalvara.android.ui.payment.pp1_plans.data.PlansDataSource;
import com.zalvara.android.ui.payment.pp1_plans.data.PlansRemoteDataSource_Factory;
import com.zalvara.android.ui.payment.pp1_plans.di.PlanSelectionModule;
import com.zalvara.android.ui.payment.pp2_modes.card.di.CardPaymentModule;
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaytmPaymentVerificationModule;
import com.zalvara.android.ui.payment.pp2_modes.upi.di.UpiModule;
import com.zalvara.android.ui.photo.reg_upload.di.RegPhotoUploadModule;
import com.zalvara.android.ui.profile.detail.ProfileDetailMapper_Factory;
import com.zalvara.android.ui.profile.detail.ProfileDetailRepository;
import com.zalvara.android.ui.profile.detail.cache.ProfileDetailCache;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDao;
import com.zalvara.android.ui.profile.detail.di.ProfileDetailModule;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionApi;
import com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionApi_Factory;
import com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionRepository;
import com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionRepository_Factory;
import com.zalvara.android.ui.setting.auto_subscription.viewmodel.AutoSubscriptionViewModel;
import com.zalvara.android.ui.setting.auto_subscription.viewmodel.AutoSubscriptionViewModel_Factory;
import com.zalvara.android.ui.setting.di.SettingListModule;
import com.zalvara.android.ui.setting.di.SettingModule;
import com.zalvara.android.ui.setting.email.EmailSettingRepository;
import com.zalvara.android.ui.stoppage.power_optimize.di.PowerOptimisationSettingsModule;
import com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInModule;
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking;

import java.util.Map;

import javax.inject.Provider;

import dagger.internal.DoubleCheck;
import dagger.internal.SetFactory;
import kotlinx.coroutines.g0;

/**
 * Keeps providers in fields so that one factory object can be handed to several dependents instead
 * of creating a separate factory for each. For example, filterDaoProvider goes to five factories
 * in the wiring method: filter local repository, filter state, criteria repository, match pool use
 * case and count use case.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Read in this file only by the bulk interest listing view model factory and never assigned
     * here, so it must hold its provider before the wiring method runs.
     */
    private Provider<g0> coroutineScopeProvider;
    /**
     * Assigned a DoubleCheck wrapper. The first get() creates the session, and every later get()
     * returns that same object to each switcher view model.
     */
    private Provider<SwitcherSessionSingleton> switcherSessionSingletonProvider;
    /**
     * Holds the module-backed repository binding built from the profile status bucket, local
     * source and remote source. It is not cached, so each get() calls the module's provide-method
     * again.
     */
    private Provider<ProfileStatusRepository> profileStatusRepositoryProvider;
    private Provider<ProfileApi> profileApiProvider;
    /**
     * One of two ExperimentBucket bindings kept in separate fields. This one is read only by
     * ProfileExperimentUseCase and is not assigned in the wiring method, so it must be set
     * beforehand.
     */
    private Provider<ExperimentBucket> experimentBucketProvider;
    private Provider<SwitcherViewModel> switcherViewModelProvider;
    private Provider<GetProfileStatusUseCase> getProfileStatusUseCaseProvider;
    private Provider<AutoSubscriptionApi> autoSubscriptionApiProvider;
    private Provider<ChatUseCase> chatUseCaseProvider;
    /**
     * Read by the match pool use case, the count use case and the profile DAO binding but assigned
     * elsewhere, so it must be set before the wiring method runs.
     */
    private Provider<RoomAppDatabase> roomAppDatabaseProvider;
    private Provider<AutoSubscriptionRepository> autoSubscriptionRepositoryProvider;
    private Provider<RelationshipRepository> relationshipRepositoryProvider;
    private Provider<AutoSubscriptionViewModel> autoSubscriptionViewModelProvider;
    private Provider<ProfileActionsUseCase> profileActionsUseCaseProvider;
    private Provider<ApiHelper> apiHelperProvider;
    /**
     * Read, never assigned, by the local data source, both match pool use cases and the filter
     * mapper, so it must be non-null when the wiring method starts.
     */
    private Provider<MatchPoolDao> matchPoolDaoProvider;
    private Provider<MatchPoolApi> matchPoolApiProvider;
    private Provider<MissedNotificationUseCase> missedNotificationUseCaseProvider;
    /**
     * Assigned deep inside the match pool chain and read again by the advanced search lookup DAO.
     * It is not cached, so each get() on either DAO calls the lookup database factory again.
     */
    private Provider<LookupDatabase> lookupDatabaseProvider;
    private Provider<ProfileCacheUseCase> profileCacheUseCaseProvider;
    private Provider<EmailSettingRepository> emailSettingRepositoryProvider;
    /**
     * Built from matchPoolModule over the lookup database binding. Unscoped, so each dependent's
     * get() asks the module for a DAO again.
     */
    private Provider<FilterDao> filterDaoProvider;
    private Provider<ProfileCardViewModel> profileCardViewModelProvider;
    /**
     * Only read here, by the profile options use case, so it must be assigned before the wiring
     * method.
     */
    private Provider<IProfileOption.Repo> profileOptionRepoProvider;
    private Provider<FilterLocalRepository> filterLocalRepositoryProvider;
    private Provider<RecommendationViewModel> recommendationViewModelProvider;
    private Provider<ChatDataDao> chatDataDaoProvider;
    private Provider<MatchPoolLocalDataSource> matchPoolLocalDataSourceProvider;
    private Provider<ProfileExperimentUseCase> profileExperimentUseCaseProvider;
    /**
     * Read by the blocked and shortlist decorators and by the profile cache use case. It is never
     * assigned in the wiring method.
     */
    private Provider<ProfileDetailCache> profileDetailCacheProvider;
    private Provider<PoolSizeRepository> poolSizeRepositoryProvider;
    private Provider<ChatStatusDataSource> chatStatusDataSourceProvider;
    private Provider<FilterStateDataSource> filterStateDataSourceProvider;
    private Provider<ProfileTrackingUseCase> profileTrackingUseCaseProvider;
    private Provider<MemberApi> memberApiProvider;
    private Provider<MatchPoolTracker> matchPoolTrackerProvider;
    private Provider<ProfileDetailViewModel> profileDetailViewModelProvider;
    private Provider<MatchPoolCriteriaRepository> matchPoolCriteriaRepositoryProvider;
    private Provider<HqProfileRepository> hqProfileRepositoryProvider;
    /**
     * Passed to eight factories in the wiring method, each of which also takes retrofitProvider:
     * meet logs, onboarding, auto subscription, profile status remote source, plans, order
     * summary, premium nav and payment referral.
     */
    private Provider<Map<String, String>> headersProvider;
    private Provider<MatchPoolUseCase> matchPoolUseCaseProvider;
    private Provider<HqProfileViewModel> hqProfileViewModelProvider;
    private Provider<ProfileChatRepository> profileChatRepositoryProvider;
    private Provider<MatchPoolFilterMapper> matchPoolFilterMapperProvider;
    private Provider<PlansDataSource> plansDataSourceProvider;
    /**
     * Second ExperimentBucket binding, distinct from experimentBucketProvider. It is assigned in
     * the match pool block and read by the match pool and filter options view models.
     */
    private Provider<ExperimentBucket> matchPoolBucketProvider;
    private Provider<PlansRepository> plansRepositoryProvider;
    private Provider<PreferenceUtil> preferenceUtilProvider;
    private Provider<MeetsDao> meetsDaoProvider;
    private Provider<MatchPoolViewModel> matchPoolViewModelProvider;
    private Provider<PlansViewModel> plansViewModelProvider;
    private Provider<FilterSummaryViewModel> filterSummaryViewModelProvider;
    private Provider<OrderSummaryApi> orderSummaryApiProvider;
    /**
     * Read by many factories in the wiring method but never assigned there, so it must hold its
     * provider before that method is called.
     */
    private Provider<AppPreferenceHelper> appPreferenceHelperProvider;
    private Provider<FilterOptionsViewModel> filterOptionsViewModelProvider;
    private Provider<OrderSummaryRepository> orderSummaryRepositoryProvider;
    /**
     * Read only by the bulk interest listing view model factory. It is not assigned in this
     * class's wiring method.
     */
    private Provider<TrueViewTracking> trueViewTrackingProvider;
    private Provider<InterestApi> interestApiProvider;
    private Provider<MatchPoolCountApi> matchPoolCountApiProvider;
    private Provider<OrderSummaryViewModel> orderSummaryViewModelProvider;
    /**
     * Passed to eleven factories in the wiring method, from MeetsRepo to RelationshipRepository.
     * It is only read there, so every one of them captures whatever value the field holds when the
     * method starts.
     */
    private Provider<ProfileDetailRepository> profileDetailRepositoryProvider;
    private Provider<MatchPoolPreferenceRepository> matchPoolPreferenceRepositoryProvider;

    /**
     * The module objects reach the graph only through module-backed factories, which call the
     * module's provide-method on each get(); for example, experimentModule backs three bucket
     * providers here. Call this method once. A second call would replace each field with new
     * factories, and every DoubleCheck wrapper would start again with nothing cached.
     */
    private void initializeFeatureProviders(AppModule appModule, com.melvozo.helpers.b.c helpersModule,
            RoomModule roomModule, CoreModule coreModule,
            com.melvozo.helpers.b.h_2 helpersProviderModule, SettingModule settingModule,
            PlatformModule platformModule, StackInboxModule stackInboxModule,
            ForgotPasswordModule forgotPasswordModule, WhatsappOptInModule whatsappOptInModule,
            AdvancedSearchModule advancedSearchModule, LoginModule loginModule,
            NumberVerificationModule numberVerificationModule, ProfileDetailModule profileDetailModule,
            TrackingModule trackingModule, ExperimentModule experimentModule,
            BackgroundServiceModule backgroundServiceModule, AccountModule accountModule,
            MoreMatchesModule moreMatchesModule, Pay2StayModule pay2StayModule, UpiModule upiModule,
            PaytmPaymentVerificationModule paytmPaymentVerificationModule, CardPaymentModule cardPaymentModule,
            PhonebookModule phonebookModule, RegPhotoUploadModule regPhotoUploadModule, CommonModule commonModule,
            PowerOptimisationSettingsModule powerOptimisationSettingsModule, SettingListModule settingListModule,
            GalleryDeletionModule galleryDeletionModule, UpgradeToPremiumModule upgradeToPremiumModule,
            PartnerPreferenceModule partnerPreferenceModule, MatchPoolModule matchPoolModule,
            AchievementSplashModule achievementSplashModule, PlanSelectionModule planSelectionModule,
            ProfileDatabaseModule profileDatabaseModule, BulkInterestModule bulkInterestModule,
            ProfileDataModule profileDataModule) {
        // The repository factory is assigned to its field inside the argument list. Java evaluates
        // arguments left to right, so the field is stored before the view model factory is
        // created. The repository is not cached, so each view model gets a repository of its own
        // from the module method.
        achievementSplashViewModelProvider = AchievementSplashViewModel_Factory.create(
                achievementRepositoryProvider = AchievementSplashModule_ProvideAchievementRepositoryFactory.create(
                        achievementSplashModule, this.achievementSplashApiProvider),
                this.achievementSplashTrackerProvider, memberInfoProvider, this.eventTrackerProvider);
        // The module binding of the meet settings repository is wrapped in DoubleCheck. The first
        // get() builds the MeetingSettingsRepoImpl and its MeetSettingsAPI, and every later
        // MeetSettingsViewmodel receives that same repository. The inner fields
        // meetingSettingsRepoImplProvider and meetSettingsApiProvider are not cached, so a direct
        // get() on either builds a new object.
        meetSettingsViewModelProvider = MeetSettingsViewmodel_Factory.create(meetSettingsRepoProvider = DoubleCheck.provider(
                ZalvaraMeetModule_BindMeetSettingsRepoFactory.create(meetingSettingsRepoImplProvider = MeetingSettingsRepoImpl_Factory.create(
                        meetSettingsApiProvider = MeetSettingsAPI_Factory.create(retrofitProvider, dispatcherProvider),
                        appPreferenceHelperProvider))));
        // The meet logs API binding is stored in meetsApiProvider and in a local typed as its
        // factory. The local is what goes to the repository below; both names refer to one object,
        // so the choice changes nothing at run time.
        MeetsTabModule_ProvidesMeetsApiFactory meetsApiFactory = (MeetsTabModule_ProvidesMeetsApiFactory) (meetsApiProvider = MeetsTabModule_ProvidesMeetsApiFactory.create(
                meetLogsApiProvider = MeetLogsApi_Factory.create(retrofitProvider, headersProvider, dispatcherProvider)));
        // Each get() on meetsRepoProvider builds a fresh MeetsRepo through the module binding. Its
        // DAO, analytics, app scope and profile detail inputs come from fields this method does
        // not assign, so those must be set before the call.
        meetsRepoProvider = MeetsTabModule_ProvidesMeetsRepoFactory.create(meetsRepoImplProvider = MeetsRepo_Factory.create(
                profileDetailRepositoryProvider, meetsApiFactory, meetsDaoProvider, analyticsProvider, appScopeProvider,
                dispatcherProvider));
        // Permission state is cached, so every MeetsViewModel sees the same state object. Because
        // DoubleCheck calls its inner provider only once, the state is built with a single
        // tracking instance. zalvaraMeetPermissionTrackingProvider itself stays uncached.
        Provider permissionState = meetPermissionStateProvider = DoubleCheck.provider(MeetPermissionState_Factory.create(
                zalvaraMeetPermissionTrackingProvider = ZalvaraMeetPermissionTracking_Factory.create(applicationContextProvider,
                        analyticsProvider, this.eventTrackerProvider, appPreferenceHelperProvider),
                applicationContextProvider));
        // Pairs an unscoped repository with the cached permission state. Two view models taken
        // from this provider get two MeetsRepo instances but share one MeetPermissionState.
        meetsViewModelProvider = MeetsViewModel_Factory.create(meetsRepoProvider, permissionState);
        // The remote data source is built on each get() from the interest API, dispatcher,
        // interest DAO and member API providers. It is then handed to the module method, whose
        // return value is the repository.
        bulkInterestRepositoryProvider = BulkInterestModule_ProvideBulkInterestRepositoryFactory.create(bulkInterestModule,
                bulkInterestRemoteDataSourceProvider = BulkInterestRemoteDataSource_Factory.create(interestApiProvider,
                        dispatcherProvider, interestDaoProvider, memberApiProvider));
        // The onboarding API is assigned here so that the listing view model factory below can
        // take it together with the state checker.
        onboardingPostLoginApiSoaProvider = OnboardingPostLoginApiSoa_Factory.create(retrofitProvider, headersProvider);
        // The state checker reads onboardingApiProvider and onboardingStatusProvider, which this
        // method does not assign, along with app preferences.
        onBoardingStateCheckerProvider = OnBoardingStateChecker_Factory.create(onboardingApiProvider,
                onboardingStatusProvider, appPreferenceHelperProvider);
        // The bulk interest bucket comes from experimentModule and the experiment repository
        // provider. The typed local is handed to the eligibility check, while the field keeps the
        // same object.
        ExperimentModule_ProvideBulkInterestBucketFactory bulkInterestBucketFactory = (ExperimentModule_ProvideBulkInterestBucketFactory) (bulkInterestBucketProvider = ExperimentModule_ProvideBulkInterestBucketFactory.create(
                experimentModule, experimentRepositoryProvider));
        // Eligibility combines user state and feature flags with the bucket above. Each get()
        // builds a new eligibility object and asks the module for the bucket again.
        bulkInterestEligibilityProvider = BulkInterestEligibility_Factory.create(userStateProvider, featureFlagsProvider,
                bulkInterestBucketFactory);
        // The auto-connect and state machine factories are created inline, so this method stores
        // them in no field and only this handler factory holds them.
        bulkInterestRelationshipHandlerProvider = BulkInterestRelationshipHandler_Factory.create(
                RelationshipAutoConnectMachine_Factory.create(), RelationshipStateMachine_Factory.create(),
                profileDetailRepositoryProvider, relationshipActionsProvider);
        // Eleven providers feed each BulkInterestListingViewModel. The raw Provider cast on
        // onboardingPostLoginApiSoaProvider only changes its compile-time type; generics are
        // erased, so the same object is passed.
        bulkInterestListingViewModelProvider = BulkInterestListingViewModel_Factory.create(listingRepositoryProvider,
                ProfileDetailMapper_Factory.create(), dispatcherProvider, bulkInterestRepositoryProvider,
                coroutineScopeProvider, (Provider) onboardingPostLoginApiSoaProvider, onBoardingStateCheckerProvider,
                trueViewTrackingProvider, bulkInterestEligibilityProvider, networkStateProvider,
                bulkInterestRelationshipHandlerProvider);
        // The switcher repository reads feature flags and user state. It is unscoped, so each
        // switcher view model gets its own repository.
        switcherRepositoryProvider = SwitcherRepository_Factory.create(featureFlagsProvider, userStateProvider);
        // The session is the only cached link in the switcher chain. Its factory runs on the first
        // get() that needs a session, and each SwitcherViewModel built later shares that object.
        Provider switcherSession = switcherSessionSingletonProvider = DoubleCheck.provider(SwitcherSessionSingleton_Factory.create());
        // Two view models from this provider mean two SwitcherRepository instances but a single
        // SwitcherSessionSingleton.
        switcherViewModelProvider = SwitcherViewModel_Factory.create(switcherRepositoryProvider, switcherSession);
        // None of the three auto subscription factories is wrapped in DoubleCheck. Each
        // AutoSubscriptionViewModel get() therefore builds a new repository and a new API object
        // from the Retrofit, headers and dispatcher providers.
        AutoSubscriptionApi_Factory autoSubscriptionApiFactory = (AutoSubscriptionApi_Factory) (autoSubscriptionApiProvider = AutoSubscriptionApi_Factory.create(
                retrofitProvider, headersProvider, dispatcherProvider));
        // The repository field is assigned in the argument list, so it is stored before the view
        // model factory exists. The view model also takes the app scope.
        autoSubscriptionViewModelProvider = AutoSubscriptionViewModel_Factory.create(
                autoSubscriptionRepositoryProvider = AutoSubscriptionRepository_Factory.create(dispatcherProvider,
                        autoSubscriptionApiFactory),
                appScopeProvider);
        // The match pool network binding needs only Retrofit and the dispatcher. It is later
        // handed to the match pool use case.
        matchPoolApiProvider = MatchPoolApiImpl_Factory.create(retrofitProvider, dispatcherProvider);
        // Nested assignments complete innermost first: lookupDatabaseProvider, then
        // filterDaoProvider, filterLocalRepositoryProvider and matchPoolLocalDataSourceProvider
        // are stored before PoolSizeRepository_Factory is created. The advanced search block below
        // reuses lookupDatabaseProvider, so moving it above this statement would pass the field's
        // earlier value, which is null if nothing set it. Nothing in this chain is cached, so a
        // get() on the pool size repository walks all the way down to the lookup database factory.
        poolSizeRepositoryProvider = PoolSizeRepository_Factory.create(
                matchPoolLocalDataSourceProvider = MatchPoolLocalDataSource_Factory.create(
                        filterLocalRepositoryProvider = FilterLocalRepository_Factory.create(
                                filterDaoProvider = MatchPoolModule_ProvideFilterDaoFactory.create(matchPoolModule,
                                        lookupDatabaseProvider = AdvancedSearchModule_ProvideLookupDatabaseFactory.create(
                                                advancedSearchModule, applicationContextProvider)),
                                matchPoolDaoProvider)));
        // Filter state reads the same filter DAO binding as the local repository above, plus app
        // preferences. It is shared as a provider, not as an instance, because each get() builds a
        // new data source.
        filterStateDataSourceProvider = FilterStateDataSource_Factory.create(filterDaoProvider, appPreferenceHelperProvider);
        // The tracker gets the two mapper factories created inline. It is kept in both its field
        // and a local: the local goes to the criteria repository and the view models below take
        // the field, the same object either way.
        MatchPoolTracker_Factory matchPoolTrackerFactory = (MatchPoolTracker_Factory) (matchPoolTrackerProvider = MatchPoolTracker_Factory.create(
                (Provider) MatchPoolEventMapper_Factory.create(), (Provider) MatchPoolScreenMapper_Factory.create()));
        // The criteria repository combines filter state, the filter DAO and the tracker. It must
        // exist before the next statement, because the match pool use case takes it as its last
        // argument.
        MatchPoolCriteriaRepository_Factory criteriaRepositoryFactory = (MatchPoolCriteriaRepository_Factory) (matchPoolCriteriaRepositoryProvider = MatchPoolCriteriaRepository_Factory.create(
                filterStateDataSourceProvider, filterDaoProvider, (Provider) matchPoolTrackerFactory));
        // The use case draws from nine providers, covering the network API and the local stores:
        // match pool DAO, filter DAO, pool size repository, filter state and the Room database.
        // Both the match pool and the result view models receive this provider.
        matchPoolUseCaseProvider = MatchPoolUseCase_Factory.create(applicationContextProvider, matchPoolApiProvider,
                matchPoolDaoProvider, dispatcherProvider, filterDaoProvider, poolSizeRepositoryProvider,
                filterStateDataSourceProvider, roomAppDatabaseProvider, (Provider) criteriaRepositoryFactory);
        // The filter mapper needs only the match pool DAO binding.
        matchPoolFilterMapperProvider = MatchPoolFilterMapper_Factory.create(matchPoolDaoProvider);
        // Built from experimentModule and the same experiment repository provider as the bulk
        // interest bucket. It is still a separate binding with its own module method.
        ExperimentModule_ProvideMatchPoolBucketFactory matchPoolBucketFactory = (ExperimentModule_ProvideMatchPoolBucketFactory) (matchPoolBucketProvider = ExperimentModule_ProvideMatchPoolBucketFactory.create(
                experimentModule, experimentRepositoryProvider));
        // The raw Provider casts only change compile-time types; generics are erased, so the same
        // provider objects are passed. The bucket arrives through the typed local, which is the
        // same object the filter options view model later takes from the field.
        matchPoolViewModelProvider = MatchPoolViewModel_Factory.create((Provider) matchPoolUseCaseProvider,
                (Provider) matchPoolLocalDataSourceProvider, (Provider) matchPoolTrackerProvider,
                (Provider) matchPoolFilterMapperProvider, matchPoolBucketFactory);
        // The summary view model reads the same local data source binding as the match pool view
        // model. Because that binding is not cached, each get() yields its own data source
        // instance.
        filterSummaryViewModelProvider = FilterSummaryViewModel_Factory.create((Provider) matchPoolLocalDataSourceProvider,
                filterStateDataSourceProvider);
        // The options view model shares the tracker and bucket providers with MatchPoolViewModel,
        // but each get() still builds new tracker and bucket values.
        filterOptionsViewModelProvider = FilterOptionsViewModel_Factory.create((Provider) matchPoolLocalDataSourceProvider,
                (Provider) matchPoolTrackerProvider, matchPoolBucketProvider);
        // The count API is a binding separate from matchPoolApiProvider, also built from Retrofit
        // and the dispatcher.
        matchPoolCountApiProvider = MatchPoolCountApiImpl_Factory.create(retrofitProvider, dispatcherProvider);
        // The preference repository reads only app preferences. The typed local is what the count
        // use case receives.
        MatchPoolPreferenceRepository_Factory preferenceRepositoryFactory = (MatchPoolPreferenceRepository_Factory) (matchPoolPreferenceRepositoryProvider = MatchPoolPreferenceRepository_Factory.create(
                appPreferenceHelperProvider));
        // The count use case shares the match pool DAO, filter DAO, pool size repository and Room
        // bindings with the match pool use case. It takes the count API and preference repository
        // instead of the dispatcher, criteria repository and filter state source. It is stored in
        // its own field as it is created, then wrapped by the count view model factory.
        matchPoolCountViewModelProvider = MatchPoolCountViewModel_Factory.create(
                matchPoolCountUseCaseProvider = MatchPoolCountUseCase_Factory.create(applicationContextProvider,
                        matchPoolCountApiProvider, matchPoolDaoProvider, roomAppDatabaseProvider, filterDaoProvider,
                        poolSizeRepositoryProvider, (Provider) preferenceRepositoryFactory));
        // The result view model needs only the match pool use case, so each one gets a fresh use
        // case built through the nine-provider chain above.
        matchPoolResultViewModelProvider = MatchPoolResultViewModel_Factory.create((Provider) matchPoolUseCaseProvider);
        // Five factories are created and stored from the inside out: API impl, module API binding,
        // repository impl, module repository binding, then the view model. analyticsProvider
        // reaches both the API impl and the view model. The login API, email setting, OTP
        // validator and login preference providers must already be assigned.
        forgotPasswordPreOtpViewModelProvider = ForgotPasswordPreOtpViewModel_Factory.create(
                this.preOtpRepositoryProvider = ForgotPasswordModule_ProvidePreOtpRepositoryFactory.create(forgotPasswordModule,
                        this.preOtpRepositoryImplProvider = ForgotPasswordPreOtpRepository_Factory.create(
                                this.forgotPasswordApiProvider = ForgotPasswordModule_ProvideForgotPasswordApiFactory.create(
                                        forgotPasswordModule,
                                        forgotPasswordApiImplProvider = ForgotPasswordApiImpl_Factory.create(loginApiProvider,
                                                analyticsProvider, dispatcherProvider, apiHelperProvider)),
                                emailSettingRepositoryProvider, otpValidatorProvider, loginPreferenceProvider)),
                analyticsProvider);
        // The remote data source is module-backed and is the only factory in this method that also
        // takes gsonProvider.
        advancedSearchRemoteDataSourceProvider = AdvancedSearchModule_ProvideRemoteDataSourceFactory.create(
                advancedSearchModule, applicationContextProvider, retrofitProvider, gsonProvider, dispatcherProvider);
        // The local data source wraps the lookup DAO, which itself comes from the
        // lookupDatabaseProvider assigned in the match pool chain above. Advanced search and the
        // match pool filters therefore use the same database binding.
        AdvancedSearchModule_ProvideLocalDataSourceFactory localDataSourceFactory = (AdvancedSearchModule_ProvideLocalDataSourceFactory) (advancedSearchLocalDataSourceProvider = AdvancedSearchModule_ProvideLocalDataSourceFactory.create(
                advancedSearchModule,
                lookupDaoProvider = AdvancedSearchModule_ProvideLookupDaoFactory.create(advancedSearchModule,
                        lookupDatabaseProvider)));
        // The repository impl combines the remote and local sources, the profile detail repository
        // and the API helper, and the module exposes it as advancedSearchRepoProvider. Both this
        // view model and the lookup view model below read that field.
        advancedSearchViewModelProvider = AdvancedSearchModule_ProvideAdvancedSearchViewModelFactory.create(
                advancedSearchModule,
                advancedSearchRepoProvider = AdvancedSearchModule_ProvideAdvancedSearchRepoFactory.create(advancedSearchModule,
                        advancedSearchRepoImpProvider = AdvancedSearchRepoImp_Factory.create(
                                advancedSearchRemoteDataSourceProvider, localDataSourceFactory,
                                profileDetailRepositoryProvider, apiHelperProvider)),
                analyticsProvider, dispatcherProvider);
        // Besides the repository, the lookup view model receives lookupDaoProvider directly, the
        // same DAO binding that backs the local data source.
        lookupViewModelProvider = AdvancedSearchModule_ProvideLookupViewModelFactory.create(advancedSearchModule,
                advancedSearchRepoProvider, analyticsProvider, dispatcherProvider, lookupDaoProvider);
        // The similar profiles view model depends only on the profile detail repository.
        similarProfilesViewModelProvider = SimilarProfilesViewModel_Factory.create(profileDetailRepositoryProvider);
        // The photo source is built from the profile detail repository. The typed local is passed
        // on with a raw cast.
        ProfilePhotoSource_Factory profilePhotoSourceFactory = (ProfilePhotoSource_Factory) (profilePhotoSourceProvider = ProfilePhotoSource_Factory.create(
                profileDetailRepositoryProvider));
        // Each profile list view model gets the app scope and a newly built photo source.
        profileListViewModelProvider = ProfileListViewModel_Factory.create(appScopeProvider,
                (Provider) profilePhotoSourceFactory);
        // The blocked decorator takes the profile detail cache and repository. It is an unscoped
        // factory placed into the decorator set below.
        blockedProfileDecoratorProvider = BlockedProfileDecorator_Factory.create(profileDetailCacheProvider,
                profileDetailRepositoryProvider);
        // The shortlist decorator takes the same two inputs as the blocked decorator and is
        // likewise unscoped.
        shortlistDecoratorProvider = ShortlistDecorator_Factory.create(profileDetailCacheProvider,
                profileDetailRepositoryProvider);
        // The profile DAO is the only cached link in the decorator set. Each get() on the
        // decorator builds a new ProfileDaoDecorator, but all of them wrap the same DAO, obtained
        // once from profileDatabaseModule and the Room database.
        profileDaoDecoratorProvider = ProfileDaoDecorator_Factory.create(profileDaoProvider = DoubleCheck.provider(
                ProfileDatabaseModule_ProvideProfileDaoFactory.create(profileDatabaseModule, roomAppDatabaseProvider)),
                profileDetailRepositoryProvider);
        // Decorators applied to the profiles served by the decorated repository
        SetFactory.Builder decoratorsBuilder = SetFactory.builder(3, 0);
        // builder(3, 0) sizes the set for three individual providers and no collection providers.
        // The 3 equals the count of addProvider calls, so it has to change with them when a
        // decorator is added or removed.
        decoratorsBuilder.addProvider(blockedProfileDecoratorProvider);
        decoratorsBuilder.addProvider(shortlistDecoratorProvider);
        decoratorsBuilder.addProvider(profileDaoDecoratorProvider);
        // The built SetFactory creates a new set on each get(), calling get() on all three
        // decorator providers. Each DecoratedProfileRepository therefore receives newly built
        // decorators around the one cached DAO.
        SetFactory decorators = (SetFactory) (profileDecoratorsProvider = decoratorsBuilder.build());
        // Besides the decorator set, the decorated repository takes the dispatcher and preference
        // util. The chat list item, card, recommendation and detail view models below all read it.
        decoratedProfileRepositoryProvider = DecoratedProfileRepository_Factory.create(dispatcherProvider,
                preferenceUtilProvider, decorators);
        // Combines the option repo, member info, profile detail repository and option tracker with
        // an inline removal-condition factory. The chat list item view model takes the typed local
        // and the card view model takes the field, which hold one object.
        ProfileOptionsUseCase_Factory profileOptionsFactory = (ProfileOptionsUseCase_Factory) (profileOptionsUseCaseProvider = ProfileOptionsUseCase_Factory.create(
                profileOptionRepoProvider, memberInfoProvider, profileDetailRepositoryProvider,
                profileOptionTrackerProvider, OptionBasedProfileRemovalCondition_Factory.create()));
        // Reads profileRepositoryProvider and profileChatRepositoryProvider, which this method
        // never assigns, so both must hold their providers before the call.
        profileChatListItemViewModelProvider = ProfileChatListItemViewModel_Factory.create(
                (Provider) decoratedProfileRepositoryProvider, (Provider) profileChatRepositoryProvider, appScopeProvider,
                (Provider) profileRepositoryProvider, (Provider) profileOptionsFactory);
        // The gallery view model gets two inline mapper factories alongside the profile detail
        // repository and the app scope.
        profileGalleryViewModelProvider = ProfileGalleryViewModel_Factory.create(profileDetailRepositoryProvider,
                appScopeProvider, ProfileDetailMapper_Factory.create(), (Provider) ProfileLayoutMapper_Factory.create());
        // The profile status bucket is the third module-backed bucket in this method. Like the
        // others, it reads the experiment repository provider.
        profileStatusBucketProvider = ExperimentModule_ProvideProfileStatusBucketFactory.create(experimentModule,
                experimentRepositoryProvider);
        // The local status source is built from the application context and preference util.
        profileStatusLocalSourceProvider = ProfileStatusLocalSource_Factory.create(applicationContextProvider,
                preferenceUtilProvider);
        // The remote source adds Retrofit and headers to the local source's inputs. Its typed
        // local is handed to the module repository on the next statement.
        ProfileStatusRemoteSource_Factory statusRemoteSourceFactory = (ProfileStatusRemoteSource_Factory) (profileStatusRemoteSourceProvider = ProfileStatusRemoteSource_Factory.create(
                applicationContextProvider, preferenceUtilProvider, retrofitProvider, headersProvider));
        // The repository field is assigned inside the use case call. Because that binding is
        // module-backed and unscoped, each use case built from this provider makes the module
        // produce a repository again, calling get() on the bucket, local and remote source
        // providers.
        getProfileStatusUseCaseProvider = GetProfileStatusUseCase_Factory.create(
                profileStatusRepositoryProvider = ProfileDataModule_ProvideProfileStatusRepositoryFactory.create(
                        profileDataModule, profileStatusBucketProvider, profileStatusLocalSourceProvider,
                        statusRemoteSourceFactory));
        // The chat use case depends only on profileRepositoryProvider. It is created here because
        // the actions use case two statements below takes it.
        chatUseCaseProvider = ChatUseCase_Factory.create((Provider) profileRepositoryProvider);
        // The relationship repository is kept in both its field and a typed local, and the local
        // goes to the actions use case.
        RelationshipRepository_Factory relationshipRepositoryFactory = (RelationshipRepository_Factory) (relationshipRepositoryProvider = RelationshipRepository_Factory.create(
                relationshipActionsProvider, profileDetailRepositoryProvider));
        // Gathers profile status, chat, profile chat repository, relationship actions, action
        // tracker and relationship repository. One get() therefore builds a new status use case,
        // chat use case and relationship repository together with the actions use case.
        profileActionsUseCaseProvider = ProfileActionsUseCase_Factory.create((Provider) getProfileStatusUseCaseProvider,
                (Provider) chatUseCaseProvider, (Provider) profileChatRepositoryProvider, relationshipActionsProvider,
                profileActionTrackerProvider, (Provider) relationshipRepositoryFactory);
        // The missed notification use case reads the profile repository and app preferences.
        missedNotificationUseCaseProvider = MissedNotificationUseCase_Factory.create((Provider) profileRepositoryProvider,
                appPreferenceHelperProvider);
        // Ties the API helper to the profile detail cache. The card view model is its only
        // consumer in this method.
        profileCacheUseCaseProvider = ProfileCacheUseCase_Factory.create(apiHelperProvider, profileDetailCacheProvider);
        // The card view model draws on eleven providers. profileDaoDecoratorProvider is passed
        // here directly as well as through the decorator set, so a card view model receives a
        // decorator of its own, separate from those inside the decorated repository, though all of
        // them wrap the cached DAO.
        profileCardViewModelProvider = ProfileCardViewModel_Factory.create((Provider) decoratedProfileRepositoryProvider,
                appScopeProvider, (Provider) ProfileFormatter_Factory.create(),
                (Provider) VerificationMapper_Factory.create(), (Provider) profileActionsUseCaseProvider,
                (Provider) missedNotificationUseCaseProvider, profileDaoDecoratorProvider, profileRepositoryProvider,
                (Provider) profileOptionsUseCaseProvider, (Provider) profileCacheUseCaseProvider,
                (Provider) profileChatRepositoryProvider);
        // The recommendation view model uses the decorated repository, the profile and profile
        // chat repositories, the app scope and an inline mapper factory.
        recommendationViewModelProvider = RecommendationViewModel_Factory.create((Provider) decoratedProfileRepositoryProvider,
                (Provider) profileRepositoryProvider, appScopeProvider, (Provider) profileChatRepositoryProvider,
                (Provider) RecommendationMapper_Factory.create());
        // Reads experimentBucketProvider, not the match pool or profile status buckets built
        // above.
        profileExperimentUseCaseProvider = ProfileExperimentUseCase_Factory.create(experimentBucketProvider);
        // The chat status source wraps chatDataDaoProvider and reaches the tracking use case
        // through its typed local.
        ChatStatusDataSource_Factory chatStatusFactory = (ChatStatusDataSource_Factory) (chatStatusDataSourceProvider = ChatStatusDataSource_Factory.create(
                chatDataDaoProvider));
        // The tracking use case must be assigned before the detail view model factory, which takes
        // it.
        profileTrackingUseCaseProvider = ProfileTrackingUseCase_Factory.create((Provider) profileRepositoryProvider,
                (Provider) profileChatRepositoryProvider, appPreferenceHelperProvider, (Provider) chatStatusFactory);
        // Combines the decorated repository, the profile chat repository, the app scope, the
        // experiment and tracking use cases, an inline interest mapper and the profile repository.
        // Each get() builds new experiment and tracking use cases.
        profileDetailViewModelProvider = ProfileDetailViewModel_Factory.create((Provider) decoratedProfileRepositoryProvider,
                (Provider) profileChatRepositoryProvider, appScopeProvider, (Provider) profileExperimentUseCaseProvider,
                (Provider) InterestMapper_Factory.create(), (Provider) profileTrackingUseCaseProvider,
                profileRepositoryProvider);
        // The HQ profile repository needs only the profile API and the dispatcher. The typed local
        // goes to the view model.
        HqProfileRepository_Factory hqProfileRepositoryFactory = (HqProfileRepository_Factory) (hqProfileRepositoryProvider = HqProfileRepository_Factory.create(
                profileApiProvider, dispatcherProvider));
        // Each HQ view model gets a repository of its own, because the repository factory is not
        // cached.
        hqProfileViewModelProvider = HqProfileViewModel_Factory.create(appScopeProvider,
                (Provider) hqProfileRepositoryFactory);
        // The plans remote data source is cached, so every PlansRepository built for a
        // PlansViewModel wraps the same data source. Two view models mean two repositories but one
        // data source.
        Provider plansDataSource = plansDataSourceProvider = DoubleCheck.provider(
                PlansRemoteDataSource_Factory.create(retrofitProvider, headersProvider));
        // The repository field is assigned inside the view model call. The repository also reads
        // app preferences.
        plansViewModelProvider = PlansViewModel_Factory.create(
                plansRepositoryProvider = PlansRepository_Factory.create(appPreferenceHelperProvider, plansDataSource),
                appScopeProvider);
        // The order summary API reads Retrofit, app preferences and headers. The repository built
        // from it also takes app preferences.
        OrderSummaryApi_Factory orderSummaryApiFactory = (OrderSummaryApi_Factory) (orderSummaryApiProvider = OrderSummaryApi_Factory.create(
                retrofitProvider, appPreferenceHelperProvider, headersProvider));
        // Besides the repository, the view model gets four factories created inline: products
        // processor, discount, cares data and tax. None is stored in a field, and each view model
        // receives newly built instances of them.
        orderSummaryViewModelProvider = OrderSummaryViewModel_Factory.create(
                orderSummaryRepositoryProvider = OrderSummaryRepository_Factory.create(appPreferenceHelperProvider,
                        (Provider) orderSummaryApiFactory),
                (Provider) ProductsDataProcessor_Factory.create(), (Provider) DiscountCalculator_Factory.create(),
                (Provider) GetZalvaraCaresData_Factory.create(), (Provider) TaxCalculator_Factory.create());
        // The premium nav API takes the application context, Retrofit, headers and app
        // preferences, and feeds the premium nav repository below.
        premiumNavApiProvider = PremiumNavApi_Factory.create(applicationContextProvider, retrofitProvider,
                headersProvider, appPreferenceHelperProvider);
        // The payment referral API takes app preferences, Retrofit and headers in that order, and
        // also feeds the premium nav repository.
        paymentReferralApiProvider = PaymentReferralApi_Factory.create(appPreferenceHelperProvider, retrofitProvider,
                headersProvider);
        // The repository joins both APIs with app preferences, preference util and inline config
        // and mapper factories.
        premiumNavRepositoryProvider = PremiumNavRepository_Factory.create(appPreferenceHelperProvider,
                preferenceUtilProvider, GetPremiumNavConfig_Factory.create(), (Provider) premiumNavApiProvider,
                (Provider) paymentReferralApiProvider, PremiumNavMapper_Factory.create());
        // Eligibility depends only on app preferences. The typed local reaches the bottom nav view
        // model.
        PremiumNavEligibility_Factory eligibilityFactory = (PremiumNavEligibility_Factory) (premiumNavEligibilityProvider = PremiumNavEligibility_Factory.create(
                appPreferenceHelperProvider));
        // Gets the repository, eligibility, four inline use case factories (banner, offer, plans,
        // payment referral), the app scope and app preferences. Nothing here is cached, so each
        // get() rebuilds the repository and both APIs under it.
        premiumBottomNavViewModelProvider = PremiumBottomNavViewModel_Factory.create(
                (Provider) premiumNavRepositoryProvider, (Provider) eligibilityFactory,
                (Provider) GetPremiumBanner_Factory.create(), (Provider) GetPremiumOffer_Factory.create(),
                (Provider) GetPremiumPlans_Factory.create(),
                (Provider) GetPremiumBottomNavPaymentReferral_Factory.create(), appScopeProvider,
                appPreferenceHelperProvider);
    }
}
