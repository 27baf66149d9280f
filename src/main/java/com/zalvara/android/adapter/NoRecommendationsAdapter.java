/*
 * Supplies a single-page pager. Each getItem call creates a new NoRecommendation fragment carrying
 * the constructor's time under "timeLeft".
 */
package com.zalvara.android.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zalvara.android.fragments.NoRecommendation;

public class NoRecommendationsAdapter extends FragmentStatePagerAdapter {

	/**
	 * Fixed at construction; there is no setter, so a new value needs a new adapter.
	 */
	private long timeLeft;

	public NoRecommendationsAdapter(FragmentManager fm, long time) {
		super(fm);
		timeLeft = time;
	}

	@Override
	public Fragment getItem(int i) {
		NoRecommendation f = new NoRecommendation();
		Bundle args = new Bundle();
		args.putLong("timeLeft", timeLeft);
		f.setArguments(args);
		return f;
	}

	@Override
	public int getCount() {
		return 1;
	}
}
