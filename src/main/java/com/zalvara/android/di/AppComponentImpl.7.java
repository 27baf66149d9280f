/*
 * Builds and wires the app's dependency graph. Provider fields hold bindings that are read with
 * get() when an object is built. Private create methods construct a fresh object on each call.
 * Provide methods route through static module factory methods that take one of the final module
 * instances plus their inputs. Inject methods receive an activity, fragment, view, bottom sheet,
 * receiver or service built elsewhere. They set its members through static MembersInjector
 * helpers, base-type helpers such as MatchesBaseActivity_MembersInjector before the screen's own,
 * and return that same object.
 */
package com.zalvara.android.di;

import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.db.RoomModule_ProvidesInvitationDataDaoFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesPhotoStatusDaoFactory;
import com.zalvara.android.data.db.RoomModule_ProvidesProfileTypeDetailDaoFactory;
import com.zalvara.android.data.network.soa_api.view_contact.ViewContactAPI;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.model.daily_recommendation.DRRepo;
import com.zalvara.android.model.profile.menu.IProfileOption;
import com.zalvara.android.model.profile.menu.OptionBasedProfileRemovalCondition;
import com.zalvara.android.model.profile.menu.ProfileOptionsUseCase;
import com.zalvara.android.modules.AppModule_ProvideChatExperimentBucketFactory;
import com.zalvara.android.modules.AppModule_ProvideMatchesExperimentBucketFactory;
import com.zalvara.android.modules.AppModule_ProvideMiniProfileExperimentBucketFactory;
import com.zalvara.android.modules.ExperimentContext;
import com.zalvara.android.service.DRInitializationIntentService;
import com.zalvara.android.service.photo.UploadingLogic;
import com.zalvara.android.ui.advanced_search.dataLayer.database.LookupDatabase;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.AdvancedSearchRepoImp;
import com.zalvara.android.ui.app_update.AppAttributesTrackViewModel;
import com.zalvara.android.ui.bulk_interest.ui.listing.widgets.WidgetAvatar;
import com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.chat.meet.MeetPermissionState;
import com.zalvara.android.ui.chat.meet.receivers.VoxIncomingCallReceiver;
import com.zalvara.android.ui.chat.meet.receivers.VoxIncomingCallReceiver_MembersInjector;
import com.zalvara.android.ui.chat.meet.receivers.VoxLoginElseWhereReceiver;
import com.zalvara.android.ui.chat.meet.receivers.VoxLoginElseWhereReceiver_MembersInjector;
import com.zalvara.android.ui.chat.meet.receivers.VoxMissedCallReceiver;
import com.zalvara.android.ui.chat.meet.receivers.VoxMissedCallReceiver_MembersInjector;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.chat.meet_tab.MeetLogsApi;
import com.zalvara.android.ui.chat.meet_tab.MeetsFragment;
import com.zalvara.android.ui.chat.meet_tab.MeetsFragment_MembersInjector;
import com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment;
import com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsView;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxRepository;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxViewModel;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherKibanaTracking;
import com.zalvara.android.ui.matches.revamp.data.BannerTracking;
import com.zalvara.android.ui.profile.PendingAction;
import com.zalvara.android.ui.profile.card.MiniProfileCardView;
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity2;
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity2_MembersInjector;
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3;
import com.zalvara.android.ui.profile.detail.ProfileDetailFragment;
import com.zalvara.android.ui.profile.detail.data.inbox.dao.InboxDataDao;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile.pager.message.DRProfileDetailFragment2;
import com.zalvara.android.ui.profile_page.ProfileDetailActivity;
import com.zalvara.android.ui.stoppage.meet_settings.MeetSettingsStoppageActivity;
import com.zalvara.android.ui.stoppage.power_optimize.api.PowerOptimisationApi;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingClient;
import com.zalvara.android.utils.tracking.kafka_tracking.KafkaTrackingRepo;
import javax.inject.Provider;

/**
 * None of the methods shown stores what it builds. Any sharing between two injections therefore
 * comes from how each Provider field is bound, while create and provide methods build a new object
 * graph every time they run.
 */
