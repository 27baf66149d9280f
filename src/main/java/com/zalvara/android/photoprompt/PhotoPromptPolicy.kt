/*
 * Decides whether the photo prompt should be shown to the current member.
 */
package com.zalvara.android.photoprompt

interface PhotoPromptPolicy {

    fun shouldShowPhotoPrompt(): Boolean
}
