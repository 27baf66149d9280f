/*
 * Contract for an indicator bound to a ViewPager. Because it extends the pager's page-change
 * listener, implementers receive page callbacks directly.
 */
package com.zalvara.android.viewpagerindicator;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener {
    void setViewPager(ViewPager view);

    void setViewPager(ViewPager view, int initialPosition);

    void setCurrentItem(int item);

    void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    void notifyDataSetChanged();
}
