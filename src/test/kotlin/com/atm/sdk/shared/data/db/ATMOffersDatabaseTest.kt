/*
 * Tests ATMOffersDatabase's DAOs on an in-memory Room database built for each test, then the
 * file-based path through getDatabase. Most checks write twice under the same key and expect the
 * second write to replace the first. Two tests also check that deleteAll empties the table. The
 * last test writes an old version-28 file by hand and opens it with getDatabase, swapping the
 * static INSTANCE out and back by reflection.
 */
package com.atm.sdk.shared.data.db

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.experiment.ActiveExperiment
import app.tutorial.tooltip.TutorialProgress
import com.atm.sdk.shared.constants.ATMOffersFlavor
import com.atm.sdk.shared.data.db.models.SurveyPortalState
import com.atm.sdk.shared.models.OfferPortalConfig
import com.atm.sdk.surveys.data.models.Survey
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ATMOffersDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Main-thread queries are allowed because the tests call the DAOs directly from the test
     * thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, ATMOffersDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    /**
     * Only closed varies between calls, so two surveys share their identifiers and the second
     * upsert replaces the first.
     */
    private fun survey(closed: Boolean = false) = Survey("imp-1", "survey-1", 1.25, 10, null, 7, "https://survey", "p1", "Partner", closed)

    @Test
    fun configIsReplacedWholeWithItsFlavor() = runBlocking {
        val config = OfferPortalConfig().copy(id = "c1", publisherApiKey = "key", atmOffersFlavor = ATMOffersFlavor.Stage, mcid = "m")
        db.offerCacheDao.deleteAndUpsertOfferPortalConfig(config)
        // The new config has a different id, c2, yet only it remains afterwards, so the old row is
        // deleted rather than kept beside it.
        db.offerCacheDao.deleteAndUpsertOfferPortalConfig(config.copy(id = "c2", atmOffersFlavor = ATMOffersFlavor.Production))
        assertEquals(listOf(config.copy(id = "c2", atmOffersFlavor = ATMOffersFlavor.Production)), db.offerCacheDao.loadConfigs())
        // loadConfigs and getConfigs are expected to return the same rows.
        assertEquals(db.offerCacheDao.loadConfigs(), db.offerCacheDao.getConfigs())

        db.offerCacheDao.deleteAll()
        assertTrue(db.offerCacheDao.getConfigs().isEmpty())
    }

    @Test
    fun surveysAreUpsertedAndCleared() = runBlocking {
        db.partnerDao.upsertSurvey(survey())
        db.partnerDao.upsertSurvey(survey(closed = true))
        assertEquals(listOf(survey(closed = true)), db.partnerDao.getSurveys())

        db.partnerDao.deleteAll()
        assertTrue(db.partnerDao.getSurveys().isEmpty())
    }

    @Test
    fun portalStateExperimentsAndTutorialAreUpserted() = runBlocking {
        db.settingsDao.upsertSurveyPortalState(SurveyPortalState(100L))
        // Built from the earlier state with expiresAt 200 and enabled false. Afterwards getStates
        // must still hold a single row.
        db.settingsDao.upsertSurveyPortalState(SurveyPortalState(SurveyPortalState(100L), expiresAt = 200L, enabled = false))
        val state = db.settingsDao.getStates().single()
        assertEquals(200L, state.expiresAt)
        assertEquals(false, state.isEnabled())

        db.offerDao.upsertActiveExperiments(ActiveExperiment("exp", "a"))
        // Same experiment name with a new variant: the row is replaced, not added.
        db.offerDao.upsertActiveExperiments(ActiveExperiment("exp", "b"))
        assertEquals(listOf(ActiveExperiment("exp", "b")), db.offerDao.getActiveExperiments())

        assertNull(db.linkDao.getProgress())
        db.linkDao.upsertTutorialProgress(TutorialProgress("step-1"))
        // markCompleted on the stored progress keeps step-1 and sets the completed flag, as the
        // next assertion checks.
        db.linkDao.upsertTutorialProgress(db.linkDao.getProgress()!!.markCompleted())
        assertEquals(TutorialProgress(isTutorialCompleted = true, lastCompletedTutorialStepId = "step-1"), db.linkDao.getProgress())
    }

    @Test
    fun aVersion28FileIsRebuiltWhenTheAppOpensIt() = runBlocking {
        // The old file is placed under the database name that getDatabase is expected to open.
        val file = context.getDatabasePath("ATM_OFFERS.db").apply { parentFile?.mkdirs() }
        // A one-column Survey table with user version 28, which the test expects the app to
        // rebuild.
        SQLiteDatabase.openOrCreateDatabase(file, null).use { old ->
            old.execSQL("CREATE TABLE `Survey` (`served_impression_id` TEXT NOT NULL, PRIMARY KEY(`served_impression_id`))")
            old.version = 28
        }

        // The app keeps one database for the JVM (the offers SDK's Koin holds it): this test opens its own and puts that one back
        val shared = ATMOffersDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }
        // The shared instance is saved and cleared so getDatabase builds a new database from the
        // file. It is put back once the test ends.
        val kept = shared.get(null).also { shared.set(null, null) }
        val migrated = ATMOffersDatabase.getDatabase(context)
        // Writing a full survey and reading it back works only once the one-column table has been
        // replaced.
        migrated.partnerDao.upsertSurvey(survey())
        assertEquals(listOf(survey()), migrated.partnerDao.getSurveys())
        migrated.close()
        shared.set(null, kept)
    }
}