public final class AppComponentImpl implements AppComponent {
    /**
     * Each provider is read with get() at the moment an object is created or injected. Whether two
     * reads return the same instance depends on the binding behind that provider, not on this
     * class.
     */
    private Provider<com.zalvara.android.ui.inbox.phonebook.PhonebookRepository> phonebookRepository;
    private Provider<com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionViewModel> autoSubscriptionViewModel;
    private Provider<IZalvaraMeetManager> zalvaraMeetManager;
    private Provider<LookupDatabase> lookupDatabase;
    private Provider<com.zalvara.android.domain.engagement.meet.call.log.CallLogRepository> callLogRepository;
    private Provider<com.zalvara.android.domain.engagement.meet.call.state.CallStateRepository> callStateRepository;
    private Provider<com.zalvara.android.storage.profile.photo.PhotoUploadStatusStore> photoUploadStatusStore;
    private Provider<com.zalvara.android.feature.profile.usecase.action.ProfileActionHandler> profileActionHandler;
    private Provider<com.zalvara.android.ui.profile.pager.message.MessagePagerPresenter> messagePagerPresenter;
    private Provider<com.zalvara.android.domain.engagement.meet.call.state.CallStateTracker> callStateTracker;
    private Provider<AppAttributesTrackViewModel> appAttributesTrackViewModel;
    private Provider<com.zalvara.android.feature.profile.data.source.local.ChatMessageRepoProvider> chatMessageRepoProvider;
    private Provider<PreferenceUtil> preferenceUtilProvider;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansPresenter> emiPlansPresenter;
    private Provider<com.zalvara.android.feature.payment.domain.plan.usecase.PlanUseCase> planUseCase;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansRepository> emiPlansRepository;
    private Provider<com.zalvara.android.feature.payment.data.remote.api.service.PaymentApiService> paymentApiService;
    private Provider<AppPreferenceHelper> appPreferenceHelper;
    private Provider<com.zalvara.android.domain.engagement.meet.call.history.paging.CallHistoryPagingSource> callHistoryPagingSource;
    private Provider<com.zalvara.android.feature.payment.domain.order.usecase.OrderUseCase> orderUseCase;
    private Provider<com.zalvara.android.ui.profile.detail.ProfileDetailPresenter> profileDetailPresenter;
    private Provider<com.zalvara.android.ui.login.LoginViewModel> loginViewModel;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsViewModel> emiCardDetailsViewModel;
    private Provider<ReceivedInboxViewModel> receivedInboxViewModel;
    private Provider<com.zalvara.android.domain.engagement.meet.call.state.CallStateDataSource> callStateDataSource;
    private Provider<com.zalvara.android.feature.contact.filter.data.ContactFilterDataSource> contactFilterDataSource;
    private Provider<com.zalvara.android.ui.forgot_password.forgot_password_pre_otp.ForgotPasswordViewModel> forgotPasswordViewModel;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardDetailsRepository> emiCardDetailsRepository;
    private Provider<ReceivedInboxRepository> receivedInboxRepository;
    private Provider<com.zalvara.android.domain.engagement.meet.call.log.CallLogDataSource> callLogDataSource;
    private Provider<com.zalvara.android.feature.payment.data.remote.api.service.PaymentApiClient> paymentApiClient;
    private Provider<com.zalvara.android.ui.login.LoginRepository> loginRepository;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_card_details.EmiCardValidator> emiCardValidator;
    private Provider<PowerOptimisationApi> powerOptimisationApi;
    private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.picker.MatchPoolPickerViewModel> matchPoolPickerViewModel;
    private Provider<com.zalvara.android.feature.contact.filter.ContactFilterRepository> contactFilterRepository;
    /**
     * Read by many screen injection methods here, including ContextualPhotoBottomSheet,
     * MeetsFragment, DRRedesignFragment and the profile-detail fragments, so a change to this
     * binding reaches all of them.
     */
    private Provider<com.melvozo.helpers.b.f_2> viewModelFactory;
    private Provider<com.zalvara.android.service.notification.AppNotificationManager> notificationManager;
    private Provider<com.zalvara.android.tracking.metadata.MetadataTracker> metadataProvider;
    private Provider<com.zalvara.android.ui.app_rating.AppRatingManager> appRatingManager;
    private Provider<AdvancedSearchRepoImp> advancedSearchRepo;
    private Provider<com.zalvara.android.domain.chat.message.ChatMessageRepository> chatMessageRepository;
    private Provider<com.zalvara.android.ui.number_verification.NumberVerificationPresenter> numberVerificationPresenter;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaViewModel> searchByCriteriaViewModel;
    /**
     * The ExperimentContext handed to the mini profile, matches, chat and photo bucket factories.
     * Each bucket therefore reflects this context as it stands when the bucket method runs.
     */
    private Provider<ExperimentContext> contextProvider;
    private Provider<MeetLogsApi> meetLogsApi;
    /**
     * Injected into ProfileDetailActivity2 and ProfileDetailActivity3 but not into
     * ProfileDetailActivity.
     */
    private Provider<PendingAction> pendingAction;
    private Provider<com.zalvara.android.feature.inbox.data.repository.InboxRepository> inboxRepository;
    private Provider<DRRepo> dailyRecommendationRepoProvider;
    private Provider<com.zalvara.android.repo.profile.decorators.ProfileDecoratorRepo> profileDecoratorRepo;
    /**
     * Read by MeetSettingsStoppageActivity, MeetStoppageNewUsersActivity and MeetsFragment. They
     * hold the same object only if this binding hands out one instance.
     */
    private Provider<MeetPermissionState> meetPermissionState;
    private Provider<KafkaTrackingClient> kafkaTrackingClient;
    private Provider<KafkaTrackingRepo> kafkaTrackingRepo;
    private Provider<com.melvozo.helpers.b.a> appHelper;
    private Provider<com.zalvara.android.ui.main.pay2stay.Pay2StayRepository> pay2StayRepository;
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<com.zalvara.android.repo.counts.CountsRepo> countsRepoProvider;
    private Provider<com.zalvara.android.storage.session.SessionStore> sessionStore;
    private Provider<com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestListingViewModel> bulkInterestListingViewModel;
    private Provider<ZalvaraMeetRepo> zalvaraMeetRepo;
    private Provider<SwitcherKibanaTracking> switcherKibanaTracking;
    /**
     * Module instances are final and passed as the first argument to their static factory methods,
     * for example RoomModule to each DAO factory. Each provide method's result comes from the
     * module object held here.
     */
    private final com.zalvara.android.modules.AppModule appModule;
    private final RoomModule roomModule;
    private final com.zalvara.android.ui.profile.detail.module.ProfileDetailModule profileDetailModule;
    private final CommonModule commonModule;
    private final com.zalvara.android.ui.partnerpreference.PartnerPreferenceModule partnerPreferenceModule;

