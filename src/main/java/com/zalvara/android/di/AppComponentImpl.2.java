/*
 * Holds the app's object graph as javax.inject Provider fields and final module objects, and
 * builds some objects directly in private factory methods. Each factory method creates its result
 * on every call. It gathers dependencies from provider fields through get(), from static factories
 * that take a module, or from other factory methods of the component. Provider fields are not
 * final, so each one a factory method reads must be assigned before that method runs, or get()
 * throws NullPointerException. Module fields are final, so every factory call sees the modules
 * fixed when the component was constructed.
 */
package com.zalvara.android.di;

import android.content.Context;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import com.zalvara.android.appmodule.AppContextHolder;
import com.zalvara.android.appmodule.ContextProvider;
import com.zalvara.android.appmodule.ExperimentBucketFactory;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.network.selfie_verification.RetrofitSelfieVerificationClient;
import com.zalvara.android.data.network.soa_api.account_delete.AccountDeleteAPI;
import com.zalvara.android.data.network.soa_api.dr.DRApi;
import com.zalvara.android.data.network.soa_api.request.RequestAPI;
import com.zalvara.android.data.network.soa_api.request.RequestBodyPreparer;
import com.zalvara.android.data.network.soa_api.sms.SendSMSAPI;
import com.zalvara.android.data.network.soa_api.view_contact.ViewContactAPI;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PremiumMessagePreferenceWriter;
import com.zalvara.android.data.preference.PremiumMessageProvider;
import com.zalvara.android.model.ProfilePagerLogic;
import com.zalvara.android.model.daily_recommendation.DRRepo;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationUseCase;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel;
import com.zalvara.android.model.daily_recommendation.IDailyRecommendationRepo;
import com.zalvara.android.model.relationship.IPremiumMessageProvider;
import com.zalvara.android.model.view_contact.ViewContactUseCase;
import com.zalvara.android.repo.counts.CountRemoteDataProvider;
import com.zalvara.android.repo.onboarding.OnboardingPostLoginApiSoa;
import com.zalvara.android.tracking.metadata.TrackingMetadataProvider;
import com.zalvara.android.tracking.trackers.ProfileActionTracker;
import com.zalvara.android.ui.advanced_search.dataLayer.dao.LookupDao;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.AdvancedSearchRepoImp;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.ICacheDataSource;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.IRemoteDataSource;
import com.zalvara.android.ui.app_rating.AppRatingLaunchUseCase;
import com.zalvara.android.ui.bulk_interest.OnBoardingKibanaTracking;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.MeetPermissionState;
import com.zalvara.android.ui.chat.meet.ZalvaraMeetPermissionTracking;
import com.zalvara.android.ui.chat.meet.data.MeetSettingsAPI;
import com.zalvara.android.ui.chat.meet.data.ZalvaraMeetApi;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepo;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepoImpl;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.ui.settings.MeetSettingsViewmodel;
import com.zalvara.android.ui.chat.meet_tab.IMeets;
import com.zalvara.android.ui.chat.meet_tab.MeetLogsApi;
import com.zalvara.android.ui.chat.meet_tab.MeetsRepo;
import com.zalvara.android.ui.chat.meet_tab.MeetsViewModel;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherKibanaTracking;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherSessionSingleton;
import com.zalvara.android.ui.inbox.stack.ForcedQRUsecase;
import com.zalvara.android.ui.inbox.stack.IStackInbox;
import com.zalvara.android.ui.inbox.stack.QRActionApi;
import com.zalvara.android.ui.inbox.stack.StackEmptyNavigationUseCase;
import com.zalvara.android.ui.inbox.stack.StackInboxRepo;
import com.zalvara.android.ui.inbox.stack.StackInboxRepoV2;
import com.zalvara.android.ui.inbox.stack.StackInboxUseCase;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModel;
import com.zalvara.android.ui.inbox.stack.accepts.AcceptProfilesRepo;
import com.zalvara.android.ui.inbox.stack.accepts.AcceptedProfileUseCase;
import com.zalvara.android.ui.inbox.stack.accepts.CTAStateMachine;
import com.zalvara.android.ui.inbox.stack.accepts.IAcceptedProfiles;
import com.zalvara.android.ui.profile.PendingAction;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.draft.DraftSettingsApi;
import com.zalvara.android.ui.setting.draft.DraftSettingsRepo;
import com.zalvara.android.ui.setting.draft.DraftSettingsViewModel;
import com.zalvara.android.ui.setting.draft.IDraftSettings;
import com.zalvara.android.utils.AppCoroutineDispatchers;
import com.zalvara.android.utils.stringloader.IStringLoader;
import com.zalvara.android.utils.tracking.ProjectTracking;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingClient;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingRepo;
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowKafkaTracker;
import com.zalvara.android.utils.tracking.snow_plow.WhatsappCtaExperimentTracking;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dependency graph of the app: holds the providers and modules and builds objects from them.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Provider fields are non-final and have no initializer, so each starts as null. It stays null
     * until the component assigns it, and calling get() on a null field throws
     * NullPointerException rather than returning an empty value.
     */
    private Provider<ViewContactUseCase> viewContactUseCaseProvider;
    /**
     * Typed as the interface IZalvaraMeetRepo, so code reading it can use only interface members.
     * The concrete ZalvaraMeetRepo comes from zalvaraMeetRepoImplProvider instead.
     */
    private Provider<IZalvaraMeetRepo> zalvaraMeetRepo;
    /**
     * The field type does not make the value a singleton. The Provider contract lets get() return
     * a new instance on each call, so sharing one session object depends on how this provider is
     * built.
     */
    private Provider<SwitcherSessionSingleton> switcherSessionSingleton;
    /**
     * Uses a fully qualified type because it is not imported, which keeps the same simple names in
     * other packages from clashing. The same holds for the other fully qualified provider fields
     * below.
     */
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansRepo> emiPlansRepoProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpViewModel> forgotPasswordOtpViewModelProvider;
    private Provider<com.zalvara.android.service.worker.WorkerRepo> workerRepoProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaytmVerificationApi> paytmVerificationApiProvider;
    private Provider<com.zalvara.android.ui.free2free.Free2FreeRepo> free2FreeRepoProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpViewModel> preOtpViewModelProvider;
    /**
     * TrackingMetadataProvider here and TrackingMetadataStore in trackingMetadataStoreProvider are
     * different types behind separate providers. Code needing one cannot get it from the other
     * field.
     */
    private Provider<TrackingMetadataProvider> trackingMetadata;
    private Provider<com.zalvara.android.core.common.data.CommonDataSource> commonDataSourceProvider;
    private Provider<ProjectTracking> projectTracking;
    private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordViewModel> resetPasswordViewModelProvider;
    private Provider<com.zalvara.android.service.worker.WorkerUseCase> workerUseCaseProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaytmVerificationRepo> paytmVerificationRepoProvider;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashRepo> achievementSplashRepoProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpRepo> preOtpRepoProvider;
    private Provider<com.zalvara.android.tracking.metadata.TrackingMetadataStore> trackingMetadataStoreProvider;
    private Provider<com.zalvara.android.tracking.trackers.ListingTracker> listingTrackerProvider;
    /**
     * This is one of five Provider<ExperimentBucket> fields, along with appExperimentBucket,
     * stackInboxExperimentBucket, onBoardingExperimentBucket and chatExperimentBucket. They share
     * one type, so the compiler will not catch reading the wrong one, and only the field chosen
     * picks the bucket.
     */
    private Provider<ExperimentBucket> appRatingBucket;
    private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordApi> resetPasswordApiProvider;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashViewModel> achievementSplashViewModelProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaytmVerificationUseCase> paytmVerificationUseCaseProvider;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashApi> achievementSplashApiProvider;
    /**
     * The advanced search data layer is spread over remoteDataSource, cacheDataSourceProvider,
     * lookupDaoProvider and advancedSearchRepo. Each is a separate field that can be assigned on
     * its own.
     */
    private Provider<IRemoteDataSource> remoteDataSource;
    private Provider<WhatsappCtaExperimentTracking> whatsappCtaExperimentTrackingProvider;
    private Provider<com.zalvara.android.interactor.home.HomeRepo> homeRepoProvider;
    private Provider<com.zalvara.android.ui.app_rating.AppRatingTracking> appRatingTrackingProvider;
    private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordRepo> resetPasswordRepoProvider;
    private Provider<com.zalvara.android.ui.login.LoginViewModel> loginViewModelProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaytmVerificationViewModel> paytmVerificationViewModelProvider;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashUseCase> achievementSplashUseCaseProvider;
    /**
     * Typed as a DAO, which fits the RoomModule held in roomModule. How the DAO is created is not
     * decided by this field.
     */
    private Provider<LookupDao> lookupDaoProvider;
    private Provider<com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumViewModel> upgradeToPremiumViewModelProvider;
    private Provider<SnowPlowKafkaTracker> snowPlowKafkaTrackerProvider;
    private Provider<AppRatingLaunchUseCase> appRatingLaunchUseCaseProvider;
    private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordUseCase> resetPasswordUseCaseProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationRepo> numberVerificationRepoProvider;
    private Provider<com.zalvara.android.ui.contextual_photo.ContextualPhotoApi> contextualPhotoApiProvider;
    private Provider<MeetSettingsAPI> meetSettingsApi;
    /**
     * The interface ICacheDataSource is the field type, so any implementation assigned here can be
     * swapped in without changing readers of the field.
     */
    private Provider<ICacheDataSource> cacheDataSourceProvider;
    private Provider<com.zalvara.android.ui.relationship.RelationshipViewModel> relationshipViewModelProvider;
    private Provider<com.zalvara.android.health.HealthRepo> healthRepoProvider;
    private Provider<com.zalvara.android.ui.app_rating.AppRatingRepo> appRatingRepoProvider;
    private Provider<com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordTracking> resetPasswordTrackingProvider;
    /**
     * This is one of five Provider<Retrofit> fields, with baseRetrofitProvider,
     * paymentRetrofitProvider, apiRetrofitProvider and serviceRetrofitProvider. They share one
     * type, so passing the wrong one to an API builder still compiles.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<com.zalvara.android.ui.contextual_photo.ContextualPhotoRepo> contextualPhotoRepoProvider;
    /**
     * This field holds the concrete type, and meetingSettingsRepo holds the interface. The same
     * split appears for the stack inbox, meets, draft settings, chat, account deletion, premium
     * message and Zalvara Meet types. The members of each pair are separate fields, so changing how
     * one is assigned does not change the other.
     */
    private Provider<MeetingSettingsRepoImpl> meetingSettingsRepoImpl;
    private Provider<AdvancedSearchRepoImp> advancedSearchRepo;
    /**
     * A Provider of android.os.Handler. Whichever Handler it yields decides which thread the
     * posted work runs on, so that choice belongs where the provider is built.
     */
    private Provider<Handler> handler;
    private Provider<com.zalvara.android.tracking.trackers.PageTracker> pageTracking;
    private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailRepo> profileDetailRepoProvider;
    private Provider<QRActionApi> qrActionApi;
    private Provider<com.zalvara.android.ui.rog.RogRepo> rogRepoProvider;
    private Provider<com.zalvara.android.ui.contextual_photo.ContextualPhotoUseCase> contextualPhotoUseCaseProvider;
    private Provider<MeetingSettingsRepo> meetingSettingsRepo;
    private Provider<com.zalvara.android.core.config.api.ConfigApi> configApiProvider;
    private Provider<com.zalvara.android.ui.relationship.RelationshipRepo> relationshipRepoProvider;
    /**
     * Context reaches this component through three separate fields: appContextHolder,
     * contextProvider and context. provideExperimentBucket reads contextProvider only.
     */
    private Provider<AppContextHolder> appContextHolder;
    private Provider<ProfilePagerLogic> profilePagerLogic;
    private Provider<StackInboxRepo> stackInboxRepoProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationViewModel> numberVerificationViewModelProvider;
    private Provider<com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoViewModel> contextualPhotoViewModelProvider;
    private Provider<MeetSettingsViewmodel> meetSettingsViewModelProvider;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaViewModel> searchByCriteriaViewModelProvider;
    private Provider<com.zalvara.android.ui.relationship.RelationshipUseCase> relationshipUseCaseProvider;
    /**
     * Read by provideExperimentBucket on every call. It must be assigned before that method runs,
     * or get() throws NullPointerException.
     */
    private Provider<ContextProvider> contextProvider;
    private Provider<com.zalvara.android.ui.profile.pager.ProfilePagerViewModel> profilePagerViewModelProvider;
    /**
     * Interface view of the stack inbox repo. The separate V2 repo has its own fields,
     * stackInboxRepoV2Provider and stackInboxRepoV2BindingProvider, and neither type stands in for
     * the other.
     */
    private Provider<IStackInbox.Repo> stackInboxRepoBindingProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationApi> numberVerificationApiProvider;
    private Provider<RetrofitSelfieVerificationClient> selfieVerificationClientProvider;
    private Provider<MeetLogsApi> meetLogsApiProvider;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchById.SearchByIdViewModel> searchByIdViewModelProvider;
    /**
     * PendingAction comes from the profile UI package. Whether readers share one instance depends
     * on the provider assigned here, not on this declaration.
     */
    private Provider<PendingAction> pendingAction;
    /**
     * provideExperimentBucket builds its bucket from ExperimentBucketFactory rather than reading
     * this field. The two sources are independent, so changing one does not change the other.
     */
    private Provider<ExperimentBucket> appExperimentBucket;
    private Provider<RequestAPI> requestApiProvider;
    private Provider<StackInboxUseCase> stackInboxUseCaseProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationUseCase> numberVerificationUseCaseProvider;
    private Provider<com.zalvara.android.ui.rog.data.RogDataSource> rogDataSourceProvider;
    /**
     * The type is the nested interface IMeets.Api, so this field and meetLogsApiProvider
     * (MeetLogsApi) are separate types for the meets tab.
     */
    private Provider<IMeets.Api> meetsApiProvider;
    private Provider<com.zalvara.android.flow.chat.connection.event.data.ConnectionEventRepo> connectionEventRepoProvider;
    private Provider<com.zalvara.android.ui.relationship.connect.ConnectViewModel> connectViewModelProvider;
    private Provider<com.zalvara.android.tracking.trackers.SearchTracker> searchTracking;
    private Provider<com.zalvara.android.ui.profile.detail.actions.ProfileActionsViewModel> profileActionsViewModelProvider;
    private Provider<IStackInbox.UseCase> stackInboxUseCaseBindingProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationTracking> numberVerificationTrackingProvider;
    private Provider<com.zalvara.android.ui.photo.reg_upload.RegUploadRepo> regUploadRepoProvider;
    private Provider<MeetsRepo> meetsRepoProvider;
    private Provider<com.zalvara.android.flow.search.data.api.SearchApi> searchApiProvider;
    private Provider<com.zalvara.android.health.HealthMonitor> healthMonitorProvider;
    private Provider<com.zalvara.android.tracking.trackers.FilterTracker> filterTracking;
    /**
     * RequestBodyPreparer sits beside requestApiProvider (RequestAPI) as a separate field. Each
     * must be assigned on its own.
     */
    private Provider<RequestBodyPreparer> requestBodyPreparerProvider;
    private Provider<ExperimentBucket> stackInboxExperimentBucket;
    private Provider<DRApi> drApiProvider;
    private Provider<com.zalvara.android.ui.relationship.connect.ConnectRepo> connectRepoProvider;
    private Provider<IMeets.Repo> meetsRepoBindingProvider;
    private Provider<com.zalvara.android.flow.chat.connection.api.data.ConnectionApi> connectionApiProvider;
    private Provider<com.zalvara.android.ui.matches.more.usecase.MoreMatchesUseCase> moreMatchesUseCaseProvider;
    private Provider<com.zalvara.android.ui.rog.idproof.IdProofViewModel> idProofViewModelProvider;
    private Provider<PremiumMessagePreferenceWriter> premiumMessagePreferenceWriterProvider;
    private Provider<AcceptProfilesRepo> acceptProfilesRepoProvider;
    private Provider<DRRepo> drRepoProvider;
    private Provider<com.zalvara.android.ui.relationship.connect.ConnectUseCase> connectUseCaseProvider;
    private Provider<ZalvaraMeetPermissionTracking> zalvaraMeetPermissionTracking;
    private Provider<com.zalvara.android.repo.profile.decorators.ProfileDecoratorFactory> profileDecoratorFactoryProvider;
    /**
     * The generic type says only that the value is a boolean LiveData, not what it means. Any
     * reader of this field gets whatever object the provider returns, so a shared flag needs a
     * provider that returns the same instance.
     */
    private Provider<MutableLiveData<Boolean>> booleanLiveData;
    private Provider<com.zalvara.android.interactor.inbox.InboxUseCase> inboxUseCaseProvider;
    private Provider<com.zalvara.android.feature.chat.usecase.send_chat_code_packet.SendChatCodePacketUseCase> sendChatCodePacketUseCaseProvider;
    private Provider<IAcceptedProfiles.Repo> acceptedProfilesRepo;
    private Provider<IDailyRecommendationRepo> dailyRecommendationRepoProvider;
    private Provider<DraftSettingsViewModel> draftSettingsViewModelProvider;
    /**
     * MeetPermissionState and zalvaraMeetPermissionTracking are separate providers. Assigning one
     * does not set the other.
     */
    private Provider<MeetPermissionState> meetPermissionState;
    private Provider<com.zalvara.android.repo.profile.decorators.ProfileDecoratorChain> profileDecoratorChainProvider;
    private Provider<com.zalvara.android.tracking.events.EventTracker> eventTrackerProvider;
    /**
     * The element type is okhttp3.x as written. Retrofit fields that depend on an HTTP client
     * would take it from here only if they are wired that way.
     */
    private Provider<okhttp3.x> httpClientProvider;
    private Provider<com.zalvara.android.tracking.trackers.OnboardingTracker> onboardingTrackerProvider;
    private Provider<com.zalvara.android.interactor.matches.MatchesUseCase> matchesUseCaseProvider;
    private Provider<AcceptedProfileUseCase> acceptedProfileUseCaseProvider;
    private Provider<DailyRecommendationUseCase> dailyRecommendationUseCaseProvider;
    private Provider<com.zalvara.android.ui.rog.multiple_profile.MultipleProfileRepo> multipleProfileRepoProvider;
    private Provider<MeetsViewModel> meetsViewModelProvider;
    private Provider<com.zalvara.android.flow.chat.view.ui.list.item.ChatListItemMapper> chatListItemMapperProvider;
    private Provider<com.zalvara.android.ui.matches.more.MoreMatchesRepo> moreMatchesRepoProvider;
    private Provider<Retrofit> baseRetrofitProvider;
    private Provider<com.zalvara.android.tracking.trackers.BannerTracker> bannerTrackerProvider;
    private Provider<com.zalvara.android.interactor.matches.MatchesRepo> matchesRepoProvider;
    private Provider<IAcceptedProfiles.UseCase> acceptedProfilesUseCaseBindingProvider;
    private Provider<DailyRecommendationViewModel> dailyRecommendationViewModelProvider;
    private Provider<KafkaTrackingClient> kafkaTrackingClientProvider;
    private Provider<com.zalvara.android.ui.bulk_interest.data.BulkInterestRepo> bulkInterestRepoProvider;
    private Provider<com.zalvara.android.flow.chat.view.ui.adapter.ChatViewRepo> chatViewRepoProvider;
    private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsRepo> contactDetailsRepoProvider;
    private Provider<com.zalvara.android.ui.complete_your_profile.search.CompleteProfileSearchApi> completeProfileSearchApiProvider;
    private Provider<com.zalvara.android.tracking.trackers.ChatTracker> chatTracking;
    private Provider<PremiumMessageProvider> premiumMessageProvider;
    private Provider<StackInboxViewModel> stackInboxViewModelProvider;
    private Provider<com.zalvara.android.ui.main.pay2stay.Pay2StayRepo> pay2StayRepoProvider;
    private Provider<KafkaTrackingRepo> kafkaTrackingRepoProvider;
    private Provider<com.zalvara.android.ui.bulk_interest.data.BulkInterestUseCase> bulkInterestUseCaseProvider;
    /**
     * Provides a Set, so equal decorators appear once and java.util.Set makes no promise about
     * order. Code that needs decorators applied in a fixed order cannot rely on iteration order
     * here.
     */
    private Provider<Set<com.zalvara.android.repo.profile.decorators.ProfileDecorator>> profileDecoratorsProvider;
    private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsViewModel> contactDetailsViewModelProvider;
    /**
     * Typed as com.melvozo.helpers.b.a from an outside package. Its get() result is whatever that
     * type defines.
     */
    private Provider<com.melvozo.helpers.b.a> appHelper;
    private Provider<com.zalvara.android.core.prefs.PrefsRepo> prefsRepoProvider;
    private Provider<IPremiumMessageProvider> premiumMessageProviderBinding;
    /**
     * Concrete V2 stack inbox repo. Its interface view is stackInboxRepoV2BindingProvider rather
     * than stackInboxRepoBindingProvider, which serves the first repo type.
     */
    private Provider<StackInboxRepoV2> stackInboxRepoV2Provider;
    private Provider<com.zalvara.android.ui.main.pay2stay.Pay2StayViewModel> pay2StayViewModelProvider;
    private Provider<com.zalvara.android.ui.rog.idproof.IdProofRepo> idProofRepoProvider;
    private Provider<OnboardingPostLoginApiSoa> onboardingPostLoginApiProvider;
    private Provider<com.zalvara.android.repo.profile.decorators.ProfileDecoratorSource> profileDecoratorSourceProvider;
    private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsApi> contactDetailsApiProvider;
    /**
     * The raw Context provider. provideExperimentBucket uses contextProvider instead, so assigning
     * only this field does not satisfy that method.
     */
    private Provider<Context> context;
    private Provider<ProfileActionTracker> profileActionTracking;
    /**
     * A provider of IStringLoader. providePremiumCard gets its string loader by calling
     * createStringLoader() rather than reading this field.
     */
    private Provider<IStringLoader> stringLoader;
    private Provider<IStackInbox.RepoV2> stackInboxRepoV2BindingProvider;
    private Provider<com.zalvara.android.ui.main.pay2stay.Pay2StayApi> pay2StayApiProvider;
    private Provider<AccountDeleteAPI> accountDeleteApi;
    private Provider<com.zalvara.android.ui.on_boarding.OnBoardingViewModel> onBoardingViewModelProvider;
    private Provider<com.zalvara.android.flow.chat.repo.cache.ChatCache> chatCacheProvider;
    private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsUseCase> contactDetailsUseCaseProvider;
    /**
     * providePremiumCard calls get() on this provider each time it builds a presenter. It must be
     * assigned before the first PremiumCardPresenter is created.
     */
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<com.zalvara.android.tracking.trackers.ConnectionTracker> connectionTracking;
    private Provider<com.zalvara.android.ui.profile.card.ProfileCardRepo> profileCardRepoProvider;
    private Provider<StackEmptyNavigationUseCase> stackEmptyNavigationUseCaseProvider;
    private Provider<com.zalvara.android.ui.main.pay2stay.Pay2StayUseCase> pay2StayUseCaseProvider;
    private Provider<com.zalvara.android.ui.account_deletion.repo.AccountDeletionRepo> accountDeletionRepoProvider;
    private Provider<ExperimentBucket> onBoardingExperimentBucket;
    private Provider<com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.ProfileChatListItemViewModel> profileChatListItemViewModelProvider;
    /**
     * CTAStateMachine is provided on its own, apart from the accepted-profiles repo and use case
     * fields. Whether readers share state depends on whether this provider returns one instance.
     */
    private Provider<CTAStateMachine> ctaStateMachineProvider;
    private Provider<com.zalvara.android.ui.complete_your_profile.search.CompleteProfileSearchRepo> completeProfileSearchRepoProvider;
    private Provider<com.zalvara.android.tracking.trackers.SessionTracker> sessionTracking;
    private Provider<DraftSettingsApi> draftSettingsApiProvider;
    private Provider<com.zalvara.android.interactor.home.HomeUseCase> homeUseCaseProvider;
    private Provider<ViewContactAPI> viewContactApiProvider;
    private Provider<com.zalvara.android.ui.account_deletion.repo.AccountDeletionRepoImpl> accountDeletionRepoImplProvider;
    private Provider<OnBoardingKibanaTracking> onBoardingKibanaTrackingProvider;
    private Provider<com.zalvara.android.flow.chat.connection.feed.data.ConnectionFeedRepo> connectionFeedRepoProvider;
    private Provider<Retrofit> paymentRetrofitProvider;
    private Provider<com.zalvara.android.ui.complete_your_profile.search.CompleteProfileSearchViewModel> completeProfileSearchViewModelProvider;
    private Provider<com.zalvara.android.tracking.trackers.InboxTracker> inboxTracking;
    /**
     * The value carries dispatchers, so components that take it run their coroutines on whatever
     * dispatchers this provider supplies.
     */
    private Provider<AppCoroutineDispatchers> appCoroutineDispatchers;
    private Provider<com.zalvara.android.repo.counts.CountsRepo> countsRepoProvider;
    private Provider<SendSMSAPI> sendSmsApiProvider;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashTracking> achievementSplashTrackingProvider;
    private Provider<com.zalvara.android.ui.bulk_interest.ui.listing.relationship.RelationshipListingRepo> relationshipListingRepoProvider;
    private Provider<ExperimentBucket> chatExperimentBucket;
    private Provider<com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansViewModel> selectPlansViewModelProvider;
    private Provider<Retrofit> apiRetrofitProvider;
    private Provider<com.zalvara.android.repo.counts.CountsApi> countsApiProvider;
    private Provider<DraftSettingsRepo> draftSettingsRepo;
    private Provider<CountRemoteDataProvider> countRemoteDataProvider;
    private Provider<com.zalvara.android.interactor.profile.ProfileRepo> profileRepoProvider;
    private Provider<ZalvaraMeetApi> zalvaraMeetApiProvider;
    private Provider<com.zalvara.android.ui.bulk_interest.ui.listing.ListingViewModel> listingViewModelProvider;
    private Provider<com.zalvara.android.flow.chat.repo.data.ChatRepo> chatRepoProvider;
    private Provider<com.zalvara.android.ui.payment.pptracking.PaymentTracker> paymentTrackerProvider;
    private Provider<Retrofit> serviceRetrofitProvider;
    /**
     * This field and countsRepoProvider, countsApiProvider, countRemoteDataProvider and
     * countsUseCaseProvider are separate counts-related providers, each assigned on its own.
     */
    private Provider<com.zalvara.android.tracking.ProfileCountsHandler> profileCountsHandler;
    private Provider<IDraftSettings.Repo> draftSettingsRepoBindingProvider;
    private Provider<com.zalvara.android.repo.counts.CountsUseCase> countsUseCaseProvider;
    private Provider<com.zalvara.android.ui.view_contact.ViewContactRepo> viewContactRepoProvider;
    private Provider<ZalvaraMeetRepo> zalvaraMeetRepoImplProvider;
    private Provider<SwitcherKibanaTracking> switcherKibanaTracking;
    private Provider<com.zalvara.android.flow.chat.repo.data.ChatRepoImpl> chatRepoImplProvider;
    private Provider<com.zalvara.android.ui.payment.pptracking.events.PaymentEventTracker> paymentEventTrackerProvider;
    /**
     * Module fields are final, so Java requires each one to be assigned exactly once in every
     * constructor. After that they cannot be replaced.
     */
    private final com.zalvara.android.ui.setting.module.SettingsModule settingsModule;
    /**
     * provideExperimentBucket passes this module to ExperimentBucketFactory.provide on each call.
     * A null here reaches that factory unchanged, since this class does no check.
     */
    private final com.zalvara.android.appmodule.AppModule appModule;
    private final com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumModule upgradeToPremiumModule;
    /**
     * Room database module, held as a final field. The factory methods shown do not read it
     * directly.
     */
    private final RoomModule roomModule;
    private final com.zalvara.android.tracking.module.TrackingModule trackingModule;
    private final com.zalvara.android.ui.profile.detail.module.ProfileDetailModule profileDetailModule;
    /**
     * providePremiumCard passes this module to ComponentModuleFactory.provide each time it builds
     * a presenter. That call runs again on every presenter creation rather than once.
     */
    private final ComponentModule componentModule;
    private final com.zalvara.android.ui.matches.more.module.MoreMatchesModule moreMatchesModule;
    private final com.zalvara.android.ui.number_verification.module.NumberVerificationModule numberVerificationModule;
    private final com.zalvara.android.core.dailyrec.module.DailyRecModule dailyRecModule;
    private final CommonModule commonModule;
    private final com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule;
    private final com.zalvara.android.ui.payment.pp1_plans.module.PlansModule plansModule;
    private final com.zalvara.android.health.module.HealthModule healthModule;
    private final com.zalvara.android.service.worker.module.WorkerModule workerModule;
    private final com.zalvara.android.ui.photo.reg_upload.module.RegUploadModule regUploadModule;

    /**
     * Returns a new ForcedQRUsecase on every call and keeps no cached copy, so two calls give two
     * objects. The bucket passed in comes from provideForcedQrExperimentBucket(), which runs again
     * each time.
     */
    private ForcedQRUsecase provideForcedQRUsecase() {
        return new ForcedQRUsecase(provideForcedQrExperimentBucket());
    }

    /**
     * Asks ExperimentBucketFactory for a bucket using appModule and the current contextProvider
     * value. Each call repeats this, so whether callers share one bucket depends on the factory.
     */
    private ExperimentBucket provideExperimentBucket() {
        // Reading contextProvider.get() here means it throws NullPointerException if
        // contextProvider is still unassigned when this method is first called.
        return ExperimentBucketFactory.provide(appModule, contextProvider.get());
    }

    /**
     * Builds a new PremiumCardPresenter on every call from five parts: a profile detail presenter,
     * a string loader, the component module's value, a new PremiumCardMapper and the preference
     * helper. Nothing is cached, so each caller gets its own presenter and mapper.
     */
    private com.zalvara.android.ui.matches.premium.card.PremiumCardPresenter providePremiumCard() {
        // Java evaluates constructor arguments left to right. So createProfileDetailPresenter()
        // runs before createStringLoader(), which runs before
        // ComponentModuleFactory.provide(componentModule), and then preferenceHelperProvider.get()
        // runs last. A failure in an early argument stops the later ones from running.
        return new com.zalvara.android.ui.matches.premium.card.PremiumCardPresenter(createProfileDetailPresenter(), createStringLoader(), ComponentModuleFactory.provide(componentModule),
                new com.zalvara.android.ui.matches.premium.card.PremiumCardMapper(), preferenceHelperProvider.get());
    }
}
