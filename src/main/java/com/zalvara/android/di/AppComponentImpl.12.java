/*
 * Wires an app-wide object graph of javax.inject.Provider fields, mainly for number verification,
 * daily recommendations, payments, photo and ID checks, account deletion, the received inbox and
 * power optimisation. initialize2 assigns each field by passing providers that are already set
 * into a factory's create call, so most features form a chain of API client, repository, module
 * binding or data source, use case, optional interactor, then view model. No object is built
 * during wiring; building happens only when get() is called on a provider, which then walks the
 * chain. Providers wrapped in DoubleCheck.provider build once and return that same object on every
 * later get(), so it is shared by every consumer, while the others build a new object on each
 * get(). Because create receives the field's current value, a field must be assigned before any
 * later step passes it on, or that factory is handed null.
 */
package com.zalvara.android.di;

import com.zalvara.android.data.db.RoomAppDatabase;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.network.selfie_verification.RetrofitSelfieVerificationClient_Factory;
import com.zalvara.android.data.network.soa_api.account_delete.AccountDeleteAPI_Factory;
import com.zalvara.android.data.network.soa_api.dr.DRApi_Factory;
import com.zalvara.android.data.network.soa_api.sms.SendSMSAPI_Factory;
import com.zalvara.android.data.network.soa_api.view_contact.ViewContactAPI_Factory;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PrefSaverOld;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.model.daily_recommendation.DRRepo_Factory;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationUseCase_Factory;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationViewModel_Factory;
import com.zalvara.android.model.profile.menu.IProfileOption;
import com.zalvara.android.model.view_contact.ViewContactUseCase;
import com.zalvara.android.model.view_contact.ViewContactUseCase_Factory;
import com.zalvara.android.ui.app_update.AppAttributesTrackRepo;
import com.zalvara.android.ui.app_update.AppAttributesTrackRepo_Factory;
import com.zalvara.android.ui.app_update.AppAttributesTrackViewModel;
import com.zalvara.android.ui.app_update.AppAttributesTrackViewModel_Factory;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet_Factory;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet.VoxSdkEnvironment;
import com.zalvara.android.ui.chat.meet.VoxSdkEnvironment_Factory;
import com.zalvara.android.ui.chat.meet.data.ZalvaraMeetApi_Factory;
import com.zalvara.android.ui.chat.meet.di.ZalvaraMeetModule_ProvidesZalvaraMeetRepoFactory;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo_Factory;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.MatchPoolDatabase;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxViewModel;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedProfileCache;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedTracker;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule;
import com.zalvara.android.ui.profile.detail.data.GenderEnum;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.draft.DraftSettingsViewModel_Factory;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimisationTrackingSnowplow_Factory;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizationLayerViewModel_Factory;
import com.zalvara.android.ui.stoppage.power_optimize.PowerOptimizationTrackingRepo_Factory;
import com.zalvara.android.ui.stoppage.power_optimize.api.PowerOptimisationApi_Factory;
import com.zalvara.android.ui.stoppage.power_optimize.di.PowerOptimisationSettingsModule;
import com.zalvara.android.ui.stoppage.power_optimize.di.PowerOptimisationSettingsModule_GetPowerOptimisationSettingsRepoFactory;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingClient_Factory;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingRepo_Factory;
import dagger.internal.DoubleCheck;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.g0;

/**
 * The provider fields are not final because initialize2 assigns them after the component object
 * exists; a field read before that assignment is null.
 */
