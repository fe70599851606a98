/*
 * Draws a shimmering placeholder for a single placements row: a fixed 258 by 24 dp title bar above
 * one long card skeleton, inset 24 dp on each side.
 */
package dashboard.composables.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.dashboard.header.BasicLongCardSkeletonLoader
import impression.AppColors
import impression.shimmer

/**
 * Skeleton for a single placements row: a title bar followed by one long card.
 */
@Composable
fun HomePlacementsItemSkeletonLoader(
    modifier: Modifier = Modifier,
    durationMillis: Int = 1000,
    delayMillis: Int = 100
) {
    // The shimmer is applied to the whole column, so the title bar and the card pulse together
    // using the duration and delay passed in.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .padding(start = 24.dp, end = 24.dp)
            .shimmer(
                durationMillis = durationMillis,
                delayMillis = delayMillis
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title bar has a fixed size, whatever the available width.
        Box(
            modifier = Modifier
                .background(AppColors.skeleton)
                .size(258.dp, 24.dp)
        )
        // The 16 dp top padding separates the card from the title bar; the second argument is
        // passed as true, as in the full placements skeleton.
        BasicLongCardSkeletonLoader(
            Modifier.padding(top = 16.dp),
            true
        )
    }
}
