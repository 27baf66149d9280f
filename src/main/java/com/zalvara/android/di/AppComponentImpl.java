/*
 * Wires the app's dependencies together in one final class that implements AppComponent. It keeps
 * a single module object plus one javax.inject.Provider field per binding, and a consumer gets a
 * dependency by calling get() on the matching field. Several bindings share a type and are told
 * apart only by field name: seventeen for ExperimentBucket, four for Map<String, String> and three
 * for g0. The provider fields are non-final and start as null, so each must be assigned before its
 * get() is called. The module field is final and stays fixed once the instance is built.
 */
package com.zalvara.android.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import com.zalvara.android.data.Dao.ErrorLabelMappingDao;
import com.zalvara.android.data.db.RoomAppDatabase;
import com.zalvara.android.data.network.soa_api.preference.PreferencesAPI;
import com.zalvara.android.data.network.soa_api.tracking.IApiHelper;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PrefSaverOld;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.model.ProfileDetailLogic;
import com.zalvara.android.model.profile.menu.IProfileOption;
import com.zalvara.android.model.profile.menu.ProfileOptionsUseCase;
import com.zalvara.android.model.relationship.IDateProvider;
import com.zalvara.android.model.relationship.MembershipTagEnum;
import com.zalvara.android.model.relationship.RelationshipModel;
import com.zalvara.android.model.view_contact.ViewContactUseCase;
import com.zalvara.android.tracking.MostPreferredTracking;
import com.zalvara.android.tracking.events.CtaTracking;
import com.zalvara.android.tracking.events.ProfileTrackingFactory;
import com.zalvara.android.ui.advanced_search.dataLayer.database.LookupDatabase;
import com.zalvara.android.ui.app_update.AppAttributesTrackRepo;
import com.zalvara.android.ui.app_update.AppAttributesTrackViewModel;
import com.zalvara.android.ui.app_update.InAppUpdateTrackingSnowplow;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.meet.GetProfilesForCall;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.VoxSdkEnvironment;
import com.zalvara.android.ui.chat.meet_tab.MeetsDao;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.MatchPoolDatabase;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedDataSource;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedViewModelFactory;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedViewModelProvider;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherSessionSingleton;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModelV2;
import com.zalvara.android.ui.main.MainTabHost;
import com.zalvara.android.ui.matches.revamp.data.BannerRepo;
import com.zalvara.android.ui.matches.revamp.data.BannerTracking;
import com.zalvara.android.ui.matches.revamp.MatchesRevampFactory;
import com.zalvara.android.ui.profile.detail.data.GenderEnum;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDao;
import com.zalvara.android.ui.profile.detail.data.inbox.dao.InboxDataDao;
import com.zalvara.android.ui.profile.detail.ProfileCardViewModel;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.stoppage.power_optimize.IPowerOptimisationTrackingRepo;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimisationTrackingSnowplow;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizationLayerViewModel;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizationTrackingRepo;
import com.zalvara.android.ui.stoppage.power_optimize.api.PowerOptimisationApi;
import com.zalvara.android.utils.tracking.ExitIntentTrackingUseCase;
import com.zalvara.android.utils.tracking.IExitIntentTracker;
import com.zalvara.android.utils.tracking.IProjectTracking;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowBatchTracker;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowRealtimeTracker;
import com.zalvara.android.utils.tracking.snow_plow.TrueViewTracking;
import com.zalvara.android.utils.tracking.snow_plow.ViewedUnviewedBatchTracking;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.g0;

