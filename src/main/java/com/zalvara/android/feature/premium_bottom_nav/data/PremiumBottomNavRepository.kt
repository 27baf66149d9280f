/*
 * Contract for premium bottom navigation data: resolving the member's user type, submitting a VIP
 * renewal lead with a Boolean outcome, and streaming nullable one-touch premium data.
 */
package com.zalvara.android.feature.premium_bottom_nav.data

import com.zalvara.android.feature.premium_bottom_nav.constants.UserType
import com.zalvara.android.feature.premium_bottom_nav.data.models.PremiumBottomNavData
import com.zalvara.android.model.PaymentReferralModel
import kotlinx.coroutines.flow.Flow

interface PremiumBottomNavRepository {

    suspend fun getUserType(): UserType

    suspend fun requestVIPRenewal(): Boolean

    fun getOneTouchPremiumData(paymentReferral: String, model: PaymentReferralModel?): Flow<PremiumBottomNavData?>
}
