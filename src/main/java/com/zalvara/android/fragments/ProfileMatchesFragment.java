/*
 * Shows a swipeable list of match cards for one match category, fetched page by page from a search
 * web service, and switches to a full-profile pager when a card is opened. onCreate calls
 * setActionbarHeader, which runs setInit to pick the category from the "source" argument and set
 * the title, endpoint path and event-reference holders; onCreateView then builds the list and
 * sends the first request through parseProfileAPI. Each response passes through showProfileList
 * into handleProfileListOnSuccess, which appends cards, updates the counters and advances the page
 * offset kept in the shared request map, while showmore decides whether more pages can be
 * requested. Swipe dismissals, activity results and an "update_layout" broadcast all change the
 * card adapter and the remaining-profile count dcount, and an upgrade card is inserted near index
 * 3 and removed again before the pager opens.
 */
package com.zalvara.android.fragments;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.LoginActivity;
import com.zalvara.android.MainActivity;
import com.zalvara.android.RefineActivity;
import com.zalvara.android.adapter.CardViewAdapter;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.ActivityResponseConstants.SUBMIT_TYPE;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.AppConstants.PANEL_ITEMS;
import com.zalvara.android.constants.ButtonConstants;
import com.zalvara.android.data.ErrorData;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data.ProfileListData;
import com.zalvara.android.data.SearchResultData;
import com.zalvara.android.data.UIButtonDataHolder;
import com.zalvara.android.deserializer.SearchResultDeserializer;
import com.zalvara.android.enhancedlistview.EnhancedListView;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.ProfileListModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.MiniProfileAPI;
import com.elnoro.android.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Extends ProfileActionResultsFragment, whose profilePager and profilePagerAdapter fields are
 * assigned in init, and implements MatchesParser; the pager adapter receives this fragment twice
 * in its constructor.
 */
public class ProfileMatchesFragment extends ProfileActionResultsFragment implements MatchesParser{
	
	
	private static final String TAG = ProfileMatchesFragment.class.getSimpleName();
	protected EnhancedListView cardViewList;
	protected CardViewAdapter cardViewAdapter;
	/**
	 * Static, so one value is shared by every instance of this fragment; parseRefineAPI sets it
	 * and onCallComplete clears it after removing the old cards, and while it is true extraUrl is
	 * neither rebuilt nor sent.
	 */
	private  static boolean isRefine = false;
	private LinearLayout hiddenprofileLayout;
	protected TextView txtResultHeaderMsg;
	private static final String SEARCH_RESULT_MATCHES = "Search Results";
	private static final String SEARCH_RESULT_MATCHES_URL = "/search/result";
	
	/**
	 * Endpoint paths passed to MiniProfileAPI, chosen by match type in setInit; each pairs with
	 * one of the title strings below.
	 */
	private static final String MYMATCHES_URL = "/search/partner";
	private static final String BROADER_MATCHES_URL = "/search/broader";
	private static final String REVERSE_MATCHES_URL = "/search/personal";
	private static final String NEW_MATCHES_URL = "/search/recently-joined";
	private static final String TWO_WAY_MATCHES_URL = "/search/ematchmaker";
	
	
	private  static final String PREFERRED_MATCHES = "Preferred Matches";
	private static final String BROADER_MATCHES = "Broader Matches";
	private static final String NEW_MATCHES = "New Matches";
	private static final String REVERSE_MATCHES = "Reverse Matches";
	private static final String TWO_WAY_MATCHES = "2-Way Matches";
	
	protected TextView finishContextual;
	protected String actionBarTitle;
	protected ActionBar actionBar;
	private boolean isCoachMark = false;
	protected PreferenceUtil preferenceUtil;
	protected String processUrl;
	protected String pg_searchresults_id;
	private String cluster_json;
	private HashMap<String, String> label;
	/**
	 * True once the upgrade card has been offered for the current result set, so later pages don't
	 * add it again; result code 123 resets it for a refined set.
	 */
	private boolean layerCardAdded =false;

	protected TextView noresultCase;
	protected String actionBarSubTitle;
	private AsyncWebServiceAdapter<ProfileListModel> asyncProfileListAdapter;
	private Button modifySearch;
	/**
	 * Assigned only in setInit, which runs from onCreate, so it is already set when init passes it
	 * to ProfilePagerAdapter.
	 */
	AppConstants.PANEL_ITEMS matchType;
	/**
	 * Request parameters reused for every page: setSearchResultParam or setRefineParam fill it,
	 * parseProfileAPI adds cache=N and the default parameters, and showProfileList overwrites
	 * pg_show_from after each response.
	 */
	protected final Map<String, String> map=new HashMap<String, String>();
	/**
	 * Offset of the next page; it grows by 20 per non-error response, so after two responses
	 * pg_show_from is 40.
	 */
	protected int start_page_count = 0;
	/**
	 * Starts at -1 until the first response sets it from pg_getresults; showmore then caps it at
	 * count.
	 */
	protected int limit = -1;
	protected int count;
	/**
	 * Grows by each page size and by one for an inserted upgrade card, shrinks when that card is
	 * removed, and is reset to 0 by parseRefineAPI.
	 */
	protected int profileCounter = 0;  //set if from API call or clicks of button
	/**
	 * Lets only the first response of a result set seed dcount and the subtitle; reset in
	 * onCreateView and parseRefineAPI.
	 */
	private boolean isFirstTime  = true;
	protected boolean showAdvanceSearchFilter = true;
    private static final int NUMBER_OF_VIEWS_TO_BE_DELETED = 1;
	private SearchResultData searchQuery;
	/**
	 * Path suffix built from the list-type search criteria in setSearchResultParam; it stays empty
	 * for the other match types.
	 */
	private String extraUrl = "";
	/**
	 * False when NEW_MATCHES was opened for one profile_id; the first page then opens that profile
	 * in the pager and the flag returns to true.
	 */
	private boolean isShowNewMatchList = true;
	private String showProfileId;
	/**
	 * Index where removeUpgradeCardIfExist last found the upgrade card; showProfile compares it
	 * with the tapped position to pick the pager page.
	 */
	int cardPosition = 0;
	boolean isFirstTimeAction = true;
	/**
	 * Remaining-profile count shown in the subtitle: seeded from count on the first response,
	 * lowered for each dismissed card and raised when result code 86 reinserts one.
	 */
	protected int dcount;
	protected View match_loader_view;
	/**
	 * Card being dismissed, kept in a field because the returned Undoable reads it when undo runs.
	 */
	protected MiniProfileData miniData;
	
