/*
 * Passes each call from the view-contact screen on to ViewContactUseCase and returns its result
 * unchanged, keeping no state of its own.
 */
package com.zalvara.android.ui.view_contact

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.zalvara.android.data.Dao.ErrorLabelMapping
import com.zalvara.android.data.network.models.ViewContactSOA.Status
import com.zalvara.android.model.relationship.MetaKey
import com.zalvara.android.model.view_contact.ViewContactUseCase

class ViewContactViewModel(
    private val model: ViewContactUseCase
) : ViewModel() {

    /**
     * This shorter overload carries only the message and se; the overload below also names the
     * profile and meta key.
     */
    fun sendTextMessage(message: String, se: String) {
        model.sendTextMessage(message, se)
    }

    fun canSendSms(): Boolean {
        return model.canSendSms()
    }

    fun messageForShortCode(messageShortCodes: Status.MessageShortCodes): LiveData<ErrorLabelMapping> {
        return model.getMessageForShortCode(messageShortCodes)
    }

    fun sendContactVerificationRequest() {
        // Forwards to the use case's sentContactVerficationRequest.
        model.sentContactVerficationRequest()
    }

    fun canSendContactVerificationRequest(): Boolean {
        return model.canSendContactVerificationRequest()
    }

    fun sendTextMessage(profileId: String, message: String, se: String, metaKey: MetaKey) {
        model.sendTextMessage(profileId, message, se, metaKey)
    }

    /**
     * Returns the use case's LiveData for the request started for this profile and meta key.
     */
    fun startContactRequest(profileId: String, metaKey: MetaKey): LiveData<ContactRequestState> {
        return model.start(profileId, metaKey)
    }
}
