/*
 * Supplies dependencies to app classes that are created outside the injector. Each public inject
 * overload forwards its argument to a private helper, and the helpers shown here pass values taken
 * from provider fields or accessor methods to static injector methods, then return the same
 * instance. Provider fields are read with get() at the moment of injection, not when the component
 * is built, so they must be assigned before any inject or accessor call, or that get() throws
 * NullPointerException. The accessors chatComponent, experimentBucket, experimentBucket2 and
 * roomDatabase call a constructor or factory on every call instead of keeping the result in a
 * field.
 */
package com.zalvara.android.di;

import androidx.lifecycle.MutableLiveData;

import com.zalvara.android.brodcast.RelationshipActionReceiver;
import com.zalvara.android.data.Dao.ErrorLabelMappingDao;
import com.zalvara.android.data.db.RoomAppDatabase;
import com.zalvara.android.data.db.RoomModule_ProvideRoomDatabaseFactory;
import com.zalvara.android.data.network.soa_api.preference.PreferencesAPI;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.modules.AppModule;
import com.zalvara.android.modules.SomeModuleProvider;
import com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment;
import com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment;
import com.zalvara.android.feature.chat.presentation.recent_my_matches_carousel.view.RecentMyMatchesCarouselView;
import com.zalvara.android.feature.hq_profile.presentation.ShowHQProfileActivity;
import com.zalvara.android.feature.notification.framework.PushNotificationTrackingService;
import com.zalvara.android.feature.premium_bottom_nav.presentation.about_lapse.fragment.BottomNavAboutLapsedContentFragment;
import com.zalvara.android.feature.premium_bottom_nav.presentation.lapsed.fragment.BottomNavLapsedContentFragment;
import com.zalvara.android.feature.premium_bottom_nav.presentation.premium.fragment.BottomNavPremiumContentFragment;
import com.zalvara.android.feature.premium_bottom_nav.presentation.premium_bottom_nav_container.fragment.PremiumBottomNavContainerFragment;
import com.zalvara.android.feature.premium_bottom_nav.presentation.vip_case.BottomNavVIPContentFragment;
import com.zalvara.android.model.daily_recommendation.DailyRecommendationWork;
import com.zalvara.android.model.profile.menu.IProfileOption;
import com.zalvara.android.model.profile.menu.ProfileOptionsUseCase;
import com.zalvara.android.model.relationship.RelationshipModel;
import com.zalvara.android.service.DRInitializationIntentService;
import com.zalvara.android.service.fcm.NotificationBroadcastReceiver;
import com.zalvara.android.service.fcm.NotificationPushWrapper;
import com.zalvara.android.service.photo.UploadService;
import com.zalvara.android.tracking.MostPreferredTracking;
import com.zalvara.android.tracking.trackers.framework.TrackerFactory;
import com.zalvara.android.ui.account_deletion.gallery.LocalGalleryActivity;
import com.zalvara.android.ui.account_deletion.views.AccountDeleteActivity;
import com.zalvara.android.ui.app_rating.v2.AppRatingBottomSheetDialog;
import com.zalvara.android.ui.bulk_interest.ui.listing.BulkInterestFragment;
import com.zalvara.android.ui.bulk_interest.ui.listing.widgets.WidgetAvatar;
import com.zalvara.android.ui.chat.ChatSubcomponent;
import com.zalvara.android.ui.chat.meet.IZalvaraMeetManager;
import com.zalvara.android.ui.contact_filter.match_pool_screens_soa.ui.components.MatchPoolScreenFragment;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignPagerFragment;
import com.zalvara.android.ui.dashboard.DashboardView;
import com.zalvara.android.ui.dashboard.EpoxyMenuFragment;
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactBottomSheet;
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactConnectUpdatedCommBottomSheet;
import com.zalvara.android.ui.filtered_out_communication.FilteredOutCommunicationPresenter;
import com.zalvara.android.ui.forgot_password.forgot_password_otp.ForgotPasswordOtpActivity;
import com.zalvara.android.ui.hide_delete_my_profile.HideDeleteProfileHomeFragment;
import com.zalvara.android.ui.inbox.base.presenter.InboxPresenter;
import com.zalvara.android.ui.inbox.phonebook.PhoneBookFragment;
import com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsView;
import com.zalvara.android.ui.inbox.received.revamp.InboxListCardView;
import com.zalvara.android.ui.inbox.sent.SentInboxFragment;
import com.zalvara.android.ui.inbox.stack.StackInboxViewModelV2;
import com.zalvara.android.ui.inbox.stack.accepts.CTAStateMachine;
import com.zalvara.android.ui.main.MainActivity;
import com.zalvara.android.ui.main.MainContainerFragment;
import com.zalvara.android.ui.main.pay2stay.PayToStayStoppageFrag;
import com.zalvara.android.ui.matches.BaseFragment;
import com.zalvara.android.ui.matches.more.MatchesMoreFragment;
import com.zalvara.android.ui.matches.more.views.MoreMatchesAdapter;
import com.zalvara.android.ui.matches.more.views.holder.MatchesMoreHolder;
import com.zalvara.android.ui.matches.premium.card.PremiumCarouselCardView;
import com.zalvara.android.ui.matches.revamp.BaseActivity;
import com.zalvara.android.ui.matches.revamp.MatchesActivity2;
import com.zalvara.android.ui.matches.revamp.ProfileListContainerFragment;
import com.zalvara.android.ui.matches.revamp.adapters.holder.MatchesRevampHolder;
import com.zalvara.android.ui.matches.revamp.adapters.viewholder.MatchesRevampViewHolder;
import com.zalvara.android.ui.matches_old.MatchMailFm;
import com.zalvara.android.ui.matches_old.MatchesOldDialog;
import com.zalvara.android.ui.matches_old.MatchesOldFragment;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.PlansFragment;
import com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansFragment;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansActivity;
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaytmPaymentVerificationActivity;
import com.zalvara.android.ui.payment.pp2_modes.upi.installed_apps.InstalledUpiAppsSheet;
import com.zalvara.android.ui.payment.pptracking.PaymentTracker;
import com.zalvara.android.ui.photo.common.RetryPhotoUploadActivity;
import com.zalvara.android.ui.photo.gallery.GalleryPhotoListFragment;
import com.zalvara.android.ui.photo.reg_upload.RegPhotoUploadActivity;
import com.zalvara.android.ui.profile.card.MiniProfileCardView;
import com.zalvara.android.ui.profile.card.v2.ProfileDetailsDrCardView2;
import com.zalvara.android.ui.profile.detail.BaseDRFragment2;
import com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment;
import com.zalvara.android.ui.profile.detail.BaseProfileDetailFragment2;
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity2;
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3;
import com.zalvara.android.ui.profile.detail.ProfileDetailFragment2;
import com.zalvara.android.ui.profile.detail.data.GenderEnum;
import com.zalvara.android.ui.profile.detail.data.chat.dao.ChatDataDao;
import com.zalvara.android.ui.profile.detail.data.inbox.dao.InboxDataDao;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.profile_page.ProfileDetailActivity;
import com.zalvara.android.ui.rate_us.RateusRateBarFragment;
import com.zalvara.android.ui.relationship.connect.SendSmsBottomSheet;
import com.zalvara.android.ui.rog.idproof.ROGFailedSelfieVerificationFragment;
import com.zalvara.android.ui.rog.idproof.RogSelfieVerificationActivity;
import com.zalvara.android.ui.rog.multiple_profile.ROGMultiplePrflOptnFragment;
import com.zalvara.android.ui.rog.multiple_profile.ROGProfileScreeningFragment;
import com.zalvara.android.ui.setting.SettingsFragment;
import com.zalvara.android.ui.setting.auto_subscription.AutoSubscriptionSettingsActivity;
import com.zalvara.android.ui.shared.base.SharedActivity;
import com.zalvara.android.ui.splitpage.SplitPageActivity;
import com.zalvara.android.ui.stoppage.number_verification.NumberVerificationStoppageActivity;
import com.zalvara.android.ui.view_contact.ViewContactDialogFragment;
import com.zalvara.android.ui.view_contact.ViewContactDialogFragment2;
import com.zalvara.android.utils.tracking.ExitIntentTrackingUseCase;

