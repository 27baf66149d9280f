/*
 * Builds app objects and fills the fields of screens, views and fragments with them. Provider
 * fields hold bindings that are read through get() at the point of use, and two final modules,
 * appModule and profileDetailModule, are handed to static factory classes. The create and provide
 * methods build one object per call, either with new or by passing a freshly built part plus a
 * module to a factory that returns the final object. Each inject method takes an existing instance
 * and passes it, together with values from those builders or providers, to static injector
 * methods. It then returns that same instance.
 */
package com.zalvara.android.di;

import androidx.lifecycle.MutableLiveData;
import com.melvozo.helpers.base.AppHelper;
import com.melvozo.helpers.base.ViewModelFactory;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PrefSaverOld;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.domain.common.app.AppConfig;
import com.zalvara.android.domain.common.base.config.ConfigValue;
import com.zalvara.android.domain.engagement.api.content.cache.CachedContent;
import com.zalvara.android.domain.engagement.api.content.cache.ContentCacheEntry;
import com.zalvara.android.domain.engagement.api.event.edit.EditEvent;
import com.zalvara.android.domain.tracking.batch.SnowPlowBatchQueue;
import com.zalvara.android.domain.tracking.batch.SnowPlowBatchRepo;
import com.zalvara.android.features.common.api.remote.service.RemoteService;
import com.zalvara.android.features.common.cache.store.access.CacheAccessor;
import com.zalvara.android.features.display.billing.PaymentRepo;
import com.zalvara.android.features.main.core.local.store.LocalStore;
import com.zalvara.android.features.main.core.remote.message.ChatMessageRepo;
import com.zalvara.android.features.main.data.source.local.LocalDataSource;
import com.zalvara.android.features.main.usecase.profile.ProfileUseCase;
import com.zalvara.android.features.main.usecase.query.QueryUseCase;
import com.zalvara.android.features.main.usecase.trueview.TrueViewRepo;
import com.zalvara.android.model.relationship.IPremiumMessageProvider;
import com.zalvara.android.model.relationship.RelationshipAutoConnectMachine;
import com.zalvara.android.model.view_contact.ViewContactUseCase;
import com.zalvara.android.modules.AppModule;
import com.zalvara.android.modules.ContextExperimentFactory;
import com.zalvara.android.modules.DefaultContextExperimentFactory;
import com.zalvara.android.modules.ExperimentContext;
import com.zalvara.android.modules.PrefetchExperimentFactory;
import com.zalvara.android.modules.QuickResponseExperimentFactory;
import com.zalvara.android.repository.local.LocalRepository;
import com.zalvara.android.repository.meta.MetaRepository;
import com.zalvara.android.repository.options.OptionsRepository;
import com.zalvara.android.repository.payment.PaymentRepository;
import com.zalvara.android.repository.profile.InboxReceivedRepo;
import com.zalvara.android.repository.profile.ProfileRepository;
import com.zalvara.android.repository.profile.ProfileStore;
import com.zalvara.android.repository.profile.detail.ProfileDetailRepository;
import com.zalvara.android.repository.profile.query.ProfileQuery;
import com.zalvara.android.repository.profile.source.ProfileDataSource;
import com.zalvara.android.repository.profile.source.RemoteProfileDataSource;
import com.zalvara.android.service.background.BackgroundSyncHelper;
import com.zalvara.android.service.background.BackgroundSyncScheduler;
import com.zalvara.android.tracking.MostPreferredTracking;
import com.zalvara.android.tracking.listing.ListingTracker;
import com.zalvara.android.tracking.metadata.MetadataTracker;
import com.zalvara.android.ui.account_deletion.gallery.GalleryRepository;
import com.zalvara.android.ui.account_deletion.gallery.GalleryViewModel;
import com.zalvara.android.ui.achivement_splash.AchievementSplashRepository;
import com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaRepository;
import com.zalvara.android.ui.app_rating.AppRatingManager;
import com.zalvara.android.ui.app_rating.v2.AppRatingViewModel;
import com.zalvara.android.ui.base.BaseComponent;
import com.zalvara.android.ui.base.ProfileActionResultsFragment;
import com.zalvara.android.ui.bulk_interest.data.BulkInterestRepository;
import com.zalvara.android.ui.chat.meet.ZalvaraMeetPermissionTracking;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivity;
import com.zalvara.android.ui.chat.member_chat.PrivateChatActivityInjector;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolSelectionsFragment;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolSelectionsFragmentInjector;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolSingleSelectionsDialogFragment;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolSingleSelectionsDialogFragmentInjector;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.selection.SelectionAdapter;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordRepository;
import com.zalvara.android.ui.free2free.Free2FreeRepository;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedViewModelProvider;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxRepository;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherListingStackFragment;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherListingStackFragmentInjector;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherSessionSingleton;
import com.zalvara.android.ui.inbox.stack.StackInboxActivity;
import com.zalvara.android.ui.inbox.stack.StackInboxActivityV2;
import com.zalvara.android.ui.inbox.stack.StackInboxActivityV2_MembersInjector;
import com.zalvara.android.ui.inbox.stack.StackInboxActivity_MembersInjector;
import com.zalvara.android.ui.inbox.stack.StackInboxFragment;
import com.zalvara.android.ui.inbox.stack.StackInboxFragment_MembersInjector;
import com.zalvara.android.ui.main.pay2stay.Pay2StayRepository;
import com.zalvara.android.ui.matches.MatchesComponent;
import com.zalvara.android.ui.matches.premium.card.PremiumCarouselCardView;
import com.zalvara.android.ui.matches.premium.card.PremiumCarouselCardViewInjector;
import com.zalvara.android.ui.matches.revamp.MatchesActivity2;
import com.zalvara.android.ui.matches.revamp.MatchesActivity2Injector;
import com.zalvara.android.ui.matches.revamp.MatchesFragment2;
import com.zalvara.android.ui.matches.revamp.MatchesFragment2Injector;
import com.zalvara.android.ui.matches.revamp.MatchesRevampComponent;
import com.zalvara.android.ui.matches_old.MatchesOldFragment;
import com.zalvara.android.ui.matches_old.MatchesOldFragmentInjector;
import com.zalvara.android.ui.matches_old.MatchesOldListFragment;
import com.zalvara.android.ui.matches_old.MatchesOldListFragmentInjector;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.CMainUpgradePlansFragmentSoa;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.CMainUpgradePlansFragmentSoaInjector;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.PlansListFragment;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.PlansListFragmentInjector;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansFragment;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansFragmentInjector;
import com.zalvara.android.ui.payment.pp2_modes.handler.PaymentModeRepository;
import com.zalvara.android.ui.payment.pp2_modes.handler.PaymentModeViewModel;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsRepository;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsViewModel;
import com.zalvara.android.ui.profile.card.ProfileCardPresenter;
import com.zalvara.android.ui.profile.card.ProfileCardPresenterImpl;
import com.zalvara.android.ui.profile.detail.ProfileIntentFactory;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDao;
import com.zalvara.android.ui.profile.detail.module.MetaRepositoryFactory;
import com.zalvara.android.ui.profile.detail.module.PremiumMessageProviderFactory;
import com.zalvara.android.ui.profile.detail.module.ProfileCardPresenterFactory;
import com.zalvara.android.ui.profile.detail.module.ProfileDataSourceFactory;
import com.zalvara.android.ui.profile.detail.module.ProfileDetailModule;
import com.zalvara.android.ui.profile.detail.module.ProfileDetailRepositoryFactory;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile.pager.message.MessagePagerRepository;
import com.zalvara.android.ui.rog.data.RogRepository;
import com.zalvara.android.ui.rog.idproof.IdProofRepository;
import com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionRepository;
import com.zalvara.android.ui.setting.auto_subscription.info.AutoSubscriptionInfo;
import com.zalvara.android.ui.stoppage.PremiumStopPageFrag;
import com.zalvara.android.ui.stoppage.PremiumStopPageFragInjector;
import com.zalvara.android.ui.stoppage.StopPageRepository;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimisationTrackingSnowplow;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingRepo;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowKafkaTracker;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowRealtimeTracker;

