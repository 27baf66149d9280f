/*
 * Builds the payment graph for an activity that also provides the auto-OTP experiment bucket.
 */
package com.zalvara.android.ui.payment.pp2_modes.di

import androidx.appcompat.app.AppCompatActivity
import com.zalvara.android.ui.payment.pp2_modes.AutoOtpExperimentProvider

fun <T> T.initializePaymentGraph(): ControllerProvider.ControllerProviderImpl
        where T : AppCompatActivity, T : AutoOtpExperimentProvider {

    // No parent ViewGroup is supplied, so the controller is built with a null group.
    val juspayModule = JuspayModule.JuspayModuleImpl(this, getAutoOtpExperimentBucket(), null)
    return ControllerProvider.ControllerProviderImpl(juspayModule)
}
