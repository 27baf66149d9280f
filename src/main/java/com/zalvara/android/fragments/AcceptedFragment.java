/*
 * Shows the accepted contacts as a list and as a swipeable profile pager over the same data, and
 * switches between the two. onCreateView fills the endpoint and empty-state texts, builds both
 * adapters, starts the load with parseProfileAPI and invalidates the options menu so that
 * onCreateOptionsMenu can set the action bar title. While the fragment is resumed, a local
 * "pager_handler" broadcast either returns to the list or opens the pager at a given position. The
 * receiver is registered in onResume and unregistered in onPause. When the item on the current
 * page is acted on, setUpdatedItem removes it from the list adapter and refreshes both views.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.adapter.AcceptedAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.Map;

public class AcceptedFragment extends ProfileActionListFragement{
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		Log.d(TAG, "option create");
		// Clears every inflated item so this screen shows no menu options; only the action bar
		// title and subtitle are refreshed.
		menu.clear();
		
		setActionHeader();
		
	}
	String title;
	/**
	 * Fetches the support action bar the first time it is needed, so the host must be an
	 * ActionBarActivity; it shows whatever title and subtitle were last set.
	 */
	private void setActionHeader() {
		if(actionBar == null)
		actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
		actionBar.setTitle(title);
		actionBar.setSubtitle(subtitle);
	}
	
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		
		rootView = inflater.inflate(R.layout.interest_listview, container,
                false);
		list = (ListView) rootView.findViewById(R.id.list);
		
		
        // Runs before super.onCreateView so the endpoint and empty-state fields are already set
        // when the base class builds its view.
        setInitialData();
        View base = super.onCreateView(inflater, container, savedInstanceState);
        
        // setUpdatedItem indexes this adapter by the pager's current page, so list rows and pager
        // pages are kept in the same order.
        profileActionAdapter = new AcceptedAdapter(getActivity(),this, com.example.fenvatra.ws.R.id.title, false);
        
        list.setAdapter(profileActionAdapter);
        profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);
        profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(),
        		this, this, AppConstants.PANEL_ITEMS.ACCEPTED);
        profilePager.setAdapter(profilePagerAdapter);
        
  
        // After the load starts, the title is set and the menu invalidated, which reaches
        // setActionHeader through onCreateOptionsMenu.
        parseProfileAPI();  
        title =       "Accepted Members                          ";  
	   subtitle = null;
	   getActivity().supportInvalidateOptionsMenu() ;
	   
        return base;
		
	}
	/**
	 * Guard so that addListener runs the upgrade-card handling at most once per fragment instance,
	 * however often it is called.
	 */
	private boolean layerCardAdded = false;
	@Override
	protected void addListener() {
			if(!layerCardAdded)
				{
				handleUpgradeCard();
				layerCardAdded =true;
				}
	}
	
	@Override
	protected boolean handleUpgradeCard() {
		if(super.handleUpgradeCard())
			profilePagerAdapter.notifyDataSetChanged();
		return false;
	}
	
	protected void setInitialData() {
		   actionProcessUrl = "/contacts/accepted-members";
	       noResultHeader = "NO ACCEPTED MEMBERS";
	       noResultMsg = "There are no Accepted Members.";
	}
	
	@Override
	public void onResume() {
		super.onResume();
			 // Paired with the unregister in onPause, so pager switches are handled only while
			 // this fragment is resumed.
			 LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mMessageReceiver, new IntentFilter("pager_handler"));
		ZalvaraUtils.gaTracker(getActivity(), "Accepted List");
		// Overwrites a shared static with the Base64 form of this screen's event label each time
		// the screen resumes.
		AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("inbox-accepted_members");
			 
			 
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The null check covers a fragment destroyed before onCreateView created the adapter.
		if(profileActionAdapter!=null)
			((AcceptedAdapter)profileActionAdapter).cancelAsyncTask();
	}

	// Handles "pager_handler" broadcasts: switches back to the list or opens the profile pager
	// at the given position.
 private final BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
	   @Override
	   public void onReceive(Context context, Intent intent) {
		boolean showPager = intent.getBooleanExtra("show_pager", false);
		if(!showPager){
			((MainActivity)getActivity()).setActionBarHomeButtonTemp(true);
			handleUpgradeCard();
		// The subtitle shows the remaining count, for example dcount 5 gives "(5 Profiles)"; at
		// zero the subtitle is cleared.
		if(dcount>0)
				subtitle = "("+dcount+" Profiles)";
			else
				subtitle = null;
		   AppConstants.isListVisible = true;
			
			   getActivity().supportInvalidateOptionsMenu() ;
			
			list.setVisibility(View.VISIBLE);
			profilePager.setVisibility(View.GONE);
		}
		else
		 showProfilePage(intent.getIntExtra("position", 0));
	   }
	 };
	 /**
	  * Hides the drawer indicator and shows the up arrow before selecting the page. When
	  * removeUpgradeCardIfExist reports a removal, positions 3 and above move back by one: list
	  * position 4 opens page 3, while positions 0 to 2 stay the same.
	  */
	 public void showProfilePage(int position) {
			AppConstants.isListVisible = false;
		    ((MainActivity)getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false); 
		    actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			getActivity().supportInvalidateOptionsMenu() ;
			if(removeUpgradeCardIfExist()){
			profilePagerAdapter.notifyDataSetChanged();
			if(position>=3){
			profilePager.setCurrentItem(position-1);
			}
			else
			profilePager.setCurrentItem(position);
			}
			else{
			profilePagerAdapter.notifyDataSetChanged();
			profilePager.setCurrentItem(position);
			}
			list.setVisibility(View.GONE);
			profilePager.setVisibility(View.VISIBLE);
		}
		@Override
		public int isPagerAdapterVisible() {
			// Before the view exists, this reports GONE.
			return profilePager!=null ? profilePager.getVisibility() :View.GONE;
			
		}
		@Override
		public void onPause() {
			// Unregister since the activity is not visible
			super.onPause();
			LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mMessageReceiver);
		}

	@Override
	public void setUpdatedItem() {
		 // Removes the profile on the current page from the list adapter, notifies both adapters
		 // and lowers dcount by one.
		 if(profilePager.getCurrentItem() <= profilePager.getAdapter().getCount()){
			MiniProfileData mData  = profileActionAdapter.getItem(profilePager.getCurrentItem());
			profileActionAdapter.remove(mData);
			
				
			profileActionAdapter.notifyDataSetChanged();
				
			profilePagerAdapter.notifyDataSetChanged();
			
			dcount--;
		 }
		 
		// When there are no more pages to load and the pager is empty, the panel controller shows
		// the accepted fragment again. Otherwise the current index is selected again, so the pager
		// shows the item that moved into that slot.
		if(!profilePagerAdapter.getHasMore() && profilePager.getAdapter().getCount()<=0)
		{
			((MainActivity)getActivity()).setActionBarHomeButtonTemp(true);
			((MainActivity)getActivity()).getPanelController().showAcceptedFragment();
				
			
		}
		else if(profilePager.getCurrentItem() <= profilePager.getAdapter().getCount()){
			profilePager.setCurrentItem(profilePager.getCurrentItem());
		
		}
		
	}

	@Override
	public void setUpdatedItemRevamp(MiniProfileData data, int position) {
		
	}
	@Override
	protected Map<String, String> getAcceptedparams() {
		// After a filtered request, the page is forced to 1 and the counter is reset once. For
		// example, with the flag set and start_page_count 4, the request sends page "1" and the
		// counter becomes 1; later calls send start_page_count.
		map = super.getAcceptedparams();
		if(isThisFilteredAPI){
			map.put("page", "1");
			isThisFilteredAPI= false;
			start_page_count=1;
		}
		else
			map.put("page", String.valueOf(start_page_count));
		return map;
	}
	
}