import javax.inject.Provider;

import java.util.Map;

import kotlinx.coroutines.g0;

import retrofit2.Retrofit;

// Provider fields and member-injection helpers that wire dependencies into screens.
public final class AppComponentImpl implements AppComponent {
  /**
   * Each field holds a javax.inject.Provider, and most uses call get() at the moment a value is
   * needed. headersProvider, sessionId and trueViewSourceProvider are instead handed to
   * constructors as providers, so the receiving object resolves them itself.
   */
  private Provider<ViewContactUseCase> viewContactUseCaseProvider;
  private Provider<SwitcherSessionSingleton> switcherSessionProvider;
  private Provider<MostPreferredTracking> mostPreferredTrackingProvider;
  private Provider<ExperimentBucket> experimentBucketProvider;
  private Provider<AutoSubscriptionRepository> autoSubscriptionProvider;
  private Provider<AutoSubscriptionInfo> autoSubscriptionInfoProvider;
  /**
   * Read only when building InboxReceivedRepo, where get() supplies a MutableLiveData<Boolean> to
   * the repo's constructor.
   */
  private Provider<MutableLiveData<Boolean>> liveBooleanProvider;
  private Provider<GalleryRepository> galleryRepositoryProvider;
  private Provider<ChatDataDao> chatDataDao;
  private Provider<CachedContent> cachedContentProvider;
  private Provider<ProfileUseCase> profileUseCaseProvider;
  private Provider<g0> coroutineProvider;
  private Provider<LocalStore> localStoreProvider;
  private Provider<ProfileQuery> profileQueryProvider;
  private Provider<PrefSaverOld> prefSaverOldProvider;
  private Provider<PaymentModeRepository> paymentModeRepositoryProvider;
  private Provider<GalleryViewModel> galleryViewModelProvider;
  private Provider<ContentCacheEntry> contentCacheEntryProvider;
  private Provider<QueryUseCase> queryUseCaseProvider;
  private Provider<StopPageRepository> stopPageRepositoryProvider;
  /**
   * Despite its name, this yields a ProfileRepository. It is distinct from the ProfileStore in
   * accountRepository below, and createInboxReceivedRepo takes both, so changing one binding does
   * not change the other.
   */
  private Provider<ProfileRepository> accountRepositoryProvider;
  private Provider<LocalRepository> localRepositoryProvider;
  private Provider<PaymentModeViewModel> paymentModeViewModelProvider;
  private Provider<OptionsRepository> optionsRepositoryProvider;
  private Provider<EditEvent> editEventProvider;
  private Provider<LocalDataSource> localDataSourceProvider;
  private Provider<MessagePagerRepository> messagePagerProvider;
  /**
   * Passed as a provider, not a resolved map, so RemoteProfileDataSource can read the current
   * headers when it needs them instead of a snapshot taken at construction.
   */
  private Provider<Map<String, String>> headersProvider;
  private Provider<ConfigValue<Boolean>> booleanProvider;
  private Provider<ChatMessageRepo> chatMessageRepoProvider;
  /**
   * Yields a ProfileStore, unlike accountRepositoryProvider, which yields a ProfileRepository. The
   * similar names refer to different types.
   */
  private Provider<ProfileStore> accountRepository;
  private Provider<PreferenceUtil> preferenceUtilProvider;
  private Provider<CacheAccessor> cacheAccessorProvider;
  /**
   * Like headersProvider, this is given to RemoteProfileDataSource as a provider, so the session
   * id is looked up on demand rather than fixed when the data source is built.
   */
  private Provider<String> sessionId;
  /**
   * AppPreferenceHelper binding used by the stack inbox screens, the premium carousel and the stop
   * page. MatchesFragment2 and several builders take the IPreferenceHelper from
   * preferenceHelperProvider instead.
   */
  private Provider<AppPreferenceHelper> appPreferenceHelper;
  private Provider<BulkInterestRepository> bulkInterestProvider;
  private Provider<ReceivedInboxRepository> receivedInboxProvider;
  private Provider<RemoteService> remoteServiceProvider;
  private Provider<EmiCardDetailsRepository> emiCardDetailsRepositoryProvider;
  private Provider<InboxReceivedViewModelProvider> inboxReceivedProvider;
  private Provider<SelectionAdapter> selectionAdapterProvider;
  private Provider<EmiCardDetailsViewModel> emiCardDetailsViewModelProvider;
  private Provider<PowerOptimisationTrackingSnowplow> powerOptimisationTrackingProvider;
  private Provider<BackgroundSyncHelper> backgroundSyncHelperProvider;
  private Provider<ForgotPasswordRepository> forgotPasswordRepositoryProvider;
  /**
   * One factory binding shared by the match pool, stack inbox, switcher and matches screens. Each
   * inject method calls get() separately.
   */
  private Provider<ViewModelFactory> viewModelFactory;
  private Provider<Free2FreeRepository> free2FreeRepositoryProvider;
  private Provider<BackgroundSyncScheduler> backgroundSyncSchedulerProvider;
  private Provider<AchievementSplashRepository> achievementSplashProvider;
  private Provider<MetadataTracker> metadataProvider;
  private Provider<AppRatingManager> appRatingManager;
  private Provider<AppConfig> appConfigProvider;
  private Provider<SearchByCriteriaRepository> searchByCriteriaProvider;
  /**
   * A single ExperimentContext feeds three different experiment factories: prefetch, context and
   * default context. Changing this binding affects all three buckets.
   */
  private Provider<ExperimentContext> contextProvider;
  private Provider<RogRepository> rogRepositoryProvider;
  private Provider<ZalvaraMeetPermissionTracking> zalvaraMeetPermissionTrackingProvider;
  private Provider<KafkaTrackingRepo> kafkaTrackingRepoProvider;
  private Provider<AppHelper> appHelper;
  private Provider<IdProofRepository> idProofRepositoryProvider;
  private Provider<Pay2StayRepository> pay2StayProvider;
  /**
   * IPreferenceHelper binding used by the tracker builders, the quick response experiment, the
   * inbox repos and MatchesFragment2.
   */
  private Provider<IPreferenceHelper> preferenceHelperProvider;
  private Provider<Retrofit> retrofitProvider;
  private Provider<PaymentRepository> paymentRepositoryProvider;
  private Provider<ZalvaraMeetRepo> zalvaraMeetRepoProvider;
  /**
   * Passed as the first argument to the experiment factories in the modules package, together with
   * the value each factory adapts.
   */
  private final AppModule appModule;
  /**
   * Passed as the first argument to the profile detail factories, together with the freshly built
   * object each one wraps.
   */
  private final ProfileDetailModule profileDetailModule;

