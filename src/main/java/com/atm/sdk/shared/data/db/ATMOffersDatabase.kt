/*
 * Builds and caches one Room database, stored in the file ATM_OFFERS.db, and exposes five DAOs.
 * getDatabase returns the cached instance without locking once it is set. Otherwise it builds the
 * database under the companion's lock. The build registers migrations from version 4 through 29 in
 * a chain and allows a destructive fallback when no migration path exists.
 */
package com.atm.sdk.shared.data.db

import android.content.Context
import app.dao2.ActiveExperimentDao
import app.dao2.OfferPortalConfigDao
import app.dao2.SurveyDao
import app.dao2.SurveyPortalStateDao
import app.dao2.TutorialProgressDao
import app.database.AppDatabaseMigrations
import androidx.room.Room
import androidx.room.RoomDatabase

abstract class ATMOffersDatabase: RoomDatabase() {

    companion object {

        @Volatile
        private var INSTANCE: ATMOffersDatabase? = null

        /**
         * Only the context from the call that builds the database is used; later callers get the
         * cached instance, and their context is ignored.
         */
        fun getDatabase(applicationContext: Context): ATMOffersDatabase {
            // The volatile field is read once into a local, so the null check and the return use
            // the same value.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            // Check again under the lock so only one instance is ever built
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    var builder =
                        Room.databaseBuilder(
                            applicationContext,
                            ATMOffersDatabase::class.java,
                            "ATM_OFFERS.db"
                        )
                    // Room applies these in sequence from the file's stored version; for example,
                    // a file at version 10 runs 10→11, then 11→12, and so on. A stored version
                    // with no path, such as 3, makes fallbackToDestructiveMigration drop and
                    // recreate the tables, losing their rows.
                    instance = builder.addMigrations(
                            AppDatabaseMigrations.getMigration4To5(),
                            AppDatabaseMigrations.getMigration5To6(),
                            AppDatabaseMigrations.getMigration6To7(),
                            AppDatabaseMigrations.getMigration7To8(),
                            AppDatabaseMigrations.getMigration8To9(),
                            AppDatabaseMigrations.getMigration9To10(),
                            AppDatabaseMigrations.getMigration10To11(),
                            AppDatabaseMigrations.getMigration11To12(),
                            AppDatabaseMigrations.getMigration12To13(),
                            AppDatabaseMigrations.getMigration13To14(),
                            AppDatabaseMigrations.getMigration14To15(),
                            AppDatabaseMigrations.getMigration15To16(),
                            AppDatabaseMigrations.getMigration16To17(),
                            AppDatabaseMigrations.getMigration17To18(),
                            AppDatabaseMigrations.getMigration18To19(),
                            AppDatabaseMigrations.getMigration19To20(),
                            AppDatabaseMigrations.getMigration20To21(),
                            AppDatabaseMigrations.getMigration21To22(),
                            AppDatabaseMigrations.getMigration22To23(),
                            AppDatabaseMigrations.getMigration23To24(),
                            AppDatabaseMigrations.getMigration24To25(),
                            AppDatabaseMigrations.getMigration25To26(),
                            AppDatabaseMigrations.getMigration26To27(),
                            AppDatabaseMigrations.getMigration27To28(),
                            AppDatabaseMigrations.getMigration28To29()
                        ).fallbackToDestructiveMigration().build()
                    // Assigned only after build() returns, so if building throws, INSTANCE stays
                    // null and the next call tries again.
                    INSTANCE = instance
                }
                // Returns either the instance built here or one that another thread stored while
                // this thread waited for the lock.
                return instance
            }
        }
    }

    /**
     * Room supplies the implementations of these abstract DAO properties in its generated subclass
     * of this database.
     */
    abstract val offerDao: ActiveExperimentDao
    abstract val offerCacheDao: OfferPortalConfigDao
    abstract val linkDao: TutorialProgressDao
    abstract val settingsDao: SurveyPortalStateDao
    abstract val partnerDao: SurveyDao
}
