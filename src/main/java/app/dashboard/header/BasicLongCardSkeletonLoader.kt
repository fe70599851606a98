/*
 * Draws a flat placeholder card, 72dp tall with 8dp rounded corners, whose inner bars come from
 * the shared skeletonLoaderContent lambda.
 */
package app.dashboard.header

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun BasicLongCardSkeletonLoader(
    modifier: Modifier = Modifier,
    isFullWidth: Boolean = false
) {
    // The if covers only the size chain: a false isFullWidth gives a fixed 307 by 72 box, a true
    // one fills the width at 72dp.
    Surface(
        modifier = if (!isFullWidth) modifier.size(width = 307.dp, height = 72.dp) else modifier
            .fillMaxWidth()
            .height(72.dp),
        shape = RoundedCornerShape(8.dp),
        elevation = 0.dp,
        content = skeletonLoaderContent
    )
}
