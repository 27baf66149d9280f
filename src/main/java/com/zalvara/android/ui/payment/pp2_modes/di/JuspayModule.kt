/*
 * Holds the payment controller for one activity and creates it only on first request.
 */
package com.zalvara.android.ui.payment.pp2_modes.di

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.zalvara.android.ui.payment.pp2_modes.controller.PaymentController
import com.zalvara.android.ui.payment.pp2_modes.controller.PaymentControllerImpl
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket

interface JuspayModule {

    fun getController(): PaymentController

    class JuspayModuleImpl<Activity : AppCompatActivity>(
        activity: Activity,
        autoOtpExperimentBucket: ExperimentBucket,
        group: ViewGroup?
    ) : JuspayModule {

        /**
         * The factory takes group before the experiment bucket, the reverse of this constructor's
         * order, so keep the arguments aligned when editing.
         */
        private val controllerLazy = lazy(ControllerFactory(activity,group, autoOtpExperimentBucket))

        /**
         * The return type narrows PaymentController to the concrete implementation for callers
         * holding JuspayModuleImpl.
         */
        override fun getController(): PaymentControllerImpl = controllerLazy.value
    }
}