  /**
   * Sets both the old-matches and inbox experiment buckets on the fragment. It returns the
   * argument itself, so the caller keeps working with the same fragment object.
   */
  private MatchesOldFragment injectMatchesOldFragment(MatchesOldFragment instance) {
    MatchesOldFragmentInjector.injectOldMatchesBucket(
        instance, provideOldMatchesExperimentBucket());
    MatchesOldFragmentInjector.injectInboxBucket(instance, inboxExperimentBucket());
    return instance;
  }

  /**
   * Unlike the single-selection dialog, this fragment also gets a received-inbox view model, which
   * createInboxReceivedViewModel() builds for this injection.
   */
  private MatchPoolSelectionsFragment injectMatchPoolComponents(
      MatchPoolSelectionsFragment instance) {
    MatchPoolSelectionsFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
    MatchPoolSelectionsFragmentInjector.injectReceivedViewModel(
        instance, createInboxReceivedViewModel());
    return instance;
  }

  /**
   * Fills ten dependencies on the carousel card view, from experiment buckets and trackers to
   * presenters and the preference helper. The inbox bucket comes from the same
   * inboxExperimentBucket() call that the old matches fragment and the stack inbox screens use.
   */
  private PremiumCarouselCardView injectPremiumCarouselCardView(
      PremiumCarouselCardView instance) {
    PremiumCarouselCardViewInjector.injectInboxExperimentBucket(instance, inboxExperimentBucket());
    PremiumCarouselCardViewInjector.injectAccountSettingsBucket(
        instance, createAccountSettingsBucket());
    PremiumCarouselCardViewInjector.injectFilteredOutCommunication(
        instance, createFilteredOutCommunication());
    PremiumCarouselCardViewInjector.injectCarouselSetting(
        instance, providePremiumCarouselSetting());
    PremiumCarouselCardViewInjector.injectSnowPlowTracker(instance, createSnowPlowTracker());
    PremiumCarouselCardViewInjector.injectTrueViewTracking(instance, createTrueViewTracking());
    PremiumCarouselCardViewInjector.injectPremiumCard(instance, providePremiumCard());
    PremiumCarouselCardViewInjector.injectProfileDetailHelper(
        instance, createProfileDetailHelper());
    PremiumCarouselCardViewInjector.injectRelationshipPresenter(
        instance, createRelationshipPresenter());
    PremiumCarouselCardViewInjector.injectPreferenceHelper(instance, appPreferenceHelper.get());
    return instance;
  }