import java.util.Map;

import javax.inject.Provider;

import kotlinx.coroutines.g0;

import retrofit2.Retrofit;

// Dependency-injection component: provider fields for the bindings and inject methods that hand
// dependencies to their targets.
public final class AppComponentImpl implements AppComponent {
  /**
   * Fixed at construction and passed as the first argument to both experiment-bucket factories, so
   * experimentBucket() and experimentBucket2() differ only in which factory receives it.
   */
  private final AppModule appModule;

  /**
   * Four fields share the type Provider<Map<String, String>>: this one, stringMapProvider2,
   * stringMapProvider3 and headersProvider. The compiler cannot catch a swap between them, so only
   * the field named at each use decides which map a target receives.
   */
  private Provider<Map<String, String>> stringMapProvider;

  /**
   * First of eleven Provider<ExperimentBucket> fields in this class, told apart only by field
   * name. experimentBucket() and experimentBucket2() read none of them and build their buckets
   * through factories instead.
   */
  private Provider<ExperimentBucket> experimentBucketProvider;

  private Provider<ExperimentBucket> experimentBucketProvider2;

  /**
   * One of two Provider<g0> fields, with coroutineScopeProvider2; because their types match, each
   * use site must name the one it means.
   */
  private Provider<g0> coroutineScopeProvider;

