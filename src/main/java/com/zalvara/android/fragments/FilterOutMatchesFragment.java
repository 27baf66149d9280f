/*
 * Lists members whose interests were filtered out, loaded page by page from the
 * interest-received-filtered endpoint, and can swap the list for a swipeable pager of full
 * profiles. A local broadcast on "pager_handler" is listened for only between onResume and
 * onPause. It either opens the pager at a position or returns to the list with a profile count in
 * the subtitle. The shared AppConstants.isListVisible flag and supportInvalidateOptionsMenu keep
 * the options menu and action bar in step with whichever view is showing. When an acted-on profile
 * is removed and nothing is left to load, the panel controller shows this fragment again.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.AcceptedAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.Map;

public class FilterOutMatchesFragment extends ProfileActionListFragement {

    String title;

    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Without the show_pager extra, the receiver takes the return-to-list branch.
            boolean flag = intent.getBooleanExtra("show_pager", false);
            if (!flag) {
                // Subtitle example: dcount 3 gives "(3 Profiles)", 1 gives "(1 Profile)", and 0 or
                // less clears it.
                if (dcount > 0) {
                    if(dcount > 1){
                        subtitle = "(" + dcount + " Profiles)";
                    } else{
                        subtitle = "(" + dcount + " Profile)";
                    }
                } else{
                    subtitle = null;
                }
                AppConstants.isListVisible = true;
                getActivity().supportInvalidateOptionsMenu();
                list.setVisibility(View.VISIBLE);
                profilePager.setVisibility(View.GONE);
            } else {
                // Position defaults to 0, the first profile, when the extra is missing.
                int position = intent.getIntExtra("position", 0);
                showProfilePage(position);
            }
        }
    };

    private void setActionHeader() {
        // The action bar is fetched on first use if the field is still null.
        if (actionBar == null)
            actionBar = ((ActionBarActivity) getActivity())
                    .getSupportActionBar();
        actionBar.setTitle(this.title);
        // The subtitle shows only while the count is positive, whatever text it holds.
        if (this.dcount > 0)
            actionBar.setSubtitle(this.subtitle);
        else
            actionBar.setSubtitle(null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        Log.d(TAG, "option create");
        // Menu items added by super are cleared, so this screen shows only its title and subtitle.
        menu.clear();
        setActionHeader();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView and list are assigned before super.onCreateView, whose returned view is what
        // this method returns.
        rootView = inflater.inflate(R.layout.inbox_list, container, false);
        list = (ListView) rootView.findViewById(R.id.AcceptedList);

        // Sets the endpoint path and empty-state texts before the first load below.
        setInitialData();

        View view = super.onCreateView(inflater, container, savedInstanceState);

        profileActionAdapter = new AcceptedAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title, true);
        list.setAdapter(profileActionAdapter);

        profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);
        profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.FILTERED);

        parseProfileAPI();
        this.title = "Filtered Out" + "                                            ";
        this.subtitle = " ";
        getActivity().supportInvalidateOptionsMenu();

        return view;
    }

    protected void setInitialData() {
        actionProcessUrl = "/contacts/interest-received-filtered";
        noResultHeader = "NO " + ZalvaraUtils.getInterestsInvitations().toUpperCase();
        // The wording depends on whether the app uses Connect invitations (UseConnect == 1) or
        // interests.
        if (AppConstants.UseConnect == 1) {
            noResultMsg = "There are no Invitations to Connect from Filtered out Members.";
        } else {
            noResultMsg = "There are no Interests from Filtered out Members.";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (profileActionAdapter != null)
            ((AcceptedAdapter) profileActionAdapter).cancelAsyncTask();
    }

    @Override
    public void onResume() {
        super.onResume();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("pager_handler"));
        ZalvaraUtils.gaTracker(getActivity(), "Filteredout List");
        // Records this screen's event reference as the Base64 form of "inbox-filteredout" in a
        // shared static.
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-filteredout");
    }

    public void showProfilePage(int position) {
        Log.d(TAG, "On list item click " + position);
        // Cleared here and set back by the receiver's list branch.
        AppConstants.isListVisible = false;

        list.setVisibility(View.GONE);
        profilePager.setVisibility(View.VISIBLE);
        ((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        getActivity().supportInvalidateOptionsMenu();
        // The adapter is attached on each open and refreshed before jumping to the requested
        // position.
        profilePager.setAdapter(profilePagerAdapter);
        profilePagerAdapter.notifyDataSetChanged();
        profilePager.setCurrentItem(position);
    }

    @Override
    public int isPagerAdapterVisible() {
        // Returns a View visibility constant, or GONE if the pager has not been built yet.
        return profilePager != null ? profilePager.getVisibility() : View.GONE;
    }

    @Override
    public void setUpdatedItem() {
        // Removes the profile at the pager's current index from the list adapter and lowers dcount
        // by one; for example, at index 2 of 5 items the list drops to 4 and the pager is set
        // again to index 2.
        if (profilePager.getCurrentItem() <= profilePager.getAdapter().getCount()) {
            MiniProfileData mData = profileActionAdapter.getItem(profilePager.getCurrentItem());
            profileActionAdapter.remove(mData);
            profileActionAdapter.notifyDataSetChanged();
            profilePagerAdapter.notifyDataSetChanged();
            this.dcount--;
        }
        // With no more pages to fetch and nothing left in the pager,
        // setActionBarHomeButtonTemp(true) is called and the fragment is shown anew through the
        // panel controller.
        if (!profilePagerAdapter.getHasMore() && profilePager.getAdapter().getCount() <= 0) {
            ((MainActivity) getActivity()).setActionBarHomeButtonTemp(true);
            ((MainActivity) getActivity()).getPanelController().showFilterOutMatchesFragment();
        } else if (profilePager.getCurrentItem() <= profilePager.getAdapter().getCount()) {
            profilePager.setCurrentItem(profilePager.getCurrentItem());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).
                unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected Map<String, String> getAcceptedparams() {
        map = super.getAcceptedparams();
        // isThisFilteredAPI is a one-shot flag: it forces page 1, clears itself and resets
        // start_page_count, so later calls continue from page 1.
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
