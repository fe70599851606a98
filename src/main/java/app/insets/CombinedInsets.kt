/*
 * Merges several SideInsets sources into one view whose values are Compose derived states. Each
 * value is recomputed only when state it read has changed, and a reader of a value subscribes to
 * those same reads.
 */
package app.insets

import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue

/**
 A combination of the insets of multiple dimensions.
 */
internal class CombinedInsets(private vararg val types: WindowInsets.SideInsets) : WindowInsets.SideInsets {

    private val layoutInsets: Insets by derivedStateOf {
        types.fold(Insets.empty, (Insets::coerceAtLeast))
    }

    private val animatedInsets: Insets by derivedStateOf {
        types.fold(Insets.empty, (Insets::coerceAtLeast))
    }

    /**
     * It is visible only when every source is visible, and with no sources `all` returns true.
     */
    private val visible by derivedStateOf {
        types.all { it.isVisible() }
    }

    override fun isVisible() = visible

    private val animating by derivedStateOf {
        types.any { it.animationInProgress() }
    }

    private val animationFraction by derivedStateOf {
        types.maxOf { it.animationFraction() }
    }

    override fun layoutInsets() = layoutInsets

    override fun animatedInsets() = animatedInsets

    override fun animationFraction() = animationFraction

    override fun animationInProgress() = animating
}
