/*
 * Exposes a primary and a secondary ExperimentBucket to any caller holding AppComponent, which
 * inherits this interface.
 */
package com.zalvara.android.di

import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket

interface ExperimentComponent {
    fun primaryExperimentBucket(): ExperimentBucket
    fun secondaryExperimentBucket(): ExperimentBucket
}
