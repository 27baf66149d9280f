/*
 * Shows the list of received emails, loaded from "/contacts/emails-received", with an options menu
 * that filters by all, read or unread. Choosing a filter resets the list and paging state and
 * refetches through parseProfileAPI. getAcceptedparams then supplies the page number for that
 * fetch. A "pager_handler" local broadcast can switch the screen back from the profile pager to
 * the list. The receiver is registered in onResume and removed in onPause, so it only hears
 * broadcasts while the fragment is resumed.
 */
package com.zalvara.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalvara.android.adapter.InboxDeletedAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class InboxEmailsFragment extends ProfileActionListFragement {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // rootView and list are assigned before the superclass onCreateView runs; the view
        // returned to the caller is the one super produces, not this inflated layout.
        rootView = inflater.inflate(R.layout.fragment_online_members,
                container, false);
        list = (ListView) rootView.findViewById(R.id.buddylist);

        View rootView1 = super
                .onCreateView(inflater, container, savedInstanceState);

        // The URL and empty-state texts must be set before parseProfileAPI runs below, because
        // that call fetches from actionProcessUrl.
        setInitialData();
        profileActionAdapter = new InboxDeletedAdapter(
                getActivity(), this, com.example.fenvatra.ws.R.id.title, false);
        list.setAdapter(profileActionAdapter);

        profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);
        profilePagerAdapter = new ProfilePagerAdapter(
                getChildFragmentManager(), this, this,
                AppConstants.PANEL_ITEMS.INBOX);
        showBothParty = true;
        parseProfileAPI();

        return rootView1;
    }

    private void setInitialData() {
        actionProcessUrl = "/contacts/emails-received";
        noResultHeader = "NO EMAILS";
        noResultMsg = "There are no Emails awaiting your reply.";
    }

    private void setActionHeader() {
        actionBar.setTitle("Inbox");
        actionBar.setSubtitle(null);
    }

    @Override
    protected void setParentFragmentHeader(AcceptedInterestModel mAcceptedInterest) {
        ((BaseListFragment)getParentFragment()).setTabHeaders(Integer.parseInt(mAcceptedInterest.getAcceptedMailsData().getInterests_count()),
                Integer.parseInt(mAcceptedInterest.getAcceptedMailsData().getEmails_count()),
                Integer.parseInt(mAcceptedInterest.getAcceptedMailsData().getRequests_count()));
    }

    @Override
    public void onCreateOptionsMenu(Menu mymenu, MenuInflater inflater) {
        super.onCreateOptionsMenu(mymenu, inflater);
        menu = mymenu;
        // Inflate the menu; this adds items to the action bar if it is present.
        inflater.inflate(R.menu.inbox_emails_option, mymenu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {

            case R.id.allemails:
                filter = "all";
                break;

            case R.id.reademails:
                filter = "read";
                break;

            case R.id.unreademails:
                filter = "unread";
                break;

            default:
                // Unhandled items return without reloading the list.
                return super.onOptionsItemSelected(item);
        }
        // From here on only the three filter items reach this code. isThisFilteredAPI makes the
        // next getAcceptedparams call send page 1. The adapter is emptied, and map is replaced by
        // a fresh one holding only the chosen filter.
        isThisFilteredAPI = true;
        showBothParty = true;
        isFirstTime = true;
        noMemberLayout.setVisibility(View.GONE);
        profileActionAdapter.clear();
        start_page_count = 0;
        map = new HashMap<String, String>();
        map.put("filter", filter);
        footer.setVisibility(View.VISIBLE);
        list.setVisibility(View.VISIBLE);
        parseProfileAPI();
        // The superclass is still consulted after the reload, and its result is what the menu
        // system receives.
        return super.onOptionsItemSelected(item);
    }


    /**
     * Listens for "pager_handler" broadcasts. When the show_pager extra is absent or false, it
     * restores the list, the title and the menu and hides the pager.
     */
    private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (!intent.getBooleanExtra("show_pager", false)) {
                setActionHeader();
                setHasOptionsMenu(true);
                list.setVisibility(View.VISIBLE);
                profilePager.setVisibility(View.GONE);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The menu is hidden only for non-premium users whose stored "both_party_p" preference
        // equals "B", ignoring case. The null check keeps an unset preference from throwing.
        // Invalidating the menu afterwards makes the new setting take effect.
        if (!AppConstants.isPremium(getActivity()) && PreferenceUtil.getInstance(getActivity()).getPreference("both_party_p") != null && PreferenceUtil.getInstance(getActivity()).getPreference("both_party_p").equalsIgnoreCase("B")) {
            setHasOptionsMenu(false);
        } else {
            setHasOptionsMenu(true);
        }
        getActivity().supportInvalidateOptionsMenu();
        setActionHeader();
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
                new IntentFilter("pager_handler"));

        ((BaseListFragment)getParentFragment()).showSeparators();


        ZalvaraUtils.gaTracker(getActivity(), "Inbox Emails");
        // The event reference holds the Base64 form of "inbox-emails", and the event location is
        // reset to empty.
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-emails");
        AppConstants.EVT_LOC_HOLDER = "";
    }

    @Override
    public void onPause() {
        super.onPause();
        setHasOptionsMenu(false);
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
    }

    @Override
    public void onStop() {
        // menu is only assigned once onCreateOptionsMenu has run, hence the null check.
        if (menu != null)
            menu.clear();
        super.onStop();
    }

    @Override
    protected Map<String, String> getAcceptedparams() {
        map = super.getAcceptedparams();
        // Example: after the user picks "unread", the first call sends page=1, sets
        // start_page_count to 1 and clears the flag. Later calls send whatever value
        // start_page_count holds at that moment.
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
