/*
 * Builds part of the app's object graph by hand. Provider fields supply dependencies, and private
 * factory methods assemble presenters, data sources and interactors from those providers and from
 * other factory calls. Inject methods take a view or model that already exists and set its
 * dependencies through static injector helpers. Nothing is built ahead of time: each factory call
 * resolves its arguments when it runs. The profile detail presenter factory feeds the match
 * presenter, the chat data source, the pool interactor and the dashboard model, so it is a common
 * dependency across these paths.
 */
package com.zalvara.android.di;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.modules.AppModule;
import com.zalvara.android.modules.ExperimentBucketFactory;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.IRemoteDataSource;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepoImpl;
import com.zalvara.android.ui.chat.meet.repo.ZalvaraMeetRepo;
import com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModel;
import com.zalvara.android.ui.profile.card.v2.ProfileDetailsDrCardView2;
import com.zalvara.android.ui.profile.detail.ProfileDetailMapper;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.utils.AppCoroutineDispatchers;
import javax.inject.Provider;

/**
 * Every member shown below is private, so outside code can only use what the AppComponent
 * interface exposes.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Passed to ExperimentBucketFactory whenever an experiment bucket is built; being final, the
     * same module serves every bucket this component creates.
     */
    private final AppModule appModule;

    /**
     * Each Provider field is read with get() only when a factory or inject method runs, so the
     * instance used is whatever the provider yields at that moment, not one captured earlier.
     */
    private Provider<com.zalvara.android.domain.chat.data.repository.remote.api.ChatRepository> chatRepoProvider;
    private Provider<com.zalvara.android.ui.matches.more.util.MoreMatchesHelper> moreMatchesHelper;
    private Provider<com.zalvara.android.domain.tracking.trueview.data.remote.TrueViewTrackingService> createTrueViewTrackingService;
    private Provider<com.zalvara.android.ui.contact_filter.match_pool_screens_soa.data.db.dao.MatchPoolDao> matchPoolDao;
    private Provider<com.zalvara.android.ui.main.pay2stay.Pay2StayRepository> pay2StayProvider;
    private Provider<com.zalvara.android.core.premium.PremiumMessageHelper> premiumMessageHelper;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashRepository> achievementSplashRepository;
    private Provider<com.zalvara.android.feature.contact.data.local.prefs.ContactPrefsHelper> contactPrefsHelper;
    private Provider<AppPreferenceHelper> appPreferenceHelper;
    /**
     * Read by createExperimentBucket and createItsAMatchPresenter; building the match presenter
     * calls get() twice, once directly and once through the bucket factory.
     */
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<AppCoroutineDispatchers> appCoroutineDispatchers;
    private Provider<MeetingSettingsRepoImpl> meetingSettingsRepoImpl;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.data.PaymentModesRepository> paymentModesRepository;
    private Provider<PreferenceUtil> preferenceUtil;
    private Provider<com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationRepository> paymentVerificationRepository;
    private Provider<com.zalvara.android.ui.achivement_splash.AchievementSplashDataSource> achievementSplashDataSource;
    private Provider<IRemoteDataSource> remoteDataSource;
    private Provider<com.zalvara.android.ui.app_rating.AppRatingManager> appRatingManager;
    private Provider<com.zalvara.android.feature.call.data.CallRepository> callRepository;
    private Provider<com.zalvara.android.ui.advanced_search.presentationLayer.ui.searchByCriteria.SearchByCriteriaRepository> searchByCriteriaRepository;
    private Provider<com.zalvara.android.domain.profile.data.remote.ProfileRemoteDataSource> profileRemoteDataSource;
    private Provider<ZalvaraMeetRepo> zalvaraMeetRepo;

    /**
     * Calls get() on the preference helper provider on every invocation, so each bucket is built
     * from the provider's current output together with appModule.
     */
    private ExperimentBucket createExperimentBucket() {
        return ExperimentBucketFactory.provideExperimentBucket(appModule, preferenceHelperProvider.get());
    }

    /**
     * Java evaluates arguments left to right, so the preference helper, date provider, membership
     * tag, experiment bucket, preference util and profile detail presenter are resolved in that
     * order. If an earlier one throws, the later ones are never built.
     */
    private com.zalvara.android.ui.profile.itsamatch.ItsAMatchPresenter createItsAMatchPresenter() {
        return new com.zalvara.android.ui.profile.itsamatch.ItsAMatchPresenter(preferenceHelperProvider.get(), createDateProvider(), membershipTag(), createExperimentBucket(), preferenceUtil.get(), createProfileDetailPresenter());
    }

    /**
     * Combines the chat repository from its provider with a profile detail presenter from the
     * factory call.
     */
    private com.zalvara.android.domain.chat.data.repository.local.ChatDataSource createDataSource() {
        return new com.zalvara.android.domain.chat.data.repository.local.ChatDataSource(chatRepoProvider.get(), createProfileDetailPresenter());
    }

    /**
     * Changes the model passed in rather than creating one: the caller's instance gets seven
     * dependencies set and is returned for chaining.
     */
    private MultiMoreMatchesModel injectMultiMoreMatchesModel(MultiMoreMatchesModel multiMoreMatchesModel) {
        com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModelInjector.injectTrackingModule(multiMoreMatchesModel, createTrackingModule());
        com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModelInjector.injectAppRatingManager(multiMoreMatchesModel, appRatingManager.get());
        com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModelInjector.injectNotificationHelper(multiMoreMatchesModel, createNotificationHelper());
        com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModelInjector.injectProfileDetailPresenter(multiMoreMatchesModel, createProfileDetailPresenter());
        com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModelInjector.injectAppPreferenceHelper(multiMoreMatchesModel, appPreferenceHelper.get());
        com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModelInjector.injectTrueViewTracking(multiMoreMatchesModel, createTrueViewTracking());
        com.zalvara.android.ui.dashboard.epoxy.MultiMoreMatchesModelInjector.injectMoreMatchesHelper(multiMoreMatchesModel, moreMatchesHelper.get());
        // The returned reference is the same object that was received.
        return multiMoreMatchesModel;
    }

    /**
     * Sets six dependencies on the given card view. The experiment bucket here comes from
     * inboxExperimentBucket, not from createExperimentBucket.
     */
    private ProfileDetailsDrCardView2 injectProfileDetailsCard(ProfileDetailsDrCardView2 profileDetailsDrCardView2) {
        com.zalvara.android.ui.profile.card.v2.ProfileDetailsDrCardView2Injector.injectProfileCardPresenter(profileDetailsDrCardView2, createProfileCardPresenterAlt());
        com.zalvara.android.ui.profile.card.v2.ProfileDetailsDrCardView2Injector.injectProfileDetailHelper(profileDetailsDrCardView2, createProfileDetailHelper());
        com.zalvara.android.ui.profile.card.v2.ProfileDetailsDrCardView2Injector.injectExperimentBucket(profileDetailsDrCardView2, inboxExperimentBucket());
        com.zalvara.android.ui.profile.card.v2.ProfileDetailsDrCardView2Injector.injectFilteredOutCommunication(profileDetailsDrCardView2, createFilteredOutCommunication());
        com.zalvara.android.ui.profile.card.v2.ProfileDetailsDrCardView2Injector.injectRelationshipPresenter(profileDetailsDrCardView2, createRelationshipPresenter());
        com.zalvara.android.ui.profile.card.v2.ProfileDetailsDrCardView2Injector.injectAppPreferenceHelper(profileDetailsDrCardView2, appPreferenceHelper.get());
        return profileDetailsDrCardView2;
    }

    /**
     * Both mappers are created with new on each call, so every interactor gets its own mapper
     * instances, while the dispatchers come from the provider field.
     */
    private com.zalvara.android.domain.chat.pool.usecase.interactor.PoolInteractor createPoolInteractor() {
        return new com.zalvara.android.domain.chat.pool.usecase.interactor.PoolInteractor(createProfileDetailPresenter(), appCoroutineDispatchers.get(), new ProfileDetailMapper(), new com.zalvara.android.domain.chat.mapper.profile.ProfileMapper());
    }
}
