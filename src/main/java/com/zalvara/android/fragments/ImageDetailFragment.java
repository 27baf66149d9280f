/*
 * Shows one photo as a pager page and lets the user zoom and pan it. newInstance puts the url into
 * the arguments and keeps the pager in a plain field, so a fragment recreated by the system has no
 * pager. onCreateView builds an image view with a centred spinner, and the spinner hides once
 * Picasso loading succeeds or fails, or at once without a url. setUpZoom feeds every touch to a
 * pinch detector and a double-tap detector, both of which go through applyScale. applyScale clamps
 * the scale, re-clamps the pan and turns pager paging off while zoomed.
 */
package com.zalvara.android.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.zalvara.android.custom.ZoomImageViewPager;

/**
 * One page of the photo pager: loads the photo at the given url and lets the user zoom it with a
 * pinch or a double tap (1x to 3x) and pan it while zoomed.
 */
public class ImageDetailFragment extends Fragment {

    /**
     * Argument key under which newInstance stores the image url.
     */
    private static final String IMAGE_DATA_EXTRA = "extra_image_data";
    private static final float MAX_SCALE = 3f;

    private String mImageUrl;
    private ZoomImageViewPager mPager;
    private ImageView mImageView;
    /**
     * Current zoom shared by all gestures; 1 means not zoomed.
     */
    private float mScale = 1f;
    /**
     * Last raw pointer position, from which each move's pan delta is taken.
     */
    private float mLastX, mLastY;

    public static ImageDetailFragment newInstance(String imageUrl, ZoomImageViewPager pager) {
        final ImageDetailFragment fragment = new ImageDetailFragment();
        final Bundle args = new Bundle();
        args.putString(IMAGE_DATA_EXTRA, imageUrl);
        fragment.setArguments(args);
        fragment.mPager = pager;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the fragment has no arguments, which skips loading.
        mImageUrl = getArguments() != null ? getArguments().getString(IMAGE_DATA_EXTRA) : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(getActivity());
        mImageView = new ImageView(getActivity());
        // FIT_CENTER shows the whole photo at 1x; zoom changes the view's scale, not its matrix.
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(mImageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        final ProgressBar progress = new ProgressBar(getActivity());
        root.addView(progress, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // A null or empty url means nothing is loaded and the spinner is hidden at once.
        if (mImageUrl != null && mImageUrl.length() > 0) {
            Picasso.with(getActivity()).load(mImageUrl).into(mImageView, new Callback() {
                @Override
                public void onSuccess() {
                    progress.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                    progress.setVisibility(View.GONE);
                }
            });
        } else {
            progress.setVisibility(View.GONE);
        }
        setUpZoom();
        return root;
    }

    private void setUpZoom() {
        final ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getActivity(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // The current scale is multiplied by the pinch factor, so 2 × 1.1 gives
                        // 2.2, and applyScale clamps it to 1–3.
                        applyScale(mScale * detector.getScaleFactor());
                        return true;
                    }
                });
        final GestureDetector tapDetector = new GestureDetector(getActivity(),
                new GestureDetector.SimpleOnGestureListener() {
                    @Override
                    public boolean onDoubleTap(MotionEvent e) {
                        // A double tap toggles between 1x and 2x; any zoom above 1 goes back to 1.
                        applyScale(mScale > 1f ? 1f : 2f);
                        return true;
                    }
                });
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both detectors see every event; the switch below only handles panning.
                scaleDetector.onTouchEvent(event);
                tapDetector.onTouchEvent(event);
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // Panning happens only when zoomed, with one finger and no pinch in
                        // progress; the last position is still updated so the image does not jump
                        // after a pinch.
                        if (mScale > 1f && event.getPointerCount() == 1 && !scaleDetector.isInProgress()) {
                            pan(event.getRawX() - mLastX, event.getRawY() - mLastY);
                        }
                        mLastX = event.getRawX();
                        mLastY = event.getRawY();
                        break;
                }
                // Every touch is consumed so the detectors receive whole gestures.
                return true;
            }
        });
    }

    private void applyScale(float scale) {
        // Clamped to 1–3, so 3.5 becomes 3 and 0.8 becomes 1.
        mScale = Math.max(1f, Math.min(scale, MAX_SCALE));
        mImageView.setScaleX(mScale);
        mImageView.setScaleY(mScale);
        // A zero pan re-clamps the translation to the new bounds; at 1x those bounds are 0, so the
        // image is centred again.
        pan(0, 0);
        if (mPager != null) {
            // Paging works only at 1x, so a sideways pan on a zoomed photo does not change the
            // page.
            mPager.setPagingEnabled(mScale == 1f);
        }
    }

    private void pan(float dx, float dy) {
        // Scaled about its centre, the view overhangs by (scale − 1) × size split over both sides:
        // width 1000 at 2x allows ±500 px.
        float maxX = (mScale - 1f) * mImageView.getWidth() / 2f;
        float maxY = (mScale - 1f) * mImageView.getHeight() / 2f;
        mImageView.setTranslationX(Math.max(-maxX, Math.min(maxX, mImageView.getTranslationX() + dx)));
        mImageView.setTranslationY(Math.max(-maxY, Math.min(maxY, mImageView.getTranslationY() + dy)));
    }
}
