package host

import android.app.Activity
import android.os.Looper
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program under Robolectric, its Android host: `mvn -B test -Dtest=RunProgram`.
 * Two runs: with nobody signed in (the final screen saved as target/screen.png), and with a user
 * signed in (target/home.png); each prints the texts that its final screen shows, the signed-in
 * run also the operations that each API stand-in answered while it ran.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RunProgram {
    companion object {
        /** Stand-ins of this run's own, so that what they answered is the run's. */
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers(fresh = true)
    }

    /** The run's activities end and the app's database closes before the other run's application starts. */
    @After
    fun end() = ProgramHost.closeDatabase()

    @Test
    fun run() = show(ProgramHost.start(), File("target/screen.png"))

    @Test
    fun runSignedIn() {
        ProgramHost.signIn()
        val (app, offers) = ProgramHost.servers!!
        val before = app.operations.size to offers.operations.size
        val activity = ProgramHost.start()
        // The home screen publishes its placements once their fetches have been quiet for ten seconds
        var texts = ProgramHost.visibleTexts(activity)
        var changed = System.currentTimeMillis()
        val deadline = changed + 60_000
        while (System.currentTimeMillis() - changed < 12_000 && System.currentTimeMillis() < deadline) {
            // the main looper's clock moves as the run's time passes: the placements' publish chain waits on it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(200)
            // drawing the window lays its Compose content out, as the screen's next frame does
            ProgramHost.screenshot(activity, File("target/home.png"))
            ProgramHost.visibleTexts(activity).takeIf { it != texts }?.let { texts = it; changed = System.currentTimeMillis() }
        }
        show(activity, File("target/home.png"))
        for ((name, server, from) in listOf(Triple("App API", app, before.first), Triple("Offers API", offers, before.second))) {
            val answered = synchronized(server.operations) { server.operations.drop(from) }.groupingBy { it }.eachCount().entries.joinToString { "${it.key} x${it.value}" }
            println("$name stand-in answered: $answered")
        }
    }

    private fun show(activity: Activity, file: File) {
        println("Screen: ${activity.javaClass.name}")
        ProgramHost.visibleTexts(activity).forEach { println("  $it") }
        println("Screenshot: ${ProgramHost.screenshot(activity, file).absolutePath}")
    }
}