  /**
   * Fills thirteen fields. The WhatsappCtaExperiment slot takes inboxExperimentBucket(), and the
   * QuickResponseExperiment slot takes prefsExperimentBucket(). The DeclineButtonTitleBucket slot
   * takes createSubscriptionBucket(), so these field names do not match the builder names that
   * feed them.
   */
  private StackInboxActivity injectStackInboxActivity(StackInboxActivity instance) {
    // The premium pitch type is injected before the view model factory. The activity receives each
    // value through its own static injector method.
    StackInboxActivity_MembersInjector.injectPremiumPitchType(instance, providePremiumPitchType());
    StackInboxActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    StackInboxActivity_MembersInjector.injectPreferenceHelper(instance, appPreferenceHelper.get());
    StackInboxActivity_MembersInjector.injectCtaStateMachine(instance, createCTAStateMachine());
    StackInboxActivity_MembersInjector.injectViewContactViewModel(
        instance, createViewContactViewModel());
    StackInboxActivity_MembersInjector.injectAppRatingLauncher(
        instance, appRatingManager.get());
    StackInboxActivity_MembersInjector.injectQuickResponseExperiment(
        instance, prefsExperimentBucket());
    StackInboxActivity_MembersInjector.injectWhatsappCtaExperiment(
        instance, inboxExperimentBucket());
    StackInboxActivity_MembersInjector.injectProjectTracking(instance, createProjectTracking());
    // createSnowPlowKafkaTracker() uses new on each call, so this activity gets its own tracker
    // instance, separate from the ones given to StackInboxActivityV2 and StackInboxFragment.
    StackInboxActivity_MembersInjector.injectKafkaTracker(instance, createSnowPlowKafkaTracker());
    StackInboxActivity_MembersInjector.injectDeclineButtonTitleBucket(
        instance, createSubscriptionBucket());
    StackInboxActivity_MembersInjector.injectQuickResponseMessageStateWithWhiteUIBucket(
        instance, provideQuickResponseWhiteUiBucket());
    StackInboxActivity_MembersInjector.injectShowMessageUsecase(
        instance, createShowMessageUsecase());
    return instance;
  }