    /**
     * Builds a new ProfileOptionsUseCase on every call, with its own new
     * OptionBasedProfileRemovalCondition. The presenter, option repo, tracking and buckets come
     * from their methods at this moment, while PreferenceUtil and CountsRepo come from providers.
     * Callers here reach it through provideProfileOptionUseCase(), so each received-inbox
     * presenter gets a separate use case.
     */
    private ProfileOptionsUseCase profileOptionsUseCase() {
        return new ProfileOptionsUseCase(this.createRelationshipModel(), this.createProfileDetailPresenter(), this.createProfileOptionRepo(), this.preferenceUtilProvider.get(), this.createInboxTracking(), this.createProfileOptionsBucket(), this.inboxExperimentBucket(), this.countsRepoProvider.get(), new OptionBasedProfileRemovalCondition(), this.createFilteredOutCommunication());
    }

    /**
     * Uses a new ProfileOptionMapper and a PreferenceDataSource wrapping the current
     * PreferenceUtil. It is a different method from createProfileOptionRepo(), which
     * profileOptionsUseCase() and createOptionRemovalRepo() call instead.
     */
    private com.zalvara.android.feature.profile.usecase.option.ProfileOptionsRepo createProfileOptionsRepo() {
        return new com.zalvara.android.feature.profile.usecase.option.ProfileOptionsRepo(new com.zalvara.android.feature.profile.mapper.option.ProfileOptionMapper(), this.createPreferenceDataSource(), this.chatMessageRepoProvider.get());
    }

    /**
     * Sets the presenter before the view model on the passed view and returns that same view. Both
     * are requested from their create methods on every injection.
     */
    private ContactDetailsView injectContactDetails(ContactDetailsView view) {
        com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsView_MembersInjector.injectContactDetailsPresenter(view, this.createContactDetailsPresenter());
        com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsView_MembersInjector.injectViewContactViewModel(view, this.createViewContactViewModel());
        return view;
    }

    /**
     * Fills the MatchesBaseActivity members first (metadata tracker, notification repo, tracking),
     * then the screen's own. Unlike MeetStoppageNewUsersActivity, this screen receives no
     * ZalvaraMeetManager and no canZalvaraMeet value.
     */
    private MeetSettingsStoppageActivity injectMeetSettingsActivity(MeetSettingsStoppageActivity activity) {
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectMetadataTracker(activity, this.metadataProvider.get());
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectNotificationRepo(activity, this.createNotificationRepo());
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectTracking(activity, this.createInboxTracking());
        com.zalvara.android.ui.stoppage.meet_settings.MeetSettingsStoppageActivity_MembersInjector.injectViewModelFactory(activity, this.viewModelFactory.get());
        com.zalvara.android.ui.stoppage.meet_settings.MeetSettingsStoppageActivity_MembersInjector.injectMeetPermissionState(activity, this.meetPermissionState.get());
        com.zalvara.android.ui.stoppage.meet_settings.MeetSettingsStoppageActivity_MembersInjector.injectChatComponent(activity, this.chatComponent());
        com.zalvara.android.ui.stoppage.meet_settings.MeetSettingsStoppageActivity_MembersInjector.injectAppPreferenceHelper(activity, this.appPreferenceHelper.get());
        com.zalvara.android.ui.stoppage.meet_settings.MeetSettingsStoppageActivity_MembersInjector.injectCardTracking(activity, this.createCardTracking());
        return activity;
    }

