package host

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Compose roots of the activity's window. */
private fun composeRoots(view: View): List<ViewRootForTest> =
    listOfNotNull(view as? ViewRootForTest) +
        ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { composeRoots(group.getChildAt(it)) } } ?: emptyList())

/** Runs the main thread, laying out Compose as a drawn frame would, until [done] or 20 s; returns [done]. */
@OptIn(ExperimentalComposeUiApi::class)
fun waitUntil(activity: Activity, done: () -> Boolean): Boolean {
    val deadline = System.currentTimeMillis() + 20_000
    while (System.currentTimeMillis() < deadline && !done()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        composeRoots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
        Thread.sleep(20)
    }
    return done()
}

/** Taps the Compose element under [root] that shows [text], once it shows. */
fun tap(activity: Activity, text: String, root: () -> View? = { activity.window.decorView }) {
    fun node(n: SemanticsNode): SemanticsNode? =
        n.takeIf { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true } ?: n.children.firstNotNullOfOrNull { node(it) }
    fun shown() = root()?.let(::composeRoots)?.firstNotNullOfOrNull { node(it.semanticsOwner.unmergedRootSemanticsNode) }
    check(waitUntil(activity) { shown() != null }) { "nothing shows \"$text\"" }
    generateSequence(shown()!!) { it.parent }.first { SemanticsActions.OnClick in it.config }
        .config[SemanticsActions.OnClick].action!!.invoke()
}
