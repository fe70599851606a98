/*
 * Checks AppSettingsRepository against an in-memory Room database: the session timeout and its
 * default, settings fetched from a local API server and then cached, and reads served from the
 * stored row alone.
 */
package app.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.apollographql.apollo3.ApolloClient
import com.atm.atm.shared.data.db.ATMDatabase
import com.atm.atm.shared.models.AppSettingsModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppSettingsRepositoryTest {
    /**
     * A new in-memory database for each test instance, released by close() after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ATMDatabase::class.java)
        .allowMainThreadQueries().build()
    // Nothing listens on this port, so a network call would fail the test.
    private val repository = AppSettingsRepository(ApolloClient.Builder().serverUrl("http://localhost:1/graphql").build(), db)

    @After
    fun close() = db.close()

    /**
     * A settings row under the fixed id current_app_settings_id in which only the timeout varies;
     * its 5 and 250 come back as the deposit limits.
     */
    private fun settings(timeout: Int?) =
        AppSettingsModel("current_app_settings_id", timeout, null, null, null, 5, 250, null, null, null, null, null, null, null, null, null)

    @Test
    fun sessionTimeoutIsTheStoredPeriodOr600() {
        // With no row yet the default of 600 is used, and a stored null timeout gives it as well.
        assertEquals(600L, repository.getSessionTimeout().blockingFirst())
        db.appSettingsDao.saveSettings(settings(timeout = null))
        assertEquals(600L, repository.getSessionTimeout().blockingFirst())
        db.appSettingsDao.saveSettings(settings(timeout = 90))
        // A stored 90 reads as 90L, the Int period widened to the Long timeout.
        assertEquals(90L, repository.getSessionTimeout().blockingFirst())
    }

    @Test
    fun theApisSettingsAreCachedAndTheirSessionTimeoutUsed() = runBlocking {
        // The period is set before start(), so the server serves 90 from its first request.
        val api = apistandin.AppApiStandIn().apply { appSettings["sessionInactivityPeriod"] = 90; start() }
        val fromTheApi = AppSettingsRepository(ApolloClient.Builder().serverUrl(api.server.url).build(), db)
        // The fetch also stores the settings in db, which both repositories share.
        assertEquals(90, fromTheApi.fetchAppSettings().sessionInactivityPeriod)
        // Stored: the session timeout and the next read come from the cache
        assertEquals(90L, repository.getSessionTimeout().blockingFirst())
        // After the server stops, the second fetch still returns 90, so it has to be served from
        // the cache.
        api.server.stop()
        assertEquals(90, fromTheApi.fetchAppSettings().sessionInactivityPeriod)
    }

    @Test
    fun storedSettingsAnswerWithoutTheNetwork() = runBlocking {
        db.appSettingsDao.saveSettings(settings(timeout = 90))
        assertEquals(settings(timeout = 90), repository.fetchAppSettings())
        // The deposit limits are the two stored values in order, 5 then 250.
        assertEquals(Pair(5, 250), repository.fetchDepositLimits())
    }
}