    /**
     * Sets only two members, using the MvpActivity injector rather than the MatchesBaseActivity
     * one that ProfileDetailActivity2 and ProfileDetailActivity3 use. This screen therefore gets
     * no metadata tracker, notification repo or PendingAction.
     */
    private ProfileDetailActivity injectProfileDetailActivity(ProfileDetailActivity activity) {
        com.zalvara.android.ui.base.mvp.MvpActivity_MembersInjector.injectTracking(activity, this.createInboxTracking());
        com.zalvara.android.ui.profile_page.ProfileDetailActivity_MembersInjector.injectAppRatingManager(activity, this.appRatingManager.get());
        return activity;
    }

    /**
     * The incoming-call, missed-call and login-elsewhere receivers all read the single
     * zalvaraMeetManager provider and nothing else. Changing that binding affects all three.
     */
    private VoxIncomingCallReceiver injectIncomingCallReceiver(VoxIncomingCallReceiver receiver) {
        VoxIncomingCallReceiver_MembersInjector.injectZalvaraMeetManager(receiver, this.zalvaraMeetManager.get());
        return receiver;
    }

    /**
     * Wraps one tracking object obtained at this call. BannerTracking takes no other dependency
     * from this class.
     */
    private BannerTracking createBannerTracking() {
        return new BannerTracking(this.createInboxTracking());
    }

    /**
     * Obtains the DAO through RoomModule from roomDatabase(), as the photo status and profile type
     * detail DAOs do. The factory is named for invitation data but returns InboxDataDao.
     */
    private InboxDataDao provideInboxDataDao() {
        return RoomModule_ProvidesInvitationDataDaoFactory.providesInvitationDataDao(this.roomModule, this.roomDatabase());
    }

    /**
     * Passes the current ExperimentContext to the AppModule factory on each call.
     * MiniProfileCardView and ReceivedInboxPresenter each call this, so each holds the bucket
     * resolved at its own creation.
     */
    private ExperimentBucket miniProfileExperimentBucket() {
        return AppModule_ProvideMiniProfileExperimentBucketFactory.provideMiniProfileExperimentBucket(this.appModule, this.contextProvider.get());
    }

    /**
     * Same path as provideInboxDataDao(): the RoomModule factory over roomDatabase().
     */
    private com.zalvara.android.storage.profile.photo.PhotoStatusDao providePhotoStatusDao() {
        return RoomModule_ProvidesPhotoStatusDaoFactory.providesPhotoStatusDao(this.roomModule, this.roomDatabase());
    }

    /**
     * Combines the appHelper binding, the photo upload status store from its provider, and a photo
     * upload tracker created for this call.
     */
    private UploadingLogic createUploadingLogic() {
        return new UploadingLogic(this.appHelper.get(), this.photoUploadStatusStore.get(), this.createPhotoUploadTracking());
    }

    /**
     * The view model factory is set first, then a ContextualPhotoHelper constructed here for this
     * sheet alone. Helper state is never carried from one sheet to another through this method.
     */
    private ContextualPhotoBottomSheet injectContextualPhotoSheet(ContextualPhotoBottomSheet sheet) {
        com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet_MembersInjector.injectViewModelFactory(sheet, this.viewModelFactory.get());
        com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet_MembersInjector.injectContextualPhotoHelper(sheet, new com.zalvara.android.ui.contextual_photo.ContextualPhotoHelper());
        com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet_MembersInjector.injectKafkaTracker(sheet, this.createSnowPlowKafkaTracker());
        com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet_MembersInjector.injectPhotoUploadHelper(sheet, this.createPhotoUploadHelper());
        com.zalvara.android.ui.contextual_photo.ui.ContextualPhotoBottomSheet_MembersInjector.injectTracking(sheet, this.createInboxTracking());
        return sheet;
    }

    /**
     * Base activity tracking is set first, then this screen's members. The canZalvaraMeet value is
     * computed once at injection, so later changes are not seen by this activity unless it is
     * injected again.
     */
    private MeetStoppageNewUsersActivity injectMeetStoppageActivity(MeetStoppageNewUsersActivity activity) {
        com.zalvara.android.ui.base.BaseActivity_MembersInjector.injectTracking(activity, this.createInboxTracking());
        com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity_MembersInjector.injectViewModelFactory(activity, this.viewModelFactory.get());
        com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity_MembersInjector.injectCardTracking(activity, this.createCardTracking());
        com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity_MembersInjector.injectAppPreferenceHelper(activity, this.appPreferenceHelper.get());
        // Same provider as the Vox receivers and MeetsFragment read.
        com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity_MembersInjector.injectZalvaraMeetManager(activity, this.zalvaraMeetManager.get());
        com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity_MembersInjector.injectChatComponent(activity, this.chatComponent());
        com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity_MembersInjector.injectCanZalvaraMeet(activity, this.canZalvaraMeet());
        com.zalvara.android.ui.chat.calling_onboard.MeetStoppageNewUsersActivity_MembersInjector.injectMeetPermissionState(activity, this.meetPermissionState.get());
        return activity;
    }

