/*
 * Shows profiles one per page in a ViewPager whose pages come from the shared list adapter in
 * AppConstants, and fetches more profiles from the server when parseProfileAPI is called.
 * onCreateView calls setInitialData before building the pager adapter, because the adapter needs
 * sourcePanel and the start position and has-more flag read from the fragment arguments. A
 * successful request appends profiles to the shared adapter, advances AppConstants.startPageCount
 * and resets the has-more flags through showMore. setUpdatedItem drops the current profile after
 * an action, then either keeps the pager open or broadcasts a no-data signal and leaves. In
 * SEARCH_BY_ID mode the pager shows the one profile passed in the arguments and never reads or
 * changes the shared list.
 */
package com.zalvara.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.AcceptedInterestModel;
import com.zalvara.android.model.ProfileDetailModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.ProfileActionListAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TabPagerHandlerFragment extends ProfileActionResultsFragment implements MatchesParser {

    protected View rootView;
    protected TextView noResultHeading, noResultMessage;
    protected LinearLayout noMemberLayout;
    protected TextView viewRecentMatches;
    protected TextView footerText;
    /**
     * limit and count take the parsed pg_getresults and pg_count values after each page; showMore
     * compares them with the shared list size.
     */
    protected int limit = -1, page_count, count, dcount;
    protected String filter;
    protected String subtitle;
    protected View footer;
    /**
     * Request parameters reused across page requests: setInitialData may put the filter key, and
     * getAcceptedparams writes the page number.
     */
    protected Map<String, String> map;
    private AsyncWebServiceAdapter<AcceptedInterestModel> asyncAcceptedAdapter;
    private ProfileActionListAPI profileActionListApi;
    protected  Menu menu = null;
    protected String TAG="TabHandler";
    protected String noResultHeader,noResultMsg;
    protected boolean isThisFilteredAPI;
    protected String  actionProcessUrl;
    protected ActionBar actionBar;
    /**
     * Panel that opened this pager, looked up by the ordinal in the "source" argument;
     * SEARCH_BY_ID switches to the single argument-supplied profile.
     */
    private AppConstants.PANEL_ITEMS sourcePanel;

    /**
     * Has-more flag from the arguments, given to the pager adapter when the view is built.
     */
    boolean hasMore=false;
   /**
    * Page shown first; stays 0 in SEARCH_BY_ID mode because setInitialData does not read it there.
    */
   private int position=0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The map must exist before setInitialData runs, since that may put the filter into it.
        map=new HashMap<>();
        rootView = inflater.inflate(R.layout.tab_activity_layout, container, false);
        profilePager = (ViewPager) rootView.findViewById(R.id.profilePager);
        profilePager.setVisibility(View.VISIBLE);
        setInitialData();
        // The adapter lives in a static field so that showProfileList and the list screen can
        // notify it; each new view replaces the previous instance.
        AppConstants.profilePagerAdapter  = new ProfilePagerAdapter(getChildFragmentManager(), this, this, sourcePanel);
        profilePager.setAdapter(AppConstants.profilePagerAdapter);

        if (sourcePanel == AppConstants.PANEL_ITEMS.SEARCH_BY_ID) {
            AppConstants.profilePagerAdapter.setProfileData((ProfileDetailModel) getArguments().getSerializable("data"));
        }
        // Set only after the adapter and any search profile are in place, so the requested index
        // exists.
        profilePager.setCurrentItem(position);
        AppConstants.profilePagerAdapter.notifyDataSetChanged();

        noResultHeading=(TextView)rootView.findViewById(R.id.noresultheading);
        noResultMessage=(TextView)rootView.findViewById(R.id.noresultmsg);
        noMemberLayout=(LinearLayout)rootView.findViewById(R.id.NOAcceptedMembersCase);
        noMemberLayout.setVisibility(View.GONE);
        viewRecentMatches=(TextView)rootView.findViewById(R.id.viewrecentmatches);
        footer = getActivity().getLayoutInflater().inflate(R.layout.match_loader_view, null);
        footer.setOnClickListener(null);
        footerText = (TextView) footer.findViewById(R.id.textView1);
        AppConstants.profilePagerAdapter.setHasMore(hasMore);
        return rootView;
    }

    @Override
    public void setUpdatedItem() {

        // profilePager is cleared in onDestroy; with no pager left, the only step is to leave the
        // screen.
        if (profilePager == null) {
            getActivity().onBackPressed();
            return;
        }

        // Read before the removal, which moves the pager's current item back onto the new last page.
        int current = profilePager.getCurrentItem();
        // The index check keeps the shared list lookup in range; getItemCount reports that list's
        // size for this pager, so removing the entry also removes its page.
        if (sourcePanel != AppConstants.PANEL_ITEMS.SEARCH_BY_ID && AppConstants.profileActionAdapter != null && profilePager.getCurrentItem() <= profilePager.getAdapter().getCount() - 1) {
            MiniProfileData mData = AppConstants.profileActionAdapter.getItem(profilePager.getCurrentItem());
            if (mData != null){
                AppConstants.profileActionAdapter.remove(mData);
                // The global total drops by one for each removed profile.
                AppConstants.totalProfileCount--;
                AppConstants.profileActionAdapter.notifyDataSetChanged();
                AppConstants.profilePagerAdapter.notifyDataSetChanged();
            }
        }

        // The pager stays open only if a page remains at the current index after the removal, or
        // more pages can load. For example, with 3 pages left, the current index at 3 and no more
        // pages, the screen closes.
        if (sourcePanel != AppConstants.PANEL_ITEMS.SEARCH_BY_ID && AppConstants.profileActionAdapter != null &&
                (current < profilePager.getAdapter().getCount() || AppConstants.profilePagerAdapter.getHasMore())) {
            if (current < profilePager.getAdapter().getCount()) {
                // Re-selects the same index, which after the removal holds the profile that
                // followed the removed one.
                profilePager.setCurrentItem(current);
            }

        } else {
            // In SEARCH_BY_ID mode this branch always runs, so acting on the single profile closes
            // the pager.
            showNoItemView();
            getActivity().onBackPressed();
        }
    }

    private void showNoItemView() {
        // Local broadcast on the "pager_handler" action; a receiver outside this class can use
        // show_no_data_view to show its empty state.
        Intent intent = new Intent("pager_handler");
        intent.putExtra("show_no_data_view", true);
        LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
    }

    @Override
    public void changeAdapter() {

    }

    protected void setInitialData(){
        // The argument is an ordinal of PANEL_ITEMS; a value outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        sourcePanel = AppConstants.PANEL_ITEMS.values()[getArguments().getInt("source")];
        // SEARCH_BY_ID reads none of the paging arguments, so position, hasMore and the action URL
        // keep their defaults.
        if(sourcePanel != AppConstants.PANEL_ITEMS.SEARCH_BY_ID) {
            position = getArguments().getInt("position");
            hasMore=getArguments().getBoolean("has_more");
            actionProcessUrl= getArguments().getString("action_url");
            noResultHeader=getArguments().getString("result_header");
            noResultMsg=getArguments().getString("header_msg");
            isThisFilteredAPI=getArguments().getBoolean("is_filtered");
            // The filter key is added only when filter_type is present; otherwise requests carry
            // no filter parameter.
            if(getArguments().getString("filter_type")!=null){
                map.put("filter",getArguments().getString("filter_type"));
            }
        }
    }

    @Override
    public void parseProfileAPI() {

        // AppConstants.monitor is a shared in-progress flag; when it is set this call does
        // nothing. This class only reads it.
        if(!AppConstants.monitor) {
            if (footer.getVisibility() == View.GONE) {
                footer.setVisibility(View.VISIBLE);
            }
            Log.d(TAG, "Profile page hit  " + AppConstants.startPageCount);
            // getAcceptedparams takes the page from AppConstants.startPageCount, so successive
            // successful calls fetch successive pages.
            profileActionListApi = new ProfileActionListAPI(getActivity(), getAcceptedparams(),actionProcessUrl);
            profileActionListApi.setDebug(true);
            asyncAcceptedAdapter = new AsyncWebServiceAdapter<>();

            asyncAcceptedAdapter.getResponseObject(profileActionListApi, new WebServiceCallCompleteListener() {

                @Override
                public void onError(String errorMsg) {
                    // On failure only the footer is hidden; the page counter is untouched, so the
                    // next call asks for the same page.
                    footer.setVisibility(View.GONE);
                }

                @Override
                public void onCallComplete(Object obj, int reqCode) {
                    // A null result is ignored and leaves the footer as it was.
                    if (obj != null) {
                        //save the expiry date returned with the list.
                        PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", ((AcceptedInterestModel) obj).getExpdt());
                        showProfileList((AcceptedInterestModel) obj);
                    }
                }
            }, 1);
        }

    }

    @Override
    public void onResume() {
        // setParentFragmentHeader writes through actionBar, so it can only run after the first
        // onResume.
        actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowHomeEnabled(true);
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any running page request when the fragment goes away; clearing profilePager
        // makes a later setUpdatedItem close the screen.
        if (asyncAcceptedAdapter != null) {
            asyncAcceptedAdapter.cancel();
        }
        if(profilePager != null) profilePager = null;
    }

    protected void showProfileList(AcceptedInterestModel acceptedInterest) {
        // The footer is hidden first for every status; showMore may hide it again on success.
        footer.setVisibility(View.GONE);
        if (acceptedInterest.getAcceptedMailsStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {
            List<MiniProfileData> miniDatas = acceptedInterest.getAcceptedMailsData().getProfileData();
            if (miniDatas!=null && miniDatas.size() > 0) {
                // New profiles are appended after those already loaded, so the indices of existing
                // pages do not shift.
                for (MiniProfileData miniData : miniDatas) {
                    AppConstants.profileActionAdapter.add(miniData);
                }
                // Advanced only when the page held profiles.
                AppConstants.startPageCount++;
                Log.d(TAG, "Downloaded data size " + AppConstants.profileActionAdapter.getCount());
                AppConstants.profilePagerAdapter.notifyDataSetChanged();
                AppConstants.profileActionAdapter.notifyDataSetChanged();
                // Both values are parsed as integers; a non-numeric value throws
                // NumberFormatException here.
                limit = Integer.parseInt(acceptedInterest.getAcceptedMailsData().getPg_getresults());
                count = Integer.parseInt(acceptedInterest.getAcceptedMailsData().getPg_count());

                footerText.setText("Loading...");
                addListener();
                showMore();

            } else {
                // An empty page shows the no-result layout, and its button finishes the activity.
                footer.setVisibility(View.GONE);
                noMemberLayout.setVisibility(View.VISIBLE);
                noResultHeading.setText(noResultHeader);
                noResultMessage.setText( noResultMsg);
                viewRecentMatches.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getActivity().finish();
                    }
                });
            }

        } else if (acceptedInterest.getAcceptedMailsStatus().equals(AppConstants.LOGOUT_STATUS_CODE)) {
            // Only the matching status value logs out; any other value under the logout status
            // does nothing.
            if (acceptedInterest.getAcceptedMailsData().getError().getStatus_val().equals(AppConstants.LOGOUT_CODE)) {
                ZalvaraUtils.logout(getActivity());
            }
        } else if (acceptedInterest.getAcceptedMailsStatus().equals(AppConstants.SYSTEM_ERROR)) {
            // Statuses other than success, logout and system error change nothing beyond hiding
            // the footer.
            ZalvaraUtils.showTitleAndMessageDialog(getActivity(),"Error","Unable to process your request. Please try again later.");
        }
    }


    protected void addListener() {
    }

    public int isPagerAdapterVisible(){
        return 0;
    }

    protected void setParentFragmentHeader(AcceptedInterestModel acceptedInterest) {

        // For example, a non-null pg_count with pg_getresults "20" gives the subtitle "(20
        // Profiles )" followed by spaces.
        if(acceptedInterest.getAcceptedMailsData().getPg_count()!=null)
            subtitle = "("+acceptedInterest.getAcceptedMailsData().getPg_getresults()+" Profiles )     ";
        else
            subtitle=null;

        actionBar.setSubtitle(subtitle);
    }


    private void showMore() {

        // limit becomes the smaller of the two values. For example, limit 20 and count 12 give
        // limit 12, and with 12 profiles loaded has-more turns off and the footer hides. With
        // limit 20, count 50 and 10 loaded, both adapters keep has-more on.
        if (count < limit) {
            limit = count;
        }
        Log.d(TAG, "Limit " + limit + " count " + count + " page adapter " + AppConstants.profileActionAdapter.getCount());
        if (AppConstants.profileActionAdapter.getCount() >= limit) {
            AppConstants.profileActionAdapter.setHasMore(false);
            AppConstants.profilePagerAdapter.setHasMore(false);
            footer.setVisibility(View.GONE);
        } else {
            // Both adapters get the same flag so the list and the pager agree on whether more
            // pages exist.
            AppConstants.profilePagerAdapter.setHasMore(true);
            AppConstants.profileActionAdapter.setHasMore(true);
        }
    }

    protected Map<String, String> getAcceptedparams() {

        // A filtered first call overwrites the page with 1, resets the counter to 1 and clears the
        // flag, so only the first request after a filter restarts at page one.
        map.put("page", String.valueOf(AppConstants.startPageCount));

        if(isThisFilteredAPI){
            map.put("page", "1");
            isThisFilteredAPI=false;
            AppConstants.startPageCount=1;
        }else{
            map.put("page", String.valueOf(AppConstants.startPageCount));
        }

        // The same map is reused, so keys from earlier calls stay in it.
        return ZalvaraUtils.addDefaultParameter(getActivity(), map);
    }

    @Override
    public MiniProfileData getMiniProfileData(int position) {
        return AppConstants.profileActionAdapter.getItem(position);
    }

    @Override
    public int getItemCount() {
        // In SEARCH_BY_ID mode the pager always has one page, the argument profile, and the shared
        // list is not consulted.
        return (sourcePanel == AppConstants.PANEL_ITEMS.SEARCH_BY_ID) ? 1 : AppConstants.profileActionAdapter.getCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The handler is chosen by resultCode alone, and requestCode is ignored. The returned
        // extras go to the matching controller method, and unlisted codes or a missing controller
        // do nothing.
        if (getController() != null) {
            switch (resultCode) {
                case 83: {
                    TabPagerHandlerFragment.this.getController().eoiSubmit(data.getExtras());
                    break;
                }
                case 84: {
                    TabPagerHandlerFragment.this.getController().sendReminderSubmit(data.getExtras());
                    break;
                }

                case 85: {
                    TabPagerHandlerFragment.this.getController().acceptSubmit(data.getExtras());
                    break;
                }

                case 87: {
                    TabPagerHandlerFragment.this.getController().eoiHandleAfterPhoneNoView(data.getExtras());
                    break;
                }

                case 111:
                    TabPagerHandlerFragment.this.getController().requestblockMisuse(data.getExtras());
                    break;

                case 192:
                    TabPagerHandlerFragment.this.getController().updatePagerViewFromChatPage(data.getExtras());
                    break;

                default:
                    break;
            }
        }
    }
}
