package com.zalvara.android.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Delays showing a progress indicator and keeps it shown for a minimum time once visible.
 *
 * @param viewRefreshingToggle set visibility or isRefreshing to the given boolean
 * @param delayMs delay before the progress is displayed
 * @param minShowTime after the progress view begins to show, wait a minimum amount of time before hiding it
 */
class ProgressTimeLatch(private val delayMs: Long = 750,
                        private val minShowTime: Long = 500,
                        private val viewRefreshingToggle: (Boolean) -> Unit
) {

    /**
     * Main looper, so the delayed show and hide, and their toggle calls, run on the main thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    var refreshing: Boolean = false
        set(value) {
            // Setting the same value again is ignored, so a pending delayed show is not restarted.
            if (field != value) {
                field = value
                // Clearing both means a true-then-false within delayMs never shows the view.
                handler.removeCallbacks(delayedShow)
                handler.removeCallbacks(delayedHide)
                if (value) {
                    handler.postDelayed(delayedShow, delayMs)
                } else {
                    if (showTime >= 0) {
                        val diff = SystemClock.uptimeMillis() - showTime
                        if (diff < minShowTime) {
                            // Example: shown at 10,000 ms and turned off at 10,200 ms with
                            // minShowTime 500, the hide runs 300 ms later.
                            handler.postDelayed(delayedHide, minShowTime - diff)
                        } else {
                            hideAndReset()
                        }
                    } else {
                        hideAndReset()
                    }
                }
            }
        }

    /**
     * Uptime when the view was shown, reset to 0 on hide.
     */
    private var showTime: Long = 0

    private val delayedShow = Runnable { show() }

    private val delayedHide = Runnable { hideAndReset() }

    private fun hideAndReset() {
        viewRefreshingToggle(false)
        showTime = 0
    }

    private fun show() {
        viewRefreshingToggle(true)
        showTime = SystemClock.uptimeMillis()
    }
}
