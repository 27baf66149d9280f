/*
 * Looks up a single profile by the ID the user types. Tapping the bottom button rejects blank
 * input, shows the progress bar and sends the ID to the profile detail web service through an
 * async adapter. parseProfileDetail then routes the response to the tabbed profile screen, a
 * logout or an error dialog. onResume and onPause call the keyboard helper with opposite flags,
 * and onResume also stores a Base64-encoded event reference in shared constants. onDestroy cancels
 * the adapter if a lookup was started.
 */
package com.zalvara.android.fragments;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.fenvatra.ws.AsyncWebServiceAdapter;
import com.fenvatra.ws.WebServiceCallCompleteListener;
import com.zalvara.android.MainActivity;
import com.zalvara.android.TabPagerHandlerActivity;
import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.model.ProfileDetailModel;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.webhandler.ProfileDetailAPI;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

public class SearchByIdFragment extends BaseFragment implements View.OnClickListener {
    private static final String TAG = "searchById";
    private EditText edtSearchById;
    private RelativeLayout btnSearchById;
    private ProgressBar mProgressBar;
    private AsyncWebServiceAdapter<ProfileDetailModel> asyncProfileDetailAdapter;
    private ActionBar actionBar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        AppConstants.profileActionAdapter = null;
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        View rootView = inflater.inflate(R.layout.search_by_id, container, false);
        mProgressBar = (ProgressBar) rootView.findViewById(R.id.Search_progressSignIn);
        mProgressBar.setVisibility(View.GONE);
        btnSearchById = (RelativeLayout) rootView.findViewById(R.id.BottomLayoutSearchID);
        edtSearchById = (EditText) rootView.findViewById(R.id.edtSearchById);
        btnSearchById.setOnClickListener(this);
        edtSearchById.clearFocus();
        // Converts dp to pixels with rounding: at density 2.0, 40 dp becomes (int)(80 + 0.5) = 80
        // px and 10 dp becomes 20 px.
        final float scale = getResources().getDisplayMetrics().density;
        int dpAsPixelsTop = (int) (40 * scale + 0.5f);
        int dpAsPixelsLRB = (int) (10 * scale + 0.5f);
        // The margins are applied only above HONEYCOMB; on older devices the field keeps the
        // layout parameters from the XML file.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            lp.topMargin = dpAsPixelsTop;
            lp.bottomMargin = dpAsPixelsLRB;
            lp.leftMargin = dpAsPixelsLRB;
            lp.rightMargin = dpAsPixelsLRB;
            edtSearchById.setLayoutParams(lp);
        }
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d(TAG,"In on resume ");
        // Clearing focus and then requesting it makes the field take focus again on every resume,
        // before the keyboard helper runs.
        edtSearchById.clearFocus();
        edtSearchById.requestFocus();
        ZalvaraUtils.digitalKeyBoardHandler(edtSearchById,false);
        ZalvaraUtils.gaTracker(getActivity(), "Search by ID");
        // Later events are tagged with this screen's Base64-encoded reference, and the location
        // holder is emptied.
        AppConstants.EVT_REF_HOLDER = new ZalvaraUtils().getBase64Encode("search_results-profile_id");
        AppConstants.EVT_LOC_HOLDER = "";
    }

    /**
     * Requires a MainActivity host, because it turns the drawer indicator back on through that
     * activity's toggle.
     */
    public void setActionHeader() {
        actionBar.setTitle("Search");
        actionBar.setSubtitle(null);
        ((MainActivity) getActivity()).mDrawerToggle.setDrawerIndicatorEnabled(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.d(TAG, "in on pause");
        ZalvaraUtils.digitalKeyBoardHandler(edtSearchById, true);
    }

    /**
     * Input made only of whitespace counts as blank: "  " fails while " 123 " passes. The
     * untrimmed text is what the click handler sends.
     */
    private boolean initialCheckPassed() {
            String editTextValue = edtSearchById.getText().toString();
            return editTextValue.trim().length() != 0;

    }

    /**
     * Puts the entered ID under "txtprofileid" and has addDefaultParameter add the common request
     * parameters.
     */
    private Map<String, String> getProfileDetailParam(String profileID) {
        HashMap<String, String> profilemap = new HashMap<String, String>();
        profilemap.put("txtprofileid", profileID);
        return ZalvaraUtils.addDefaultParameter(getActivity(), profilemap);
    }

    public void parseProfileDetailAPI(String profileID) {

        ProfileDetailAPI profileDetailAPI = new ProfileDetailAPI(getActivity(), getProfileDetailParam(profileID));
        profileDetailAPI.setDebug(true);
        asyncProfileDetailAdapter = new AsyncWebServiceAdapter<ProfileDetailModel>();
        // The error callback hides the progress bar and shows the service's message in a dialog
        // with no title.
        asyncProfileDetailAdapter.getResponseObject(profileDetailAPI, new WebServiceCallCompleteListener() {
            @Override
            public void onError(String error) {
                mProgressBar.setVisibility(View.GONE);
                ZalvaraUtils.showTitleAndMessageDialog(getActivity(), null, error);
            }

            @Override
            public void onCallComplete(Object object, int status) {
                ProfileDetailModel profileDetailModel;
                if (object != null) {
                    mProgressBar.setVisibility(View.GONE);
                    profileDetailModel = (ProfileDetailModel) object;
                    if (profileDetailModel != null)
                    PreferenceUtil.getInstance(getActivity().getApplicationContext()).setPreference("expdt", profileDetailModel.getExpdt());
                    parseProfileDetail(profileDetailModel);
                }
            }

        }, 1);
    }

    private void parseProfileDetail(ProfileDetailModel profileDetailModel) {

        // The branches are checked in order. A success status with a non-hidden profile opens the
        // profile screen. The invalid-credentials code comes next and can lead to a logout or an
        // invalid-ID dialog. Only after that does a hidden profile produce its own dialog.
        if (profileDetailModel.getProfiledetailstatus().equals(AppConstants.SUCCESS_CODE) && !profileDetailModel.getProfileDetailData().getProfileData().getProfilehidden().equalsIgnoreCase("Y")) {
            ZalvaraUtils.digitalKeyBoardHandler(edtSearchById, false);
            Intent intentTab = new Intent(getActivity().getApplicationContext(), TabPagerHandlerActivity.class);
            // The source is passed as the SEARCH_BY_ID ordinal, and the whole model travels as an
            // extra, so the receiving activity needs no second request.
            intentTab.putExtra("source", AppConstants.PANEL_ITEMS.SEARCH_BY_ID.ordinal());
            intentTab.putExtra("data", profileDetailModel);
            startActivity(intentTab);
        } else if (profileDetailModel.getProfiledetailstatus().equalsIgnoreCase(AppConstants.INVALID_USERNAME_PASSWORD_CODE)) {
            String status = profileDetailModel.getProfileDetailData().getErrorData().getStatus_val();
            if (status != null) {
                // A status equal to the logout code ends the session through ZalvaraUtils.logout.
                if (status.equals(AppConstants.LOGOUT_CODE)) {
                    ZalvaraUtils.logout(getActivity());
                } else {
                    status.equalsIgnoreCase("no_results");
                }
            }
            String profileId = profileDetailModel.getProfileDetailData().getErrorData().getProfileid();
            if (profileId != null) {
                // "invalid_data" and "missing_parameter" in the error's profile id field both lead
                // to the same "Incorrect Profile ID" dialog.
                if (profileId.equalsIgnoreCase("invalid_data") || profileId.equalsIgnoreCase("missing_parameter")) {
                    ZalvaraUtils.showTitleAndMessageDialog(getActivity(), "Incorrect Profile ID", "Please enter a valid Profile ID.");
                }
            }
        } else if (profileDetailModel.getProfileDetailData().getProfileData().getProfilehidden().equalsIgnoreCase("Y")) {
            ZalvaraUtils.showTitleAndMessageDialog(getActivity(), "Hidden Profile ID", "Sorry, this Member has chosen to hide " + AppConstants.HIS_HER + " Profile recently.");
            return;
        }
    }

    @Override
    public void onClick(View v) {
        // Only the bottom search layout is registered with this listener, and the ID check keeps
        // any other view from starting a search.
        if (v.getId() == R.id.BottomLayoutSearchID) {
            if (!initialCheckPassed()) {
                ZalvaraUtils.showTitleAndMessageDialog(getActivity(), null, "Profile ID cannot be blank.");
            } else {
                mProgressBar.setVisibility(View.VISIBLE);
                parseProfileDetailAPI(edtSearchById.getText().toString());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null until the first search runs parseProfileDetailAPI; after that, the most recent
        // adapter is cancelled when the fragment is destroyed.
        if (asyncProfileDetailAdapter != null) {
            asyncProfileDetailAdapter.cancel();
        }
    }
}
