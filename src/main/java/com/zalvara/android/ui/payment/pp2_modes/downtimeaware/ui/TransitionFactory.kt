/*
 * Builds the transition used when WarningTextView changes visibility: a fade, a bounds change and
 * a clip-bounds change in one set.
 */
package com.zalvara.android.ui.payment.pp2_modes.downtimeaware.ui

import androidx.transition.ChangeBounds
import androidx.transition.ChangeClipBounds
import androidx.transition.Fade
import androidx.transition.TransitionSet

internal object TransitionFactory : Function0<TransitionSet> {
    /**
     * A TransitionSet plays its children together by default, so the 2300 ms clip-bounds change
     * outlasts the 500 ms fade and the 300 ms bounds change and sets the overall length.
     */
    override fun invoke(): TransitionSet = TransitionSet().also {
        val fadeTransition = Fade().apply {
            duration = 500
        }
        it.addTransition(fadeTransition)
        val changeBounds = ChangeBounds().apply { duration = 300 }
        it.addTransition(changeBounds)
        val changeClipBounds = ChangeClipBounds().apply {
            duration = 2300
        }
        it.addTransition(changeClipBounds)
    }
}