public final class AppComponentImpl implements AppComponent {
  /**
   * Header map handed here only to RogApi; it is a separate provider from headersProvider, which
   * the DR, view contact, SMS, contextual photo, account delete and Zalvara Meet APIs receive.
   */
  private Provider<Map<String, String>> headerMapProvider;
  /**
   * Passed only to AccountDeletionViewModel; the gallery view model receives
   * galleryDispatcherProvider and the ROG and draft settings view models receive
   * dispatchersProvider instead.
   */
  private Provider<g0> ioDispatcherProvider;
  /**
   * Not wrapped in DoubleCheck, so each ViewContactViewModel that is built gets its own use case,
   * made from the view contact data source and experimentBucketProvider.
   */
  private Provider<ViewContactUseCase> viewContactUseCaseProvider;
  private Provider<IZalvaraMeetRepo> meetRepoProvider;
  private Provider<com.zalvara.android.ui.view_contact.ViewContactViewModel> viewContactViewModelProvider;
  /**
   * One of two ExperimentBucket providers in this class: this one feeds CanZalvaraMeet only, while
   * experimentBucketProvider feeds ViewContactUseCase, so the two are not interchangeable.
   */
  private Provider<ExperimentBucket> zalvaraMeetBucketProvider;
  private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookRepository> phonebookRepositoryProvider;
  private Provider<CanZalvaraMeet> canZalvaraMeetProvider;
  /**
   * Received only by AccountDataCleaner among the steps in initialize2.
   */
  private Provider<RoomAppDatabase> roomAppDatabaseProvider;
  private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookDataSource> phonebookDataSourceProvider;
  private Provider<VoxSdkEnvironment> voxSdkEnvironmentProvider;
  private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookViewModel> phonebookViewModelProvider;
  /**
   * Produced by MatchPoolModule without a DoubleCheck wrapper, so any reuse of one database object
   * across get() calls depends on what the module method itself returns.
   */
  private Provider<MatchPoolDatabase> matchPoolDatabaseProvider;
  private Provider<com.zalvara.android.repository.ProfileRepository> profileRepositoryProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsApi> paymentOptionsApiProvider;
  private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.dao.MatchPoolDao> matchPoolDaoProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsRepository> paymentOptionsRepositoryProvider;
  /**
   * Receives the Room database, app preferences, context, achievement splash storage, the memoized
   * Vox SDK environment, the match pool DAO and the chat message repository;
   * AccountDeletionViewModel is its only consumer here.
   */
  private Provider<com.zalvara.android.ui.account_deletion.repo.AccountDataCleaner> accountDataCleanerProvider;
  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsRepository> emailSettingsRepositoryProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsDataSource> paymentOptionsDataSourceProvider;
  private Provider<com.zalvara.android.ui.account_deletion.logic.AccountDeletionViewModel> accountDeletionViewModelProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsUseCase> paymentOptionsUseCaseProvider;
  private Provider<com.zalvara.android.ui.account_deletion.gallery.GalleryImageLoader> galleryImageLoaderProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsInteractor> paymentOptionsInteractorProvider;
  private Provider<com.zalvara.android.ui.account_deletion.gallery.GalleryRepository> galleryRepositoryProvider;
  private Provider<com.zalvara.android.ui.profile.detail.dao.ProfileDetailDao> profileDetailDaoProvider;
  /**
   * Feeds ViewContactUseCase; see zalvaraMeetBucketProvider for the other bucket.
   */
  private Provider<ExperimentBucket> experimentBucketProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsViewModel> paymentOptionsViewModelProvider;
  /**
   * Comes from SettingsModule rather than GalleryModule, and is used only by GalleryViewModel.
   */
  private Provider<g0> galleryDispatcherProvider;
  private Provider<com.zalvara.android.ui.inbox.phonebook.data.PhonebookDao> phonebookDaoProvider;
  /**
   * Used only by ZalvaraMeetRepo, which also receives appPreferenceHelperProvider, so that repo
   * reads from both preference stores.
   */
  private Provider<PrefSaverOld> prefSaverOldProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.emi.EmiApi> emiApiProvider;
  private Provider<com.zalvara.android.ui.account_deletion.gallery.GalleryViewModel> galleryViewModelProvider;
  private Provider<com.zalvara.android.repository.account.AccountRepository> accountRepositoryProvider;
  /**
   * Shared by PhonebookViewModel and ReceivedInboxViewModel; being unscoped, each of them still
   * gets its own use case instance.
   */
  private Provider<IProfileOption.UseCase> profileOptionUseCaseProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.emi.EmiRepository> emiRepositoryProvider;
  private Provider<com.zalvara.android.repository.appattributes.AppAttributesApi> appAttributesApiProvider;
  private Provider<com.zalvara.android.ui.profile.pager.message.ProfileMessageHelper> profileMessageHelperProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.emi.EmiUseCase> emiUseCaseProvider;
  private Provider<AppAttributesTrackRepo> appAttributesTrackRepoProvider;
  /**
   * Header map for the DR, view contact, SMS, contextual photo, account delete and Zalvara Meet
   * APIs.
   */
  private Provider<Map<String, String>> headersProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.emi.EmiInteractor> emiInteractorProvider;
  private Provider<AppAttributesTrackViewModel> appAttributesTrackViewModelProvider;
  private Provider<com.zalvara.android.chat.core.data.local.db.ChatMessageRepository> chatMessageRepositoryProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.emi.EmiViewModel> emiViewModelProvider;
  private Provider<com.zalvara.android.ui.search.more_matches.MoreMatchesRepository> moreMatchesRepositoryProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansRepository> emiPlansRepositoryProvider;
  /**
   * Derived from the preference helper through MatchesMoreModule and not memoized, so the gender
   * is evaluated again each time a ReceivedTitleFormatter is built.
   */
  private Provider<GenderEnum> genderProvider;
  /**
   * Consumed by the Pay2Stay repository, the Vox SDK environment and ReceivedPreferences.
   */
  private Provider<PreferenceUtil> preferenceUtilProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansDataSource> emiPlansDataSourceProvider;
  private Provider<com.zalvara.android.ui.inbox.received.revamp.ReceivedTitleFormatter> receivedTitleFormatterProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansUseCase> emiPlansUseCaseProvider;
  private Provider<com.zalvara.android.ui.inbox.received.revamp.ReceivedPreferences> receivedPreferencesProvider;
  /**
   * A separate provider from preferenceHelperProvider; the view contact, account deletion, Zalvara
   * Meet, Vox SDK and account cleaner wiring use this one, while payment, ROG and number
   * verification wiring use preferenceHelperProvider.
   */
  private Provider<AppPreferenceHelper> appPreferenceHelperProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansInteractor> emiPlansInteractorProvider;
  private Provider<com.zalvara.android.ui.inbox.received.revamp.ReceivedResources> receivedResourcesProvider;
  /**
   * Feeds only ContextualPhotoViewModel in initialize2.
   */
  private Provider<com.zalvara.android.repository.account.AccountDataSource> accountDataSourceProvider;
  private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansViewModel> emiPlansViewModelProvider;
  private Provider<ReceivedTracker> receivedTrackerProvider;
  /**
   * Fans out to DRRepo, DailyRecommendationUseCase, PhonebookRepository, MoreMatchesRepository and
   * ReceivedInboxViewModel.
   */
  private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailRepository> profileDetailRepositoryProvider;
  private Provider<com.zalvara.android.ui.login.LoginRepository> loginRepositoryProvider;
  /**
   * Built from the profile detail DAO and preference helper; it is passed to the received inbox
   * view model as a raw Provider.
   */
  private Provider<ReceivedProfileCache> receivedProfileCacheProvider;
  /**
   * Last link of the received inbox chain; everything it needs is assigned just before it.
   */
  private Provider<ReceivedInboxViewModel> receivedInboxViewModelProvider;

