/*
 * Shows one of four contact lists (recent visitors, viewed profiles, ignored members or blocked
 * members), chosen by the "source" argument, and lets the user switch between that list and a
 * swipeable pager of full profiles. onCreateView inflates the layout and calls setInitialData to
 * pick the title, empty-state text and request URL. It then attaches the list and pager adapters
 * and starts loading through parseProfileAPI. Tapping a row, or a "pager_handler" local broadcast
 * with show_pager true, hides the list and shows the pager at that position, while a broadcast
 * without it restores the list. The receiver is registered in onResume and unregistered in
 * onPause, so broadcasts arrive only while the fragment is resumed.
 */
package com.zalvara.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.BlacklistAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.Map;

public class BlacklistFragment extends ProfileActionListFragement {
    private static final String VIEWED_PROFILES = "Profiles I Viewed                ";
    private static final String RECENT_VISITORS = "Recent Visitors               ";
    private static final String IGNORED_MEMBERS = "Ignored Members             ";
    private static final String BLOCKED_MEMBERS = "Blocked Members             ";
    private static final String VIEWED_PROFILES_URI = "/contacts/viewed-profiles";
    private static final String BLOCKED_PROFILES_URI = "/contacts/blocked-members";
    private static final String IGNORED_PROFILES_URI = "/contacts/ignored-members";
    private static final String RECENT_VISITORS_URI = "/contacts/recent-visitors";

