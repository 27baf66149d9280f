/*
 * Shows a summary card for the profiles whose status is "yes": one rounded picture, a "You liked X
 * and N others" line, and several links that open the payment screen. newInstance puts the
 * parallel arrays into the argument bundle. onCreateView then binds the views, builds the rounded
 * transformation and fills the card from those arguments, in that order, because the image load
 * needs the transformation. When the auto-redirect flag is set, a Handler posts a runnable that
 * opens the preference matches screen after five seconds. onDestroyView and the "do this later"
 * link both remove that pending runnable.
 */
package com.zalvara.android.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.constants.PaymentConstant;
import com.zalvara.android.interfaces.Daily10SwitchInterface;
import com.zalvara.android.utils.ImageUtils;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.squareup.picasso.Picasso;
import com.elnoro.android.R;

public class ReviewFragmentBucketBCase2 extends Fragment{

    /**
     * Static, so every instance shares the interface passed to the most recent newInstance call;
     * it is read only when the profile picture is tapped.
     */
    private static Daily10SwitchInterface mInterface;
    private ImageView imgProfile;
    private LinearLayout llEmail,llChat,llCallSms;
    private TextView txtUpgrade,txtNameAndCount,txt_ill_do_this_later;
    private String[] imageArray,statusArray,profileidArray,photographstatusArray,nameOfProfileDaily30;
    private ImageUtils.RoundedTransformation transformation;
    private ActionBar actionBar;
    private Handler redirectHandler;
    /**
     * Posted with a delay from onCreateView, so it can run after the fragment has detached; it
     * switches screens only when a MainActivity with a panel controller is still present.
     */
    Runnable prefferedRedirection =   new Runnable() {
        @Override
        public void run() {
            if(((MainActivity)getActivity())!=null && ((MainActivity)getActivity()).getPanelController()!=null) {
                ((MainActivity) getActivity()).getPanelController().showPreferenceMatchesFragment();
            }
        }
    };