  /**
   * Declared with a fully qualified type because that class is not imported above, so moving or
   * renaming the class means editing this declaration directly.
   */
  private Provider<com.zalvara.android.ui.payment.pp2_modes.repository.PaymentModesRepository> dependencyProvider2;

  private Provider<com.zalvara.android.repository.data.DataRepository> dependencyProvider3;

  private Provider<MostPreferredTracking> mostPreferredTrackingProvider;

  private Provider<ExperimentBucket> experimentBucketProvider3;

  private Provider<g0> coroutineScopeProvider2;

  /**
   * Another ExperimentBucket provider despite its different naming pattern; by type it is
   * interchangeable with the experimentBucketProvider fields, so it needs the same care at each
   * use.
   */
  private Provider<ExperimentBucket> bucketProviderSecondary;

  private Provider<com.zalvara.android.repository.DataManager> dataManagerProvider;

  private Provider<ExperimentBucket> experimentBucketProvider5;

  private Provider<ExperimentBucket> experimentBucketProvider6;

  private Provider<StackInboxViewModelV2> stackInboxViewModelProvider;

  /**
   * roomDatabase() does not read this provider; it calls RoomModule_ProvideRoomDatabaseFactory
   * itself. Code that takes the database from this field and code that calls roomDatabase()
   * therefore reach it by different paths.
   */
  private Provider<RoomAppDatabase> roomAppDatabase;

  private Provider<ExperimentBucket> experimentBucketProvider7;

  private Provider<FilteredOutCommunicationPresenter> filteredOutCommunicationProvider;

  private Provider<PreferencesAPI> preferencesApiProvider;

  private Provider<ErrorLabelMappingDao> errorLabelMappingDaoProvider;

  private Provider<com.zalvara.android.chat.data.message.remote.api.provider.ChatMessageProvider> chatMessageProvider;

  private Provider<RelationshipModel> relationshipModel;

  private Provider<com.zalvara.android.ui.setting.SettingsRepository> settingProvider;

  private Provider<com.zalvara.android.repository.ProfileRepository> dependencyProvider14;

  private Provider<com.zalvara.android.repository.data.cache.CacheStore> dependencyProvider15;

  private Provider<com.zalvara.android.repository.data.remote.RemoteStore> dependencyProvider16;

  private Provider<com.zalvara.android.ui.setting.SettingsDataSource> settingsDataSourceProvider;

  private Provider<IZalvaraMeetManager> zalvaraMeetManager;

  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsRepository> emailSettingsRepositoryProvider;

  private Provider<com.zalvara.android.repository.data.cache.CacheSource> dependencyProvider21;

  private Provider<com.zalvara.android.repository.data.remote.RemoteSource> dependencyProvider22;

  private Provider<com.zalvara.android.ui.setting.SettingsNavigator> settingsNavigatorProvider;

  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsDataSource> emailSettingsDataSourceProvider;

  /**
   * Hands out a MutableLiveData<Boolean>. A target that posts to it and one that observes it see
   * the same updates only if get() returns the same object to both, which depends on how this
   * provider was built.
   */
  private Provider<MutableLiveData<Boolean>> liveBooleanProvider;

  private Provider<com.zalvara.android.repository.data.remote.RemoteRepository> dependencyProvider25;

  private Provider<Map<String, String>> stringMapProvider2;

  private Provider<com.zalvara.android.ui.setting.email.EmailSettingsUseCase> emailSettingsUseCaseProvider;

  private Provider<InboxDataDao> inboxDataDaoProvider;

  /**
   * Typed by the nested interface IProfileOption.Repo. profileOptionUseCase uses the sibling
   * IProfileOption.UseCase, and profileOptionsUseCaseProvider uses the separate
   * ProfileOptionsUseCase class, so three profile-option fields carry three different types.
   */
  private Provider<IProfileOption.Repo> profileOptionRepoProvider;

  private Provider<Map<String, String>> stringMapProvider3;

  private Provider<ExitIntentTrackingUseCase> exitIntentTrackingProvider;

  private Provider<com.zalvara.android.ui.setting.email.EmailAddressSource> emailAddressProvider;

  private Provider<ChatDataDao> chatDataDao;

