/*
 * Exposes a payment controller; the implementation gets getController entirely by delegating to a
 * JuspayModule.
 */
package com.zalvara.android.ui.payment.pp2_modes.di

import com.zalvara.android.ui.payment.pp2_modes.controller.PaymentController

interface ControllerProvider {

    fun getController(): PaymentController

    class ControllerProviderImpl(juspayModule: JuspayModule): ControllerProvider,
        JuspayModule by juspayModule
}
