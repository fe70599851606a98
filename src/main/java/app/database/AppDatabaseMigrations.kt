/*
 * Gives Room one Migration object per version step, and Room chains them by their start and end
 * versions: a database opened at version 26 runs 26 to 27, 27 to 28 and 28 to 29 in that order,
 * and only the last of these runs SQL. Each getter builds a new Migration object on every call.
 */
package app.database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * The offers database's steps from schema 4 up to 29. This tree does not hold the offers schema as
 * it stood before 29, so no step before the last one changes anything, and the last step rebuilds
 * the six tables in their schema-29 form. Their rows are a cache of what the offers API and the
 * integrating app hand in, and they are fetched again.
 */
object AppDatabaseMigrations {
    /**
     * Each getter covers exactly one version: step(4) yields Migration(4, 5), and the getters from
     * 4 through 27 leave no gap before the final step.
     */
    fun getMigration4To5(): Migration = step(4)
    fun getMigration5To6(): Migration = step(5)
    fun getMigration6To7(): Migration = step(6)
    fun getMigration7To8(): Migration = step(7)
    fun getMigration8To9(): Migration = step(8)
    fun getMigration9To10(): Migration = step(9)
    fun getMigration10To11(): Migration = step(10)
    fun getMigration11To12(): Migration = step(11)
    fun getMigration12To13(): Migration = step(12)
    fun getMigration13To14(): Migration = step(13)
    fun getMigration14To15(): Migration = step(14)
    fun getMigration15To16(): Migration = step(15)
    fun getMigration16To17(): Migration = step(16)
    fun getMigration17To18(): Migration = step(17)
    fun getMigration18To19(): Migration = step(18)
    fun getMigration19To20(): Migration = step(19)
    fun getMigration20To21(): Migration = step(20)
    fun getMigration21To22(): Migration = step(21)
    fun getMigration22To23(): Migration = step(22)
    fun getMigration23To24(): Migration = step(23)
    fun getMigration24To25(): Migration = step(24)
    fun getMigration25To26(): Migration = step(25)
    fun getMigration26To27(): Migration = step(26)
    fun getMigration27To28(): Migration = step(27)
    /**
     * Built on its own rather than with step because it is the one step that runs SQL.
     */
    fun getMigration28To29(): Migration = object : Migration(28, 29) {
        override fun migrate(db: SupportSQLiteDatabase) {
            // Dropping first matters: each CREATE below uses IF NOT EXISTS, so without the drop a
            // table left in an older layout would stay as it is. IF EXISTS keeps the drop from
            // failing when a table was never created.
            db.execSQL("DROP TABLE IF EXISTS `table_advertising_id`")
            db.execSQL("DROP TABLE IF EXISTS `OfferPortalConfig`")
            db.execSQL("DROP TABLE IF EXISTS `Survey`")
            db.execSQL("DROP TABLE IF EXISTS `SurveyPortalState`")
            db.execSQL("DROP TABLE IF EXISTS `ActiveExperiment`")
            db.execSQL("DROP TABLE IF EXISTS `RewardsPortalTutorialProgress`")
            // The recreated tables start empty; table_advertising_id is the table the advertising
            // id DAO's DELETE clears, and the SurveyPortalState and RewardsPortalTutorialProgress
            // columns match the ones their DAOs' statements name.
            db.execSQL("CREATE TABLE IF NOT EXISTS `table_advertising_id` (`id` TEXT NOT NULL, `advertising_id` TEXT NOT NULL, `do_not_track` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // Boolean settings such as show_offer_category_banner are INTEGER NOT NULL, while the
            // header values, mcid and mcsid are nullable TEXT.
            db.execSQL("CREATE TABLE IF NOT EXISTS `OfferPortalConfig` (`id` TEXT NOT NULL, `publisher_api_key` TEXT NOT NULL, `atm_offers_flavor` TEXT NOT NULL, `placement_id` TEXT NOT NULL, `show_offer_category_banner` INTEGER NOT NULL, `use_full_zero_state_screen` INTEGER NOT NULL, `use_full_search_zero_state_screen` INTEGER NOT NULL, `use_offer_detail_progress_bar` INTEGER NOT NULL, `show_offer_detail_history_item_full_details` INTEGER NOT NULL, `client_udid_header_value` TEXT, `client_ipv4_header_value` TEXT, `client_ipv6_header_value` TEXT, `authorization_header_value` TEXT, `app_integrator_package_identifier` TEXT, `app_integrator_version` TEXT, `surveys_refresh_cooldown_in_minutes` INTEGER NOT NULL, `mcid` TEXT, `mcsid` TEXT, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `Survey` (`served_impression_id` TEXT NOT NULL, `survey_id` TEXT NOT NULL, `survey_award_amount` REAL NOT NULL, `survey_length` INTEGER NOT NULL, `foreground_resource_id` INTEGER, `background_resource_id` INTEGER, `survey_url` TEXT, `partner_id` TEXT, `partner_name` TEXT, `is_closed` INTEGER NOT NULL, PRIMARY KEY(`served_impression_id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `SurveyPortalState` (`id` TEXT NOT NULL, `refresh_unix_timestamp` INTEGER NOT NULL, `can_track_offer_impressions` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `ActiveExperiment` (`test_name` TEXT NOT NULL, `variant` TEXT, PRIMARY KEY(`test_name`))")
            db.execSQL("CREATE TABLE IF NOT EXISTS `RewardsPortalTutorialProgress` (`id` TEXT NOT NULL, `is_tutorial_completed` INTEGER NOT NULL, `last_completed_tutorial_step_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        }
    }

    /**
     * Builds a migration from version from to from + 1 whose migrate does nothing, so running it
     * changes only the version Room records.
     */
    private fun step(from: Int) = object : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }
}