  /**
   * Each call creates a new SnowPlowBatchQueue, so two repos built by separate calls never share
   * queued events. The realtime tracker is also newly constructed each time.
   */
  private SnowPlowBatchRepo createSnowPlowBatchRepo() {
    return new SnowPlowBatchRepo(
        new SnowPlowBatchQueue(), createSnowPlowTracker(), createSnowPlowRealtimeTracker());
  }

  /**
   * A premium message provider is built first, then handed with profileDetailModule to
   * PremiumMessageProviderFactory. The object returned by the factory, not the one built here, is
   * the result.
   */
  private IPremiumMessageProvider providePremiumMessageProvider() {
    return PremiumMessageProviderFactory.provide(
        profileDetailModule, createPremiumMessageProvider());
  }

  /**
   * The quick response bucket is derived from appModule plus the current IPreferenceHelper.
   */
  private ExperimentBucket provideQuickResponseExperiment() {
    return QuickResponseExperimentFactory.provide(appModule, preferenceHelperProvider.get());
  }

  /**
   * Twelve arguments, in the order the constructor expects. Retrofit, the boolean config, the
   * preference util, the ProfileRepository and most-preferred tracking are resolved now.
   * headersProvider and sessionId go in unresolved, so the data source fetches them per use. The
   * three experiment buckets and the request adapter are built fresh for this data source.
   */
  private RemoteProfileDataSource createProfileDataSource() {
    return new RemoteProfileDataSource(
        retrofitProvider.get(),
        headersProvider,
        booleanProvider.get(),
        provideProfileListExperiment(),
        sessionId,
        provideInboxTracking(),
        preferenceUtilProvider.get(),
        accountRepositoryProvider.get(),
        mostPreferredTrackingProvider.get(),
        provideProfileSortExperiment(),
        provideProfileFilterExperiment(),
        createProfileRequestAdapter());
  }

  /**
   * A new tracker is built around the IPreferenceHelper on every call, so no instance is shared
   * between the screens that receive one.
   */
  private SnowPlowKafkaTracker createSnowPlowKafkaTracker() {
    return new SnowPlowKafkaTracker(preferenceHelperProvider.get());
  }

  /**
   * Only the old-matches bucket is set here. MatchesOldFragment additionally receives the inbox
   * bucket.
   */
  private MatchesOldListFragment injectMatchesOldDialog(MatchesOldListFragment instance) {
    MatchesOldListFragmentInjector.injectOldMatchesBucket(
        instance, provideOldMatchesExperimentBucket());
    return instance;
  }

  /**
   * This dialog receives only the view model factory. The received-inbox view model that
   * MatchPoolSelectionsFragment gets is not set here.
   */
  private MatchPoolSingleSelectionsDialogFragment injectMatchPoolSelectionsDialog(
      MatchPoolSingleSelectionsDialogFragment instance) {
    MatchPoolSingleSelectionsDialogFragmentInjector.injectViewModelFactory(
        instance, viewModelFactory.get());
    return instance;
  }

  /**
   * The MatchesComponent helpers set the metadata tracker and chat component first. Then the
   * fragment's own injector adds the AppPreferenceHelper.
   */
  private PremiumStopPageFrag injectPremiumStopPage(PremiumStopPageFrag instance) {
    MatchesComponent.injectMetadataTracker(instance, metadataProvider.get());
    MatchesComponent.injectChatComponent(instance, chatComponent());
    PremiumStopPageFragInjector.injectPreferenceHelper(instance, appPreferenceHelper.get());
    return instance;
  }

  /**
   * Unlike StackInboxActivity, this version gets no view model factory, preference helper or
   * rating launcher. It adds a QR rat use case from provideForcedQRUsecase() and inbox quick-reply
   * open/close tracking.
   */
  private StackInboxActivityV2 injectStackInboxActivityV2(StackInboxActivityV2 instance) {
    StackInboxActivityV2_MembersInjector.injectCtaStateMachine(instance, createCTAStateMachine());
    StackInboxActivityV2_MembersInjector.injectPremiumPitchType(
        instance, providePremiumPitchType());
    StackInboxActivityV2_MembersInjector.injectWhatsappCtaExperiment(
        instance, inboxExperimentBucket());
    StackInboxActivityV2_MembersInjector.injectQrRatUsecase(instance, provideForcedQRUsecase());
    StackInboxActivityV2_MembersInjector.injectProjectTracking(instance, createProjectTracking());
    StackInboxActivityV2_MembersInjector.injectKafkaTracker(
        instance, createSnowPlowKafkaTracker());
    StackInboxActivityV2_MembersInjector.injectInboxQROpenCloseTracking(
        instance, createInboxQROpenCloseTracking());
    return instance;
  }

  /**
   * Creates a new ProfileCardPresenterImpl on each call and passes it with profileDetailModule to
   * the factory, which decides the returned presenter.
   */
  private ProfileCardPresenter createProfileCardPresenter() {
    return ProfileCardPresenterFactory.provide(profileDetailModule, new ProfileCardPresenterImpl());
  }