	/**
	 * The arrays are parallel: index i in images, statuses, profile ids, photo statuses and names
	 * all describe the same profile.
	 */
	public static ReviewFragmentBucketBCase2 newInstance(Daily10SwitchInterface Interface, String[] images, String[] status_for_each, String[] profileId_for_each, String[] photographsttus_for_each, String gender, String[] name, int count, boolean isRedirectionRequired) {
        mInterface = Interface;
        ReviewFragmentBucketBCase2 fragment = new ReviewFragmentBucketBCase2();
        Bundle bundle = new Bundle();
        bundle.putStringArray("imageArray", images);
        bundle.putStringArray("statusArray", status_for_each);
        bundle.putStringArray("profileidArray", profileId_for_each);
        bundle.putStringArray("photographstatusArray", photographsttus_for_each);
        bundle.putString("gender", gender);
        bundle.putStringArray("nameArray", name);
        bundle.putInt("count", count);
        bundle.putBoolean("isAutoRedirectRequired",isRedirectionRequired);

        // Keeping the data in the arguments bundle lets the framework restore it when it recreates
        // the fragment; the interface is the only input kept outside the bundle.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the host to be an ActionBarActivity; the title and subtitle are set again on
        // every resume so they hold after returning from another screen.
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Recommendations           ");
        actionBar.setSubtitle(null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.daily_30_revisit_bucket_b_case_two_layout, container, false);
        init(view);
        // Must exist before showOneProfileImageAndUpdatecount runs, because every Picasso load
        // there and in showGenderPhoto applies it; it is built from 60 dp converted to pixels.
        transformation = new ImageUtils.RoundedTransformation(ZalvaraUtils.getPixels(60), 0);
        showOneProfileImageAndUpdatecount();
        // The Handler is created only when the flag is set, which is why the later cleanup code
        // checks redirectHandler for null; the delay is 5000 ms.
        if(getArguments().getBoolean("isAutoRedirectRequired"))
        {
            redirectHandler = new Handler();
            redirectHandler.postDelayed(prefferedRedirection,5000);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the runnable keeps the redirect from firing after this fragment's views are
        // gone.
        if (redirectHandler != null) {
            redirectHandler.removeCallbacks(prefferedRedirection);
        }
    }

    private void init(View view) {
        imgProfile = (ImageView)view.findViewById(R.id.imgProfile);
        txtNameAndCount = (TextView)view.findViewById(R.id.txtNameAndCount);
        llEmail = (LinearLayout)view.findViewById(R.id.llEmailLayout);
        llChat = (LinearLayout)view.findViewById(R.id.llChatLayout);
        llCallSms = (LinearLayout)view.findViewById(R.id.llCallSmsLayout);
        txtUpgrade = (TextView)view.findViewById(R.id.txtUpgrade);
        txt_ill_do_this_later = (TextView)view.findViewById(R.id.txt_ill_do_this_later);

        // The email, chat, call/SMS and upgrade targets share one listener that opens the payment
        // screen; only the "do this later" text goes elsewhere.
        llEmail.setOnClickListener(upgradeClickListener);
        llChat.setOnClickListener(upgradeClickListener);
        llCallSms.setOnClickListener(upgradeClickListener);
        txtUpgrade.setOnClickListener(upgradeClickListener);
        txt_ill_do_this_later.setOnClickListener(onClickListener);
    }

    View.OnClickListener upgradeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ZalvaraUtils.showPaymentActivity(getActivity(), PaymentConstant.PAYMENT_SOURCE.daily30_reviewed.toString(), null);
        }
    };
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The pending timer is cancelled first, so the matches screen is not opened a second
            // time when the five seconds run out.
            if (redirectHandler != null) {
                redirectHandler.removeCallbacks(prefferedRedirection);
            }
            ((MainActivity)getActivity()).getPanelController().showPreferenceMatchesFragment();
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The Picasso request for imgProfile is cancelled only when the activity is finishing; on
        // an ordinary pause the load keeps running.
        if (getActivity().isFinishing()) {
            Picasso.with(getActivity()).cancelRequest(imgProfile);
        }
    }

    private void showOneProfileImageAndUpdatecount() {
        imageArray = getArguments().getStringArray("imageArray");
        statusArray = getArguments().getStringArray("statusArray");
        profileidArray = getArguments().getStringArray("profileidArray");
        photographstatusArray = getArguments().getStringArray("photographstatusArray");
        nameOfProfileDaily30 = getArguments().getStringArray("nameArray");

        // Two passes over statusArray: the first counts every "yes" entry without regard to case,
        // and the second stops at the first one. Example: statuses {no, yes, YES} give
        // connectedCount 2 and positionOfFirstConnected 1.
        int connectedCount = 0;
        int positionOfFirstConnected = -1;
        for(int i=0;i<statusArray.length;i++)
        {
            if(statusArray[i].equalsIgnoreCase("yes")) {
                connectedCount+=1;
            }
        }
        for(int i=0;i<statusArray.length;i++)
        {
            if(statusArray[i].equalsIgnoreCase("yes")) {
                positionOfFirstConnected = i;
                break;
            }
        }

        // The real photo is loaded only when the first liked profile's photo status is
        // "show_photo"; any other value falls back to a gender placeholder.
        if(photographstatusArray[positionOfFirstConnected].equalsIgnoreCase("show_photo")){
            Picasso.with(getActivity()).load(imageArray[positionOfFirstConnected]).resize(ZalvaraUtils.getPixels(45), ZalvaraUtils.getPixels(45)).transform(transformation).into(imgProfile);
        }
        else{
            showGenderPhoto(imgProfile);
        }
        // With three liked profiles the text reads "You liked <name> and 2 others"; with exactly
        // one it is just "You liked <name>".
        txtNameAndCount.setText("You liked "+nameOfProfileDaily30[positionOfFirstConnected]+((connectedCount>1)?" and "+(connectedCount-1)+" others":""));
        // Copied into a final local because the anonymous listener can only capture final
        // variables.
        final int position = positionOfFirstConnected;
        imgProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 if (mInterface != null) {
                     mInterface.imageClick(position, profileidArray);
                 }
            }
        });
    }

    /**
     * Picks the opposite-gender placeholder: when the stored "logger_gender" preference is
     * "Female" the male image is shown, otherwise the female one. Both are sized to 45 dp, the
     * same as real photos.
     */
    private void showGenderPhoto(ImageView mainImage) {
        if(PreferenceUtil.getInstance(getActivity()).getPreference("logger_gender").equalsIgnoreCase("Female"))
            Picasso.with(getActivity()).load(R.drawable.male_photo).resize(ZalvaraUtils.getPixels(45), ZalvaraUtils.getPixels(45)).transform(transformation).into(mainImage);
        else
            Picasso.with(getActivity()).load(R.drawable.female_photo).resize(ZalvaraUtils.getPixels(45), ZalvaraUtils.getPixels(45)).transform(transformation).into(mainImage);

    }
}
