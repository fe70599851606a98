/*
 * Draws three rounded placeholder bars in a padded column while showSkeleton holds true, and
 * nothing at all otherwise.
 */
package app.earn.brandmatch

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.skeleton.SkeletonColors

/**
 * Placeholder cards over the earn screen while its first content loads.
 */
@Composable
fun earnSkeletonLoader(showSkeleton: MutableState<Boolean>) {
    // Reading value here subscribes this composable to the state, so when it flips to false the
    // next recomposition removes the bars.
    if (!showSkeleton.value) return
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Three 72dp bars with 16dp between them take 3 × 72 + 2 × 16 = 248dp of height, inside
        // 24dp padding on every side.
        repeat(3) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(72.dp)
                    .background(SkeletonColors.placeholder, RoundedCornerShape(8.dp)),
            )
        }
    }
}