  private Provider<ExperimentBucket> experimentBucketProvider10;

  /**
   * Go by the declared type: this provider yields a ProfileDetailDao, whatever the field name
   * suggests.
   */
  private Provider<com.zalvara.android.ui.profile.detail.local.ProfileDetailDao> profileCardViewModelProvider;

  private Provider<com.zalvara.android.chat.data.message.local.store.request.ChatRequestSource> chatRequestSource;

  private Provider<ExperimentBucket> experimentBucketProvider11;

  private Provider<com.zalvara.android.repository.data.tracking.TrackingRepository> dependencyProvider40;

  /**
   * Yields a PhonebookDao, not a view model, despite the field name.
   */
  private Provider<com.zalvara.android.ui.inbox.phonebook.local.PhonebookDao> phonebookContactsViewModel;

  private Provider<com.zalvara.android.chat.data.message.local.store.source.ChatMessageDataSource> chatMessageDataSource;

  private Provider<ProfileOptionsUseCase> profileOptionsUseCaseProvider;

  private Provider<com.zalvara.android.ui.stoppage.StoppageRepository> stoppageRepositoryProvider;

  private Provider<com.zalvara.android.repository.data.AccountRepository> accountRepositoryProvider;

  private Provider<com.zalvara.android.chat.data.message.local.store.source.ChatThreadDataSource> chatThreadDataSource;

  private Provider<IProfileOption.UseCase> profileOptionUseCase;

  private Provider<com.zalvara.android.repository.data.ProfileTypeDao> dependencyProvider52;

  private Provider<com.zalvara.android.feature.chat.data.chat_message.repository.service.ChatMessageService> chatMessageServiceProvider;

  /**
   * Yields a MessageProfileViewModel; the field name does not state its type.
   */
  private Provider<com.zalvara.android.ui.profile.pager.message.MessageProfileViewModel> profileMessageProvider;

  private Provider<Map<String, String>> headersProvider;

  private Provider<com.zalvara.android.chat.data.sync.repository.ChatSyncRepository> chatSyncRepository;

  private Provider<ExperimentBucket> experimentBucketProvider102;

  private Provider<com.zalvara.android.common.util.state.holder.StateHolder<Boolean>> booleanProvider;

  private Provider<com.zalvara.android.chat.data.message.local.store.ChatMessageRepoProvider> chatMessageRepoProvider;

  private Provider<ExperimentBucket> experimentBucketProvider112;

  private Provider<GenderEnum> genderEnumProvider;

  /**
   * Shared by the PayToStayStoppageFrag and SendSmsBottomSheet helpers. Each injection calls get()
   * once and passes the result straight to that class's injector.
   */
  private Provider<com.melvozo.helpers.b.f_2> viewModelFactory;

  /**
   * Read when a PayToStayStoppageFrag is injected, as the first of that helper's three injection
   * steps.
   */
  private Provider<com.zalvara.android.tracking.metadata.MetadataTracker> metadataProvider;

  /**
   * Yields a SomeModuleProvider, not a context, despite the field name. experimentBucket() and
   * experimentBucket2() read it on every call, so each bucket is built from what the provider
   * returns at that moment, not from a value captured when the component was created.
   */
  private Provider<SomeModuleProvider> contextProvider;

  private Provider<com.zalvara.android.notifications.NonMandatoryNotificationTracker> notificationTrackerProvider;

  private Provider<com.zalvara.android.ui.inbox.phonebook.contact_details.ContactDetailsRepository> contactDetailsProvider;

  /**
   * chatComponent() calls get() on this each time it builds a ChatSubcomponent, so each new
   * subcomponent receives whatever preference helper the provider returns at that call.
   */
  private Provider<IPreferenceHelper> preferenceHelperProvider;

  private Provider<CTAStateMachine> ctaStateMachine2;

  private Provider<Retrofit> retrofitProvider;

  private Provider<com.zalvara.android.ui.payment.pp1_plans.b_select_plans.SelectPlansRepository> selectPlansProvider;

  private Provider<com.zalvara.android.ui.payment.pptracking.store.PaymentTrackingStore> paymentTrackingProvider;

  /**
   * Gives the sheet its gender value through the sheet's static injector, then returns the same
   * object so a caller could inject and use it in one expression. genderEnum() is evaluated again
   * on each injection.
   */
  private InstalledUpiAppsSheet injectInstalledUpiAppsSheet2(
      InstalledUpiAppsSheet installedUpiAppsSheet) {
    com.zalvara.android.ui.payment.pp2_modes.upi.installed_apps.InstalledUpiAppsSheetInjector.injectGender(installedUpiAppsSheet, genderEnum());
    return installedUpiAppsSheet;
  }

