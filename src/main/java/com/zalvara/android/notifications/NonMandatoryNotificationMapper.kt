/*
 * Turns notification data maps into payloads for non-mandatory notification tracking. toPayloadMap
 * reads five keys, replaces missing or null values with empty strings, base64-decodes entry_point
 * and adds fixed domain and platform entries. buildPayloadMap builds the same five keys from
 * values the caller already has, with no decoding and no domain or platform.
 */
package com.zalvara.android.notifications

import android.util.Pair
import com.zalvara.android.utils.ZalvaraUtils
import com.zalvara.android.constants.AppConstants

class NonMandatoryNotificationMapper {
    companion object Factory {
        fun toPayloadMap(data: Map<String, Any?>): Map<String, Any?> {
            val memberlogin = data["memberlogin"] ?: ""

            val entry_point = data["entry_point"]?: ""

        val field = data["field_name"] ?: ""

        val value = data["field_value"]?: ""

        val section = data["section"] ?: ""


        return hashMapOf(
            "memberlogin" to memberlogin,
            "entry_point" to ZalvaraUtils.getBase64Decode(entry_point.toString()),
            "field_name" to field,
            "field_value" to value,
            "section" to section,
            "domain" to "telugu",
            "platform" to AppConstants.OS
            )
        }

        /**
         * The field pair supplies both field_name (first) and field_value (second).
         */
        fun buildPayloadMap(ml:String, evtRef:String,field: Pair<String, String>,section:String) = hashMapOf<String,Any>(
            "memberlogin" to ml,
            "entry_point" to evtRef,
            "field_name" to field.first,
            "field_value" to field.second,
            "section" to section
        )
    }
}
