/*
 * Shows a settings screen that fills five notification checkboxes from stored Y/N preferences and
 * lets each row toggle its box. The flags are posted to the server on every pause and when the
 * logout row is tapped, and stored back into preferences only when that post succeeds. When a
 * non-empty mobile number is stored, the screen also fetches phone and horoscope privacy settings
 * and shows the selected labels. It opens the number verification and horoscope screens, and saves
 * a changed phone privacy returned from verification. In deep-link mode the list is hidden and the
 * number screen opens as soon as privacy data arrives.
 */
package com.zalvara.android.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.constants.ProfileConstant;
import com.zalvara.android.custom.CustomProgressDialog;
import com.zalvara.android.data.RequestGetSettingsData;
import com.zalvara.android.data.RequestGetSettingsData.PrivacySettingItem;
import com.zalvara.android.model.PostSettingsModel;
import com.zalvara.android.model.RequestGetSettingsnModel;
import com.zalvara.android.model.RequestSaveSettingsModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.GetSettingsAPI;
import com.zalvara.android.webhandler.PostSettingsAPI;
import com.zalvara.android.webhandler.SaveSettingsAPI;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Acts as the click listener for every row registered in onCreateView, and onClick dispatches on
 * the view id.
 */
public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    private ActionBar actionBar;
    private RelativeLayout btn_logout;
    private ProgressBar loader;
    /**
     * Data from the last successful privacy response. showNumberScreen serializes it, so it is
     * null if that screen opens before any success.
     */
    RequestGetSettingsData requestGetSettingsData;

    /**
     * Each box mirrors one stored flag: interest is "eoi", accepts is "acc", message is "msg",
     * daily5 is "dr" and notifyonce is "nf1".
     */
    private CheckBox check_interest, check_accepts, check_message, check_daily5,check_notifyonce;
    /**
     * Raw preference values, used only to set the checkboxes in getSettingsFromServer.
     */
    private String eoi, acc, msg, dr,nf1;
    /**
     * Read from the "isDeepLinking" argument and false when there are no arguments.
     */
    boolean isFromDeeplinking;

    /**
     * Kept as a field, so every call to getPostSettingsParam writes into the same map and
     * overwrites the same keys instead of building a new one.
     */
    private final Map<String,String> map = new HashMap<String, String>();
    private AsyncWebServiceAdapter<PostSettingsModel> asyncPostSettingAdapter;
    AsyncWebServiceAdapter<RequestGetSettingsnModel> asyncgetSettingAdapter;
    AsyncWebServiceAdapter<RequestSaveSettingsModel> asyncsaveSettingAdapter;
    private LinearLayout ll_privacy_mobile_number_container;

    /**
     * Set by the logout row and cleared only when a post fails; after a successful post,
     * setNewSettings logs out while it is still true.
     */
    private boolean isThisLogOut;
    private LinearLayout llsettingLayout;
    private TextView txtLblNewInterest;
    private CustomProgressDialog progressDialog;
    private TextView lbl_contact_number;

    /**
     * The items marked selected in the phone and horoscope lists of the last successful response;
     * they keep their old values if a response marks nothing selected.
     */
    PrivacySettingItem privacySettingItem,privacySettingItemForHoroscope;
    private TextView lxlPrivacyStatus;
    /**
     * Privacy returned by the number verification screen; it is copied into privacySettingItem
     * only after the save call completes.
     */
    PrivacySettingItem currentPrivacy;
    private LinearLayout llParentHoroscopeContainer;
    private TextView txtShowHoroscopePrivacy;
    /**
     * From the "isShowingHoroscope" argument; the horoscope row needs both this and
     * MainActivity.showAddHorscope() to be true.
     */
    boolean blnShowHoroscopePart;
    private TextView textView2;
    /**
     * Counts taps on the notify-me label and drives the deliberate crash in onClick.
     */
    private int crashCounter=0;
    /**
     * Set in the constructor to the same key and value strings that showHoroscopeScreen writes as
     * literals.
     */
    public final String OPEN_FRAGMENT;
    public final String VIEW_FRAGMENT;

    public SettingsFragment() {
        OPEN_FRAGMENT = "OPENFRAGMENT";
        VIEW_FRAGMENT = "VIEW";
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetched on every resume as well as in onCreateView; the host must be an
        // ActionBarActivity or the cast throws ClassCastException.
        actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
        ZalvaraUtils.gaTracker(getActivity(), "Settings");
        // Empties both static event holders in AppConstants each time this screen comes back into
        // view.
        AppConstants.EVT_REF_HOLDER = "";
        AppConstants.EVT_LOC_HOLDER = "";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

            // getArguments returns null when the fragment was created without arguments, and both
            // flags then keep their default of false.
            Bundle extras = getArguments();

            if(getArguments()!=null){
                isFromDeeplinking = extras.getBoolean("isDeepLinking", false);
                blnShowHoroscopePart = extras.getBoolean("isShowingHoroscope", false);
            }


            View view = inflater.inflate(R.layout.settings, container, false);
        // Reset for each new view, so a recreated view does not start with a pending logout.
        isThisLogOut =false;
        txtLblNewInterest = (TextView) view.findViewById(R.id.txt_label_for_new_interest);
        // The label is "New " followed by the text from ZalvaraUtils.getInterestsInvitations.
        txtLblNewInterest.setText("New " + ZalvaraUtils.getInterestsInvitations());
        ll_privacy_mobile_number_container = (LinearLayout)view.findViewById(R.id.ll_privacy_mobile_number_container);

        llsettingLayout = (LinearLayout) view.findViewById(R.id.llsettingLayout);

        check_interest = (CheckBox) view.findViewById(R.id.check_interest);
        check_accepts = (CheckBox) view.findViewById(R.id.check_accepts);
        check_message = (CheckBox) view.findViewById(R.id.check_message);
        check_daily5 = (CheckBox) view.findViewById(R.id.check_daily5);
        check_notifyonce = (CheckBox)view.findViewById(R.id.check_notifyonce);

        btn_logout = (RelativeLayout) view.findViewById(R.id.SignInWithProgressbar);
        loader = (ProgressBar) view.findViewById(R.id.action_progressLogout);
        // The logout spinner stays hidden until the logout row is tapped.
        loader.setVisibility(View.INVISIBLE);

        btn_logout.setOnClickListener(this);
        view.findViewById(R.id.horoscope_row).setOnClickListener(this);
        view.findViewById(R.id.SettingsLayout1).setOnClickListener(this);
        view.findViewById(R.id.SettingsLayout2).setOnClickListener(this);
        view.findViewById(R.id.SettingsLayout3).setOnClickListener(this);
        view.findViewById(R.id.SettingsLayout4).setOnClickListener(this);
        view.findViewById(R.id.SettingsLayout5).setOnClickListener(this);
        view.findViewById(R.id.txt_right_to_notify_meabout).setOnClickListener(this);
        view.findViewById(R.id.llNumberAndPrivacy).setOnClickListener(this);
        txtShowHoroscopePrivacy = (TextView) view.findViewById(R.id.tv_hororscope_settings_msg);
        llParentHoroscopeContainer = (LinearLayout) view.findViewById(R.id.parent_horoscope_row);

        lbl_contact_number = (TextView) view.findViewById(R.id.lbl_contact_number);
        lxlPrivacyStatus = (TextView) view.findViewById(R.id.lxlPrivacyStatus);

        // One dialog is shared by the get and save privacy calls, and it is non-cancellable so the
        // user cannot close it while a request runs.
        progressDialog = new CustomProgressDialog(getActivity(), R.drawable.bg_progress);
        progressDialog.setCancelable(false);

        // INVISIBLE keeps the list in the layout but not drawn, while the privacy request opens
        // the number screen.
        if(isFromDeeplinking){
            llsettingLayout.setVisibility(View.INVISIBLE);
        }
        // Fills the checkboxes from local preferences at once, without a network call.
        getSettingsFromServer();

        // The privacy request is sent only when the stored mobile number exists and is not empty;
        // otherwise the phone privacy row is removed with GONE.
        if(PreferenceUtil.getInstance(getActivity()).getPreference("logger_mobile")!=null){
            if(!PreferenceUtil.getInstance(getActivity()).getPreference("logger_mobile").equals("")){
                requestSettingFromServer();
            }else{
                ll_privacy_mobile_number_container.setVisibility(View.GONE);
            }
        }else{
            ll_privacy_mobile_number_container.setVisibility(View.GONE);
        }

        actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
        actionBar.setTitle("Settings");
        // Clears any subtitle left on the shared action bar by another screen.
        actionBar.setSubtitle(null);


        return view;
    }

    /**
     * Requests both privacy groups. On success it picks the selected items, updates the labels,
     * decides whether the horoscope row shows, and in deep-link mode opens the number screen. The
     * dialog is dismissed on error and after any completion.
     */
    private void requestSettingFromServer() {

        GetSettingsAPI getSettingsAPI = new GetSettingsAPI(getActivity(),getSettingParrams());
        getSettingsAPI.setDebug(true);
        // The guard matters when a save succeeds and chains into this call while the dialog from
        // the save is still showing.
        if(!progressDialog.isShowing()){
            progressDialog.show();
        }
        progressDialog.setCancelable(false);

        asyncgetSettingAdapter = new AsyncWebServiceAdapter<RequestGetSettingsnModel>();
        asyncgetSettingAdapter.getResponseObject(getSettingsAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String errResponse) {

                    progressDialog.dismiss();

            }

            @Override
            public void onCallComplete(Object responseObject,int key) {
                if(responseObject != null)
                {
                    RequestGetSettingsnModel responce = (RequestGetSettingsnModel)responseObject;
                    // The status is compared with SUCCESS_CODE ignoring case; any other status
                    // skips every view update, but the dialog is still dismissed below.
                    if(responce.getStatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)){
                            requestGetSettingsData = responce.getData();

                            ArrayList<PrivacySettingItem> listPhonePrivacy = requestGetSettingsData.getPhone().getPrivacyItemList();

                            // The first selected item wins, because break stops at it. For
                            // example, with items unselected, selected and selected, the second
                            // item is kept.
                            for (int i = 0; i < listPhonePrivacy.size() ; i++) {
                                PrivacySettingItem item = listPhonePrivacy.get(i);
                                if(item.isSelected()){
                                 privacySettingItem =  item;
                                    break;
                                }
                            }

                        // Shows the label of the selected phone item next to the stored mobile
                        // number.
                        updateNumberandPrivacy(privacySettingItem.getLabel());

                            ArrayList<PrivacySettingItem> listHoroscopePrivacy = requestGetSettingsData.getHoroscope_status().getPrivacyItemList();

                            for (int i = 0; i < listHoroscopePrivacy.size() ; i++) {
                                PrivacySettingItem item = listHoroscopePrivacy.get(i);
                                if(item.isSelected()){
                                    privacySettingItemForHoroscope =  item;
                                    break;
                                }
                            }
                            // The cast requires MainActivity as the host. If both conditions hold
                            // but no horoscope item is selected, the row keeps its current
                            // visibility.
                            if(((MainActivity)getActivity()).showAddHorscope() && blnShowHoroscopePart){
                                if(privacySettingItemForHoroscope!=null) {
                                    updateHoroscopeandPrivacy(privacySettingItemForHoroscope.getLabel());
                                }
                            }else{
                                llParentHoroscopeContainer.setVisibility(View.GONE);
                            }


                            /**
                             * Show Deep Linking
                             */
                            if(isFromDeeplinking){
                                // Opening the number screen only here ensures the bundle carries
                                // the data that was just received.
                                showNumberScreen();
                            }

                        }
                    }
                    // Runs for a null response and for a non-success status too, so the dialog
                    // never stays up after a completed call.
                    progressDialog.dismiss();

            }
        },1);
    }


    /**
     * Sends the chosen privacy_option. On completion it adopts currentPrivacy, shows displayLabel,
     * and either moves to the Daily10 screen in deep-link mode or reloads privacy from the server.
     * On success the dialog is left open, and requestSettingFromServer finds it showing and
     * dismisses it when that reload completes.
     */
    private void saveSettingToServer(final String privacy, final String displayLabel) {

        SaveSettingsAPI saveSettingsAPI = new SaveSettingsAPI(getActivity(), saveSettingParrams(privacy));
        saveSettingsAPI.setDebug(true);

        // Shown without an isShowing check, unlike in requestSettingFromServer.
        progressDialog.show();
        asyncsaveSettingAdapter = new AsyncWebServiceAdapter<RequestSaveSettingsModel>();
        asyncsaveSettingAdapter.getResponseObject(saveSettingsAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String errResponse) {
                progressDialog.dismiss();
            }

            @Override
            public void onCallComplete(Object responseObject,int key) {
                // Any non-null response is handled as saved; no status field is read here.
                if (responseObject != null) {
                    privacySettingItem = currentPrivacy;
                    updateNumberandPrivacy(displayLabel);
                    if(isFromDeeplinking){
                        ((MainActivity)getActivity()).getPanelController().showDaily10Fragment(AppConstants.PARENT_SOURCE.MAIN.ordinal());
                    }else{
                        requestSettingFromServer();
                    }
                }
            }
        },1);
    }


    /**
     * The pipe-separated key asks for the phone and horoscope privacy groups in one call, and the
     * map is then passed through the app's default-parameter helper.
     */
    private Map<String,String> getSettingParrams(){
        Map<String,String> map = new HashMap<String, String>();
        map.put("settingKey", "phone|horoscope_status");
        return ZalvaraUtils.addDefaultParameter(getActivity(), map);
    }

    /**
     * Carries only the chosen privacy value, plus whatever the default-parameter helper adds.
     */
    private Map<String,String> saveSettingParrams(String privacyOption){
        Map<String,String> map = new HashMap<String, String>();

        map.put("privacy_option", privacyOption);

        return ZalvaraUtils.addDefaultParameter(getActivity(), map);
    }

    /**
     * Reads the five flags from local preferences only. Only "Y" in any letter case checks a box:
     * "y" checks it, while null, "N", "yes" or an empty string leave it unchecked.
     */
    private void getSettingsFromServer() {

        eoi = PreferenceUtil.getInstance(getActivity()).getPreference("eoi");
        acc = PreferenceUtil.getInstance(getActivity()).getPreference("acc");
        msg = PreferenceUtil.getInstance(getActivity()).getPreference("msg");
        dr = PreferenceUtil.getInstance(getActivity()).getPreference("dr");
        nf1 =  PreferenceUtil.getInstance(getActivity()).getPreference("nf1");

        if (eoi != null && eoi.equalsIgnoreCase("Y")) {
            check_interest.setChecked(true);
        } else {
            check_interest.setChecked(false);
        }
        if (acc != null && acc.equalsIgnoreCase("Y")) {
            check_accepts.setChecked(true);
        } else {
            check_accepts.setChecked(false);
        }
        if (msg != null && msg.equalsIgnoreCase("Y")) {
            check_message.setChecked(true);
        } else {
            check_message.setChecked(false);
        }
        if (dr != null && dr.equalsIgnoreCase("Y")) {
            check_daily5.setChecked(true);
        } else {
            check_daily5.setChecked(false);
        }
        if (nf1 != null && nf1.equalsIgnoreCase("Y")){
            check_notifyonce.setChecked(true);
        }else {
            check_notifyonce.setChecked(false);
        }
    }

    /**
     * Re-reads the number from preferences every time, so it reflects a number changed on the
     * verification screen.
     */
    private void updateNumberandPrivacy(String privaryString){
        lbl_contact_number.setText(PreferenceUtil.getInstance(getActivity()).getPreference("logger_mobile"));
        lxlPrivacyStatus.setText(privaryString);
    }

    /**
     * A null label leaves the row's visibility and text unchanged.
     */
    private void updateHoroscopeandPrivacy(String privaryString){
        if(privaryString!=null) {
            llParentHoroscopeContainer.setVisibility(View.VISIBLE);
            txtShowHoroscopePrivacy.setText(privaryString);
        }


    }

    /**
     * Closes the shared dialog when the fragment stops, so a request still running does not leave
     * it on screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Errors only cancel a pending logout. Stored preferences change only through a successful response.
     */
    private void postSettingApi() {

        // The parameters are taken from the checkboxes at the moment of sending.
        PostSettingsAPI postSettingsAPI = new PostSettingsAPI(getActivity(), getPostSettingsParam());
        postSettingsAPI.setDebug(true);

        asyncPostSettingAdapter = new AsyncWebServiceAdapter<PostSettingsModel>();
        asyncPostSettingAdapter.getResponseObject(postSettingsAPI, new WebServiceCallCompleteListener() {

            @Override
            public void onError(String errResponse) {
                // When the post came from onPause, a failure shows nothing to the user.
                if(isThisLogOut){
                    isThisLogOut = false;
                    loader.setVisibility(View.INVISIBLE);
                    Toast.makeText(getActivity(), "Unable to log out. Please try again.", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onCallComplete(Object responseObject,int key) {

                // A null response is dropped without touching preferences, the logout flag or the
                // loader.
                if (responseObject != null){
                    setNewSettings((PostSettingsModel) responseObject);
                }
            }
        },1);

    }

    /**
     * Preferences are written from the checkbox state when the response arrives, not when the
     * request was sent. Logout runs only after a successful post, so a rejected post leaves the
     * user signed in with the loader still showing. A failed post hides the loader with a message.
     */
    protected void setNewSettings(PostSettingsModel postSettingsModel) {
        if (postSettingsModel.getPostsettingsstatus().equalsIgnoreCase(AppConstants.SUCCESS_CODE)) {

            // The expiry value from the response is stored before the five flags.
            PreferenceUtil.getInstance(getActivity()).setPreference("expdt", postSettingsModel.getExpdt());

            if (check_interest.isChecked()) {
                PreferenceUtil.getInstance(getActivity()).setPreference("eoi", "Y");
            } else {
                PreferenceUtil.getInstance(getActivity()).setPreference("eoi", "N");
            }
            if (check_accepts.isChecked()) {
                PreferenceUtil.getInstance(getActivity()).setPreference("acc", "Y");
            } else {
                PreferenceUtil.getInstance(getActivity()).setPreference("acc", "N");
            }
            if (check_message.isChecked()) {
                PreferenceUtil.getInstance(getActivity()).setPreference("msg", "Y");
            } else {
                PreferenceUtil.getInstance(getActivity()).setPreference("msg", "N");
            }
            if (check_daily5.isChecked()) {
                PreferenceUtil.getInstance(getActivity()).setPreference("dr", "Y");
            } else {
                PreferenceUtil.getInstance(getActivity()).setPreference("dr", "N");
            }
            if (check_notifyonce.isChecked()) {
                PreferenceUtil.getInstance(getActivity()).setPreference("nf1","Y");
            }else {
                PreferenceUtil.getInstance(getActivity()).setPreference("nf1","N");
            }

            // This static flag is set after every successful post, whether it came from a pause or
            // from logout.
            AppConstants.isCameFromLogin=true;

            // A flag that is still true means this post was started from the logout row.
            if(isThisLogOut){
                ZalvaraUtils.logout(getActivity());
            }
        }
    }

    /**
     * Each flag is sent as "Y" or "N", and pushurl carries the value stored under "deviceid", read
     * through the application context.
     */
    private Map<String,String> getPostSettingsParam(){

        if (check_interest.isChecked()) {
            map.put("eoi", "Y");
        } else {
            map.put("eoi", "N");
        }
        if (check_accepts.isChecked()) {
            map.put("acc", "Y");
        } else {
            map.put("acc", "N");
        }
        if (check_message.isChecked()) {
            map.put("msg", "Y");
        } else {
            map.put("msg", "N");
        }
        if (check_daily5.isChecked()) {
            map.put("dr", "Y");
        } else {
            map.put("dr", "N");
        }
        if (check_notifyonce.isChecked()) {
            map.put("nf1","Y");
        }else {
            map.put("nf1","N");
        }


        map.put("pushurl", PreferenceUtil.getInstance(getActivity().getApplicationContext()).getPreference("deviceid"));

        return ZalvaraUtils.addDefaultParameter(getActivity(), map);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Every pause sends the current checkbox state, whether the user leaves the screen or
        // backgrounds the app, and the response can arrive after the fragment has paused.
        postSettingApi();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.SignInWithProgressbar:
                // The flag is set before sending, so this post's callbacks know it is a logout.
                isThisLogOut =true;
                loader.setVisibility(View.VISIBLE);
                postSettingApi();


                break;

            case R.id.txt_right_to_notify_meabout:

                // Worked trace: the counter starts at 0, taps 1 to 15 raise it to 15, and tap 16
                // throws a RuntimeException that crashes the app.
                if(crashCounter == 15){
                    throw new RuntimeException("This is a test crash for crashlytic");
                }
                crashCounter++;
                break;
            // Tapping anywhere on the row flips its checkbox. The change stays local until the
            // next post stores it.
            case R.id.SettingsLayout1:
                if (check_interest.isChecked()) {
                    check_interest.setChecked(false);
                } else {
                    check_interest.setChecked(true);
                }
                break;
            case R.id.SettingsLayout2:
                if (check_accepts.isChecked()) {
                    check_accepts.setChecked(false);
                } else {
                    check_accepts.setChecked(true);
                }
                break;
            case R.id.SettingsLayout3:
                if (check_message.isChecked()) {
                    check_message.setChecked(false);
                } else {
                    check_message.setChecked(true);
                }
                break;
            case R.id.SettingsLayout4:
                if (check_daily5.isChecked()) {
                    check_daily5.setChecked(false);
                } else {
                    check_daily5.setChecked(true);
                }
                break;
            case R.id.SettingsLayout5:
                if (check_notifyonce.isChecked()){
                    check_notifyonce.setChecked(false);
                }else {
                    check_notifyonce.setChecked(true);
                }
                break;

            case R.id.llNumberAndPrivacy:
               // Opens the number screen using the privacy data from the last successful response.
               showNumberScreen();
                break;

            case R.id.horoscope_row:

                showHoroscopeScreen();
                break;

            default:
                break;
        }
    }

    /**
     * Serializes the privacy data with Gson into the bundle, then asks the panel controller to
     * open the verification screen with request code 1004.
     */
    private void showNumberScreen() {
        Bundle b = new Bundle();
        b.putString("requestGetSettingsData", new Gson().toJson(requestGetSettingsData));
        ((MainActivity) getActivity()).getPanelController().showMobileNumberVerificationActivity(1004, b, null);
    }

    private void showHoroscopeScreen(){
        Bundle b = new Bundle();
        // The same strings held in OPEN_FRAGMENT and VIEW_FRAGMENT.
        b.putString("OPENFRAGMENT","VIEW");
        ((MainActivity) getActivity()).getPanelController().showHoroscopeActivity(1004, b, null);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // The number label is refreshed for any result with this code, even when data is null or
        // the number is not verified.
        if (requestCode == ProfileConstant.OnResultActivityCode.NUMBER_VERIFICATION){
            lbl_contact_number.setText(PreferenceUtil.getInstance(getActivity()).getPreference("logger_mobile"));

            if(data != null && PreferenceUtil.getInstance(getActivity()).getPreference("is_mobile_varified").equals("Y")){
                Log.d("Setting", "result data " +data.getStringExtra("current_privacy"));

                Gson gson = new Gson();

                // When the extra is missing, Gson returns null for the null string, which falls
                // through to the deep-link branch below.
                currentPrivacy = gson.fromJson(data.getStringExtra("current_privacy"), PrivacySettingItem.class);

                // A save happens only when the returned value differs from the held one. For
                // example, held "1" and returned "2" shows the toast and saves, while a returned
                // "1" only triggers the deep-link jump.
                if(currentPrivacy != null && currentPrivacy.getValue() != null && (!currentPrivacy.getValue().equals(privacySettingItem.getValue()))) {
                    if (!privacySettingItem.getValue().equals(currentPrivacy.getValue())) {
                        Toast.makeText(getActivity(), "Privacy updated", Toast.LENGTH_LONG).show();
                        // The label is passed along so the screen shows it only after the save
                        // call completes.
                        saveSettingToServer(currentPrivacy.getValue(), currentPrivacy.getLabel());
                    } else if(isFromDeeplinking){
                        ((MainActivity)getActivity()).getPanelController().showDaily10Fragment(AppConstants.PARENT_SOURCE.MAIN.ordinal());
                    }

                }else if(isFromDeeplinking){
                    ((MainActivity)getActivity()).getPanelController().showDaily10Fragment(AppConstants.PARENT_SOURCE.MAIN.ordinal());
                }
            }

        }else if(requestCode == ProfileConstant.OnResultActivityCode.HOROSCOPE && data!=null && data.getExtras()!=null){
            // The horoscope result carries its privacy label. The row is shown only when that
            // label is present.
            if(data.getExtras().getString("current_privacy_setting")!=null) {
                llParentHoroscopeContainer.setVisibility(View.VISIBLE);
                Log.e("", "privacy settins " + data.getExtras().getString("current_privacy_setting"));
                txtShowHoroscopePrivacy.setText(data.getExtras().getString("current_privacy_setting"));
            }
        }

    }

}
