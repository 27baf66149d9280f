/*
 * Tells Dagger to supply a NotificationRepositorySource wherever a NotificationRepository is
 * requested.
 */
package com.zalvara.android.data.Dao.notification

import com.zalvara.android.repository.notification.NotificationRepository
import com.zalvara.android.repository.notification.NotificationRepositorySource
import dagger.Binds
import dagger.Module

@Module
abstract class NotificationModule {

    @Binds
    abstract fun bindsNotificationRepo(notificationRepo: NotificationRepositorySource): NotificationRepository
}
