package com.atm.sdk.shared.data.db

import android.content.Context
import dao.ActiveExperimentDao
import app.dao2.OfferPortalConfigDao
import app.dao2.SurveyDao
import app.dao2.SurveyPortalStateDao
import app.dao2.TutorialProgressDao
import app.database.AppDatabaseMigrations
import z3.l0_2
import z3.m0_2

/**
 * Shared database. Obtain it only through getDatabase so every caller gets the same instance.
 */
abstract class ATMOffersDatabase: m0_2() {

    companion object {

        /**
         * Volatile so the unlocked read below sees an instance that another thread has already
         * stored.
         */
        @Volatile
        private var INSTANCE: ATMOffersDatabase? = null

        fun getDatabase(applicationContext: Context): ATMOffersDatabase {
            // Read once into a local so the check and the return use the same value. Once the
            // instance is built, callers skip the lock.
            val tempInstance = INSTANCE
            if (tempInstance != null) {
                return tempInstance
            }
            // Check again under the lock so only one instance is ever built
            synchronized(this) {
                var instance = INSTANCE
                if (instance == null) {
                    var builder =
                        l0_2.a(
                            applicationContext,
                            ATMOffersDatabase::class.java,
                            "ATM_OFFERS.db"
                        )
                    // Steps are listed from 4To5 through 28To29 with no gap. A new schema version
                    // adds its step at the end.
                    instance = builder.b(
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
                        ).e().d() as ATMOffersDatabase
                    // Stored only after the build chain returns, so the unlocked path never sees a
                    // partly built instance.
                    INSTANCE = instance
                }
                return instance
            }
        }
    }

    abstract fun getOfferDao(): ActiveExperimentDao
    abstract fun getOfferCacheDao(): OfferPortalConfigDao
    abstract fun getLinkDao(): TutorialProgressDao
    abstract fun getSettingsDao(): SurveyPortalStateDao
    abstract fun getPartnerDao(): SurveyDao
}
