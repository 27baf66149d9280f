/*
 * Overloads of safeLet for two to five nullable values. Each checks its values left to right and
 * calls the block with them as non-null only when none is null; otherwise it returns null. A null
 * result cannot tell a null input from a block that returned null. Being inline, the block may
 * return from the caller.
 */
package com.zalvara.android.utils

/**
 * Kotlin extensions
 */
internal inline fun <T1 : Any, T2 : Any, R : Any> safeLet(
        value1: T1?, value2: T2?,
        block: (T1, T2) -> R?
): R? {
    // All arguments are already evaluated at the call site; only the block is skipped.
    return value1?.let {
        value2?.let { block(value1, value2) }
    }
}

internal inline fun <T1 : Any, T2 : Any, T3 : Any, R : Any> safeLet(
        value1: T1?, value2: T2?, value3: T3?,
        block: (T1, T2, T3) -> R?
): R? {
    return value1?.let {
        value2?.let {
            value3?.let { block(value1, value2, value3) }
        }
    }
}

internal inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> safeLet(
        value1: T1?, value2: T2?, value3: T3?, value4: T4?,
        block: (T1, T2, T3, T4) -> R?
): R? {
    return value1?.let {
        value2?.let {
            value3?.let {
                value4?.let { block(value1, value2, value3, value4) }
            }
        }
    }
}

internal inline fun <T1 : Any, T2 : Any, T3 : Any, T4 : Any, T5 : Any, R : Any> safeLet(
        value1: T1?, value2: T2?, value3: T3?, value4: T4?, value5: T5?,
        block: (T1, T2, T3, T4, T5) -> R?
): R? {
    return value1?.let {
        value2?.let {
            value3?.let {
                value4?.let {
                    value5?.let { block(value1, value2, value3, value4, value5) }
                }
            }
        }
    }
}
