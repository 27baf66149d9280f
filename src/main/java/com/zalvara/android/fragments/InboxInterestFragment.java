/*
 * Shows the received interests or invitations from "/contacts/interests-received", with a menu
 * that orders them as recent-first or preferred-first. The list adapter lives in the static
 * AppConstants.profileActionAdapter, which the click handler, the broadcast receiver and the
 * upgrade-card removal all use. Tapping an item opens TabPagerHandlerActivity with request code
 * 153, passing the position and the current list state. Any upgrade card among the first four rows
 * is first removed, and the position is adjusted to match. The "pager_handler" receiver is
 * registered in onCreateView and removed in onDestroy, so it keeps listening while the fragment is
 * paused.
 */
package com.zalvara.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvara.android.TabPagerHandlerActivity;
import com.zalvara.android.adapter.InboxAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class InboxInterestFragment extends TabProfileActionListFragement {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        ZalvaraUtils.setBannerImgHeight(getActivity());
    }

    private void setActionHeader() {
        // The action bar is fetched lazily from the hosting ActionBarActivity. The second check
        // covers an activity that has no support action bar.
        if (actionBar == null)
            actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Inbox");
            actionBar.setSubtitle(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.inbox_list,
                container, false);
        list = (ListView) rootView.findViewById(R.id.AcceptedList);
        ((BaseListFragment) getParentFragment()).hideSeparators();
        setInitialData();

        View rootView1 = super
                .onCreateView(inflater, container, savedInstanceState);

        footer.setBackgroundColor(Color.parseColor("#E5E3E1"));
        // Storing the adapter in a static field means every user of
        // AppConstants.profileActionAdapter sees the instance created by the latest onCreateView.
        AppConstants.profileActionAdapter = new InboxAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
        list.setAdapter(AppConstants.profileActionAdapter);
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("pager_handler"));
        parseProfileAPI();

        return rootView1;
    }

    private void setInitialData() {
        actionProcessUrl = "/contacts/interests-received";
        // The header is the upper-cased interests/invitations word. The message wording depends on
        // whether AppConstants.UseConnect equals 1.
        noResultHeader = "NO " + ZalvaraUtils.getInterestsInvitations().toUpperCase();
        if (AppConstants.UseConnect == 1) {
            noResultMsg = "There are no Pending Invitations to Connect in your Inbox.";
        } else {
            noResultMsg = "There are no Pending Interests in your Inbox.";
        }
    }

    @Override
    protected void setParentFragmentHeader(AcceptedInterestModel mAcceptedInterest) {
        // Does nothing for a null parent or model, or for a parent of another type. Counts that
        // are not numeric make Integer.parseInt throw NumberFormatException.
        if (getParentFragment() != null && mAcceptedInterest != null) {
            if (BaseListFragment.class.isInstance(getParentFragment())) {
                ((BaseListFragment) getParentFragment()).setTabHeaders(Integer.parseInt(mAcceptedInterest.getAcceptedMailsData().getInterests_count()),
                        Integer.parseInt(mAcceptedInterest.getAcceptedMailsData().getEmails_count()),
                        Integer.parseInt(mAcceptedInterest.getAcceptedMailsData().getRequests_count()));
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu mymenu, MenuInflater inflater) {
        super.onCreateOptionsMenu(mymenu, inflater);
        menu = mymenu;
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.inbox_interest_options, mymenu);

        // This needs menu to be assigned above. Both items are used without null checks, so the
        // inflated menu must contain both ids.
        updateMenuTitles();
    }

    private void updateMenuTitles() {
        MenuItem recentinterestfirst = menu.findItem(R.id.recentinterestfirst);
        MenuItem prefferedinterestfirst = menu.findItem(R.id.prefferedinterestfirst);
        recentinterestfirst.setTitle("Recent " + ZalvaraUtils.getInterestsInvitations() + " first");
        prefferedinterestfirst.setTitle("Preferred " + ZalvaraUtils.getInterestsInvitations() + " first");
    }

    @Override
    public void onStop() {
        if (menu != null)
            menu.clear();
        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.recentinterestfirst:
                filter = "all";
                break;

            case R.id.prefferedinterestfirst:
                filter = "preferred";
                break;

            default:
                return super.onOptionsItemSelected(item);
        }
        // The page counter is not reset here. Instead, the flag makes getAcceptedparams send page
        // 1 and reset AppConstants.startPageCount.
        isThisFilteredAPI = true;
        noMemberLayout.setVisibility(View.GONE);
        AppConstants.profileActionAdapter.clear();
        map = new HashMap<String, String>();
        map.put("filter", filter);
        footer.setVisibility(View.VISIBLE);
        isFirstTime = true;
        parseProfileAPI();
        return super.onOptionsItemSelected(item);
    }


    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When show_pager is present and false, the list comes back. Otherwise, a
            // show_no_data_view of true shows the empty-state view, but only if the adapter holds
            // no items. For example, an intent without show_pager, with show_no_data_view true and
            // a count of 0, reaches handleNoResultCase.
            if (intent.hasExtra("show_pager") && !intent.getBooleanExtra("show_pager", false)) {
                setHasOptionsMenu(true);
                setActionHeader();
                list.setVisibility(View.VISIBLE);
            } else {
                if (intent.getBooleanExtra("show_no_data_view", false)) {
                    if (AppConstants.profileActionAdapter.getCount() == 0) {
                        handleNoResultCase();
                        setActionHeader();
                    }
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        getActivity().supportInvalidateOptionsMenu();
        setActionHeader();
        // acceptedInterest may still be null before the first load; setParentFragmentHeader
        // ignores that case.
        setParentFragmentHeader(acceptedInterest);
        ZalvaraUtils.gaTracker(getActivity(), "Inbox Interests");
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-interests");
        AppConstants.EVT_LOC_HOLDER = "";
    }

    @Override
    protected void addListener() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Taps on upgrade card rows do nothing.
                if (!AppConstants.profileActionAdapter.getItem(position).isThisUpgradeData()) {
                    Intent intentTab = new Intent(
                            getActivity().getApplicationContext(),
                            TabPagerHandlerActivity.class);
                    intentTab.putExtra("position",
                            position);
                    // Removing the upgrade card shifts the items after it by one
                    if (removeUpgradeDataIfExist()) {
                        if (position >= 3)
                            intentTab.putExtra("position",
                                    position - 1);
                    }
                    intentTab.putExtra("source",
                            AppConstants.PANEL_ITEMS.INBOX
                                    .ordinal());
                    intentTab.putExtra("result_header",
                            noResultHeader);
                    intentTab.putExtra("header_msg", noResultMsg);
                    intentTab.putExtra("action_url",
                            actionProcessUrl);
                    intentTab.putExtra("filter_type",
                            filter);
                    intentTab.putExtra("is_filtered",
                            isThisFilteredAPI);
                    intentTab.putExtra("has_more", hasMore);


                    // Request code 153 is matched in onActivityResult.
                    startActivityForResult(intentTab, 153);
                }
            }
        });
        handleUpgradeCard();
        super.addListener();
    }

    public boolean removeUpgradeDataIfExist() {
        // Scans at most the first four rows, or every row when there are fewer. It removes the
        // first upgrade card it finds and reports whether one was removed. Example: with 2 rows,
        // only indices 0 and 1 are checked.
        int counter = 4;
        boolean status = false;
        if (AppConstants.profileActionAdapter.getCount() < 4) {
            counter = AppConstants.profileActionAdapter.getCount();
        }
        for (int i = 0; i < counter; i++) {
            if (AppConstants.profileActionAdapter.getItem(i)
                    .isThisUpgradeData()) {
                AppConstants.profileActionAdapter
                        .remove(AppConstants.profileActionAdapter
                                .getItem
                                        (i));
                AppConstants.profileActionAdapter.notifyDataSetChanged();
                status = true;
                break;
            }
        }
        return status;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upgrade card is handled again only when the tab activity returns result code 31.
        if (requestCode == 153 && resultCode == 31) {
            handleUpgradeCard();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    @Override
    protected Map<String, String> getAcceptedparams() {
        // Paging works as in the emails list, except the counter is the static
        // AppConstants.startPageCount, which any other code using that field shares.
        map = super.getAcceptedparams();
        if (isThisFilteredAPI) {
            map.put("page", "1");
            isThisFilteredAPI = false;
            AppConstants.startPageCount = 1;
        } else {
            map.put("page", String.valueOf(AppConstants.startPageCount));
        }
        return map;
    }
}
