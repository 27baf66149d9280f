/*
 * Touches go through dispatchTouchEvent: handleDown picks the row under the finger and starts a
 * VelocityTracker. Moves then decide whether the gesture is a horizontal swipe, and if so drag and
 * fade that row. On release, handleSwipeEnd either slides the row back or hands it to slideOut,
 * which is also the path delete() takes. slideOut's end starts collapse, which calls the dismiss
 * callback and restores the recycled row view. The mSwipeDown fields live only for one gesture and
 * are cleared by resetSwipeState, while mDismissAnimationRefCount and mPendingDismissPositions
 * track rows still animating. setDismissCallback must run before enableSwipeToDismiss or delete,
 * which throw otherwise.
 */
package com.zalvara.android.enhancedlistview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvara.android.constants.ButtonConstants;
import com.zalvara.android.utils.ZalvaraUtils;
import com.elnoro.android.R;

import java.util.HashMap;
import java.util.Map;

/**
 * ListView whose rows can be swiped off the screen. A row swiped out, or removed with delete(),
 * slides away, collapses and is then handed to the OnDismissCallback, which removes it from the
 * adapter. The Undoable the callback returns for the last row is kept until insertCardAgain()
 * puts the row back or discardUndo() drops it.
 */
public class EnhancedListView extends ListView {

    /**
     * Called after a row's collapse ends, or at once from delete() for a row not on screen; its
     * return value replaces mUndoable, so returning null drops any kept undo.
     */
    public interface OnDismissCallback {
        /**
         * isSwipeOut is true when the user swiped the row away (ZalvaraUtils.isRightSwipeOut then
         * tells the direction) and false when the row was removed through delete().
         */
        Undoable onDismiss(EnhancedListView listView, int position, boolean isSwipeOut);
    }

    /**
     * Kept in mUndoable; insertCardAgain clears that field before calling undo(), so one instance
     * is undone at most once.
     */
    public static abstract class Undoable {
        public abstract void undo();
    }

    /**
     * START allows only a negative (leftward) horizontal delta, END only a positive one, BOTH
     * either; see isSwipeDirectionValid.
     */
    public enum SwipeDirection {
        BOTH, START, END
    }

    /**
     * How long a message passed to delete() stays on the row before it slides away.
     */
    private static final long MESSAGE_DISPLAY_TIME = 700;

    /**
     * Distance in pixels a finger must move sideways before a drag counts as a swipe.
     */
    private final int mSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final long mAnimationTime;

    /**
     * Also used as the guard for delete and enableSwipeToDismiss.
     */
    private OnDismissCallback mDismissCallback;
    private SwipeDirection mSwipeDirection = SwipeDirection.BOTH;
    /**
     * False until enableSwipeToDismiss; while false every touch goes straight to ListView.
     */
    private boolean mSwipeEnabled;
    private int mSwipingLayout;
    /**
     * Only the last dismissal's undo is kept; each new dismissal overwrites it.
     */
    private Undoable mUndoable;

    /**
     * mSwipeDownChild is the row view hit at ACTION_DOWN, mSwipeDownView the part of it that
     * moves, and mDownPosition its adapter position with headers subtracted.
     */
    private View mSwipeDownChild;
    private View mSwipeDownView;
    private int mDownPosition;
    private float mDownX;
    private float mDownY;
    /**
     * Plus or minus mSlop, by the side the swipe started on; subtracted from the translation so
     * the row does not jump by the slop distance when dragging begins.
     */
    private float mSwipingSlop;
    private boolean mSwiping;
    private VelocityTracker mVelocityTracker;
    /**
     * Rows still sliding or collapsing; while above zero, handleDown picks no row.
     */
    private int mDismissAnimationRefCount;
    /**
     * One-element arrays so collapse can shift the stored positions of rows still animating. For
     * example, with rows 2 and 5 pending and 2 finishing first, 5 becomes 4.
     */
    private final Map<View, int[]> mPendingDismissPositions = new HashMap<View, int[]>();

    public EnhancedListView(Context context) {
        this(context, null);
    }

