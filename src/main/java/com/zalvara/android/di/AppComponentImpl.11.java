/*
 * Wires part of the dependency graph: initialize turns module instances and provider fields into
 * factory providers and stores them back in fields, so instances are made only when a provider's
 * get is called. Most bindings are built inside-out in one nested expression that stores the
 * concrete factory and then a module factory that exposes it under an interface type. Later
 * statements read fields set by earlier ones, and each factory keeps the reference it was handed,
 * so a field still null at that moment stays null inside the factory. A few bindings are wrapped
 * by DoubleCheck.provider so repeated gets share one instance; the others are unscoped.
 */
package com.zalvara.android.di;

import com.zalvara.android.data.db.RoomAppDatabase;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.db.RoomModule_ProvidesRelationshipDaoFactory;
import com.zalvara.android.data.network.soa_api.preference.PreferencesAPI;
import com.zalvara.android.data.network.soa_api.tracking.IApiHelper;
import com.zalvara.android.data.network.soa_api.tracking.RetrofitApiHelperImpl_Factory;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.PrefSaverOld;
import com.zalvara.android.data.preference.PrefSaverOld_Factory;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.data.preference.PremiumMessagePreferenceWriter_Factory;
import com.zalvara.android.data.preference.PremiumMessageProvider_Factory;
import com.zalvara.android.experiments.ExperimentModule_ProvideFilteredOutInboxBucketFactory;
import com.zalvara.android.experiments.ExperimentModule_ProvideFilteredOutTrackingBucketFactory;
import com.zalvara.android.experiments.ExperimentModule_ProvideLoginBucketFactory;
import com.zalvara.android.experiments.ExperimentModule_ProvideMembershipBucketFactory;
import com.zalvara.android.model.profile.menu.IProfileOption;
import com.zalvara.android.model.profile.menu.OptionBasedProfileRemovalCondition_Factory;
import com.zalvara.android.model.profile.menu.ProfileOptionsUseCase;
import com.zalvara.android.model.profile.menu.ProfileOptionsUseCase_Factory;
import com.zalvara.android.model.relationship.IDateProvider;
import com.zalvara.android.model.relationship.MembershipTagEnum;
import com.zalvara.android.model.relationship.RelationshipAutoConnectMachine_Factory;
import com.zalvara.android.model.relationship.RelationshipModel;
import com.zalvara.android.model.relationship.RelationshipModel_Factory;
import com.zalvara.android.model.relationship.RelationshipStateMachine_Factory;
import com.zalvara.android.ui.inbox.stack.QRActionApi_Factory;
import com.zalvara.android.ui.inbox.stack.StackEmptyNavigationUseCase_Factory;
import com.zalvara.android.ui.inbox.stack.StackInboxRepoV2_Factory;
import com.zalvara.android.ui.inbox.stack.StackInboxRepo_Factory;
import com.zalvara.android.ui.inbox.stack.StackInboxUseCase_Factory;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModelV2;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModelV2_Factory;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModel_Factory;
import com.zalvara.android.ui.inbox.stack.accepts.AcceptProfilesRepo_Factory;
import com.zalvara.android.ui.inbox.stack.accepts.AcceptedProfileUseCase_Factory;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule_ProvideAcceptRepoFactory;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule_ProvideAcceptsUseCaseFactory;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule_ProvideMainDispatcherFactory;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule_ProvideStackInboxUseCaseFactory;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule_ProvideStackRepoFactory;
import com.zalvara.android.ui.inbox.stack.di.StackInboxModule_ProvideStackRepoV2Factory;
import com.zalvara.android.ui.matches.revamp.data.BannerRepo;
import com.zalvara.android.ui.matches.revamp.data.BannerRepo_Factory;
import com.zalvara.android.ui.matches.revamp.data.BannerTracking;
import com.zalvara.android.ui.matches.revamp.data.BannerTracking_Factory;
import com.zalvara.android.ui.matches.revamp.MatchesRevampViewModel;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.setting.draft.DraftSettingsApi_Factory;
import com.zalvara.android.ui.setting.draft.DraftSettingsRepo_Factory;
import com.zalvara.android.ui.stoppage.power_optimize.di.PowerOptimisationSettingsModule;

import java.util.Map;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import kotlinx.coroutines.g0;

