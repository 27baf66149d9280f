package com.zalvara.android.ui.profile.itsamatch

/**
 * The bucket an experiment puts the member in: A keeps the current behaviour, B gets the variant.
 */
enum class ExperimentBucket {
    A,
    B
}
