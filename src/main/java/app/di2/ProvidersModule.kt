package app.di2

import android.content.Context
import androidx.core.content.ContextCompat
import app.database.migration.FormTemplateDao
import com.talnero.helpdesk.app.TalneRoApp
import com.talnero.helpdesk.app.database.TalneRoDatabase
import talnero.libraries.user.data.datasource.local.db.dao.UserDao
import rn.c_2

abstract class ProvidersModule {

    companion object {

        /**
         * Resources resolved through this context follow the per-app language setting, not only
         * the system locale.
         */
        fun provideContext(application: TalneRoApp): Context =
            ContextCompat.getContextForLanguage(application)

        fun provideDefaultInstance(): c_2 = c_2.c()

        /**
         * The application itself is passed as the context argument.
         */
        fun provideDatabase(talneRoApp: TalneRoApp): TalneRoDatabase = talneRoApp.getTalneRoDatabase(
            talneRoApp
        )


        fun provideNotificationBurstDao(fsDatabase: TalneRoDatabase): FormTemplateDao =
            fsDatabase.notificationBurstDao()


        fun provideUserDao(fsDatabase: TalneRoDatabase): UserDao = fsDatabase.userDao()
    }
}
