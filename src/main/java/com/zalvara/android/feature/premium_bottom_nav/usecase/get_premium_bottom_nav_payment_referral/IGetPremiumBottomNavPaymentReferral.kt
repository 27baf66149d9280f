package com.zalvara.android.feature.premium_bottom_nav.usecase.get_premium_bottom_nav_payment_referral

/**
 * Builds the payment referral string for a premium bottom-nav CTA.
 */
interface IGetPremiumBottomNavPaymentReferral {
    operator fun invoke(requestDTO: RequestDTO): String
}
