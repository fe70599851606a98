/*
 * Draws the full placements placeholder that HomeDashboardScreen shows while its placements list
 * is empty. The layout has four sections, each headed by a 258 by 24 dp title bar. The first,
 * second and fourth sections each hold two long card skeletons, and the third holds a row of three
 * rounded squares. 16 dp spacers separate the sections, and one shimmer animates everything.
 */
package dashboard.composables.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.dashboard.header.BasicLongCardSkeletonLoader
import impression.AppColors
import impression.shimmer

@Composable
fun HomePlacementsSkeletonLoader(
    modifier: Modifier = Modifier,
    durationMillis: Int = 1000,
    delayMillis: Int = 100
) {
    // Background comes before padding, so the color fills the full width including the 24 dp side
    // insets. The shimmer comes after padding, so it covers only the inset content.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.background)
            .padding(start = 24.dp, end = 24.dp)
            .shimmer(
                durationMillis = durationMillis,
                delayMillis = delayMillis
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier
                .background(AppColors.skeleton)
                .size(258.dp, 24.dp)
        )

        // Each card brings its own 16 dp top padding, so consecutive cards are spaced without
        // extra spacers.
        repeat(2) {
            BasicLongCardSkeletonLoader(
                Modifier.padding(top = 16.dp),
                true
            )
        }

        Spacer(
            Modifier.size(16.dp)
        )

        Box(
            modifier = Modifier
                .background(AppColors.skeleton)
                .size(258.dp, 24.dp)
        )

        repeat(2) {
            BasicLongCardSkeletonLoader(
                Modifier.padding(top = 16.dp),
                true
            )
        }

        Spacer(
            Modifier.size(16.dp)
        )

        Box(
            modifier = Modifier
                .background(AppColors.skeleton)
                .size(258.dp, 24.dp)
        )

        Spacer(
            Modifier.size(16.dp)
        )

        Row {
            // This row is 3 × 80 + 2 × 16 = 272 dp wide.
            repeat(3) {
                Box(
                    modifier = Modifier
                        .size(80.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(AppColors.skeleton)
                )

                // With it equal to 0, 1 or 2, a spacer follows only the first two squares, so no
                // gap trails the last one.
                if (it < 2) {
                    Spacer(
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }

        Spacer(
            Modifier.size(16.dp)
        )

        Box(
            modifier = Modifier
                .background(AppColors.skeleton)
                .size(258.dp, 24.dp)
        )

        repeat(2) {
            BasicLongCardSkeletonLoader(
                Modifier.padding(top = 16.dp),
                true
            )
        }
    }
}
