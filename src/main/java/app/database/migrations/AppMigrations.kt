/*
 * Defines Room schema migrations for the app database, each one step from version N to N+1,
 * running from 4 up to 19. Each private object overrides migrate and sends raw SQLite DDL through
 * execSQL. Each public property returns one of them so it can be registered with Room, which picks
 * the chain of migrations whose start and end versions bridge the installed and the target
 * version. The SQL must produce exactly the columns, types, nullability, defaults and indices that
 * Room expects for the entities, or schema validation fails after the upgrade.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

object AppMigrations {
    /**
     * The getters are evaluated on each access, so they read the private fields only after the
     * whole object has been initialised; a plain initialiser here would run before the private
     * fields below it and would capture null.
     */
    val migration4To5: Migration
        get() = MIGRATION_4_5
    val migration5To6: Migration
        get() = MIGRATION_5_6
    val migration6To7: Migration
        get() = MIGRATION_6_7
    val migration7To8: Migration
        get() = MIGRATION_7_8
    val migration8To9: Migration
        get() = MIGRATION_8_9
    val migration9To10: Migration
        get() = MIGRATION_9_10
    val migration10To11: Migration
        get() = MIGRATION_10_11
    val migration11To12: Migration
        get() = MIGRATION_11_12
    val migration12To13: Migration
        get() = MIGRATION_12_13
    val migration13To14: Migration
        get() = MIGRATION_13_14
    val migration14To15: Migration
        get() = MIGRATION_14_15
    val migration15To16: Migration
        get() = MIGRATION_15_16
    val migration16To17: Migration
        get() = MIGRATION_16_17
    val migration17To18: Migration
        get() = MIGRATION_17_18
    val migration18To19: Migration
        get() = MIGRATION_18_19

    private val MIGRATION_4_5 = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The new column is nullable with no default, so every existing row gets NULL for it.
            // SQLite accepts ADD without the COLUMN keyword.
            database.execSQL("ALTER TABLE `User` ADD `registration_completed_at` TEXT")
        }
    }

    private val MIGRATION_5_6 = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Each address belongs to one User row through userId. With ON DELETE CASCADE,
            // deleting a user also deletes their addresses, but SQLite only enforces this when
            // foreign keys are enabled on the connection.
            database.execSQL("CREATE TABLE `Address` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `street_number` TEXT " +
                    ", `street_name` TEXT" +
                    ", `unit` TEXT" +
                    ",`city` TEXT" +
                    ",`state` TEXT" +
                    ",`zip_code` TEXT" +
                    ",`created_at` TEXT" +
                    ",`deleted_at` TEXT" +
                    ",`is_primary` INTEGER" +
                    ",`updated_at` TEXT" +
                    ",PRIMARY KEY(`id`)" +
                    ", FOREIGN KEY(userId) REFERENCES User(id)" +
                    " ON DELETE CASCADE)"
            )
        }
    }

    private val MIGRATION_6_7 = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `User` ADD `gender` TEXT")
        }
    }

    private val MIGRATION_7_8 = object : Migration(7, 8) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // IF EXISTS lets the step succeed on a database that never had the Session table.
            database.execSQL("DROP TABLE IF EXISTS `Session`")
        }
    }

    private val MIGRATION_8_9 = object : Migration(8, 9) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The limits are nullable INTEGER columns, so a settings row can leave any of them
            // unset.
            database.execSQL("CREATE TABLE `AppSettings` (`id` TEXT NOT NULL, " +
                    "`session_inactivity_period` INTEGER, " +
                    "`withdrawal_max_limit` INTEGER, " +
                    "`withdrawal_min_balance_copy` TEXT, " +
                    "`withdrawal_min_limit` INTEGER, PRIMARY KEY(`id`))")
        }
    }

    private val MIGRATION_9_10 = object : Migration(9, 10) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // test_name is the primary key, so at most one variant is stored per test name.
            database.execSQL("CREATE TABLE `ActiveExperiment` (`test_name` TEXT NOT NULL, `variant` TEXT, " +
                    "PRIMARY KEY(`test_name`))")
        }
    }

    private val MIGRATION_10_11 = object : Migration(10, 11) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // SQLite's ALTER TABLE adds one column per statement, which is why each column needs
            // its own execSQL call here and below.
            database.execSQL("ALTER TABLE `AppSettings` ADD `deposit_min_limit` INTEGER")
            database.execSQL("ALTER TABLE `AppSettings` ADD `deposit_max_limit` INTEGER")
        }
    }

    private val MIGRATION_11_12 = object : Migration(11, 12) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // The DEFAULT '' lets inserts that omit state satisfy the NOT NULL constraint.
            database.execSQL(
                    "CREATE TABLE `UserState` (`state_name` TEXT NOT NULL, " +
                    "`state` TEXT NOT NULL DEFAULT '', " +
                    "PRIMARY KEY(`state_name`))"
                    )
        }
    }


    private val MIGRATION_12_13 = object : Migration(12, 13) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Indexes the foreign key column from the Address table, using Room's
            // index_<table>_<column> naming so that the schema matches the entity.
            database.execSQL(
                "CREATE INDEX index_Address_userId ON Address (userId)"
            )
        }
    }

    private val MIGRATION_13_14 = object : Migration(13, 14) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL(
                "ALTER TABLE `ActiveExperiment` ADD `details` TEXT"
            )
        }
    }

    private val MIGRATION_14_15 = object : Migration(14, 15) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Every insert that omits id gets the same key, so such inserts all target one row.
            // The completion flag is an INTEGER that starts at 0.
            database.execSQL(
                "CREATE TABLE `TutorialProgress` (`id` TEXT NOT NULL DEFAULT 'user_tutorial_progress'," +
                        "`is_tutorial_completed` INTEGER NOT NULL DEFAULT 0, " +
                        "`last_completed_tutorial_step_id` TEXT NOT NULL DEFAULT '', " +
                        "PRIMARY KEY(`id`))"
            )
        }
    }

    private val MIGRATION_15_16 = object : Migration(15, 16) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `AppSettings` ADD `lifetime_earnings_info_copy` TEXT")
            database.execSQL("ALTER TABLE `AppSettings` ADD `pending_balance_info_copy` TEXT")
            database.execSQL("ALTER TABLE `AppSettings` ADD `available_balance_info_copy` TEXT")
        }
    }

    private val MIGRATION_16_17 = object : Migration(16, 17) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `AppSettings` ADD `account_strength_incentive_copy` TEXT")
        }
    }

    private val MIGRATION_17_18 = object : Migration(17, 18) {
        override fun migrate(database: SupportSQLiteDatabase) {
            database.execSQL("ALTER TABLE `AppSettings` ADD `account_strength_card_header_copy` TEXT")
            database.execSQL("ALTER TABLE `AppSettings` ADD `location_card_header_title` TEXT")
            database.execSQL("ALTER TABLE `AppSettings` ADD `location_card_header_subtitle` TEXT")
            // The payout amount is stored as a floating-point REAL column, unlike the text and
            // integer columns around it.
            database.execSQL("ALTER TABLE `AppSettings` ADD `location_payout_amount` REAL")
        }
    }

    private val MIGRATION_18_19 = object : Migration(18, 19) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Like the earlier AppSettings additions, this column is nullable, so existing
            // settings rows read it as NULL.
            database.execSQL("ALTER TABLE `AppSettings` ADD `data_question_zero_state_category_id` TEXT")
        }
    }
}