  /**
   * Fills a PayToStayStoppageFrag in three steps. The metadata tracker and a chat subcomponent go
   * through MatchesComponent's static injectors, then the view-model factory goes through the
   * fragment's own injector. Each value is fetched at its own step, just before it is set.
   */
  private PayToStayStoppageFrag injectPayToStayStoppageFrag(PayToStayStoppageFrag instance) {
    com.zalvara.android.ui.matches.MatchesComponent.injectMetadataTracker(instance, metadataProvider.get());
    // chatComponent() constructs a new ChatSubcomponent here, so each PayToStayStoppageFrag
    // injected gets its own subcomponent instead of one shared across fragments.
    com.zalvara.android.ui.matches.MatchesComponent.injectChatSubcomponent(instance, chatComponent());
    com.zalvara.android.ui.main.pay2stay.PayToStayStoppageFragInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * Injects only the view-model factory into the SMS sheet. It reads the same provider as the
   * PayToStay helper, so replacing that field affects both targets.
   */
  private SendSmsBottomSheet injectSendSmsBottomSheet2(SendSmsBottomSheet instance) {
    com.zalvara.android.ui.relationship.connect.SendSmsBottomSheetInjector.injectViewModelFactory(instance, viewModelFactory.get());
    return instance;
  }

  /**
   * Each inject overload below only forwards its argument to a private helper and drops any
   * returned instance, since the caller already holds that reference. Java picks the overload from
   * the argument's compile-time type, not its runtime class.
   */
  @Override
  public void inject(MatchesActivity2 matchesActivity) {
    injectMatchesActivity(matchesActivity);
  }

  @Override
  public void inject(RecentMyMatchesCarouselView recentMyMatchesCarouselView) {
    injectRecentMyMatchesCarouselView(recentMyMatchesCarouselView);
  }

  @Override
  public void inject(NumberVerificationStoppageActivity numberVerificationStoppageActivity) {
    injectNumberVerificationStoppageActivity(numberVerificationStoppageActivity);
  }

  @Override
  public void inject(RelationshipActionReceiver relationshipActionReceiver) {
    injectRelationshipActionReceiver2(relationshipActionReceiver);
  }

  @Override
  public void inject(PaytmPaymentVerificationActivity paytmPaymentVerificationActivity) {
    injectPaytmPaymentVerificationActivity(paytmPaymentVerificationActivity);
  }

  @Override
  public void inject(ViewContactDialogFragment viewContactDialogFragment) {
    injectViewContactDialog(viewContactDialogFragment);
  }

  @Override
  public void inject(SettingsFragment settingsFragment) {
    injectSettingsFragment(settingsFragment);
  }

  @Override
  public void inject(LocalGalleryActivity localGalleryActivity) {
    injectLocalGalleryActivity(localGalleryActivity);
  }

  @Override
  public void inject(MatchesMoreHolder matchesMoreHolder) {
    injectMatchesMoreHolder(matchesMoreHolder);
  }

  @Override
  public void inject(DailyRecommendationWork dailyRecommendationWork) {
    injectDailyRecommendationWork(dailyRecommendationWork);
  }

  @Override
  public void inject(BaseDRFragment2 baseDRFragment2) {
    // The parameter type is BaseDRFragment2, but the helper is injectBaseDRFragment, without the
    // 2; keep this pairing in mind when adding or renaming overloads.
    injectBaseDRFragment(baseDRFragment2);
  }

  @Override
  public void inject(GalleryPhotoListFragment galleryPhotoListFragment) {
    injectGalleryPhotoList(galleryPhotoListFragment);
  }

  @Override
  public void inject(ActiveChatFragment activeChatFragment) {
    injectActiveChatFragment(activeChatFragment);
  }

  @Override
  public void inject(com.zalvara.android.ui.payment.pp2_modes.PaymentModesFragment paymentModesFragment) {
    injectPaymentModesFragment(paymentModesFragment);
  }

  @Override
  public void inject(MiniProfileCardView miniProfileCardView) {
    injectMiniProfileCard(miniProfileCardView);
  }

  @Override
  public void inject(ROGProfileScreeningFragment rOGProfileScreeningFragment) {
    injectRogProfileScreeningFragment(rOGProfileScreeningFragment);
  }

  /**
   * Takes the BaseActivity from the matches revamp package. A separate overload for
   * com.zalvara.android.ui.base.mvp.BaseActivity routes to a different helper, so the declared
   * type at the call site, not the simple class name, decides which one runs.
   */
  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity2(baseActivity);
  }

