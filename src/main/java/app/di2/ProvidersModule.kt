/*
 * Companion factory functions hand out app-wide objects: a Context taken from
 * ContextCompat.getContextForLanguage, the default EventBus, the app's database, and two DAOs read
 * as properties of that database. The DAO providers therefore need the database provider's result
 * first.
 */
package app.di2

import android.content.Context
import androidx.core.content.ContextCompat
import app.database.migration.FormTemplateDao
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.app.database.TalneRoDatabase
import talnero.libraries.user.data.datasource.local.db.dao.UserDao
import org.greenrobot.eventbus.EventBus

abstract class ProvidersModule {

    companion object {

        fun provideContext(application: TalneRoApp): Context =
            ContextCompat.getContextForLanguage(application)

        fun provideDefaultInstance(): EventBus = EventBus.getDefault()

        fun provideDatabase(talneRoApp: TalneRoApp): TalneRoDatabase = talneRoApp.getTalneRoDatabase(
            talneRoApp
        )


        fun provideNotificationBurstDao(fsDatabase: TalneRoDatabase): FormTemplateDao =
            fsDatabase.announcementDao


        fun provideUserDao(fsDatabase: TalneRoDatabase): UserDao = fsDatabase.userDao
    }
}
