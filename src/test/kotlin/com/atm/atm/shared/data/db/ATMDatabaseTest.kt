/*
 * Exercises the Room database through its DAOs: upserts, replaces, deletes, observers, a
 * logout-style transaction, and the migration of a version 18 file. JUnit makes a new instance per
 * test, so each test gets its own in-memory database, which @After closes. The last test instead
 * opens the file-backed database through ATMDatabase.getDatabase and closes it itself.
 */
package com.atm.atm.shared.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.user.state.UserState
import app.userdata.ActiveExperiment
import com.atm.atm.features.invest.models.Address
import com.atm.atm.shared.data.networking.models.User
import com.atm.atm.shared.models.AppSettingsModel
import com.google.gson.JsonObject
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import tutorial.TutorialProgress
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ATMDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the blocking DAO calls run on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ATMDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Both defaults matter: the fixed id makes repeated calls hit the same primary key, and
     * timeout fills sessionInactivityPeriod.
     */
    private fun settings(id: String = "current_app_settings_id", timeout: Int? = 300) =
        AppSettingsModel(id, timeout, 500, "min", 1, 5, 200, null, null, null, null, null, null, null, 1.5, "cat")

    @Test
    fun userIsInsertedReadUpdatedAndDeletedWithItsDates() = runBlocking {
        val dao = db.placementDao
        val user = User().apply { email = "a@b.c"; dob = Date(86_400_000L) }
        dao.insertUser(user)
        // userAddresses is cleared on both sides, so only the user's stored columns are compared.
        assertEquals(listOf(user.copy(userAddresses = null)), dao.getUsers().map { it.copy(userAddresses = null) })

        // copy keeps the id, so the upsert updates the one row rather than adding a second;
        // single() checks this.
        dao.upsertUser(user.copy(firstName = "Ann"))
        assertEquals("Ann", dao.getAllUsers().single().firstName)
        // The birth date, one day after the epoch, survives the round trip through the stored
        // column.
        assertEquals(Date(86_400_000L), dao.getAllUsers().single().dob)

        dao.deleteAllUsers()
        assertTrue(dao.getUsers().isEmpty())
    }

    @Test
    fun appSettingsUpsertReplacesTheRowAndObserversSeeIt() = runBlocking {
        val dao = db.appSettingsDao
        dao.upsertAppSettings(settings())
        // Same id, so the row with 300 is replaced by one with 600.
        dao.upsertAppSettings(settings(timeout = 600))
        assertEquals(listOf(settings(timeout = 600)), dao.getAllSettings())
        // The first value the observer emits is already the updated row.
        assertEquals(600, dao.observeSettings().blockingFirst().single().sessionInactivityPeriod)

        // A replace under a different id still leaves one row, so the row stored under the old id
        // is gone.
        dao.replaceSettings(settings(id = "other"))
        assertEquals(1, dao.getAllSettings().size)
        dao.deleteAll()
        assertTrue(dao.getAllSettings().isEmpty())
    }

    @Test
    fun addressesBelongToTheirUserAndGoWhenTheUserGoes() = runBlocking {
        val user = User().apply { email = "a@b.c" }
        db.placementDao.insertUser(user)
        val address = Address(
            "a1", user.id, "12", "Main St", null, "Springfield", "IL", "62701",
            Date(1_000L), null, true, Date(2_000L)
        )
        db.transactionDao.upsertAddress(address)
        // The query named for an email is given the user's id and returns that user's address. An
        // unknown id yields an empty list.
        assertEquals(listOf(address), db.transactionDao.getAddressesByEmail(user.id))
        assertEquals(listOf(address), db.transactionDao.observeAddressesByUserId(user.id).blockingFirst())
        assertTrue(db.transactionDao.getAddressesByEmail("someone-else").isEmpty())

        // Changing the same object and replacing it updates the stored row by its id.
        address.isPrimary = false
        db.transactionDao.replaceAddress(address)
        assertEquals(false, db.transactionDao.getAddressesByEmail(user.id).single().isPrimary)

        // Deleting users also removes their addresses, through the address's link to its user.
        db.placementDao.deleteAll()
        assertTrue(db.transactionDao.getAddressesByEmail(user.id).isEmpty())
    }

    @Test
    fun experimentsKeepTheirDetailsAndCanBeDeleted() {
        val details = JsonObject().apply { addProperty("provider", "tap") }
        db.walletDao.insertOrUpdateExperiment(ActiveExperiment("1-survey", "on", details))
        // The same test_name replaces the first row, and its null details are stored as null.
        db.walletDao.insertOrUpdateExperiment(ActiveExperiment("1-survey", "off", null))
        db.walletDao.insertOrUpdateExperiment(ActiveExperiment("2-other", null, details))
        assertEquals(
            listOf(ActiveExperiment("1-survey", "off", null), ActiveExperiment("2-other", null, details)),
            db.walletDao.getActiveExperiments().sortedBy { it.testName }
        )

        // The deleted row matches by test_name alone, even though its details differ from the
        // stored ones.
        db.walletDao.deleteExperiment(ActiveExperiment("2-other", null, null))
        assertEquals(listOf("1-survey"), db.walletDao.getActiveExperiments().map { it.testName })
    }

    @Test
    fun userStateAndTutorialProgressAreUpserted() = runBlocking {
        db.sessionDao.upsertUserState(UserState("completed_galredor_ftue", "disabled"))
        // The same state_name replaces the earlier state, leaving one row.
        db.sessionDao.upsertUserState(UserState("completed_galredor_ftue", "enabled"))
        assertEquals(listOf("enabled"), db.sessionDao.getAllUserStates().map { it.getState() })

        // No row yet reads as null.
        assertNull(db.withdrawDao.getTutorialProgress())
        db.withdrawDao.upsertTutorialProgress(TutorialProgress().withLastCompletedTutorialStepId("step-2"))
        // markCompleted keeps the last step, so the stored row becomes the default id, completed,
        // at step-2.
        db.withdrawDao.upsertTutorialProgress(db.withdrawDao.getTutorialProgress()!!.markCompleted())
        assertEquals(TutorialProgress("user_tutorial_progress", true, "step-2"), db.withdrawDao.getTutorialProgress())
        db.withdrawDao.deleteAll()
        assertNull(db.withdrawDao.getTutorialProgress())
    }

    @Test
    fun logoutDeletesEveryTable() = runBlocking {
        db.placementDao.insertUser(User())
        db.appSettingsDao.insertSettings(settings())
        db.walletDao.insertOrUpdateExperiment(ActiveExperiment("t", "v", null))
        db.withdrawDao.insertTutorialProgress(TutorialProgress())
        db.sessionDao.insertUserState(UserState("k", "v"))
        // These two tables are filled with raw SQL. PaymentAccount gets only its id and the
        // withdrawal fee, while table_advertising_id takes positional values for its id,
        // advertising id and do-not-track columns.
        db.openHelper.writableDatabase.execSQL("INSERT INTO PaymentAccount (id, gateway_withdrawal_fee) VALUES ('p', 0.5)")
        db.openHelper.writableDatabase.execSQL("INSERT INTO table_advertising_id VALUES ('current_advertising_id', 'ad', 0)")

        // The seven deletes run in one transaction.
        db.runInTransaction {
            db.placementDao.deleteAll()
            db.stockDao.deleteAll()
            db.bankAccountDao.deleteAll()
            db.transactionDao.deleteAll()
            db.appSettingsDao.deleteAll()
            db.walletDao.deleteAll()
            db.withdrawDao.deleteAll()
        }

        for (table in listOf("User", "table_advertising_id", "PaymentAccount", "AppSettings", "ActiveExperiment", "TutorialProgress")) {
            // The table name is the assertion message, so a failure names the table that kept
            // rows.
            db.query("SELECT COUNT(*) FROM $table", null).use { it.moveToFirst(); assertEquals(table, 0, it.getInt(0)) }
        }
    }

    @Test
    fun aVersion18FileIsMigratedWhenTheAppOpensIt() = runBlocking {
        // The file is created where getDatabase later opens ATM.db, and the parent folders are
        // made so that creating it cannot fail.
        val file = context.getDatabasePath("ATM.db").apply { parentFile?.mkdirs() }
        // The version 18 tables are written by hand and the version is set to 18. use closes the
        // file before the app's own open runs its migrations.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `AppSettings` (`id` TEXT NOT NULL, `session_inactivity_period` INTEGER, `withdrawal_max_limit` INTEGER, `withdrawal_min_balance_copy` TEXT, `withdrawal_min_limit` INTEGER, `deposit_min_limit` INTEGER, `deposit_max_limit` INTEGER, `lifetime_earnings_info_copy` TEXT, `pending_balance_info_copy` TEXT, `available_balance_info_copy` TEXT, `account_strength_incentive_copy` TEXT, `account_strength_card_header_copy` TEXT, `location_card_header_title` TEXT, `location_card_header_subtitle` TEXT, `location_payout_amount` REAL, PRIMARY KEY(`id`))")
            old.execSQL("INSERT INTO AppSettings (id, session_inactivity_period) VALUES ('current_app_settings_id', 900)")
            old.execSQL("CREATE TABLE `User` (`id` TEXT NOT NULL, `email` TEXT NOT NULL, `phone` TEXT NOT NULL, `dob` TEXT, `first_name` TEXT, `last_name` TEXT, `token` TEXT, `confirmation_sent_at` TEXT, `email_confirmed_at` TEXT, `phone_confirmed_at` TEXT, `registration_completed_at` TEXT, `gender` TEXT, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `Address` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `street_number` TEXT, `street_name` TEXT, `unit` TEXT, `city` TEXT, `state` TEXT, `zip_code` TEXT, `created_at` TEXT, `deleted_at` TEXT, `is_primary` INTEGER, `updated_at` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(userId) REFERENCES User(id) ON DELETE CASCADE)")
            old.execSQL("CREATE INDEX index_Address_userId ON Address (userId)")
            old.execSQL("CREATE TABLE `table_advertising_id` (`id` TEXT NOT NULL, `advertising_id` TEXT NOT NULL, `do_not_track` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `PaymentAccount` (`id` TEXT NOT NULL, `is_active` TEXT, `display_account_number` TEXT, `transfer_method` TEXT, `status` INTEGER, `allow_deposit` INTEGER, `allow_withdrawal` INTEGER, `gateway_withdrawal_fee` REAL NOT NULL, `deleted_at` TEXT, `require_reauth` INTEGER, `account_balance` REAL, PRIMARY KEY(`id`))")
            old.execSQL("CREATE TABLE `ActiveExperiment` (`test_name` TEXT NOT NULL, `variant` TEXT, `details` TEXT, PRIMARY KEY(`test_name`))")
            old.execSQL("CREATE TABLE `UserState` (`state_name` TEXT NOT NULL, `state` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`state_name`))")
            old.execSQL("CREATE TABLE `TutorialProgress` (`id` TEXT NOT NULL DEFAULT 'user_tutorial_progress',`is_tutorial_completed` INTEGER NOT NULL DEFAULT 0, `last_completed_tutorial_step_id` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
            old.version = 18
        }

        // Opening migrates the file. The settings row keeps its 900, and
        // dataQuestionZeroStateCategoryId, which the version 18 table lacks, reads as null.
        val migrated = ATMDatabase.getDatabase(context)
        val stored = migrated.appSettingsDao.getAllSettings().single()
        assertEquals(900, stored.sessionInactivityPeriod)
        assertNull(stored.dataQuestionZeroStateCategoryId)
        // Closed here because @After closes only the in-memory database.
        migrated.close()
    }
}
