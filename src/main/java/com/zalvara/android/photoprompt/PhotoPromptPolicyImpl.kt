/*
 * Shows the photo prompt only to non-premium members without a photograph who are in experiment
 * bucket B.
 */
package com.zalvara.android.photoprompt

import com.zalvara.android.data.preference.AppPreferenceHelper
import com.zalvara.android.data.preference.isMemberPremium
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket

class PhotoPromptPolicyImpl(
    private val appPreferenceHelper: AppPreferenceHelper,
    private val experimentBucket: ExperimentBucket?
) : PhotoPromptPolicy {

    override fun shouldShowPhotoPrompt(): Boolean {
        val memberInfo = appPreferenceHelper.memberInfo
        // A null experimentBucket never equals B, so when there is no bucket the prompt stays
        // hidden.
        return !memberInfo.isPhotographExist &&
                !appPreferenceHelper.isMemberPremium() &&
                experimentBucket == ExperimentBucket.B
    }
}
