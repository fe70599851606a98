/*
 * Lays out a full-width row, 56dp tall, with two vertically centred labels inset 24dp from the
 * start and end. When selected, both labels share the large body style. Otherwise the left label
 * uses the button style and the right one a small body style.
 */
package app.ui.atom

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography

@Composable
fun TwoItemRow(
    selected: Boolean = false,
    text1: String = "",
    text2: String = "",
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text1,
            style = if (selected) AppTypography.TextStyles.BodyStyles.bodyLarge
            else AppTypography.TextStyles.ButtonStyle.buttonText,
            color = AppColors.instance.darkSurface,
            modifier = Modifier.padding(start = 24.dp),
        )
        // This is the only weighted child, so it takes all leftover width and pushes the second
        // label to the end. The 0.5f value changes nothing unless another weighted child is added.
        Spacer(modifier = Modifier.weight(0.5f))
        Text(
            text = text2,
            style = if (selected) AppTypography.TextStyles.BodyStyles.bodyLarge
            else AppTypography.TextStyles.bodySmall,
            color = AppColors.instance.darkSurface,
            modifier = Modifier.padding(end = 24.dp),
        )
    }
}
