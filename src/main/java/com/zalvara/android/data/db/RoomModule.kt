/*
 * Hands out the Room database and its DAOs. The database comes from
 * RoomAppDatabase.getDatabase(context), and every other method reads one DAO off the database
 * instance passed to it. So the database has to be obtained first and then passed in, and each DAO
 * stays tied to the instance it came from.
 */
package com.zalvara.android.data.db

import android.content.Context
import com.zalvara.android.data.Dao.ErrorLabelMappingDao
import com.zalvara.android.data.Dao.notification.NotificationDao
import com.zalvara.android.repository.profile.ProfileTypeDao
import com.zalvara.android.repository.profile.photo.PhotoStatusDao
import com.zalvara.android.ui.chat.meet_tab.MeetsDao
import com.zalvara.android.ui.inbox.phonebook.data.PhonebookDao
import com.zalvara.android.ui.profile.detail.db.ProfileDetailDao
import com.zalvara.android.ui.profile.detail.db.RelationshipDao
import com.zalvara.android.ui.profile.detail.data.inbox.dao.InboxDataDao

class RoomModule {

    /**
     * Whether repeated calls share one database is decided inside getDatabase, not here.
     */
    fun provideRoomDatabase(context: Context): RoomAppDatabase {
        return RoomAppDatabase.getDatabase(context)
    }

    fun providesMeetsDao(db: RoomAppDatabase): MeetsDao {
        return db.meetsDao()
    }

    fun providesPhotoStatusDao(db: RoomAppDatabase): PhotoStatusDao {
        // The database getter names do not always match the returned types: PhotoStatusDao comes
        // from profilePhotoDao(), and NotificationDao comes from eoiNotificationDao().
        return db.profilePhotoDao()
    }

    fun providesErrorLabelMapper(db: RoomAppDatabase): ErrorLabelMappingDao {
        return db.errorLabels()
    }

    fun providesProfileTypeDetailDao(db: RoomAppDatabase): ProfileTypeDao {
        return db.profileTypeDao()
    }

    fun providesProfileDetailDao(db: RoomAppDatabase): ProfileDetailDao {
        return db.profileDao()
    }

    fun providesNotificationDao(db: RoomAppDatabase): NotificationDao {
        return db.eoiNotificationDao()
    }

    fun providesPhonebookDao(db: RoomAppDatabase): PhonebookDao {
        return db.phonebookDao()
    }

    fun providesInvitationDataDao(db: RoomAppDatabase): InboxDataDao {
        return db.inboxDataDao()
    }

    fun providesRelationshipDao(db: RoomAppDatabase): RelationshipDao {
        return db.relationshipDao()
    }
}
