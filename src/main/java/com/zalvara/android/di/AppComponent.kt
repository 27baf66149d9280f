/*
 * Declares the app-wide object graph as one interface. It inherits the methods of many feature
 * interfaces. It adds provision methods, which take no argument and hand out shared objects such
 * as the Room database and trackers. It also adds injection methods, which take one already-built
 * instance, return nothing, and have a generated implementation set that instance's injectable
 * members. The RoomAppDatabase handed out here is the same type that RoomModule takes to read its
 * DAOs.
 */
package com.zalvara.android.di

import com.zalvara.android.app.extra.internal.di.FeatureSubcomponentE
import com.zalvara.android.app.feature.di.FeatureSubcomponentF
import com.zalvara.android.app.profile.feature.di.ProfileFeatureSubcomponent
import com.zalvara.android.app.subscription.di.ProfileSubscriptionSubcomponent
import com.zalvara.android.brodcast.RelationshipActionReceiver
import com.zalvara.android.data.db.RoomAppDatabase
import com.zalvara.android.data.preference.cache_user_data.UserDataExtractor
import com.zalvara.android.feature.chat.presentation.profile_chat_list_item.viewmodel.ProfileChatListItemViewModel
import com.zalvara.android.feature.hq_profile.internal.di.HqProfileSubcomponent
import com.zalvara.android.modules.base.internal.di.FeatureSubcomponentFba
import com.zalvara.android.modules.common.internal.di.FeatureSubcomponentFcb
import com.zalvara.android.modules.core.internal.di.FeatureSubcomponentFab
import com.zalvara.android.modules.extra.internal.di.FeatureSubcomponentFeb
import com.zalvara.android.modules.shared.internal.di.ProfileFeatureSubcomponentFd
import com.zalvara.android.service.fcm.NewNotificationBroadcastReceiver
import com.zalvara.android.service.fcm.NotificationBroadcastReceiver
import com.zalvara.android.service.fcm.NotificationPushWrapper
import com.zalvara.android.service.fcm.ZalvaraFcmListenerService
import com.zalvara.android.service.photo.UploadService
import com.zalvara.android.tracking.metadata.MetadataTracker
import com.zalvara.android.tracking.trackers.framework.TrackerFactory
import com.zalvara.android.ui.account_deletion.gallery.AccountDeletionGallerySubcomponent
import com.zalvara.android.ui.account_deletion.views.AccountDeleteActivity
import com.zalvara.android.ui.achivement_splash.AchievementSplashActivity
import com.zalvara.android.ui.app_rating.AppRatingSubcomponent
import com.zalvara.android.ui.base.mvp.BaseActivity
import com.zalvara.android.ui.bulk_interest.di.BulkInterestSubcomponent
import com.zalvara.android.ui.bulk_interest.ui.listing.widgets.WidgetAvatar
import com.zalvara.android.ui.chat.ChatSubcomponent
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet
import com.zalvara.android.ui.chat.meet.di.ZalvaraMeetComponent
import com.zalvara.android.ui.complete_your_profile.di.CompleteYourProfileSubcomponent
import com.zalvara.android.ui.contextual_photo.di.ContextualPhotoSubcomponent
import com.zalvara.android.ui.dashboard.DashboardView
import com.zalvara.android.ui.dashboard.EpoxyMenuFragment
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactBottomSheet
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactConnectUpdatedCommBottomSheet
import com.zalvara.android.ui.filtered_out_communication.FOCViewContactUpdatedCommBottomSheet
import com.zalvara.android.ui.filtered_out_communication.FOCWriteMessageBottomSheet
import com.zalvara.android.ui.forgot_password.di.ForgotPasswordSubcomponent
import com.zalvara.android.ui.hide_delete_my_profile.HideDeleteProfileHomeFragment
import com.zalvara.android.ui.inbox.base.viewholder.InboxBaseViewHolder
import com.zalvara.android.ui.inbox.phonebook.di.PhonebookSubcomponent
import com.zalvara.android.ui.inbox.received.revamp.MultiInboxListingFragment
import com.zalvara.android.ui.inbox.sent.SentInboxFragment
import com.zalvara.android.ui.inbox.stack.AcceptsBottomSheetViewManager
import com.zalvara.android.ui.inbox.stack.di.StackInboxComponent
import com.zalvara.android.ui.login.di.LoginSubcomponent
import com.zalvara.android.ui.login.di.LoginSubcomponentBase
import com.zalvara.android.ui.main.ChatScreenContainerFragment
import com.zalvara.android.ui.main.MainActivity
import com.zalvara.android.ui.matches.di.MatchesSubcomponent
import com.zalvara.android.ui.matches.di.MatchesSubcomponentB
import com.zalvara.android.ui.matches.more.di.MoreMatchesSubcomponent
import com.zalvara.android.ui.matches.revamp.ProfileListContainerFragment
import com.zalvara.android.ui.matches_old.OldMatchesFragment
import com.zalvara.android.ui.number_verification.di.NumberVerificationSubcomponent
import com.zalvara.android.ui.partnerpreference.PartnerPreferenceSubcomponent
import com.zalvara.android.ui.payment.pp1_plans.di.PaymentPlansSubcomponent
import com.zalvara.android.ui.payment.pp2_modes.list.di.PaymentModesSubcomponent
import com.zalvara.android.ui.payment.pp2_modes.options.di.PaymentModesSubcomponentB
import com.zalvara.android.ui.payment.pp2_modes.paytm.payment_verification.di.PaytmVerificationSubcomponent
import com.zalvara.android.ui.payment.pptracking.PaymentTracker
import com.zalvara.android.ui.photo.MyPhotosActivity
import com.zalvara.android.ui.photo.common.RetryPhotoUploadActivity
import com.zalvara.android.ui.photo.facebook.FacebookPhotoListFragment
import com.zalvara.android.ui.photo.gallery.GalleryPhotoListFragment
import com.zalvara.android.ui.photo.reg_upload.AddPhotoBottomDialogFragment
import com.zalvara.android.ui.photo.reg_upload.RegPhotoUploadActivity
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity2
import com.zalvara.android.ui.profile.detail.ProfileDetailActivity3
import com.zalvara.android.ui.profile.detail.di.ProfileDetailSubcomponentB
import com.zalvara.android.ui.profile.detail.section.item.ProfileDetailItemSubcomponent
import com.zalvara.android.ui.profile_page.ProfileDataFragment
import com.zalvara.android.ui.profile_page.ProfileDetailActivity
import com.zalvara.android.ui.rate_us.RateusRateBarFragment
import com.zalvara.android.ui.relationship.views.RelationshipView
import com.zalvara.android.ui.rog.di.RogSubcomponent
import com.zalvara.android.ui.rog.multiple_profile.ROGMultiplePrflOptnFragment
import com.zalvara.android.ui.rog.multiple_profile.di.RogMultipleProfileSubcomponent
import com.zalvara.android.ui.setting.di.SettingsSubcomponent
import com.zalvara.android.ui.splash.SplashScreenActivity
import com.zalvara.android.ui.stoppage.LayerBannerActivity
import com.zalvara.android.ui.stoppage.PremiumStopPageFrag
import com.zalvara.android.ui.stoppage.di.StoppageSubcomponent
import com.zalvara.android.ui.whatsapp_opt_in.di.WhatsappOptInSubcomponent

