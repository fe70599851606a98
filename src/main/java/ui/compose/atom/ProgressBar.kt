/*
 * Draws a horizontal bar as two stacked rounded boxes: a full-width track and, on top of it, a
 * fill whose width the caller passes as an absolute Dp rather than a fraction. When animated is
 * true, the fill grows in from the start edge once, on first composition; otherwise it appears at
 * its final width at once.
 */
package ui.compose.atom

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import impression.AppColors

@Composable
fun ProgressBar(modifier: Modifier = Modifier, height: Dp, cornerRadius: Dp = 4.dp, width:Dp,
                     animated: Boolean = false, backgroundColor: Color = AppColors.progressTrack, progressColor: Color = AppColors.progressFill,) {

    // The track is composed first, so the fill composed after it draws over it, and both use the
    // same height so they line up; for example, width 60.dp on a 200.dp-wide track reads as 30
    // percent.
    Box(modifier = modifier.fillMaxWidth()) {
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(cornerRadius))
                .background(backgroundColor)
                .height(height)
                .fillMaxWidth()
        )
        if (animated) {
            // remember keeps one state across recompositions, so the grow-in plays once per entry
            // into composition rather than on every recomposition; starting at false with a target
            // of true is what makes AnimatedVisibility run its enter transition.
            val animatedState = remember {
                MutableTransitionState(false).apply {
                    // Start the animation immediately.
                    targetState = true
                }
            }
            AnimatedVisibility(
                visibleState = animatedState,
                modifier = Modifier.clip(RoundedCornerShape(4.dp)),
                enter = expandHorizontally(tween(750, easing = LinearEasing)),
            ) {
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(cornerRadius))
                        .background(progressColor)
                        .height(height)
                        .width(width)
                        .align(Alignment.CenterStart)
                )
            }
        }
        else {
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(cornerRadius))
                    .background(progressColor)
                    .height(height)
                    .width(width)
                    .align(Alignment.CenterStart)
            )
        }
    }
}