  @Override
  public void inject(ProfileDetailActivity3 profileDetailActivity3) {
    injectProfileDetailActivity32(profileDetailActivity3);
  }

  @Override
  public void inject(UploadService uploadService) {
    injectUploadService(uploadService);
  }

  @Override
  public void inject(NotificationBroadcastReceiver notificationBroadcastReceiver) {
    injectNotificationReceiver(notificationBroadcastReceiver);
  }

  @Override
  public void inject(MatchesOldFragment matchesOldFragment) {
    injectMatchesOldFragment(matchesOldFragment);
  }

  @Override
  public void inject(RogSelfieVerificationActivity rogSelfieVerificationActivity) {
    injectRogSelfieVerification(rogSelfieVerificationActivity);
  }

  @Override
  public void inject(MainContainerFragment mainContainerFragment) {
    injectMainContainerFragment(mainContainerFragment);
  }

  @Override
  public void inject(MatchesOldDialog matchesOldDialog) {
    injectMatchesOldDialog(matchesOldDialog);
  }

  @Override
  public void inject(ProfileListContainerFragment profileListContainerFragment) {
    injectProfileListContainerFragment2(profileListContainerFragment);
  }

  /**
   * Takes MatchesRevampViewHolder and forwards it to injectMatchesRevampHolder2. The
   * MatchesRevampHolder overload further down forwards to injectMatchesRevampHolder instead. The
   * parameter name here differs from its type, so trace by type.
   */
  @Override
  public void inject(MatchesRevampViewHolder matchesRevampHolder) {
    injectMatchesRevampHolder2(matchesRevampHolder);
  }

  @Override
  public void inject(InboxPresenter inboxPresenter) {
    injectInboxPresenter(inboxPresenter);
  }

  /**
   * Unlike most overloads here, its helper is in this class, so the whole injection path for this
   * fragment can be followed in one place: this call, then the three steps of
   * injectPayToStayStoppageFrag.
   */
  @Override
  public void inject(PayToStayStoppageFrag frag) {
    injectPayToStayStoppageFrag(frag);
  }

  @Override
  public void inject(SharedActivity sharedActivity) {
    injectSharedActivity(sharedActivity);
  }

  @Override
  public void inject(RetryPhotoUploadActivity retryPhotoUploadActivity) {
    injectRetryPhotoUpload(retryPhotoUploadActivity);
  }

  @Override
  public void inject(DRRedesignPagerFragment dRRedesignPagerFragment) {
    injectDRRedesignPagerFragment(dRRedesignPagerFragment);
  }

  @Override
  public void inject(MatchesRevampHolder matchesRevampHolder) {
    injectMatchesRevampHolder(matchesRevampHolder);
  }

  @Override
  public void inject(BulkInterestFragment bulkInterestFragment) {
    injectBulkInterestFragment(bulkInterestFragment);
  }

  @Override
  public void inject(ProfileDetailFragment2 profileDetailFragment2) {
    injectProfileDetailFragment2(profileDetailFragment2);
  }

  @Override
  public void inject(BottomNavPremiumContentFragment bottomNavPremiumContentFragment) {
    injectPremiumContentFragment(bottomNavPremiumContentFragment);
  }

  @Override
  public void inject(SentInboxFragment sentInboxFragment) {
    injectSentInboxFragment2(sentInboxFragment);
  }

  @Override
  public void inject(ProfileDetailsDrCardView2 profileDetailsDrCardView2) {
    injectProfileDetailsCard(profileDetailsDrCardView2);
  }

  @Override
  public void inject(FOCViewContactBottomSheet fOCViewContactBottomSheet) {
    injectFocViewContactSheet(fOCViewContactBottomSheet);
  }

  @Override
  public void inject(MoreMatchesAdapter moreMatchesAdapter) {
    injectMoreMatchesAdapter(moreMatchesAdapter);
  }

  @Override
  public void inject(SplitPageActivity splitPageActivity) {
    injectSplitPageActivity(splitPageActivity);
  }

  /**
   * An argument declared as this MVP BaseActivity resolves here and reaches injectMvpActivity. It
   * never reaches the matches-revamp BaseActivity overload, even though both types share a simple
   * name.
   */
  @Override
  public void inject(com.zalvara.android.ui.base.mvp.BaseActivity baseActivity) {
    injectMvpActivity(baseActivity);
  }

  @Override
  public void inject(RegPhotoUploadActivity regPhotoUploadActivity) {
    injectRegPhotoUploadActivity2(regPhotoUploadActivity);
  }

