/*
 * Shows the requests the user has sent in an InboxAdapter, which is installed as the shared
 * AppConstants.profileActionAdapter, and loads them from one of four endpoints chosen in the
 * options menu. onCreateView sets the default endpoint and empty texts, registers a
 * "pager_handler" receiver and starts the load. A menu pick swaps actionProcessUrl, empties the
 * adapter and reloads from page 1 through getAcceptedparams. Rows may include an upgrade card:
 * taps on it are ignored, and other taps drop the card from the first four rows and open
 * TabPagerHandlerActivity for a result. When that result comes back with code 31,
 * handleUpgradeCard runs again.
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

public class SentRequestsFragment extends TabProfileActionListFragement {

    /**
     * Restores menu, title and list when show_pager is present and false; otherwise it shows the
     * empty state when show_no_data_view is set and the shared adapter holds no rows.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent.hasExtra("show_pager") && !intent.getBooleanExtra("show_pager", false)) {
                setHasOptionsMenu(true);
                setActionHeader();
                list.setVisibility(View.VISIBLE);

            } else if (intent.getBooleanExtra("show_no_data_view", false) && AppConstants.profileActionAdapter.getCount() == 0) {
                handleNoResultCase();
                setActionHeader();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Sizes the banner image from the activity once, when the fragment is created.
        ZalvaraUtils.setBannerImgHeight(getActivity());
    }

    private void setActionHeader() {

        if (actionBar == null)
            actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

        if (actionBar != null) {
            actionBar.setTitle("Sent");
            actionBar.setSubtitle(null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.inbox_list, container, false);
        list = (ListView) rootView.findViewById(R.id.AcceptedList);


        ((BaseListFragment) getParentFragment()).hideSeparators();

        setInitialData();

        View v = super.onCreateView(inflater, container, savedInstanceState);
        // The footer is coloured only after super.onCreateView has run.
        footer.setBackgroundColor(Color.parseColor("#E5E3E1"));

        // Replaces the shared adapter; the receiver, the click handler and
        // removeUpgradeDataIfExist all act on this shared instance.
        AppConstants.profileActionAdapter = new InboxAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
        list.setAdapter(AppConstants.profileActionAdapter);


        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("pager_handler"));
        parseProfileAPI();
        return v;
    }

    /**
     * The default endpoint lists all sent requests, and the empty message mentions Connect only
     * when AppConstants.UseConnect is 1.
     */
    private void setInitialData() {
        actionProcessUrl = "/contacts/requests-sent";
        noResultHeader = "NO REQUESTS";
        if (AppConstants.UseConnect == 1) {
            noResultMsg = "There are no Pending Requests to Connect in your Inbox.";
        } else {
            noResultMsg = "There are no Pending Requests in your Inbox.";
        }
    }

    @Override
    protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest) {
        // Skips the update unless there is a BaseListFragment parent and a model, which lets
        // onResume pass acceptedInterest even when it is null; all three counts are parsed from
        // strings, so a non-numeric count throws NumberFormatException.
        if (getParentFragment() != null && acceptedInterest != null && BaseListFragment.class.isInstance(getParentFragment())) {
            ((BaseListFragment) getParentFragment()).setTabHeaders(Integer.parseInt(acceptedInterest.getAcceptedMailsData().getInterests_count()), Integer.parseInt(acceptedInterest.getAcceptedMailsData().getEmails_count()), Integer.parseInt(acceptedInterest.getAcceptedMailsData().getRequests_count()));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        this.menu = menu;
        inflater.inflate(R.menu.inbox_requests_options, menu);
    }

    @Override
    public void onStop() {
        if (menu != null)
            menu.clear();

        super.onStop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each handled item changes only the endpoint; no filter parameter is added here, and map
        // is emptied before the reload.
        switch (item.getItemId()) {
            case R.id.all_requests:
                actionProcessUrl = "/contacts/requests-sent";
                break;
            case R.id.photo_requests:
                actionProcessUrl = "/contacts/photo-requests-sent";
                break;
            case R.id.photo_password_request:
                actionProcessUrl = "/contacts/photo-password-requests-sent";
                break;
            case R.id.phone_requests:
                actionProcessUrl = "/contacts/contact-details-requests-sent";
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        // Set only for a handled item, so the reload below starts from page 1.
        isThisFilteredAPI = true;

        noMemberLayout.setVisibility(View.GONE);
        AppConstants.profileActionAdapter.clear();
        map = new HashMap<>();
        footer.setVisibility(View.VISIBLE);
        isFirstTime = true;
        parseProfileAPI();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Invalidating makes onCreateOptionsMenu inflate the request menu again after onStop
        // cleared it.
        getActivity().supportInvalidateOptionsMenu();
        setActionHeader();
        setParentFragmentHeader(acceptedInterest);

        ZalvaraUtils.gaTracker(getActivity(), "Sent Requests");

        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-sent_requests");
        AppConstants.EVT_LOC_HOLDER = "";
    }

    @Override
    protected void addListener() {
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Taps on the upgrade card do nothing.
                if (!AppConstants.profileActionAdapter.getItem(position).isThisUpgradeData()) {
                    Intent intentTab = new Intent(getActivity().getApplicationContext(), TabPagerHandlerActivity.class);
                    intentTab.putExtra("position", position);
                    // the upgrade card sits among the first items, so later positions shift by one once it is removed
                    if (removeUpgradeDataIfExist()) {
                        // For example, once a card has been removed, a tap at position 5 is sent
                        // as 4, while a tap at 2 is still sent as 2.
                        if (position >= 3) {
                            intentTab.putExtra("position", position - 1);
                        }
                    }
                    intentTab.putExtra("source", AppConstants.PANEL_ITEMS.INBOX.ordinal());
                    intentTab.putExtra("result_header", noResultHeader);
                    intentTab.putExtra("header_msg", noResultMsg);
                    intentTab.putExtra("action_url", actionProcessUrl);
                    intentTab.putExtra("filter_type", filter);
                    intentTab.putExtra("is_filtered", isThisFilteredAPI);
                    intentTab.putExtra("has_more", hasMore);
                    // The result comes back to onActivityResult under the same request code 153.
                    startActivityForResult(intentTab, 153);
                }
            }
        });

        // handleUpgradeCard runs whenever the listeners are added, and again from
        // onActivityResult.
        handleUpgradeCard();

        super.addListener();
    }

    /**
     * Scans at most the first four rows, or fewer if the adapter holds fewer, and removes the
     * first upgrade card it finds, then returns true. With 2 rows only indices 0 and 1 are
     * checked, an empty adapter returns false, and a card past index 3 stays in place.
     */
    public boolean removeUpgradeDataIfExist() {
        boolean status = false;
        int counter = 4;

        // Avoiding manual exception of not enough data
        if (AppConstants.profileActionAdapter.getCount() < 4) {
            counter = AppConstants.profileActionAdapter.getCount();
        }

        for (int i = 0; i < counter; i++) {
            if (AppConstants.profileActionAdapter.getItem(i).isThisUpgradeData()) {
                AppConstants.profileActionAdapter.remove(AppConstants.profileActionAdapter.getItem(i));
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
        // Only result code 31 for request 153 re-runs handleUpgradeCard. Other results are
        // ignored.
        if (requestCode == 153) {
            if (resultCode == 31) {
                handleUpgradeCard();
            }
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver again after the base teardown.
        super.onDestroy();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    /**
     * Adds the page number to the base parameters. After a menu pick page is "1", the flag is
     * cleared and startPageCount restarts at 1; otherwise page follows startPageCount, e.g. 2
     * gives "2".
     */
    @Override
    protected Map<String, String> getAcceptedparams() {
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
