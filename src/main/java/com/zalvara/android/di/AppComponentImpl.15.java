/*
 * Wires the app's object graph. Each dependency is reached either through a javax.inject Provider
 * field or built by a private create method. Member-injection methods hand those values to an
 * activity or fragment that already exists by calling its static MembersInjector setters. Because
 * providers are read with get() at call time, every provider an injection or create method uses
 * must be assigned before that method runs, or the call fails with a NullPointerException. Create
 * methods build on one another, as the relationship model does when it builds its collaborators
 * afresh on each call.
 */
package com.zalvara.android.di;
import android.content.Context;
import com.melvozo.helpers.di.AppHelper;
import com.melvozo.helpers.di.ViewModelFactory;
import com.zalvara.android.data.preference.PreferenceUtil;
import com.zalvara.android.domain.home.MatchesRevampPresenter;
import com.zalvara.android.domain.profile.ProfileRepository;
import com.zalvara.android.feature.account.data.entity.base.AccountRepository;
import com.zalvara.android.feature.config.cache.base.api.ConfigDataSource;
import com.zalvara.android.feature.filter.base.api.FilterRepository;
import com.zalvara.android.model.daily_recommendation.DRRepo;
import com.zalvara.android.model.relationship.MembershipTagEnum;
import com.zalvara.android.model.relationship.RelationshipAutoConnectMachine;
import com.zalvara.android.model.relationship.RelationshipModel;
import com.zalvara.android.model.relationship.RelationshipStateMachine;
import com.zalvara.android.ui.achivement_splash.AchievementSplashHelper;
import com.zalvara.android.ui.achivement_splash.AchievementSplashRepository;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.AdvancedSearchRepoImp;
import com.zalvara.android.ui.chat.meet.repo.MeetingSettingsRepoImpl;
import com.zalvara.android.ui.contextual_photo.ContextualPhotoRepository;
import com.zalvara.android.ui.contextual_photo.ContextualPhotoUseCase;
import com.zalvara.android.ui.dashboard.EpoxyMenuFragment;
import com.zalvara.android.ui.dashboard.EpoxyMenuFragment_MembersInjector;
import com.zalvara.android.ui.inbox.received.revamp.ReceivedInboxHelper;
import com.zalvara.android.ui.login.NewLoginActivity;
import com.zalvara.android.ui.login.NewLoginActivity_MembersInjector;
import com.zalvara.android.ui.matches.more.MatchesMoreHelper;
import com.zalvara.android.ui.matches.more.di.MatchesMoreModule;
import com.zalvara.android.ui.matches.more.di.MembershipTagFactory;
import com.zalvara.android.ui.payment.pp2_modes.data.PaymentModesRepository;
import com.zalvara.android.ui.payment.pp2_modes.domain.PaymentModesInteractor;
import com.zalvara.android.ui.payment.pp2_modes.domain.PaymentModesUseCase;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansRepository;
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.PaymentVerificationRepository;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.ui.rog.idproof.ROGFailedSelfieVerificationFragment;
import com.zalvara.android.ui.rog.idproof.ROGFailedSelfieVerificationFragment_MembersInjector;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Serves as the AppComponent implementation. The two module fields are final and are passed to
 * static factory calls, while the provider fields stay non-final and are dereferenced only when a
 * method needs their value.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * Supplies the ExperimentBucket that injectEpoxyMenuFragment hands to the fragment's bucket
     * setter.
     */
    private Provider<ExperimentBucket> bucketProviderSecondary;
    private Provider<PaymentModesRepository> paymentModesRepositoryProvider;
    private Provider<PaymentModesUseCase> paymentModesUseCaseProvider;
    private Provider<PaymentModesInteractor> paymentModesInteractorProvider;
    private Provider<PreferenceUtil> preferenceUtilProvider;
    private Provider<ConfigDataSource> configDataSourceProvider;
    private Provider<EmiPlansRepository> emiPlansRepositoryProvider;
    /**
     * Despite its method-like name, this is a Provider field; injectEpoxyMenuFragment reads it
     * with get() to obtain the presenter.
     */
    private Provider<MatchesRevampPresenter> createMatchesRevampPresenter;
    /**
     * Shared by injectNewLoginActivity and injectROGFailedSelfieVerificationFragment, so both
     * screens get their view model factory from the same provider.
     */
    private Provider<ViewModelFactory> viewModelFactory;
    private Provider<PaymentVerificationRepository> paymentVerificationRepositoryProvider;
    private Provider<AchievementSplashRepository> achievementSplashRepositoryProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ContextualPhotoRepository> contextualPhotoRepositoryProvider;
    private Provider<MeetingSettingsRepoImpl> meetingSettingsRepoImplProvider;
    private Provider<AdvancedSearchRepoImp> advancedSearchRepoImpProvider;
    private Provider<ContextualPhotoUseCase> contextualPhotoUseCaseProvider;
    private Provider<AccountRepository> accountRepositoryProvider;
    private Provider<FilterRepository> filterRepositoryProvider;
    private Provider<DRRepo> dailyRecommendationRepoProvider;
    private Provider<AppHelper> appHelper;
    /**
     * Read by createReceivedInboxHelper each time a helper is built, so the helper receives
     * whatever context the provider returns at that moment.
     */
    private Provider<Context> context;
    private Provider<AchievementSplashHelper> achievementSplashHelperProvider;
    private Provider<ProfileRepository> profileRepositoryProvider;

    /**
     * Passed to AppModuleFactory.provide inside createRelationshipModel to obtain one of the
     * model's constructor arguments.
     */
    private final AppModule appModule;

    /**
     * Handed with the preference util to MembershipTagFactory when membershipTag() resolves a tag.
     */
    private final MatchesMoreModule matchesMoreModule;

    /**
     * Sets the bucket first and then the presenter on the given fragment, and returns that same
     * instance so the caller can keep using it.
     */
    private EpoxyMenuFragment injectEpoxyMenuFragment(EpoxyMenuFragment instance) {
        EpoxyMenuFragment_MembersInjector.injectBucketProvider(instance, bucketProviderSecondary.get());
        EpoxyMenuFragment_MembersInjector.injectMatchesRevampPresenter(instance, createMatchesRevampPresenter.get());
        return instance;
    }

    /**
     * Fills six members of the activity. Inbox tracking and the login helper come from direct
     * create calls rather than provider fields, while the other four values are taken from
     * providers.
     */
    private NewLoginActivity injectNewLoginActivity(NewLoginActivity instance) {
        NewLoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        NewLoginActivity_MembersInjector.injectInboxTracking(instance, createInboxTracking());
        NewLoginActivity_MembersInjector.injectAchivementSplashHelper(instance, achievementSplashHelperProvider.get());
        NewLoginActivity_MembersInjector.injectAppHelper(instance, appHelper.get());
        NewLoginActivity_MembersInjector.injectLoginHelper(instance, createLoginHelper());
        NewLoginActivity_MembersInjector.injectDailyRecommendationRepo(instance, dailyRecommendationRepoProvider.get());
        return instance;
    }
    
    /**
     * This fragment receives only the view model factory, taken from the same provider the login
     * activity uses.
     */
    private ROGFailedSelfieVerificationFragment injectROGFailedSelfieVerificationFragment(ROGFailedSelfieVerificationFragment instance) {
        ROGFailedSelfieVerificationFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactory.get());
        return instance;
    }
    
    /**
     * Builds a new ReceivedInboxHelper on every call, constructed from the current value of the
     * context provider.
     */
    private ReceivedInboxHelper createReceivedInboxHelper() {
        return new ReceivedInboxHelper(context.get());
    }

    /**
     * Builds a new MatchesMoreHelper on every call, passing it the gender value returned by
     * provideGenderEnum.
     */
    private MatchesMoreHelper createMatchesMoreHelper(){
        return new MatchesMoreHelper(provideGenderEnum());
    }

    /**
     * Takes the preference util from its provider on every call and passes it, with the
     * matches-more module, to the factory that resolves the membership tag.
     */
    private MembershipTagEnum membershipTag(){
        return MembershipTagFactory.provideMembershipTag(matchesMoreModule,preferenceUtilProvider.get());
    }

    /**
     * Passes fourteen arguments that must stay in the constructor's parameter order. The state
     * machine and the auto-connect machine are created with new on each call, so two relationship
     * models never share them. The preference util and app helper come from providers, and the
     * remaining values come from create calls or the app module factory.
     */
    private RelationshipModel createRelationshipModel(){
        return new RelationshipModel(
                createProfileDetailInteractor(),
                createItsAMatchPresenter(),
                new RelationshipStateMachine(),
                createPremiumMessageProvider(),
                createDateProvider(),
                new RelationshipAutoConnectMachine(),
                createProfileDetailPresenter(),
                preferenceUtilProvider.get(),
                createStringLoader(),
                AppModuleFactory.provide(appModule),
                createInboxTracking(),
                createDraftSettingsRepo(),
                appHelper.get(),
                createFilteredOutCommunication()
        );
    }
}
