/*
 * Draws a warning label with a rounded, light-red background and a red stripe along its left edge,
 * and reveals it with an animated transition. The rounded clip path and the background rectangle
 * are rebuilt in onSizeChanged, so until the first layout the view draws without clipping or fill.
 * Paints and the transition are created lazily on first draw or first show. setWarningText is the
 * entry point that fills in the text and makes the view visible.
 */
package com.zalvara.android.ui.payment.pp2_modes.downtimeaware.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.elnoro.android.R

class WarningTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    /**
     * Stored in pixels; for example 2 dp is 4 px at density 2. The clip path reads it only in
     * onSizeChanged, so a new value takes effect at the next size change.
     */
    var cornerRadius = toPixels(2f, context)
    private var clipPath: Path? = null
    private var clipRect: Rect? = null
    private val backgroundPaintLazy = lazy(LightRedPaintFactory(context))
    private val transitionLazy = lazy(TransitionFactory)
    private val borderPaintLazy = lazy(BorderPaintFactory(this, context))

    /**
     * Starts hidden at runtime but stays visible in the layout editor so the preview shows it.
     */
    init {
        if (!isInEditMode) {
            visibility = View.GONE
        }
        setTextColor(ContextCompat.getColor(context, R.color.grey_18))
    }

    // Animates the change when the view sits inside a ViewGroup.
    private fun setVisibilityWithTransition(visibility: Int) {
        // beginDelayedTransition needs a ViewGroup to animate in; without one, the visibility
        // change happens at once.
        if (hasViewGroupParent()) {
            TransitionManager.beginDelayedTransition(parent as ViewGroup, transition)
        }
        setVisibility(visibility)
    }

    private fun hasViewGroupParent() : Boolean {
        return parent is ViewGroup
    }

    private fun toPixels(f: Float, context: Context): Float {
        val resources = context.resources
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, f, resources.displayMetrics)
    }

    override fun dispatchDraw(canvas: Canvas) {
        val path : Path? = clipPath
        // Clips children too, so anything drawn by dispatchDraw stays inside the rounded corners.
        if (path != null && canvas != null) {
            canvas.clipPath(path)
        }
        super.dispatchDraw(canvas)
    }

    /**
     * Order matters: clip first, then the background fill, then the text on top, and last the left
     * border so nothing covers it.
     */
    override fun onDraw(canvas: Canvas) {
        if(canvas != null) {
            clipPath?.let {
                canvas.clipPath(it)
            }
            clipRect?.let {
                canvas.drawRect(it, backgroundPaint)
            }
            super.onDraw(canvas)
            // Border line along the left edge.
            canvas.drawLine(0f, 0f, 0f, measuredHeight.toFloat(), borderPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A new Path is built for every size so the rounded rectangle always matches the current
        // width and height.
        clipPath = Path()
        clipRect = Rect(0,0,w,h)
        clipPath?.addRoundRect(
            RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius,
            cornerRadius, Path.Direction.CW)
    }

    /**
     * Sets the text and then animates the view to VISIBLE, whatever value s holds.
     */
    fun setWarningText(s: String?) {
        if (s != null && s.isNotEmpty()) {
        }
        text = s
        setVisibilityWithTransition(View.VISIBLE)
    }

    private val backgroundPaint: Paint
        get() = backgroundPaintLazy.value

    private val borderPaint: Paint
        get() = borderPaintLazy.value

    /**
     * Public so other code can reuse or tune the same lazily built set that drives the show
     * animation.
     */
    val transition: TransitionSet
        get() = transitionLazy.value


    private class BorderPaintFactory(
        private val view: WarningTextView, private val context: Context,
    ) : Function0<Paint> {
        override fun invoke(): Paint {
            val paint = Paint()
            paint.style = Paint.Style.STROKE
            // Stroke width adds the corner radius to 2 dp so the stripe stays visible past the
            // rounded clip.
            paint.strokeWidth = view.toPixels(2f, context) + view.cornerRadius
            paint.color = ContextCompat.getColor(context, R.color.red_15)
            paint.strokeCap = Paint.Cap.ROUND
            return paint
        }

    }


}
