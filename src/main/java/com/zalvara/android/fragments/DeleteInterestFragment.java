/*
 * Shows the deleted interests tab inside a parent list fragment. Pages come from
 * "/contacts/interests-deleted" through the inherited parseProfileAPI and are held in the static
 * adapter on AppConstants. onCreateView sets the endpoint and empty-state texts, builds the list,
 * listens for "pager_handler" local broadcasts and starts the first fetch. A menu filter clears
 * the adapter, stores the filter in map and sets isThisFilteredAPI, so getAcceptedparams asks for
 * page 1 once and resets the shared page counter. Tapping a row opens TabPagerHandlerActivity with
 * enough list state to page through the same results.
 */
package com.zalvara.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.zalvara.android.adapter.SentInterestAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class DeleteInterestFragment extends TabProfileActionListFragement{
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Without this, onCreateOptionsMenu is never called and the filter menu does not appear.
		setHasOptionsMenu(true);
	}

	private void setActionHeader(){
		// The action bar is looked up lazily from the host activity, which must be an
		// ActionBarActivity or the cast throws.
		if (actionBar==null) { actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();}
		if (actionBar!=null) {
			actionBar.setTitle("Deleted");
			actionBar.setSubtitle(null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_online_members, container, false);
		list = (ListView) rootView.findViewById(R.id.buddylist);
		list.setDividerHeight(1);
		((BaseListFragment)getParentFragment()).hideSeparators();
		// The endpoint and texts are set before super.onCreateView and the first parseProfileAPI
		// call, so both run with these fields already filled.
		setInitialData();
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// The adapter lives in a static field, so the menu handler, the receiver and other
		// fragments that create their own adapter all share the one most recently created.
		AppConstants.profileActionAdapter = new SentInterestAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
		list.setAdapter(AppConstants.profileActionAdapter);
		// Paired with the unregister call in onDestroy; the receiver reacts only to intents sent
		// with the "pager_handler" action.
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
				new IntentFilter("pager_handler"));
		// Only the presence of a non-null "filter" argument matters; its value is not read, and
		// the list always opens on "decline-cancel-profile".
		if (getArguments()!= null && getArguments().getString("filter")!=null) {
			showOnlyDeclineCancelByHer();
		}
		// The fetch starts only after the adapter and any argument filter are in place.
		parseProfileAPI();
		return view;
	}

	private void setInitialData() {

		actionProcessUrl="/contacts/interests-deleted";
		// If getInterestsInvitations returned "Interests", the header would be "NO INTERESTS" and
		// the message "There are no deleted Interests.".
		noResultHeader="NO "+ZalvaraUtils.getInterestsInvitations().toUpperCase();
		noResultMsg="There are no deleted "+ZalvaraUtils.getInterestsInvitations()+".";
	}

	@Override
	protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest) {
		// Tab counts are pushed only when a model arrived and the parent is a BaseListFragment;
		// Integer.parseInt throws NumberFormatException if a count string is not a plain integer.
		if(getParentFragment()!=null && acceptedInterest!=null){
			if (BaseListFragment.class.isInstance(getParentFragment())) {
				((BaseListFragment)getParentFragment()).setTabHeaders(
						Integer.parseInt(acceptedInterest.getAcceptedMailsData().getInterests_count()),
						Integer.parseInt(acceptedInterest.getAcceptedMailsData().getEmails_count()),
						Integer.parseInt(acceptedInterest.getAcceptedMailsData().getRequests_count()));
			}
		}
	}
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// The menu is kept so updateMenuTitles can retitle its items and onStop can clear them.
		this.menu = menu;
		inflater.inflate(R.menu.delete_interest_iotions, menu);
		updateMenuTitles();
	}
	private void updateMenuTitles() {
		MenuItem item;
		item= menu.findItem(R.id.allinterest);
		item.setTitle("All "+ZalvaraUtils.getInterestsInvitations());
		item= menu.findItem(R.id.declinebyher);

		// Any stored "logger_gender" equal to "male", ignoring case, gives "by Her"; every other
		// value gives "by Him".
		if (PreferenceUtil.getInstance(getActivity()).getPreference("logger_gender").equalsIgnoreCase("male")) {
			item.setTitle("Declined/Cancelled by Her");
		} else {
			item.setTitle("Declined/Cancelled by Him");
		}
	}
	@Override
	public void onStop() {
		if (menu != null) {
			// Removes the items inflated in onCreateOptionsMenu; onResume invalidates the menu so
			// they are inflated again.
			menu.clear();
		}
		super.onStop();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each known item maps to the filter value sent to the server; any other item goes to the
		// superclass with no reload.
		switch (item.getItemId()) {
		case R.id.allinterest:
			filter="all";
			break;
		case R.id.declinebyme:
			filter="decline-cancel-member";
			break;
		case R.id.declinebyher:
			filter="decline-cancel-profile";
			break;
		case R.id.deleted:
			filter="deleted";
			break;

		default:
			return super.onOptionsItemSelected(item);
		}
		// Makes the next getAcceptedparams call request page 1.
		isThisFilteredAPI=true;
		noMemberLayout.setVisibility(View.GONE);
		// Drops the rows of the previous filter before the new ones load.
		AppConstants.profileActionAdapter.clear();
		map = new HashMap<String, String>();

		map.put("filter", filter);

		footer.setVisibility(View.VISIBLE);
		isFirstTime = true;
		parseProfileAPI();
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Applies the same reset as choosing "decline-cancel-profile" from the menu, but neither sets
	 * isThisFilteredAPI nor fetches; onCreateView calls parseProfileAPI right after.
	 */
	public void showOnlyDeclineCancelByHer() {
		filter="decline-cancel-profile";
		noMemberLayout.setVisibility(View.GONE);
		AppConstants.profileActionAdapter.clear();
		map = new HashMap<String, String>();

		map.put("filter", filter);

		footer.setVisibility(View.VISIBLE);
		isFirstTime = true;
	}
	@Override
	public void onResume() {
		super.onResume();
		// Rebuilds the options menu, which onStop cleared.
		getActivity().supportInvalidateOptionsMenu();
		setActionHeader();
		ZalvaraUtils.gaTracker(getActivity(), "Inbox Emails");
		AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-deleted_interests");
		AppConstants.EVT_LOC_HOLDER="";
	}
	@Override
	protected void addListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// cancelDownload runs before the pager screen opens.
				cancelDownload();
				Intent intentTab = new Intent(getActivity().getApplicationContext(), TabPagerHandlerActivity.class);
				// These extras let TabPagerHandlerActivity query the same endpoint with the same
				// filter and start at the tapped position.
				intentTab.putExtra("source", AppConstants.PANEL_ITEMS.DELETED.ordinal());
				intentTab.putExtra("result_header",noResultHeader);
				intentTab.putExtra("header_msg",noResultMsg);
				intentTab.putExtra("action_url",actionProcessUrl);
				intentTab.putExtra("position", position);
				intentTab.putExtra("filter_type", filter);
				intentTab.putExtra("is_filtered", isThisFilteredAPI);
				intentTab.putExtra("has_more",hasMore);
				startActivity(intentTab);
			}
		});
		super.addListener();
	}

	private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// The empty state is shown only when the broadcast asks for it and the shared adapter
			// holds no rows.
			if(intent.getBooleanExtra("show_no_data_view",false) && AppConstants.profileActionAdapter.getCount()==0){
				setActionHeader();
				handleNoResultCase();
			}
		}
	};
	@Override
	public void onDestroy() {
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
		super.onDestroy();
	}
	@Override
	protected Map<String, String> getAcceptedparams() {
		// Example: after a filter change the first call sends page "1", clears the flag and sets
		// startPageCount to 1; later calls send startPageCount as it stands, so 3 gives "3".
		map = super.getAcceptedparams();
		if(isThisFilteredAPI){
			map.put("page", "1");
			isThisFilteredAPI=false;
			AppConstants.startPageCount=1;
		}
		else{
			map.put("page", String.valueOf(AppConstants.startPageCount));
		}
		return map;
	}
}
