package impression

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import e0.d0_2
import to.c_2
import to.g_2
import to.i_2
import to.j_2
import to.k_2

/**
 * composed gives each modified element its own animation state instead of one shared across call
 * sites.
 */
fun Modifier.shimmer(
    durationMillis: Int,
    delayMillis: Int,
): Modifier = composed {
    i_2.a(this, g_2.a(c_2.b_2.a, shimmerSpec(durationMillis, delayMillis)))
}

/**
 * Each cycle waits delayMillis and then runs durationMillis, restarting rather than reversing. For
 * example, 1000 and 500 give one sweep every 1.5 s.
 */
private fun shimmerSpec(
    durationMillis: Int,
    delayMillis: Int,
): j_2 = k_2.a().copy(
    animationSpec = infiniteRepeatable(
        animation = tween(durationMillis, delayMillis, d0_2.b()),
        repeatMode = RepeatMode.Restart,
    ),
    rotation = 5f,
    // Fades from full opacity down to 20% and back
    shaderColors = listOf(
        Color.g().copy(alpha = 1f),
        Color.g().copy(alpha = 0.2f),
        Color.g().copy(alpha = 1f)
    ),
    shaderColorStops = null,
    shimmerWidth = 200.dp,
)