	/**
	 * Registered in onCreateView and unregistered in onDestroyView; an update_layout intent hands
	 * its extras to updateCardlayoutButtons.
	 */
	BroadcastReceiver brCardviewHandler = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().toString().equalsIgnoreCase("update_layout"))
				
					updateCardlayoutButtons(intent.getExtras());
		}
	};
	
	/**
	 * Removes a dismissed card's row and its adapter item, then lowers dcount. position is an
	 * adapter index, so the first visible position is subtracted to get a child index, and the row
	 * is removed only if it is laid out; for example position 7 with first visible 5 removes child
	 * 2.
	 */
	private void removeItemNStartDownloadIfProfileExist(MiniProfileData miniData, int position)
	{
		if(cardViewList.getChildAt(position - cardViewList.getFirstVisiblePosition())!=null)
			cardViewList.removeViews(position - cardViewList.getFirstVisiblePosition(),1);
			
		if(miniData!=null)
		{
			cardViewAdapter.remove(miniData);
			cardViewAdapter.notifyDataSetChanged();
		}
		// dcount drops even when miniData is null, because each dismissal counts as one profile
		// gone.
		dcount--;
		actionBarSubTitle = "("+dcount+" Profiles )";
		// At zero or below the subtitle is cleared and the empty-state panel replaces the list.
		if(dcount<=0){
			actionBarSubTitle = null;
			txtResultHeaderMsg.setText("NO MORE RESULTS");
			handleNoResultCase();
		}
		// Rebuilds the menu so onCreateOptionsMenu applies the new subtitle through
		// setActionBarTitle.
		getActivity().supportInvalidateOptionsMenu();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass is given null instead of the saved state.
		super.onCreate(null);
		preferenceUtil = PreferenceUtil.getInstance(getActivity());
		actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();

		// Runs setInit now, so matchType, processUrl and, for searches, the request map are ready
		// before onCreateView sends the first request.
		setActionbarHeader();
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(R.layout.profile_listview, container, false);
		// Paired with the unregister in onDestroyView; each new view registers the receiver again.
		getActivity().registerReceiver(brCardviewHandler, new IntentFilter("update_layout"));
		label = new HashMap<>();
		// Reset so a recreated view seeds dcount and the subtitle again from its first response.
		isFirstTime = true;
		init(rootView);
		parseProfileAPI();
		return rootView;
	}
	

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		getActivity().unregisterReceiver(brCardviewHandler);
	}

	/**
	 * Binds the views, adds the loader footer and the card adapter, installs the swipe-to-dismiss
	 * handler and creates the pager adapter without attaching it; showProfile attaches it later.
	 */
	protected void init(View rootView)
	{
		cardViewList=(EnhancedListView) rootView.findViewById(R.id.cardListView);
		hiddenprofileLayout = (LinearLayout)rootView.findViewById(R.id.hiddenprofileLayout);
		txtResultHeaderMsg = (TextView) rootView.findViewById(R.id.textView1);
		modifySearch = (Button) rootView.findViewById(R.id.modifysearchbtn);
		noresultCase = (TextView) rootView.findViewById(R.id.textView2);

		match_loader_view = getActivity().getLayoutInflater().inflate(R.layout.match_loader_view, null);
		match_loader_view.setOnClickListener(null);
		// The footer row sits after the last card; showmore hides it when no more pages remain and
		// onError makes it invisible.
		cardViewList.addFooterView(match_loader_view);

		cardViewAdapter = new CardViewAdapter(getActivity(), this, com.example.fenvatra.ws.R.id.title);
		cardViewList.setAdapter(cardViewAdapter);

		// An upgrade card only restarts its reappear timer and is removed; an ordinary card runs
		// the action for its swipe direction and is then removed through
		// removeItemNStartDownloadIfProfileExist. A dismissal that is not a swipe-out only removes
		// the card.
		cardViewList.setDismissCallback(new EnhancedListView.OnDismissCallback() {
			
			@Override
			public EnhancedListView.Undoable onDismiss(EnhancedListView listView, final int position, boolean isSwipeOut) {
				miniData = (MiniProfileData) listView.getAdapter().getItem(position);
				// The bounds check keeps the second lookup inside the card adapter before the
				// upgrade flag is read.
				if((position<cardViewAdapter.getCount()) && (cardViewAdapter.getItem(position).isThisUpgradeData()))
				{
					// Milliseconds timestamp that handleUpgradeCard compares with the current time
					// before showing the card again.
					PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("SEARCH_RESULTS_UPGRADE_TIMER", System.currentTimeMillis());
					cardViewAdapter.remove(miniData);	
					// The upgrade card was counted in profileCounter when it was inserted, so
					// removing it lowers the count.
					profileCounter--;
				}
				else{
					if(isSwipeOut)
					{
						// Right swipe: the message button's tag takes priority; PHONE_NO only
						// removes the card, any other tag runs its action in the RIGHT direction,
						// and with no tag the third action button's tag is used.
						if(ZalvaraUtils.isRightSwipeOut)
						{
							SUBMIT_TYPE t2 =(SUBMIT_TYPE) miniData.getMiniDataObject().getMessageClickBtn().getTag();
							if(t2!=null && t2.name().equalsIgnoreCase(SUBMIT_TYPE.PHONE_NO.name()))
							{
								removeItemNStartDownloadIfProfileExist(miniData, position);								
							}
							else if(t2!=null)
							{
								miniData.getMiniDataObject().performActionOnAnimationDirection(null, t2, false, ButtonConstants.ANIMATION_DIRECTION.RIGHT, "");
								removeItemNStartDownloadIfProfileExist(miniData, position);
								
							}
							else
							{
								try
								{
									SUBMIT_TYPE t =(SUBMIT_TYPE) miniData.getMiniDataObject().getActionButton3().getTag();
									miniData.getMiniDataObject().performActionOnAnimationDirection(t, null, false, ButtonConstants.ANIMATION_DIRECTION.RIGHT,"");
									removeItemNStartDownloadIfProfileExist(miniData, position);
								}
								catch(Exception ex)
								{
									
								}
							}
							
						}
						else
						{
							// Left swipe uses the first action button's tag; if it is null or
							// reading it throws, the card is removed without an action. t2 stays
							// null, so only the first action is passed.
							SUBMIT_TYPE t =null,t2=null;
							try
							{
								t =(SUBMIT_TYPE) miniData.getMiniDataObject().getActionButton1().getTag();
							}
							catch(Exception ex)
							{
								
							}
							if(t==null)
							{
								removeItemNStartDownloadIfProfileExist(miniData, position);								
							}
							else
							{
								miniData.getMiniDataObject().performActionOnAnimationDirection(t, t2, false, ButtonConstants.ANIMATION_DIRECTION.LEFT, "");
								removeItemNStartDownloadIfProfileExist(miniData, position);
							}						
						}
					}
					else
						removeItemNStartDownloadIfProfileExist(miniData, position);
				}
				// Reinserts the card at its old index when that index is within the count; an
				// index equal to the count appends it at the end.
				return new EnhancedListView.Undoable() {
					
					@Override
					public void undo() {
						
						if(position<=cardViewAdapter.getCount())
						{
							cardViewAdapter.insert(miniData, position);
							cardViewAdapter.notifyDataSetChanged();
						}
					}
				};
		        
			}
		});
		
		// Returning false leaves the long press unconsumed.
		cardViewList.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) {
				return false;
			}
		});

		cardViewList.enableSwipeToDismiss();
		// Both swipe directions are enabled, which is what the left and right branches of the
		// dismiss callback rely on.
		cardViewList.setSwipeDirection(EnhancedListView.SwipeDirection.BOTH);
		cardViewList.setSwipingLayout(R.layout.profile_listview);
		
		profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);
		// Keeps the list selection on the card shown in the pager, so going back to the list lands
		// on the same card.
		profilePager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
        	
        	public void onPageSelected(int position) {
        		
        		cardViewList.setSelection(position);
        		super.onPageSelected(position);
        	}
        }  );
        
		// The pager has no adapter until showProfile; the adapter is built with the matchType that
		// setInit already assigned.
		profilePager.setAdapter(null);
		profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(),this, this,matchType);
		profilePagerAdapter.switchOffPagerProfileRemover(false);
	
	}
	
	/**
	 * Clears the static event-reference holders, then maps the ordinal stored under "source" to a
	 * title, endpoint path and holder values; any type without its own case falls back to
	 * Preferred Matches. It requires arguments holding a valid PANEL_ITEMS ordinal, and because
	 * the holders are static, the fragment that ran setInit last decides their values.
	 */
	public void setInit() {


		AppConstants.EVT_REF_HOLDER="";
		AppConstants.EVT_LOC_HOLDER="";

		final Bundle arg = getArguments();
		matchType = PANEL_ITEMS.values()[arg.getInt("source")];

		switch (matchType) {
			case PREFERRED:
				actionBarTitle = PREFERRED_MATCHES;
				processUrl = MYMATCHES_URL;
				AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("matches-preferred_unviewed");
				AppConstants.EVT_LOC_HOLDER=new ZalvaraUtils().getBase64Encode("matches-preferred_unviewed");
				break;

			case BROADER:
				actionBarTitle = BROADER_MATCHES;
				processUrl = BROADER_MATCHES_URL;
				AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("matches-broader_unviewed");
				AppConstants.EVT_LOC_HOLDER=new ZalvaraUtils().getBase64Encode("matches-broader_unviewed");
				break;

			case TWO_WAY:
				actionBarTitle = TWO_WAY_MATCHES;
				processUrl = TWO_WAY_MATCHES_URL;
				AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("matches-2way");
				AppConstants.EVT_LOC_HOLDER=new ZalvaraUtils().getBase64Encode("matches-2way");
				break;

			case REVERSE:
				actionBarTitle = REVERSE_MATCHES;
				processUrl = REVERSE_MATCHES_URL;
				AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("matches-reverse");
				AppConstants.EVT_LOC_HOLDER=new ZalvaraUtils().getBase64Encode("matches-reverse");
				break;

			case SEARCH:
				actionBarTitle = SEARCH_RESULT_MATCHES;
				processUrl = SEARCH_RESULT_MATCHES_URL;
				AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("searchresults-basic");
				AppConstants.EVT_LOC_HOLDER=new ZalvaraUtils().getBase64Encode("searchresults-basic");
				// Only searches fill the request map from the "data" argument; the other types
				// start with an empty map.
				setSearchResultParam();
				break;

			case NEW_MATCHES:
				// With is_new_match_list false, the profile_id argument names the card to open
				// once it arrives.
				isShowNewMatchList = getArguments().getBoolean("is_new_match_list");
				if (!isShowNewMatchList){
					showProfileId =getArguments().getString("profile_id");
				}
				actionBarTitle = NEW_MATCHES;
				processUrl = NEW_MATCHES_URL;
				AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("matches-recently_joined");
				AppConstants.EVT_LOC_HOLDER=new ZalvaraUtils().getBase64Encode("matches-recently_joined");
				break;
			default:
				actionBarTitle = PREFERRED_MATCHES;
				processUrl = MYMATCHES_URL;
				AppConstants.EVT_REF_HOLDER=new ZalvaraUtils().getBase64Encode("matches-preferred_unviewed");
				AppConstants.EVT_LOC_HOLDER=new ZalvaraUtils().getBase64Encode("matches-preferred_unviewed");

				break;
		}
		
	}
	/**
	 * Sets the header fields and invalidates the menu so onCreateOptionsMenu shows them.
	 */
	public void setActionbarHeader() {
		setInit();
		getActivity().supportInvalidateOptionsMenu();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Shows the refine coach mark again only when the last result display asked for it; the
		// returned value replaces the flag.
		if (isCoachMark) {
			isCoachMark = ZalvaraUtils.showCoachMark(getActivity(), AppConstants.COACH_MARK.REFINE);
		}
		ZalvaraUtils.gaTracker(getActivity(), "My Matches List");
	}

	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		 // Each new view starts paging from offset 0.
		 start_page_count = 0;
	}

	public int getProfileCounter()
	{
		return profileCounter;
	}
	
	/**
	 * Caps limit at count, then tells both adapters whether more pages remain; profileCounter at
	 * or above limit stops paging and hides the loader. For example count 45 and limit 60 give
	 * limit 45: at 40 cards more pages are allowed, with the login of the page's second-to-last
	 * card passed on, and at 45 paging stops.
	 */
	protected void showmore(String downloadStartsAtProfile)
	{
		if(count< limit)
			limit = count;
		
		Log.d(TAG, "count "+ count +" limit "+limit+" profilecounter "+profileCounter);
		
    	if(profileCounter>= limit)
    	{
    		cardViewAdapter.setHasMore(false,null);
    		profilePagerAdapter.setHasMore(false);
    		  match_loader_view.setVisibility(View.GONE);
    	}
    	else
    	{
    		cardViewAdapter.setHasMore(true,downloadStartsAtProfile);
    		profilePagerAdapter.setHasMore(true);
    	}
	}

	/**
	 * Copies the SearchResultData criteria from the "data" argument into the request map, along
	 * with a session value and the opposite gender; unless a refine is pending, the list-type
	 * criteria are joined into extraUrl for parseProfileAPI to append.
	 */
	private void setSearchResultParam(){

		searchQuery = (SearchResultData) getArguments().getSerializable("data");

		this.map.put("sid", preferenceUtil.getPreference("abc"));
		this.map.put("gender", ZalvaraUtils.getOppGender());
		this.map.put("agefrom", searchQuery.agefrom);
		this.map.put("ageto", searchQuery.ageto);
		this.map.put("heightfrom", searchQuery.heightfrom);
		this.map.put("heightto", searchQuery.heightto);
		this.map.put("photograph", searchQuery.photograph);
		this.map.put("filtered", searchQuery.filtered);
		this.map.put("viewedprofile", searchQuery.viewprofile);


		if(!isRefine){
			extraUrl = searchQuery.getMaritalStatus()+
					   searchQuery.getMotherTongue() +
					   searchQuery.getCommunity()+
					   searchQuery.getCaste()+
					   searchQuery.getCountryOfRes()+
					   searchQuery.getStateOfRes()+
					   searchQuery.getCityOfRes();
		}
		
		
		ZalvaraUtils.addDefaultParameter(getActivity(), map);
	}

	/**
	 * Requests the next page only when hasmore is true, then lets the superclass handle the same
	 * flag; synchronized, so concurrent callers on this instance enter one at a time.
	 */
	public synchronized void parseApiWithCheck(boolean hasmore) {
		
		if(hasmore)
		{
			parseProfileAPI();
		}
		super.parseApiWithCheck(hasmore);
	}

	/**
	 * Changes and returns the same map, so cache=N stays in the shared map for every later
	 * request.
	 */
	private Map<String, String> unCachedResponseParam(Map<String, String> map)
	{
		map.put("cache", "N");
		
		return map;
	}
	
	@Override
	public void parseProfileAPI() {

		final MiniProfileAPI profileListAPI = new MiniProfileAPI(getActivity(), ZalvaraUtils.addDefaultParameter(getActivity(), unCachedResponseParam(map)), processUrl);		
		profileListAPI.setDebug(true);
		// During a refine the criteria live in the map, so the search suffix is not appended.
		if(!isRefine)
			profileListAPI.setExtraURLString(extraUrl);

		profileListAPI.registerTypeAdapter(ProfileListModel.class, new SearchResultDeserializer());
		asyncProfileListAdapter = new AsyncWebServiceAdapter<ProfileListModel>();
		asyncProfileListAdapter.getResponseObject(profileListAPI, new WebServiceCallCompleteListener() {

			@Override
			public void onError(String message) {
				            match_loader_view.setVisibility(View.INVISIBLE);
			}

			@Override
			public void onCallComplete(Object result, int type) {
				if (result != null) {

					if(isRefine)
					{
						 // Old cards are cleared only when the refined response arrives, so the
						 // list stays filled while the request is pending.
						 cardViewAdapter.clear();
						 cardViewAdapter.notifyDataSetChanged();
						 isRefine = false;
					}

					ProfileListModel profileListModel = (ProfileListModel) result;
					PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", profileListModel.getExpdt());
					// These labels go to RefineActivity when the cluster menu item is chosen.
					label = (HashMap<String, String>) profileListModel.getprofileListData().getRefine_cluster_label();
					showProfileList(profileListModel);	

				}
			}
		}, 1);

	}
	
	/**
	 * Cancels any request still running and drops a pending undo so neither acts on a destroyed
	 * fragment.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (asyncProfileListAdapter != null)
			asyncProfileListAdapter.cancel();
		
		if(cardViewList!=null)
		cardViewList.discardUndo();
	}
	


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		// Clears the menu before inflating, so this fragment's refine menu replaces whatever the
		// superclass added.
		menu.clear();
		inflater.inflate(R.menu.menu_refine, menu); 	
		preferenceUtil = PreferenceUtil.getInstance(getActivity());
		setActionBarTitle();
	}

	/**
	 * An error object takes priority over the status; otherwise the status chooses success, logout
	 * or an error dialog. For every response without an error object, including logout and
	 * system-error statuses, the offset advances by 20 and is written to pg_show_from.
	 */
	protected void showProfileList(ProfileListModel profileListModel) {
		if (profileListModel.getprofileListData().getError() != null) {
			handleProfileListOnError(profileListModel.getprofileListData().getError());

		} else {

			if (profileListModel.getprofilelistStatus().equals(AppConstants.SUCCESS_CODE)) {	

				// The options menu is enabled only while the list, not the pager, is showing.
				if(profilePager.getVisibility()!=View.VISIBLE)
					setHasOptionsMenu(true);

				isCoachMark = ZalvaraUtils.showCoachMark(getActivity(), AppConstants.COACH_MARK.REFINE);
				handleProfileListOnSuccess(profileListModel.getprofileListData());		      			
			
			}
			else if(profileListModel.getprofilelistStatus().equals(AppConstants.LOGOUT_STATUS_CODE))
			{
				ZalvaraUtils.logout(getActivity());
			}
			else if(profileListModel.getprofilelistStatus().equals(AppConstants.SYSTEM_ERROR))
			{
				ZalvaraUtils.showTitleAndMessageDialog(getActivity(), "Error", "Unable to process your request. Please try again later.");
			}
			
			start_page_count += 20;
			Log.d(TAG, "Page count " + start_page_count);
			map.put("pg_show_from", String.valueOf(start_page_count));
						
		}
	}
	
	/**
	 * Swaps the list for the empty-state panel, hides the options menu, and sets a message and
	 * button label by match type; the button then leads from new matches to preferred, from
	 * preferred to broader, closes the activity for a search, and opens basic search for any other
	 * type.
	 */
	private void handleNoResultCase()
	{

		cardViewList.setVisibility(View.GONE);		
		hiddenprofileLayout.setVisibility(View.VISIBLE);

		setHasOptionsMenu(false);
		getActivity().supportInvalidateOptionsMenu();	
		setActionBarTitle();
		if(matchType == PANEL_ITEMS.NEW_MATCHES)
		{
			
			noresultCase.setText("There are no new matches.");
			noresultCase.setVisibility(View.VISIBLE);
			modifySearch.setText("Check Your Preferred Matches");
		}
		else if(matchType == PANEL_ITEMS.PREFERRED)
		{
			noresultCase.setText("There are no matches based on your partner preferences.");
			noresultCase.setVisibility(View.VISIBLE);
			modifySearch.setText("Check Your Broader Matches");
		}
		else if(matchType == PANEL_ITEMS.SEARCH)
		{

			noresultCase.setText("There are no matches based on your search criteria. We suggest you to relax your criteria.");
			noresultCase.setVisibility(View.VISIBLE);
			modifySearch.setText("Change search criteria");
		}
		else if(matchType == PANEL_ITEMS.TWO_WAY)
		{
			noresultCase.setText("Currently, you have no 2-Way Matches.");
			noresultCase.setVisibility(View.VISIBLE);
			modifySearch.setText("Search for Profiles");
		}
		else
		{
			noresultCase.setText("Currently, you have no new Broader Matches.");
			noresultCase.setVisibility(View.VISIBLE);
			modifySearch.setText("Search for Profiles");
		}

		// For every type except SEARCH the host activity must be a MainActivity, because the click
		// casts it to reach the panel controller.
		modifySearch.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(matchType == PANEL_ITEMS.NEW_MATCHES)
				{
					((MainActivity)getActivity()).getPanelController().showPreferenceMatchesFragment();

				}
				else if(matchType == PANEL_ITEMS.PREFERRED)
				{
					((MainActivity)getActivity()).getPanelController().showBroaderMatchesFragment();
				}
				else if(matchType == PANEL_ITEMS.SEARCH)
				{
					getActivity().finish();	
				}
				else 
				{
					((MainActivity)getActivity()).getPanelController().showSearchBasicFragment(0);
				}	
			}
		});
	}
	
	/**
	 * Only two status values do anything: no_results shows the empty state, and the value 98
	 * clears the preferences and restarts at LoginActivity; any other status leaves the screen
	 * unchanged.
	 */
	private void handleProfileListOnError(ErrorData errorData) {		

		if (errorData.getStatus_val().equals("no_results")) {
			txtResultHeaderMsg.setText("NO RESULTS");
			handleNoResultCase();
		} else if (errorData.getStatus_val().equals("98")) {			
			PreferenceUtil.getInstance(getActivity()).clearPreference(getActivity());		
			Intent movetoWelcomeScreenintent = new Intent(getActivity(),LoginActivity.class);
			// NEW_TASK together with CLEAR_TASK replaces the existing task, so Back cannot return
			// to this screen.
			movetoWelcomeScreenintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |Intent.FLAG_ACTIVITY_CLEAR_TOP |Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(movetoWelcomeScreenintent);
			getActivity().finish();
		}
	}

	/**
	 * Appends the page to the adapter and records the second-to-last login as the next-page marker
	 * and, when a target profile is pending, the adapter index of its card. For example a 20-card
	 * page added after 40 cards takes the marker from page item 18, and a match at page item 5
	 * gives position 45. It then offers the upgrade card once, stores the paging values, seeds
	 * dcount on the first page and opens the pending profile before calling showmore.
	 */
	private void handleProfileListOnSuccess(ProfileListData profileListData) 
	{
		
		// A page without a cluster keeps the earlier value for the refine screen.
		if (profileListData.getCluster() != null) {
			cluster_json = profileListData.getCluster();
		}

		Log.d(TAG, "On success : list size " + profileListData.getProfileData().size());
		
		String downloadStartsAtProfile =null;		
		boolean checkForId = false;
		if(!isShowNewMatchList)
			checkForId = true;
		int position  = -1;
		// Counted before the loop, so it includes every card of the page.
		profileCounter += profileListData.getProfileData().size();
		List<MiniProfileData> minilistData = profileListData.getProfileData();
		for (int i=0;i< minilistData.size();i++)
		{
			cardViewAdapter.add(minilistData.get(i));	
			// A page of one card never matches size minus two (-1), so the marker stays null.
			if(i==minilistData.size()-2)
				downloadStartsAtProfile = minilistData.get(i).getMemberlogin();
			if(checkForId && minilistData.get(i).getMemberlogin().equalsIgnoreCase(showProfileId)){
				position = cardViewAdapter.getCount()-1;
				checkForId = false;
			}
			
		}

		// No match on this page means the target is not shown; the flag is reset so the list
		// appears normally and later pages don't search for it.
		if(position ==-1)
			isShowNewMatchList = true;


		if(!layerCardAdded){
			handleUpgradeCard();
			layerCardAdded = true;
		}

		cardViewAdapter.notifyDataSetChanged();
		profilePagerAdapter.notifyDataSetChanged();
				
		pg_searchresults_id = profileListData.getPg_searchresults_id();
		// Integer.parseInt throws if either paging value is missing or not numeric.
		limit = Integer.parseInt(profileListData.getPg_getresults());
		count = Integer.parseInt(profileListData.getPg_count());
		if (isFirstTime) {
			dcount = count;
			isFirstTime = false;
			actionBarSubTitle = "(" + dcount + " Profiles )           ";
		}
		
		if(profilePager.getVisibility()!=View.VISIBLE)
			getActivity().supportInvalidateOptionsMenu();
				
		match_loader_view.setVisibility(View.VISIBLE);
		
		// Set again on every page; taps on the upgrade card are ignored.
		cardViewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if(!cardViewAdapter.isEmpty() && !cardViewAdapter.getItem(position).isThisUpgradeData())
					showProfile(position);
			}
		});

		if (!isShowNewMatchList) {
			showProfile(position);
			isShowNewMatchList = true;
		}
		showmore(downloadStartsAtProfile);
	}
	
	/**
	 * Scans at most indexes 0 to 3, since addUpgradeData puts the card at index 3 or at the end of
	 * a list of three or fewer; the first one found is removed, its index saved in cardPosition,
	 * and true returned.
	 */
	public boolean  removeUpgradeCardIfExist()
	{
	  int counter =4;
	    if(cardViewAdapter.getCount()<4)
	    	counter = cardViewAdapter.getCount();
	    
		for(int i=0; i<counter; i++) {
			if(cardViewAdapter.getItem(i).isThisUpgradeData())
			{			
				cardPosition = i;
				cardViewAdapter.remove(cardViewAdapter.getItem(i));
				profileCounter--;
				cardViewAdapter.notifyDataSetChanged();
				return true;
			}
		}
		return false;
	}
	
	/**
	 * With more than three cards the upgrade card goes to index 3 unless that card already is one;
	 * with one to three cards it goes at the end unless the last card already is one; an empty
	 * list gets none. For example 10 cards become 11, with the upgrade card fourth.
	 */
	public void addUpgradeData()
	{
		if( (cardViewAdapter.getCount()>3)) {
			if(!cardViewAdapter.getItem(3).getContacts_status().equalsIgnoreCase("UPGRADE_CARD"))
			{
				cardViewAdapter.insert(getupgradeMiniData(), 3);
				cardViewAdapter.notifyDataSetChanged();
				profileCounter++;
			}
			
		}
		else
		{
			if((!cardViewAdapter.isEmpty() && !cardViewAdapter.getItem(cardViewAdapter.getCount()-1).getContacts_status().equalsIgnoreCase("UPGRADE_CARD")))
			{
				cardViewAdapter.insert(getupgradeMiniData(), cardViewAdapter.getCount());
				cardViewAdapter.notifyDataSetChanged();
				profileCounter++;
			}
		}
	}

	/**
	 * Offers the card only when no dismissal time is stored (-1) or the stored one is old enough,
	 * and the upgrade_message preference is not empty; true means addUpgradeData was called, not
	 * that it inserted anything.
	 */
	private boolean handleUpgradeCard()
	{
		long savedTimeStamp = PreferenceUtil.getInstance(getActivity()).getPreferenceLong("SEARCH_RESULTS_UPGRADE_TIMER");
		
		// The upgrade card comes back two hours after it was last dismissed
		if( (savedTimeStamp==-1 || (System.currentTimeMillis()-7200000L) > savedTimeStamp)
				&& !PreferenceUtil.getInstance(getActivity()).getPreference("upgrade_message").equalsIgnoreCase("") )
		{	
			addUpgradeData();
			return true;
		}
		return false;
	}
	
	/**
	 * Marked both by the upgrade flag and by the UPGRADE_CARD status, which are the two checks
	 * used elsewhere, and given an empty login.
	 */
	private MiniProfileData getupgradeMiniData()
	{
		MiniProfileData mData = new MiniProfileData();
		mData.setThisUpgradeData(true);
		mData.setContacts_status("UPGRADE_CARD");
		mData.setPhotograph_status("upgrade_card_photo");
		mData.setMemberlogin("");
		return mData;
	}

	/**
	 * Hides the list and opens the pager at the tapped card; the upgrade card is removed first, so
	 * pages after it shift down by one. For example with the card at 3, position 5 opens page 4;
	 * with a three-card list holding the card at 2, position 1 opens page 1.
	 */
	public void showProfile(int position)
	{
		AppConstants.isListVisible = false;
		cardViewList.setVisibility(View.GONE);	
		showAdvanceSearchFilter= false;
		setHasOptionsMenu(false);
		getActivity().supportInvalidateOptionsMenu();
		
		// For non-search types the host must be a MainActivity, since its drawer toggle is reached
		// through a cast.
		if(matchType != AppConstants.PANEL_ITEMS.SEARCH)											
			((MainActivity)getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(false);
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayShowHomeEnabled(true);
		
		profilePager.setVisibility(View.VISIBLE);
		profilePager.setAdapter(profilePagerAdapter);
		if (removeUpgradeCardIfExist()) {
			profilePagerAdapter.notifyDataSetChanged();
			if (position >= 3) {
				profilePager.setCurrentItem(position - 1);
			} else {
				if (cardPosition < position) {
					profilePager.setCurrentItem(position - 1);
				} else {
					profilePager.setCurrentItem(position);
				}
			}
		}
		else
			profilePager.setCurrentItem(position);

	}
	
	/**
	 * The cluster item opens RefineActivity with request code 122 only when the isFirstSearchVisit
	 * key exists and a cluster string has arrived, then removes the upgrade card; the default
	 * branch of onActivityResult adds it back for request 122.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Log.d(TAG, "Cluter id "+R.id.cluster);
		boolean retVal = true;
		switch (item.getItemId()) {
		case R.id.cluster:

			if (PreferenceUtil.getInstance(getActivity()).hasContainedPreferenceKey("isFirstSearchVisit")) {
				Intent refine = new Intent(getActivity(), RefineActivity.class);
				if (cluster_json != null) {
					Bundle bundle = new Bundle();
					boolean isSearch  = getArguments().getBoolean("IsSearch", false);
					bundle.putBoolean("IsSearch",isSearch );
					bundle.putSerializable("label_cluster", label);
					bundle.putString("url", processUrl);
					bundle.putString("cluster", cluster_json.toString());
					bundle.putString("pg_searchresults_id", pg_searchresults_id);
					refine.putExtras(bundle);
					getActivity().startActivityForResult(refine, 122);
					removeUpgradeCardIfExist();
				}
			}

			break;

		default:

			retVal = super.onOptionsItemSelected(item);
			break;
		}

		return retVal;
	}
	
	public int isPagerAdapterVisible()
	{
		// Reports GONE before init has assigned the pager.
		return (profilePager==null)?View.GONE:profilePager.getVisibility();
	}

	/**
	 * Returns from the pager to the list: offers the upgrade card again and scrolls to the pager's
	 * current page, one row further when the card was just added at index 3 ahead of it. For
	 * example page 5 with the card added scrolls to row 6.
	 */
	public void showCardviewList()
	{
		AppConstants.isListVisible = true;
		setHasOptionsMenu(true);
		showAdvanceSearchFilter= true;
		actionBarSubTitle = "("+dcount+" Profiles )";		
		getActivity().supportInvalidateOptionsMenu();	
		
		
		boolean isAdded = handleUpgradeCard();
		
		if(isAdded && profilePager.getCurrentItem()>=3)
			cardViewList.setSelectionFromTop(profilePager.getCurrentItem()+1,0);
		else
			cardViewList.setSelectionFromTop(profilePager.getCurrentItem(),0);
		profilePager.setAdapter(null);
		cardViewList.setVisibility(View.VISIBLE);
		profilePager.setVisibility(View.GONE);	

	}
	
	
	/**
	 * Returns a clone of the card tagged with its adapter index, or null when cloning is not
	 * supported.
	 */
	public MiniProfileData getMiniProfileData(int position)
	{
		MiniProfileData miniprofileData = null;
		try {
			miniprofileData =(MiniProfileData) cardViewAdapter.getItem(position).clone();
			miniprofileData.setPosition(position);
		} catch (CloneNotSupportedException e) {
			Log.d(TAG, "Error "+e.toString());
		}
		return miniprofileData;
	}

	@Override
	public int getItemCount() {
		return cardViewAdapter.getCount();
	}



	@Override
	public void setListItemToCurrentPosition(int position) {
		
		cardViewList.setSelection(position);
	}
	
	/**
	 * Branches on the result code; several branches also need a specific request code, and most
	 * controller branches are skipped when getController() returns null.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.d(TAG, "set activity result "+requestCode +"result code"+resultCode);

		switch(resultCode)
		{
		case 83:
			if(getController() !=null)
				getController().eoiSubmit(data.getExtras());
			break;
		case 84:
			if(requestCode== 81)
			{
				if(getController() !=null)
					getController().sendReminderSubmit(data.getExtras());
			}
			break;
		case 111:
			getController().requestblockMisuse(data.getExtras());
			break;

		case 85:
			if(requestCode==90)
			{
				if(getController() !=null)
					getController().acceptSubmit(data.getExtras());
			}
			break;

		// While the list or the empty panel is showing and the request was not 123: for any
		// request other than 122, a card the list can reinsert brings the list back, offers the
		// upgrade card again and raises dcount; otherwise a visible list only offers the upgrade
		// card. A positive dcount then refreshes the subtitle, enabling the menu again when the
		// count is back to one.
		case 86:
			if (cardViewList.getVisibility() == View.VISIBLE
					|| hiddenprofileLayout.getVisibility() == View.VISIBLE) {
				
				if(requestCode!=123)
				{
					if((requestCode!= 122) && (cardViewList.insertCardAgain())){
						cardViewList.setVisibility(View.VISIBLE);
						hiddenprofileLayout.setVisibility(View.GONE);
						handleUpgradeCard();
						dcount++;
					}
					else if(cardViewList.getVisibility() == View.VISIBLE)
						handleUpgradeCard();
				}
				if (dcount > 0 && actionBar!=null) {
					actionBarSubTitle = "(" + dcount + " Profiles )";
					if(dcount==1)
						setHasOptionsMenu(true);
					getActivity().supportInvalidateOptionsMenu();
				}
			}
			break;

		case 87:
			if (requestCode == 98
					||requestCode ==121 ) {
				if (cardViewList.getVisibility() == View.VISIBLE) {

					// animate defaults to true, so a result without that extra is still removed
					// with animation.
					if (data.getBooleanExtra("animate", true))
						removeCardviewWithAnimation(data.getExtras().getInt("Position"),ButtonConstants.ANIMATION_DIRECTION.RIGHT.ordinal() ,data.getExtras().getString("Message"), data.getExtras());

				} else {
					if (getController() != null)
						getController().eoiHandleAfterPhoneNoView(data.getExtras());
				}
			}
			break;

		case 92:

			if(cardViewList.getVisibility() == View.VISIBLE)
			{
				ColorDrawable color = new ColorDrawable(Color.parseColor("#00000000"));
				// Position is an adapter index turned into a child index; the row must be laid
				// out, because getChildAt returns null for an index outside the visible children.
				View viewLayer = cardViewList.getChildAt(data.getExtras().getInt("Position") - cardViewList.getFirstVisiblePosition()).findViewById(R.id.report_to_swipe_actions);
				viewLayer.setBackgroundDrawable(color);
				viewLayer.setVisibility(View.GONE);
			}
			break;

		case 123:
			// Replaces the request parameters with the refine set, lets the refined first page
			// offer the upgrade card again, then fetches from offset 0.
			setRefineParam(data.getExtras().getString("refined_options"),data.getExtras().getString("refined_options_values"),data.getExtras().getString("refined_cluster"),data.getExtras().getString("pg_searchresults_id"));
			layerCardAdded  = false;
			parseRefineAPI();
			break;

		case 192:
			if(requestCode == 191 && getController() != null)
				getController().updatePagerViewFromChatPage(data.getExtras());
			break;

		default:			
			// Returning from refine (122) with any other result code puts back the upgrade card
			// that was removed when refine opened.
			if((requestCode== 122) 
					&&!PreferenceUtil.getInstance(getActivity()).getPreference("upgrade_message").equalsIgnoreCase(""))
			{
				addUpgradeData();
			}


			break;
		}	
	}

	

	/**
	 * Gets the action bar lazily if onCreate could not; the subtitle is shown only while dcount is
	 * positive.
	 */
	protected void setActionBarTitle()
	{
		if(actionBar == null){
			actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
		}
		if(actionBar!= null) {
			actionBar.setTitle(actionBarTitle);
			if (dcount > 0) {
				actionBar.setSubtitle(actionBarSubTitle);
			} else {
				actionBar.setSubtitle(null);
			}
		}

	}

	/**
	 * Resets paging so the refined results start over; isRefine makes onCallComplete clear the old
	 * cards, and setRefineParam has already removed pg_show_from from the map.
	 */
	private void parseRefineAPI() {
		isRefine = true;
		 start_page_count = 0;
		 profileCounter = 0;
		 isFirstTime = true;
		 parseProfileAPI();
	}
	
	/**
	 * Removes all earlier parameters, including the search criteria and pg_show_from, and uses
	 * refined_options itself as the key for its values.
	 */
	private void setRefineParam(final String refined_options,final String refined_options_values,
			final String refined_cluster, final String pg_searchresults_id){
		map.clear();
		this.map.put("pg_searchresults_id", pg_searchresults_id);
		this.map.put(refined_options, refined_options_values);
		this.map.put("refined_cluster", refined_cluster);
		this.map.put("refined_action", "insert");		
		ZalvaraUtils.addDefaultParameter(getActivity(), map);
	}
	
	public MiniProfileData getmData() {
		return miniData;
	}

	public void setmData(MiniProfileData mData) {
		this.miniData = mData;
	}

	/**
	 * Builds a dialog that cannot be canceled, with a linkified, clickable TextView as its body;
	 * above Honeycomb the builder uses a Holo light dialog theme. The OK button closes it through
	 * AlertDialog's default dismissal.
	 */
	public  AlertDialog create(Context context, String title, Spanned editProfile, 	final MiniProfileData mData) {
		
		TextView message = new TextView(context);
		SpannableString s = new SpannableString(editProfile);
	    Linkify.addLinks(s, Linkify.ALL);
		message.setText(s);
		message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
		message.setTextColor(Color.WHITE);
		message.setPadding(15, 15, 15, 15);
		message.setMovementMethod(LinkMovementMethod.getInstance());
		AlertDialog.Builder alert;
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
			alert = new AlertDialog.Builder(new ContextThemeWrapper(context,android.R.style.Theme_Holo_Light_Dialog_MinWidth));
		} else {
			alert = new AlertDialog.Builder(context);
		}

		alert.setTitle(title);
		alert.setCancelable(false);
		alert.setPositiveButton("OK",new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
	
		alert.setView(message);
		alert.create();
		return alert.create();
	}
	
	
	/**
	 * Acts only while the list is visible, and the delete uses the bundle's Message value rather
	 * than the message argument.
	 */
	@Override
	public		void removeCardviewWithAnimation(int position, int animDirection, String message, Bundle result)
	{
		if(cardViewList.getVisibility() == View.VISIBLE)
			cardViewList.delete(position,animDirection,result.getString("Message"));
	}
	

	
	/**
	 * Copies the button state only when the card at that position still has the same login, so a
	 * stale or out-of-range position after removals or inserts is ignored.
	 */
	public void updateCardlayoutButtons(Bundle data)
	{
		Serializable sData = data.getSerializable("data");
		if(sData!=null)
		{
			UIButtonDataHolder uidataHandler = (UIButtonDataHolder) sData;
			
			if(uidataHandler.getPosition()<cardViewAdapter.getCount()){
				
				MiniProfileData minidata = cardViewAdapter.getItem(uidataHandler.getPosition());
				if(minidata.getMemberlogin().equalsIgnoreCase(uidataHandler.getProfileId())){

					minidata.setContacts_status(uidataHandler.getProfileStatus());
					minidata.setAction(uidataHandler.getAction());
					minidata.setMemberlogin(uidataHandler.getProfileId());
					minidata.setCan_cancel(uidataHandler.getCanCancel());
					minidata.setMaybe_action(uidataHandler.getMaybeAction());
					minidata.setNo_action(uidataHandler.getNoAction());
					minidata.setCan_send_reminder(uidataHandler.getCanSendReminder());
					minidata.setUnified_actiondate_ts(uidataHandler.getUnified_actiondate_ts());
					minidata.setPhotograph_status(uidataHandler.getPhotograph_status());
					cardViewAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	public void changeAdapter() {
		
		
	}
}
