/*
 * Shows the "Sent" emails tab of the inbox by configuring the profile-action list base class. It
 * sets the request path and empty-state texts, puts a SentEmailAdapter on the list, and prepares a
 * pager of full profiles for the SENT panel before calling parseProfileAPI. Tapping a row hides
 * the list, tabs and drawer indicator and shows the pager at that row's position. The parent
 * fragment must be a BaseListFragment, which receives the tab counts and the separator calls.
 */
package com.zalvara.android.fragments;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.adapter.SentEmailAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class SentEmailsFragment extends ProfileActionListFragement{

    private void setActionHeader(){
        actionBar.setTitle("Sent");
        actionBar.setSubtitle(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        rootView = inflater.inflate(R.layout.fragment_online_members, container, false);
        list = (ListView) rootView.findViewById(R.id.buddylist);
        list.setDividerHeight(1);
        // Runs before super.onCreateView, so the URL and empty-state fields are already set when
        // the base class builds its view.
        setInitialData();
        // The framework gets the view returned by the base class, while list and profilePager come
        // from the rootView inflated here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        profileActionAdapter = new SentEmailAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
        list.setAdapter(profileActionAdapter);
        profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);
        profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this, AppConstants.PANEL_ITEMS.SENT);
        parseProfileAPI();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        setActionHeader();
        ((BaseListFragment) getParentFragment()).showSeparators();
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-sent_emails");
        AppConstants.EVT_LOC_HOLDER = "";
    }

    protected void setInitialData() {
        actionProcessUrl = "/contacts/emails-sent";
        noResultHeader = "NO EMAILS";
        noResultMsg = "There are no responses awaited by you.";
    }

    @Override
    protected void setParentFragmentHeader(AcceptedInterestModel profileData) {
        ((BaseListFragment) getParentFragment()).setTabHeaders(Integer.parseInt(profileData.getAcceptedMailsData().getInterests_count()), Integer.parseInt(profileData.getAcceptedMailsData().getEmails_count()),
                Integer.parseInt(profileData.getAcceptedMailsData().getRequests_count()));
    }

    @Override
    protected void addListener() {
        // The pager adapter is refreshed so it matches the loaded data before any row can be
        // opened.
        profilePagerAdapter.notifyDataSetChanged();
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Switches from list mode to detail mode: the up arrow replaces the drawer
                // indicator, the tabs are hidden, and the pager opens at the tapped row's
                // position, so row i maps to page i.
                list.setVisibility(View.GONE);
                ((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setDisplayShowHomeEnabled(true);
                ((BaseListFragment)getParentFragment()).hideTab();
                profilePager.setVisibility(View.VISIBLE);
                profilePager.setAdapter(profilePagerAdapter);
                profilePager.setCurrentItem(position);
            }
        });
        // The base class's own listener setup runs after this click handler is attached.
        super.addListener();
    }
}
