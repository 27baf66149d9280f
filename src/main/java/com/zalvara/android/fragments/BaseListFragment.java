/*
 * Shows a tab bar of child fragments whose tabs, titles and action bar header depend on a panel
 * type passed in the arguments. onCreate reads the "source", "data" and "tab" arguments and picks
 * titles and child fragment classes; onCreateView builds the FragmentTabHost from those choices,
 * so it relies on onCreate having run first. onResume pushes the chosen titles to the support
 * action bar, and activity results are passed on to the child fragments. Public methods let the
 * hosted fragments put counts on tab labels, toggle separators and hide or show the tab strip.
 */
package com.zalvara.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.zalvara.android.constants.AppConstants.PANEL_ITEMS;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.List;

public class BaseListFragment extends BaseFragment {

	/**
	 * These titles belong to each instance and are set by its own onCreate.
	 */
	private String TAB1_TITLE;
	private String TAB2_TITLE;
	private String TAB3_TITLE;
	private String ACTION_BAR_SUB_TITLE;
	private String ACTION_BAR_TITLE;
	public TextView interestTitle;
	public TextView requestsTitle;
	public TextView emailTitle;
	private View interestSeparator;
	private View requestSeparator;
	public FragmentTabHost mTabHost;
	private Class<?> clazz1;
	private Class<?> clazz2;
	private Class<?> clazz3;
	/**
	 * Decides whether two or three tabs are built: only INBOX, SENT and DELETED get a third tab.
	 */
	private PANEL_ITEMS matchType;
	private ActionBar actionBar;
	/**
	 * View.GONE while the tabs are shown and View.VISIBLE after hideTab; isPagerAdapterVisible
	 * reports it.
	 */
	private int pagerVisible = View.GONE;
	/**
	 * Passed as the arguments Bundle to each tab's fragment.
	 */
	private Bundle extraData=null;

