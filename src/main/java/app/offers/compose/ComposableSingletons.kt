/*
 * Holds one shared composable lambda that draws a loading placeholder row. The row has a grey
 * circle, a header line with a bar and a pill, and two full-width bars. Because the lambda is a
 * `val` on an object, every caller gets the same instance. All shapes use `AppColors.skeleton`.
 */
package app.offers.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import impression.AppColors

internal object ComposableSingletons {
    val skeletonLoaderContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 45 dp circle is the placeholder for a round logo.
            Box(
                modifier = Modifier
                    .size(45.dp)
                    .clip(CircleShape)
                    .background(AppColors.skeleton)
            )
            Column(
                modifier = Modifier.padding(start = 16.dp),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The title placeholder has a fixed size of 126 by 14 dp.
                    Box(
                        modifier = Modifier
                            .size(126.dp, 14.dp)
                            .background(AppColors.skeleton)
                    )
                    // The weighted spacer pushes the pill to the far end of the header row.
                    Spacer(modifier = Modifier.weight(1f))
                    // `RoundedCornerShape(50)` rounds each corner by 50 percent, giving a pill.
                    // The padding comes before the size, so the grey background covers 56+12 by
                    // 14+4, which is 68 by 18 dp.
                    Box(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50))
                            .background(AppColors.skeleton)
                            .padding(horizontal = 6.dp, vertical = 2.dp)
                            .size(56.dp, 14.dp)
                    )
                }
                // This spacer absorbs any leftover column height, pushing the two text bars down
                // when the column has room to spare.
                Spacer(modifier = Modifier.weight(1f))
                Box(
                    modifier = Modifier
                        .height(14.dp)
                        .fillMaxWidth()
                        .background(AppColors.skeleton)
                )
                // A 4 dp gap separates the two 14 dp body bars.
                Spacer(modifier = Modifier.size(4.dp))
                Box(
                    modifier = Modifier
                        .height(14.dp)
                        .fillMaxWidth()
                        .background(AppColors.skeleton)
                )
            }

        }
    }

}
