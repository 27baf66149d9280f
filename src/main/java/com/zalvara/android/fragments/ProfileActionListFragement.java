/*
 * Shows a paged list of profiles returned by a profile-action web service, loading one page per
 * request and appending the results to the adapters that this class reads from its parent.
 * parseProfileAPI sends the current page number through getAcceptedparams, and its callback hands
 * the model to showProfileList. That method adds the rows, advances the page counter and calls
 * showMore to decide whether the loading footer stays. The monitor flag blocks a second request
 * until the first ends in a result, a null response or an error. The first non-empty page also
 * sets the subtitle and may add an upsell row, and onActivityResult routes returned extras to the
 * controller or adds an upgrade card.
 */
package com.zalvara.android.fragments;

import android.content.Intent;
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
import com.zalvara.android.enhancedlistview.EnhancedListView;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.ProfileActionListAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfileActionListFragement extends ProfileActionResultsFragment implements MatchesParser, View.OnClickListener {

	protected Map<String, String> map;
	protected ListView list;
	protected EnhancedListView enhancedlist;
    protected View footer;
    protected TextView footerText;
    protected ProfileActionListAPI profileActionListApi;
    /**
     * Stays true until the first non-empty page is shown; only that page sets dcount and the
     * subtitle and may add the both-party row.
     */
    protected boolean isFirstTime = true;
    /**
     * Total reported by pg_count in the latest page; showMore lowers limit to it when it is
     * smaller.
     */
    protected int count;
    /**
     * Page number sent as "page"; it starts at 1 in onCreateView and grows by one after each page
     * that added profiles.
     */
    protected int start_page_count;
    protected int dcount;
    protected String filter;
    protected View rootView;
    protected LinearLayout noMemberLayout,llViewMatches,llUpgradeLayer;
	protected TextView noResultHeading,noResultMessage,viewRecentMatches;
	protected String noResultHeader,noResultMsg,actionProcessUrl;
	protected static final String TAG = ProfileActionListFragement.class.getSimpleName();
	/**
	 * True while a request is running; parseProfileAPI does nothing while it is set, and it is
	 * cleared on error, on a null response and at the end of showProfileList.
	 */
	private boolean monitor= false;
	protected boolean hasMore=false;
	/**
	 * Stays -1 until a page arrives, then holds pg_getresults, capped at count by showMore.
	 */
	protected int limit=-1;
	protected Menu  menu=null;
	protected int profileCounter,page_count;
	protected String subtitle;
	protected ActionBar actionBar;
	protected boolean isThisFilteredAPI;
	protected boolean showBothParty = false;
	@Override
	 public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	 }
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		map = new HashMap<String, String>();
		isFirstTime = true;
		noResultHeading = (TextView) rootView.findViewById(R.id.noresultheading);
		noResultMessage =(TextView) rootView.findViewById(R.id.noresultmsg);
		noMemberLayout= (LinearLayout) rootView.findViewById(R.id.NOAcceptedMembersCase);
		noMemberLayout.setVisibility(View.GONE);
		llViewMatches=(LinearLayout) rootView.findViewById(R.id.viewmatches);
		viewRecentMatches= (TextView) rootView.findViewById(R.id.viewrecentmatches);
		 footer = getActivity().getLayoutInflater().inflate(R.layout.match_loader_view, null);
		 footer.setOnClickListener(null);		 
		 footerText = (TextView)footer.findViewById(R.id.textView1);
		list.addFooterView(footer);
		// Paging starts again from the first page each time the view is created.
		start_page_count = 1;
		actionBar=((ActionBarActivity)getActivity()).getSupportActionBar();
		return rootView;
	}
	
	
	
	
	
	@Override
	public void parseProfileAPI() {
		if(!monitor)
	       {
			// Set before the request starts, so calls made while it runs are ignored.
			monitor= true;
			footer.setVisibility(View.VISIBLE);
			Log.d(TAG, "Profile page hit  "+start_page_count);
			// getAcceptedparams reads start_page_count now, so this request asks for the page
			// after the last one shown.
			profileActionListApi= new ProfileActionListAPI(getActivity(), getAcceptedparams(),actionProcessUrl);
			profileActionListApi.setDebug(true);
			asyncAcceptedAdapter= new AsyncWebServiceAdapter<AcceptedInterestModel>();
			asyncAcceptedAdapter.getResponseObject(profileActionListApi, new WebServiceCallCompleteListener() {
				
				@Override
				public void onError(final String errorMessage) {
					footer.setVisibility(View.GONE);	
					Log.e(TAG, "error "+errorMessage);
					monitor=false;
				}
				
				@Override
				public void onCallComplete(Object obj, int flag) {
					// Stores expdt, renders the page, then asks MainActivity to run parseIndexAPI;
					// monitor is cleared inside showProfileList.
					if(obj!=null){
						PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", ((AcceptedInterestModel) obj).getExpdt());
						showProfileList((AcceptedInterestModel)obj);
						((MainActivity)getActivity()).parseIndexAPI();			
					}else{
						// Releasing the monitor here lets a later call try the same page again.
						footer.setVisibility(View.GONE);
						monitor=false;
					}
				}
			},1);
			
	    }	
		
	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Asks the adapter to stop any running request, because the callbacks call getActivity().
		if(asyncAcceptedAdapter!=null)
		asyncAcceptedAdapter.cancel();
		if(profilePager!=null){
			profilePager=null;
		}
	}
	AsyncWebServiceAdapter<AcceptedInterestModel> asyncAcceptedAdapter;
	
	
	/**
	 * Adds an upgrade row only for non-premium users when showBothParty is set and the stored
	 * "both_party_p" is "B", ignoring case; the name is null unless the first page held exactly
	 * one profile. The result is true in every case.
	 */
	public boolean addBothPartyP(String singleUsername){
		if(!AppConstants.isPremium(getActivity()) && showBothParty
        && PreferenceUtil.getInstance(getActivity()).getPreference("both_party_p")!=null
        && PreferenceUtil.getInstance(getActivity()).getPreference("both_party_p").equalsIgnoreCase("B"))
		{
  	      MiniProfileData layerData = new MiniProfileData();
	       layerData.setThisUpgradeData(true);
  	      layerData.setDisplay_name(singleUsername);
  	      list.setHeaderDividersEnabled(false);
  	      profileActionAdapter.add(layerData);
		}

		return true;
	}
	
	/**
	 * Only a success status with profiles adds rows; a logout status with the matching error value
	 * logs out, a system error shows a dialog, and any other status just releases the monitor.
	 */
	protected void showProfileList(AcceptedInterestModel acceptedInterest){
		footer.setVisibility(View.GONE);
		if(acceptedInterest.getAcceptedMailsStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE))
		{
			List<MiniProfileData> miniDatas= acceptedInterest.getAcceptedMailsData().getProfileData();
			if(miniDatas!=null && miniDatas.size()>0)
			{
				// Both paging values come as strings; Integer.parseInt throws
				// NumberFormatException if either is not a number.
				limit= Integer.parseInt(acceptedInterest.getAcceptedMailsData().getPg_getresults());
				count=Integer.parseInt(acceptedInterest.getAcceptedMailsData().getPg_count());
				if(isFirstTime)
				{
					dcount=count;
					setParentFragmentHeader(acceptedInterest);
					isFirstTime=false;
					String singleUserName = null;
					if(miniDatas.size()==1)
					{
						singleUserName = miniDatas.get(0).getDisplay_name();
					}
					addBothPartyP(singleUserName);
					
					}
				for (MiniProfileData miniData : miniDatas) {
					profileActionAdapter.add(miniData);	
				}
				// Advanced only after profiles were added, so the next request asks for the
				// following page.
				start_page_count++;
				profileActionAdapter.notifyDataSetChanged();
				profilePagerAdapter.notifyDataSetChanged();	
				footerText.setText("Loading...");
				addListener();
				showMore();
			}else{
				handleNoResultCase();
			}
		}else if(acceptedInterest.getAcceptedMailsStatus().equals(AppConstants.LOGOUT_STATUS_CODE)){
			if(acceptedInterest.getAcceptedMailsData().getError().getStatus_val().equals(AppConstants.LOGOUT_CODE)){
				ZalvaraUtils.logout(getActivity());
			}
		}else if(acceptedInterest.getAcceptedMailsStatus().equals(AppConstants.SYSTEM_ERROR)){
			ZalvaraUtils.showTitleAndMessageDialog(getActivity(), "Error", "Unable to process your request. Please try again later." );
		}
			monitor=false;
			
	}
	
	/**
	 * Adds a card only when the timer is -1 or more than two hours old and a non-empty
	 * "upgrade_message" is stored. Example: a timer set three hours ago gives now minus 7200000
	 * greater than the timer, so with a message present the card is added and true is returned.
	 */
	protected boolean handleUpgradeCard(){
		  boolean upgradeCardExist = false;
		  // No card while the saved timer is under two hours old or no upgrade message is stored
		  if((PreferenceUtil.getInstance(getActivity()).getPreferenceLong("ACCEPTED_UPGRADE_TIMER")!=-1 && System.currentTimeMillis()-7200000L <=PreferenceUtil.getInstance(getActivity()).getPreferenceLong("ACCEPTED_UPGRADE_TIMER"))
			        || (PreferenceUtil.getInstance(getActivity()).getPreference("upgrade_message")==null || PreferenceUtil.getInstance(getActivity()).getPreference("upgrade_message").equalsIgnoreCase(""))
			        ){
			}
				else {
					addUpgradeData();						
					upgradeCardExist=true;
				} 	
		  return upgradeCardExist;
	}
	
	public boolean removeUpgradeCardIfExist(){
		// Only the first four rows are searched, or all rows when there are fewer; for 2 rows,
		// indexes 0 and 1 are checked.
		int counter=4;
		if(profileActionAdapter.getCount() < 4){
			counter=profileActionAdapter.getCount();
		}
		for (int i = 0; i < counter; i++) {
			if(profileActionAdapter.getItem(i).isThisUpgradeData()){
				// The first upgrade row found is removed and the method returns at once, so any
				// later upgrade row is left in place.
				profileActionAdapter.remove(profileActionAdapter.getItem(i));
				profileActionAdapter.notifyDataSetChanged();
				return true;
			} 
		}
		return false;
	}
	
	protected void addUpgradeData(){
		// With more than three rows the card goes in as the fourth row, for example at index 3 of
		// 10 rows; otherwise it is appended. The status check at that spot keeps a card from being
		// added twice in a row.
		if(profileActionAdapter.getCount() >3 ){
			if(!profileActionAdapter.getItem(3).getContacts_status().equalsIgnoreCase("UPGRADE_CARD")){
				profileActionAdapter.insert(getupgradeMiniData(), 3);
				profileActionAdapter.notifyDataSetChanged();
			}
		}else{
			if(!profileActionAdapter.getItem(profileActionAdapter.getCount()-1).getContacts_status().equalsIgnoreCase("UPGRADE_CARD")){
				profileActionAdapter.insert(getupgradeMiniData(), profileActionAdapter.getCount());
				profileActionAdapter.notifyDataSetChanged();
			}
		}
	}
	
	/**
	 * addUpgradeData looks for the "UPGRADE_CARD" status, while removeUpgradeCardIfExist looks for
	 * the upgrade flag; both are set here.
	 */
	protected MiniProfileData getupgradeMiniData(){
		MiniProfileData mData= new MiniProfileData();
		mData.setThisUpgradeData(true);
		mData.setContacts_status("UPGRADE_CARD");	
		mData.setPhotograph_status("upgrade_card_photo");
		mData.setMemberlogin("");
		return mData;
	}
	
	/**
	 * Hides the list, shows the empty layout with noResultHeader and noResultMsg, and sends clicks
	 * on the view-matches link to onClick.
	 */
	protected void handleNoResultCase(){
		if(list!=null){
			list.setVisibility(View.GONE);
		}
		noMemberLayout.setVisibility(View.VISIBLE);
		noResultHeading.setText(noResultHeader);
		noResultMessage.setText(noResultMsg);
		llViewMatches.setOnClickListener(this);
	}
	

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.viewmatches:
			((MainActivity)getActivity()).getPanelController().showPreferenceMatchesFragment();
			
			break;

		default:
			break;
		}
		
	}
	
	/**
	 * Empty hook that showProfileList calls after each page that added profiles.
	 */
	protected void addListener() {
		
	}

	
	/**
	 * Returns the View visibility constant of the list; it becomes GONE after handleNoResultCase.
	 */
	public int isPagerAdapterVisible(){
		return list.getVisibility();
	}
	

	protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest) {
		// Example: dcount 5 gives "(5 Profiles)" with trailing spaces, 1 gives the singular form,
		// and 0 or less gives null; the menu is then invalidated so it is built again.
		if(dcount>1){
		subtitle=  "(" + dcount+ " Profiles)                        ";
		}
		else if(dcount==1){
			subtitle=  "(" + dcount+ " Profile)                        ";	
		}else{
			subtitle= null;
		}
		getActivity().supportInvalidateOptionsMenu();
		
	}



	/**
	 * Example: limit 20 and count 12 make limit 12; once the adapter holds 12 or more rows, both
	 * adapters report no more and the footer is removed. Upgrade rows count toward the adapter
	 * total.
	 */
	private void showMore() {
		if(count<limit)
		{
			limit=count;
		}
		Log.d(TAG, "Limit "+limit+" count "+count+" page adapter "+profileActionAdapter.getCount());
		if(profileActionAdapter.getCount()>=limit)
		{
			profileActionAdapter.setHasMore(false);
			profilePagerAdapter.setHasMore(false);
			hasMore=false;
			list.removeFooterView(footer);
		}
		else
		{
			profilePagerAdapter.setHasMore(true);
			profileActionAdapter.setHasMore(true);
			hasMore=true;
		}
	}


	protected Map<String, String> getAcceptedparams() {
		// The same map is reused for every request, so "page" is overwritten each time before the
		// default parameters are added.
		map.put("page", String.valueOf(start_page_count));	
		return ZalvaraUtils.addDefaultParameter(getActivity(),map);
	}





	@Override
	public MiniProfileData getMiniProfileData(int position) {
		// Positions index adapter rows, which may include upgrade rows.
		return profileActionAdapter.getItem(position);
	}
	
	
