package com.zalvara.android.feature.premium_bottom_nav.data.models

/**
 * The membership product a premium bottom-nav item is about. The built code only carries it.
 */
class ProductData
