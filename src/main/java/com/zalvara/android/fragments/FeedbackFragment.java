/*
 * Shows a feedback form whose send button is armed only while the text box holds non-blank text,
 * then posts the message with app, network and device details to a web service. onAttach fetches
 * the activity's support action bar, and onCreate then sets its title. onCreateView reads the
 * package version into fields that getSendFeedBackParam later puts into the request. On a send, a
 * progress overlay appears; on completion the returned expiry value is saved to preferences, the
 * overlay is hidden half a second later and the app moves to the preference matches panel, which
 * is also where cancel leads. onStop cancels any request still running.
 */
package com.zalvara.android.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.OfflineModel;
import com.zalvara.android.model.SendReminderModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.FeedbackAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener {

    private ActionBar actionBar;
    private EditText composeEmail;
    private Button sendEmail, cancelEmail;
    private String versionName = "";
    private int versionCode;
    private String feedback_txt;
    private ProgressBar progressBar;
    private RelativeLayout movetoPrefs;
    private AsyncWebServiceAdapter<SendReminderModel> asyncFeedbackAdapter;
    private Map<String, String> mapreminder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // actionBar is already set here because onAttach runs before onCreate in the fragment
        // lifecycle.
        actionBar.setTitle("Feedback");
        actionBar.setSubtitle(null); //set subtitle to null
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true); // show or hide the default home button
    }

    @Override
    public void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(getActivity(), "FeedBack Page");
    }

    @Override
    public void onAttach(Activity activity)    {
        super.onAttach(activity);
        actionBar = ((ActionBarActivity)getActivity()).getSupportActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.send_feedback, container, false);

        try {
            // If the package lookup fails, versionName stays the empty string and versionCode
            // stays 0, and those values are sent as they are.
            versionName = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName;
            versionCode = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }

        composeEmail = (EditText) rootView.findViewById(R.id.composeemail);
        sendEmail = (Button) rootView.findViewById(R.id.sendemail);
        // Send starts with the inactive background and no click listener; the text watcher below
        // swaps both once text appears.
        sendEmail.setBackgroundResource(R.drawable.bg_oval_chatsend);
        cancelEmail = (Button) rootView.findViewById(R.id.cancelemail);

        // Only API level 10 gets the fixed 40-pixel button height.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.GINGERBREAD_MR1) {
            sendEmail.setHeight(40);
            cancelEmail.setHeight(40);
        }

        composeEmail.setHint("Write us your feedback about our App");
        movetoPrefs = (RelativeLayout) rootView.findViewById(R.id.movetoPrefs);

        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar2);

        // Cancel is wired at once, while send is wired only by the text watcher.
        cancelEmail.setOnClickListener(this);

        composeEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {

                feedback_txt = composeEmail.getText().toString();
                // Whitespace-only input counts as empty: for "   " trim() gives length 0, so the
                // listener is removed and a tap on send does nothing.
                if (feedback_txt.isEmpty() ||  feedback_txt.trim().length() <= 0) {
                    sendEmail.setOnClickListener(null);
                    sendEmail.setBackgroundResource(R.drawable.bg_oval_chatsend);
                } else {
                    sendEmail.setOnClickListener(FeedbackFragment.this);
                    sendEmail.setBackgroundResource(R.drawable.bg_oval_chatsend_green);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return rootView;
    }

    @Override
    public void onClick(View v) {

        // Both buttons share this listener and are told apart by view id.
        switch (v.getId()) {

            case R.id.sendemail:
               sendFeedBackAPI();
                break;

            case R.id.cancelemail:
                 handlesendReminder();
                break;

            default:
                break;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Null until the first send, so there is nothing to cancel before then.
        if (asyncFeedbackAdapter != null) {
            asyncFeedbackAdapter.cancel();
        }
    }

    //This is for Sending SendFeedBack
    private void sendFeedBackAPI() {

        // Only the completion path below hides the overlay again; the error path leaves it shown.
        progressBar.setVisibility(View.VISIBLE);
        movetoPrefs.setVisibility(View.VISIBLE);

        FeedbackAPI feedbackAPI = new FeedbackAPI(
                getActivity(), getSendFeedBackParam());
        feedbackAPI.setDebug(true);

        asyncFeedbackAdapter = new AsyncWebServiceAdapter<SendReminderModel>();
        asyncFeedbackAdapter.getResponseObject(feedbackAPI,
                new WebServiceCallCompleteListener() {
                    @Override
                    public void onError(String message) {
                        // Any error from the call signs the user out through ZalvaraUtils.logout
                        // instead of showing a message.
                        ZalvaraUtils.logout(getActivity());
                    }

                    @Override
                    public void onCallComplete(Object result, int id) {
                        // A null result skips the preference write but still hides the overlay and
                        // navigates on.
                        if (result!=null){
                            // The result is read as an OfflineModel and its expiry value stored
                            // under the key "expdt".
                            PreferenceUtil.getInstance(getActivity().getApplicationContext()).
                                    setPreference("expdt", ((OfflineModel) result).getExpdt());
                        }

                        // Hides the overlay 500 ms later, while the navigation below happens right
                        // away.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                 movetoPrefs.setVisibility(View.GONE);
                            }
                        }, 500);

                        handlesendReminder();

                    }
                }, 1);
    }

    /**
     * Relies on the hosting activity being a MainActivity; both cancel and a completed send end
     * here.
     */
    private void handlesendReminder() {
           ((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();
    }

    /**
     * Builds a fresh map on each call, starting from the shared default parameters and adding
     * version, carrier name, connection type, handset, API level, OS version and the current text
     * of the message box.
     */
    public Map<String, String> getSendFeedBackParam() {

        TelephonyManager am = (TelephonyManager) getActivity().
                getSystemService(Context.TELEPHONY_SERVICE);
        NetworkInfo networkInfo = ZalvaraUtils.getNetworkInfo(getActivity());

        mapreminder = new HashMap<>();
        // The map returned by addDefaultParameter replaces the one just created, so the entries
        // put below go into whatever map it returns.
        mapreminder = ZalvaraUtils.addDefaultParameter(getActivity(), mapreminder);
        mapreminder.put("appver", versionName);
        mapreminder.put("appver-code", String.valueOf(versionCode));
        mapreminder.put("operator", am.getNetworkOperatorName());
        // The network type and subtype are turned into a label by ZalvaraUtils.connectionType.
        mapreminder.put("connection-type",ZalvaraUtils.connectionType(networkInfo.getType(), networkInfo.getSubtype()));
        // Handset is the manufacturer and model joined by a slash.
        mapreminder.put("handset", AppConstants.MANUFACTURER + "/" + AppConstants.MODEL);
        mapreminder.put("api-level", String.valueOf(AppConstants.API_LEVEL));
        mapreminder.put("message", composeEmail.getText().toString());
        mapreminder.put("os-version", AppConstants.OS_VERSION);

        return mapreminder;

    }
}