    /**
     * Same three MatchesBaseActivity members as ProfileDetailActivity3, but no view model factory.
     * PendingAction and AppRatingManager come from providers.
     */
    private ProfileDetailActivity2 injectProfileDetailActivity22(ProfileDetailActivity2 activity) {
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectMetadataTracker(activity, this.metadataProvider.get());
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectNotificationRepo(activity, this.createNotificationRepo());
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectTracking(activity, this.createInboxTracking());
        ProfileDetailActivity2_MembersInjector.injectPendingAction(activity, this.pendingAction.get());
        ProfileDetailActivity2_MembersInjector.injectAppRatingManager(activity, this.appRatingManager.get());
        return activity;
    }

    private VoxLoginElseWhereReceiver injectLoginElsewhereReceiver(VoxLoginElseWhereReceiver receiver) {
        VoxLoginElseWhereReceiver_MembersInjector.injectZalvaraMeetManager(receiver, this.zalvaraMeetManager.get());
        return receiver;
    }

    /**
     * Builds its own OptionBasedProfileRemovalCondition and requests the option repo, tracking and
     * presenter again. It does not share the condition with a use case built by
     * profileOptionsUseCase(), and it shares the other inputs only if those methods return shared
     * objects.
     */
    private com.zalvara.android.feature.profile.usecase.removal.OptionRemovalRepo createOptionRemovalRepo() {
        return new com.zalvara.android.feature.profile.usecase.removal.OptionRemovalRepo(this.createProfileOptionRepo(), this.createInboxTracking(), this.createProfileDetailPresenter(), this.countsRepoProvider.get(), new OptionBasedProfileRemovalCondition());
    }

    /**
     * Pairs a profile detail DAO with a presenter. It is separate from createProfileDecorator(),
     * which createReceivedInboxPresenter() uses.
     */
    private com.zalvara.android.repo.profile.decorators.ProfileDetailDecorator createProfileDecorator2() {
        return new com.zalvara.android.repo.profile.decorators.ProfileDetailDecorator(this.createProfileDetailDao(), this.createProfileDetailPresenter());
    }

    /**
     * Resolved like miniProfileExperimentBucket(), but through the matches factory, from the
     * ExperimentContext at call time.
     */
    private ExperimentBucket matchesExperimentBucket() {
        return AppModule_ProvideMatchesExperimentBucketFactory.provideMatchesExperimentBucket(this.appModule, this.contextProvider.get());
    }

    /**
     * Takes the profile and contact repositories from create methods, and the appHelper and
     * IPreferenceHelper bindings from providers.
     */
    private com.zalvara.android.storage.profile.ProfileTypeRepo createProfileTypeRepo() {
        return new com.zalvara.android.storage.profile.ProfileTypeRepo(this.createProfileRepository(), this.appHelper.get(), this.preferenceHelperProvider.get(), this.createContactRepo());
    }

    /**
     * Returns a PhotoStatusRepo that ProfileDetailModule builds from a photo request use case.
     * createReceivedInboxPresenter() passes it as the presenter's second argument.
     */
    private com.zalvara.android.storage.profile.photo.PhotoStatusRepo provideProfileDetailRepo2() {
        return com.zalvara.android.ui.profile.detail.module.ProfileDetailModule_ProvidePhotoStatusRepoFactory.providePhotoStatusRepo(this.profileDetailModule, this.createPhotoRequestUseCase());
    }

    /**
     * The service receives only the DR repository, from the same provider that DRRedesignFragment
     * reads.
     */
    private DRInitializationIntentService injectDRInitService(DRInitializationIntentService service) {
        com.zalvara.android.service.DRInitializationIntentService_MembersInjector.injectDrRepo(service, this.dailyRecommendationRepoProvider.get());
        return service;
    }

