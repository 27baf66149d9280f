/*
 * Supplies dependencies to screens, dialogs, views, a broadcast receiver and a push wrapper, and
 * builds the helper objects those consumers need. Each inject method takes an instance that
 * already exists, passes it values through static setter helpers, and returns the same instance.
 * Where a type has a base-class injector, the base setters run before the subclass's own.
 * Long-lived collaborators come from Provider fields resolved with get() at injection time. The
 * builder methods either construct a new object on every call or delegate to a static provide
 * method of a factory class, handing it one of the three module objects held in final fields.
 */
package com.zalvara.android.di;

import androidx.lifecycle.MutableLiveData;

import com.zalvara.android.brodcast.RelationshipActionReceiver;
import com.zalvara.android.data.network.soa_api.request.RequestAPI;
import com.zalvara.android.data.network.soa_api.request.RequestBodyPreparer;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.feature.payment.presentation.order_summary_bottom_sheet_dialog.fragment.OrderSummaryBottomSheetDialogFragment;
import com.zalvara.android.feature.photo_album_gamification.presentation.fragment.AlbumGamificationFragment;
import com.zalvara.android.feature.premium_bottom_nav.usecase.get_premium_bottom_nav_payment_referral.GetPremiumBottomNavPaymentReferral;
import com.zalvara.android.model.daily_recommendation.DRRepo;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationUseCase;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel;
import com.zalvara.android.model.daily_recommendation.IDailyRecommendationRepo;
import com.zalvara.android.model.profile.menu.IProfileOption;
import com.zalvara.android.model.profile.menu.OptionBasedProfileRemovalCondition;
import com.zalvara.android.module.ExperimentStore;
import com.zalvara.android.module.StoredVariantBucketFactory;
import com.zalvara.android.repo.onboarding.OnboardingPostLoginApiSoa;
import com.zalvara.android.service.fcm.NotificationPushWrapper;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.AdvancedSearchRepoImp;
import com.zalvara.android.ui.app_rating.v2.AppRatingBottomSheetDialog;
import com.zalvara.android.ui.app_update.AppAttributesTrackRepo;
import com.zalvara.android.ui.bulk_interest.OnBoardingKibanaTracking;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.chat.meet.MeetPermissionState;
import com.zalvara.android.ui.chat.meet.ZalvaraMeetPermissionTracking;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepo;
import com.zalvara.android.ui.chat.meet.ui.FullScreenCallActivity;
import com.zalvara.android.ui.chat.meet.ui.FullScreenCallActivity_MembersInjector;
import com.zalvara.android.ui.chat.meet_tab.MeetLogsApi;
import com.zalvara.android.ui.chat.meet_tab.MeetsRepo;
import com.zalvara.android.ui.chat.meet_tab.MeetsViewModel;
import com.zalvara.android.ui.family_detail.FamilyDetailActivity;
import com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpActivity;
import com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordPreOtpActivity;
import com.zalvara.android.ui.free2free.Free2FreeChooseDraftBottomSheet;
import com.zalvara.android.ui.inbox.received.revamp.InboxReceivedViewModelProvider;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherKibanaTracking;
import com.zalvara.android.ui.matches.revamp.data.BannerRepo;
import com.zalvara.android.ui.notification.NotificationsFragment;
import com.zalvara.android.ui.on_boarding.OnBoardingActivity;
import com.zalvara.android.ui.photo.profile_album.FullScreenImageActivity;
import com.zalvara.android.ui.photo.reg_upload.AddPhotoBottomDialogFragment;
import com.zalvara.android.ui.photo.reg_upload.RegPhotoUploadActivity;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile.photo_album.AlbumActivity;
import com.zalvara.android.ui.profile.photo_album.AlbumActivity2;
import com.zalvara.android.ui.registration.RegistrationActivity;
import com.zalvara.android.ui.search.refine.RefineActivity;
import com.zalvara.android.ui.setting.draft.DraftSettingsApi;
import com.zalvara.android.ui.setting.draft.DraftSettingsRepo;
import com.zalvara.android.ui.setting.draft.DraftSettingsViewModel;
import com.zalvara.android.ui.stoppage.number_verification.NumberVerificationStoppageActivity;
import com.zalvara.android.utils.AppCoroutineDispatchers;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingClient;
import com.zalvara.android.utils.tracking.snow_plow.WhatsappCtaExperimentTracking;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Every member shown is private. Inject methods return their argument unchanged so the caller can
 * keep using the finished object directly, and builder methods hand back new or factory-made
 * objects rather than caching them in fields.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Several fields share a type: ExperimentBucket here, MutableLiveData<Boolean> twice, and
     * IDailyRecommendationRepo next to DRRepo. Passing the wrong one of a pair still compiles, so
     * match by field name when wiring.
     */
    private Provider<ExperimentBucket> experimentBucketProvider;
    private Provider<com.zalvara.android.ui.setting.auto_subscription.data.AutoSubscriptionRepo> autoSubscriptionRepoProvider;
    private Provider<IZalvaraMeetManager> zalvaraMeetManagerProvider;
    private Provider<MutableLiveData<Boolean>> liveBooleanProvider;
    private Provider<com.zalvara.android.core.data.profile.recommendation.source.RecommendationDataSource> recommendationDataSourceProvider;
    private Provider<com.zalvara.android.listing.profile.data.source.local.ProfileListing> profileListingProvider;
    private Provider<com.zalvara.android.core.data.chat.source.local.ChatLocalDataSource> chatLocalDataSourceProvider;
    private Provider<com.zalvara.android.ui.account_deletion.gallery.GalleryViewModel> galleryViewModelProvider;
    private Provider<com.zalvara.android.core.data.decorator.tracking.DecoratorEventTracker> decoratorEventTrackerProvider;
    private Provider<com.zalvara.android.logic.account.AccountRepository> accountRepositoryProvider;
    private Provider<com.zalvara.android.logic.attributes.AppAttributesTracker> appAttributesTrackerProvider;
    private Provider<com.zalvara.android.core.data.profile.metadata.source.MetadataDataSource> metadataDataSourceProvider;
    private Provider<com.zalvara.android.ui.profile.pager.message.MessageProfileViewModel> messageProfileViewModelProvider;
    private Provider<AppAttributesTrackRepo> appAttributesTrackRepoProvider;
    private Provider<com.zalvara.android.listing.profile.data.source.remote.ProfileListingAdapter> profileListingAdapterProvider;
    /**
     * Kept as a Provider rather than a map value. The API builders pass this Provider itself into
     * their constructors, so the header map is produced whenever the API asks for it rather than
     * frozen when the API object is built.
     */
    private Provider<Map<String, String>> headersProvider;
    private Provider<BannerRepo> bannerRepoProvider;
    private Provider<com.zalvara.android.core.tracking.event.store.repo.EventTrackingRepository> eventTrackingRepositoryProvider;
    /**
     * Typed as the concrete AppPreferenceHelper, unlike preferenceHelperProvider, which is typed
     * as the IPreferenceHelper interface. Album screens, the payment, onboarding and partner
     * preference builders and the request body preparer read this one, while draft settings and
     * the preference buckets read the other.
     */
    private Provider<AppPreferenceHelper> appPreferenceHelper;
    private Provider<com.zalvara.android.logic.registration.RegistrationManager> registrationManagerProvider;
    private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.filter.MatchPoolFilterViewModel> matchPoolFilterViewModelProvider;
    private Provider<InboxReceivedViewModelProvider> inboxReceivedViewModelProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordPreOtpFactory> forgotPasswordFactoryProvider;
    private Provider<com.melvozo.helpers.b.f_2> viewModelFactory;
    private Provider<com.zalvara.android.tracking.metadata.MetadataTracker> metadataProvider;
    private Provider<WhatsappCtaExperimentTracking> whatsappCtaTracking;
    private Provider<AdvancedSearchRepoImp> advancedSearchRepo;
    private Provider<MeetingSettingsRepo> meetingSettingsRepo;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaViewModel> searchByCriteriaProvider;
    /**
     * Backs the three stored-style buckets (storedBucket, storedVariantBucket and
     * storedFlagBucket), which differ only in the factory class they call.
     */
    private Provider<ExperimentStore> experimentStoreProvider;
    private Provider<MeetLogsApi> meetLogsApi;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationViewModel> numberVerificationProvider;
    private Provider<com.zalvara.android.core.data.profile.listing.source.ListingDataSource> listingDataSourceProvider;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationPresenter> numberVerificationPresenterProvider;
    private Provider<MeetsRepo> meetsRepo;
    private Provider<com.zalvara.android.core.app.data.repo.AppRepository> appRepositoryProvider;
    private Provider<com.zalvara.android.ui.matches.more.mapper.RecentVisitorsMapper> recentVisitorsMapperProvider;
    private Provider<DRRepo> dailyRecommendationRepoProvider;
    private Provider<com.zalvara.android.ui.relationship.connect.ConnectViewModel> connectViewModelProvider;
    private Provider<ZalvaraMeetPermissionTracking> zalvaraMeetPermissionTracking;
    private Provider<com.zalvara.android.repo.profile.decorators.ProfileDecoratorFactory> profileDecoratorFactoryProvider;
    /**
     * This field and liveBooleanProvider both hold MutableLiveData<Boolean>. RefineActivity takes one of each,
     * and swapping them compiles without any error.
     */
    private Provider<MutableLiveData<Boolean>> booleanLiveData;
    private Provider<IDailyRecommendationRepo> dailyRecommendationRepo;
    private Provider<DraftSettingsViewModel> draftSettingsViewModel;
    private Provider<MeetPermissionState> meetPermissionState;
    private Provider<com.zalvara.android.repo.profile.decorators.ProfileDecorator> profileDecoratorProvider;
    private Provider<com.zalvara.android.tracking.album.AlbumTracker> albumTracker;
    private Provider<DailyRecommendationUseCase> dailyRecommendationUseCase;
    private Provider<com.zalvara.android.ui.rog.multiple_profile.ROGMultiplePrflViewModel> rogMultipleProfileProvider;
    private Provider<MeetsViewModel> meetsViewModel;
    private Provider<com.zalvara.android.core.data.chat.source.local.request.ChatRequestAdapter> chatRequestAdapterProvider;
    private Provider<com.zalvara.android.ui.matches.more.MoreMatchesPresenter> moreMatchesPresenterProvider;
    private Provider<DailyRecommendationViewModel> dailyRecommendationViewModel;
    private Provider<KafkaTrackingClient> kafkaTrackingClient;
    private Provider<com.zalvara.android.ui.bulk_interest.data.BulkInterestRepo> bulkInterestRepoProvider;
    private Provider<com.zalvara.android.core.data.chat.source.remote.ChatRemoteDataSource> chatRemoteDataSourceProvider;
    private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsViewModel> contactDetailsProvider;
    private Provider<com.zalvara.android.ui.bulk_interest.data.BulkInterestApi> bulkInterestApiProvider;
    private Provider<com.melvozo.helpers.b.a> appHelper;
    private Provider<OnboardingPostLoginApiSoa> onboardingPostLoginApiProvider;
    /**
     * Interface-typed preference source used by draftSettingsRepo and by the two preference-backed
     * buckets, preferenceBucket and preferenceFlagBucket.
     */
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<AppCoroutineDispatchers> appCoroutineDispatchers;
    /**
     * Resolved anew on each call of an API builder, so every API object receives whatever Retrofit
     * instance this Provider returns at that moment.
     */
    private Provider<Retrofit> retrofitProvider;
    private Provider<com.zalvara.android.repo.counts.CountsRepository> countsRepoProvider;
    private Provider<com.zalvara.android.logic.premium.PremiumManager> premiumManagerProvider;
    private Provider<SwitcherKibanaTracking> switcherKibanaTracking;
    /**
     * Final, so it is fixed for the component's lifetime. It is passed to all five bucket
     * factories, so each bucket is built from this same module and differs only by factory and by
     * its store or preference source.
     */
    private final com.zalvara.android.module.ExperimentModule experimentModule;
    /**
     * Shared by profileOptionRepo and requestBodyPreparer, which both hand it to their factory's
     * static provide method.
     */
    private final com.zalvara.android.ui.profile.detail.di.ProfileDetailModule profileDetailModule;
    /**
     * Used only to build the registration photo upload presenter inside
     * injectRegPhotoUploadActivity.
     */
    private final com.zalvara.android.ui.photo.reg_upload.di.PhotoRegUploadModule photoRegUploadModule;

    /**
     * The fragment receives tracking, a second tracker and the photo upload helper.
     * RegPhotoUploadActivity and AlbumGamificationFragment take the same trio of calls, though the
     * gamification fragment gets no inbox tracking.
     */
    private AddPhotoBottomDialogFragment injectAddPhotoBottomDialogFragment(AddPhotoBottomDialogFragment fragment) {
        com.zalvara.android.ui.photo.reg_upload.AddPhotoBottomDialogFragmentInjector.injectTracking(fragment, provideInBoxTracking());
        com.zalvara.android.ui.photo.reg_upload.AddPhotoBottomDialogFragmentInjector.injectKafkaTracker(fragment, snowPlowKafkaTracker());
        com.zalvara.android.ui.photo.reg_upload.AddPhotoBottomDialogFragmentInjector.injectPhotoHelper(fragment, photoUploadHelper());
        return fragment;
    }

    /**
     * The first three setters fill fields of the revamp base activity. The last adds the profile
     * detail repository that only this screen takes.
     */
    private FamilyDetailActivity injectFamilyDetailActivity(FamilyDetailActivity activity) {
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectMetadataTracker(activity, metadataProvider.get());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectNotificationRepo(activity, notificationRepoSource());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.family_detail.FamilyDetailActivityInjector.injectProfileDetailRepository(activity, profileDetailRepository());
        return activity;
    }

    private NotificationPushWrapper injectNotificationPushWrapper(NotificationPushWrapper wrapper) {
        com.zalvara.android.service.fcm.NotificationPushWrapperInjector.injectNotificationPushHelper(wrapper, notificationPushHelper());
        return wrapper;
    }

    /**
     * The two MutableLiveData<Boolean> values are matched to setters by field name:
     * booleanLiveData goes to injectBooleanLiveData and liveBooleanProvider goes to
     * injectLiveBoolean.
     */
    private RefineActivity injectRefineActivity(RefineActivity activity) {
        com.zalvara.android.ui.base.BaseActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.search.refine.RefineActivityInjector.injectBooleanLiveData(activity, booleanLiveData.get());
        com.zalvara.android.ui.search.refine.RefineActivityInjector.injectLiveBoolean(activity, liveBooleanProvider.get());
        com.zalvara.android.ui.search.refine.RefineActivityInjector.injectAccountRepository(activity, accountRepositoryProvider.get());
        return activity;
    }

    /**
     * Builds a new repo on every call from the contextual photo API and its preferences, so
     * callers never share a repo instance through this method.
     */
    private com.zalvara.android.ui.contextual_photo.ContextualPhotoRepo contextualPhotoRepo() {
        return new com.zalvara.android.ui.contextual_photo.ContextualPhotoRepo(contextualPhotoApi(), contextualPhotoPreferences());
    }

    /**
     * Takes its value from preferences through the interface-typed helper, unlike the three stored
     * buckets, which read the experiment store.
     */
    private ExperimentBucket preferenceBucket() {
        return com.zalvara.android.module.PreferenceBucketFactory.provide(experimentModule, preferenceHelperProvider.get());
    }

    /**
     * Same shape as the other API builders: a Retrofit resolved now plus the headers Provider left
     * unresolved.
     */
    private com.zalvara.android.ui.on_boarding.OnBoardingApi onBoardingApi() {
        return new com.zalvara.android.ui.on_boarding.OnBoardingApi(retrofitProvider.get(), headersProvider);
    }

    /**
     * Goes through the profile detail module's factory instead of a constructor.
     * profileRemovalDecorator calls this, so each decorator gets a repo from a fresh call.
     */
    private IProfileOption.Repo profileOptionRepo() {
        return com.zalvara.android.ui.profile.detail.di.ProfileOptionRepoFactory.provide(profileDetailModule, profileOptionApi());
    }

    /**
     * Base revamp setters run first, then the album-specific ones. Unlike injectAlbumActivity2,
     * this screen also receives an album request helper.
     */
    private AlbumActivity injectAlbumActivity(AlbumActivity activity) {
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectMetadataTracker(activity, metadataProvider.get());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectNotificationRepo(activity, notificationRepoSource());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.profile.photo_album.AlbumActivityInjector.injectRelationshipPresenter(activity, relationshipPresenter());
        com.zalvara.android.ui.profile.photo_album.AlbumActivityInjector.injectPreferenceHelper(activity, appPreferenceHelper.get());
        com.zalvara.android.ui.profile.photo_album.AlbumActivityInjector.injectViewModelFactory(activity, viewModelFactory.get());
        com.zalvara.android.ui.profile.photo_album.AlbumActivityInjector.injectContextualPhotoPresenter(activity, contextualPhotoPresenter());
        com.zalvara.android.ui.profile.photo_album.AlbumActivityInjector.injectFilteredOutCommunicationPresenter(activity, filteredOutCommunicationPresenter());
        // This setter is the only difference from the AlbumActivity2 wiring below.
        com.zalvara.android.ui.profile.photo_album.AlbumActivityInjector.injectAlbumRequestHelper(activity, albumRequestHelper());
        return activity;
    }

    private ForgotPasswordOtpActivity injectForgotPasswordOtpActivity(ForgotPasswordOtpActivity activity) {
        com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpActivityInjector.injectViewModelFactory(activity, viewModelFactory.get());
        return activity;
    }

    /**
     * The two base matches fragment setters come before the fragment's own view model, so the base
     * fields are set before the view model is handed over.
     */
    private NotificationsFragment injectNotificationsFragment(NotificationsFragment fragment) {
        com.zalvara.android.ui.matches.BaseMatchesFragmentInjector.injectMetadataTracker(fragment, metadataProvider.get());
        com.zalvara.android.ui.matches.BaseMatchesFragmentInjector.injectZalvaraMeetTracker(fragment, zalvaraMeetTracker());
        com.zalvara.android.ui.notification.NotificationsFragmentInjector.injectNotificationsViewModel(fragment, notificationsViewModel());
        return fragment;
    }

    /**
     * Tracking is set twice, once through the MVP base injector and once through the activity's
     * own injector. Each call evaluates provideInBoxTracking() separately.
     */
    private RegPhotoUploadActivity injectRegPhotoUploadActivity(RegPhotoUploadActivity activity) {
        com.zalvara.android.ui.base.mvp.BaseMvpActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.photo.reg_upload.RegPhotoUploadActivityInjector.injectViewModelFactory(activity, viewModelFactory.get());
        // The presenter is produced directly from the photo upload module at injection time, with
        // no Provider in between, so each injected activity gets the presenter returned by that
        // call.
        com.zalvara.android.ui.photo.reg_upload.RegPhotoUploadActivityInjector.injectPresenter(activity, com.zalvara.android.ui.photo.reg_upload.di.PhotoRegUploadPresenterFactory.provide(photoRegUploadModule));
        com.zalvara.android.ui.photo.reg_upload.RegPhotoUploadActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.photo.reg_upload.RegPhotoUploadActivityInjector.injectKafkaTracker(activity, snowPlowKafkaTracker());
        com.zalvara.android.ui.photo.reg_upload.RegPhotoUploadActivityInjector.injectPhotoHelper(activity, photoUploadHelper());
        return activity;
    }

    /**
     * Besides Retrofit and deferred headers, this API takes the current preference helper and the
     * melvozo helper value.
     */
    private com.zalvara.android.ui.payment.pp2_modes.payment_mode.data.remote.PaymentModeApi paymentModeApi() {
        // The headers Provider is passed unresolved while the preference helper and the other
        // helper are resolved with get() at build time.
        return new com.zalvara.android.ui.payment.pp2_modes.payment_mode.data.remote.PaymentModeApi(retrofitProvider.get(), headersProvider, appPreferenceHelper.get(), appHelper.get());
    }

    /**
     * One of five ExperimentBucket builders. This one, storedVariantBucket and storedFlagBucket
     * all read experimentStoreProvider and differ only in factory class, so the ExperimentBucket
     * that a consumer gets depends on which builder its wiring calls.
     */
    private ExperimentBucket storedBucket() {
        return com.zalvara.android.module.StoredBucketFactory.provide(experimentModule, experimentStoreProvider.get());
    }

    private com.zalvara.android.ui.on_boarding.state.OnBoardingStateApi onBoardingStateApi() {
        return new com.zalvara.android.ui.on_boarding.state.OnBoardingStateApi(retrofitProvider.get(), headersProvider);
    }

    /**
     * Assembles the decorator from five parts: a profile option repo, tracking, the profile detail
     * repository, the counts repository and a removal condition object. The condition is a fresh
     * OptionBasedProfileRemovalCondition on every call.
     */
    private com.zalvara.android.core.data.decorator.removal.ProfileRemovalDecorator profileRemovalDecorator() {
        return new com.zalvara.android.core.data.decorator.removal.ProfileRemovalDecorator(profileOptionRepo(), provideInBoxTracking(), profileDetailRepository(), countsRepoProvider.get(), new OptionBasedProfileRemovalCondition());
    }

    /**
     * Mirrors injectAlbumActivity except that no album request helper is set, so any change to the
     * shared setters must be made in both methods.
     */
    private AlbumActivity2 injectAlbumActivity2(AlbumActivity2 activity) {
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectMetadataTracker(activity, metadataProvider.get());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectNotificationRepo(activity, notificationRepoSource());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.profile.photo_album.AlbumActivity2Injector.injectRelationshipPresenter(activity, relationshipPresenter());
        com.zalvara.android.ui.profile.photo_album.AlbumActivity2Injector.injectPreferenceHelper(activity, appPreferenceHelper.get());
        com.zalvara.android.ui.profile.photo_album.AlbumActivity2Injector.injectViewModelFactory(activity, viewModelFactory.get());
        com.zalvara.android.ui.profile.photo_album.AlbumActivity2Injector.injectContextualPhotoPresenter(activity, contextualPhotoPresenter());
        com.zalvara.android.ui.profile.photo_album.AlbumActivity2Injector.injectFilteredOutCommunicationPresenter(activity, filteredOutCommunicationPresenter());
        return activity;
    }

    private ForgotPasswordPreOtpActivity injectForgotPasswordPreOtpActivity(ForgotPasswordPreOtpActivity activity) {
        com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordPreOtpActivityInjector.injectViewModelFactory(activity, viewModelFactory.get());
        return activity;
    }

    private com.zalvara.android.ui.number_verification.NumberVerificationSheet injectNumberVerificationSheet(com.zalvara.android.ui.number_verification.NumberVerificationSheet sheet) {
        com.zalvara.android.ui.number_verification.NumberVerificationSheetInjector.injectNumberVerificationHelper(sheet, numberVerificationHelper());
        return sheet;
    }

    private RegistrationActivity injectRegistrationActivity(RegistrationActivity activity) {
        com.zalvara.android.ui.registration.RegistrationActivityInjector.injectRegistrationManager(activity, registrationManagerProvider.get());
        return activity;
    }

    /**
     * Feeds draftSettingsRepo. The repo receives a fresh API object on each call.
     */
    private DraftSettingsApi draftSettingsApi() {
        return new DraftSettingsApi(retrofitProvider.get(), headersProvider);
    }

    private ExperimentBucket storedVariantBucket() {
        return StoredVariantBucketFactory.provide(experimentModule, experimentStoreProvider.get());
    }

    /**
     * Combines the batch tracker, onboarding tracking data and the concrete preference helper.
     * injectOnBoardingActivity calls it once per activity, so each onboarding screen gets its own
     * tracker object.
     */
    private com.zalvara.android.ui.on_boarding.OnBoardingTracker onBoardingTracker() {
        return new com.zalvara.android.ui.on_boarding.OnBoardingTracker(snowPlowBatchTracker(), onBoardingTrackingData(), appPreferenceHelper.get());
    }

    private RequestAPI requestApi() {
        return new RequestAPI(retrofitProvider.get(), headersProvider);
    }

    private AlbumGamificationFragment injectAlbumGamificationFragment(AlbumGamificationFragment fragment) {
        // A new ContextualPhotoHelper is constructed per injection, so no two fragments share one
        // through this path.
        com.zalvara.android.feature.photo_album_gamification.presentation.fragment.AlbumGamificationFragmentInjector.injectContextualPhotoHelper(fragment,
                new com.zalvara.android.ui.contextual_photo.ContextualPhotoHelper());
        com.zalvara.android.feature.photo_album_gamification.presentation.fragment.AlbumGamificationFragmentInjector.injectPhotoHelper(fragment, photoUploadHelper());
        com.zalvara.android.feature.photo_album_gamification.presentation.fragment.AlbumGamificationFragmentInjector.injectKafkaTracker(fragment, snowPlowKafkaTracker());
        com.zalvara.android.feature.photo_album_gamification.presentation.fragment.AlbumGamificationFragmentInjector.injectViewModelFactory(fragment, viewModelFactory.get());
        return fragment;
    }

    private Free2FreeChooseDraftBottomSheet injectFree2FreeChooseDraftBottomSheet(Free2FreeChooseDraftBottomSheet sheet) {
        com.zalvara.android.ui.free2free.Free2FreeChooseDraftBottomSheetInjector.injectViewModelFactory(sheet, viewModelFactory.get());
        return sheet;
    }

    /**
     * Like injectRegPhotoUploadActivity, tracking is set through both the MVP base injector and
     * the activity's own injector.
     */
    private NumberVerificationStoppageActivity injectNumberVerificationStoppageActivity(NumberVerificationStoppageActivity activity) {
        com.zalvara.android.ui.base.mvp.BaseMvpActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.stoppage.number_verification.NumberVerificationStoppageActivityInjector.injectViewModelFactory(activity, viewModelFactory.get());
        com.zalvara.android.ui.stoppage.number_verification.NumberVerificationStoppageActivityInjector.injectTracking(activity, provideInBoxTracking());
        return activity;
    }

    private RelationshipActionReceiver injectRelationshipActionReceiver(RelationshipActionReceiver receiver) {
        com.zalvara.android.brodcast.RelationshipActionReceiverInjector.injectRelationshipActionHandler(receiver, relationshipActionHandler());
        return receiver;
    }

    /**
     * Mixes the interface-typed preference helper, a freshly built DraftSettingsApi and the
     * coroutine dispatchers resolved now.
     */
    private DraftSettingsRepo draftSettingsRepo() {
        return new DraftSettingsRepo(preferenceHelperProvider.get(), draftSettingsApi(), appCoroutineDispatchers.get());
    }

    private ExperimentBucket storedFlagBucket() {
        return com.zalvara.android.module.StoredFlagBucketFactory.provide(experimentModule, experimentStoreProvider.get());
    }

    /**
     * Calls prefetchExperiment() itself. During injectOnBoardingActivity that builder therefore
     * runs twice: once for the activity's own setter and once inside this tracking object.
     */
    private OnBoardingKibanaTracking onBoardingKibanaTracking() {
        return new OnBoardingKibanaTracking(onBoardingKibanaClient(), snowPlowKafkaTracker(), prefetchExperiment());
    }

    /**
     * Delegates to the profile detail module's factory with the concrete preference helper.
     */
    private RequestBodyPreparer requestBodyPreparer() {
        return com.zalvara.android.ui.profile.detail.di.RequestBodyPreparerFactory.provide(profileDetailModule, appPreferenceHelper.get());
    }

    private AppRatingBottomSheetDialog injectAppRatingBottomSheetDialog(AppRatingBottomSheetDialog dialog) {
        com.zalvara.android.ui.app_rating.v2.AppRatingBottomSheetDialogInjector.injectAppRatingViewModel(dialog, appRatingViewModel());
        return dialog;
    }

    /**
     * Base revamp setters first, then three meet-related values: a meet tracker from a builder and
     * the meet manager and permission state resolved from their Providers.
     */
    private FullScreenCallActivity injectFullScreenCallActivity(FullScreenCallActivity activity) {
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectMetadataTracker(activity, metadataProvider.get());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectNotificationRepo(activity, notificationRepoSource());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectTracking(activity, provideInBoxTracking());
        FullScreenCallActivity_MembersInjector.injectZalvaraMeetTracker(activity, zalvaraMeetTracker());
        FullScreenCallActivity_MembersInjector.injectZalvaraMeetManager(activity, zalvaraMeetManagerProvider.get());
        FullScreenCallActivity_MembersInjector.injectZalvaraMeetPermissionState(activity, meetPermissionState.get());
        return activity;
    }

    /**
     * Onboarding takes three experiment objects, two tracking objects, a repo and a post-login
     * API, and tracking is set through both the base and the activity injectors. Each builder call
     * here produces its value independently.
     */
    private OnBoardingActivity injectOnBoardingActivity(OnBoardingActivity activity) {
        com.zalvara.android.ui.base.BaseActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectViewModelFactory(activity, viewModelFactory.get());
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectQuickResponseExperiment(activity, quickResponseExperiment());
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectPrefetchExperiment(activity, prefetchExperiment());
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectOnBoardingExperiment(activity, onBoardingExperiment());
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectKibanaTracking(activity, onBoardingKibanaTracking());
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectOnBoardingTracker(activity, onBoardingTracker());
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectOnBoardingRepo(activity, onBoardingRepo());
        // createOnboardingPostLoginApi builds a new API object per injection with the headers
        // Provider passed unresolved.
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectPostLoginApi(activity, createOnboardingPostLoginApi());
        com.zalvara.android.ui.on_boarding.OnBoardingActivityInjector.injectTracking(activity, provideInBoxTracking());
        return activity;
    }

    /**
     * The view receives ten values in one pass. The tracking, experiment, status, config, view
     * model and profile values come from separate calls, and only the config comes from a Provider
     * field that is resolved here.
     */
    private com.zalvara.android.ui.relationship.views.RelationshipActionView injectRelationshipActionView(com.zalvara.android.ui.relationship.views.RelationshipActionView view) {
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectTracking(view, provideInBoxTracking());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectSnowPlowBatchTracker(view, snowPlowBatchTracker());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectWhatsappCtaTracking(view, whatsappCtaTracking.get());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectPremiumPitchType(view, premiumPitchType());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectExperimentBucket(view, relationshipExperimentBucket());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectStatusHelper(view, relationshipStatusHelper());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectConfig(view, relationshipConfigProvider.get());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectFree2FreeViewModel(view, free2FreeViewModel());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectViewContactViewModel(view, viewContactViewModel());
        com.zalvara.android.ui.relationship.views.RelationshipActionViewInjector.injectProfileHelper(view, relationshipProfileHelper());
        return view;
    }

    /**
     * Wraps whatever the request service Provider returns at call time, so each helper is a new
     * wrapper around that service.
     */
    private com.zalvara.android.logic.RequestHelper requestHelper() {
        return new com.zalvara.android.logic.RequestHelper(requestServiceProvider.get());
    }

    /**
     * Pairs with preferenceBucket: both read the interface-typed preference helper and differ only
     * in factory class.
     */
    private ExperimentBucket preferenceFlagBucket() {
        return com.zalvara.android.module.PreferenceFlagBucketFactory.provide(experimentModule, preferenceHelperProvider.get());
    }

    private OnboardingPostLoginApiSoa createOnboardingPostLoginApi() {
        return new OnboardingPostLoginApiSoa(retrofitProvider.get(), headersProvider);
    }

    /**
     * Built from the concrete preference helper alone, with no network dependency.
     */
    private com.zalvara.android.ui.partnerpreference.data.PartnerPreferenceRepo partnerPreferenceRepo() {
        return new com.zalvara.android.ui.partnerpreference.data.PartnerPreferenceRepo(appPreferenceHelper.get());
    }

    private com.zalvara.android.ui.app_rating.v1.AppRatingBottomSheetDialog injectAppRatingV1BottomSheetDialog(com.zalvara.android.ui.app_rating.v1.AppRatingBottomSheetDialog dialog) {
        com.zalvara.android.ui.app_rating.v1.AppRatingBottomSheetDialogInjector.injectAppRatingPresenter(dialog, appRatingPresenter());
        return dialog;
    }

    /**
     * Tracking is set twice again: through the revamp base injector and through the activity's own
     * injector.
     */
    private FullScreenImageActivity injectFullScreenImageActivity(FullScreenImageActivity activity) {
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectMetadataTracker(activity, metadataProvider.get());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectNotificationRepo(activity, notificationRepoSource());
        com.zalvara.android.ui.matches.revamp.BaseRevampActivityInjector.injectTracking(activity, provideInBoxTracking());
        com.zalvara.android.ui.photo.profile_album.FullScreenImageActivityInjector.injectSnowPlowBatchTracker(activity, snowPlowBatchTracker());
        com.zalvara.android.ui.photo.profile_album.FullScreenImageActivityInjector.injectTracking(activity, provideInBoxTracking());
        return activity;
    }

    /**
     * The payment referral is a new GetPremiumBottomNavPaymentReferral for each fragment, while
     * the view model comes from a builder and the view model factory from its Provider.
     */
    private OrderSummaryBottomSheetDialogFragment injectOrderSummaryBottomSheetDialogFragment(OrderSummaryBottomSheetDialogFragment fragment) {
        com.zalvara.android.feature.payment.presentation.order_summary_bottom_sheet_dialog.fragment.OrderSummaryBottomSheetDialogFragmentInjector.injectOrderSummaryViewModel(fragment, orderSummaryViewModel());
        com.zalvara.android.feature.payment.presentation.order_summary_bottom_sheet_dialog.fragment.OrderSummaryBottomSheetDialogFragmentInjector.injectPaymentReferral(fragment,
                new GetPremiumBottomNavPaymentReferral());
        com.zalvara.android.feature.payment.presentation.order_summary_bottom_sheet_dialog.fragment.OrderSummaryBottomSheetDialogFragmentInjector.injectViewModelFactory(fragment,
                viewModelFactory.get());
        return fragment;
    }
}