  // Builds the providers for number verification, daily recommendations, payment modes,
  // contextual photo, ROG, account deletion, received inbox and power optimisation.
  private void initialize2(AppModule appModule,
      com.melvozo.helpers.di.HelperModule helperModule, RoomModule roomModule,
      CoreModule coreModule, com.melvozo.helpers.di.HelperViewModel helperViewModel,
      com.zalvara.android.ui.setting.di.SettingsRepo settingsRepo,
      com.zalvara.android.notification.di.NotificationModule notificationModule,
      StackInboxModule stackInboxModule,
      com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule forgotPasswordModule,
      com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInModule whatsappOptInModule,
      com.zalvara.android.injection.token.push.di.TokenModule tokenModule,
      com.zalvara.android.ui.login.di.LoginModule loginModule,
      com.zalvara.android.ui.number_verification.di.NumberVerificationModule numberVerificationModule,
      com.zalvara.android.ui.profile.detail.di.ProfileDetailModule profileDetailModule,
      com.zalvara.android.tracking.di.TrackingModule trackingModule,
      com.zalvara.android.modules.ExperimentModule experimentModule,
      com.zalvara.android.service.sync.di.ServiceModule serviceModule,
      com.zalvara.android.injection.feed.dailyrecommendation.DailyRecommendationModule dailyRecommendationModule,
      com.zalvara.android.ui.matches.more.di.MatchesMoreModule matchesMoreModule,
      com.zalvara.android.ui.main.pay2stay.di.Pay2StayModule pay2StayModule,
      com.zalvara.android.ui.payment.pp2_modes.payment_options.di.PaymentOptionsModule paymentOptionsModule,
      com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaymentVerificationModule paymentVerificationModule,
      com.zalvara.android.ui.payment.pp2_modes.emi.di.EmiModule emiModule,
      com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule phonebookModule,
      com.zalvara.android.ui.photo.reg_upload.di.RegUploadModule regUploadModule,
      com.zalvara.android.injection.accountdeletion.AccountDeletionModule accountDeletionModule,
      PowerOptimisationSettingsModule powerOptimisationSettingsModule,
      com.zalvara.android.ui.setting.di.SettingsModule settingsModule,
      com.zalvara.android.ui.account_deletion.gallery.GalleryModule galleryModule,
      com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumModule upgradeToPremiumModule,
      com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule,
      com.zalvara.android.injection.storage.local.matchpool.MatchPoolModule matchPoolModule,
      com.zalvara.android.ui.achivement_splash.di.AchievementSplashModule achievementSplashModule,
      com.zalvara.android.ui.payment.pp1_plans.di.Pp1PlansModule pp1PlansModule,
      com.zalvara.android.chat.core.di.modules.ChatStorageModule chatStorageModule,
      com.zalvara.android.ui.bulk_interest.di.BulkInterestModule bulkInterestModule,
      com.zalvara.android.chat.core.di.modules.ChatModule chatModule) {
    // Memoized and assigned first because both the number verification repository and
    // RogRepository capture this field; with DoubleCheck both end up using the same RogApi object.
    this.rogApiProvider = DoubleCheck.provider(com.zalvara.android.ui.rog.RogApi_Factory.create(rogClientProvider, headerMapProvider));
    // The module-provided repository is unscoped, so every NumberVerificationUseCase gets a new
    // repository, while the RogApi inside it is the shared one.
    this.numberVerificationRepositoryProvider = com.zalvara.android.ui.number_verification.di.NumberVerificationModule_ProvideRepositoryFactory.create(numberVerificationModule, numberVerificationServiceProvider, rogApiProvider, preferenceHelperProvider, appExecutorsProvider, profileRepositoryProvider);
    // The one memoized object in this chain: every number verification use case, and so every view
    // model built from it, sees the same state instance even though the use case and view model
    // are new each time.
    this.numberVerificationStateProvider = DoubleCheck.provider(com.zalvara.android.ui.number_verification.NumberVerificationState_Factory.create());
    this.numberVerificationUseCaseProvider = com.zalvara.android.ui.number_verification.NumberVerificationUseCase_Factory.create(numberVerificationRepositoryProvider, numberVerificationStateProvider);
    this.numberVerificationViewModelProvider = com.zalvara.android.ui.number_verification.NumberVerificationViewModel_Factory.create(numberVerificationUseCaseProvider);
    // DRApi is unscoped, but DRRepo on the next step is memoized, so in practice DRApi is built
    // once, on the first DRRepo get().
    this.drApiProvider = DRApi_Factory.create(retrofitProvider, headersProvider);
    // This single DRRepo is shared by the daily recommendation chain and by
    // AchievementSplashViewModel at the end of initialize2.
    this.drRepoProvider = DoubleCheck.provider(DRRepo_Factory.create(profileDetailRepositoryProvider, preferenceHelperProvider, appExecutorsProvider, drApiProvider, accountRepositoryProvider, profileRepositoryProvider, profileDetailDaoProvider, eventTrackerProvider));
    // The module receives the memoized DRRepo provider, so any repository it hands out is built
    // around that same DRRepo object.
    this.dailyRecommendationRepoProvider = com.zalvara.android.injection.feed.dailyrecommendation.DailyRecommendationModule_ProvideRepoFactory.create(dailyRecommendationModule, drRepoProvider);
    this.dailyRecommendationUseCaseProvider = DailyRecommendationUseCase_Factory.create(dailyRecommendationRepoProvider, profileDetailRepositoryProvider);
    this.dailyRecommendationViewModelProvider = DailyRecommendationViewModel_Factory.create(dailyRecommendationUseCaseProvider);
    this.pay2StayApiProvider = com.zalvara.android.ui.main.pay2stay.di.Pay2StayModule_ProvideApiFactory.create(pay2StayModule, retrofitProvider);
    // Memoized, so Pay2StayApi is constructed once, the first time the repository is requested;
    // later data sources and view models reuse both.
    this.pay2StayRepositoryProvider = DoubleCheck.provider(com.zalvara.android.ui.main.pay2stay.Pay2StayRepository_Factory.create(preferenceHelperProvider, preferenceUtilProvider, pay2StayApiProvider));
    this.pay2StayDataSourceProvider = com.zalvara.android.ui.main.pay2stay.di.Pay2StayModule_ProvideDataSourceFactory.create(pay2StayModule, pay2StayRepositoryProvider);
    this.pay2StayViewModelProvider = com.zalvara.android.ui.main.pay2stay.Pay2StayViewModel_Factory.create(pay2StayDataSourceProvider);
    this.viewContactApiProvider = ViewContactAPI_Factory.create(retrofitProvider, appPreferenceHelperProvider, headersProvider);
    this.sendSmsApiProvider = SendSMSAPI_Factory.create(retrofitProvider, headersProvider);
    // Unscoped and taking eleven providers, so each view contact data source request builds a
    // fresh repository together with a new ViewContactAPI and SendSMSAPI, since neither is
    // memoized.
    this.viewContactRepositoryProvider = com.zalvara.android.repository.viewcontact.ViewContactRepository_Factory.create(contextProvider, viewContactApiProvider, viewContactCacheProvider, appExecutorsProvider, profileRepositoryProvider, accountRepositoryProvider, profileDetailDaoProvider, phonebookDaoProvider, appPreferenceHelperProvider, sendSmsApiProvider, userSessionProvider);
    // ProfileDetailModule exposes the repository under its data source type; the view contact use
    // case sees only that type.
    this.viewContactDataSourceProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideViewContactRepoFactory.create(profileDetailModule, viewContactRepositoryProvider);
    this.viewContactUseCaseProvider = ViewContactUseCase_Factory.create(viewContactDataSourceProvider, experimentBucketProvider);
    this.viewContactViewModelProvider = com.zalvara.android.ui.view_contact.ViewContactViewModel_Factory.create(viewContactUseCaseProvider);
    this.phonebookRepositoryProvider = com.zalvara.android.ui.inbox.phonebook.PhonebookRepository_Factory.create(profileDetailRepositoryProvider, preferenceHelperProvider);
    this.phonebookDataSourceProvider = com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule_ProvideDataSourceFactory.create(phonebookModule, phonebookRepositoryProvider);
    // ProfileDetailExtras_Factory.create() takes no dependencies; the received inbox wiring calls
    // it again, giving that view model a separate factory of its own.
    this.phonebookViewModelProvider = com.zalvara.android.ui.inbox.phonebook.PhonebookViewModel_Factory.create(phonebookDataSourceProvider, profileOptionUseCaseProvider, com.zalvara.android.ui.profile.detail.ProfileDetailExtras_Factory.create());
    // Memoized because two repositories share it: PaymentOptionsRepository and
    // EmiCardDetailsRepository both receive this provider and so the same API object.
    this.paymentOptionsApiProvider = DoubleCheck.provider(com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsApi_Factory.create(retrofitProvider));
    // The payment options chain runs API, repository, module data source, use case, module
    // interactor, then view model; each step wraps only the provider assigned just before it.
    this.paymentOptionsRepositoryProvider = com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsRepository_Factory.create(paymentOptionsApiProvider, preferenceHelperProvider);
    this.paymentOptionsDataSourceProvider = com.zalvara.android.ui.payment.pp2_modes.payment_options.di.PaymentOptionsModule_ProvideDataSourceFactory.create(paymentOptionsModule, paymentOptionsRepositoryProvider);
    this.paymentOptionsUseCaseProvider = com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsUseCase_Factory.create(paymentOptionsDataSourceProvider);
    this.paymentOptionsInteractorProvider = com.zalvara.android.ui.payment.pp2_modes.payment_options.di.PaymentOptionsModule_ProvideInteractorFactory.create(paymentOptionsModule, paymentOptionsUseCaseProvider);
    this.paymentOptionsViewModelProvider = com.zalvara.android.ui.payment.pp2_modes.payment_options.PaymentOptionsViewModel_Factory.create(paymentOptionsInteractorProvider, appExecutorsProvider);
    // EmiApi is not memoized, so the EMI repository and the EMI plans repository each build their
    // own EmiApi on get().
    this.emiApiProvider = com.zalvara.android.ui.payment.pp2_modes.emi.EmiApi_Factory.create(retrofitProvider);
    this.emiRepositoryProvider = com.zalvara.android.ui.payment.pp2_modes.emi.EmiRepository_Factory.create(emiApiProvider, preferenceHelperProvider);
    this.emiUseCaseProvider = com.zalvara.android.ui.payment.pp2_modes.emi.EmiUseCase_Factory.create(emiRepositoryProvider);
    this.emiInteractorProvider = com.zalvara.android.ui.payment.pp2_modes.emi.di.EmiModule_ProvideInteractorFactory.create(emiModule, emiUseCaseProvider);
    this.emiViewModelProvider = com.zalvara.android.ui.payment.pp2_modes.emi.EmiViewModel_Factory.create(emiInteractorProvider, appExecutorsProvider);
    // EMI plans reuse emiApiProvider and the EmiModule instance, but go through their own data
    // source and interactor bindings.
    this.emiPlansRepositoryProvider = com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansRepository_Factory.create(emiApiProvider, preferenceHelperProvider);
    this.emiPlansDataSourceProvider = com.zalvara.android.ui.payment.pp2_modes.emi.di.EmiModule_ProvidePlansDataSourceFactory.create(emiModule, emiPlansRepositoryProvider);
    this.emiPlansUseCaseProvider = com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansUseCase_Factory.create(emiPlansDataSourceProvider);
    this.emiPlansInteractorProvider = com.zalvara.android.ui.payment.pp2_modes.emi.di.EmiModule_ProvidePlansInteractorFactory.create(emiModule, emiPlansUseCaseProvider);
    this.emiPlansViewModelProvider = com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansViewModel_Factory.create(emiPlansInteractorProvider, appExecutorsProvider);
    // Card details use paymentOptionsApiProvider rather than emiApiProvider, so this step depends
    // on the payment options API being assigned earlier.
    this.emiCardDetailsRepositoryProvider = com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsRepository_Factory.create(paymentOptionsApiProvider, preferenceHelperProvider);
    this.emiCardDetailsDataSourceProvider = com.zalvara.android.ui.payment.pp2_modes.emi.di.EmiModule_ProvideCardDetailsDataSourceFactory.create(emiModule, emiCardDetailsRepositoryProvider);
    this.emiCardDetailsUseCaseProvider = com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsUseCase_Factory.create(emiCardDetailsDataSourceProvider);
    this.emiCardDetailsInteractorProvider = com.zalvara.android.ui.payment.pp2_modes.emi.di.EmiModule_ProvideCardDetailsInteractorFactory.create(emiModule, emiCardDetailsUseCaseProvider);
    this.emiCardDetailsViewModelProvider = com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsViewModel_Factory.create(emiCardDetailsInteractorProvider, appExecutorsProvider);
    // Memoized, so every payment verification repository built later shares one API object.
    this.paymentVerificationApiProvider = DoubleCheck.provider(com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationApi_Factory.create(retrofitProvider));
    this.paymentVerificationRepositoryProvider = com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationRepository_Factory.create(paymentVerificationApiProvider, preferenceHelperProvider);
    this.paymentVerificationDataSourceProvider = com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaymentVerificationModule_ProvideDataSourceFactory.create(paymentVerificationModule, paymentVerificationRepositoryProvider);
    this.paymentVerificationUseCaseProvider = com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationUseCase_Factory.create(paymentVerificationDataSourceProvider);
    this.paymentVerificationInteractorProvider = com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaymentVerificationModule_ProvideInteractorFactory.create(paymentVerificationModule, paymentVerificationUseCaseProvider);
    this.paymentVerificationViewModelProvider = com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationViewModel_Factory.create(paymentVerificationInteractorProvider, appExecutorsProvider);
    // Contextual photo chain; its API also receives the preference helper in addition to the
    // shared headers.
    this.contextualPhotoApiProvider = com.zalvara.android.ui.contextual_photo.ContextualPhotoApi_Factory.create(retrofitProvider, headersProvider, preferenceHelperProvider);
    this.contextualPhotoRepositoryProvider = com.zalvara.android.ui.contextual_photo.ContextualPhotoRepository_Factory.create(preferenceHelperProvider, contextualPhotoApiProvider, appExecutorsProvider);
    // draftSettingsRepoProvider is also passed to the relationship connect repository, the draft
    // settings view model and FreeToFreeViewModel, so all four read drafts through the same
    // provider.
    this.contextualPhotoUseCaseProvider = com.zalvara.android.ui.contextual_photo.ContextualPhotoUseCase_Factory.create(contextualPhotoRepositoryProvider, draftSettingsRepoProvider);
    // The view model also receives the account data source and preference helper directly, besides
    // the use case.
    this.contextualPhotoViewModelProvider = com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoViewModel_Factory.create(accountDataSourceProvider, preferenceHelperProvider, contextualPhotoUseCaseProvider);
    // Memoized selfie verification client whose only consumer here is RogRepository.
    this.selfieVerificationClientProvider = DoubleCheck.provider(RetrofitSelfieVerificationClient_Factory.create(retrofitProvider));
    // Memoized and built from the shared RogApi and selfie client; RegUpload, MultipleProfile and
    // IdProof view models all receive this one repository.
    this.rogRepositoryProvider = DoubleCheck.provider(com.zalvara.android.ui.rog.data.RogRepository_Factory.create(preferenceHelperProvider, selfieVerificationClientProvider, rogApiProvider));
    this.regUploadViewModelProvider = com.zalvara.android.ui.photo.reg_upload.RegUploadViewModel_Factory.create(rogRepositoryProvider, dispatchersProvider);
    this.relationshipConnectRepositoryProvider = com.zalvara.android.ui.relationship.connect.RelationshipConnectRepository_Factory.create(draftSettingsRepoProvider);
    // ProfileDetailModule adapts the relationship connect repository to the connect repository
    // type that DraftSettingsViewModel expects.
    this.connectRepositoryProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideConnectRepositoryFactory.create(profileDetailModule, relationshipConnectRepositoryProvider);
    this.draftSettingsViewModelProvider = DraftSettingsViewModel_Factory.create(draftSettingsRepoProvider, connectRepositoryProvider, dispatchersProvider);
    this.multipleProfileViewModelProvider = com.zalvara.android.ui.rog.multiple_profile.MultipleProfileViewModel_Factory.create(rogRepositoryProvider, dispatchersProvider);
    // Kafka client and repo are unscoped, so each IdProofViewModel built gets a new client and
    // repo.
    this.kafkaTrackingClientProvider = KafkaTrackingClient_Factory.create(retrofitProvider);
    this.kafkaTrackingRepoProvider = KafkaTrackingRepo_Factory.create(kafkaTrackingClientProvider);
    // IdProofViewModel combines the shared RogRepository with the dispatchers, the ID proof
    // tracker and the Kafka tracking repo.
    this.idProofViewModelProvider = com.zalvara.android.ui.rog.idproof.IdProofViewModel_Factory.create(rogRepositoryProvider, dispatchersProvider, idProofTrackerProvider, kafkaTrackingRepoProvider);
    this.accountDeleteApiProvider = AccountDeleteAPI_Factory.create(retrofitProvider, appPreferenceHelperProvider, headersProvider);
    // AccountDeletionMapper_Factory.create() takes no dependencies; the repository also gets the
    // user session, app preferences and the account delete API.
    this.accountDeletionRepositoryProvider = com.zalvara.android.ui.account_deletion.repo.AccountDeletionRepository_Factory.create(userSessionProvider, com.zalvara.android.injection.accountdeletion.data.mapper.AccountDeletionMapper_Factory.create(), appPreferenceHelperProvider, accountDeleteApiProvider);
    this.accountDeletionDataSourceProvider = com.zalvara.android.injection.accountdeletion.AccountDeletionModule_ProvideRepositoryFactory.create(accountDeletionModule, accountDeletionRepositoryProvider);
    // Memoized and built only from the context; AccountDataCleaner receives this shared storage.
    this.achievementSplashStorageProvider = DoubleCheck.provider(com.zalvara.android.ui.achivement_splash.AchievementSplashStorage_Factory.create(contextProvider));
    // Besides retrofit and headers, the Meet API receives the dispatchers provider.
    this.zalvaraMeetApiProvider = ZalvaraMeetApi_Factory.create(retrofitProvider, headersProvider, dispatchersProvider);
    this.zalvaraMeetRepoProvider = ZalvaraMeetRepo_Factory.create(appPreferenceHelperProvider, zalvaraMeetApiProvider, prefSaverOldProvider);
    // Binds the concrete ZalvaraMeetRepo to the IZalvaraMeetRepo interface. The binding is unscoped,
    // so each get() builds a new repo.
    this.meetRepoProvider = ZalvaraMeetModule_ProvidesZalvaraMeetRepoFactory.create(zalvaraMeetRepoProvider);
    // The Zalvara Meet experiment bucket is read through the experiment repository each time
    // CanZalvaraMeet is constructed.
    this.zalvaraMeetBucketProvider = com.zalvara.android.modules.ExperimentModule_ProvideZalvaraMeetBucketFactory.create(experimentModule, experimentRepositoryProvider);
    this.canZalvaraMeetProvider = CanZalvaraMeet_Factory.create(zalvaraMeetBucketProvider);
    // Memoized. meetRepo, preferences and canZalvaraMeet are resolved only on the first get(), and
    // that one environment is reused afterwards, including by AccountDataCleaner.
    this.voxSdkEnvironmentProvider = DoubleCheck.provider(VoxSdkEnvironment_Factory.create(meetRepoProvider, appPreferenceHelperProvider, preferenceUtilProvider, canZalvaraMeetProvider));
    // Match pool database and DAO are both produced by MatchPoolModule; the DAO provider asks the
    // database provider on each get().
    this.matchPoolDatabaseProvider = com.zalvara.android.injection.storage.local.matchpool.MatchPoolModule_ProvideDatabaseFactory.create(matchPoolModule, contextProvider);
    this.matchPoolDaoProvider = com.zalvara.android.injection.storage.local.matchpool.MatchPoolModule_ProvideDaoFactory.create(matchPoolModule, matchPoolDatabaseProvider);
    // Must follow the Vox environment and match pool DAO steps because it captures both; the raw
    // Provider cast means the compiler does not check the chat repository's type argument here,
    // only where the object is later used.
    this.accountDataCleanerProvider = com.zalvara.android.ui.account_deletion.repo.AccountDataCleaner_Factory.create(appExecutorsProvider, roomAppDatabaseProvider, appPreferenceHelperProvider, contextProvider, achievementSplashStorageProvider, voxSdkEnvironmentProvider, matchPoolDaoProvider, (Provider) chatMessageRepositoryProvider);
    // DeletionReasonProvider_Factory.create() takes no dependencies; the view model also receives
    // the email settings repository and ioDispatcherProvider.
    this.accountDeletionViewModelProvider = com.zalvara.android.ui.account_deletion.logic.AccountDeletionViewModel_Factory.create(accountDeletionDataSourceProvider, ioDispatcherProvider, accountDataCleanerProvider, com.zalvara.android.ui.account_deletion.logic.DeletionReasonProvider_Factory.create(), emailSettingsRepositoryProvider);
    this.galleryImageLoaderProvider = com.zalvara.android.ui.account_deletion.gallery.GalleryImageLoader_Factory.create(contextProvider);
    // GalleryModule turns the image loader into the repository the gallery view model takes.
    this.galleryRepositoryProvider = com.zalvara.android.ui.account_deletion.gallery.GalleryModule_ProvideRepositoryFactory.create(galleryModule, galleryImageLoaderProvider);
    this.galleryDispatcherProvider = com.zalvara.android.ui.setting.di.SettingsModule_ProvideDispatcherFactory.create(settingsModule);
    this.galleryViewModelProvider = com.zalvara.android.ui.account_deletion.gallery.GalleryViewModel_Factory.create(galleryRepositoryProvider, galleryDispatcherProvider);
    // App attributes chain is fully unscoped: each view model gets a new repo and a new API.
    this.appAttributesApiProvider = com.zalvara.android.repository.appattributes.AppAttributesApi_Factory.create(retrofitProvider);
    this.appAttributesTrackRepoProvider = AppAttributesTrackRepo_Factory.create(appAttributesApiProvider);
    this.appAttributesTrackViewModelProvider = AppAttributesTrackViewModel_Factory.create(appAttributesTrackRepoProvider);
    // Combines profile detail and account repositories; nothing else in initialize2 consumes it.
    this.moreMatchesRepositoryProvider = com.zalvara.android.ui.search.more_matches.MoreMatchesRepository_Factory.create(profileDetailRepositoryProvider, accountRepositoryProvider);
    this.genderProvider = com.zalvara.android.ui.matches.more.di.MatchesMoreModule_ProvideGenderFactory.create(matchesMoreModule, preferenceHelperProvider);
    // Title formatter depends only on the gender provider, so it picks up the gender on each
    // construction.
    this.receivedTitleFormatterProvider = com.zalvara.android.ui.inbox.received.revamp.ReceivedTitleFormatter_Factory.create(genderProvider);
    // ReceivedPreferences reads from preferenceUtilProvider and inboxSettingsProvider.
    this.receivedPreferencesProvider = com.zalvara.android.ui.inbox.received.revamp.ReceivedPreferences_Factory.create(preferenceUtilProvider, inboxSettingsProvider);
    this.receivedResourcesProvider = com.zalvara.android.ui.inbox.received.revamp.ReceivedResources_Factory.create(contextProvider);
    this.receivedTrackerProvider = com.zalvara.android.ui.inbox.received.revamp.ReceivedTracker_Factory.create(eventTrackerProvider);
    this.receivedProfileCacheProvider = com.zalvara.android.ui.inbox.received.revamp.ReceivedProfileCache_Factory.create(profileDetailDaoProvider, preferenceHelperProvider);
    // The raw casts on the preferences and profile cache providers drop their type arguments so
    // they fit the factory's parameters without compile-time checking; the view model also
    // receives profile options, dispatchers, the message helper and the event tracker.
    this.receivedInboxViewModelProvider = com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxViewModel_Factory.create(profileDetailRepositoryProvider, com.zalvara.android.ui.profile.detail.ProfileDetailExtras_Factory.create(), receivedTitleFormatterProvider,
        (Provider) receivedPreferencesProvider, receivedResourcesProvider, receivedTrackerProvider, (Provider) receivedProfileCacheProvider, profileOptionUseCaseProvider, dispatchersProvider, profileMessageHelperProvider, eventTrackerProvider);
    this.powerOptimisationApiProvider = PowerOptimisationApi_Factory.create(retrofitProvider);
    // The tracking repo is memoized, so the unscoped PowerOptimisationApi under it is built only
    // once, on the first get().
    this.powerOptimizationTrackingRepoProvider = DoubleCheck.provider(PowerOptimizationTrackingRepo_Factory.create(powerOptimisationApiProvider));
    // The settings repo comes from PowerOptimisationSettingsModule around the shared tracking
    // repo; the module provider itself is not wrapped in DoubleCheck.
    this.powerOptimisationSettingsRepoProvider = PowerOptimisationSettingsModule_GetPowerOptimisationSettingsRepoFactory.create(powerOptimisationSettingsModule, powerOptimizationTrackingRepoProvider);
    // Memoized Snowplow tracker wrapper built from the tracker, tracking context and device info.
    this.powerOptimisationSnowplowProvider = DoubleCheck.provider(PowerOptimisationTrackingSnowplow_Factory.create(snowplowTrackerProvider, trackingContextProvider, deviceInfoProvider));
    this.powerOptimizationLayerViewModelProvider = PowerOptimizationLayerViewModel_Factory.create(powerOptimisationSettingsRepoProvider, preferenceHelperProvider, powerOptimisationSnowplowProvider);
    // freeToFreeRepositoryProvider is passed as a raw Provider, so its type argument is not
    // checked at compile time.
    this.freeToFreeViewModelProvider = com.zalvara.android.ui.free2free.FreeToFreeViewModel_Factory.create(draftSettingsRepoProvider, (Provider) freeToFreeRepositoryProvider, dispatchersProvider);
    // Uses the memoized drRepoProvider, so this view model shares the DRRepo object with the daily
    // recommendation chain.
    this.achievementSplashViewModelProvider = com.zalvara.android.ui.achivement_splash.AchievementSplashViewModel_Factory.create(loginRepositoryProvider, drRepoProvider);
  }
}