  /**
   * Each call builds a new RemoteProfileDataSource through createProfileDataSource(), including
   * its fresh experiment buckets, before the factory adapts it.
   */
  private ProfileDataSource providePhotoSyncRepo() {
    return ProfileDataSourceFactory.provide(profileDetailModule, createProfileDataSource());
  }

  /**
   * Prefetch, context and default context buckets all read the same ExperimentContext and differ
   * only in the factory that interprets it.
   */
  private ExperimentBucket providePrefetchExperiment() {
    return PrefetchExperimentFactory.provide(appModule, contextProvider.get());
  }

  /**
   * Builds the repo from nineteen arguments. Some come from provider get() calls; others, such as
   * the profile detail DAO, contact repo, onboarding repo and a new remote profile data source via
   * providePhotoSyncRepo(), are built for this call. Both the ProfileRepository and the
   * ProfileStore are passed, at separate positions.
   */
  private InboxReceivedRepo createInboxReceivedRepo() {
    return new InboxReceivedRepo(
        appHelper.get(),
        preferenceHelperProvider.get(),
        createProfileDetailDao(),
        providePhonebookDao(),
        accountRepositoryProvider.get(),
        provideProfileTypeDetailDao(),
        providePhotoSyncRepo(),
        liveBooleanProvider.get(),
        countsRepoProvider.get(),
        preferenceUtilProvider.get(),
        createContactRepo(),
        provideInboxDataDao(),
        chatDataDao.get(),
        chatMessageRepoProvider.get(),
        mostPreferredTrackingProvider.get(),
        accountRepository.get(),
        provideMeetsDao(),
        createOnBoardingRepo(),
        bulkInterestProvider.get());
  }

  /**
   * Built new on each call from the IPreferenceHelper. createSnowPlowBatchRepo relies on this to
   * give each batch repo its own realtime tracker.
   */
  private SnowPlowRealtimeTracker createSnowPlowRealtimeTracker() {
    return new SnowPlowRealtimeTracker(preferenceHelperProvider.get());
  }

  /**
   * The SOA bucket and select-plans provider are the same sources PlansListFragment uses, so both
   * plan screens read matching experiment and plan state bindings.
   */
  private CMainUpgradePlansFragmentSoa injectUpgradePlansFragment(
      CMainUpgradePlansFragmentSoa instance) {
    CMainUpgradePlansFragmentSoaInjector.injectRevampExperimentBucket(
        instance, provideRevampExperimentBucket());
    CMainUpgradePlansFragmentSoaInjector.injectSoaExperimentBucket(
        instance, provideSoaExperimentBucket());
    CMainUpgradePlansFragmentSoaInjector.injectSelectPlans(instance, selectPlansProvider.get());
    CMainUpgradePlansFragmentSoaInjector.injectPaymentTracking(
        instance, paymentTrackingProvider.get());
    return instance;
  }

  /**
   * The MatchesRevampComponent helpers set the metadata tracker, a newly built notification repo
   * and inbox tracking. Then the activity's own injector adds the view model factory and rating
   * manager.
   */
  private MatchesActivity2 injectMatchesActivity(MatchesActivity2 instance) {
    MatchesRevampComponent.injectMetadataTracker(instance, metadataProvider.get());
    MatchesRevampComponent.injectNotificationRepo(instance, createNotificationRepo());
    MatchesRevampComponent.injectInboxTracking(instance, provideInboxTracking());
    MatchesActivity2Injector.injectViewModelFactory(instance, viewModelFactory.get());
    MatchesActivity2Injector.injectAppRatingManager(instance, appRatingManager.get());
    return instance;
  }

  /**
   * Receives the same three MatchesRevampComponent injections as MatchesActivity2 and the rating
   * manager, but no view model factory.
   */
  private PrivateChatActivity injectPrivateChatActivity(PrivateChatActivity instance) {
    MatchesRevampComponent.injectMetadataTracker(instance, metadataProvider.get());
    MatchesRevampComponent.injectNotificationRepo(instance, createNotificationRepo());
    MatchesRevampComponent.injectInboxTracking(instance, provideInboxTracking());
    PrivateChatActivityInjector.injectAppRatingManager(instance, appRatingManager.get());
    return instance;
  }