    public EnhancedListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public EnhancedListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration vc = ViewConfiguration.get(context);
        mSlop = vc.getScaledTouchSlop();
        // Sixteen times the system minimum, so only a fast flick dismisses a row that has not
        // crossed half the width; a system minimum of 50 px/s gives 800 px/s.
        mMinFlingVelocity = vc.getScaledMinimumFlingVelocity() * 16;
        mMaxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        // System short animation duration in ms, shared by slide back, slide out and collapse.
        mAnimationTime = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
    }

    public void setDismissCallback(OnDismissCallback dismissCallback) {
        mDismissCallback = dismissCallback;
    }

    public void enableSwipeToDismiss() {
        if (mDismissCallback == null) {
            throw new IllegalStateException("You must pass an OnDismissCallback to the list before enabling Swipe to Dismiss.");
        }
        mSwipeEnabled = true;
    }

    public void setSwipeDirection(SwipeDirection direction) {
        mSwipeDirection = direction;
    }

    /**
     * Id of the view inside each row that moves while swiping. A row without such a view moves as
     * a whole.
     */
    public void setSwipingLayout(int swipingLayoutId) {
        // Values of 0 or less are ignored by getSwipeView, so the whole row moves.
        mSwipingLayout = swipingLayoutId;
    }

    /**
     * Removes the row at the adapter position the way a swipe would: it slides out in the
     * direction given as a ButtonConstants.ANIMATION_DIRECTION ordinal (NEUTRAL only fades),
     * collapses, and the dismiss callback is called with isSwipeOut false. A non-empty message is
     * shown on the row before it goes.
     */
    public void delete(int position, int animDirection, String message) {
        if (mDismissCallback == null) {
            throw new IllegalStateException("You must set an OnDismissCallback, before deleting items.");
        }
        // Adapter position plus headers gives the list position, minus the first visible position
        // gives the child index: position 4, one header, first visible 3 gives child 2.
        // ViewGroup.getChildAt returns null for an index out of range.
        View child = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
        if (child == null) {
            // Row is off screen, so there is nothing to animate and the callback runs at once.
            mUndoable = mDismissCallback.onDismiss(this, position, false);
            return;
        }
        boolean toRight = animDirection == ButtonConstants.ANIMATION_DIRECTION.RIGHT.ordinal();
        boolean toLeft = animDirection == ButtonConstants.ANIMATION_DIRECTION.LEFT.ordinal();
        // Any ordinal other than RIGHT or LEFT gives 0, so the row only fades before collapsing.
        float targetX = toRight ? getWidth() : (toLeft ? -getWidth() : 0);

        long delay = 0;
        TextView messageView = (TextView) child.findViewById(R.id.messageForActionONListView);
        // The message is shown only when the row has the message view and the text is non-empty,
        // and only then is the slide delayed.
        if (messageView != null && message != null && message.length() > 0) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
            delay = MESSAGE_DISPLAY_TIME;
        }
        // isSwipeOut false keeps ZalvaraUtils.isRightSwipeOut unchanged.
        slideOut(child, getSwipeView(child), position, targetX, delay, false);
    }

    /**
     * Puts back the last dismissed row, if its undo is still kept. Returns whether a row came back.
     */
    public boolean insertCardAgain() {
        if (mUndoable == null) {
            return false;
        }
        Undoable undoable = mUndoable;
        // Clearing before undo() means a nested call returns false and an Undoable stored during
        // undo() is not wiped afterwards.
        mUndoable = null;
        undoable.undo();
        return true;
    }

    public void discardUndo() {
        // insertCardAgain then returns false until the next dismissal stores a new Undoable.
        mUndoable = null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!mSwipeEnabled) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                handleDown(ev);
                break;

            case MotionEvent.ACTION_MOVE:
                // No tracker means ACTION_DOWN hit no swipeable row or a dismissal was running, so
                // the ListView gets the event unchanged.
                if (mVelocityTracker == null) {
                    break;
                }
                mVelocityTracker.addMovement(ev);
                float deltaX = ev.getRawX() - mDownX;
                float deltaY = ev.getRawY() - mDownY;
                // A swipe starts when horizontal travel passes the slop, vertical travel is under
                // half of it, and the side is allowed. With slop 16 and dx 20, dy 9 starts a
                // swipe, but dy 11 does not.
                if (!mSwiping && Math.abs(deltaX) > mSlop && Math.abs(deltaY) < Math.abs(deltaX) / 2
                        && isSwipeDirectionValid(deltaX)) {
                    mSwiping = true;
                    mSwipingSlop = deltaX > 0 ? mSlop : -mSlop;
                    if (getParent() != null) {
                        // Stops a scrolling parent from taking over the gesture once the row is
                        // being dragged.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    // A copy turned into ACTION_CANCEL makes the ListView end its own handling of
                    // this gesture, such as the pressed row or a pending click or scroll.
                    MotionEvent cancelEvent = MotionEvent.obtain(ev);
                    cancelEvent.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancelEvent);
                    cancelEvent.recycle();
                }
                if (mSwiping) {
                    if (!isSwipeDirectionValid(deltaX)) {
                        // If the finger crosses to a forbidden side, the translation below becomes
                        // 0 and the row rests in place.
                        deltaX = mSwipingSlop;
                    }
                    // At least 1 so the alpha division cannot divide by zero before layout.
                    int width = Math.max(getWidth(), 1);
                    mSwipeDownView.setTranslationX(deltaX - mSwipingSlop);
                    // Alpha falls linearly and reaches 0 at half the width: with width 1000 and
                    // deltaX 250 it is 0.5.
                    mSwipeDownView.setAlpha(Math.max(0f, Math.min(1f, 1f - 2f * Math.abs(deltaX) / width)));
                    // Consumed so the ListView does not scroll while a row is dragged.
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                if (mVelocityTracker == null) {
                    break;
                }
                if (mSwiping) {
                    handleSwipeEnd(ev);
                    resetSwipeState();
                    // Consumed so the release of a swipe is never seen as a click.
                    return true;
                }
                // A tap or scroll: the tracker is released and ListView handles the ACTION_UP as
                // usual.
                resetSwipeState();
                break;

            case MotionEvent.ACTION_CANCEL:
                if (mSwiping) {
                    // An interrupted swipe returns the row to its resting place.
                    slideBack(mSwipeDownView);
                }
                resetSwipeState();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    private void handleDown(MotionEvent ev) {
        resetSwipeState();
        // Reset has already cleared the tracker, so while dismissals animate the whole gesture
        // falls through to the ListView.
        if (mDismissAnimationRefCount > 0) {
            return;
        }
        Rect rect = new Rect();
        // Coordinates local to the list are used to match getHitRect; the drag deltas later use
        // raw screen coordinates.
        int x = (int) ev.getX();
        int y = (int) ev.getY();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.getHitRect(rect);
            if (rect.contains(x, y)) {
                int listPosition = getFirstVisiblePosition() + i;
                // Header and footer rows cannot be swiped; the loop stops at the first hit either
                // way.
                if (listPosition >= getHeaderViewsCount() && listPosition < getCount() - getFooterViewsCount()) {
                    mSwipeDownChild = child;
                    mSwipeDownView = getSwipeView(child);
                    mDownPosition = listPosition - getHeaderViewsCount();
                }
                break;
            }
        }
        // A tracker exists only when a swipeable row was hit, which the later cases test.
        if (mSwipeDownView != null) {
            mDownX = ev.getRawX();
            mDownY = ev.getRawY();
            mVelocityTracker = VelocityTracker.obtain();
            mVelocityTracker.addMovement(ev);
        }
    }

    private void handleSwipeEnd(MotionEvent ev) {
        float deltaX = ev.getRawX() - mDownX;
        mVelocityTracker.addMovement(ev);
        // Velocity in pixels per second, capped at the system maximum.
        mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
        float velocityX = mVelocityTracker.getXVelocity();
        float absVelocityX = Math.abs(velocityX);
        float absVelocityY = Math.abs(mVelocityTracker.getYVelocity());

        boolean dismiss = false;
        boolean dismissRight = false;
        // Distance rule: more than half the width in an allowed direction, so width 1080 needs
        // over 540 px.
        if (Math.abs(deltaX) > getWidth() / 2 && isSwipeDirectionValid(deltaX)) {
            dismiss = true;
            dismissRight = deltaX > 0;
        } else if (mMinFlingVelocity <= absVelocityX && absVelocityX <= mMaxFlingVelocity
                && absVelocityY < absVelocityX && isSwipeDirectionValid(velocityX)
                && (velocityX < 0) == (deltaX < 0)) {
            // Fling rule: speed between both limits, more horizontal than vertical, direction
            // allowed, and the same sign as the net drag, so flicking back toward the start does
            // not dismiss.
            dismiss = true;
            dismissRight = velocityX > 0;
        }

        if (dismiss) {
            // The row leaves by a full width on the chosen side, with isSwipeOut true.
            slideOut(mSwipeDownChild, mSwipeDownView, mDownPosition, dismissRight ? getWidth() : -getWidth(), 0, true);
        } else {
            slideBack(mSwipeDownView);
        }
    }

    private void resetSwipeState() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
        mSwipeDownChild = null;
        mSwipeDownView = null;
        mSwiping = false;
        mDownX = 0;
        mDownY = 0;
    }

    /**
     * A zero delta counts as invalid for START and END.
     */
    private boolean isSwipeDirectionValid(float deltaX) {
        switch (mSwipeDirection) {
            case START:
                return deltaX < 0;
            case END:
                return deltaX > 0;
            default:
                return true;
        }
    }

    private View getSwipeView(View child) {
        View swipeView = mSwipingLayout > 0 ? child.findViewById(mSwipingLayout) : null;
        return swipeView != null ? swipeView : child;
    }

    /**
     * view.animate() returns the view's shared animator, so start delay and listener are reset to
     * undo anything left by an earlier slideOut.
     */
    private void slideBack(View swipeView) {
        swipeView.animate()
                .translationX(0)
                .alpha(1)
                .setStartDelay(0)
                .setDuration(mAnimationTime)
                .setListener(null);
    }

    private void slideOut(final View child, final View swipeView, final int position, final float targetX,
                          long startDelay, final boolean isSwipeOut) {
        // Counted and recorded before the animation starts, so a touch during the slide already
        // sees it.
        mDismissAnimationRefCount++;
        mPendingDismissPositions.put(child, new int[]{position});
        swipeView.animate()
                .translationX(targetX)
                .alpha(0)
                .setStartDelay(startDelay)
                .setDuration(mAnimationTime)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared because the shared animator is reused for this recycled view,
                        // and a kept listener would collapse it again on its next animation.
                        swipeView.animate().setListener(null);
                        // The side comes from targetX; delete's fade-only case gives false, which
                        // is never stored since isSwipeOut is then false.
                        collapse(child, swipeView, position, isSwipeOut, targetX > 0);
                    }
                });
    }

    private void collapse(final View child, final View swipeView, final int position, final boolean isSwipeOut,
                          final boolean toRight) {
        final ViewGroup.LayoutParams lp = child.getLayoutParams();
        final int originalLayoutHeight = lp.height;
        // Height shrinks from its current value down to 1 px; the original layout height is saved
        // to restore it later.
        ValueAnimator animator = ValueAnimator.ofInt(child.getHeight(), 1).setDuration(mAnimationTime);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                lp.height = (Integer) valueAnimator.getAnimatedValue();
                // Each frame writes the new height into the layout params, making the list lay out
                // again.
                child.setLayoutParams(lp);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Decremented before the callback, so new swipes are allowed once this collapse is
                // done.
                mDismissAnimationRefCount--;
                if (isSwipeOut) {
                    // Only real swipes record their direction in the shared static flag.
                    ZalvaraUtils.isRightSwipeOut = toRight;
                }
                int[] pending = mPendingDismissPositions.remove(child);
                // The stored position may have been shifted by earlier collapses; the captured one
                // is used only if no entry is found.
                int dismissPosition = pending != null ? pending[0] : position;
                for (int[] other : mPendingDismissPositions.values()) {
                    // The item at dismissPosition is removed, so pending rows after it move up by
                    // one.
                    if (other[0] > dismissPosition) {
                        other[0]--;
                    }
                }
                mUndoable = mDismissCallback.onDismiss(EnhancedListView.this, dismissPosition, isSwipeOut);

                // The row view is recycled for other items: give it back its normal look.
                swipeView.setAlpha(1f);
                swipeView.setTranslationX(0);
                View messageView = child.findViewById(R.id.messageForActionONListView);
                if (messageView != null) {
                    messageView.setVisibility(View.GONE);
                }
                // The row gets back the height it had before collapsing, so the recycled view
                // shows at full size.
                lp.height = originalLayoutHeight;
                child.setLayoutParams(lp);
            }
        });
        animator.start();
    }
}