	/**
	 * Zero-based index of the tab selected when the view is created; 1 opens the second tab.
	 */
	private int showTab=0;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setInitIntentData();
	}

	private void setInitIntentData() {
		// "source" holds an ordinal, so 0 maps to the first PANEL_ITEMS constant in declaration
		// order; Bundle.getInt returns 0 for a missing key, so a missing "tab" selects the first
		// tab.
		matchType=PANEL_ITEMS.values()[getArguments().getInt("source")];
		extraData=getArguments().getBundle("data");
		showTab = getArguments().getInt("tab");
		// SEARCH and CHAT leave TAB3_TITLE and clazz3 null, which matches onCreateView adding a
		// third tab only for INBOX, SENT and DELETED.
		switch (matchType) {
			case SEARCH:
				ACTION_BAR_TITLE = "Search";
				ACTION_BAR_SUB_TITLE = null;
				TAB1_TITLE = "Basic Search";
				TAB2_TITLE = "Profile ID Search";
				clazz1 = SearchBasic.class;
				clazz2 = SearchByIdFragment.class;
				break;
			case INBOX:
				TAB1_TITLE = ZalvaraUtils.getInterestsInvitations();
				TAB2_TITLE = "Emails";
				TAB3_TITLE = "Requests";
				clazz1 = InboxInterestFragment.class;
				clazz2 = InboxEmailsFragment.class;
				clazz3 = InboxRequestsFragment.class;
				ACTION_BAR_TITLE = "Inbox";
				ACTION_BAR_SUB_TITLE = null;
				break;
			case SENT:
				TAB1_TITLE = ZalvaraUtils.getInterestsInvitations();
				TAB2_TITLE = "Emails";
				TAB3_TITLE = "Requests";
				clazz1 = SentInterestFragment.class;
				clazz2 = SentEmailsFragment.class;
				clazz3 = SentRequestsFragment.class;
				ACTION_BAR_TITLE = "Sent";
				ACTION_BAR_SUB_TITLE = null;
				break;
			case DELETED:
				TAB1_TITLE = ZalvaraUtils.getInterestsInvitations();
				TAB2_TITLE = "Emails";
				TAB3_TITLE = "Requests";
				clazz1 = DeleteInterestFragment.class;
				clazz2 = DeletedEmailsFragment.class;
				clazz3 = DeleteRequestFragment.class;
				ACTION_BAR_TITLE = "Deleted";
				ACTION_BAR_SUB_TITLE = null;
				break;
			case CHAT:
				ACTION_BAR_TITLE = "Zalvara Chat";
				ACTION_BAR_SUB_TITLE = "Online";
				TAB1_TITLE = "Online Member";
				TAB2_TITLE = "Recent Chats";
				clazz1 = OnlineMembersFragment.class;
				clazz2 = RecentChatsFragment.class;
				break;
			default:
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The tab fragments live in the child fragment manager, so results delivered to this
		// fragment are handed to each of them; entries in the list can be null, hence the checks.
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if(fragments != null){
			for (Fragment fragment : fragments) {
				if(fragment != null)
					fragment.onActivityResult(requestCode, resultCode, data);
			}
		}
	};

	@Override
	public void onResume() {
		super.onResume();
		setActionBarHeader();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.fragment_tabs, container, false);
		// Cached here so setActionBarHeader can usually reuse it.
		actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		mTabHost = (FragmentTabHost) rootView.findViewById(android.R.id.tabhost);
		// setup must come before any addTab; the fragment of the current tab is placed in
		// R.id.realtabcontent.
		mTabHost.setup(getActivity(), getChildFragmentManager(), R.id.realtabcontent);

		// Every tab gets the same extraData Bundle as its arguments.
		mTabHost.addTab(mTabHost.newTabSpec("tab1").setIndicator(getInterestTab()), clazz1, extraData);
		mTabHost.addTab(mTabHost.newTabSpec("tab2").setIndicator(getInboxTab("tab2")), clazz2, extraData);

		if (matchType == PANEL_ITEMS.INBOX || matchType == PANEL_ITEMS.SENT || matchType == PANEL_ITEMS.DELETED) {
			mTabHost.addTab(mTabHost.newTabSpec("tab3").setIndicator(getInboxTab("tab3")), clazz3, extraData);
		}
		mTabHost.setCurrentTab(showTab);
		return rootView;
	}

	private void setActionBarHeader() {

		// Fetched again when nothing is cached, and the title update is skipped if the activity
		// has no support action bar.
		if(actionBar==null){
			actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		}
		if(actionBar!=null){
			actionBar.setTitle(ACTION_BAR_TITLE);
			actionBar.setSubtitle(ACTION_BAR_SUB_TITLE);
		}
	}

	/**
	 * Set the title and initialize the elements for the first (interest) tab
	 */
	private View getInterestTab() {
		// Keeps the title and separator views in fields so setTabHeaders and
		// showSeparators/hideSeparators can change them later.
		View interestView = getActivity().getLayoutInflater().inflate(R.layout.tabselector_one, null);
		interestTitle = (TextView) interestView.findViewById(R.id.tab_title);
		interestTitle.setText(TAB1_TITLE);
		interestSeparator = interestView.findViewById(R.id.invitations_separator);
		return interestView;
	}

	/**
	 * initialize of inbox tabs like interests, emails, requests
	 */
	private View getInboxTab(String tab) {
		View tabViews = null;

		// The tab tag chooses the indicator layout and which title field is filled; onCreateView
		// asks for "tab2" and "tab3" here.
		if (tab.equalsIgnoreCase("tab1")) {
			tabViews = getActivity().getLayoutInflater().inflate(R.layout.tabselector_one, null);
			interestTitle = (TextView) tabViews.findViewById(R.id.tab_title);
			interestSeparator = tabViews.findViewById(R.id.invitations_separator);
			interestTitle.setText(TAB1_TITLE);
		} else if (tab.equalsIgnoreCase("tab2")) {
			tabViews = getActivity().getLayoutInflater().inflate(R.layout.tabselector_two, null);
			emailTitle = (TextView) tabViews.findViewById(R.id.tab_title);
			emailTitle.setText(TAB2_TITLE);
		} else if (tab.equalsIgnoreCase("tab3")) {
			tabViews = getActivity().getLayoutInflater().inflate(R.layout.tabselector_three, null);
			requestsTitle = (TextView) tabViews.findViewById(R.id.tab_title);
			requestSeparator = tabViews.findViewById(R.id.request_seperator);
			// The request separator starts invisible until showSeparators reveals it.
			requestSeparator.setVisibility(View.INVISIBLE);
			requestsTitle.setText(TAB3_TITLE);
		}
		return tabViews;
	}

	public void setTabColor(TabHost tabhost) {
		for (int i = 0; i < tabhost.getTabWidget().getChildCount(); i++) {

			// Gives every tab view currently in the widget the same background drawable.
			tabhost.getTabWidget().getChildAt(i).setBackgroundResource(R.drawable.tab_indicator_holo);
		}
	}

	public void setTabHeaders(int TotalItemCount1, int TotalItemCount2) {

		// Counts above 99 show "(99+)", 1 to 99 show the number, so 5 gives "Title (5)", and 0 or
		// less shows the bare title; the TextViews exist only after onCreateView.
		if (TotalItemCount1 > 99) {
			interestTitle.setText(TAB1_TITLE + " (99+)");
		} else if (TotalItemCount1 > 0) {
			interestTitle.setText(TAB1_TITLE + " (" + TotalItemCount1 + ")");
		} else {
			interestTitle.setText(TAB1_TITLE);
		}

		if (TotalItemCount2 > 99) {
			emailTitle.setText("Emails (99+)");

		} else if (TotalItemCount2 > 0) {
			// The two literals join with two spaces, so 7 gives "Emails  (7)".
			emailTitle.setText("Emails " + " (" + TotalItemCount2 + ")");
		} else {
			emailTitle.setText("Emails ");
		}

		if (TotalItemCount2 > 99) {
			emailTitle.setText("Emails (99+)");
		} else if (TotalItemCount2 > 0) {
			emailTitle.setText("Emails " + " (" + TotalItemCount2 + ")");
		} else {
			emailTitle.setText("Emails ");
		}
	}

	/**
	 * requestsTitle is assigned only when the third tab is built, so this form fits INBOX, SENT
	 * and DELETED panels.
	 */
	public void setTabHeaders(int TotalItemCount1, int TotalItemCount2, int TotalItemCount3) {

		if (TotalItemCount1 > 99) {
			interestTitle.setText(TAB1_TITLE + " (99+)");
		} else if (TotalItemCount1 > 0) {
			interestTitle.setText(TAB1_TITLE + " (" + TotalItemCount1 + ")");
		} else {
			interestTitle.setText(TAB1_TITLE);
		}

		if (TotalItemCount2 > 99) {
			emailTitle.setText("Emails (99+)");
		} else if (TotalItemCount2 > 0) {
			emailTitle.setText("Emails " + " (" + TotalItemCount2 + ")");
		} else {
			emailTitle.setText("Emails ");
		}

		// Uses the literal "Requests" rather than TAB3_TITLE, so 150 gives "Requests (99+)".
		if (TotalItemCount3 > 99) {
			requestsTitle.setText("Requests (99+)");
		} else if (TotalItemCount3 > 0) {
			requestsTitle.setText("Requests " + " (" + TotalItemCount3 + ")");
		} else {
			requestsTitle.setText("Requests ");
		}
	}

	/**
	 * Both separators are views kept from the indicators built in onCreateView.
	 */
	public void showSeparators() {
		interestSeparator.setVisibility(View.VISIBLE);
		requestSeparator.setVisibility(View.VISIBLE);
	}

	public void hideSeparators() {
		interestSeparator.setVisibility(View.INVISIBLE);
		requestSeparator.setVisibility(View.INVISIBLE);
	}

	public int isPagerAdapterVisible() {
		return pagerVisible;
	}

	/**
	 * Removes this fragment's options menu and sets GONE on tab views 0 to 2, so they take no
	 * space while pagerVisible reports VISIBLE.
	 */
	public void hideTab() {
		setHasOptionsMenu(false);
		pagerVisible = View.VISIBLE;
		mTabHost.getTabWidget().getChildTabViewAt(0).setVisibility(View.GONE);
		mTabHost.getTabWidget().getChildTabViewAt(1).setVisibility(View.GONE);
		mTabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.GONE);
	}

	/**
	 * The first two tab views, and the third when it exists, are made visible again here.
	 */
	public void showTab() {
		setHasOptionsMenu(true);
		pagerVisible = View.GONE;
		mTabHost.getTabWidget().getChildTabViewAt(0).setVisibility(View.VISIBLE);
		mTabHost.getTabWidget().getChildTabViewAt(1).setVisibility(View.VISIBLE);
		// Checks the tab count so a two-tab panel never touches a third view.
		if (mTabHost.getTabWidget().getTabCount() > 2) {
			mTabHost.getTabWidget().getChildTabViewAt(2).setVisibility(View.VISIBLE);
		}
	}
}
