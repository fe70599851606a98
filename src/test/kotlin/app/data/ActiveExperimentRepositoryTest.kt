/*
 * Checks that ActiveExperimentRepository answers isExperimentEnabled from experiments stored in an
 * in-memory Room database, with its client pointed at a port nothing listens on.
 */
package app.data

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.userdata.ActiveExperiment
import com.apollographql.apollo3.ApolloClient
import com.atm.atm.shared.data.db.ATMDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActiveExperimentRepositoryTest {
    @Test
    fun storedExperimentsAnswerWithoutTheNetwork() = runBlocking {
        // allowMainThreadQueries lets the DAO run on the test thread that runBlocking uses.
        val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), ATMDatabase::class.java).allowMainThreadQueries().build()
        // Nothing listens on this port, so a network call would fail the test.
        val unreachable = ApolloClient.Builder().serverUrl("http://localhost:1/graphql").build()
        // A non-null second field, here enabled_v2, makes the experiment count as enabled.
        db.walletDao.insertOrUpdateExperiment(ActiveExperiment("survey-wall", "enabled_v2", null))
        db.walletDao.insertOrUpdateExperiment(ActiveExperiment("new-home", null, null))
        val repository = ActiveExperimentRepository(db, unreachable)

        assertTrue(repository.isExperimentEnabled("survey-wall"))
        // A stored experiment with null there counts as not enabled.
        assertFalse(repository.isExperimentEnabled("new-home"))
        // A name that is not stored is false too, without a network lookup.
        assertFalse(repository.isExperimentEnabled("unknown"))
        db.close()
    }
}
