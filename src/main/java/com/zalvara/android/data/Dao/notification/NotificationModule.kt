package com.zalvara.android.data.Dao.notification

import com.zalvara.android.repository.notification.NotificationRepository
import com.zalvara.android.repository.notification.NotificationRepositorySource

abstract class NotificationModule {

    /**
     * Serves NotificationRepository requests with the NotificationRepositorySource passed in.
     */
    abstract fun bindsNotificationRepo(notificationRepo: NotificationRepositorySource): NotificationRepository
}