  @Override
  public void inject(InboxListCardView inboxListCardView) {
    injectInboxListCardView(inboxListCardView);
  }

  @Override
  public void inject(EpoxyMenuFragment epoxyMenuFragment) {
    injectEpoxyMenuFragment2(epoxyMenuFragment);
  }

  /**
   * BaseProfileDetailFragment and BaseProfileDetailFragment2 each have their own overload and
   * helper; passing an object through the other declared type would run the other helper's
   * injections.
   */
  @Override
  public void inject(BaseProfileDetailFragment baseProfileDetailFragment) {
    injectBaseProfileDetailFragment(baseProfileDetailFragment);
  }

  @Override
  public void inject(MatchMailFm matchMailFm) {
    injectMatchMailFm(matchMailFm);
  }

  @Override
  public void inject(HideDeleteProfileHomeFragment hideDeleteProfileHomeFragment) {
    injectHideDeleteProfileHome(hideDeleteProfileHomeFragment);
  }

  @Override
  public void inject(AutoSubscriptionSettingsActivity autoSubscriptionSettingsActivity) {
    injectAutoSubscriptionSettings(autoSubscriptionSettingsActivity);
  }

  @Override
  public void inject(BaseFragment baseFragment) {
    injectBaseFragment(baseFragment);
  }

  @Override
  public void inject(ContactDetailsView contactDetailsView) {
    injectContactDetails(contactDetailsView);
  }

  /**
   * Builds a new ChatSubcomponent on each call from the current preference helper. Nothing here
   * caches it, so a caller that needs one subcomponent across several uses must keep its own
   * reference.
   */
  @Override
  public ChatSubcomponent chatComponent() {
    return new ChatSubcomponent(preferenceHelperProvider.get());
  }

  @Override
  public void inject(AppRatingBottomSheetDialog appRatingBottomSheetDialog) {
    injectAppRatingBottomSheetDialog(appRatingBottomSheetDialog);
  }

  @Override
  public void inject(MatchPoolScreenFragment matchPoolScreenFragment) {
    injectMatchPoolScreenFragment(matchPoolScreenFragment);
  }

  @Override
  public void inject(DRRedesignFragment dRRedesignFragment) {
    injectDRRedesignFragment(dRRedesignFragment);
  }

  @Override
  public void inject(RateusRateBarFragment rateusRateBarFragment) {
    injectRateUsFragment(rateusRateBarFragment);
  }

  /**
   * Creates a bucket on every call by passing appModule and the current SomeModuleProvider value
   * to ExperimentBucketFactory. Two calls mean two factory invocations.
   */
  @Override
  public ExperimentBucket experimentBucket() {
    return com.zalvara.android.modules.ExperimentBucketFactory.provide(appModule, contextProvider.get());
  }

  @Override
  public void inject(PremiumCarouselCardView premiumCarouselCardView) {
    injectPremiumCarouselCardView(premiumCarouselCardView);
  }

  /**
   * The tabs adapter is forwarded to injectMainNavigationFragment. The helper name does not follow
   * the argument's type, so locate the adapter's injection through this overload.
   */
  @Override
  public void inject(com.zalvara.android.ui.main.MainTabsAdapter mainTabsAdapter) {
    injectMainNavigationFragment(mainTabsAdapter);
  }

  @Override
  public void inject(BaseProfileDetailFragment2 baseProfileDetailFragment2) {
    // Pairs with the BaseProfileDetailFragment overload above but reaches
    // injectBaseProfileDetailFragment2, so changes meant for both fragment bases must be made in
    // two helpers.
    injectBaseProfileDetailFragment2(baseProfileDetailFragment2);
  }

  @Override
  public void inject(BottomNavLapsedContentFragment bottomNavLapsedContentFragment) {
    injectBottomNavLapsedContentFragment(bottomNavLapsedContentFragment);
  }

  @Override
  public void inject(BottomNavAboutLapsedContentFragment bottomNavAboutLapsedContentFragment) {
    injectBottomNavAboutLapsedContentFragment(bottomNavAboutLapsedContentFragment);
  }

  /**
   * Separate from the ViewContactDialogFragment overload. Each dialog class reaches its own
   * helper: injectViewContactDialog2 here and injectViewContactDialog for the first.
   */
  @Override
  public void inject(ViewContactDialogFragment2 viewContactDialogFragment2) {
    injectViewContactDialog2(viewContactDialogFragment2);
  }

  @Override
  public void inject(ForgotPasswordOtpActivity forgotPasswordOtpActivity) {
    injectForgotPasswordOtpActivity(forgotPasswordOtpActivity);
  }