    /**
     * Panel kind decoded by ordinal from the "source" argument; it drives the title, URL, pager
     * adapter type, click handling and where to navigate after an action.
     */
    AppConstants.PANEL_ITEMS matchType;
    String title;

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing extra defaults to false, so a broadcast with no "show_pager" returns to
            // the list view.
            if (!intent.getBooleanExtra("show_pager", false)) {
                ((MainActivity) getActivity()).setActionBarHomeButtonTemp(true);
                // Subtitle is pluralised from dcount: 3 gives "(3 Profiles)", 1 gives "(1
                // Profile)", and 0 or less clears it.
                if (dcount > 0) {
                    if (dcount > 1) {
                        subtitle = "(" + dcount + " Profiles)";
                    } else {
                        subtitle = "(" + dcount + " Profile)";
                    }
                } else {
                    subtitle = null;
                }
                AppConstants.isListVisible = true;
                // Invalidating the menu reruns onCreateOptionsMenu, which pushes the new title and
                // subtitle to the action bar through setActionHeader.
                getActivity().supportInvalidateOptionsMenu();
                list.setVisibility(View.VISIBLE);
                profilePager.setVisibility(View.GONE);
            } else {
                showProfilePage(intent.getIntExtra("position", 0));
            }
        }
    };

    /**
     * Called from both onCreateView and onResume, so the event holder values in AppConstants are
     * reset to this list's values each time the fragment resumes. In onCreateView it runs before
     * the adapters are built, so matchType is set when they receive it.
     */
    protected void setInitialData() {
        // "source" must be a valid ordinal of PANEL_ITEMS; otherwise values()[...] throws
        // ArrayIndexOutOfBoundsException.
        matchType = AppConstants.PANEL_ITEMS.values()[getArguments().getInt("source")];

        switch (matchType) {
            case RECENT_VISITOR:
                title = RECENT_VISITORS;
                noResultHeader = "NO RECENT VISITORS";
                noResultMsg = "At present you do not have any members who have visited your profile.";
                actionProcessUrl = RECENT_VISITORS_URI;
                viewRecentMatches.setText("Complete Your Profile to increase visits");
                AppConstants.EVT_REF_HOLDER =new ZalvaraUtils().getBase64Encode("list-recent_visitors");
                AppConstants.EVT_LOC_HOLDER="";
                break;
            case VIEWED_PROFILES:
                title = VIEWED_PROFILES;
                noResultHeader = "NO VIEWED PROFILES";
                noResultMsg = "Currently, you have not viewed profiles of any members.";
                actionProcessUrl = VIEWED_PROFILES_URI;
                AppConstants.EVT_REF_HOLDER =new ZalvaraUtils().getBase64Encode("list-viewed_profiles");
                AppConstants.EVT_LOC_HOLDER="";
                break;
            case IGNORED_MEMBERS:
                title = IGNORED_MEMBERS;
                noResultHeader = "NO IGNORED MEMBERS";
                noResultMsg = "Currently, you have not ignored profiles of any members.";
                // The ignored and blocked lists hide the llViewMatches section; the other two
                // lists leave it as it is.
                llViewMatches.setVisibility(View.GONE);
                actionProcessUrl = IGNORED_PROFILES_URI;
                AppConstants.EVT_REF_HOLDER =new ZalvaraUtils().getBase64Encode("list-ignored_members");
                AppConstants.EVT_LOC_HOLDER="";
                break;
            case BLOCKED_MEMBERS:
                title = BLOCKED_MEMBERS;
                noResultHeader = "NO BLOCKED MEMBERS";
                noResultMsg = "You cannot contact the members whom you have blocked.";
                llViewMatches.setVisibility(View.GONE);
                actionProcessUrl = BLOCKED_PROFILES_URI;
                AppConstants.EVT_REF_HOLDER =new ZalvaraUtils().getBase64Encode("list-blocked_members");
                AppConstants.EVT_LOC_HOLDER="";
                break;
            // Any other panel kind leaves the title, URL and empty-state texts unchanged.
            default:
                break;
        }
    }

    /**
     * Fetches the support action bar lazily on first use, which requires the host to be an
     * ActionBarActivity.
     */
    private void setActionHeader() {
        if (actionBar == null) {
            actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        }

        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
    }

    @Override
    public boolean addBothPartyP(String singleUsername) {
        // This list returns false for every username.
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        // Clears whatever the parent added, so this screen shows no menu items, only the title and
        // subtitle.
        menu.clear();
        setActionHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        rootView = inflater.inflate(R.layout.fragment_online_members, container, false);
        list = (ListView) rootView.findViewById(R.id.buddylist);
        list.setDividerHeight(1);
        // The parent's onCreateView runs after rootView and list are assigned, and its return
        // value, not rootView, is what this method returns.
        View inflate = super.onCreateView(inflater, container, savedInstanceState);

        setInitialData();
        profileActionAdapter = new BlacklistAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title, matchType);
        list.setAdapter(profileActionAdapter);

        profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);
        // Only the viewed-profiles list gets a pager of its own type; the other three reuse the
        // ACCEPTED pager type.
        if (matchType == AppConstants.PANEL_ITEMS.VIEWED_PROFILES) {
            profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.VIEWED_PROFILES);
        } else {
            profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.ACCEPTED);
        }
        profilePager.setAdapter(profilePagerAdapter);

        parseProfileAPI();
        // The subtitle stays empty until the receiver computes one from dcount.
        subtitle = null;
        getActivity().supportInvalidateOptionsMenu();

        return inflate;
    }

    @Override
    public void onClick(View v) {
        // On the recent-visitors list a click opens the user's own profile, in line with the
        // "Complete Your Profile" text set for it; the other lists defer to the parent.
        if (matchType == AppConstants.PANEL_ITEMS.RECENT_VISITOR) {
            ((MainActivity) getActivity()).getPanelController().showMyProfileFragment();
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("pager_handler"));
        ZalvaraUtils.gaTracker(getActivity(), "Accepted List");
        setInitialData();
    }

    @Override
    protected void addListener() {
        super.addListener();
        // A row tap swaps the list for the pager. The adapter is set again before setCurrentItem
        // so that the pager reflects the current items at the tapped position.
        list.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AppConstants.isListVisible = false;
                list.setVisibility(View.GONE);
                // The drawer indicator is changed only when the host is a MainActivity, whereas
                // showProfilePage casts without checking.
                if (MainActivity.class.isInstance(getActivity())) {
                    ((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
                }

                getActivity().supportInvalidateOptionsMenu();
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                profilePager.setVisibility(View.VISIBLE);
                profilePager.setAdapter(profilePagerAdapter);
                profilePager.setCurrentItem(position);
            }
        });
    }

    public void showProfilePage(int position) {
        AppConstants.isListVisible = false;
        ((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        getActivity().supportInvalidateOptionsMenu();
        // If setCurrentItem throws IllegalStateException, the adapter is notified of changes and
        // the call is retried once.
        try {
            profilePager.setCurrentItem(position);
        } catch (IllegalStateException e) {
            profilePagerAdapter.notifyDataSetChanged();
            profilePager.setCurrentItem(position);
        }
        list.setVisibility(View.GONE);
        profilePager.setVisibility(View.VISIBLE);
    }

    @Override
    public int isPagerAdapterVisible() {
        // Returns a View visibility constant, or GONE before the pager has been created.
        return (profilePager != null) ? profilePager.getVisibility() : View.GONE;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void setUpdatedItem() {
        // Runs after an action on the shown profile. For ignored or blocked lists the entry at the
        // pager's current index is removed from the list adapter and dcount is decremented. For
        // example, with the pager at index 2 of 5, item 2 is removed, both adapters are notified,
        // and the pager count drops to 4.
        if ((matchType == AppConstants.PANEL_ITEMS.IGNORED_MEMBERS || matchType == AppConstants.PANEL_ITEMS.BLOCKED_MEMBERS) && profilePager.getCurrentItem() <= profilePager.getAdapter().getCount()) {
            MiniProfileData mData = profileActionAdapter.getItem(profilePager.getCurrentItem());
            profileActionAdapter.remove(mData);
            profileActionAdapter.notifyDataSetChanged();
            profilePagerAdapter.notifyDataSetChanged();
            dcount--;
        }

        // When no more pages remain and the pager is empty, the same list is reopened through the
        // panel controller so that its empty state shows.
        if (!profilePagerAdapter.getHasMore() && profilePager.getAdapter().getCount() <= 0) {
            ((MainActivity) getActivity()).setActionBarHomeButtonTemp(true);
            switch (matchType) {
                case RECENT_VISITOR:
                    ((MainActivity) getActivity()).getPanelController().showRecentVisitorsFragment();
                    break;
                case VIEWED_PROFILES:
                    ((MainActivity) getActivity()).getPanelController().showViewedProfilesFragment();
                    break;
                case IGNORED_MEMBERS:
                    ((MainActivity) getActivity()).getPanelController().showIgnoredProfilesFragment();
                    break;
                case BLOCKED_MEMBERS:
                    ((MainActivity) getActivity()).getPanelController().showBlockedProfilesFragment();
                    break;
                default:
                    break;
            }
        } else {
            if (profilePager.getCurrentItem() <= profilePager.getAdapter().getCount()) {
                // For ignored or blocked lists, reselecting the same index shows the item that
                // moved into the removed one's place. The other lists advance by one, for example
                // from 1 to 2, but only while the current index is below the count.
                if (matchType == AppConstants.PANEL_ITEMS.IGNORED_MEMBERS || matchType == AppConstants.PANEL_ITEMS.BLOCKED_MEMBERS) {
                    profilePager.setCurrentItem(profilePager.getCurrentItem());
                } else if (profilePager.getCurrentItem() < profilePager.getAdapter().getCount()) {
                    profilePager.setCurrentItem(profilePager.getCurrentItem() + 1);
                }
            }
        }
    }
    @Override
    public void setUpdatedItemRevamp(MiniProfileData data, int position) {
        // Delegates to setMiniProfileData with the updated data and its position.
        setMiniProfileData(data, position);
    }

    @Override
    protected Map<String, String> getAcceptedparams(){
         map = super.getAcceptedparams();
        // A filtered request forces page 1 and resets the counter. The flag is then cleared, so
        // the following requests page from start_page_count.
        if (isThisFilteredAPI) {
            map.put("page", "1");
            isThisFilteredAPI = false;
            start_page_count = 1;
        } else {
            map.put("page", String.valueOf(start_page_count));
        }
        return map;
    }
}
