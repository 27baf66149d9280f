/*
 * Lists received contact requests inside a tabbed inbox parent, building on a list base class that
 * fetches pages and manages the footer and empty view. onCreateView sets the request URL and
 * empty-state texts, installs a new adapter in the static AppConstants.profileActionAdapter slot,
 * registers a local receiver and starts the first load; the receiver, click handler and menu all
 * act through that shared adapter. The options menu switches the URL to one request type and
 * reloads, with isThisFilteredAPI telling getAcceptedparams to restart paging. Tapping a row opens
 * TabPagerHandlerActivity with request code 153, and its result code 31 redraws the upgrade card.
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

import com.zalvara.android.MainActivity;
import com.zalvara.android.TabPagerHandlerActivity;
import com.zalvara.android.adapter.InboxAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class InboxRequestsFragment extends TabProfileActionListFragement {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
		ZalvaraUtils.setBannerImgHeight(getActivity());
	}

	
	private void setActionHeader()
	{
		
		// The action bar is fetched once and cached in the inherited field; later calls only reset
		// the title and clear the subtitle.
		if (actionBar == null)
			actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
		if (actionBar != null) {
			actionBar.setTitle("Inbox");
			actionBar.setSubtitle(null);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.inbox_list, container, false);
		list = (ListView) rootView.findViewById(R.id.AcceptedList);
		
		((BaseListFragment)getParentFragment()).hideSeparators();
		// Must run before super.onCreateView and parseProfileAPI so the first fetch uses the
		// received-requests URL and the empty view gets these texts.
		setInitialData();
		View view = super.onCreateView(inflater,container,savedInstanceState);
		
		footer.setBackgroundColor(Color.parseColor("#E5E3E1"));
		// Stored in a static slot, so each new view replaces whatever adapter was there;
		// everything below reads it back from AppConstants.
		AppConstants.profileActionAdapter = new InboxAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
	       
	     
	       list.setAdapter(AppConstants.profileActionAdapter);
	       
	       // Listens for "pager_handler" broadcasts that switch between this list and the pager or
	       // empty state; the matching unregister is in onDestroy.
	       LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("pager_handler"));
		parseProfileAPI();
		return view;
	}
	
	private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	
	    	// hasExtra is checked first because getBooleanExtra defaults to false, so a broadcast
	    	// without "show_pager" would otherwise read as a request to show the list again.
	    	if (intent.hasExtra("show_pager") && !intent.getBooleanExtra("show_pager", false)) {
			    setHasOptionsMenu(true);
				setActionHeader();
			    list.setVisibility(View.VISIBLE);
	    	}
	    	else if (intent.getBooleanExtra("show_no_data_view", false)) {
	    		// The empty view is shown only when the shared adapter holds no rows; a non-empty
	    		// list ignores this broadcast.
	    		if (AppConstants.profileActionAdapter.getCount() == 0) {
		    		handleNoResultCase();
		    		setActionHeader();
				} 
	    	}
	    	
	    }
	};
	
	private void setInitialData() {	
		actionProcessUrl = "/contacts/requests-received";
		noResultHeader = "No Pending Requests";
		noResultMsg = "EMPTY";
	}
		
	@Override
	protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest) {
		// Counts arrive as strings; Integer.parseInt throws NumberFormatException for null or
		// non-numeric text. They are passed in the order interests, emails, requests.
		if (getParentFragment() != null && acceptedInterest != null && BaseListFragment.class.isInstance(getParentFragment())) {
			((BaseListFragment)getParentFragment()).setTabHeaders(Integer.parseInt(acceptedInterest.getAcceptedMailsData().getInterests_count()), Integer.parseInt(acceptedInterest.getAcceptedMailsData().getEmails_count()), Integer.parseInt(acceptedInterest.getAcceptedMailsData().getRequests_count()));
		}
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Kept so onStop can clear the items inflated here.
		this.menu = menu;
		inflater.inflate(R.menu.inbox_requests_options, menu);
	}

	@Override
	public void onStop() {
		// Removes the menu items when the fragment stops; onResume invalidates the options menu so
		// they are inflated again.
		if (menu != null)
			menu.clear();

		super.onStop();
	}
		
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.all_requests: {
			actionProcessUrl = "/contacts/requests-received";
			break;
		}

		case R.id.photo_requests: {
			actionProcessUrl = "/contacts/photo-requests-received";
			break;
		}

		case R.id.photo_password_request: {
			actionProcessUrl = "/contacts/photo-password-requests-received";
			break;
		}
		case R.id.phone_requests: {
			actionProcessUrl = "/contacts/contact-details-requests-received";
			break;
		}
		default: {
			return super.onOptionsItemSelected(item);
		}

		}
		// Reset before reloading: the flag makes getAcceptedparams send page 1, the adapter and
		// parameter map are emptied, the empty view is hidden and the footer shown while the new
		// list loads.
		isThisFilteredAPI = true;
		noMemberLayout.setVisibility(View.GONE);
		AppConstants.profileActionAdapter.clear();
		map = new HashMap<String,String>();
		footer.setVisibility(View.VISIBLE);
		isFirstTime = true;
		parseProfileAPI();
		return super.onOptionsItemSelected(item);
	}

	
	@Override
	public void onResume() {
		super.onResume();
		// Forces onCreateOptionsMenu to run again, since onStop cleared the menu.
		getActivity().supportInvalidateOptionsMenu();
		setActionHeader();
		setParentFragmentHeader(acceptedInterest);
		ZalvaraUtils.gaTracker(getActivity(), "Inbox Requests");
		// Stores an encoded event reference for later tracking calls and clears the location
		// holder.
		AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("inbox-requests");
		AppConstants.EVT_LOC_HOLDER="";
	}
	
	
		
	@Override
	protected void addListener() {
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				
				
			  // Upgrade rows are not profiles and open nothing.
			  if(!AppConstants.profileActionAdapter.getItem(position).isThisUpgradeData()){
				Intent intentTab = new Intent(getActivity().getApplicationContext(),TabPagerHandlerActivity.class);
				
				intentTab.putExtra("position", position);
				// The position is captured before removal. If an upgrade row among the first four
				// was removed and the tap was at index 3 or later, the index drops by one: tapping
				// index 5 with an upgrade card at index 2 sends 4. The removal call runs on every
				// profile tap.
				if(removeUpgradeDataIfExist() && position >=3){
					intentTab.putExtra("position", position -1);
				}
				intentTab.putExtra("source", AppConstants.PANEL_ITEMS.INBOX.ordinal());
				intentTab.putExtra("result_header", noResultHeader);
				intentTab.putExtra("header_msg", noResultMsg);
				intentTab.putExtra("action_url", actionProcessUrl);
				intentTab.putExtra("filter_type", filter);
				intentTab.putExtra("is_filtered", isThisFilteredAPI);
				intentTab.putExtra("has_more", hasMore);
				
				// Request code 153 is matched in onActivityResult.
				startActivityForResult(intentTab, 153);
		    }
			}			
			
			});
		handleUpgradeCard();
		super.addListener();					
	}
	
//it will remove the upgrade data object if it is already present in the first four items
	public boolean removeUpgradeDataIfExist(){
		
		// Only the first min(4, count) rows are checked, so 2 rows give counter 2; the first
		// upgrade row found is removed and the method returns true at once, so at most one row
		// goes per call.
		int counter=4;
		if(AppConstants.profileActionAdapter.getCount() < 4){
			counter = AppConstants.profileActionAdapter.getCount();
		}
		
		for(int i=0; i<counter ; i++){
		  if(AppConstants.profileActionAdapter.getItem(i).isThisUpgradeData()){
    				
    	  	AppConstants.profileActionAdapter.remove(AppConstants.profileActionAdapter.getItem(i));
	    	AppConstants.profileActionAdapter.notifyDataSetChanged();
			return true;
		  }
		}
		return false;
	}
	
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Only result code 31 for request 153 redraws the upgrade card; other results go no
		// further than the superclass.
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
		map = super.getAcceptedparams();
		// A filtered load consumes the flag: it sends page 1, clears the flag and resets
		// AppConstants.startPageCount to 1; otherwise the shared page counter is sent as it
		// stands.
		if (isThisFilteredAPI) {
			map.put("page", "1");
			isThisFilteredAPI = false;			
			AppConstants.startPageCount=1;			
		} else
			map.put("page", String.valueOf(AppConstants.startPageCount));
		return map;
	}

	
	@Override
	protected void handleNoResultCase() {
		
		super.handleNoResultCase();
		// Counts are compared as text. With interests "5" and requests "0" the button points at
		// the invitations tab (openViewId 1); when all three are "0" it offers preferred matches;
		// with interests and requests "0" but emails "3", openViewId 2 targets unread emails.
		if (!acceptedInterest.getAcceptedMailsData().getInterests_count().equalsIgnoreCase("0") && acceptedInterest.getAcceptedMailsData().getRequests_count().equalsIgnoreCase("0")) {
			
			openViewId = 1;
			viewRecentMatches.setText("View Pending Invitations");
		} else if (acceptedInterest.getAcceptedMailsData().getInterests_count().equalsIgnoreCase("0") && acceptedInterest.getAcceptedMailsData().getRequests_count().equalsIgnoreCase("0") && acceptedInterest.getAcceptedMailsData().getEmails_count().equalsIgnoreCase("0")) {
			
			viewRecentMatches.setText("View Preferred Matches");
		} else if (acceptedInterest.getAcceptedMailsData().getInterests_count().equalsIgnoreCase("0") && acceptedInterest.getAcceptedMailsData().getRequests_count().equalsIgnoreCase("0")){
			
			if(acceptedInterest.getAcceptedMailsData().getEmails_count().equalsIgnoreCase("0"))
				viewRecentMatches.setText("View Preferred Matches");
			else {
				openViewId = 2;
				viewRecentMatches.setText("View Unread Emails");

			}
		}
		
		
		viewRecentMatches.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// openViewId picks the target: 0 opens preferred matches through MainActivity, 1
				// and 2 switch the parent's tab host to tabs 0 and 1.
				if (openViewId == 0) {
					((MainActivity)getActivity()).getPanelController().showPreferenceMatchesFragment();
				} else if (openViewId == 1) {
					((BaseListFragment)getParentFragment()).mTabHost.setCurrentTab(0);
				} else if (openViewId == 2) {
					((BaseListFragment)getParentFragment()).mTabHost.setCurrentTab(1);
				}
				
			}
		});
	
		
	}



	

		
}
