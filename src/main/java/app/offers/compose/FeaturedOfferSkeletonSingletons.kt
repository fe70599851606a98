/*
 * Draws a loading placeholder for a featured offer card as a composable lambda: a full-width
 * placeholder-coloured band 151 dp tall, then a footer row holding a wide bar at the start and a
 * small square at the end. The lambda is a field of a singleton object, so every caller reuses one
 * instance.
 */
package app.offers.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import impression.AppColors

internal object FeaturedOfferSkeletonSingletons {
    /**
     * Kept as a value rather than a function, so it can be passed wherever a composable lambda is
     * expected.
     */
    val content = @Composable {
        // The card's overall size comes from the caller; the footer takes whatever height remains
        // below the 151 dp band.
        Column(modifier = Modifier.fillMaxSize()) {
            Box(
                modifier = Modifier
                    .background(AppColors.placeholder)
                    .fillMaxWidth()
                    .height(151.dp),
            )

            // Card footer with rounded bottom corners
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.cardBackground)
                    .padding(horizontal = 16.dp)
                    .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Box(
                    modifier = Modifier
                        .size(width = 129.dp, height = 24.dp)
                        .background(AppColors.placeholder),
                )
                // Weight 1f takes the width left after both fixed boxes, pushing the square to the
                // row's end; in a 360 dp row, 32 dp of padding and 153 dp of boxes leave a 175 dp
                // gap.
                Spacer(Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .background(AppColors.placeholder),
                )
            }
        }
    }
}