  /**
   * Fills fifteen fields: the two shared MatchesComponent ones, then the fragment's own. The
   * InboxTabPositionUseCase slot is filled from createContactDetailsRepository(), and
   * ForcedQRUsecase comes from the same provideForcedQRUsecase() used by StackInboxActivityV2.
   */
  private StackInboxFragment injectStackInboxFragment(StackInboxFragment instance) {
    MatchesComponent.injectMetadataTracker(instance, metadataProvider.get());
    MatchesComponent.injectChatComponent(instance, chatComponent());
    StackInboxFragment_MembersInjector.injectPremiumPitchType(
        instance, providePremiumPitchType());
    StackInboxFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
    StackInboxFragment_MembersInjector.injectPreferenceHelper(
        instance, appPreferenceHelper.get());
    StackInboxFragment_MembersInjector.injectViewContactViewModel(
        instance, createViewContactViewModel());
    StackInboxFragment_MembersInjector.injectAppRatingLauncher(
        instance, appRatingManager.get());
    StackInboxFragment_MembersInjector.injectQuickResponseExperiment(
        instance, prefsExperimentBucket());
    StackInboxFragment_MembersInjector.injectForcedQRUsecase(
        instance, provideForcedQRUsecase());
    StackInboxFragment_MembersInjector.injectInboxTabPositionUseCase(
        instance, createContactDetailsRepository());
    StackInboxFragment_MembersInjector.injectProjectTracking(
        instance, createProjectTracking());
    StackInboxFragment_MembersInjector.injectKafkaTracker(
        instance, createSnowPlowKafkaTracker());
    StackInboxFragment_MembersInjector.injectDeclineButtonTitleBucket(
        instance, createSubscriptionBucket());
    StackInboxFragment_MembersInjector.injectQuickResponseMessageStateWithWhiteUIBucket(
        instance, provideQuickResponseWhiteUiBucket());
    StackInboxFragment_MembersInjector.injectShowMessageUsecase(
        instance, createShowMessageUsecase());
    return instance;
  }

  /**
   * Builds a new PaymentRepo on each call from the AppPreferenceHelper and an account bucket.
   */
  private PaymentRepo createPaymentRepo() {
    return new PaymentRepo(appPreferenceHelper.get(), createAccountBucket());
  }

  /**
   * Builds a profile presenter and lets ProfileDetailRepositoryFactory, together with
   * profileDetailModule, produce the repository returned.
   */
  private ProfileDetailRepository provideProfileDetailRepo() {
    return ProfileDetailRepositoryFactory.provide(profileDetailModule, createProfilePresenter());
  }

  /**
   * Same ExperimentContext input as the prefetch and default context buckets, interpreted by
   * ContextExperimentFactory.
   */
  private ExperimentBucket provideContextExperiment() {
    return ContextExperimentFactory.provide(appModule, contextProvider.get());
  }

  /**
   * Despite its name, this returns a ProfileIntentFactory built from the context binding.
   * MatchesFragment2 receives it as its profile intent factory.
   */
  private ProfileIntentFactory createNotificationHelper() {
    return new ProfileIntentFactory(context.get());
  }

  /**
   * Returns an InboxReceivedViewModelProvider backed by a newly built profile detail DAO and the
   * IPreferenceHelper.
   */
  private InboxReceivedViewModelProvider createInboxKUsecase() {
    return new InboxReceivedViewModelProvider(
        createProfileDetailDao(), preferenceHelperProvider.get());
  }

  /**
   * The plans repository is built per injection, while the matches adapter and app helper come
   * from provider get() calls.
   */
  private SelectPlansFragment injectPlansFragment(SelectPlansFragment instance) {
    SelectPlansFragmentInjector.injectPaymentPlansRepository(
        instance, createPaymentPlansRepository());
    SelectPlansFragmentInjector.injectMatchesAdapter(instance, createMatchesAdapter.get());
    SelectPlansFragmentInjector.injectAppHelper(instance, appHelper.get());
    return instance;
  }

  /**
   * The largest injection in this class, with twenty-four fields. It takes the IPreferenceHelper
   * rather than AppPreferenceHelper, the ProfileRepository from accountRepositoryProvider, and a
   * ProfileIntentFactory from createNotificationHelper(). Many presenters and trackers are built
   * for this injection alone.
   */
  private MatchesFragment2 injectMatchesFragment(MatchesFragment2 instance) {
    MatchesComponent.injectMetadataTracker(instance, metadataProvider.get());
    MatchesComponent.injectChatComponent(instance, chatComponent());
    MatchesFragment2Injector.injectBooleanLiveData(instance, booleanLiveData.get());
    MatchesFragment2Injector.injectBooleanConfig(instance, booleanProvider.get());
    MatchesFragment2Injector.injectViewModelFactory(instance, viewModelFactory.get());
    MatchesFragment2Injector.injectCompleteYourProfileHelper(
        instance, createCompleteYourProfileHelper());
    MatchesFragment2Injector.injectMatchesRevampPresenter(
        instance, createMatchesRevampPresenter());
    MatchesFragment2Injector.injectAccountRepository(instance, accountRepositoryProvider.get());
    MatchesFragment2Injector.injectViewContactViewModel(instance, createViewContactViewModel());
    MatchesFragment2Injector.injectViewContactPresenter(instance, createViewContactPresenter());
    MatchesFragment2Injector.injectProfileTypeRepo(instance, createProfileTypeRepo());
    MatchesFragment2Injector.injectAppHelper(instance, appHelper.get());
    MatchesFragment2Injector.injectContextualPhotoPresenter(
        instance, createContextualPhotoPresenter());
    MatchesFragment2Injector.injectMatchesExperimentBucket(
        instance, provideMatchesExperimentBucket());
    MatchesFragment2Injector.injectMostPreferredTracking(
        instance, mostPreferredTrackingProvider.get());
    MatchesFragment2Injector.injectInboxTracking(instance, provideInboxTracking());
    MatchesFragment2Injector.injectTrueViewTracking(instance, createTrueViewTracking());
    MatchesFragment2Injector.injectViewedUnviewedBatchTracking(
        instance, createViewedUnviewedBatchTracking());
    MatchesFragment2Injector.injectBannerRepo(instance, bannerRepoProvider.get());
    MatchesFragment2Injector.injectMainPresenter(instance, createMainPresenter());
    MatchesFragment2Injector.injectProfileIntentFactory(instance, createNotificationHelper());
    MatchesFragment2Injector.injectPreferenceHelper(instance, preferenceHelperProvider.get());
    MatchesFragment2Injector.injectProfileBucket(instance, createProfileBucket());
    MatchesFragment2Injector.injectHqProfileController(instance, createHqProfileController());
    return instance;
  }

