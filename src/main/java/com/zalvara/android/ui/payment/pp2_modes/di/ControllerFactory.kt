/*
 * Supplies a no-argument factory for PaymentControllerImpl so it can be handed straight to lazy()
 * as an initializer.
 */
package com.zalvara.android.ui.payment.pp2_modes.di

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zalvara.android.ui.payment.pp2_modes.controller.PaymentControllerImpl
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket

internal class ControllerFactory<T: AppCompatActivity>(
    private val activity: T, private val group : ViewGroup?, private val autoOtpExperimentBucket: ExperimentBucket
) : Function0<PaymentControllerImpl> {
    /**
     * Each call builds a new controller, so callers that want a single instance must cache it, as
     * JuspayModuleImpl does.
     */
    override fun invoke(): PaymentControllerImpl = PaymentControllerImpl(activity,group,autoOtpExperimentBucket)
}
