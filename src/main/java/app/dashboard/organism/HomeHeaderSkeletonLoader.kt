/*
 * Draws a placeholder header: a full-width strip in the skeleton background colour, inset by 24dp
 * on each side and by the status bar, with a shimmer applied to the whole strip. Inside, after a
 * 16dp top gap, one row holds a rectangular block on the left and two small circles pushed to the
 * right end.
 */
package app.dashboard.organism

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import impression.AppColors
import impression.shimmer

@Composable
fun HomeHeaderSkeletonLoader(
    modifier: Modifier = Modifier,
    animateTime: Int = 1000,
    animationDelay: Int = 100
) {
    // Background comes before padding and statusBarsPadding, so the colour also fills the side
    // insets and the status bar area. The shimmer receives animateTime and animationDelay
    // unchanged from the caller.
    Column(
        verticalArrangement = Arrangement.Top,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(AppColors.skeletonBackground)
            .padding(start = 24.dp, end = 24.dp)
            .statusBarsPadding()
            .shimmer(animateTime, animationDelay),
        horizontalAlignment = Alignment.Start

    ) {
        Spacer(Modifier.size(16.dp))

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This block is 40dp tall, so it sets the row's height. Its width is a quarter of the
            // width available to it rather than a fixed size.
            Box(
                Modifier
                    .height(40.dp)
                    .fillMaxWidth(0.25f)
                    .background(
                        AppColors.skeletonBlock
                    )
            )

            // The weighted spacer takes all leftover width, which makes the row fill the column
            // and pushes both circles to the end. Without it, the circles would sit right next to
            // the block.
            Spacer(Modifier.weight(1f))

            // This is a 30dp square clipped with a 50dp corner radius. That radius is more than
            // half the side (15dp), so the shape becomes a full circle. Clipping comes before
            // background so the fill is round too.
            Box(
                Modifier
                    .size(30.dp)
                    .clip(RoundedCornerShape(50.dp))
                    .background(
                        AppColors.skeletonBlock
                    )
            )

            // Fixed 16dp gap separating the two circles.
            Spacer(Modifier.size(16.dp))

            Box(
                Modifier
                    .size(30.dp)
                    .clip(RoundedCornerShape(50.dp))
                    .background(
                        AppColors.skeletonBlock
                    )
            )
        }
    }
}
