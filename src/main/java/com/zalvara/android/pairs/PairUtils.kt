/*
 * Single extension that turns a list into consecutive pairs, keeping the elements in order.
 */
package com.zalvara.android.pairs

/**
 * Groups consecutive elements into pairs; for an odd size the last element is paired with null.
 */
fun <T> List<T>.toPair(): List<Pair<T, T?>> {
    return if (isNotEmpty()) {
        mutableListOf<Pair<T, T?>>()
            .apply {
                // Even sizes never step past the end, so index i + 1 is read without a check.
                if (this@toPair.size % 2 == 0) {
                    for (i in 0 until this@toPair.size step 2) {
                        val item1 = this@toPair[i]
                        val item2 = this@toPair[i + 1]
                        add(Pair(item1, item2))
                    }
                } else {
                    for (i in 0 until this@toPair.size step 2) {
                        val item1 = this@toPair[i]
                        // Only the final step of an odd-sized list lacks a partner, so [a, b, c]
                        // gives [(a, b), (c, null)].
                        val item2 = if (i + 1 < this@toPair.size) this@toPair[i + 1] else null
                        add(Pair(item1, item2))
                    }
                }
            }.toList()
    } else {
        listOf()
    }
}
