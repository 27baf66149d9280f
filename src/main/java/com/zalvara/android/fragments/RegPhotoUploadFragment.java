/*
 * Registration step that invites the member to add a photo. The placeholder image follows the
 * stored gender, and on resume the action bar is retitled with home and up navigation turned off.
 * "Upload" always opens the photo screen. "Skip" opens mobile number verification only when the
 * stored verification flag is "N"; otherwise it does nothing.
 */
package com.zalvara.android.fragments;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class RegPhotoUploadFragment extends BaseFragment implements View.OnClickListener {
    private ActionBar actionBar;
    private ImageView malefemleprofilephoto;
    private Button upload_photo_now_btn;
    private TextView skip_button;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.reg_photo_upload, container, false);
        setHasOptionsMenu(false);
        malefemleprofilephoto = (ImageView) v.findViewById(R.id.malefemleprofilephoto);
        upload_photo_now_btn = (Button) v.findViewById(R.id.upload_photo_now_btn);
        skip_button = (TextView) v.findViewById(R.id.skip_button);
        // Makes any links in the skip text clickable.
        Linkify.addLinks(skip_button, Linkify.ALL);
        upload_photo_now_btn.setOnClickListener(this);
        skip_button.setOnClickListener(this);
        // Any stored gender other than "male", ignoring case, gets the female placeholder.
        if (PreferenceUtil.getInstance(getActivity()).getPreference("logger_gender").equalsIgnoreCase("male")) {
            malefemleprofilephoto.setImageResource(R.drawable.male_photo);
        } else {
            malefemleprofilephoto.setImageResource(R.drawable.female_photo);
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        ZalvaraUtils.gaTracker(getActivity(), "Reg photo Upload");
        // Runs on every resume so the title and disabled navigation are restored after returning
        // from another screen.
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Add Photos");
        actionBar.setSubtitle(null);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        ((MainActivity) getActivity()).setActionBarHomeButtonTemp(false);
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            case R.id.skip_button:
                // The null check guards equalsIgnoreCase. When the flag is null or has any value
                // other than "N", skipping does nothing.
                if (PreferenceUtil.getInstance(getActivity()).getPreference("is_mobile_varified") != null
                        && PreferenceUtil.getInstance(getActivity()).getPreference("is_mobile_varified").equalsIgnoreCase("N")) {
                    // mobile number not verified: show the verification screen
                    ((MainActivity) getActivity()).getPanelController().showMobileNumberVerificationActivity(1001, null, null);
                }
                break;
            case R.id.upload_photo_now_btn:
                ((MainActivity) getActivity()).getPanelController().showMyPhotoFragment(true);
                break;
            default:
                break;
        }
    }
}
