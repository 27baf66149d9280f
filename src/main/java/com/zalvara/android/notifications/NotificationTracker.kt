/*
 * Sends a notification tracking event and then, unless the caller turns it off, a campaign event
 * built from the same data map.
 */
package com.zalvara.android.notifications

import com.zalvara.android.utils.tracking.snow_plow.Schema
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowKafkaTracker

class NotificationTracker(
    private val kafkaTracker: SnowPlowKafkaTracker
) {
    fun trackNotification(data: Map<String, Any?>, shouldTrackCampaign: Boolean = true) {
        try {
            val payloadMap = NotificationTrackingPayload.toTrackingMap(data)
            kafkaTracker.track(Schema.notification_tracking, payloadMap)



            if (shouldTrackCampaign) {
                trackCampaign(data)
            }



        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A direct call has no try/catch, so exceptions from mapping or tracking reach the caller.
     */
    fun trackCampaign(data: Map<String, Any?>) {
        val campaignPayload = NotificationTrackingPayload.toCampaignMap(data)
        kafkaTracker.track(Schema.notification_campaign_tracking_snowplow, campaignPayload)
    }
}
