/*
 * Provides the shared inner layout of skeleton cards: a row of two stacked bars on the left and a
 * square block on the right, all in AppColors.skeleton.
 */
package app.dashboard.header

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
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

val skeletonLoaderContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Each bar's fillMaxWidth(0.75f) takes three quarters of the maximum width this Column is
        // offered inside the Row.
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier
                    .height(14.dp)
                    .fillMaxWidth(0.75f)
                    .background(AppColors.skeleton)
            )
            // With the 4dp gap between the two 14dp bars, the bar stack is 32dp tall and centres
            // vertically in the 72dp row.
            Spacer(modifier = Modifier.size(4.dp))
            Box(
                modifier = Modifier
                    .height(14.dp)
                    .fillMaxWidth(0.75f)
                    .background(AppColors.skeleton)
            )
        }

        Spacer(modifier = Modifier.size(16.dp))

        // The 72dp square matches the card height, and rounding only its end corners follows the
        // card's 8dp rounded right edge.
        Box(
            modifier = Modifier
                .size(72.dp)
                .clip(RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp))
                .background(color = AppColors.skeleton)
        )
    }
}
