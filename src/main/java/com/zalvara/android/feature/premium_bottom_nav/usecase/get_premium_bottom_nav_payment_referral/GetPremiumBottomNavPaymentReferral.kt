/*
 * Builds a referral tag for the premium bottom nav by joining a fixed prefix with suffixes for
 * user type, membership type and CTA button, in that order. Each helper returns an empty string
 * for null or unmapped values, so an absent field simply adds nothing to the tag.
 */
package com.zalvara.android.feature.premium_bottom_nav.usecase.get_premium_bottom_nav_payment_referral

import com.zalvara.android.feature.premium_bottom_nav.constants.MembershipType
import com.zalvara.android.feature.premium_bottom_nav.constants.PremiumBottomNavCTA
import com.zalvara.android.feature.premium_bottom_nav.constants.UserType

class GetPremiumBottomNavPaymentReferral : IGetPremiumBottomNavPaymentReferral {

    private fun appendCTAName(button: PremiumBottomNavCTA?) : String {
        return when(button){
            PremiumBottomNavCTA.Renew -> "_renew"
            PremiumBottomNavCTA.PayNow -> "_pay_now"
            PremiumBottomNavCTA.ViewPlans -> "_view_plans"
            else -> ""
        }
    }

    private fun appendMembershipType(membershipType: MembershipType?) : String {
        return when(membershipType){
            // Only Silver adds a suffix, so any other membership type leaves the tag unchanged.
            MembershipType.Silver -> "_silver"
            else -> ""
        }
    }

    private fun appendUserType(userType: UserType?): String {
        return when(userType){
            UserType.FREE -> "_free"
            UserType.PREMIUM -> "_premium"
            UserType.ABOUT_TO_LAPSE -> "_about_to_lapse"
            UserType.LAPSED -> "_lapsed"
            else -> ""
        }
    }

    override fun invoke(requestDTO: RequestDTO): String {
        // For example, LAPSED, Silver and Renew give "app_premium_bottom_nav_lapsed_silver_renew",
        // while all-null fields give just "app_premium_bottom_nav".
        return "app_premium_bottom_nav${appendUserType(requestDTO.userType)}${appendMembershipType(requestDTO.membershipType)}${appendCTAName(requestDTO.button)}"
    }
}
