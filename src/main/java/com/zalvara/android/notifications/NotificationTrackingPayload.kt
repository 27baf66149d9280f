/*
 * Defines a notification tracking payload and the companion logic that turns raw notification data
 * into tracking and campaign maps. toTrackingMap converts the numeric event code to a status
 * label, base64-decodes eventRef and tid, and adds device, OS and app fields. toCampaignMap
 * decodes tid, splits it on pipes and picks out fields by position. The shared helpers catch their
 * own errors and return empty strings.
 */
package com.zalvara.android.notifications

import android.os.Build
import com.zalvara.android.utils.ZalvaraUtils
import com.zalvara.android.constants.AppConstants
import java.net.URLEncoder

data class NotificationTrackingPayload(
    val memberlogin: String?,
    val event: String,
    val type: String?,
    val eventRef: String?,
    val tid: String?,
    val style: String?
) {
    /**
     * Null optional fields become empty strings, so the map never holds null. Its keys match the
     * ones toTrackingMap reads.
     */
    fun toMap(): Map<String, Any> = hashMapOf(
        "event_name" to event,
        "member_login" to (memberlogin ?: ""),
        "type" to (type ?: ""),
        "eventRef" to (eventRef ?: ""),
        "tid" to (tid ?: ""),
        "style" to (style ?: "")
    )

    companion object Mapper {

        private fun statusLabel(eventNameObj: Any?): String {
            return try {
                // The value is stringified and then parsed, so "2" maps to "Click". Null becomes
                // "null", which fails to parse and gives an empty label, as do non-numeric text
                // and codes outside 1 to 4.
                when (eventNameObj.toString().toInt()) {
                    1 -> "Delivered"
                    2 -> "Click"
                    3 -> "Viewed"
                    4 -> "Cancelled"
                    else -> ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        private fun decodeBase64(value: String?): String {
            return try {
                // Null or empty input returns an empty string without calling the decoder, and a
                // null decoder result also becomes an empty string.
                if (value.isNullOrEmpty()) "" else
                    ZalvaraUtils.getBase64Decode(value) ?: ""
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }

        private fun splitTid(value: String?): List<String> {
            val decoded = decodeBase64(value)
            // An empty decoded value returns an empty list rather than the single empty element
            // that split would give.
            return if (decoded.isEmpty()) emptyList() else decoded.split("|")
        }

        fun toTrackingMap(data: Map<String, Any?>): Map<String, Any> {
            val eventName = data["event_name"] ?: ""
            val memberLogin = data["member_login"] ?: ""
            val type = data["type"] ?: ""
            val eventRef = data["eventRef"] ?: ""
            val tid = data["tid"] ?: ""
            val style = data["style"] ?: ""

            return hashMapOf(
                "event_name" to statusLabel(eventName),
                "member_login" to memberLogin,
                "type" to type,
                "eventRef" to decodeBase64(eventRef.toString()),
                "tid" to decodeBase64(tid.toString()),
                "style" to style,
                "device_id" to URLEncoder.encode(AppConstants.DEVICE_ID, "UTF-8"),
                "device_name" to (Build.MANUFACTURER + "-" + Build.MODEL),
                "platform" to "native-android",
                "os_version" to Build.VERSION.SDK_INT.toString(),
                "app_version" to "7.15.0",
                "domain" to "telugu"
            )
        }

        // Maps the pipe-separated fields of the decoded tid to campaign tracking keys
        fun toCampaignMap(data: Map<String, Any?>): Map<String, Any?> {
            val eventNameObj = data["event_name"] ?: ""
            val tidObj = data["tid"] ?: ""
            // For example, a tid decoding to "r|c|d|x|y|t|p|id|dev|ch" gives receiver r, campaign
            // c, batch date d, app type t, platform p, device id id, device dev and channel ch.
            // Positions 3 and 4 are unused, and any missing position gives an empty string.
            val tId = splitTid(tidObj.toString())
            // The label is lowercased, so code 3 becomes "viewed".
            val status = statusLabel(eventNameObj).lowercase()
            return hashMapOf(
                "event_action" to status,
                "receiver" to (tId.getOrNull(0) ?: ""),
                "campaign_id" to (tId.getOrNull(1) ?: ""),
                "hash_id" to tidObj.toString(),
                "app_version" to "7.15.0",
                "app_type" to (tId.getOrNull(5) ?: ""),
                "app_platform" to (tId.getOrNull(6) ?: ""),
                "channel" to (tId.getOrNull(9) ?: ""),
                "device" to (tId.getOrNull(8) ?: ""),
                "device_id" to (tId.getOrNull(7) ?: ""),
                "batch_creation_date" to (tId.getOrNull(2) ?: "")
            )
        }
    }
}