/**
 * Inheriting each listed interface puts all of its methods on AppComponent, so one implementation
 * serves every feature, and an AppComponent can be passed wherever any of those parent types is
 * expected. A method declared identically in two parents merges into one, while the same name and
 * parameters with different return types would not compile. Dropping a parent removes its methods
 * from this type and breaks callers that reach them through AppComponent.
 */
interface AppComponent : CompleteYourProfileSubcomponent,
    ProfileSubscriptionSubcomponent,
    StackInboxComponent,
    WhatsappOptInSubcomponent,
    SettingsSubcomponent,
    ForgotPasswordSubcomponent,
    ProfileFeatureSubcomponent,
    LoginSubcomponentBase,
    ProfileDetailSubcomponentB,
    NumberVerificationSubcomponent,
    FeatureSubcomponentF,
    MatchesSubcomponent,
    MoreMatchesSubcomponent,
    PhonebookSubcomponent,
    MatchesSubcomponentB,
    PaymentModesSubcomponent,
    PaytmVerificationSubcomponent,
    AppRatingSubcomponent,
    ContextualPhotoSubcomponent,
    PartnerPreferenceSubcomponent,
    PaymentModesSubcomponentB,
    StoppageSubcomponent,
    RogMultipleProfileSubcomponent,
    RogSubcomponent,
    AccountDeletionGallerySubcomponent,
    PaymentPlansSubcomponent,
    ExperimentComponent,
    FeatureSubcomponentE,
    ZalvaraMeetComponent,
    FeatureSubcomponentFab,
    FeatureSubcomponentFeb,
    BulkInterestSubcomponent,
    FeatureSubcomponentFcb,
    HqProfileSubcomponent,
    ProfileFeatureSubcomponentFd,
    FeatureSubcomponentFba {

    /**
     * Returns the chat graph as a separate object. Its methods are not inherited, so callers must
     * go through this accessor rather than call them on AppComponent directly.
     */
    fun chatComponent(): ChatSubcomponent
    /**
     * LoginSubcomponentBase is inherited above, so its methods sit on AppComponent, while
     * LoginSubcomponent's methods are reachable only on the object returned here.
     */
    fun loginSubcomponent(): LoginSubcomponent
    fun canZalvaraMeet(): CanZalvaraMeet
    fun profileChatListItemViewModel(): ProfileChatListItemViewModel
    /**
     * Gives callers direct access to the database, the same type RoomModule takes to hand out each
     * DAO.
     */
    fun roomDatabase(): RoomAppDatabase
    fun metadataTracker(): MetadataTracker
    /**
     * Lets a caller holding the component fetch the tracker factory, or the metadata tracker
     * above, on demand instead of declaring it as an injected member.
     */
    fun trackerFactory(): TrackerFactory
    /**
     * Instances passed to these methods are built outside the graph, so each has a method that
     * fills its members after construction. Until the call runs those members are unset, so it has
     * to come before their first use.
     */
    fun injectNotificationBroadcastReceiver(notificationBroadcastReceiver: NotificationBroadcastReceiver)

    fun injectAddPhotoBottomDialogFragment(addPhotoBottomDialogFragment: AddPhotoBottomDialogFragment)

    fun injectZalvaraFcmListenerService(zalvaraFcmListenerService: ZalvaraFcmListenerService)

    fun injectAccountDeleteActivity(accountDeleteActivity: AccountDeleteActivity)

    fun injectProfileDetailActivity3(profileDetailActivity3: ProfileDetailActivity3)

    /**
     * Takes a ProfileDetailItemSubcomponent instance and fills its members like any other
     * injection target here.
     */
    fun injectProfileDetailSubcomponent(
        profileDetailItemSubcomponent: ProfileDetailItemSubcomponent
    )

    fun injectSplashScreenActivity(splashScreenActivity: SplashScreenActivity)

    /**
     * This one takes the ui.profile_page ProfileDetailActivity. ProfileDetailActivity2 and
     * ProfileDetailActivity3 from ui.profile.detail each have their own methods.
     */
    fun injectProfilePageDetailActivity(profileDetailActivity: ProfileDetailActivity)

    fun injectMainActivity(mainActivity: MainActivity)

    fun injectRateusRateBarFragment(rateusRateBarFragment: RateusRateBarFragment)

    fun injectUploadService(uploadService: UploadService)

    /**
     * Non-screen classes such as NotificationPushWrapper, PaymentTracker and UserDataExtractor use
     * the same shape: whatever constructs them passes them here to get their members set.
     */
    fun injectNotificationPushWrapper(notificationPushWrapper: NotificationPushWrapper)

    /**
     * The parameter type decides what gets filled: this takes an OldMatchesFragment, whatever the
     * method name says.
     */
    fun injectMoreMatchesFragment(chatSearchFilter: OldMatchesFragment)

    fun injectRelationshipActionReceiver(actionReceiver: RelationshipActionReceiver)

    fun injectFacebookPhotoListFragment(photoFragmentB: FacebookPhotoListFragment)

    fun injectEpoxyMenuFragment(epoxyMenuFragment: EpoxyMenuFragment)

    fun injectFOCWriteMessageBottomSheet(focWriteMessageBottomSheet: FOCWriteMessageBottomSheet)

    fun injectAcceptsBottomSheetViewManager(acceptsBottomSheetViewManager: AcceptsBottomSheetViewManager)

    fun injectHideDeleteProfileHomeFragment(hideDeleteProfileHomeFragment: HideDeleteProfileHomeFragment)

    /**
     * Two BaseActivity classes exist. The imported simple name refers to ui.base.mvp.BaseActivity,
     * so this method has to spell out com.zalvara.android.ui.base.BaseActivity in full. With
     * Dagger injection the declared parameter type governs, so a subclass passed here gets only
     * the members declared on that base class and its supertypes, not the ones the subclass adds.
     */
    fun injectBaseActivity(dashboardView: com.zalvara.android.ui.base.BaseActivity)

    fun injectNewNotificationBroadcastReceiver(notificationBroadcastReceiver: NewNotificationBroadcastReceiver)

    fun injectChatScreenContainerFragment(chatScreenFragment: ChatScreenContainerFragment)

    fun injectSentInboxFragment(frg: SentInboxFragment)

    fun injectPaymentTracker(paymentTracker: PaymentTracker)

    /**
     * Targets the imported mvp BaseActivity; passing a subclass here likewise covers only that
     * base class's members.
     */
    fun injectMvpBaseActivity(baseMVPActivity: BaseActivity)

    fun injectGalleryPhotoListFragment(photoFragmentB: GalleryPhotoListFragment)

    fun injectMyPhotosActivity(myPhotosActivity: MyPhotosActivity)

    fun injectLayerBannerActivity(layerBannerActivity: LayerBannerActivity)

    /**
     * Members are set per instance, not per class, so each newly created holder needs its own
     * call.
     */
    fun injectInboxBaseViewHolder(inboxBaseViewHolder: InboxBaseViewHolder)

    /**
     * The same per-instance rule holds for WidgetAvatar, RelationshipView and DashboardView: each
     * created object needs its own call.
     */
    fun injectWidgetAvatar(widgetAvatar: WidgetAvatar)

    fun injectMultiInboxListingFragment(basePaginationFragment: MultiInboxListingFragment)

    fun injectAchievementSplashActivity(achievementSplashActivity: AchievementSplashActivity)

    fun injectProfileDetailActivity2(profileDetailActivity2: ProfileDetailActivity2)

    fun injectFOCViewContactBottomSheet(focViewContactBottomSheet: FOCViewContactBottomSheet)

    fun injectProfileDataFragment(profileDataFragment: ProfileDataFragment)

    fun injectPremiumStopPageFragment(premiumStopPageFrag: PremiumStopPageFrag)

    fun injectRegPhotoUploadActivity(regPhotoUploadActivity: RegPhotoUploadActivity)

    fun injectProfileListContainerFragment(profileListContainerFragment: ProfileListContainerFragment)

    fun injectRetryPhotoUploadActivity(retryPhotoUploadActivity: RetryPhotoUploadActivity)

    fun injectRelationshipView(it: RelationshipView)

    fun injectRogMultiplePrflOptnFragment(fragment: ROGMultiplePrflOptnFragment)

    /**
     * The shortened method names are easy to confuse, so match by parameter type: this one takes
     * FOCViewContactUpdatedCommBottomSheet, and the next takes
     * FOCViewContactConnectUpdatedCommBottomSheet.
     */
    fun injectFOCViewContactUpdatedBottomSheet(focViewContactUpdatedCommBottomSheet: FOCViewContactUpdatedCommBottomSheet)

    fun injectFOCViewContactConnectBottomSheet(focViewContactConnectBottomSheet: FOCViewContactConnectUpdatedCommBottomSheet)

    fun injectDashboardView(dashboardView: DashboardView)

    /**
     * Adding another class built outside the graph means adding a method like these with that
     * exact class as the parameter type. A supertype's method would skip the class's own members.
     */
    fun injectUserDataExtractor(userDataExtractor: UserDataExtractor)
}
