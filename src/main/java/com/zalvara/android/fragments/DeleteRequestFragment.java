/*
 * Shows the deleted requests tab in the inbox, loading from one of four "-deleted" request
 * endpoints chosen from the options menu, with an InboxAdapter stored in the shared
 * AppConstants.profileActionAdapter. A menu choice switches the endpoint itself rather than adding
 * a filter parameter, and it resets map to an empty one. The list can contain an upgrade card row;
 * tapping any other row removes that card from the first four rows, adjusts the position to match
 * and opens TabPagerHandlerActivity for a result. A "pager_handler" receiver restores the menu,
 * title and list once the pager is hidden, or shows the empty state.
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

public class DeleteRequestFragment extends TabProfileActionListFragement {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		ZalvaraUtils.setBannerImgHeight(getActivity());
	}

	private void setActionHeader(){
		// The action bar is fetched lazily from the host, which must be an ActionBarActivity.
		if (actionBar==null) { actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();}
		if (actionBar!=null) {
			actionBar.setTitle("Deleted");
			actionBar.setSubtitle(null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.inbox_list, container, false);
		list = (ListView) rootView.findViewById(R.id.AcceptedList);
		((BaseListFragment)getParentFragment()).hideSeparators();
		setInitialData();
		View view = super.onCreateView(inflater, container, savedInstanceState);
		// footer is only usable after super.onCreateView, so its colour is set afterwards.
		footer.setBackgroundColor(Color.parseColor("#E5E3E1"));
		AppConstants.profileActionAdapter = new InboxAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
		list.setAdapter(AppConstants.profileActionAdapter);
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver,
				new IntentFilter("pager_handler"));
		parseProfileAPI();
		return view;
	}

	private void setInitialData() {
		actionProcessUrl="/contacts/requests-deleted";
		noResultHeader="NO REQUESTS";
		// The empty message depends on AppConstants.UseConnect being exactly 1; any other value
		// gives the shorter wording.
		if (AppConstants.UseConnect==1) {
			noResultMsg="There are no Deleted Requests to Connect in your Inbox.";
		} else {
			noResultMsg="There are no Deleted Requests in your Inbox.";
		}

	}

	@Override
	protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest) {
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
		this.menu = menu;
		inflater.inflate(R.menu.inbox_requests_options, menu);

	}

	@Override
	public void onStop() {
		if(menu != null) menu.clear();
		super.onStop();
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Each item selects a different deleted-requests endpoint; the filter field is left as it
		// was.
		switch (item.getItemId()) {
		case R.id.all_requests:
			actionProcessUrl = "/contacts/requests-deleted";
			break;
		case R.id.photo_requests:
			actionProcessUrl = "/contacts/photo-requests-deleted";
			break;
		case R.id.photo_password_request:
			actionProcessUrl = "/contacts/photo-password-requests-deleted";
			break;
		case R.id.phone_requests:
			actionProcessUrl = "/contacts/contact-details-requests-deleted";
			break;
		default:
			return super.onOptionsItemSelected(item);
		}
		isThisFilteredAPI=true;
		noMemberLayout.setVisibility(View.GONE);
		AppConstants.profileActionAdapter.clear();
		// An empty map means no filter parameter is carried over into the reload.
		map = new HashMap<String, String>();
		footer.setVisibility(View.VISIBLE);
		isFirstTime = true;
		parseProfileAPI();
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		getActivity().supportInvalidateOptionsMenu();
		setActionHeader();
		// Re-pushes the tab counts on resume; setParentFragmentHeader does nothing while
		// acceptedInterest is null.
		setParentFragmentHeader(acceptedInterest);
		ZalvaraUtils.gaTracker(getActivity(), "Deleted Requests");
		AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-deleted_requests");
		AppConstants.EVT_LOC_HOLDER="";

	}
	@Override
	protected void addListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps on the upgrade card row are ignored.
				if(!AppConstants.profileActionAdapter.getItem(position).isThisUpgradeData()){
					Intent intentTab = new Intent(getActivity().getApplicationContext(), TabPagerHandlerActivity.class);
					intentTab.putExtra("position", position);
					// removeUpgradeDataIfExist always runs first, whatever the position. Example:
					// card at index 2 and a tap on row 5, so the card is removed and the pager
					// gets 4, since the row moved up; a tap on row 1 stays 1.
					if(removeUpgradeDataIfExist() && position>=3){
						intentTab.putExtra("position", position-1);
					}
					intentTab.putExtra("source", AppConstants.PANEL_ITEMS.INBOX.ordinal());
					intentTab.putExtra("result_header",noResultHeader);
					intentTab.putExtra("header_msg",noResultMsg);
					intentTab.putExtra("action_url",actionProcessUrl);
					intentTab.putExtra("filter_type", filter);
					intentTab.putExtra("is_filtered", isThisFilteredAPI);
					intentTab.putExtra("has_more",hasMore);
					// Request code 153 is matched in onActivityResult.
					startActivityForResult(intentTab, 153);
				}
			}
		});
		// The upgrade card is set up once the click listener is attached.
		handleUpgradeCard();
		super.addListener();
	}

	public boolean removeUpgradeDataIfExist() {
		boolean removed = false;
		// Only the first four rows are scanned, and fewer when the list is shorter, so getItem
		// never runs past the end; with 2 rows, indexes 0 and 1 are checked.
		int counter=4;
		if(AppConstants.profileActionAdapter.getCount()<4){
			counter = AppConstants.profileActionAdapter.getCount();
		}

		for(int i=0;i<counter;i++){
			if(AppConstants.profileActionAdapter.getItem(i).isThisUpgradeData()){
				AppConstants.profileActionAdapter.remove(AppConstants.profileActionAdapter.getItem(i));
				AppConstants.profileActionAdapter.notifyDataSetChanged();
				removed = true;
				// Stops after the first card removed, since the later indexes have shifted down by
				// one.
				break;
			}
		}
		return removed;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 153:{
			// Only result code 31 for request 153 runs handleUpgradeCard again; every other result
			// leaves the list as it is.
			if(resultCode == 31){
				handleUpgradeCard();
			}
		}break;

		}
	}

	private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			// An intent whose show_pager is present and false restores the menu, title and list;
			// an absent or true show_pager falls through to the empty-state check.
			if(intent.hasExtra("show_pager") && !intent.getBooleanExtra("show_pager", false)){
				setHasOptionsMenu(true);
				setActionHeader();
				list.setVisibility(View.VISIBLE);
			} else if(intent.getBooleanExtra("show_no_data_view",false) && AppConstants.profileActionAdapter.getCount()==0){
				handleNoResultCase();
				setActionHeader();
			}
		}
	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
	}
	@Override
	protected Map<String, String> getAcceptedparams() {
		// Same paging rule as the interests tab: page "1" once after a menu change, then the
		// shared startPageCount.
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
