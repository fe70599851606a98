package host

import androidx.core.content.FileProvider
import org.junit.After
import org.junit.Before
import org.junit.BeforeClass
import org.koin.core.context.stopKoin

/**
 * A test of the program on its Android host: the servers' stand-ins start once (a subclass may
 * shadow [servers]), Compose's main dispatcher runs again before each test, and the app's
 * activities and database close after it.
 */
abstract class ProgramTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers()
    }

    @Before
    fun composeRunsAgain() = ProgramHost.composeRunsAgain()

    /** ATMDatabase keeps the app's database for the whole JVM; a later test's application opens its own. */
    @After
    fun closeTheAppsDatabase() = ProgramHost.closeDatabase()

    /** FileProvider keeps each authority's roots for the whole JVM; the next test's files lie in another temporary directory. */
    @After
    fun forgetFileProviderRoots() = FileProvider::class.java.getDeclaredField("sCache").run {
        isAccessible = true
        (get(null) as HashMap<*, *>).clear()
    }
}

/**
 * A program test for a signed-in user on stand-ins of its class's own, for a class that adds offers or surveys to the
 * offers API's. The offers SDK's Koin lives as long as the class loader; stopped, it starts again with the next
 * application, whose offers client then reaches them.
 */
abstract class OwnStandInsTest : ProgramTest() {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() {
            ProgramHost.startServers(fresh = true)
            stopKoin()
        }
    }

    @Before
    fun signIn() { ProgramHost.signIn() }
}