  @Override
  public void inject(NotificationPushWrapper notificationPushWrapper) {
    injectNotificationPushWrapper2(notificationPushWrapper);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity2(mainActivity);
  }

  @Override
  public void inject(EmiPlansActivity emiPlansActivity) {
    injectEmiPlansActivity(emiPlansActivity);
  }

  /**
   * Takes the same arguments as experimentBucket() but calls SecondaryExperimentBucketFactory.
   * Swapping the two methods at a call site changes which bucket the caller receives, and no type
   * error flags it, since both return ExperimentBucket.
   */
  @Override
  public ExperimentBucket experimentBucket2() {
    return com.zalvara.android.modules.SecondaryExperimentBucketFactory.provide(appModule, contextProvider.get());
  }

  @Override
  public void inject(ROGMultiplePrflOptnFragment rOGMultiplePrflOptnFragment) {
    injectMultipleProfileOptionFragment(rOGMultiplePrflOptnFragment);
  }

  @Override
  public void inject(FOCViewContactConnectUpdatedCommBottomSheet fOCViewContactConnectUpdatedCommBottomSheet) {
    injectFocViewContactConnectSheet(fOCViewContactConnectUpdatedCommBottomSheet);
  }

  @Override
  public void inject(PushNotificationTrackingService pushNotificationTrackingService) {
    injectPushNotificationService(pushNotificationTrackingService);
  }

  @Override
  public void inject(PremiumBottomNavContainerFragment premiumBottomNavContainerFragment) {
    injectPremiumContainerFragment(premiumBottomNavContainerFragment);
  }

  @Override
  public void inject(WidgetAvatar widgetAvatar) {
    injectWidgetAvatar2(widgetAvatar);
  }

  @Override
  public void inject(BottomNavVIPContentFragment bottomNavVIPContentFragment) {
    injectVipContentFragment(bottomNavVIPContentFragment);
  }

  /**
   * Calls the Room module factory method directly on every call with roomModule and the current
   * context value, instead of reading the roomAppDatabase provider field.
   */
  @Override
  public RoomAppDatabase roomDatabase() {
    return RoomModule_ProvideRoomDatabaseFactory.provideRoomDatabase(roomModule, context.get());
  }

  /**
   * Returns whatever the trackerFramework provider supplies on this call; this method keeps no
   * TrackerFactory of its own.
   */
  @Override
  public TrackerFactory trackerFactory() {
    return trackerFramework.get();
  }

  @Override
  public void inject(ROGFailedSelfieVerificationFragment rOGFailedSelfieVerificationFragment) {
    injectROGFailedSelfieVerificationFragment(rOGFailedSelfieVerificationFragment);
  }

  @Override
  public void inject(PhoneBookFragment phoneBookFragment) {
    injectPhoneBookFragment(phoneBookFragment);
  }

  @Override
  public void inject(AccountDeleteActivity accountDeleteActivity) {
    injectAccountDeleteActivity2(accountDeleteActivity);
  }

  @Override
  public void inject(DashboardView dashboardView) {
    injectDashboard(dashboardView);
  }

  @Override
  public void inject(DRInitializationIntentService dRInitializationIntentService) {
    injectDRInitService(dRInitializationIntentService);
  }

  @Override
  public void inject(SelectPlansFragment selectPlansFragment) {
    injectSelectPlansFragment(selectPlansFragment);
  }

  @Override
  public void inject(ShowHQProfileActivity showHQProfileActivity) {
    injectHQProfileActivity(showHQProfileActivity);
  }

  @Override
  public void inject(ProfileDetailActivity2 profileDetailActivity2) {
    injectProfileDetailActivity22(profileDetailActivity2);
  }

  @Override
  public void inject(RecentChatFragment recentChatFragment) {
    injectRecentChatFragment(recentChatFragment);
  }

  @Override
  public void inject(ProfileDetailActivity profileDetailActivity) {
    injectProfileDetailActivity(profileDetailActivity);
  }

  @Override
  public void inject(PlansFragment plansFragment) {
    injectPlansFragment(plansFragment);
  }

  /**
   * PaymentTracker is not a screen, but it follows the same member-injection pattern, reaching
   * injectPaymentTracking.
   */
  @Override
  public void inject(PaymentTracker paymentTracker) {
    injectPaymentTracking(paymentTracker);
  }

  @Override
  public void inject(MatchesMoreFragment matchesMoreFragment) {
    // Like every overload here, this returns nothing, so any failure inside the helper, such as a
    // provider that throws, surfaces as an exception from inject itself.
    injectMatchesMoreFragment(matchesMoreFragment);
  }
}
