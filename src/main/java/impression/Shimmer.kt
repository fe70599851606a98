/*
 * Adds a looping white shimmer to any Modifier, with the sweep length and pause given per call and
 * the rest of the look fixed in shimmerSpec.
 */
package impression

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.animation.core.LinearEasing
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.defaultShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer

fun Modifier.shimmer(
    durationMillis: Int,
    delayMillis: Int,
): Modifier = composed {
    // This call takes a Shimmer rather than two Ints, so it resolves to the library's shimmer
    // modifier instead of recursing. composed lets rememberShimmer keep one shimmer per modified
    // element.
    shimmer(rememberShimmer(ShimmerBounds.View, shimmerSpec(durationMillis, delayMillis)))
}

/**
 * The delay sits inside the tween, so each cycle waits it out: 1000 and 500 repeat a sweep every
 * 1500ms, and each sweep restarts from the beginning.
 */
private fun shimmerSpec(
    durationMillis: Int,
    delayMillis: Int,
): ShimmerTheme = defaultShimmerTheme.copy(
    animationSpec = infiniteRepeatable(
        animation = tween(durationMillis, delayMillis, LinearEasing),
        repeatMode = RepeatMode.Restart,
    ),
    rotation = 5f,
    // Fades from full opacity down to 20% and back
    shaderColors = listOf(
        Color.White.copy(alpha = 1f),
        Color.White.copy(alpha = 0.2f),
        Color.White.copy(alpha = 1f)
    ),
    shaderColorStops = null,
    shimmerWidth = 200.dp,
)
