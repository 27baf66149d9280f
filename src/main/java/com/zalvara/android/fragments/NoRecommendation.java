/*
 * Shows a screen for days with no recommendations. It sets the action bar title, counts down the
 * remaining time from the "timeLeft" argument in a label that updates every second, and sends two
 * text links to other panels through the activity's panel controller. The timer is created in
 * onCreateView and cancelled in onDestroy.
 */
package com.zalvara.android.fragments;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvara.android.MainActivity;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

public class NoRecommendation extends Fragment {

    /**
     * Kept as a field so that a rebuilt view can cancel the previous timer and onDestroy can stop
     * the current one.
     */
    CountDownTimer ctCounterdown;
    private ActionBar actionBar;

    @Override
    public void onResume() {
        super.onResume();
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // The cast assumes the host is an ActionBarActivity; any other host throws
        // ClassCastException here.
        actionBar = ((ActionBarActivity) getActivity()).getSupportActionBar();
        actionBar.setTitle("Today's Recommendations");
        actionBar.setSubtitle(null);

        View v = inflater.inflate(R.layout.d10_no_recommendation, container, false);
        RelativeLayout layout = (RelativeLayout) v.findViewById(R.id.daily10Layout);
        layout.setVisibility(View.VISIBLE);
        final TextView time = (TextView) v.findViewById(R.id.RemainingTimetextView3);
        TextView maybesTxt = (TextView) v.findViewById(R.id.maybestxtProfile);
        TextView searchtxt = (TextView) v.findViewById(R.id.searchtxt);
        // "timeLeft" is given in seconds
        long millis = getArguments().getLong("timeLeft");
        // A zero value starts no timer and leaves the label with the visibility set in the layout.
        if(millis!=0){
            time.setVisibility(View.VISIBLE);
            // Cancelling any earlier timer stops two timers from writing to the same label when
            // the view is recreated.
            if (ctCounterdown != null) ctCounterdown.cancel();
            // The argument is multiplied by 1000 to get the total duration in milliseconds, with
            // one tick per second; for example, 3600 gives a one-hour countdown ending in
            // 3,600,000 ms.
            ctCounterdown = new CountDownTimer(millis*1000L,1000L) {

                @Override
                public void onTick(long millis) {
                    
                    // onTick receives the milliseconds still remaining, and the utility formats
                    // them for the label.
                    time.setText(ZalvaraUtils.daily10Timer(millis));
                }
                
                @Override
                public void onFinish() {
                    // This placeholder replaces the formatted time once the countdown reaches
                    // zero.
                    time.setText("--,--,--");
                }
            }.start();
        }
        maybesTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
               ((MainActivity)(getActivity())).getPanelController().showMayBeFragment();
            }
        });
        
        searchtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)(getActivity())).getPanelController().showSearchBasicFragment(0);
            }
        });
        return v;
    }
    
    @Override
    public void onDestroy() {
        // The timer is cancelled before the superclass teardown so that no further onTick writes
        // to the label of a destroyed fragment.
        if (ctCounterdown != null)  ctCounterdown.cancel();
        super.onDestroy();
    }
}
