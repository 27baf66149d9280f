/*
 * Pager adapter with one page, which is always the fragment passed to the constructor.
 */
package com.zalvara.android.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

public class ReviewPagerAdapter extends FragmentStatePagerAdapter {
    private Fragment fragmentToshow;

    public ReviewPagerAdapter(FragmentManager fm, Fragment fragmentToshow) {
        super(fm);
        this.fragmentToshow = fragmentToshow;
    }

    @Override
    public Fragment getItem(int position) {
        // Every position returns this same instance, and with a count of one only position 0 is
        // requested.
        return fragmentToshow;
    }

    /*
    Always a single page
     */
    @Override
    public int getCount() {
        return 1;
    }

}
