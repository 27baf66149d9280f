/*
 * Builds and extends PaymentReferralModel values for payment tracking. Button labels passed as
 * varargs are joined with underscores into eventLocButton. The joining either starts from scratch
 * or appends to a model's existing value.
 */
package com.zalvara.android.utils

import com.zalvara.android.model.PaymentReferralModel
import com.zalvara.android.model.relationship.PremiumIntent
import com.zalvara.android.tracking.EventJourney
import com.zalvara.android.utils.constants.AppConstants

class PaymentUtils {

    companion object {

        fun getPaymentReferralModel(eventJourney: EventJourney, vararg eventLocButtonArray: String): PaymentReferralModel {
            var eventLocBtnVal = ""
            // The partner reference is the decoded AppConstants.EVTPTVAL_HOLDER; an empty holder
            // gives an empty reference without decoding.
            val base64PartnerProfileRefId = if (AppConstants.EVTPTVAL_HOLDER.isEmpty()) "" else ZalvaraUtils.getBase64Decode(AppConstants.EVTPTVAL_HOLDER)
            for (str in eventLocButtonArray) {
                var str = str
                // An underscore goes before every piece but the first: ("a", "b", "c") gives
                // "a_b_c", and no pieces give "".
                if (!eventLocBtnVal.isEmpty())
                    str = "_$str"
                eventLocBtnVal += str
            }
            return PaymentReferralModel(base64PartnerProfileRefId,
                    eventJourney.getJourney(), eventJourney.getEventLoc(),
                    eventLocBtnVal)
        }

        fun getPaymentReferralValues(eventLocButton: String): String {
            // Only these two intents map to a label; any other button gives an empty string.
            if (eventLocButton == PremiumIntent.app_premiumcta_viewcontact.toString()) {
                return "view_contact"
            } else if (eventLocButton == PremiumIntent.app_premiumcta_writemessage.toString()) {
                return "write_message"
            }
            return ""
        }

        fun setEventLocButtonOnly(paymentReferral: PaymentReferralModel, vararg eventLocButtonArray: String): PaymentReferralModel {
            // Appends to the existing value and mutates the passed model, returning that same
            // instance: "home" plus ("card") becomes "home_card".
            var eventLocBtnVal = paymentReferral.eventLocButton
            for (str in eventLocButtonArray) {
                var str = str
                if (!eventLocBtnVal.isNullOrEmpty())
                    str = "_$str"
                eventLocBtnVal += str
            }
            paymentReferral.eventLocButton = eventLocBtnVal
            return paymentReferral
        }

        fun updateEventLocButton(paymentReferralModel: PaymentReferralModel, vararg eventLocButtonArray: String): PaymentReferralModel {
            // Joins the same way as setEventLocButtonOnly, and also mutates and returns the given
            // model.
            var eventLocBtnVal = paymentReferralModel.eventLocButton
            for (str in eventLocButtonArray) {
                var str = str
                if (!eventLocBtnVal.isNullOrEmpty())
                    str = "_$str"
                eventLocBtnVal += str
            }
            paymentReferralModel.eventLocButton = eventLocBtnVal
            return paymentReferralModel
        }

    }

}
