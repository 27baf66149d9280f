/*
 * Holds the display state of one membership-info list row: product data, flags that choose which
 * cards, buttons, dividers and screens to show, validity dates and days left.
 */
package com.zalvara.android.feature.premium_bottom_nav.presentation.base.adapter

import com.zalvara.android.feature.premium_bottom_nav.constants.MembershipType
import com.zalvara.android.feature.premium_bottom_nav.constants.UserType
import com.zalvara.android.feature.premium_bottom_nav.data.models.ProductData

/**
 * Every instance carries the key "membership_info", and showLoading is false unless it is passed.
 */
data class MembershipDataState(
    val productData: ProductData,
    val showVIPRequestedCard: Boolean,
    val shouldShowRenewButton: Boolean,
    val isVipRenewalRequested: Boolean,
    val isExpired: Boolean,
    val validFrom: String,
    val validTill: String,
    val daysLeft:Int,
    val showDottedLine: Boolean,
    val showDivider: Boolean,
    val showOrderSummaryScreen: Boolean,
    val userType: UserType?,
    val membershipType: MembershipType,
    val showLoading: Boolean=false
) : PremiumBottomNavDisplayableItem("membership_info")