  /**
   * MatchesComponent sets the metadata tracker and chat component, then BaseComponent sets the
   * rest. The auto-connect machine is constructed directly here, so each injected fragment gets
   * its own RelationshipAutoConnectMachine.
   */
  private ProfileActionResultsFragment injectProfileActionResultsFragment(
      ProfileActionResultsFragment instance) {
    MatchesComponent.injectMetadataTracker(instance, metadataProvider.get());
    MatchesComponent.injectChatComponent(instance, chatComponent());
    BaseComponent.injectConnectHelper(instance, connectHelper.get());
    BaseComponent.injectFree2FreeInterest(instance, createFree2FreeInterest());
    BaseComponent.injectAutoConnectMachine(instance, new RelationshipAutoConnectMachine());
    BaseComponent.injectTrueViewTracking(instance, createTrueViewTracking());
    BaseComponent.injectViewedUnviewedBatchTracking(instance, createViewedUnviewedBatchTracking());
    BaseComponent.injectInboxExperimentBucket(instance, inboxExperimentBucket());
    BaseComponent.injectPremiumPitchType(instance, providePremiumPitchType());
    return instance;
  }

  /**
   * Only the shared view model factory is needed by the switcher listing fragment.
   */
  private SwitcherListingStackFragment injectSwitcherListingFragment(
      SwitcherListingStackFragment instance) {
    SwitcherListingStackFragmentInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * This view model is constructed directly rather than through viewModelFactory, from the app
   * rating helper binding and inbox tracking built for this call.
   */
  private AppRatingViewModel createAppRatingViewModel() {
    return new AppRatingViewModel(appRatingHelperProvider.get(), provideInboxTracking());
  }

  /**
   * Returns a MetaRepository from MetaRepositoryFactory, given profileDetailModule and a profile
   * detail helper built for this call.
   */
  private MetaRepository createProfileDetailInteractor() {
    return MetaRepositoryFactory.provide(profileDetailModule, createProfileDetailHelper());
  }

  /**
   * The third bucket derived from the shared ExperimentContext, this one through
   * DefaultContextExperimentFactory.
   */
  private ExperimentBucket provideDefaultContextExperiment() {
    return DefaultContextExperimentFactory.provide(appModule, contextProvider.get());
  }

  /**
   * Combines viewed/unviewed batch tracking with the preference util and app helper into a
   * ListingTracker, new on each call.
   */
  private ListingTracker createChatTracking() {
    return new ListingTracker(
        createViewedUnviewedBatchTracking(),
        preferenceUtilProvider.get(),
        appHelper.get());
  }

  /**
   * The dispatchers and chat message repo are resolved now. The true-view source provider itself
   * is passed on, so the repo obtains the source when it calls get().
   */
  private TrueViewRepo createTrueViewRepo() {
    return new TrueViewRepo(
        appCoroutineDispatchers.get(), chatMessageRepoProvider.get(), (Provider) trueViewSourceProvider);
  }

  /**
   * Shares the select-plans provider, SOA bucket and payment tracking sources with
   * CMainUpgradePlansFragmentSoa, but gets no revamp bucket.
   */
  private PlansListFragment injectPlansListFragment(PlansListFragment instance) {
    PlansListFragmentInjector.injectSelectPlans(instance, selectPlansProvider.get());
    PlansListFragmentInjector.injectSoaExperimentBucket(instance, provideSoaExperimentBucket());
    PlansListFragmentInjector.injectPaymentTracking(instance, paymentTrackingProvider.get());
    return instance;
  }
}
