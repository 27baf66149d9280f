/*
 * Shows a start-up layout for 1500 ms, then opens QuickTour2 and finishes itself so Back does not
 * return here.
 */
package com.zalvara.android.quicktour;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

import com.elnoro.android.R;

public class QuickTourStart extends Activity {
	
	Handler hdlQuickTour;
    Runnable runQuickTour;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.startup_quick_tour);
        
        hdlQuickTour = new Handler();
        runQuickTour = new Runnable() {
			
			@Override
			public void run() {
				Intent intent = new Intent(QuickTourStart.this, QuickTour2.class);
		        startActivity(intent);
		        finish();
			}
		};
		// The same runnable is removed on Back and in onDestroy, so leaving before 1500 ms does
		// not launch the tour.
		hdlQuickTour.postDelayed(runQuickTour, 1500);

	}

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if(hdlQuickTour!=null){
           hdlQuickTour.removeCallbacks(runQuickTour);
        }
    }

    @Override
    protected void onDestroy() {
        if(hdlQuickTour!=null){
           hdlQuickTour.removeCallbacks(runQuickTour);
        }
        super.onDestroy();
    }
}
