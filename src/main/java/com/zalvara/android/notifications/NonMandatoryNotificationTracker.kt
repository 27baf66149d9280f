/*
 * Tracking handler for data maps that TrackableEventResolver classifies as non-mandatory
 * notification events. Matching data is mapped by NonMandatoryNotificationMapper.toPayloadMap and
 * sent to the Kafka tracker under the matching schema. invoke does not check canHandle itself.
 */
package com.zalvara.android.notifications

import com.zalvara.android.tracking.TrackableEvent
import com.zalvara.android.tracking.TrackableEventResolver
import com.zalvara.android.tracking.TrackingHandler
import com.zalvara.android.utils.tracking.snow_plow.Schema
import com.zalvara.android.utils.tracking.snow_plow.SnowPlowKafkaTracker

class NonMandatoryNotificationTracker(
    private val kafkaTracker: SnowPlowKafkaTracker
) : TrackingHandler {

    override fun canHandle(data: Map<String, Any?>): Boolean =
        TrackableEventResolver.resolve(data) == TrackableEvent.non_mandatory_notification

    override operator fun invoke(data: Map<String, Any?>) {
        val map = NonMandatoryNotificationMapper.toPayloadMap(data)
        kafkaTracker.track(Schema.non_mandatory_notification, map)
    }
}
