package com.atm.atm.shared.data.db

import android.content.Context
import dao.ActiveExperimentDao
import app.dao.AddressDao
import app.dao.AppSettingsDao
import app.dao.AppSettingsDao2
import app.dao.PaymentAccountDao
import app.dao.TutorialProgressDao
import dao.UserDao
import app.dao.UserStateDao
import app.database.migrations.AppMigrations
import persistence.Room
import persistence.RoomDatabase

/**
 * Room database for the app. Get it through getDatabase so that a single instance is shared.
 */
abstract class ATMDatabase : RoomDatabase() {

    abstract fun getWithdrawDao(): TutorialProgressDao

    abstract fun getStockDao(): AppSettingsDao

    abstract fun getBankAccountDao(): PaymentAccountDao

    abstract fun getSessionDao(): UserStateDao
    abstract fun getWalletDao(): ActiveExperimentDao

    abstract fun getTransactionDao(): AddressDao

    abstract fun getAppSettingsDao(): AppSettingsDao2

    abstract fun getPlacementDao(): UserDao


    companion object {

        @Volatile
        private var instance: ATMDatabase? = null

        fun getDatabase(applicationContext: Context): ATMDatabase {
            // The first check skips the lock once the database exists. The second check, inside
            // the lock, stops two racing threads from both building one.
            return instance ?: synchronized(this) {
                // Migrations chain from schema 4 up to 19. Raising the schema version needs a new
                // step added at the end of this list, or Room cannot open an existing database.
                instance ?: Room.databaseBuilder(applicationContext, ATMDatabase::class.java, "ATM.db")
                    .addMigrations(
                        AppMigrations.getMigration4To5(),
                        AppMigrations.getMigration5To6(),
                        AppMigrations.getMigration6To7(),
                        AppMigrations.getMigration7To8(),
                        AppMigrations.getMigration8To9(),
                        AppMigrations.getMigration9To10(),
                        AppMigrations.getMigration10To11(),
                        AppMigrations.getMigration11To12(),
                        AppMigrations.getMigration12To13(),
                        AppMigrations.getMigration13To14(),
                        AppMigrations.getMigration14To15(),
                        AppMigrations.getMigration15To16(),
                        AppMigrations.getMigration16To17(),
                        AppMigrations.getMigration17To18(),
                        AppMigrations.getMigration18To19()
                    )
                    .build()
                    .apply {
                        instance = this
                    }
            }
        }
    }
}
