package com.zalvara.android.ui.shared.list

/**
 * Marks an item that a list adapter can show.
 */
interface DisplayableItem
