/*
 * Draws an 8.dp rounded track across the full width with a fill of the same height on top, sized
 * as the `progress` fraction of the width it is given. When `visible` is true, the fill sits
 * inside `AnimatedVisibility`, driven by a remembered transition state that starts hidden and
 * targets shown, so the fill expands horizontally over 750 ms with linear easing when first
 * composed. When `visible` is false, the fill is drawn at once with no animation.
 */
package app.ui.atom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * A stylized custom progress bar.
 * It displays a track with a solid fill representing progress.
 *
 * @param modifier Standard Compose modifier.
 * @param progress The progress value (0.0 to 1.0).
 * @param visible Whether the fill expands in with an animation.
 * @param trackColor Color of the track.
 * @param fillColor Color of the fill.
 */
@Composable
@OptIn(ExperimentalAnimationApi::class)
fun ProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    visible: Boolean = true,
    trackColor: Color = AppColors.mistGrayValue,
    fillColor: Color = AppColors.slateDeepValue,
) {
    // Because this state is remembered and starts at false with target true, the enter animation
    // plays only when this composable first enters composition; later recompositions with a new
    // `progress` resize the fill without replaying the expansion.
    val visibleState = remember { MutableTransitionState(false).apply { targetState = true } }
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        // Background track
        Box(
            modifier = Modifier
                .clip(shape = RoundedCornerShape(4.dp))
                .background(trackColor)
                .height(8.dp)
                .fillMaxWidth()
        )

        // Foreground progress bar
        if (visible) {
            // Clipping the animated container keeps the fill's rounded corners while it expands.
            AnimatedVisibility(
                visibleState = visibleState,
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(4.dp)),
                enter = expandHorizontally(
                    animationSpec = tween(durationMillis = 750, easing = LinearEasing)
                )
            ) {
                // For example, a `progress` of 0.25 with 200.dp of available width gives a 50.dp
                // fill.
                Box(
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(4.dp))
                        .background(fillColor)
                        .height(8.dp)
                        .fillMaxWidth(fraction = progress)
                        .align(Alignment.CenterStart)
                )
            }
        } else {
            // Same geometry as the animated branch, drawn immediately.
            Box(
                modifier = Modifier
                    .clip(shape = RoundedCornerShape(4.dp))
                    .background(fillColor)
                    .height(8.dp)
                    .fillMaxWidth(fraction = progress)
                    .align(Alignment.CenterStart)
            )
        }
    }
}
