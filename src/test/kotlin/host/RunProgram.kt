package host

import java.io.File
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Starts the program under Robolectric, its Android host: `mvn -B test -Dtest=RunProgram`.
 * Prints the texts that the final screen shows and saves it as target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class RunProgram {
    companion object {
        @BeforeClass
        @JvmStatic
        fun servers() = ProgramHost.startServers()
    }

    @Test
    fun run() {
        val activity = ProgramHost.start()
        println("Screen: ${activity.javaClass.name}")
        ProgramHost.visibleTexts(activity).forEach { println("  $it") }
        val png = ProgramHost.screenshot(activity, File("target/screen.png"))
        println("Screenshot: ${png.absolutePath}")
    }
}
