/*
 * Sets each of MainTabsAdapter's seven @Inject fields from a supplied value, one static setter per
 * field. The setters write straight into the package-visible fields, and none of them checks for
 * null.
 */
package com.zalvara.android.ui.main;

import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.inbox.tabs.RequestSubTabsProvider;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherListingGate;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;

import dagger.MembersInjector;

public final class MainTabsAdapter_MembersInjector implements MembersInjector<MainTabsAdapter> {

    public static void injectCanZalvaraMeet(MainTabsAdapter mainTabsAdapter, CanZalvaraMeet canZalvaraMeet) {
        mainTabsAdapter.canZalvaraMeet = canZalvaraMeet;
    }

    public static void injectSwitcherGate(MainTabsAdapter mainTabsAdapter, SwitcherListingGate switcherGate) {
        mainTabsAdapter.switcherGate = switcherGate;
    }

    public static void injectRequestSubTabGate(MainTabsAdapter mainTabsAdapter, RequestSubTabsProvider requestSubTabGate) {
        mainTabsAdapter.requestSubTabGate = requestSubTabGate;
    }

    /**
     * chatBucket, inboxBucket and matchesBucket share the ExperimentBucket type, so each value
     * must go to its matching setter; the types alone cannot keep them apart.
     */
    public static void injectChatBucket(MainTabsAdapter mainTabsAdapter, ExperimentBucket experimentBucket) {
        mainTabsAdapter.chatBucket = experimentBucket;
    }

    public static void injectInboxBucket(MainTabsAdapter mainTabsAdapter, ExperimentBucket experimentBucket) {
        mainTabsAdapter.inboxBucket = experimentBucket;
    }

    public static void injectMatchesBucket(MainTabsAdapter mainTabsAdapter, ExperimentBucket experimentBucket) {
        mainTabsAdapter.matchesBucket = experimentBucket;
    }

    public static void injectPreferenceHelper(MainTabsAdapter mainTabsAdapter, IPreferenceHelper iPreferenceHelper) {
        mainTabsAdapter.preferenceHelper = iPreferenceHelper;
    }
}
