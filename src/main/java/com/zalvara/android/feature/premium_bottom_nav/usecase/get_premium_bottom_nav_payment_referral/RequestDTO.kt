/*
 * Carries the inputs for the referral-tag use case. Callers must pass userType, though it may be
 * null. Membership type and button default to null, which drops their suffixes from the tag.
 */
package com.zalvara.android.feature.premium_bottom_nav.usecase.get_premium_bottom_nav_payment_referral

import com.zalvara.android.feature.premium_bottom_nav.constants.MembershipType
import com.zalvara.android.feature.premium_bottom_nav.constants.PremiumBottomNavCTA
import com.zalvara.android.feature.premium_bottom_nav.constants.UserType

data class RequestDTO(
    val userType: UserType?,
    val membershipType: MembershipType? = null,
    val button: PremiumBottomNavCTA?  = null,
)