    /**
     * MatchesBaseFragment members come first, then MeetsFragment's own. The value from
     * createNotificationHelper() goes into the profile details intent handler member.
     */
    private MeetsFragment injectMeetsFragment(MeetsFragment fragment) {
        com.zalvara.android.ui.matches.MatchesBaseFragment_MembersInjector.injectMetadataTracker(fragment, this.metadataProvider.get());
        com.zalvara.android.ui.matches.MatchesBaseFragment_MembersInjector.injectChatComponent(fragment, this.chatComponent());
        MeetsFragment_MembersInjector.injectZalvaraMeetManager(fragment, this.zalvaraMeetManager.get());
        MeetsFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory.get());
        MeetsFragment_MembersInjector.injectProfileDetailsIntentHandler(fragment, this.createNotificationHelper());
        MeetsFragment_MembersInjector.injectGetProfilesForCall(fragment, this.createGetProfilesForCall());
        // This repo is built through createZalvaraMeetRepo() on each injection rather than read
        // from the zalvaraMeetRepo provider field. A change to that provider's binding does not
        // reach this fragment.
        MeetsFragment_MembersInjector.injectZalvaraMeetRepo(fragment, this.createZalvaraMeetRepo());
        MeetsFragment_MembersInjector.injectPremiumPitchLauncher(fragment, this.createPremiumPitchLauncher());
        MeetsFragment_MembersInjector.injectMeetPermissionState(fragment, this.meetPermissionState.get());
        MeetsFragment_MembersInjector.injectNotificationRepo(fragment, this.createNotificationRepo());
        return fragment;
    }

    /**
     * Extends the ProfileDetailActivity2 sequence with a view model factory, set between the base
     * members and PendingAction.
     */
    private ProfileDetailActivity3 injectProfileDetailActivity32(ProfileDetailActivity3 activity) {
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectMetadataTracker(activity, this.metadataProvider.get());
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectNotificationRepo(activity, this.createNotificationRepo());
        com.zalvara.android.ui.matches.revamp.MatchesBaseActivity_MembersInjector.injectTracking(activity, this.createInboxTracking());
        com.zalvara.android.ui.profile.detail.ProfileDetailActivity3_MembersInjector.injectViewModelFactory(activity, this.viewModelFactory.get());
        com.zalvara.android.ui.profile.detail.ProfileDetailActivity3_MembersInjector.injectPendingAction(activity, this.pendingAction.get());
        com.zalvara.android.ui.profile.detail.ProfileDetailActivity3_MembersInjector.injectAppRatingManager(activity, this.appRatingManager.get());
        return activity;
    }

    /**
     * Same single-member injection as the other two Vox receivers.
     */
    private VoxMissedCallReceiver injectMissedCallReceiver(VoxMissedCallReceiver receiver) {
        VoxMissedCallReceiver_MembersInjector.injectZalvaraMeetManager(receiver, this.zalvaraMeetManager.get());
        return receiver;
    }

    /**
     * A new wrapper around the current PreferenceUtil on each call. createProfileOptionsRepo() is
     * its caller here.
     */
    private com.zalvara.android.feature.profile.usecase.preference.PreferenceDataSource createPreferenceDataSource() {
        return new com.zalvara.android.feature.profile.usecase.preference.PreferenceDataSource(this.preferenceUtilProvider.get());
    }

    /**
     * Builds the presenter from eight inputs in constructor order: presenter, photo status repo,
     * string loader, the CommonModule dispatcher, profile option use case, decorator and two
     * experiment buckets. provideProfileOptionUseCase() builds a new ProfileOptionsUseCase each
     * time, so each presenter gets its own use case graph.
     */
    private com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxPresenter createReceivedInboxPresenter() {
        return new com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxPresenter(this.createProfileDetailPresenter(), this.provideProfileDetailRepo2(), this.createStringLoader(), CommonModule_ProvideDispatcherFactory.provideDispatcher(this.commonModule), this.provideProfileOptionUseCase(), this.createProfileDecorator(), this.profileDetailExperimentBucket(), this.miniProfileExperimentBucket());
    }

    /**
     * Chat bucket, resolved like the other bucket methods from the current ExperimentContext.
     */
    private ExperimentBucket chatExperimentBucket() {
        return AppModule_ProvideChatExperimentBucketFactory.provideChatExperimentBucket(this.appModule, this.contextProvider.get());
    }

    /**
     * Third DAO drawn from roomDatabase() through RoomModule.
     */
    private com.zalvara.android.storage.profile.ProfileTypeDetailDao provideProfileTypeDetailDao() {
        return RoomModule_ProvidesProfileTypeDetailDaoFactory.providesProfileTypeDetailDao(this.roomModule, this.roomDatabase());
    }

    /**
     * Passes a freshly built ProfileOptionsUseCase to ProfileDetailModule, whose provide method
     * supplies the IProfileOption.UseCase handed to callers.
     */
    private IProfileOption.UseCase provideProfileOptionUseCase() {
        return com.zalvara.android.ui.profile.detail.module.ProfileDetailModule_ProvideProfileOptionUseCaseFactory.provideProfileOptionUseCase(this.profileDetailModule, this.profileOptionsUseCase());
    }

    /**
     * MatchesBaseFragment members go first, then the DRProfileDetailBaseFragment members, then
     * this fragment's contextual photo presenter. Unlike ProfileDetailFragment, it receives TruVu
     * tracking and no profile detail or achievement bucket.
     */
    private DRProfileDetailFragment2 injectDRProfileDetailFragment(DRProfileDetailFragment2 fragment) {
        com.zalvara.android.ui.matches.MatchesBaseFragment_MembersInjector.injectMetadataTracker(fragment, this.metadataProvider.get());
        com.zalvara.android.ui.matches.MatchesBaseFragment_MembersInjector.injectChatComponent(fragment, this.chatComponent());
        com.zalvara.android.ui.profile.detail.DRProfileDetailBaseFragment_MembersInjector.injectProfileDetailHelper(fragment, this.createProfileDetailHelper());
        com.zalvara.android.ui.profile.detail.DRProfileDetailBaseFragment_MembersInjector.injectRelationshipPresenter(fragment, this.createRelationshipPresenter());
        com.zalvara.android.ui.profile.detail.DRProfileDetailBaseFragment_MembersInjector.injectFilteredOutCommunication(fragment, this.createFilteredOutCommunication());
        com.zalvara.android.ui.profile.detail.DRProfileDetailBaseFragment_MembersInjector.injectAppPreferenceHelper(fragment, this.appPreferenceHelper.get());
        com.zalvara.android.ui.profile.detail.DRProfileDetailBaseFragment_MembersInjector.injectInboxExperimentBucket(fragment, this.inboxExperimentBucket());
        com.zalvara.android.ui.profile.detail.DRProfileDetailBaseFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory.get());
        com.zalvara.android.ui.profile.detail.DRProfileDetailBaseFragment_MembersInjector.injectTruVuTracking(fragment, this.createTruVuTracking());
        com.zalvara.android.ui.profile.pager.message.DRProfileDetailFragment2_MembersInjector.injectContextualPhotoPresenter(fragment, this.createContextualPhotoPresenter());
        return fragment;
    }

    /**
     * The view receives both an inbox bucket and a mini profile bucket, each resolved at
     * injection. A card injected before the ExperimentContext changes keeps the buckets it got
     * then.
     */
    private MiniProfileCardView injectMiniProfileCard(MiniProfileCardView view) {
        com.zalvara.android.ui.profile.card.MiniProfileCardView_MembersInjector.injectInboxExperimentBucket(view, this.inboxExperimentBucket());
        com.zalvara.android.ui.profile.card.MiniProfileCardView_MembersInjector.injectAccountSettingsBucket(view, this.createAccountSettingsBucket());
        com.zalvara.android.ui.profile.card.MiniProfileCardView_MembersInjector.injectProfileCardPresenter(view, this.createProfileCardPresenter2());
        com.zalvara.android.ui.profile.card.MiniProfileCardView_MembersInjector.injectProfileDetailHelper(view, this.createProfileDetailHelper());
        com.zalvara.android.ui.profile.card.MiniProfileCardView_MembersInjector.injectRelationshipPresenter(view, this.createRelationshipPresenter());
        com.zalvara.android.ui.profile.card.MiniProfileCardView_MembersInjector.injectAppPreferenceHelper(view, this.appPreferenceHelper.get());
        com.zalvara.android.ui.profile.card.MiniProfileCardView_MembersInjector.injectFilteredOutCommunication(view, this.createFilteredOutCommunication());
        com.zalvara.android.ui.profile.card.MiniProfileCardView_MembersInjector.injectMiniProfileExperimentBucket(view, this.miniProfileExperimentBucket());
        return view;
    }

    /**
     * Sets the ProfileDetailBaseFragment members, including three experiment buckets (profile
     * detail, inbox, achievement), before the contextual photo presenter.
     */
    private ProfileDetailFragment injectProfileDetailFragment(ProfileDetailFragment fragment) {
        com.zalvara.android.ui.matches.MatchesBaseFragment_MembersInjector.injectMetadataTracker(fragment, this.metadataProvider.get());
        com.zalvara.android.ui.matches.MatchesBaseFragment_MembersInjector.injectChatComponent(fragment, this.chatComponent());
        com.zalvara.android.ui.profile.detail.ProfileDetailBaseFragment_MembersInjector.injectProfileDetailHelper(fragment, this.createProfileDetailHelper());
        com.zalvara.android.ui.profile.detail.ProfileDetailBaseFragment_MembersInjector.injectRelationshipPresenter(fragment, this.createRelationshipPresenter());
        com.zalvara.android.ui.profile.detail.ProfileDetailBaseFragment_MembersInjector.injectAppPreferenceHelper(fragment, this.appPreferenceHelper.get());
        com.zalvara.android.ui.profile.detail.ProfileDetailBaseFragment_MembersInjector.injectProfileDetailExperimentBucket(fragment, this.profileDetailExperimentBucket());
        com.zalvara.android.ui.profile.detail.ProfileDetailBaseFragment_MembersInjector.injectInboxExperimentBucket(fragment, this.inboxExperimentBucket());
        com.zalvara.android.ui.profile.detail.ProfileDetailBaseFragment_MembersInjector.injectAchievementExperimentBucket(fragment, this.achievementExperimentBucket());
        com.zalvara.android.ui.profile.detail.ProfileDetailBaseFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory.get());
        com.zalvara.android.ui.profile.detail.ProfileDetailBaseFragment_MembersInjector.injectFilteredOutCommunication(fragment, this.createFilteredOutCommunication());
        com.zalvara.android.ui.profile.detail.ProfileDetailFragment_MembersInjector.injectContextualPhotoPresenter(fragment, this.createContextualPhotoPresenter());
        return fragment;
    }

    /**
     * Only the IPreferenceHelper binding is injected into the avatar.
     */
    private WidgetAvatar injectWidgetAvatar2(WidgetAvatar avatar) {
        com.zalvara.android.ui.bulk_interest.ui.listing.widgets.WidgetAvatar_MembersInjector.injectPreferenceHelper(avatar, this.preferenceHelperProvider.get());
        return avatar;
    }

    /**
     * A new helper over the current PreferenceUtil on each call.
     */
    private com.zalvara.android.helper.device.DeviceInfoHelper createDeviceInfoHelper() {
        return new com.zalvara.android.helper.device.DeviceInfoHelper(this.preferenceUtilProvider.get());
    }

    /**
     * The switcher presenter depends only on the switcher experiment bucket, resolved when the
     * presenter is created.
     */
    private com.zalvara.android.ui.inbox.received.switcher.SwitcherPresenter createSwitcherPresenter() {
        return new com.zalvara.android.ui.inbox.received.switcher.SwitcherPresenter(this.switcherExperimentBucket());
    }

    /**
     * Photo bucket from AppModule, resolved the same way as the other buckets.
     */
    private ExperimentBucket photoExperimentBucket() {
        return com.zalvara.android.modules.AppModule_ProvidePhotoExperimentBucketFactory.providePhotoExperimentBucket(this.appModule, this.contextProvider.get());
    }

    /**
     * The main presenter gets a string loader, the CommonModule dispatcher and the main experiment
     * bucket, all obtained for this call.
     */
    private com.zalvara.android.ui.main.home.MainPresenter createMainPresenter() {
        return new com.zalvara.android.ui.main.home.MainPresenter(this.createStringLoader(), CommonModule_ProvideDispatcherFactory.provideDispatcher(this.commonModule), this.mainExperimentBucket());
    }

    /**
     * Retrofit is taken through the retrofit2 provider's get(), while headersProvider is passed
     * itself rather than a value taken from it.
     */
    private ViewContactAPI createViewContactApi() {
        return new ViewContactAPI(this.retrofit2.get(), this.appPreferenceHelper.get(), this.headersProvider);
    }

    /**
     * A new MainScreenNavigator is created for each fragment. The DR repo comes from the provider
     * shared with DRInitializationIntentService.
     */
    private DRRedesignFragment injectDRRedesignFragment(DRRedesignFragment fragment) {
        com.zalvara.android.ui.matches.MatchesBaseFragment_MembersInjector.injectMetadataTracker(fragment, this.metadataProvider.get());
        com.zalvara.android.ui.matches.MatchesBaseFragment_MembersInjector.injectChatComponent(fragment, this.chatComponent());
        com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment_MembersInjector.injectMainScreenNavigator(fragment, new com.zalvara.android.ui.main.MainScreenNavigator());
        com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment_MembersInjector.injectViewModelFactory(fragment, this.viewModelFactory.get());
        com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment_MembersInjector.injectDrRepo(fragment, this.dailyRecommendationRepoProvider.get());
        com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment_MembersInjector.injectAppHelper(fragment, this.appHelper.get());
        com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment_MembersInjector.injectTracking(fragment, this.createInboxTracking());
        return fragment;
    }

    /**
     * Sets only this fragment's own three members. No MatchesBaseFragment helper is called here,
     * unlike the other fragment injection methods in this class.
     */
    private com.zalvara.android.ui.matches.more.MoreMatchesFragment injectMatchesMoreFragment(com.zalvara.android.ui.matches.more.MoreMatchesFragment fragment) {
        com.zalvara.android.ui.matches.more.MoreMatchesFragment_MembersInjector.injectMoreMatchesHelper(fragment, this.createMatchesMoreHelper());
        com.zalvara.android.ui.matches.more.MoreMatchesFragment_MembersInjector.injectTrackingModule(fragment, this.createTrackingModule());
        com.zalvara.android.ui.matches.more.MoreMatchesFragment_MembersInjector.injectTracking(fragment, this.createInboxTracking());
        return fragment;
    }
}
