/*
 * Shows the interests the user has sent, loaded page by page from "/contacts/interests-sent"
 * through parseProfileAPI, with an options menu that narrows the list to all, viewed or unviewed
 * entries. onCreateView fills the endpoint and empty-state texts, installs a fresh adapter in the
 * shared AppConstants.profileActionAdapter, registers a "pager_handler" receiver and starts the
 * first load. A menu pick sets filter and isThisFilteredAPI, empties the adapter and reloads.
 * getAcceptedparams then sends page 1 once and resets the shared startPageCount, and later calls
 * send startPageCount.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvara.android.TabPagerHandlerActivity;
import com.zalvara.android.adapter.SentInterestAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class SentInterestFragment extends TabProfileActionListFragement {

    /**
     * Handles "pager_handler" broadcasts, registered in onCreateView and unregistered in
     * onDestroyView.
     */
    private  final  BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only a broadcast that carries show_pager set to false restores the options menu,
            // title and list; an absent or true show_pager falls through to the empty-data check.
            if(intent.hasExtra("show_pager") && !intent.getBooleanExtra("show_pager",false)) {
                setHasOptionsMenu(true);
                setActionHeader();
                list.setVisibility(View.VISIBLE);

            } else if(intent.getBooleanExtra("show_no_data_view", false) && AppConstants.profileActionAdapter != null
                    && AppConstants.profileActionAdapter.getCount()==0)
            {
                // The empty state is shown only when it is asked for and the shared adapter exists
                // and holds no rows, so a reload that still has rows keeps the list.
                setActionHeader();
                handleNoResultCase();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Caches the support action bar on first use and sets the fixed "Sent" title with no subtitle;
     * it is called from onResume and from both branches of the receiver.
     */
    private void setActionHeader() {

        // The cast needs the host activity to be an ActionBarActivity, otherwise it throws
        // ClassCastException.
        if(actionBar == null)
            actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

        if(actionBar != null)
        {
            actionBar.setTitle("Sent");
            actionBar.setSubtitle(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
         rootView= inflater.inflate(R.layout.fragment_online_members, container, false);
		list = (ListView) rootView.findViewById(R.id.buddylist);

        list.setDividerHeight(1);

        ((BaseListFragment)getParentFragment()).hideSeparators();

        // Fills actionProcessUrl and the empty-state texts before super.onCreateView and the first
        // parseProfileAPI call run.
        setInitialData();

        final View v =  super.onCreateView(inflater, container, savedInstanceState);
        footer.setBackgroundColor(Color.parseColor("#ffffff"));
        // Each new view replaces the shared static adapter, so the receiver, the filter handler
        // and item clicks all act on whichever adapter was created last.
        AppConstants.profileActionAdapter = new SentInterestAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
        list.setAdapter(AppConstants.profileActionAdapter);


        // registering to listen broadcast to handle different scenarios to show views.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("pager_handler"));

        // Starts the first load only after the adapter is attached and the receiver is listening.
        parseProfileAPI();
		return v;
    }

    protected void setInitialData()
    {
        actionProcessUrl = "/contacts/interests-sent";
			// For example, if getInterestsInvitations returned "Interests", the header reads "NO
			// INTERESTS".
			noResultHeader = "NO " + ZalvaraUtils.getInterestsInvitations().toUpperCase();
            noResultMsg = "There are no responses awaited by you.";

    }

    /**
     * Updates the parent's three tab counts, using dcount as this fragment keeps it for the first;
     * the other two are parsed from strings, so a non-numeric count throws NumberFormatException,
     * and the parent must be a BaseListFragment.
     */
    @Override
    protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest)
    {
        ((BaseListFragment)getParentFragment()).setTabHeaders(dcount, Integer.parseInt(acceptedInterest.getAcceptedMailsData().getEmails_count()), Integer.parseInt(acceptedInterest.getAcceptedMailsData().getRequests_count()));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Keeps the menu so updateMenuTitles and onStop can reach it.
        this.menu = menu;
        inflater.inflate(R.menu.sent_interest_options, menu);
        updateMenuTitles();
    }

    private void updateMenuTitles() {

        MenuItem allinterests = menu.findItem(R.id.allinterests);
        MenuItem viewbyher = menu.findItem(R.id.viewedbyher);
        MenuItem notviewedbyher = menu.findItem(R.id.notviewedbyher);

        allinterests.setTitle("All "+ZalvaraUtils.getInterestsInvitations());

        // getPreference must not return null here or equalsIgnoreCase throws; any gender other
        // than "male", in any letter case, gets the "Him" titles.
        if (PreferenceUtil.getInstance(getActivity()).getPreference("logger_gender").equalsIgnoreCase("male")) {
            viewbyher.setTitle("Viewed by Her");
            notviewedbyher.setTitle("Not Viewed by Her");
        }
        else {
            viewbyher.setTitle("Viewed by Him");
            notviewedbyher.setTitle("Not Viewed by Him");
        }
    }

    @Override
    public void onStop() {
        Log.d(TAG, "On stop called");
        // Clears the menu items on stop; onResume invalidates the options menu so they are
        // inflated again.
        if(menu != null)
            menu.clear();

        super.onStop();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the three filter items go on to the reload; any other item goes straight to the
        // base handler.
        switch (item.getItemId()) {
            case R.id.allinterests:
                filter = "all";

                break;
            case R.id.viewedbyher:
                filter = "viewed";

                break;
            case R.id.notviewedbyher:
                filter = "unviewed";

                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        /*This is to inform user of current API result is filtered
        * So while paging increment we need to set startPageCount to 1
        * */
        isThisFilteredAPI = true;
        noMemberLayout.setVisibility(View.GONE);
        // Empties the shared adapter and replaces map with only the chosen filter, and isFirstTime
        // is set again so the reload is treated as a fresh first page.
        AppConstants.profileActionAdapter.clear();
        map = new HashMap<>();
        map.put("filter", filter);
        footer.setVisibility(View.VISIBLE);
        isFirstTime =true;
        parseProfileAPI();

        return super.onOptionsItemSelected(item);
    }



    @Override
    public void onResume() {
        super.onResume();

        // Invalidating makes onCreateOptionsMenu run again, which restores the items cleared in
        // onStop and reapplies the gender-based titles.
        getActivity().supportInvalidateOptionsMenu();

        setActionHeader();
        ZalvaraUtils.gaTracker(getActivity(), "Sent Interest");

        // Stores an encoded reference for this screen in shared static fields and clears the
        // location holder.
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-sent_interests");
        AppConstants.EVT_LOC_HOLDER = "";
    }

    @Override
    protected void addListener() {
        // Opens TabPagerHandlerActivity with what it needs to page the same list: endpoint, tapped
        // position, current filter, whether the last load was filtered and whether more pages
        // exist.
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intentTab = new Intent(getActivity().getApplicationContext(), TabPagerHandlerActivity.class);
                intentTab.putExtra("source", AppConstants.PANEL_ITEMS.SENT.ordinal());
                intentTab.putExtra("result_header", noResultHeader);
                intentTab.putExtra("header_msg",noResultMsg);
                intentTab.putExtra("action_url", actionProcessUrl);
                intentTab.putExtra("position", position);
                intentTab.putExtra("filter_type", filter);
                intentTab.putExtra("is_filtered", isThisFilteredAPI);
                intentTab.putExtra("has_more", hasMore);
                startActivity(intentTab);
            }
        });
        super.addListener();
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered with the view whose list and header it changes.
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Adds the page number to the base parameters. After a filter pick isThisFilteredAPI is true,
     * so page is "1", the flag drops and startPageCount restarts at 1; otherwise page is the
     * current startPageCount, e.g. 3 gives "3".
     */
    @Override
    protected Map<String, String> getAcceptedparams() {

        map = super.getAcceptedparams();

        if(isThisFilteredAPI)
        {
            map.put("page","1");
            isThisFilteredAPI = false;
            AppConstants.startPageCount = 1;
        }
        else
        {
            map.put("page",String.valueOf(AppConstants.startPageCount));
        }

        return map;
    }

}