/**
 * Dependency graph of the app: holds a provider for each injected type.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * This is the only final field in the class. Java requires each constructor to assign it exactly
   * once, and it cannot be replaced afterwards, so one module object serves for the whole life of
   * the instance.
   */
  private final com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule;

  /**
   * This is the first of four Map<String, String> providers; the others are stringMapProvider2,
   * stringMapProvider3 and stringMapProvider4. They are separate bindings of one type, so the map
   * a caller receives depends entirely on which field it reads. The numeric suffix only keeps the
   * names unique, which Java requires within a class.
   */
  private Provider<Map<String, String>> stringMapProvider;

  /**
   * This is the first of seventeen ExperimentBucket providers, running from
   * experimentBucketProvider to experimentBucketProvider17. The suffixes order nothing, and the
   * fields are scattered among the others. Each field is its own binding, so using one in place of
   * another still compiles but may hand the caller a different bucket.
   */
  private Provider<ExperimentBucket> experimentBucketProvider;

  /**
   * get() is typed only as ExperimentBucket, so the compiler cannot catch a consumer that reads
   * this field when it meant experimentBucketProvider or any of the other fifteen. Only the field
   * name ties a use to the intended binding.
   */
  private Provider<ExperimentBucket> experimentBucketProvider2;

  /**
   * This is one of three g0 providers, alongside coroutineScopeProvider2 and
   * coroutineScopeProvider3. As with the other repeated types, the field that is read selects the
   * binding.
   */
  private Provider<g0> coroutineScopeProvider;

  /**
   * Each get() on a javax.inject.Provider returns an instance of its type argument, here
   * ViewContactUseCase. The Provider type does not fix whether two calls return the same object,
   * so callers should assume neither sharing nor a fresh instance without knowing the binding's
   * scope.
   */
  private Provider<ViewContactUseCase> viewContactUseCaseProvider;

  private Provider<IZalvaraMeetRepo> zalvaraMeetRepoProvider;

  private Provider<SwitcherSessionSingleton> switcherSessionSingletonProvider;

  private Provider<com.zalvara.android.modules.chat.presentation.list.ChatListPresenter> chatListPresenterProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.upi.UpiPaymentRepository> upiPaymentRepositoryProvider;

  private Provider<com.zalvara.android.repository.member.ProfileRepository> profileRepositoryProvider;

  private Provider<MostPreferredTracking> mostPreferredTrackingProvider;

  private Provider<ExperimentBucket> experimentBucketProvider3;

  private Provider<g0> coroutineScopeProvider2;

  /**
   * Reading this field needs no Class key, unlike viewModelMapProvider, and it returns the
   * concrete view model type, so no cast is required.
   */
  private Provider<com.zalvara.android.ui.view_contact.ViewContactViewModel> viewContactViewModelProvider;

  private Provider<ExperimentBucket> experimentBucketProvider4;

  private Provider<com.zalvara.android.ui.inbox.received.switcher.InboxSwitcher> inboxSwitcherProvider;

  private Provider<com.zalvara.android.modules.chat.presentation.adapter.ChatAdapterFactory> chatAdapterFactoryProvider;

  private Provider<ExperimentBucket> experimentBucketProvider5;

  private Provider<com.zalvara.android.repository.SessionRepository> sessionRepositoryProvider;

  private Provider<ExperimentBucket> experimentBucketProvider6;

  private Provider<ExperimentBucket> experimentBucketProvider7;

  private Provider<StackInboxViewModelV2> stackInboxViewModelProvider;

  private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookRepository> phonebookRepositoryProvider;

  private Provider<CanZalvaraMeet> canZalvaraMeetProvider;

  private Provider<com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionRepository> autoSubscriptionRepositoryProvider;

  private Provider<com.zalvara.android.modules.chat.presentation.detail.ChatDetailPresenter> chatDetailPresenterProvider;

  /**
   * The field is typed as android.app.Application, so get() gives the base class. A caller that
   * needs the app's own subclass must cast, and the cast throws ClassCastException if the bound
   * object is of another type. Calling get() before this field is assigned throws
   * NullPointerException.
   */
  private Provider<Application> applicationProvider;

  /**
   * RoomAppDatabase, MatchPoolDatabase and LookupDatabase each have their own provider. The many
   * DAO providers are separate fields as well, and their types alone do not say which database
   * backs which DAO.
   */
  private Provider<RoomAppDatabase> roomAppDatabaseProvider;

  private Provider<ExperimentBucket> experimentBucketProvider8;

  private Provider<com.zalvara.android.ui.filtered_out_communication.FilteredOutCommunicationPresenter> filteredOutCommunicationPresenterProvider;

  /**
   * PreferencesAPI, PreferenceUtil, AppPreferenceHelper and PrefSaverOld are four different
   * preference-named types, each behind its own field. A consumer has to pick the one whose type
   * it actually needs, because none of them substitutes for another at compile time.
   */
  private Provider<PreferencesAPI> preferencesApiProvider;

  private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookUseCase> phonebookUseCaseProvider;

  private Provider<VoxSdkEnvironment> voxSdkEnvironmentProvider;

  private Provider<com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionUseCase> autoSubscriptionUseCaseProvider;

  private Provider<com.zalvara.android.modules.search.data.repository.SearchRepository> searchRepositoryProvider;

  private Provider<GetProfilesForCall> getProfilesForCallProvider;

  private Provider<ErrorLabelMappingDao> errorLabelMappingDaoProvider;

  /**
   * ChatMessageApi and ChatApiClient sit in the modules.chat tree, while ChatMessageService sits
   * in the feature.chat tree. Each is its own field, so replacing one binding leaves the other two
   * as they were.
   */
  private Provider<com.zalvara.android.modules.chat.data.remote.api.message.ChatMessageApi> chatMessageApiProvider;

  private Provider<RelationshipModel> relationshipModelProvider;

  private Provider<com.zalvara.android.ui.setting.SettingRepository> settingRepositoryProvider;

  private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookContactsViewModel> phonebookContactsViewModelProvider;

  private Provider<MatchPoolDatabase> matchPoolDatabaseProvider;

  private Provider<com.zalvara.android.ui.setting.auto_subscription.presenter.AutoSubscriptionPresenter> autoSubscriptionPresenterProvider;

  private Provider<com.zalvara.android.modules.chat.presentation.typing.TypingPresenter> typingPresenterProvider;

  private Provider<com.zalvara.android.ui.chat.ChatSessionManager> chatSessionManagerProvider;

  private Provider<com.zalvara.android.repository.ConfigRepository> configRepositoryProvider;

  private Provider<com.zalvara.android.repository.member.options.OptionsRepository> optionsRepositoryProvider;

  /**
   * The preferences repository and its two sources, PreferencesLocalSource and
   * PreferencesRemoteSource, are three separate providers. This lets a consumer take a single
   * source directly without the repository. The member and options repositories follow the same
   * pattern with their own source fields.
   */
  private Provider<com.zalvara.android.repository.member.preferences.PreferencesRepository> preferencesRepositoryProvider;

  private Provider<com.zalvara.android.ui.setting.SettingLogic> settingLogicProvider;

  /**
   * The net-banking flow has one provider per layer: NetBankingApi, NetBankingRepository,
   * NetBankingUseCase, NetBankingLogic, NetBankingTracking and this view model. Because each layer
   * is its own field, any layer can be fetched alone, for example the repository without the view
   * model.
   */
  private Provider<com.zalvara.android.ui.payment.pp2_modes.netbanking.NetBankingViewModel> netBankingViewModelProvider;

  /**
   * MatchPoolDao and MatchPoolFilterDao are distinct DAO types with separate providers, and
   * MatchPoolLocalSource has a third one. Reading the filter DAO does not go through the plain
   * match-pool DAO field.
   */
  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.dao.MatchPoolDao> matchPoolDaoProvider;

  private Provider<com.zalvara.android.domain.contact.request.data.local.cache.CachedContactDao> cachedContactDaoProvider;

  private Provider<com.zalvara.android.modules.chat.presentation.report.ReportPresenter> reportPresenterProvider;

  private Provider<IZalvaraMeetManager> zalvaraMeetManagerProvider;

  /**
   * Email settings have four layered providers: EmailSettingsViewModel, EmailSettingsRepository,
   * EmailSettingsUseCase and EmailSettingsApi. Each one can be obtained on its own.
   */
  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsViewModel> emailSettingsViewModelProvider;

  private Provider<com.zalvara.android.repository.member.options.OptionsRemoteSource> optionsRemoteSourceProvider;

  private Provider<com.zalvara.android.repository.member.preferences.PreferencesRemoteSource> preferencesRemoteSourceProvider;

  private Provider<com.zalvara.android.ui.setting.SettingUseCase> settingUseCaseProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.netbanking.NetBankingRepository> netBankingRepositoryProvider;

  private Provider<com.zalvara.android.ui.account_deletion.repo.AccountDeletionRepo> accountDeletionRepoProvider;

  private Provider<LookupDatabase> lookupDatabaseProvider;

  private Provider<com.zalvara.android.modules.chat.presentation.header.ChatHeaderPresenter> chatHeaderPresenterProvider;

  private Provider<ExperimentBucket> experimentBucketProvider9;

  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsRepository> emailSettingsRepositoryProvider;

  /**
   * The value type MutableLiveData<Boolean> is generic over Boolean, so get() returns the holder object, not a
   * boolean.
   */
  private Provider<MutableLiveData<Boolean>> booleanLiveDataProvider;

  private Provider<com.zalvara.android.repository.member.preferences.PreferencesLocalSource> preferencesLocalSourceProvider;

  private Provider<Map<String, String>> stringMapProvider2;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.netbanking.NetBankingApi> netBankingApiProvider;

  private Provider<com.zalvara.android.ui.account_deletion.logic.AccountDeletionLogic> accountDeletionLogicProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.dao.MatchPoolFilterDao> matchPoolFilterDaoProvider;

  /**
   * The chat domain use cases (ChatThreadUseCase, ChatMessageUseCase and ChatOptionsUseCase) are
   * kept apart from the chat stores (ChatThreadStore, ChatMessageStore, ChatMessageLocalSource and
   * ChatLocalStore). Each of these seven types has exactly one field.
   */
  private Provider<com.zalvara.android.modules.chat.domain.thread.usecase.ChatThreadUseCase> chatThreadUseCaseProvider;

  private Provider<IProjectTracking> projectTrackingProvider;

  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsUseCase> emailSettingsUseCaseProvider;

  private Provider<InboxDataDao> inboxDataDaoProvider;

  /**
   * IProfileOption.Repo is a nested type, so the field's type argument names both the outer and
   * inner type. IProfileOption.UseCase, in profileOptionUseCaseProvider, shares the same outer
   * type but is a different binding.
   */
  private Provider<IProfileOption.Repo> profileOptionRepoProvider;

  private Provider<Map<String, String>> stringMapProvider3;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.netbanking.NetBankingLogic> netBankingLogicProvider;

  /**
   * The account-deletion gallery has its own view model, repository and use case providers.
   * AccountDeletionRepo and AccountDeletionLogic, from sibling packages, sit in two further fields
   * and are not interchangeable with the gallery ones.
   */
  private Provider<com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryViewModel> accountDeletionGalleryViewModelProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.source.MatchPoolLocalSource> matchPoolLocalSourceProvider;

  private Provider<com.zalvara.android.modules.chat.domain.message.usecase.ChatMessageUseCase> chatMessageUseCaseProvider;

  private Provider<ExitIntentTrackingUseCase> exitIntentTrackingUseCaseProvider;

  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsApi> emailSettingsApiProvider;

  private Provider<ChatDataDao> chatDataDaoProvider;

  private Provider<ExperimentBucket> experimentBucketProvider10;

  /**
   * LoginViewModel, LoginUseCase, LoginApi, LoginLogic and LoginTracking come from ui.login.
   * LoginRepository comes from repository.login and AuthRemoteSource from modules.auth, and each
   * of these has its own provider.
   */
  private Provider<com.zalvara.android.ui.login.LoginViewModel> loginViewModelProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.netbanking.NetBankingUseCase> netBankingUseCaseProvider;

  private Provider<com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryRepository> accountDeletionGalleryRepositoryProvider;

  private Provider<com.zalvara.android.domain.contact.request.data.repository.ContactRequestRepository> contactRequestRepositoryProvider;

  private Provider<com.zalvara.android.modules.chat.presentation.options.ChatOptionsPresenter> chatOptionsPresenterProvider;

  private Provider<IExitIntentTracker> exitIntentTrackerProvider;

  private Provider<com.zalvara.android.ui.profile.detail.actions.ProfileActionsRepository> profileActionsRepositoryProvider;

  private Provider<com.zalvara.android.modules.chat.data.local.store.thread.ChatThreadStore> chatThreadStoreProvider;

  private Provider<ExperimentBucket> experimentBucketProvider11;

  private Provider<com.zalvara.android.modules.auth.data.remote.AuthRemoteSource> authRemoteSourceProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.netbanking.NetBankingTracking> netBankingTrackingProvider;

  private Provider<g0> coroutineScopeProvider3;

  private Provider<com.zalvara.android.domain.contact.request.data.remote.ContactRequestApi> contactRequestApiProvider;

  private Provider<com.zalvara.android.modules.chat.data.remote.api.ChatApiClient> chatApiClientProvider;

  private Provider<com.zalvara.android.repository.member.queue.QueueRepository> queueRepositoryProvider;

  private Provider<com.zalvara.android.ui.inbox.phonebook.tracking.PhonebookTracker> phonebookTrackerProvider;

  private Provider<com.zalvara.android.modules.chat.data.local.store.message.ChatMessageStore> chatMessageStoreProvider;

  /**
   * The concrete ProfileOptionsUseCase and the nested interface IProfileOption.UseCase each have a
   * separate field. A consumer typed to the interface must read profileOptionUseCaseProvider,
   * because this field yields the concrete type.
   */
  private Provider<ProfileOptionsUseCase> profileOptionsUseCaseProvider;

  private Provider<PrefSaverOld> prefSaverOldProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.card.CardPaymentApi> cardPaymentApiProvider;

  private Provider<com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryUseCase> accountDeletionGalleryUseCaseProvider;

  /**
   * ToMeRepository, FromMeRepository and PendingRequestRepository share a package with
   * ContactRequestRepository but are four distinct providers. Asking for one does not yield the
   * others.
   */
  private Provider<com.zalvara.android.domain.contact.request.data.repository.ToMeRepository> toMeRepositoryProvider;

  private Provider<com.zalvara.android.modules.chat.presentation.warning.ChatWarningPresenter> chatWarningPresenterProvider;

  private Provider<com.zalvara.android.ui.stoppage.StoppageRepository> stoppageRepositoryProvider;

  private Provider<com.zalvara.android.repository.member.MemberLocalSource> memberLocalSourceProvider;

  private Provider<com.zalvara.android.modules.chat.data.local.store.message.ChatMessageLocalSource> chatMessageLocalSourceProvider;

  private Provider<IProfileOption.UseCase> profileOptionUseCaseProvider;

  private Provider<com.zalvara.android.repository.login.LoginRepository> loginRepositoryProvider;

  /**
   * The card-payment flow has five providers: CardPaymentApi, CardPaymentRepository,
   * CardPaymentUseCase, CardPaymentLogic and this view model. Any one of them can be fetched
   * separately.
   */
  private Provider<com.zalvara.android.ui.payment.pp2_modes.card.CardPaymentViewModel> cardPaymentViewModelProvider;

  /**
   * Four similar names have four separate fields: AppAttributesTracker and AppAttributesRepository
   * from repository.attributes, and AppAttributesTrackRepo and AppAttributesTrackViewModel from
   * ui.app_update. Mixing them up changes which type comes back.
   */
  private Provider<com.zalvara.android.repository.attributes.AppAttributesTracker> appAttributesTrackerProvider;

  /**
   * This field holds the contact-request SyncUseCase. NotificationSyncUseCase has its own field,
   * notificationSyncUseCaseProvider, and the short field name here does not show which package the
   * type comes from.
   */
  private Provider<com.zalvara.android.domain.contact.request.usecase.sync.SyncUseCase> syncUseCaseProvider;

  private Provider<com.zalvara.android.modules.chat.domain.options.usecase.ChatOptionsUseCase> chatOptionsUseCaseProvider;

  private Provider<InAppUpdateTrackingSnowplow> inAppUpdateTrackingProvider;

  /**
   * ContactCacheRepo, from repository.member, and ContactCacheStore, from the contact-request
   * cache package, are different types despite their similar names. Each has its own field.
   */
  private Provider<com.zalvara.android.repository.member.ContactCacheRepo> contactCacheRepoProvider;

  private Provider<com.zalvara.android.feature.chat.data.chat_message.repository.service.ChatMessageService> chatMessageServiceProvider;

  private Provider<com.zalvara.android.ui.profile.pager.message.ProfileMessageRepository> profileMessageRepositoryProvider;

  private Provider<BannerTracking> bannerTrackingProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.card.CardPaymentRepository> cardPaymentRepositoryProvider;

  private Provider<AppAttributesTrackRepo> appAttributesTrackRepoProvider;

  private Provider<com.zalvara.android.domain.contact.request.data.remote.ContactRequestRemote> contactRequestRemoteProvider;

  private Provider<com.zalvara.android.feature.hq_profile.data.api.HqProfileApi> hqProfileApiProvider;

  private Provider<MainTabHost> mainTabHostProvider;

  private Provider<Map<String, String>> stringMapProvider4;

  private Provider<com.zalvara.android.modules.chat.presentation.sync.ChatSyncPresenter> chatSyncPresenterProvider;

  private Provider<ExperimentBucket> experimentBucketProvider12;

  private Provider<BannerRepo> bannerRepoProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.card.CardPaymentUseCase> cardPaymentUseCaseProvider;

  private Provider<AppAttributesTrackViewModel> appAttributesTrackViewModelProvider;

  private Provider<com.zalvara.android.domain.contact.request.data.repository.FromMeRepository> fromMeRepositoryProvider;

  private Provider<com.zalvara.android.feature.hq_profile.presentation.HqProfilePresenter> hqProfilePresenterProvider;

  private Provider<com.zalvara.android.tracking.trackers.framework.TrackerFactory> trackerFactoryProvider;

  /**
   * ContextualState is generic, and its type argument here is Boolean. The get() call returns the
   * state object itself, not a Boolean.
   */
  private Provider<com.zalvara.android.domain.contextual.message.state.ContextualState<Boolean>> contextualStateProvider;

  private Provider<com.zalvara.android.modules.chat.data.local.store.ChatLocalStore> chatLocalStoreProvider;

  private Provider<com.zalvara.android.ui.profile.pager.ProfilePagerRepository> profilePagerRepositoryProvider;

  private Provider<ExperimentBucket> experimentBucketProvider13;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.card.CardPaymentLogic> cardPaymentLogicProvider;

  private Provider<com.zalvara.android.ui.search.more_matches.MoreMatchesRepository> moreMatchesRepositoryProvider;

  private Provider<com.zalvara.android.domain.contact.request.usecase.sync.SyncScheduler> syncSchedulerProvider;

  private Provider<com.zalvara.android.ui.payment.pp1_plans.data.PlansRepository> plansRepositoryProvider;

  private Provider<ExperimentBucket> experimentBucketProvider14;

  private Provider<com.zalvara.android.repository.member.AccountRepository> accountRepositoryProvider;

  private Provider<com.zalvara.android.repository.member.MemberRepository> memberRepositoryProvider;

  private Provider<ExperimentBucket> experimentBucketProvider15;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansRepository> emiPlansRepositoryProvider;

  /**
   * The provided value is a GenderEnum constant. Enum constants are single instances, so a result
   * from get() can be compared with == against a named constant.
   */
  private Provider<GenderEnum> genderProvider;

  private Provider<ExperimentBucket> experimentBucketProvider16;

  private Provider<com.zalvara.android.modules.analytics.data.remote.api.AnalyticsApi> analyticsApiProvider;

  private Provider<PreferenceUtil> preferenceUtilProvider;

  private Provider<MeetsDao> meetsDaoProvider;

  private Provider<MatchesRevampFactory> matchesRevampFactoryProvider;

  private Provider<com.zalvara.android.repository.tracking.TrackingRepository> trackingRepositoryProvider;

  /**
   * EMI plans have providers for the repository, view model, API, use case and logic. They are
   * separate from the five EMI card-details providers, although both sets sit under new_emi.
   */
  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansViewModel> emiPlansViewModelProvider;

  /**
   * The received-inbox types (InboxReceivedPresenter, ReceivedInboxViewModel,
   * InboxReceivedRepository, InboxReceivedDataSource, InboxReceivedViewModelFactory and
   * InboxReceivedViewModelProvider) each have one field. The view model's name reverses the word
   * order of the others.
   */
  private Provider<com.zalvara.android.ui.inbox.received.revamp.InboxReceivedPresenter> inboxReceivedPresenterProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.filter.FilterRepository> filterRepositoryProvider;

  /**
   * EventTracker, from the analytics module, and EventTracking, from tracking.events, differ by
   * one word in their names. They are unrelated field types, so reading one for the other does not
   * compile without a cast.
   */
  private Provider<com.zalvara.android.modules.analytics.presentation.events.tracker.EventTracker> eventTrackerProvider;

  /**
   * This is the only provider typed as a bare String. Strings are immutable, so callers cannot
   * alter the value that get() returns.
   */
  private Provider<String> stringProvider;

  private Provider<com.zalvara.android.ui.on_boarding.OnBoardingRepository> onBoardingRepositoryProvider;

  private Provider<com.zalvara.android.ui.main.sidemenu.SideMenuRepo> sideMenuRepoProvider;

  private Provider<com.zalvara.android.repository.tracking.cache.TrackingCacheDao> trackingCacheDaoProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansApi> emiPlansApiProvider;

  private Provider<com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxViewModel> receivedInboxViewModelProvider;

  /**
   * The filter screen has FilterViewModel, FilterRepository, FilterUseCase and FilterLogic.
   * ContactFilterRepository is a fifth, separate type from the same package.
   */
  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.filter.FilterViewModel> filterViewModelProvider;

  private Provider<com.zalvara.android.modules.analytics.data.local.events.repository.EventsRepository> eventsRepositoryProvider;

  private Provider<AppPreferenceHelper> appPreferenceHelperProvider;

  private Provider<com.zalvara.android.ui.bulk_interest.data.BulkInterestRepository> bulkInterestRepositoryProvider;

  private Provider<com.zalvara.android.ui.main.sidemenu.SideMenuUseCase> sideMenuUseCaseProvider;

  private Provider<com.zalvara.android.repository.tracking.TrackingCache> trackingCacheProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansUseCase> emiPlansUseCaseProvider;

  private Provider<com.zalvara.android.ui.inbox.received.revamp.InboxReceivedRepository> inboxReceivedRepositoryProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.filter.ContactFilterRepository> contactFilterRepositoryProvider;

  private Provider<com.zalvara.android.modules.analytics.data.local.events.EventsDao> eventsDaoProvider;

  private Provider<TrueViewTracking> trueViewTrackingProvider;

  private Provider<com.zalvara.android.repository.member.MemberRemoteSource> memberRemoteSourceProvider;

  private Provider<com.zalvara.android.ui.matches.optimised.OptimisedMatchesRepository> optimisedMatchesRepositoryProvider;

  private Provider<com.zalvara.android.ui.login.LoginUseCase> loginUseCaseProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansLogic> emiPlansLogicProvider;

  private Provider<InboxReceivedViewModelFactory> inboxReceivedViewModelFactoryProvider;

  private Provider<com.zalvara.android.domain.contact.request.data.local.cache.ContactCacheStore> contactCacheStoreProvider;

  private Provider<com.zalvara.android.modules.analytics.presentation.screen.tracker.ScreenTracker> screenTrackerProvider;

  private Provider<CtaTracking> ctaTrackingProvider;

  private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailRepository> profileDetailRepositoryProvider;

  private Provider<com.zalvara.android.ui.matches.optimised.OptimisedMatchesViewModel> optimisedMatchesViewModelProvider;

  private Provider<com.zalvara.android.ui.login.LoginApi> loginApiProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsRepository> emiCardDetailsRepositoryProvider;

  /**
   * This is a provider of a type that is itself named a provider. get() on this field returns the
   * InboxReceivedViewModelProvider object, which is one step short of a view model.
   */
  private Provider<InboxReceivedViewModelProvider> inboxReceivedViewModelProviderProvider;

  private Provider<com.zalvara.android.domain.contact.request.data.remote.ContactRequestService> contactRequestServiceProvider;

  private Provider<com.zalvara.android.modules.notification.data.remote.NotificationApi> notificationApiProvider;

  private Provider<ViewedUnviewedBatchTracking> viewedUnviewedBatchTrackingProvider;

  private Provider<ProfileDetailLogic> profileDetailLogicProvider;

  private Provider<com.zalvara.android.ui.forgot_password.ForgotPasswordApi> forgotPasswordApiProvider;

  /**
   * The pre-OTP screen has view model, API, repository, use case and tracking providers. The OTP
   * screen has repository, view model, API and use case providers but no tracking field.
   * ForgotPasswordApi is one more separate field.
   */
  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpViewModel> preOtpViewModelProvider;

  /**
   * EMI card details have five providers: repository, view model, API, use case and logic. Each
   * can be fetched without the others.
   */
  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsViewModel> emiCardDetailsViewModelProvider;

  private Provider<InboxReceivedDataSource> inboxReceivedDataSourceProvider;

  private Provider<com.zalvara.android.domain.contact.request.data.repository.PendingRequestRepository> pendingRequestRepositoryProvider;

  private Provider<com.zalvara.android.modules.analytics.data.local.events.repository.EventsUploader> eventsUploaderProvider;

  private Provider<com.zalvara.android.tracking.events.EventTracking> eventTrackingProvider;

  private Provider<ProfileCardViewModel> profileCardViewModelProvider;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.OtpRepository> otpRepositoryProvider;

  private Provider<com.zalvara.android.ui.login.LoginLogic> loginLogicProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsApi> emiCardDetailsApiProvider;

  private Provider<PowerOptimisationApi> powerOptimisationApiProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.filter.FilterUseCase> filterUseCaseProvider;

  private Provider<com.zalvara.android.modules.notification.data.NotificationRepository> notificationRepositoryProvider;

  private Provider<com.zalvara.android.tracking.events.ProfileViewTracking> profileViewTrackingProvider;

  /**
   * The value type is IDateProvider, so get() returns that object rather than a date.
   */
  private Provider<IDateProvider> dateProvider;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.OtpViewModel> otpViewModelProvider;

  private Provider<com.zalvara.android.ui.login.LoginTracking> loginTrackingProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsUseCase> emiCardDetailsUseCaseProvider;

  /**
   * The concrete PowerOptimizationTrackingRepo and the interface IPowerOptimisationTrackingRepo
   * are separate fields. A consumer typed to the interface must read
   * iPowerOptimisationTrackingRepoProvider, and nothing in the types says whether both yield the
   * same object.
   */
  private Provider<PowerOptimizationTrackingRepo> powerOptimizationTrackingRepoProvider;

  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.filter.FilterLogic> filterLogicProvider;

  private Provider<com.zalvara.android.modules.notification.presentation.handler.NotificationHandler> notificationHandlerProvider;

  private Provider<com.zalvara.android.repository.attributes.AppAttributesRepository> appAttributesRepositoryProvider;

  /**
   * The provided value is a MembershipTagEnum constant. As with genderProvider, the result can be
   * compared by reference against the enum's named constants.
   */
  private Provider<MembershipTagEnum> membershipTagProvider;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpApi> preOtpApiProvider;

  private Provider<IApiHelper> apiHelperProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsLogic> emiCardDetailsLogicProvider;

  private Provider<IPowerOptimisationTrackingRepo> iPowerOptimisationTrackingRepoProvider;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpRepository> preOtpRepositoryProvider;

  private Provider<com.zalvara.android.modules.notification.domain.usecase.sync.NotificationSyncUseCase> notificationSyncUseCaseProvider;

  private Provider<ProfileTrackingFactory> profileTrackingFactoryProvider;

  private Provider<ExperimentBucket> experimentBucketProvider17;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.OtpApi> otpApiProvider;

  private Provider<com.zalvara.android.service.fcm.FcmRepository> fcmRepositoryProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationViewModel> paymentVerificationViewModelProvider;

  private Provider<PowerOptimisationTrackingSnowplow> powerOptimisationTrackingSnowplowProvider;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpUseCase> preOtpUseCaseProvider;

  /**
   * get() returns a map whose keys are ViewModel subclass Class objects and whose values are
   * Provider<ViewModel>. A lookup such as map.get(FooViewModel.class) gives a provider whose get()
   * returns a ViewModel, which the caller must cast to the concrete class. Class keys match
   * exactly, so an entry for class A does not answer a lookup made with a subclass of A. A class
   * with no entry makes Map.get return null, and calling get() on that null throws
   * NullPointerException.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  /**
   * SnowPlowBatchTracker and SnowPlowRealtimeTracker are distinct types with separate fields. Code
   * that needs one cannot be handed the other.
   */
  private Provider<SnowPlowBatchTracker> snowPlowBatchTrackerProvider;

  private Provider<com.zalvara.android.ui.profile.itsamatch.ItsAMatchViewModel> itsAMatchViewModelProvider;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.OtpUseCase> otpUseCaseProvider;

  private Provider<com.zalvara.android.service.fcm.FcmTokenUseCase> fcmTokenUseCaseProvider;

  private Provider<com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationRepository> paymentVerificationRepositoryProvider;

  private Provider<PowerOptimizationLayerViewModel> powerOptimizationLayerViewModelProvider;

  private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpTracking> preOtpTrackingProvider;

  private Provider<com.melvozo.helpers.b.f_2> helpersProvider;

  private Provider<SnowPlowRealtimeTracker> snowPlowRealtimeTrackerProvider;

  /**
   * ItsAMatchViewModel and ItsAMatchRepository share a package with ExperimentBucket, yet each has
   * its own provider, and the field types alone do not link them to any of the seventeen bucket
   * fields.
   */
  private Provider<com.zalvara.android.ui.profile.itsamatch.ItsAMatchRepository> itsAMatchRepositoryProvider;
}