/**
 * Keeps each binding as a Provider field so one field can be handed to many factories, and every
 * consumer of that field then holds the same Provider object.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Filtered-out bucket built over experimentStoreProvider. It is the first of the three buckets
     * passed to the filtered-out communication use case.
     */
    private Provider<ExperimentBucket> experimentBucketProvider2;
    /**
     * Built from CoroutinesModule with the app helper. In initialize, only the V2 stack inbox view
     * model receives it.
     */
    private Provider<g0> backgroundDispatcherProvider;
    /**
     * initialize reads this field but does not assign it. It has to be set before the profile
     * action repository factory is created, because that factory keeps the reference it sees then.
     */
    private Provider<com.zalvara.android.domain.profile.ProfileActionApi> profileActionApiProvider;
    /**
     * Filtered-out inbox bucket. It is the second bucket argument of the filtered-out
     * communication use case.
     */
    private Provider<ExperimentBucket> experimentBucketProvider3;
    /**
     * Comes from StackInboxModule rather than CoroutinesModule. It and the background provider are
     * the last two arguments of the V2 stack inbox view model.
     */
    private Provider<g0> mainDispatcherProvider;
    /**
     * Filtered-out tracking bucket. It reaches the use case through a local cast to its concrete
     * factory type, and that local is the same object as this field.
     */
    private Provider<ExperimentBucket> experimentBucketProvider6;
    private Provider<StackInboxViewModelV2> stackInboxViewModelProvider;
    /**
     * The relationship DAO factory wraps whatever this field holds when initialize runs.
     * initialize only reads it.
     */
    private Provider<RoomAppDatabase> roomAppDatabaseProvider;
    /**
     * Both the relationship model and the profile options use case receive this one unscoped
     * provider, so it is assigned before either of them.
     */
    private Provider<com.zalvara.android.ui.filtered_out_communication.FilteredOutCommunicationUseCase> filteredOutCommunicationProvider;
    private Provider<PreferencesAPI> preferencesApiProvider;
    /**
     * Built from fourteen providers. The profile options use case takes it, so it must be assigned
     * before that factory is created.
     */
    private Provider<RelationshipModel> relationshipModelProvider;
    private Provider<com.zalvara.android.ui.setting.WhatsappSettingsRepository> whatsappSettingsRepositoryProvider;
    private Provider<com.zalvara.android.domain.SessionManager> sessionManagerProvider;
    private Provider<com.zalvara.android.domain.profile.options.ProfileOptionsApi> profileOptionsApiProvider;
    /**
     * WhatsappOptInModule exposes the concrete settings repository through this interface-typed
     * field, and the settings use case receives it.
     */
    private Provider<com.zalvara.android.ui.setting.IWhatsappSettingsRepository> whatsappSettingsRepositoryBindingProvider;
    private Provider<com.zalvara.android.domain.profile.tracking.ProfileEventTracker> profileEventTrackerProvider;
    /**
     * Interface-typed options API. The profile options repository gets this binding, not the
     * concrete profileOptionsApiProvider.
     */
    private Provider<com.zalvara.android.domain.profile.options.IProfileOptionsApi> profileOptionsApiBindingProvider;
    private Provider<com.zalvara.android.ui.setting.WhatsappSettingsUseCase> whatsappSettingsUseCaseProvider;
    private Provider<com.zalvara.android.ui.setting.email.EmailSettingsRepository> emailSettingsRepositoryProvider;
    private Provider<com.zalvara.android.domain.profile.options.ProfileOptionsRepository> profileOptionsRepositoryProvider;
    /**
     * Built from the preference helper and the context. LoginApi receives it together with the
     * general API headers.
     */
    private Provider<Map<String, String>> loginHeadersProvider;
    /**
     * Exposes the concrete profile options repository as IProfileOption.Repo. The profile options
     * use case reads this view rather than the concrete provider.
     */
    private Provider<IProfileOption.Repo> profileOptionRepoProvider;
    /**
     * Built from the same two inputs as the login headers. In initialize only LoginApi reads it,
     * while the draft, options, account, banner and subscription APIs read headersProvider.
     */
    private Provider<Map<String, String>> apiHeadersProvider;
    private Provider<ExperimentBucket> experimentBucketProvider10;
    private Provider<com.zalvara.android.ui.login.LoginApi> loginApiProvider;
    private Provider<com.zalvara.android.ui.profile.detail.data.ProfileCardRepository> profileCardRepositoryProvider;
    private Provider<ExperimentBucket> experimentBucketProvider11;
    private Provider<com.zalvara.android.platform.preferences.domain.usecase.PreferenceMigrationUseCase> preferenceMigrationUseCaseProvider;
    private Provider<ProfileOptionsUseCase> profileOptionsUseCaseProvider;
    private Provider<PrefSaverOld> prefSaverOldProvider;
    private Provider<com.zalvara.android.domain.profile.AccountRepository> accountRepositoryProvider;
    /**
     * IProfileOption.UseCase view of the profile options use case. The profile pager presenter and
     * the matches revamp view model both read it.
     */
    private Provider<IProfileOption.UseCase> profileOptionUseCaseProvider;
    private Provider<com.zalvara.android.domain.banner.BannerApi> bannerApiProvider;
    private Provider<com.zalvara.android.domain.profile.ProfileDataSource> profileDataSourceProvider;
    /**
     * Built from the membership tag and the message bucket. Both the pager presenter and the
     * matches revamp view model receive it.
     */
    private Provider<com.zalvara.android.ui.profile.pager.message.ProfileMessagePresenter> profileMessagePresenterProvider;
    private Provider<BannerTracking> bannerTrackingProvider;
    private Provider<Map<String, String>> headersProvider;
    /**
     * Profile pager bucket, passed as the last argument of the pager presenter factory.
     */
    private Provider<ExperimentBucket> profilePagerExperimentProvider;
    private Provider<BannerRepo> bannerRepoProvider;
    private Provider<com.zalvara.android.ui.profile.pager.ProfilePagerPresenter> profilePagerPresenterProvider;
    /**
     * Login bucket over experimentStoreProvider. Among the bindings set here, only the account
     * setup manager receives it.
     */
    private Provider<ExperimentBucket> loginExperimentProvider;
    /**
     * initialize reads this field but does not assign it. It is the third argument of the main
     * presenter factory.
     */
    private Provider<ExperimentBucket> mainExperimentProvider;
    private Provider<com.zalvara.android.domain.profile.ProfileActionRepository> profileActionRepositoryProvider;
    /**
     * Membership bucket, assigned inline as the first argument of MembershipChecker.
     */
    private Provider<ExperimentBucket> membershipExperimentProvider;
    private Provider<PreferenceUtil> preferenceUtilProvider;
    private Provider<MatchesRevampViewModel> matchesRevampViewModelProvider;
    private Provider<com.zalvara.android.domain.account.MembershipChecker> membershipCheckerProvider;
    private Provider<com.zalvara.android.ui.main.presenter.MainPresenter> mainPresenterProvider;
    private Provider<com.zalvara.android.domain.account.api.SubscriptionApi> subscriptionApiProvider;
    private Provider<AppPreferenceHelper> appPreferenceHelperProvider;
    private Provider<com.zalvara.android.ui.main.presenter.MainPresenterHelper> mainPresenterHelperProvider;
    /**
     * Wrapped by DoubleCheck.provider. The login repository gets this same wrapped object through
     * a local alias.
     */
    private Provider<com.zalvara.android.domain.account.AccountSetupManager> accountSetupManagerProvider;
    private Provider<com.zalvara.android.domain.profile.ProfileCache> profileCacheProvider;
    private Provider<com.zalvara.android.ui.matches.listing.MatchesListRepository> matchesListRepositoryProvider;
    private Provider<com.zalvara.android.ui.login.LoginRepository> loginRepositoryProvider;
    private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailPresenter> profileDetailPresenterProvider;
    private Provider<com.zalvara.android.ui.matches.listing.MatchesListViewModel> matchesListViewModelProvider;
    private Provider<com.zalvara.android.ui.login.ILoginRepository> loginRepositoryBindingProvider;
    private Provider<com.zalvara.android.ui.forgot_password.ForgotPasswordApi> forgotPasswordApiProvider;
    /**
     * Wrapped by DoubleCheck.provider. The factory inside it takes no inputs.
     */
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpValidator> preOtpValidatorProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpRepository> forgotPasswordOtpRepositoryProvider;
    private Provider<com.zalvara.android.ui.login.LoginUseCase> loginUseCaseProvider;
    private Provider<IDateProvider> dateProvider;
    /**
     * Passed twice into the OTP presenter factory, once inside the OTP use case and once directly,
     * so both hold the same provider object.
     */
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.IForgotPasswordOtpRepository> forgotPasswordOtpRepositoryBindingProvider;
    private Provider<com.zalvara.android.ui.login.ILoginUseCase> loginUseCaseBindingProvider;
    /**
     * initialize reads this field but does not assign it. The message presenter, the pager
     * presenter and the matches list repository all read it.
     */
    private Provider<MembershipTagEnum> membershipTagProvider;
    /**
     * Built from ForgotPasswordModule alone. Both the OTP use case and the login use case read it,
     * so it is assigned before either of them.
     */
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpRouter> preOtpRouterProvider;
    /**
     * Interface-typed helper that TrackingServiceModule builds over RetrofitApiHelperImpl's
     * factory. The tracking repository receives it.
     */
    private Provider<IApiHelper> apiHelperProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpUseCase> forgotPasswordOtpUseCaseProvider;
    private Provider<com.zalvara.android.service.tracking.TrackingRepository> trackingRepositoryProvider;
    private Provider<com.zalvara.android.ui.profile.itsamatch.ItsAMatchRepository> itsAMatchRepositoryProvider;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_otp.IForgotPasswordOtpUseCase> forgotPasswordOtpUseCaseBindingProvider;
    /**
     * Wrapped by the tracking use case, which TrackingServiceModule then binds. The login
     * presenter reads that outer binding.
     */
    private Provider<com.zalvara.android.service.tracking.ITrackingRepository> trackingRepositoryBindingProvider;

    // Wires the relationship, profile options, forgot/reset password, stack inbox, login and tracking bindings.
    private void initialize(AppModule appModule, com.melvozo.helpers.di.HelpersModule helpersModule, RoomModule roomModule,
            NetworkModule networkModule, com.melvozo.helpers.di.HelperViewModel helperViewModel,
            com.zalvara.android.ui.setting.di.DraftSettingsModule draftSettingsModule,
            com.zalvara.android.helper.di.HelperModule helperModule, StackInboxModule stackInboxModule,
            com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule forgotPasswordModule,
            com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInModule whatsappOptInModule,
            com.zalvara.android.shared.messaging.data.di.MessagingModule messagingModule,
            com.zalvara.android.ui.login.di.LoginModule loginModule,
            com.zalvara.android.ui.number_verification.di.NumberVerificationModule numberVerificationModule,
            com.zalvara.android.ui.profile.detail.di.ProfileDetailModule profileDetailModule,
            com.zalvara.android.tracking.di.TrackingModule trackingModule,
            com.zalvara.android.experiments.ExperimentModule experimentModule,
            com.zalvara.android.service.tracking.di.TrackingServiceModule trackingServiceModule,
            com.zalvara.android.shared.profile.di.SharedProfileModule sharedProfileModule,
            com.zalvara.android.ui.matches.more.di.MoreMatchesModule moreMatchesModule,
            com.zalvara.android.ui.main.pay2stay.di.PayToStayModule payToStayModule,
            com.zalvara.android.ui.payment.pp2_modes.wallet.di.WalletPaymentModule walletPaymentModule,
            com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaymentVerificationModule paymentVerificationModule,
            com.zalvara.android.ui.payment.pp2_modes.card.di.CardPaymentModule cardPaymentModule,
            com.zalvara.android.ui.inbox.phonebook.di.PhonebookModule phonebookModule,
            com.zalvara.android.ui.photo.reg_upload.di.RegUploadModule regUploadModule,
            com.zalvara.android.shared.coroutines.CoroutinesModule coroutinesModule,
            PowerOptimisationSettingsModule powerOptimisationSettingsModule,
            com.zalvara.android.ui.setting.di.SettingsModule settingsModule,
            com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGalleryModule accountDeletionGalleryModule,
            com.zalvara.android.ui.matches.upgrade_to_premium.UpgradeToPremiumModule upgradeToPremiumModule,
            com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule,
            com.zalvara.android.shared.payment.data.di.SharedPaymentModule sharedPaymentModule,
            com.zalvara.android.ui.achivement_splash.di.AchievementSplashModule achievementSplashModule,
            com.zalvara.android.ui.payment.pp1_plans.di.PlansModule plansModule,
            com.zalvara.android.platform.core.data.di.CoreDataModule coreDataModule,
            com.zalvara.android.ui.bulk_interest.di.BulkInterestModule bulkInterestModule,
            com.zalvara.android.platform.core.data.di.CoreNetworkModule coreNetworkModule) {
        // The request data source and the profile options repository below both take
        // relationshipDaoProvider, so this assignment must come before them.
        relationshipDaoProvider = RoomModule_ProvidesRelationshipDaoFactory.create(roomModule, roomAppDatabaseProvider);
        // Built from appPreferenceHelperProvider, not preferenceHelperProvider. It is one of the
        // inputs to the request data source.
        requestBodyPreparerProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideRequestBodyPreparerFactory.create(profileDetailModule, appPreferenceHelperProvider);
        premiumMessagePreferenceWriterProvider = PremiumMessagePreferenceWriter_Factory.create(preferenceHelperProvider);
        // The assignment stores the chat code packet factory in its field, and the cast only
        // narrows the static type of that same object. The request data source takes the local
        // through a raw Provider cast, and the profile options repository later takes the field,
        // so both share one factory.
        com.zalvara.android.feature.chat.usecase.send_chat_code_packet.SendChatCodePacketUseCase_Factory chatCodePacketFactory = (com.zalvara.android.feature.chat.usecase.send_chat_code_packet.SendChatCodePacketUseCase_Factory) (chatCodePacketUseCaseProvider = com.zalvara.android.feature.chat.usecase.send_chat_code_packet.SendChatCodePacketUseCase_Factory.create(preferenceHelperProvider));
        // Built innermost first: the request data source is stored in its field, then wrapped by
        // the module's request repository factory. The filtered-out communication use case reads
        // the data source directly, while the relationship model reads the repository.
        requestRepositoryProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideRequestRepositoryFactory.create(profileDetailModule,
                requestDataSourceProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideRequestDataSourceFactory.create(profileDetailModule, requestApiProvider, relationshipDaoProvider, appHelperProvider, appPreferenceHelperProvider, requestBodyPreparerProvider, premiumMessagePreferenceWriterProvider, sessionManagerProvider, profileCardRepositoryProvider, accountRepositoryProvider, trackerProvider, (Provider) chatCodePacketFactory));
        // The concrete premium message provider is stored first, then exposed as
        // premiumMessageBindingProvider. The relationship model receives that binding.
        premiumMessageBindingProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvidePremiumMessageProviderFactory.create(profileDetailModule, premiumMessageSourceProvider = PremiumMessageProvider_Factory.create(preferenceHelperProvider));
        // The string loader and the profile card presenter are each read twice below, by the
        // relationship model and by the main presenter.
        stringLoaderProvider = AppModule_ProvideStringLoaderFactory.create(appModule, contextProvider);
        profileCardPresenterProvider = AppModule_ProvideProfileCardPresenterFactory.create(appModule);
        // Built from retrofitProvider and headersProvider. The draft settings repo receives it two
        // statements down.
        draftSettingsApiProvider = DraftSettingsApi_Factory.create(retrofitProvider, headersProvider);
        // The dispatchers factory is wrapped by DoubleCheck.provider, and the wrapped provider is what gets stored
        // and passed to the draft settings repo on the next line.
        Provider dispatchers = this.coroutineDispatchersProvider = DoubleCheck.provider(AppModule_ProvideCoroutineDispatchersFactory.create(appModule, appHelperProvider));
        // The draft settings repo gets the preference helper, the API above and the
        // DoubleCheck-wrapped dispatchers. The module then exposes it as draftRepoProvider, which
        // both the relationship model and the account setup manager receive.
        draftRepoProvider = com.zalvara.android.ui.setting.di.DraftSettingsModule_ProvideDraftRepoFactory.create(draftSettingsModule, draftSettingsRepoProvider = DraftSettingsRepo_Factory.create(preferenceHelperProvider, draftSettingsApiProvider, dispatchers));
        // All three filtered-out buckets read experimentStoreProvider and are created before the
        // use case that takes them.
        experimentBucketProvider2 = com.zalvara.android.experiments.ExperimentModule_ProvideFilteredOutBucketFactory.create(experimentModule, experimentStoreProvider);
        experimentBucketProvider3 = ExperimentModule_ProvideFilteredOutInboxBucketFactory.create(experimentModule, experimentStoreProvider);
        ExperimentModule_ProvideFilteredOutTrackingBucketFactory trackingBucketFactory = (ExperimentModule_ProvideFilteredOutTrackingBucketFactory) (experimentBucketProvider6 = ExperimentModule_ProvideFilteredOutTrackingBucketFactory.create(experimentModule, experimentStoreProvider));
        // Arguments go in this order: filtered-out bucket, inbox bucket, preference helper,
        // request data source, two trackers, tracking bucket. The relationship model and the
        // profile options use case both read the result, so this line comes before them.
        filteredOutCommunicationProvider = com.zalvara.android.ui.filtered_out_communication.FilteredOutCommunicationUseCase_Factory.create(experimentBucketProvider2, experimentBucketProvider3, preferenceHelperProvider, requestDataSourceProvider, snowPlowTrackerProvider, projectTrackerProvider, trackingBucketFactory);
        // The state machine and auto-connect machine factories are created inline and stored in no
        // field, so only this relationship model factory holds them.
        relationshipModelProvider = RelationshipModel_Factory.create(requestRepositoryProvider, itsAMatchRepositoryProvider, RelationshipStateMachine_Factory.create(), premiumMessageBindingProvider, dateProvider,
                RelationshipAutoConnectMachine_Factory.create(), profileDetailPresenterProvider, preferenceUtilProvider, stringLoaderProvider, profileCardPresenterProvider, trackerProvider, draftRepoProvider, appHelperProvider, filteredOutCommunicationProvider);
        // The concrete options API is created first, then its interface binding. The local
        // optionsApiFactory aliases the binding, and the repository below receives that binding.
        com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileOptionsApiFactory optionsApiFactory = (com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileOptionsApiFactory) (profileOptionsApiBindingProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileOptionsApiFactory.create(profileDetailModule,
                profileOptionsApiProvider = com.zalvara.android.domain.profile.options.ProfileOptionsApi_Factory.create(retrofitProvider, headersProvider, preferenceHelperProvider)));
        // The concrete repository takes ten providers, among them the DAO from the top of the
        // method and the chat code packet field. ProfileDetailModule then exposes it as
        // IProfileOption.Repo.
        profileOptionRepoProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileOptionRepoFactory.create(profileDetailModule,
                profileOptionsRepositoryProvider = com.zalvara.android.domain.profile.options.ProfileOptionsRepository_Factory.create(profileDataSourceProvider, optionsApiFactory, appHelperProvider, preferenceHelperProvider, profileCacheProvider, relationshipDaoProvider, (Provider) chatCodePacketUseCaseProvider, sessionManagerProvider, profileCardRepositoryProvider, accountRepositoryProvider));
        // The message bucket feeds both the profile options use case and the profile message
        // presenter. The options bucket on the next line goes only to the use case.
        experimentBucketProvider10 = com.zalvara.android.experiments.ExperimentModule_ProvideMessageBucketFactory.create(experimentModule, experimentStoreProvider);
        com.zalvara.android.experiments.ExperimentModule_ProvideProfileOptionsBucketFactory optionsBucketFactory = (com.zalvara.android.experiments.ExperimentModule_ProvideProfileOptionsBucketFactory) (experimentBucketProvider11 = com.zalvara.android.experiments.ExperimentModule_ProvideProfileOptionsBucketFactory.create(experimentModule, experimentStoreProvider));
        // Needs relationshipModelProvider, profileOptionRepoProvider and
        // filteredOutCommunicationProvider, all set above. The removal condition factory is
        // created inline, and the module binding wraps the use case for the pager presenter and
        // the matches revamp view model.
        profileOptionUseCaseProvider = com.zalvara.android.ui.profile.detail.di.ProfileDetailModule_ProvideProfileOptionUseCaseFactory.create(profileDetailModule,
                profileOptionsUseCaseProvider = ProfileOptionsUseCase_Factory.create(relationshipModelProvider, profileDetailPresenterProvider, profileOptionRepoProvider, preferenceUtilProvider, trackerProvider, experimentBucketProvider10, optionsBucketFactory, countsRepoProvider,
                OptionBasedProfileRemovalCondition_Factory.create(), filteredOutCommunicationProvider));
        profileMessagePresenterProvider = com.zalvara.android.ui.profile.pager.message.ProfileMessagePresenter_Factory.create(membershipTagProvider, experimentBucketProvider10);
        profilePagerExperimentProvider = com.zalvara.android.experiments.ExperimentModule_ProvideProfilePagerBucketFactory.create(experimentModule, experimentStoreProvider);
        // SchedulerProvider_Factory.create() is called separately here, for the matches revamp
        // view model and for the V2 stack inbox view model. None of these calls is wrapped by
        // DoubleCheck.
        profilePagerPresenterProvider = com.zalvara.android.ui.profile.pager.ProfilePagerPresenter_Factory.create(profilePagerDataProvider, com.zalvara.android.ui.profile.detail.SchedulerProvider_Factory.create(), profileOptionUseCaseProvider, membershipTagProvider, profileMessagePresenterProvider, profileDetailPresenterProvider, accountRepositoryProvider,
                trackerProvider, profilePagerExperimentProvider);
        // Built before its two consumers: the matches revamp view model next and the V2 stack
        // repository further down.
        profileActionRepositoryProvider = com.zalvara.android.domain.profile.ProfileActionRepository_Factory.create(profileActionApiProvider, appHelperProvider, preferenceHelperProvider, sessionManagerProvider);
        // Shares the pager data, the option use case and the message presenter providers with the
        // pager presenter above.
        matchesRevampViewModelProvider = com.zalvara.android.ui.matches.revamp.MatchesRevampViewModel_Factory.create(profilePagerDataProvider, com.zalvara.android.ui.profile.detail.SchedulerProvider_Factory.create(), itsAMatchNavigatorProvider, profileOptionUseCaseProvider, profileMessagePresenterProvider, appRatingManagerProvider,
                preferenceHelperProvider, profileActionRepositoryProvider);
        // The local mainPresenterFactory is the same object as mainPresenterProvider. The
        // presenter helper receives that unscoped factory, not a DoubleCheck wrapper.
        com.zalvara.android.ui.main.presenter.MainPresenter_Factory mainPresenterFactory = (com.zalvara.android.ui.main.presenter.MainPresenter_Factory) (mainPresenterProvider = com.zalvara.android.ui.main.presenter.MainPresenter_Factory.create(stringLoaderProvider,
                profileCardPresenterProvider, mainExperimentProvider));
        mainPresenterHelperProvider = com.zalvara.android.ui.main.presenter.MainPresenterHelper_Factory.create(countsRepoProvider, mainPresenterFactory);
        // The concrete matches list repository is stored in its field and goes straight into the
        // view model factory, with no module binding between them.
        matchesListViewModelProvider = com.zalvara.android.ui.matches.listing.MatchesListViewModel_Factory.create(matchesListRepositoryProvider = com.zalvara.android.ui.matches.listing.MatchesListRepository_Factory.create(profileDetailPresenterProvider, membershipTagProvider));
        // The forgot password API is wrapped by DoubleCheck.provider and stored in its field. The reset password
        // repository below reads that field, so the OTP and reset flows share one wrapped
        // provider. This line must stay ahead of the reset password wiring.
        forgotPasswordOtpRepositoryBindingProvider = com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvideOtpRepositoryFactory.create(forgotPasswordModule,
                forgotPasswordOtpRepositoryProvider = com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpRepository_Factory.create(forgotPasswordApiProvider = DoubleCheck.provider(com.zalvara.android.ui.forgot_password.ForgotPasswordApi_Factory.create(retrofitProvider)),
                preferenceHelperProvider, sessionManagerProvider));
        // The router factory is stored in preOtpRouterProvider and aliased locally for the OTP use
        // case. The login use case reads the field later.
        com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvidePreOtpRouterFactory preOtpRouterFactory = (com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvidePreOtpRouterFactory) (preOtpRouterProvider = com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvidePreOtpRouterFactory.create(forgotPasswordModule));
        // Nested from the inside out: the OTP use case gets the repository binding and the router,
        // the module binds it, and the presenter takes that binding plus the same repository
        // binding and the app helper.
        this.forgotPasswordOtpPresenterProvider = com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpPresenter_Factory.create(this.forgotPasswordOtpUseCaseBindingProvider = com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvideOtpUseCaseFactory.create(forgotPasswordModule,
                this.forgotPasswordOtpUseCaseProvider = com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpUseCase_Factory.create(forgotPasswordOtpRepositoryBindingProvider, preOtpRouterFactory)), forgotPasswordOtpRepositoryBindingProvider, appHelperProvider);
        // Same shape as the OTP wiring. The repository reads forgotPasswordApiProvider, the
        // DoubleCheck wrapper set above, and the presenter gets
        // resetPasswordRepositoryBindingProvider a second time outside the use case.
        resetPasswordPresenterProvider = com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordPresenter_Factory.create(resetPasswordUseCaseBindingProvider = com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvideResetPasswordUseCaseFactory.create(forgotPasswordModule,
                resetPasswordUseCaseProvider = com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordUseCase_Factory.create(this.resetPasswordRepositoryBindingProvider = com.zalvara.android.ui.forgot_password.di.ForgotPasswordModule_ProvideResetPasswordRepositoryFactory.create(forgotPasswordModule,
                this.resetPasswordRepositoryProvider = com.zalvara.android.ui.forgot_password.reset_password.ResetPasswordRepository_Factory.create(forgotPasswordApiProvider, preferenceHelperProvider, sessionManagerProvider)))), this.resetPasswordRepositoryBindingProvider, appHelperProvider);
        // The local goes to the first stack repository and the field goes to the V2 repository, so
        // both name the same factory.
        QRActionApi_Factory qrActionApiFactory = (QRActionApi_Factory) (qrActionApiProvider = QRActionApi_Factory.create(preferenceUtilProvider));
        // The stack repository, its module binding, the use case and the use case binding are
        // assigned in one expression. The legacy stack inbox view model reads the outermost
        // binding.
        stackInboxUseCaseBindingProvider = StackInboxModule_ProvideStackInboxUseCaseFactory.create(stackInboxModule,
                stackInboxUseCaseProvider = StackInboxUseCase_Factory.create(stackInboxRepoBindingProvider = StackInboxModule_ProvideStackRepoFactory.create(stackInboxModule,
                stackInboxRepoProvider = StackInboxRepo_Factory.create(preferenceHelperProvider, appHelperProvider, qrActionApiFactory, preferenceUtilProvider))));
        // Unlike the other bucket factories in this method, this one receives
        // preferenceHelperProvider instead of experimentStoreProvider. Both stack inbox view
        // models read the result.
        stackInboxExperimentProvider = com.zalvara.android.experiments.ExperimentModule_ProvideStackInboxBucketFactory.create(experimentModule, preferenceHelperProvider);
        // The accept profiles repo, its binding, the accepted profile use case and its binding are
        // set together. The local acceptsUseCaseFactory and acceptedProfileUseCaseBindingProvider
        // are one object, read by the legacy and V2 view models respectively.
        StackInboxModule_ProvideAcceptsUseCaseFactory acceptsUseCaseFactory = (StackInboxModule_ProvideAcceptsUseCaseFactory) (acceptedProfileUseCaseBindingProvider = StackInboxModule_ProvideAcceptsUseCaseFactory.create(stackInboxModule,
                acceptedProfileUseCaseProvider = AcceptedProfileUseCase_Factory.create(acceptProfilesRepoBindingProvider = StackInboxModule_ProvideAcceptRepoFactory.create(stackInboxModule,
                acceptProfilesRepoProvider = AcceptProfilesRepo_Factory.create(preferenceHelperProvider, appHelperProvider, preferenceUtilProvider)))));
        legacyStackInboxViewModelProvider = StackInboxViewModel_Factory.create(stackInboxUseCaseBindingProvider, stackInboxExperimentProvider, acceptsUseCaseFactory);
        // Reads profileCacheProvider, the profile action repository, the QR action field and the
        // counts repo. StackInboxModule then binds it for the V2 view model.
        stackInboxRepoV2BindingProvider = StackInboxModule_ProvideStackRepoV2Factory.create(stackInboxModule,
                stackInboxRepoV2Provider = StackInboxRepoV2_Factory.create(preferenceHelperProvider, profileCacheProvider, profileActionRepositoryProvider, qrActionApiProvider, countsRepoProvider));
        stackEmptyNavigationUseCaseProvider = StackEmptyNavigationUseCase_Factory.create(countsRepoProvider);
        // Read twice: by the counts fetcher next, and through a raw cast by the account setup
        // manager.
        accountApiProvider = com.zalvara.android.domain.account.AccountApi_Factory.create(retrofitProvider, headersProvider);
        // countsRepoProvider goes to the mapper, the fetcher and the use case itself. The parser
        // factory is created inline and stored nowhere else.
        com.zalvara.android.repo.counts.CountsMapper_Factory countsMapperFactory = (com.zalvara.android.repo.counts.CountsMapper_Factory) (countsMapperProvider = com.zalvara.android.repo.counts.CountsMapper_Factory.create(countsRepoProvider));
        countsUseCaseProvider = com.zalvara.android.repo.counts.CountsUseCase_Factory.create(countsFetcherProvider = com.zalvara.android.repo.counts.CountsFetcher_Factory.create(accountApiProvider, preferenceHelperProvider, countsRepoProvider, countsMapperFactory,
                com.zalvara.android.repo.counts.CountsParser_Factory.create()), countsRepoProvider);
        backgroundDispatcherProvider = com.zalvara.android.shared.coroutines.CoroutinesModule_ProvideBackgroundDispatcherFactory.create(coroutinesModule, appHelperProvider);
        mainDispatcherProvider = StackInboxModule_ProvideMainDispatcherFactory.create(stackInboxModule, appHelperProvider);
        // Takes nine providers. All are set above except itsAMatchRepositoryProvider, which this
        // method only reads.
        stackInboxViewModelProvider = StackInboxViewModelV2_Factory.create(stackInboxExperimentProvider, acceptedProfileUseCaseBindingProvider, com.zalvara.android.ui.profile.detail.SchedulerProvider_Factory.create(), stackInboxRepoV2BindingProvider, stackEmptyNavigationUseCaseProvider, countsUseCaseProvider, itsAMatchRepositoryProvider,
                backgroundDispatcherProvider, mainDispatcherProvider);
        // The preferences API comes from WhatsappOptInModule with no other inputs. The concrete
        // repository is bound to its interface before the use case wraps it.
        whatsappSettingsUseCaseProvider = com.zalvara.android.ui.setting.WhatsappSettingsUseCase_Factory.create(whatsappSettingsRepositoryBindingProvider = com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInModule_ProvideSettingsRepositoryFactory.create(whatsappOptInModule,
                whatsappSettingsRepositoryProvider = com.zalvara.android.ui.setting.WhatsappSettingsRepository_Factory.create(preferencesApiProvider = com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInModule_ProvidePreferencesApiFactory.create(whatsappOptInModule), preferenceHelperProvider, preferenceUtilProvider)));
        loginHeadersProvider = NetworkModule_ProvideLoginHeadersFactory.create(networkModule, preferenceHelperProvider, contextProvider);
        NetworkModule_ProvideApiHeadersFactory apiHeadersFactory = (NetworkModule_ProvideApiHeadersFactory) (apiHeadersProvider = NetworkModule_ProvideApiHeadersFactory.create(networkModule, preferenceHelperProvider, contextProvider));
        // The account setup manager and the login repository below both read this login API field.
        loginApiProvider = com.zalvara.android.ui.login.LoginApi_Factory.create(retrofitProvider, loginHeadersProvider, apiHeadersFactory);
        // The migration repository factory is created inline and passed through a raw Provider
        // cast. The local alias of the migration use case factory then goes, with another raw
        // cast, into PrefSaverOld.
        com.zalvara.android.platform.preferences.domain.usecase.PreferenceMigrationUseCase_Factory migrationUseCaseFactory = (com.zalvara.android.platform.preferences.domain.usecase.PreferenceMigrationUseCase_Factory) (preferenceMigrationUseCaseProvider = com.zalvara.android.platform.preferences.domain.usecase.PreferenceMigrationUseCase_Factory.create((Provider) com.zalvara.android.platform.preferences.data.local.repository.PreferenceMigrationRepository_Factory.create()));
        // PrefSaverOld is wrapped by DoubleCheck.provider before it is stored. The account setup manager receives
        // this wrapped field.
        prefSaverOldProvider = DoubleCheck.provider(PrefSaverOld_Factory.create(preferenceUtilProvider, appContextHolderProvider, experimentStoreProvider, preferenceHelperProvider, (Provider) migrationUseCaseFactory));
        bannerApiProvider = com.zalvara.android.domain.banner.BannerApi_Factory.create(retrofitProvider, headersProvider);
        // The local alias of the banner tracking factory is what the banner repo receives on the
        // next lines.
        BannerTracking_Factory bannerTrackingFactory = (BannerTracking_Factory) (bannerTrackingProvider = BannerTracking_Factory.create(trackerProvider));
        // The banner API is passed raw. The banner repo is wrapped by DoubleCheck.provider, and the stored field is
        // what the account setup manager receives.
        bannerRepoProvider = DoubleCheck.provider(BannerRepo_Factory.create(preferenceUtilProvider, (Provider) bannerApiProvider, appHelperProvider, bannerTrackingFactory));
        loginExperimentProvider = ExperimentModule_ProvideLoginBucketFactory.create(experimentModule, experimentStoreProvider);
        // Built from the membership bucket and the preference util. The account setup manager
        // receives it.
        membershipCheckerProvider = com.zalvara.android.domain.account.MembershipChecker_Factory.create(membershipExperimentProvider = ExperimentModule_ProvideMembershipBucketFactory.create(experimentModule, experimentStoreProvider), preferenceUtilProvider);
        // The account setup manager receives the local alias of this factory through a raw cast.
        com.zalvara.android.domain.account.api.SubscriptionApi_Factory subscriptionApiFactory = (com.zalvara.android.domain.account.api.SubscriptionApi_Factory) (subscriptionApiProvider = com.zalvara.android.domain.account.api.SubscriptionApi_Factory.create(retrofitProvider, headersProvider));
        // The account setup manager takes fourteen providers. PrefSaverOld, the login API, the
        // banner repo, the draft repo, the login bucket, the membership checker and the
        // subscription API are all assigned above. Moving this line up would capture unset fields.
        // The result is wrapped by DoubleCheck.provider and kept as a local for the login repository.
        Provider accountSetupManager = accountSetupManagerProvider = DoubleCheck.provider(com.zalvara.android.domain.account.AccountSetupManager_Factory.create((Provider) userSessionProvider, prefSaverOldProvider, (Provider) accountApiProvider, loginApiProvider, appHelperProvider, preferenceHelperProvider,
                appContextHolderProvider, (Provider) bannerRepoProvider, draftRepoProvider, preferenceUtilProvider, loginExperimentProvider, membershipCheckerProvider, connectivityHelperProvider, (Provider) subscriptionApiFactory));
        // Takes seven providers, including the wrapped account setup manager local. LoginModule
        // binds it, and that binding feeds the login use case.
        loginRepositoryBindingProvider = com.zalvara.android.ui.login.di.LoginModule_ProvideLoginRepositoryFactory.create(loginModule, loginRepositoryProvider = com.zalvara.android.ui.login.LoginRepository_Factory.create(loginApiProvider, preferenceHelperProvider, profileEventTrackerProvider, userSessionProvider, preferenceUtilProvider, accountSetupManager, sessionManagerProvider));
        // Wrapping in DoubleCheck.provider makes repeated gets return one validator. The login use
        // case receives it through the local.
        Provider preOtpValidator = preOtpValidatorProvider = DoubleCheck.provider(com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.PreOtpValidator_Factory.create());
        // Reads the login repository binding, the email settings repository, the validator and the
        // pre-OTP router, so the forgot password wiring must come before this line.
        loginUseCaseBindingProvider = com.zalvara.android.ui.login.di.LoginModule_ProvideLoginUseCaseFactory.create(loginModule, loginUseCaseProvider = com.zalvara.android.ui.login.LoginUseCase_Factory.create(loginRepositoryBindingProvider, emailSettingsRepositoryProvider, preOtpValidator, preOtpRouterProvider));
        // The helper implementation factory is created inline, and only the tracking repository
        // reads the result.
        com.zalvara.android.service.tracking.di.TrackingServiceModule_ProvideApiHelperFactory apiHelperFactory = (com.zalvara.android.service.tracking.di.TrackingServiceModule_ProvideApiHelperFactory) (apiHelperProvider = com.zalvara.android.service.tracking.di.TrackingServiceModule_ProvideApiHelperFactory.create(trackingServiceModule,
                RetrofitApiHelperImpl_Factory.create()));
        // Repository, repository binding, use case and use case binding are assigned in one
        // expression. The login presenter reads trackingUseCaseProvider, so this line must come
        // before it.
        this.trackingUseCaseProvider = com.zalvara.android.service.tracking.di.TrackingServiceModule_ProvideTrackingUseCaseFactory.create(trackingServiceModule,
                this.trackingUseCaseImplProvider = com.zalvara.android.service.tracking.TrackingUseCase_Factory.create(this.trackingRepositoryBindingProvider = com.zalvara.android.service.tracking.di.TrackingServiceModule_ProvideTrackingRepositoryFactory.create(trackingServiceModule,
                this.trackingRepositoryProvider = com.zalvara.android.service.tracking.TrackingRepository_Factory.create(preferenceHelperProvider, apiHelperFactory))));
        // The achievement splash helper is wrapped by DoubleCheck.provider and passed to the login presenter
        // through the local.
        Provider achievementSplashHelper = this.achievementSplashHelperProvider = DoubleCheck.provider(com.zalvara.android.ui.achivement_splash.AchievementSplashHelper_Factory.create(snowPlowTrackerProvider));
        // Takes the login use case binding, the tracking use case, the app helper and the wrapped
        // achievement splash helper.
        loginPresenterProvider = com.zalvara.android.ui.login.LoginPresenter_Factory.create(loginUseCaseBindingProvider, this.trackingUseCaseProvider, appHelperProvider, achievementSplashHelper);
        // The number verification API and the network helper are both wrapped by DoubleCheck.provider. No other
        // binding in this method reads them.
        numberVerificationApiProvider = DoubleCheck.provider(com.zalvara.android.ui.number_verification.NumberVerificationApi_Factory.create(retrofitProvider, preferenceHelperProvider));
        // The network helper factory keeps networkConfigProvider as it stands when this line runs.
        networkHelperProvider = DoubleCheck.provider(NetworkModule_ProvideNetworkHelperFactory.create(networkModule, networkConfigProvider));
    }
}
