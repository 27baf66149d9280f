/*
 * Lists profiles from a paged server endpoint in a ListView, backed by the shared
 * AppConstants.profileActionAdapter that the pager screen also reads. parseProfileAPI sets
 * AppConstants.monitor, requests page AppConstants.startPageCount and passes the reply to
 * showProfileList. showProfileList appends the profiles, advances the counter, updates the
 * subtitle count and lets showMore decide whether the footer loader stays. A receiver registered
 * in onCreateView and unregistered in onDestroyView lowers the shown count when an item is removed
 * elsewhere. Upgrade cards are synthetic entries inserted into the same list.
 */
package com.zalvara.android.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.ProfileActionListAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabProfileActionListFragement extends BaseFragment implements MatchesParser{

	protected static final String TAG = TabProfileActionListFragement.class.getSimpleName();
	protected View rootView;
	
	protected TextView noResultHeading,noResultMessage;
	protected LinearLayout noMemberLayout;
	protected TextView viewRecentMatches;
	
	protected AcceptedInterestModel acceptedInterest;
	/**
	 * dcount is the count shown in the subtitle: set from the first successful page's pg_count,
	 * then lowered only by the removal receiver.
	 */
	protected int limit=-1,profileCounter,count,dcount;
	protected ListView list;
	protected String filter;
	protected String subtitle;
	protected View footer;
	
	AsyncWebServiceAdapter<AcceptedInterestModel> asyncAcceptedAdapter;
	
	protected ActionBar actionBar;


	protected boolean isThisFilteredAPI;
	protected  Menu menu = null;
	/**
	 * Lets only the first successful page set dcount; later pages leave it alone.
	 */
	boolean isFirstTime=true;
	
	int openViewId;
	
	protected int page_count;
	
	private ProfileActionListAPI profileActionListApi;

	protected Map<String, String> map;

    protected String noResultHeader,noResultMsg;
    protected String actionProcessUrl;
	
	//broadcast
protected	BroadcastReceiver updateBReceiver = new BroadcastReceiver() {
	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	Log.d(TAG, "recived br "+intent.getAction());

	    	// Each "list_remove_item" broadcast lowers the global total and dcount by one and
	    	// rewrites the subtitle; for example, dcount 5 becomes 4 and the subtitle reads "(4
	    	// Profiles)".
	    	if(intent.getAction().equalsIgnoreCase("list_remove_item")){
	    		AppConstants.totalProfileCount--;
	    		dcount--;
	    		setParentFragmentHeader(acceptedInterest);
	    	}
	    }
	  };
	  protected boolean hasMore =false;
	  
	  
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Clears the shared flag that TabPagerHandlerFragment checks before loading, so a stale
		// value does not block it.
		AppConstants.monitor=false;
		actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
		setHasOptionsMenu(true);
	}
		
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		map = new HashMap<String, String>();
		noResultHeading=(TextView)rootView.findViewById(R.id.noresultheading);
		noResultMessage=(TextView)rootView.findViewById(R.id.noresultmsg);
		noMemberLayout=(LinearLayout)rootView.findViewById(R.id.NOAcceptedMembersCase);
		noMemberLayout.setVisibility(View.GONE);
		viewRecentMatches=(TextView)rootView.findViewById(R.id.viewrecentmatches);
		footer = getActivity().getLayoutInflater().inflate(R.layout.match_loader_view, null);
		footer.setOnClickListener(null);
		footerText = (TextView) footer.findViewById(R.id.textView1);
		
			list.addFooterView(footer);
			
			// Each new view restarts paging at page 1.
			AppConstants.startPageCount=1;
		// Registered on the activity; onDestroyView unregisters it.
		getActivity().registerReceiver(updateBReceiver, new IntentFilter("list_remove_item"));
		return rootView;
	}

	@Override
	public void parseProfileAPI() {

		// Set before the request and cleared on error, on a null result, and at the end of
		// showProfileList.
		AppConstants.monitor=true;

		// A hidden footer means the previous load finished, so the list is shown again and the
		// empty layout hidden in case that load was empty.
		if(footer.getVisibility() == View.GONE){
			list.setVisibility(View.VISIBLE);
			noMemberLayout.setVisibility(View.GONE);
			footer.setVisibility(View.VISIBLE);
		}

		Log.d(TAG,"Profile page hit  "+AppConstants.startPageCount);
		profileActionListApi = new ProfileActionListAPI(getActivity(), getAcceptedparams(),actionProcessUrl);
		profileActionListApi.setDebug(true);
		asyncAcceptedAdapter = new AsyncWebServiceAdapter<AcceptedInterestModel>();
		asyncAcceptedAdapter.getResponseObject(profileActionListApi, new WebServiceCallCompleteListener() {



			@Override
			public void onError(String errorMsg) {
				footer.setVisibility(View.GONE);
				AppConstants.monitor=false;
			}

			@Override
			public void onCallComplete(Object obj, int reqCode) {
				if(obj != null) {
					if (getActivity() != null) {
						//save the expiry date returned with the list.
						PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", ((AcceptedInterestModel) obj).getExpdt());
					}
					showProfileList((AcceptedInterestModel) obj);
				} else {
					AppConstants.monitor=false;
				}
			}
		}, 1);

	}
	

	@Override
	public void onStop() {
		super.onStop();
		// Cancels any pending page request whenever the fragment stops, not only when it is
		// destroyed.
		cancelDownload();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		AppConstants.monitor=false;
		if(asyncAcceptedAdapter != null) {
			asyncAcceptedAdapter.cancel();
		}
	}

	protected void cancelDownload() {
		if(asyncAcceptedAdapter != null) {
			asyncAcceptedAdapter.cancel();
		}
	}

	protected  TextView footerText;
	
	protected void showProfileList(final AcceptedInterestModel acceptedInterest) {
		footer.setVisibility(View.GONE);
		if (acceptedInterest.getAcceptedMailsStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
			list.setVisibility(View.VISIBLE);
			// Stored so that the receiver's later setParentFragmentHeader call has a model to
			// pass.
			this.acceptedInterest=acceptedInterest;
			List<MiniProfileData> miniDatas = acceptedInterest.getAcceptedMailsData().getProfileData();
			if (miniDatas!=null && miniDatas.size() > 0) {
				for (MiniProfileData miniData : miniDatas) {
					AppConstants.profileActionAdapter.add(miniData);
				}
				AppConstants.startPageCount++;
				AppConstants.profileActionAdapter.notifyDataSetChanged();
				// The pager may not exist yet or any more; addToPagerIfVisible only logs those
				// cases.
				addToPagerIfVisible();
				Log.d(TAG,"Downloaded data size "+AppConstants.profileActionAdapter.getCount());

				limit = Integer.parseInt(acceptedInterest.getAcceptedMailsData().getPg_getresults());
				count = Integer.parseInt(acceptedInterest.getAcceptedMailsData().getPg_count());
				// The global total is reset to the server count on every page; the first page also
				// sets dcount to that value.
				AppConstants.totalProfileCount = Integer.parseInt(acceptedInterest.getAcceptedMailsData().getPg_count());
				if(isFirstTime){
					dcount=count;
					AppConstants.totalProfileCount=dcount;
					isFirstTime =false;

				}
				actionBar.setSubtitle(subtitle);
				footerText.setText("Loading...");
				addListener();
				showMore();
				
			}else{
				handleNoResultCase();
			}
			
			// Runs for empty pages too, so a zero dcount clears the subtitle.
			setParentFragmentHeader(acceptedInterest);
		}else if(acceptedInterest.getAcceptedMailsStatus().equals(AppConstants.LOGOUT_STATUS_CODE)){
			
			if(acceptedInterest.getAcceptedMailsData().getError().getStatus_val().equals(AppConstants.LOGOUT_CODE)){
				ZalvaraUtils.logout(getActivity());
			}
		}else if(acceptedInterest.getAcceptedMailsStatus().equals(AppConstants.SYSTEM_ERROR)){
			ZalvaraUtils.showTitleAndMessageDialog(getActivity(),"Error","Unable to process your request. Please try again later.");
		}

		AppConstants.monitor=false;
	}

	/**
	 *
	 * @return true if Upgrade card added else false
	 */
	protected boolean  handleUpgradeCard() {
		boolean addedUpgradeCard=false;
		//first check if the card is valid.
		long savedTimeStamp = PreferenceUtil.getInstance(getActivity()).getPreferenceLong("INBOX_UPGRADE_TIMER");
		
		// two hours
		if(savedTimeStamp != -1L && System.currentTimeMillis() - 7200000L <= savedTimeStamp) {
			// timer still running, no card
		}else if(!PreferenceUtil.getInstance(getActivity()).getPreference("upgrade_message").equalsIgnoreCase("")) {
			addUpgradeData();
			addedUpgradeCard=true;
		}
		
		return addedUpgradeCard;
	}

	protected void addUpgradeData() {

		// With more than three entries the card goes into index 3 unless one is already there.
		// With one to three entries it is appended unless the last entry is a card, and an empty
		// list gets none.
		if(AppConstants.profileActionAdapter.getCount()>3){
			if(!AppConstants.profileActionAdapter.getItem(3).getContacts_status().equalsIgnoreCase("UPGRADE_CARD")){
				AppConstants.profileActionAdapter.insert(getupgradeMiniData(),3);
				AppConstants.profileActionAdapter.notifyDataSetChanged();
				addToPagerIfVisible();
			}
		}else if(AppConstants.profileActionAdapter.getCount()!=0 && !AppConstants.profileActionAdapter.getItem(AppConstants.profileActionAdapter.getCount()-1).getContacts_status().equalsIgnoreCase("UPGRADE_CARD")){
			AppConstants.profileActionAdapter.insert(getupgradeMiniData(),AppConstants.profileActionAdapter.getCount());
			AppConstants.profileActionAdapter.notifyDataSetChanged();
			addToPagerIfVisible();
		}
	}

	protected void addToPagerIfVisible(){
		// Catches the exceptions raised when the shared pager adapter has not been created yet or
		// its pager is gone.
		try{
            AppConstants.profilePagerAdapter.notifyDataSetChanged();
		}catch (NullPointerException e){
			Log.w(TAG,"Error due to null pointer as pager is not being initialised yet");
		}catch (IllegalStateException e){
			Log.w(TAG,"Illegal state error due pager does not exist anymore");
		}
	}

	protected MiniProfileData getupgradeMiniData() {
		
			MiniProfileData mData = new MiniProfileData();
			mData.setThisUpgradeData(true);
			// This status marks the entry as a card; addUpgradeData checks it to avoid inserting a
			// second one.
			mData.setContacts_status("UPGRADE_CARD");
		mData.setPhotograph_status("upgrade_card_photo");
			mData.setMemberlogin("");

		return mData;  
	}

	/**
	 * Shows the empty-result layout.
	 */
	protected void handleNoResultCase() {
		list.setVisibility(View.GONE);
		noMemberLayout.setVisibility(View.VISIBLE);
        noResultHeading.setText(noResultHeader);
		// The message "EMPTY" hides the message view instead of showing that text.
		if(noResultMsg.equalsIgnoreCase("EMPTY")){
			noResultMessage.setVisibility(View.GONE);
		}else
			noResultMessage.setText(noResultMsg);
		
		 viewRecentMatches.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				((MainActivity)getActivity()).getPanelController().showPreferenceMatchesFragment();
			}
		});
		
	}
	
	@Override
	public void onDestroyView() {
		getActivity().unregisterReceiver(updateBReceiver);
		super.onDestroyView();
	}
	
	protected void addListener() {
	}


	@Override
	public void changeAdapter() {

	}

	public int isPagerAdapterVisible(){
		return 0;
	}

	protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest) {
		// For example, dcount 12 gives "(12 Profiles)"; zero or negative clears the subtitle.
		if(dcount>0){

			subtitle = "("+dcount+" Profiles)";
		}else{
			subtitle=null;
		}

		actionBar.setSubtitle(subtitle);
	}


	private void showMore() {
		if (count < limit) {
			limit = count;
		}
		Log.d(TAG, "Limit "+limit+" count "+count+ " page adapter "+AppConstants.profileActionAdapter.getCount());
		// When everything is loaded the footer is removed from the list, and only onCreateView
		// adds it back.
		if (AppConstants.profileActionAdapter.getCount() >= limit) {
			AppConstants.profileActionAdapter.setHasMore(false);
			hasMore =false;
			list.removeFooterView(footer);
		} else {
			AppConstants.profileActionAdapter.setHasMore(true);
			hasMore =true;
		}
		AppConstants.monitor=false;
	}
	
	protected Map<String, String> getAcceptedparams() {
		
		// The page comes from the shared counter that showProfileList advances after each
		// non-empty page.
		map.put("page", String.valueOf(AppConstants.startPageCount));
		
		return ZalvaraUtils.addDefaultParameter(getActivity(), map);
	}

	@Override
	public MiniProfileData getMiniProfileData(int position) {
		return AppConstants.profileActionAdapter.getItem(position);
	}
}
