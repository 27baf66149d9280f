/*
 * Shows a swipeable set of match profiles fetched from the match-mail web service and opens on the
 * profile named in the fragment arguments. onAttach reads the arguments into profileId,
 * setOfMatches and actionFrmDL. onCreateView builds the pager and its adapter and starts the
 * request, and onActivityCreated shows the progress dialog that the request callbacks hide. The
 * response fills lstMiniData, which the MatchesParser methods at the end expose by position. An
 * "update_layout" broadcast, registered in onCreate and unregistered in onDestroy, patches entries
 * of that list in place, and onActivityResult forwards result extras to the controller.
 */
package com.zalvara.android.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MatchMailAct;
import com.zalvara.android.adapter.ProfilePagerAdapter;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.MiniProfileData;
import com.zalvara.android.data.UIButtonDataHolder;
import com.zalvara.android.interfaces.MatchesParser;
import com.zalvara.android.model.MatchMailModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.MatchMailApi;
import com.elnoro.android.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class MatchMailFm extends ProfileActionResultsFragment implements MatchesParser{

    private static final String TAG = MatchMailFm.class.getSimpleName().toString();
    private final int page = 0;
    /**
     * Profiles from the last successful response; null until showContents first runs, and read by
     * updateMiniData and the MatchesParser methods.
     */
    private List<MiniProfileData> lstMiniData;
    private int intProfileCnt;
    private CustomProgressDialog progressDialog;

    /**
     * The request in flight, kept so that a new load or onDestroyView can cancel it.
     */
    private AsyncWebServiceAdapter<MatchMailModel> wsAdaptr;


    BroadcastReceiver brCardviewHandler = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().toString().equalsIgnoreCase("update_layout")){
                updateMiniData(intent.getExtras());
            }

        }
    };
    /**
     * Pipe-separated profile ids sent as set_profiles; once onAttach accepts the arguments it
     * always contains at least one pipe.
     */
    private String setOfMatches ="";
    private String profileId = "";
    /**
     * Action from the "atact" argument, which showContents attaches to the profile the pager opens
     * on.
     */
    String actionFrmDL="";

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
            // This receiver stays registered until onDestroy unregisters it.
            getActivity().registerReceiver(brCardviewHandler, new IntentFilter("update_layout"));
    }

    @Override
    public void onAttach(Activity activity)  {
        super.onAttach(activity);
        // The screen needs a non-blank profileid; without one it backs out through the host
        // activity, which must be a MatchMailAct.
        if(getArguments().containsKey("profileid") &&
                !ZalvaraUtils.isNullOrBlank(getArguments().getString("profileid"))){

            actionFrmDL = getArguments().getString("atact");
            profileId = getArguments().getString("profileid");
            setOfMatches = getArguments().getString("set_profiles");
            // A missing or blank set_profiles falls back to the single requested profile.
            if(ZalvaraUtils.isNullOrBlank(setOfMatches)){
                setOfMatches = profileId;
            }
            // A single id gets a trailing pipe, so a profileid of "A1" with no set_profiles is
            // sent as "A1|"; a list that already has a pipe is left as it is.
            if(!setOfMatches.contains("|")){
                setOfMatches = new StringBuilder(setOfMatches).append("|").toString();
            }
        }else{
            ((MatchMailAct)getActivity()).onBackPressed();
        }
    }

    // this method clears the deep-link action argument
    public void initDeepLinkinValue() {
        try{
            // Only the stored argument is cleared; actionFrmDL and any entry already tagged in
            // showContents keep the earlier value. Exceptions are printed and ignored.
            if(getArguments()!=null) {
                getArguments().putString("atact", null);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The dialog is created here but shown only in onActivityCreated, and only when the
        // activity is not finishing.
        progressDialog = new CustomProgressDialog(getActivity(),R.drawable.green_bg);
        View matchMailer = inflater.inflate(R.layout.match_mailer, container, false);
        profilePager = (ViewPager)matchMailer.findViewById(R.id.Latestpager);
        // The adapter is created before the request starts, because showContents attaches it to
        // the pager when data arrives.
        initView();
        getMMMiniData();
        return matchMailer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(!getActivity().isFinishing() && progressDialog!=null) {
            progressDialog.show();
        }
    }

    public void initView(){
        profilePagerAdapter = new ProfilePagerAdapter(getChildFragmentManager(), this, this,
                AppConstants.PANEL_ITEMS.MATCH_MAILER);
        profilePagerAdapter.switchOffPagerProfileRemover(true);
    }

    /**
     * Sends setOfMatches plus the default parameters to the match-mail API. On a non-null result
     * it saves the response's expdt as a preference and hands the model to showContents. An error
     * or a null result hides the dialog and leaves the pager as it was.
     */
    public void getMMMiniData(){
        Map<String,String> map = new HashMap<String,String>();
        map.put("set_profiles", setOfMatches);
        MatchMailApi MMApi =  new MatchMailApi(getActivity(),
                ZalvaraUtils.addDefaultParameter(getActivity(),map));
        // Any earlier request is cancelled before a new adapter replaces it, so the field only
        // ever holds the newest request.
        if(wsAdaptr!=null) wsAdaptr.cancel();
        wsAdaptr = new AsyncWebServiceAdapter<MatchMailModel>();
        wsAdaptr.getResponseObject(MMApi,new WebServiceCallCompleteListener() {

            @Override
            public void onError(String message) {
                Log.d(TAG, "Error "+message);
                if(progressDialog!=null && progressDialog.isShowing() ) {
                    progressDialog.hide();
                }
            }

            @Override
            public void onCallComplete(Object result, int callId) {
                if(result!=null){
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", ((MatchMailModel) result).getExpdt());
                    showContents((MatchMailModel) result);
                }
                if(progressDialog!=null && progressDialog.isShowing() ) {
                    progressDialog.hide();
                }
            }
        },1);

    }


    /**
     * Applies a button-state update from the broadcast extras. The first entry whose memberlogin
     * matches the holder's profile id, ignoring case, takes the holder's status and action fields,
     * and the search stops there. The holder's position is used only as a bound check against the
     * list size. A missing "data" extra, an out-of-range position or an unknown id changes
     * nothing.
     */
    public void updateMiniData(Bundle data){
        Serializable sData;
        UIButtonDataHolder uidataHandler;
        sData = data.getSerializable("data");


        if(sData!=null){
            uidataHandler = (UIButtonDataHolder) sData;
            if(uidataHandler.getPosition()<lstMiniData.size()){
                for(MiniProfileData minidata: lstMiniData){
                    if(minidata.getMemberlogin().equalsIgnoreCase(uidataHandler.getProfileId())){
                        minidata.setContacts_status(uidataHandler.getProfileStatus());
                        minidata.setAction(uidataHandler.getAction());
                        minidata.setMemberlogin(uidataHandler.getProfileId());
                        minidata.setCan_cancel(uidataHandler.getCanCancel());
                        minidata.setMaybe_action(uidataHandler.getMaybeAction());
                        minidata.setNo_action(uidataHandler.getNoAction());
                        minidata.setCan_send_reminder(uidataHandler.getCanSendReminder());
                        minidata.setUnified_actiondate_ts(uidataHandler.getUnified_actiondate_ts());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Unless the status equals the logout code, this installs the response list and finds the
     * first profile whose memberlogin equals profileId, ignoring case. It tags that profile with
     * actionFrmDL and opens the pager on it. If nothing matches, currentIdx stays -1, which
     * ViewPager clamps to the first page. A logout status backs out of the screen instead.
     */
    public void showContents(MatchMailModel MMM) {
        if(!MMM.getStatus().equalsIgnoreCase(AppConstants.LOGOUT_STATUS_CODE)){
            int currentIdx = -1;
            lstMiniData = MMM.getData();
            intProfileCnt = MMM.getData().size();
            for (int i = 0; i < intProfileCnt; i++) {
                if (lstMiniData.get(i).getMemberlogin().equalsIgnoreCase(profileId)
                        && currentIdx == -1) {
                    currentIdx = i;
                    lstMiniData.get(i).setDeeplink_action(actionFrmDL);
                    break;
                }
            }

            profilePager.setVisibility(View.VISIBLE);
            profilePager.setAdapter(profilePagerAdapter);
            profilePager.setCurrentItem(currentIdx);
            profilePagerAdapter.notifyDataSetChanged();
        }else{
            Log.e(TAG, "server gave err like logout");
            ((MatchMailAct)getActivity()).onBackPressed();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The dialog is dismissed here rather than hidden as in the callbacks, and the pending
        // request is cancelled as the view goes away.
        if(progressDialog != null){
            progressDialog.dismiss();
        }

        if(wsAdaptr!=null)wsAdaptr.cancel();

        if(profilePager != null) {
            // Dropping the reference releases the destroyed view; onCreateView sets it again.
            profilePager = null;
        }
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(brCardviewHandler);
        super.onDestroy();
    }

    @Override
    public void parseProfileAPI() {

    }

    @Override
    public int getItemCount() {
        // getItemCount and getTotalProfileCount both report the size of the last loaded list, so
        // both need a response to have arrived first.
        return lstMiniData.size();
    }

    @Override
    public MiniProfileData getMiniProfileData(int position) {
        return lstMiniData.get(position);
    }

    @Override
    public int getTotalProfileCount() {
        return lstMiniData.size();
    }

    @Override
    public int getSource() {
        return 0;
    }

    @Override
    public void changeAdapter() {

    }

    /**
     * Dispatches on resultCode alone: requestCode is not consulted and unknown codes are ignored.
     * Nothing happens when getController() returns null. Each handled case passes the returned
     * intent's extras to one controller method.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (getController() != null) {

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

                case 87:
                    getController().eoiHandleAfterPhoneNoView(data.getExtras());
                    break;

                case 111:
                    getController().requestblockMisuse(data.getExtras());
                    break;

                case 192:
                    getController().updatePagerViewFromChatPage(data.getExtras());
                    break;

                default:
                    break;
            }
        }
    }
}
