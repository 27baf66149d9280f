/*
 * Lists profiles from the endpoint set in setInitialData, and a tap on a row opens them one by one
 * in a pager on the same screen. onCreateView sets the endpoint and empty-state texts, creates the
 * list and pager adapters and calls parseProfileAPI. The item click swaps the list for the pager.
 * A local "pager_handler" broadcast, received only between onResume and onPause, swaps back. Title
 * and subtitle reach the action bar each time the options menu is rebuilt, because
 * onCreateOptionsMenu reapplies them.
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
import com.zalvara.android.adapter.MayBeAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.Map;

public class MayBeFragment extends ProfileActionListFragement {


    String title;


    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast flagged show_pager leaves the view alone. Any other one returns to the
            // list, and the menu rebuild reapplies the header with the new subtitle.
            if (intent.getBooleanExtra("show_pager", false))
                return;
            subtitle = "(" + count + " Profiles)";
            AppConstants.isListVisible = true;
            getActivity().supportInvalidateOptionsMenu();
            list.setVisibility(View.VISIBLE);
            profilePager.setVisibility(View.GONE);

        }
    };

    private void setActionHeader() {
        // The action bar is fetched from the host activity on first use and reused after that.
        if(actionBar==null)
            actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
        actionBar.setTitle(title);
        actionBar.setSubtitle(subtitle);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu is emptied so this screen shows no items; the rest of the method only refreshes
        // the header.
        menu.clear();

        setActionHeader();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_online_members, container, false);
        list = (ListView)rootView.findViewById(R.id.buddylist);
        list.setDividerHeight(1);
        // Endpoint and empty-state texts are set before the superclass builds its view, and the
        // view this method returns is the one the superclass gives back.
        setInitialData();
        View v = super.onCreateView(inflater, container, savedInstanceState);
        profileActionAdapter = new MayBeAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
        list.setAdapter(profileActionAdapter);
        profilePager = (ViewPager)rootView.findViewById(R.id.profilePager);
        profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.MAYBE);

        parseProfileAPI();


        title = "My Maybe's                                       ";
        subtitle = "                            ";
        setActionHeader();

        return v;
    }

    private void setInitialData() {
        actionProcessUrl = "/shortlist/shortlisted-profile";
        noResultHeader = "NO MAYBE'S";
        // A UseConnect value of 1 selects the connect wording for the empty state; any other value
        // selects the interest wording.
        if(AppConstants.UseConnect == 1)
            noResultMsg = "There are no Pending Invitations to Connect in your maybe's.";
        else
            noResultMsg = "There are no pending Interests in your maybe's";
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Registered with the local broadcast manager here and removed in onPause, so the switch
        // back to the list only happens while the screen is resumed.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("pager_handler"));

        ZalvaraUtils.gaTracker(getActivity(), "Inbox Emails");
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("list-shortlisted_members");
    }

    @Override
    protected void addListener() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int position, long arg3) {
                // Switches from the list to the pager. The drawer icon gives way to an up arrow
                // and the menu is rebuilt. The adapter is attached before the move to the tapped
                // position so that position exists.
                AppConstants.isListVisible = false;
                list.setVisibility(View.GONE);
                ((MainActivity)getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                getActivity().supportInvalidateOptionsMenu();
                profilePager.setVisibility(View.VISIBLE);
                profilePager.setAdapter(profilePagerAdapter);
                profilePagerAdapter.notifyDataSetChanged();
                profilePager.setCurrentItem(position);
            }
        });
        super.addListener();
    }

    @Override
    public int isPagerAdapterVisible(){
        // Returns a View visibility constant, and reports GONE when the pager has not been
        // created.
        return profilePager!=null?profilePager.getVisibility():View.GONE;
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }
    @Override
    public void setUpdatedItem() {
        // With no more pages to fetch and the pager on its last item, this returns to the list, or
        // to the empty state if no items are left. Otherwise it steps forward one item unless
        // already on the last. With 5 items, no more pages and item 4 showing, the list comes
        // back. With item 2 showing it moves to 3. With more pages pending and item 4 showing it
        // stays put.
        if (!profilePagerAdapter.getHasMore() && profilePager.getCurrentItem() >= profilePager.getAdapter().getCount()-1) {
            ((MainActivity)getActivity()).setActionBarHomeButtonTemp(true);
            if(profilePager.getAdapter().getCount()==0)
                handleNoResultCase();
            else {
                list.setVisibility(View.VISIBLE);
                profilePager.setVisibility(View.GONE);
            }
        } else {
            if(profilePager.getCurrentItem()!=profilePager.getAdapter().getCount()-1)
                profilePager.setCurrentItem(profilePager.getCurrentItem() + 1);
        }
    }

    @Override
    public void setUpdatedItemRevamp(MiniProfileData miniData, int position) {
        setMiniProfileData(miniData, position);
    }

    @Override
    protected Map<String, String> getAcceptedparams() {
        // add page param here
        map = super.getAcceptedparams();
        // A filtered request restarts paging: it asks for page 1, resets start_page_count to 1 and
        // clears the flag, so later calls send start_page_count.
        if(isThisFilteredAPI) {
            map.put("page", "1");
            isThisFilteredAPI = false;
            start_page_count = 1;
        } else
            map.put("page",String.valueOf(start_page_count));

        return map;
    }
}
