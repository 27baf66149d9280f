/*
 * When the finger lifts, onTouchEvent records the vertical scroll offset and posts scrollerTask
 * with a 100 ms delay. Each run reads the offset again, then either notifies the listener or
 * records the new offset and posts itself once more. initialPosition is the state shared by the
 * touch handler and the task, and both run on the UI thread.
 */
package com.zalvara.android.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView that reports when scrolling has stopped, by comparing the scroll position between two
 * timed checks. The checks start when the finger lifts.
 */
public class MyScrollView extends ScrollView {

    private int initialPosition;

    /**
     * Delay in milliseconds between two offset readings, passed to postDelayed.
     */
    private final int newCheck = 100;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnScrollStoppedListener onScrollStoppedListener;

    public void setOnScrollStoppedListener(MyScrollView.OnScrollStoppedListener listener) {
        onScrollStoppedListener = listener;
    }

    public interface OnScrollStoppedListener {
        void onScrollStopped();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            initialPosition = getScrollY();
            postDelayed(scrollerTask, newCheck);
        }
        // The event still goes to ScrollView so normal dragging and flinging happen while the
        // check runs alongside.
        return super.onTouchEvent(ev);
    }

    private final Runnable scrollerTask = new Runnable() {

        @Override
        public void run() {

            int newPosition = getScrollY();
            // Equal readings mean no movement during one interval: 240 at lift and 240 100 ms
            // later fires the listener, while 240 then 310 stores 310 and checks again.
            if (initialPosition - newPosition == 0) {//has stopped
                // With no listener set, the stop is still detected, and polling ends without a
                // callback.
                if (onScrollStoppedListener != null) {
                    onScrollStoppedListener.onScrollStopped();
                }

            } else {
                initialPosition = getScrollY();
                MyScrollView.this.postDelayed(scrollerTask, newCheck);
            }
        }
    };

}
