/*
 * Builds objects and fills injection targets for the app's dependency graph. Each method reads
 * from Provider fields or module instances held by the component, so no method depends on
 * another's result. The inject methods hand a dependency to a feature's injector and return the
 * same target. The provide methods construct a repository, tracker, header map or DAO anew on each
 * call.
 */
package com.zalvara.android.di;

import com.melvozo.helpers.di.HelperFactory;
import com.zalvara.android.analytics.core.events.tracker.EventTracker;
import com.zalvara.android.data.db.RoomModule;
import com.zalvara.android.data.db.RoomModule_ProvidesRelationshipDaoFactory;
import com.zalvara.android.data.preference.AppPreferenceHelper;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.feature.notification.framework.PushNotificationInjector;
import com.zalvara.android.feature.notification.framework.PushNotificationTrackingService;
import com.zalvara.android.notifications.NotificationTracker;
import com.zalvara.android.ui.advanced_search.dataLayer.repository.ICacheDataSource;
import com.zalvara.android.ui.chat.meet.data.MeetSettingsAPI;
import com.zalvara.android.ui.contextual_photo.ContextualPhotoHelper;
import com.zalvara.android.ui.number_verification.NumberVerificationHelper2;
import com.zalvara.android.ui.payment.pp2_modes.checkout.CheckoutTokenRepository;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansActivity;
import com.zalvara.android.ui.payment.pp2_modes.new_emi.emi_plans.EmiPlansInjector;
import com.zalvara.android.ui.payment.pp2_modes.paymentmode.PaymentModeActivity;
import com.zalvara.android.ui.payment.pp2_modes.paymentmode.PaymentModeInjector;
import com.zalvara.android.ui.payment.pptracking.PaymentTracker2;
import com.zalvara.android.ui.profile.detail.ProfileDetailRepository;
import com.zalvara.android.ui.profile.detail.relationship.RelationshipDao;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;

import java.util.Map;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppComponentImpl implements AppComponent {
    /**
     * Final module instances, assigned once when the component is built, that are passed into
     * header and DAO creation.
     */
    private final RoomModule roomModule;
    private final AppModule2 appModule3;
    /**
     * Provider fields are not final and have no initializer, so they stay null until assigned, and
     * any inject or provide method that reads one before then throws a NullPointerException.
     */
    private Provider<ICacheDataSource> cacheDataSourceProvider;
    private Provider<AppPreferenceHelper> appPreferenceHelperProvider;
    private Provider<ExperimentBucket> experimentBucketProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<IPreferenceHelper> preferenceHelperProvider;
    private Provider<MeetSettingsAPI> meetSettingsApiProvider;
    private Provider<HelperFactory> helperFactoryProvider;
    private Provider<NumberVerificationHelper2> numberVerificationHelperProvider;
    private Provider<ContextualPhotoHelper> contextualPhotoHelperProvider;
    private Provider<NotificationTracker> notificationTrackerProvider;
    private Provider<ProfileDetailRepository> profileDetailRepositoryProvider;
    private Provider<EventTracker> eventTrackerProvider;

    /**
     * Takes one HelperFactory from its provider per call, so the activity gets whatever instance
     * that provider returns, shared or new.
     */
    private EmiPlansActivity injectEmiPlansActivity(EmiPlansActivity emiPlansActivity) {
        EmiPlansInjector.inject(emiPlansActivity, this.helperFactoryProvider.get());
        return emiPlansActivity;
    }

    /**
     * Works the same way as the EMI plans injection, but passes the factory to PaymentModeInjector
     * instead.
     */
    private PaymentModeActivity injectPaymentMode(PaymentModeActivity paymentModeActivity) {
        PaymentModeInjector.inject(paymentModeActivity, this.helperFactoryProvider.get());
        return paymentModeActivity;
    }

    /**
     * Hands the service the tracker from notificationTrackerProvider, then returns the same
     * service object.
     */
    private PushNotificationTrackingService injectPushNotificationService(PushNotificationTrackingService pushNotificationTrackingService) {
        PushNotificationInjector.inject(pushNotificationTrackingService, this.notificationTrackerProvider.get());
        return pushNotificationTrackingService;
    }

    /**
     * A new repository is created on every call, wrapping the Retrofit instance that the provider
     * currently supplies.
     */
    private CheckoutTokenRepository providePaymentApi() {
        return new CheckoutTokenRepository(this.retrofitProvider.get());
    }

    /**
     * Argument order matters to the PaymentTracker2 constructor: the Kafka tracker, then the
     * preference helper, then the payment mode helper.
     */
    private PaymentTracker2 providePaymentTracker() {
        return new PaymentTracker2(createSnowPlowKafkaTracker(), this.appPreferenceHelperProvider.get(), createPaymentModeHelper());
    }

    /**
     * Header content is left to HeaderUtils, which receives the module and the current preference
     * helper.
     */
    private Map<String, String> provideHeaders() {
        return HeaderUtils.getHeaders(this.appModule3, this.preferenceHelperProvider.get());
    }

    /**
     * Delegates to the Room factory method, passing the stored module and the database returned by
     * roomDatabase().
     */
    private RelationshipDao provideRelationshipDao() {
        return RoomModule_ProvidesRelationshipDaoFactory.providesRelationshipDao(this.roomModule, roomDatabase());
    }
}
