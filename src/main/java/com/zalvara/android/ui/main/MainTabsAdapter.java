/*
 * Builds the pages for one top navigation section and serves them to a pager through
 * FragmentStatePagerAdapter. The constructor injects its dependencies and reads the section from
 * the "top_nav_selected" ordinal in the supplied bundle. It then calls setupTabsForNav once, which
 * fills the parallel tabTitles and tabFragments arrays. Each page fragment is created up front,
 * given an arguments bundle by addTab or addMatchesTab, and stored at its sub-tab index; getCount,
 * getItem and getPageTitle only read these arrays afterwards. Injected gates, an experiment bucket
 * and the Meets check decide which inbox and chat pages exist and which fragment class each inbox
 * page uses.
 */
package com.zalvara.android.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalvara.android.di.AppInjector;
import com.zalvara.android.data.preference.IPreferenceHelper;
import com.zalvara.android.feature.chat.presentation.active_chat.fragment.ActiveChatFragment;
import com.zalvara.android.feature.chat.presentation.recent_chat.fragment.RecentChatFragment;
import com.zalvara.android.feature.premium_bottom_nav.presentation.premium_bottom_nav_container.fragment.PremiumBottomNavContainerFragment;
import com.zalvara.android.inbox.tabs.RequestSubTabsProvider;
import com.zalvara.android.ui.advanced_search.presentationLayer.ui.AdvancedSearchFragment;
import com.zalvara.android.ui.chat.meet.CanZalvaraMeet;
import com.zalvara.android.ui.chat.meet_tab.MeetsFragment;
import com.zalvara.android.ui.daily_recommendations.dr_with_mvvm.redesign.DRRedesignFragment;
import com.zalvara.android.ui.dashboard.EpoxyMenuFragment;
import com.zalvara.android.ui.inbox.accepted.AcceptedInboxFragment;
import com.zalvara.android.ui.inbox.deleted.DeletedInboxFragment;
import com.zalvara.android.ui.inbox.phonebook.PhoneBookFragment;
import com.zalvara.android.ui.inbox.received.revamp.INBOX_SCREEN;
import com.zalvara.android.ui.inbox.received.revamp.MultiInboxListingFragment;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherListingGate;
import com.zalvara.android.ui.inbox.received.switcher.SwitcherListingStackFragment;
import com.zalvara.android.ui.inbox.request.RequestInboxFragment;
import com.zalvara.android.ui.inbox.sent.SentInboxFragment;
import com.zalvara.android.ui.matches.more.MoreMatchesFragment;
import com.zalvara.android.ui.matches.revamp.MatchesFragment2;
import com.zalvara.android.ui.profile.detail.data.ProfileTypeConstants;
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket;
import com.zalvara.android.utils.constants.AppConstants;
import com.zalvara.android.utils.tracking.FirebaseTracking;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainTabsAdapter extends FragmentStatePagerAdapter {
    /**
     * The caller's bundle. The chat fragments receive copies of it, so the keys addTab writes into
     * their arguments never reach this object.
     */
    private final Bundle args;
    private final AppConstants.NAV_SELECTOR navSelector;
    private final Context context;

    /**
     * Parallel to tabFragments: the title at index i belongs to the page at index i. Both arrays
     * are assigned only inside setupTabsForNav, so they stay null for a selector with no case
     * there.
     */
    private String[] tabTitles;
    private Fragment[] tabFragments;
    /**
     * Decides which inbox sub-tabs are visible and which page index each visible one takes.
     */
    @Inject
    RequestSubTabsProvider requestSubTabGate;
    @Inject
    SwitcherListingGate switcherGate;
    @Inject
    IPreferenceHelper preferenceHelper;
    @Inject
    ExperimentBucket matchesBucket;
    @Inject
    ExperimentBucket chatBucket;
    /**
     * Bucket B swaps the accepted, deleted and sent inbox pages to MultiInboxListingFragment with
     * preset profile types; any other value keeps the dedicated fragment classes.
     */
    @Inject
    ExperimentBucket inboxBucket;
    /**
     * Invoked in the CHAT case to decide whether a third Meets page exists.
     */
    @Inject
    CanZalvaraMeet canZalvaraMeet;


    public MainTabsAdapter(final FragmentManager fm, Bundle b, Context context) {
        super(fm);
        // Injection must come before setupTabsForNav(). The setup reads the gates, buckets,
        // preference helper and canZalvaraMeet, which are null until injected.
        AppInjector.getComponent().inject(this);

        this.context = context;
        args = b;
        // getInt returns 0 when the key is missing, which selects the first NAV_SELECTOR constant.
        // A value outside the enum's range throws ArrayIndexOutOfBoundsException, and a null b
        // throws NullPointerException here.
        navSelector = AppConstants.NAV_SELECTOR.values()[b.getInt("top_nav_selected")];

        // Must run after context, args and navSelector are set, since the setup reads all three.
        setupTabsForNav();
    }

    private Fragment createMatchesFragment() {
        return new MatchesFragment2();
    }

    /**
     * Example: in bucket B the result carries profile_types [accepted_inbox] and inbox_screen
     * ACCEPTED; addTab later adds source, profile_type and tab_index to this same bundle.
     */
    private Fragment createAcceptedInboxFragment() {
        if(inboxBucket == ExperimentBucket.B){
            Fragment fragment = new MultiInboxListingFragment();
            Bundle bundle = new Bundle();
            ArrayList<String> profile_types = new ArrayList<>();
            profile_types.add(ProfileTypeConstants.accepted_inbox.toString());
            bundle.putStringArrayList("profile_types", profile_types);
            bundle.putString("inbox_screen", INBOX_SCREEN.ACCEPTED.toString());
            fragment.setArguments(bundle);
            return fragment;
        } else {
            return new AcceptedInboxFragment();
        }

    }

    /**
     * Maps a matches sub-tab index to the profile types its listing combines: MORE_MATCHES gets
     * recent visitors, broader and reverse, and RECENTLY_VIEWED gets recently viewed, ignored and
     * blocked. Any other index yields null, so addMatchesTab starts from an empty bundle.
     */
    private Bundle buildSubTabArguments(int tabIndex) {
        ArrayList<String> profileTypes = new ArrayList<>();
        if (tabIndex == AppConstants.MATCHES_SUB_TABS.MORE_MATCHES.ordinal()) {
            profileTypes.add(ProfileTypeConstants.recent_visitors.toString());
            profileTypes.add(ProfileTypeConstants.broader.toString());
            profileTypes.add(ProfileTypeConstants.reverse.toString());
        } else if (tabIndex == AppConstants.MATCHES_SUB_TABS.RECENTLY_VIEWED.ordinal()) {
            profileTypes.add(ProfileTypeConstants.recently_viewed.toString());
            profileTypes.add(ProfileTypeConstants.ignored.toString());
            profileTypes.add(ProfileTypeConstants.blocked.toString());
        }
        if (profileTypes.isEmpty()) return null;
        Bundle subTabArgs = new Bundle();
        subTabArgs.putStringArrayList("profile_types", profileTypes);
        return subTabArgs;
    }

    private Fragment createDeletedInboxFragment() {
        if(inboxBucket == ExperimentBucket.B){
            Fragment fragment = new MultiInboxListingFragment();
            Bundle bundle = new Bundle();
            ArrayList<String> profile_types = new ArrayList<>();
            profile_types.add(ProfileTypeConstants.deleted_inbox.toString());
            bundle.putStringArrayList("profile_types", profile_types);
            bundle.putString("inbox_screen", INBOX_SCREEN.DELETED.toString());
            fragment.setArguments(bundle);
            return fragment;
        } else {
            return new DeletedInboxFragment();
        }

    }

    /**
     * Does not consult inboxBucket; the filtered-out page is a MultiInboxListingFragment in every
     * bucket.
     */
    private Fragment createFilteredOutFragment(){

            Fragment fragment = new MultiInboxListingFragment();
            Bundle bundle = new Bundle();
            ArrayList<String> profile_types = new ArrayList<>();
            profile_types.add(ProfileTypeConstants.received_filtered_out.toString());
            bundle.putStringArrayList("profile_types", profile_types);
            bundle.putString("inbox_screen", INBOX_SCREEN.FILTERED_OUT.toString());
            fragment.setArguments(bundle);
            return fragment;
    }

    /**
     * The result is used directly as an array slot, so it must lie between 0 and the number of
     * visible inbox tabs minus one.
     */
    private int requestTabIndex(AppConstants.REQUEST_SUB_TABS tabEnum) throws IllegalArgumentException {
        return requestSubTabGate.getTabIndex(tabEnum);
    }

    /**
     * Copies args so each chat page owns its bundle. addTab's later writes of source, profile_type
     * and tab_index then stay out of args and out of the sibling chat page.
     */
    private Fragment createActiveChatFragment() {
        Fragment frg = new ActiveChatFragment();
        frg.setArguments(new Bundle(args));
        return frg;

    }

    private Fragment createReceivedInboxFragment() {
        // The switcher stack is used only when no hidden status is stored and the switcher gate is
        // enabled; otherwise a listing over received and filtered-out profiles is built.
        if (hasNoHiddenStatus() && switcherGate.isEnabled()) {
            return SwitcherListingStackFragment.newInstance();
        } else {
            List<String> profiletypes = new ArrayList<>();
            profiletypes.add(ProfileTypeConstants.received_inbox.toString());

            Bundle bundle = new Bundle();

            Fragment fragment = new MultiInboxListingFragment();
            profiletypes.add(ProfileTypeConstants.received_filtered_out.toString());
            bundle.putString("inbox_screen", INBOX_SCREEN.RECEIVED.toString());
            // The cast holds because profiletypes was created as an ArrayList.
            bundle.putStringArrayList("profile_types", (ArrayList<String>) profiletypes);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    private Fragment createRecentChatFragment() {
        Fragment frg = new RecentChatFragment();
        frg.setArguments(new Bundle(args));
        return frg;
    }

    private Fragment createRequestInboxFragment() {
        return new RequestInboxFragment();
    }

    private Fragment createSentInboxFragment() {
        if(inboxBucket == ExperimentBucket.B){
            Fragment fragment = new MultiInboxListingFragment();
            Bundle bundle = new Bundle();
            ArrayList<String> profile_types = new ArrayList<>();
            profile_types.add(ProfileTypeConstants.sent_inbox.toString());
            bundle.putStringArrayList("profile_types", profile_types);
            bundle.putString("inbox_screen", INBOX_SCREEN.SENT.toString());
            fragment.setArguments(bundle);
            return fragment;
        }else {
            return new SentInboxFragment();
        }

    }

    /**
     * True when the stored hidden status is empty once leading and trailing whitespace is trimmed.
     */
    private boolean hasNoHiddenStatus() {
        return preferenceHelper.hiddenStatus().trim().trim().isEmpty();
    }

    /**
     * Builds the INVITES pages in two passes over the same seven visibility checks. The first pass
     * collects titles in a fixed order; the second creates fragments and places each at the index
     * the gate reports. The passes line up only if the gate's indices follow that same order and
     * cover 0 to n-1 for n visible tabs. For example, with only INBOX and SENT_ITEMS visible the
     * titles are received then sent items, and the gate must return 0 and 1.
     */
    private void setupInboxTabs() {
        List<String> titles = new ArrayList<>();
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.INBOX)) {
            titles.add(context.getString(R.string.topnav_inbox_received));
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.ACCEPTED)) {
            titles.add(context.getString(R.string.topnav_inbox_accepted));
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.SENT_ITEMS)) {
            titles.add(context.getString(R.string.topnav_inbox_sent_items));
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.PHONE_BOOK)) {
            titles.add(context.getString(R.string.topnav_phonebook));
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.REQUEST)) {
            titles.add(context.getString(R.string.topnav_inbox_request));
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.DELETED)) {
            titles.add(context.getString(R.string.topnav_inbox_deleted));
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.FILTERED_OUT)) {
            titles.add(context.getString(R.string.topnav_inbox_filtered_out));
        }
        // Passing an array of the list's size lets toArray fill it in place instead of allocating
        // another.
        tabTitles = new String[titles.size()];
        tabTitles = titles.toArray(tabTitles);

        // Sized from the title count so getCount and getPageTitle agree on the number of pages.
        tabFragments = new Fragment[tabTitles.length];
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.INBOX)) {
            addTab(AppConstants.PANEL_ITEMS.INBOX.ordinal(), createReceivedInboxFragment(), requestTabIndex(AppConstants.REQUEST_SUB_TABS.INBOX), ProfileTypeConstants.shortlisted);
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.ACCEPTED)) {
            addTab(AppConstants.PANEL_ITEMS.ACCEPTED.ordinal(), createAcceptedInboxFragment(), requestTabIndex(AppConstants.REQUEST_SUB_TABS.ACCEPTED), ProfileTypeConstants.shortlisted);
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.SENT_ITEMS)) {
            addTab(AppConstants.PANEL_ITEMS.SENT.ordinal(), createSentInboxFragment(), requestTabIndex(AppConstants.REQUEST_SUB_TABS.SENT_ITEMS), ProfileTypeConstants.shortlisted);
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.PHONE_BOOK)) {
            addTab(AppConstants.PANEL_ITEMS.PHONE_BOOK.ordinal(), new PhoneBookFragment(), requestTabIndex(AppConstants.REQUEST_SUB_TABS.PHONE_BOOK), ProfileTypeConstants.shortlisted);
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.REQUEST)) {
            addTab(AppConstants.PANEL_ITEMS.REQUEST.ordinal(), createRequestInboxFragment(), requestTabIndex(AppConstants.REQUEST_SUB_TABS.REQUEST), ProfileTypeConstants.shortlisted);
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.DELETED)) {
            addTab(AppConstants.PANEL_ITEMS.DELETED.ordinal(), createDeletedInboxFragment(), requestTabIndex(AppConstants.REQUEST_SUB_TABS.DELETED), ProfileTypeConstants.shortlisted);
        }
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.FILTERED_OUT)) {
            addTab(AppConstants.PANEL_ITEMS.INBOX_FILTERED_OUT.ordinal(), createFilteredOutFragment(), requestTabIndex(AppConstants.REQUEST_SUB_TABS.FILTERED_OUT), ProfileTypeConstants.shortlisted);
        }
        // Logs one analytics event each time this section is built, telling apart users who see
        // the phone book tab from those who do not.
        if (requestSubTabGate.isTabVisible(AppConstants.REQUEST_SUB_TABS.PHONE_BOOK)) {
            FirebaseTracking.INSTANCE.trackEvent("phonebook_listing_premium");
        } else {
            FirebaseTracking.INSTANCE.trackEvent("phonebook_listing_free");
        }
    }

    /**
     * Merges page identity into the fragment's arguments. An existing bundle, such as one set by
     * the inbox builders, is reused so its profile_types and inbox_screen survive, and the keys
     * source, profile_type and tab_index are added or overwritten. pageNo must be a valid slot of
     * tabFragments, and a second call with the same pageNo replaces the earlier fragment.
     */
    private void addTab(int tabItemId, Fragment fragment, int pageNo, ProfileTypeConstants typeConstants) {

        Bundle bundle = (fragment.getArguments() != null) ? fragment.getArguments() : new Bundle();

        bundle.putInt("source", tabItemId);
        bundle.putString("profile_type", typeConstants.toString());
        bundle.putInt("tab_index", pageNo);
        fragment.setArguments(bundle);
        tabFragments[pageNo] = fragment;
    }

    /**
     * Unlike addTab, this ignores any arguments the fragment already has and replaces them with a
     * fresh bundle seeded by buildSubTabArguments. tab_title is "More Matches" for DISCOVER,
     * "Recently Viewed" for RECENTLY_VIEWED and null otherwise. Example: DISCOVER with the
     * MORE_MATCHES index yields profile_types [recent_visitors, broader, reverse] and tab_title
     * "More Matches".
     */
    private void addMatchesTab(int tabItemId, Fragment fragment, int pageNo, ProfileTypeConstants profileType) {
        Bundle nestedBundle = buildSubTabArguments(pageNo);
        Bundle bundle = nestedBundle != null ? nestedBundle : new Bundle();
        bundle.putInt("source", tabItemId);
        bundle.putString("profile_type", profileType.toString());
        bundle.putInt("tab_index", pageNo);
        String title = AppConstants.PANEL_ITEMS.DISCOVER.ordinal() == tabItemId ? "More Matches"
                : null;
        title = AppConstants.PANEL_ITEMS.RECENTLY_VIEWED.ordinal() == tabItemId ? "Recently Viewed" : title;
        bundle.putString("tab_title", title);
        fragment.setArguments(bundle);
        tabFragments[pageNo] = fragment;
    }

    /**
     * Except INVITES, which delegates, each case allocates both arrays with equal length and then
     * fills the slots by sub-tab ordinal. The ordinals used in a case must therefore be exactly 0
     * to length-1, in the order of its titles.
     */
    private void setupTabsForNav() {
        switch (navSelector) {
            case MY_ZALVARA:
                tabFragments = new Fragment[1];
                tabTitles = new String[]{""};
                // A single untitled page; DASHBOARD's ordinal must be 0 to fit the one-slot array.
                addTab(AppConstants.PANEL_ITEMS.MY_ZALVARA.ordinal(), new EpoxyMenuFragment(), AppConstants.MYSHAADI_SUB_TABS.DASHBOARD.ordinal(), ProfileTypeConstants.shortlisted);
                break;
            case MATCHES:
                // Eight slots for the eight titles below; the MATCHES_SUB_TABS ordinal passed with
                // each page must equal that page's title position.
                tabFragments = new Fragment[8];
                tabTitles = new String[]{
                        context.getString(R.string.matches_topnav_search),
                        context.getString(R.string.matches_topnav_new),
                        context.getString(R.string.matches_topnav_todays_match),
                        context.getString(R.string.matches_topnav_my_matches),
                        context.getString(R.string.matches_topnav_near_me),
                        context.getString(R.string.matches_topnav_more_matches),
                        context.getString(R.string.matches_topnav_shortlisted),
                        context.getString(R.string.matches_topnav_recently_viewed)
                };
                // Search, Daily 10 and Shortlist go through addTab and keep any arguments their
                // fragment already set; the other five go through addMatchesTab, which replaces
                // them.
                addTab(
                        AppConstants.PANEL_ITEMS.SEARCH.ordinal(),
                        AdvancedSearchFragment.Companion.newInstance(),
                        AppConstants.MATCHES_SUB_TABS.SEARCH.ordinal(),
                        ProfileTypeConstants.def);
                addMatchesTab(
                        AppConstants.PANEL_ITEMS.NEW_MATCHES.ordinal(),
                        createMatchesFragment(),
                        AppConstants.MATCHES_SUB_TABS.NEW_MATCHES.ordinal(),
                        ProfileTypeConstants.recently_joined
                );

                addTab(
                        AppConstants.PANEL_ITEMS.DAILY10.ordinal(),
                        new DRRedesignFragment(),
                        AppConstants.MATCHES_SUB_TABS.DAILY10.ordinal(),
                        ProfileTypeConstants.daily_recommendations
                );

                addMatchesTab(
                        AppConstants.PANEL_ITEMS.MY_MATCHES.ordinal(),
                        createMatchesFragment(),
                        AppConstants.MATCHES_SUB_TABS.MY_MATCHES.ordinal(),
                        ProfileTypeConstants.matches
                );

                addMatchesTab(
                        AppConstants.PANEL_ITEMS.NEAR_ME.ordinal(),
                        createMatchesFragment(),
                        AppConstants.MATCHES_SUB_TABS.NEAR_ME.ordinal(),
                        ProfileTypeConstants.near_me
                );

                addMatchesTab(AppConstants.PANEL_ITEMS.DISCOVER.ordinal(), new MoreMatchesFragment(), AppConstants.MATCHES_SUB_TABS.MORE_MATCHES.ordinal(), ProfileTypeConstants.def);
                // Shortlist reuses the generic matches fragment and is told apart from the New, My
                // and Near Me pages only by its source and profile_type.
                addTab(AppConstants.PANEL_ITEMS.SHORTLIST.ordinal(), createMatchesFragment(), AppConstants.MATCHES_SUB_TABS.SHORTLIST.ordinal(), ProfileTypeConstants.shortlisted);
                addMatchesTab(AppConstants.PANEL_ITEMS.RECENTLY_VIEWED.ordinal(), new MoreMatchesFragment(), AppConstants.MATCHES_SUB_TABS.RECENTLY_VIEWED.ordinal(), ProfileTypeConstants.def);

                break;
            case INVITES:
                setupInboxTabs();

                break;

            case CHAT:
                // With Meets enabled the section has three pages, otherwise two; the fragment
                // array below is sized from these titles.
                if (canZalvaraMeet.invoke()) {
                    tabTitles = new String[]{
                            context.getString(R.string.chat_topnav_recent),
                            context.getString(R.string.chat_topnav_active),
                            context.getString(R.string.chat_topnav_meets)
                    };
                } else {
                    tabTitles = new String[]{
                            context.getString(R.string.chat_topnav_recent),
                            context.getString(R.string.chat_topnav_active)
                    };
                }

                tabFragments = new Fragment[tabTitles.length];
                addTab(AppConstants.PANEL_ITEMS.CHAT.ordinal(), createRecentChatFragment(), AppConstants.CONVERSATION_SUB_TABS.RECENT.ordinal(), ProfileTypeConstants.shortlisted);
                addTab(AppConstants.PANEL_ITEMS.CHAT.ordinal(), createActiveChatFragment(), AppConstants.CONVERSATION_SUB_TABS.ONLINE.ordinal(), ProfileTypeConstants.shortlisted);
                // Relies on invoke giving the same answer as the first call, since the fragment
                // array was sized from that call.
                if (canZalvaraMeet.invoke()) {
                    addTab(AppConstants.PANEL_ITEMS.CHAT.ordinal(), new MeetsFragment(), AppConstants.CONVERSATION_SUB_TABS.MEETS.ordinal(), ProfileTypeConstants.meets_history);
                }
                break;
            case PREMIUM_ACCESS:
                // One page; PREMIUM_PAGE's ordinal must be 0 to fit the one-slot array.
                tabFragments = new Fragment[1];
                tabTitles = new String[]{
                        context.getString(R.string.bottomnav_premium),
                };
                addTab(
                        AppConstants.PANEL_ITEMS.PREMIUM_ACCESS.ordinal(),
                        new PremiumBottomNavContainerFragment(),
                        AppConstants.PREMIUM_ACCESS_SUB_TABS.PREMIUM_PAGE.ordinal(),
                        ProfileTypeConstants.shortlisted
                );
                break;

        }
    }

    @Override
    public int getCount() {
        return tabFragments.length;
    }

    /**
     * Returns the instance prebuilt in setupTabsForNav rather than creating one; the base class
     * calls this only when it has no fragment for the position.
     */
    @Override
    public Fragment getItem(int position) {
        return tabFragments[position];
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }

    /**
     * Replaces the "states" entry written by the base class with null, so no per-page saved
     * fragment state is handed back on restore. Any other entries in the saved bundle are kept.
     */
    @Override
    public Parcelable saveState() {
        Bundle bundle = (Bundle) super.saveState();
        // Discard the saved fragment states
        if (bundle != null) {
            bundle.putParcelableArray("states", null);
        }
        return bundle;
    }

}