@Override
public void changeAdapter() 
{
	
}

/**
 * Copies only the contact and action fields onto the existing row; its other fields stay as they
 * were.
 */
public void setMiniProfileData(MiniProfileData data,int position) {
		profileActionAdapter.getItem(position).setMemberlogin(data.getMemberlogin());
		profileActionAdapter.getItem(position).setAction(data.getAction());
		profileActionAdapter.getItem(position).setContacts_status(data.getContacts_status());
		profileActionAdapter.getItem(position).setCan_cancel(data.getCan_cancel());
		profileActionAdapter.getItem(position).setNo_action(data.getNo_action());
		profileActionAdapter.getItem(position).setMaybe_action(data.getMaybe_action());
		profileActionAdapter.getItem(position).setCan_send_reminder(data.getCan_send_reminder());
		
}

@Override
public void onActivityResult(int requestCode, int resultCode, Intent data) {
	Log.d(TAG,"set activity result "+requestCode+"result code"+resultCode);
	// Nothing happens without a controller; each listed result code passes the returned extras to
	// one controller method, 31 tries to add an upgrade card, and other codes are ignored.
	if(getController()!=null){
		switch (resultCode) {
		case 83:
	    	getController().eoiSubmit(data.getExtras());			
			break;
		case 84:
			getController().sendReminderSubmit(data.getExtras());
			break;
		case 85:
			getController().acceptSubmit(data.getExtras());
            break;
		case 111:
			getController().requestblockMisuse(data.getExtras());
		    break;
		case 31:
			handleUpgradeCard();
			break;
		case 87:
			getController().eoiHandleAfterPhoneNoView(data.getExtras());
			break;
		}
		
	}
	
	
	

}

	
}
