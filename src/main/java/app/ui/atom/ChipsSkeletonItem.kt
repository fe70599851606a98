/*
 * Draws one Row inset 24 dp on each side. The list sets both the chip count and each width, so an
 * empty list draws an empty row.
 */
package app.ui.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.theme.AppColors

/**
 * Loading placeholder of a row of tag chips: one 28 dp pill per width (in dp), 8 dp apart.
 */
@Composable
fun ChipsSkeletonItem(widths: List<Int>) {
    // spacedBy puts 8 dp only between chips, with none before the first or after the last.
    Row(
        modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // RoundedCornerShape(50) is a 50 percent corner, a 14 dp radius on the 28 dp height. Width
        // 60 gives a 60 by 28 capsule.
        widths.forEach { width ->
            Box(
                modifier = Modifier
                    .size(width.dp, 28.dp)
                    .clip(RoundedCornerShape(50))
                    .background(AppColors.cardBackgroundLight),
            )
        }
    }
}
