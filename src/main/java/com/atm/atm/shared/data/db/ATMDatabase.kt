/*
 * A Room database that exposes the app's DAOs through a process-wide singleton; getDatabase builds
 * ATM.db once with a chain of schema migrations and caches it for all later callers.
 */
package com.atm.atm.shared.data.db

import android.content.Context
import app.dao.ActiveExperimentDao
import app.dao.AddressDao
import app.dao.AppSettingsDao
import app.dao.AdvertisingIdDao
import app.dao.PaymentAccountDao
import app.dao.TutorialProgressDao
import app.dao.UserDao
import app.dao.UserStateDao
import app.database.migrations.AppMigrations
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class ATMDatabase : RoomDatabase() {

    abstract val withdrawDao: TutorialProgressDao

    abstract val stockDao: AdvertisingIdDao

    abstract val bankAccountDao: PaymentAccountDao

    abstract val sessionDao: UserStateDao
    abstract val walletDao: ActiveExperimentDao

    abstract val transactionDao: AddressDao

    abstract val appSettingsDao: AppSettingsDao

    abstract val placementDao: UserDao


    companion object {

        /**
         * Volatile, so a reference written inside the lock is seen by threads that read it outside
         * the lock.
         */
        @Volatile
        private var instance: ATMDatabase? = null

        fun getDatabase(applicationContext: Context): ATMDatabase {
            // Double-checked: the fast path skips locking once the database is built, and the
            // second null check inside synchronized stops two threads that both saw null from
            // building two databases.
            return instance ?: synchronized(this) {
                // Room applies these migrations one step at a time; for example, a file at version
                // 7 runs 7To8, then 8To9, and so on up to the schema version.
                instance ?: Room.databaseBuilder(applicationContext, ATMDatabase::class.java, "ATM.db")
                    .addMigrations(
                        AppMigrations.migration4To5,
                        AppMigrations.migration5To6,
                        AppMigrations.migration6To7,
                        AppMigrations.migration7To8,
                        AppMigrations.migration8To9,
                        AppMigrations.migration9To10,
                        AppMigrations.migration10To11,
                        AppMigrations.migration11To12,
                        AppMigrations.migration12To13,
                        AppMigrations.migration13To14,
                        AppMigrations.migration14To15,
                        AppMigrations.migration15To16,
                        AppMigrations.migration16To17,
                        AppMigrations.migration17To18,
                        AppMigrations.migration18To19
                    )
                    .build()
                    .apply {
                        instance = this
                    }
            }
        }
    }
}
