/*
 * Sets the call-to-action labels on two groups of TextViews by experiment bucket: bucket B shows
 * the chat and call strings, and every other bucket shows the write-message and view-contact
 * strings.
 */
package com.zalvara.android.ui.inbox.stack.accepts.adapter.viewholders

import android.widget.TextView
import com.zalvara.android.ui.profile.itsamatch.ExperimentBucket
import com.elnoro.android.R

fun setAppropriateCtaTextForExperiment(
    declineCtaExperimentBucket: ExperimentBucket,
    writeMessageCtaText: List<TextView>,
    viewContactCtaText: List<TextView>
) {
    // Each string is resolved through that view's own context; an empty list leaves nothing
    // changed.
    writeMessageCtaText.forEach {
        it.text = if (declineCtaExperimentBucket == ExperimentBucket.B) it.context.getString(R.string.zalvara_chat)
                else it.context.getString(R.string.cta_event_write_message)

    }
    viewContactCtaText.forEach {
        it.text = if (declineCtaExperimentBucket == ExperimentBucket.B) it.context.getString(R.string.cta_event_call)
        else it.context.getString(R.string.cta_event_view_contact)
    }
}
