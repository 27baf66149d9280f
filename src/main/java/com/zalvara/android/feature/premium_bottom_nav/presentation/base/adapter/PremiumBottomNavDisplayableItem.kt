/*
 * Base list item that tags each premium bottom-nav row with a string key.
 */
package com.zalvara.android.feature.premium_bottom_nav.presentation.base.adapter

import com.zalvara.android.ui.shared.list.DisplayableItem

open class PremiumBottomNavDisplayableItem(val key: String) : DisplayableItem
