/*
 * Runs a two-step misuse report. A reason-list fragment is added first; picking an item triggers
 * onStartFragment, which puts the chosen reason text into the launch extras and swaps in the
 * profile fragment on the back stack. Back pops that fragment before leaving the activity.
 */
package com.zalvara.android;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.fragments.ReportMisuseProfileFragment;
import com.zalvara.android.fragments.ReportMisuseReasonFragment;
import com.elnoro.android.R;

public class ReportMisuseActivity extends BASEActivity implements ReportMisuseReasonFragment.OnCallbackFromAdapterListener {

	/**
	 * Positions reported by the reason fragment index this array, so the order shown and the order
	 * here must match.
	 */
	private String[] reasonsReport = { "Fake / Misleading Profile Information", "Multiple Profiles", "Phone number is incorrect",
			"Photos are fake or obscene", "Has sent abusive Emails / Chats",
			"Is already married / engaged", "Asking for money / scammer",
			"Other" };
	Bundle bundle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_misuse);
		if(getIntent() != null){
			// These extras are reused as the profile fragment's arguments, with listItem added to
			// them.
			bundle = getIntent().getExtras();
		}
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#f8991d")));

		FragmentTransaction objFragmentTransaction = getSupportFragmentManager().beginTransaction();

		Bundle args = new Bundle();
		args.putStringArray("listData", reasonsReport);

		ReportMisuseReasonFragment objReportMisuseReasonFragment = new ReportMisuseReasonFragment();
		objReportMisuseReasonFragment.setArguments(args);

		objFragmentTransaction.add(R.id.main_report_misuse, objReportMisuseReasonFragment);
		objFragmentTransaction.commit();
		
	}

	@Override
	public void onStartFragment(int position) {
		
		bundle.putString("listItem", reasonsReport[position]);
		
		ReportMisuseProfileFragment objMisuseProfileFragment = new ReportMisuseProfileFragment();
		objMisuseProfileFragment.setArguments(bundle);

		FragmentTransaction fragTransaction = getSupportFragmentManager().beginTransaction();
		fragTransaction.replace(R.id.main_report_misuse, objMisuseProfileFragment);
		fragTransaction.addToBackStack(null);
		fragTransaction.commit();
	}

	@Override
	public void onBackPressed() {

		// While the profile fragment is on the back stack, back returns to the reason list instead
		// of closing the activity.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {

			getSupportFragmentManager().popBackStack();

		} else {
			super.onBackPressed();
		}
	}
}
