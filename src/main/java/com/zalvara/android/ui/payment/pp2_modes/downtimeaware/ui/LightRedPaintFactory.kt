/*
 * Creates a fill Paint coloured light_red_2, used lazily by WarningTextView for its background.
 */
package com.zalvara.android.ui.payment.pp2_modes.downtimeaware.ui

import android.content.Context
import android.graphics.Paint
import androidx.core.content.ContextCompat
import com.elnoro.android.R

internal class LightRedPaintFactory(private val context: Context)
    : Function0<Paint> {
    override fun invoke(): Paint {
        return Paint().also {
            it.color = ContextCompat.getColor(context , R.color.light_red_2)
        }
    }
}
