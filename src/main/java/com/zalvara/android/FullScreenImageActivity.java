/*
 * Shows a swipeable, full-screen album of the image URLs passed in the "Image_array" extra.
 * onCreate hands the array to ImagePagerAdapter, which builds one ImageDetailFragment per URL and
 * gives each of them the pager, then optionally jumps to the page index in the "extra_image"
 * extra. Leaving through the up button or back writes "Animation" = "Left" into preferences before
 * the activity finishes. A coach mark about swiping is shown on creation, and the screen view is
 * tracked on each resume.
 */
package com.zalvara.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.view.View;

import com.zalvara.android.constants.AppConstants;
import com.zalvara.android.custom.BASEActivity;
import com.zalvara.android.custom.ZoomImageViewPager;
import com.zalvara.android.fragments.ImageDetailFragment;
import com.zalvara.android.utils.PreferenceUtil;
import com.zalvara.android.utils.ZalvaraUtils;
import com.zalvara.android.utils.Utils;
import com.elnoro.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FullScreenImageActivity extends BASEActivity {

	private static final String EXTRA_IMAGE = "extra_image";
	private ImagePagerAdapter mAdapter;
	private ZoomImageViewPager mPager;
	private String[] array;
	private ActionBar actionBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zoomable_viewpager);

		actionBar = getSupportActionBar();
		array = getIntent().getExtras().getStringArray("Image_array");

		String[] urls = getIntent().getExtras().getStringArray("Image_array");
		List<String> items = new ArrayList<String>();
		Collections.addAll(items, urls);
		ZalvaraUtils
				.showCoachMark(
						FullScreenImageActivity.this,
						AppConstants.COACH_MARK.SWIPE_MULTIPLE_PHOTO);

		actionBar.setTitle("Photo Album");

		actionBar.setBackgroundDrawable(getResources().getDrawable(R.drawable.action_bar_bg));
		array = getIntent().getExtras().getStringArray("Image_array");

		urls = getIntent().getExtras().getStringArray("Image_array");
		items = new ArrayList<String>();
		Collections.addAll(items, urls);

		mPager = (ZoomImageViewPager) findViewById(R.id.viewer);
		mAdapter = new ImagePagerAdapter(getSupportFragmentManager(), array,
				mPager);
		mPager.setAdapter(mAdapter);
		// Keeps two pages on either side of the current one alive, so a neighbouring image is
		// already built before it is swiped in.
		mPager.setOffscreenPageLimit(2);

		if (Utils.hasHoneycomb()) {

			// Low-profile mode dims the system bars so the image fills the view; the call is gated
			// on Honeycomb, the release in which this flag first exists.
			mPager.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);

		}

		int extraCurrentItem;

		// A value of -1 means no index was given, and the pager stays on page 0.
		extraCurrentItem = getIntent().getIntExtra(EXTRA_IMAGE, -1);

		if (extraCurrentItem != -1) {

			mPager.setCurrentItem(extraCurrentItem);

		}
		actionBar.setDisplayHomeAsUpEnabled(true);

	}

	/**
	 * FragmentStatePagerAdapter drops fragments that move out of range and keeps only their saved
	 * state, so memory stays bounded however many images the album holds.
	 */
	private class ImagePagerAdapter extends FragmentStatePagerAdapter {

		private final int mSize;

		private String[] mArray;

		public ZoomImageViewPager mPager;

		public ImagePagerAdapter(FragmentManager fm, int size) {
			super(fm);
			mSize = size;
		}

		public ImagePagerAdapter(FragmentManager fm, String[] source,
				ZoomImageViewPager mPager) {
			super(fm);

			mArray = source;
			mSize = source.length;
			this.mPager = mPager;
		}

		public ImagePagerAdapter(FragmentManager fm, String[] source) {
			super(fm);

			mArray = source;
			mSize = source.length;
		}

		@Override
		public int getCount() {
			// The page count is the length of the array passed to the constructor.
			return mSize;
		}

		@Override
		public Fragment getItem(int position) {
			return (mSize == -1) ? 
					ImageDetailFragment.newInstance(mArray[position],mPager)
					: ImageDetailFragment.newInstance(mArray[position],mPager);
		}

	}

	/**
	 * Home sets the animation preference and finishes, consuming the event; every other item is
	 * handed to super.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;

		switch (item.getItemId()) {

		case android.R.id.home:

			PreferenceUtil
			.getInstance(
					FullScreenImageActivity.this.getApplicationContext())
			.setPreference("Animation", "Left");
			finish();

			result = true;
			break;

		default:
			result = super.onOptionsItemSelected(item);

		}

		return result;
	}

	@Override
	public void onBackPressed() {

		PreferenceUtil.getInstance(
				FullScreenImageActivity.this.getApplicationContext()).setPreference(
				"Animation", "Left");
		super.onBackPressed();
		finish();

	}
	
	 @Override
		public void onResume() {
			super.onResume();
			ZalvaraUtils.gaTracker(FullScreenImageActivity.this,"Profile Photo Page");
		}

}
