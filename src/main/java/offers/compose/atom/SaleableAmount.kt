/*
 * Shows an amount as a single ellipsized line, optionally on a colored pill, followed by an
 * optional suffix in the fixed label style, all centered vertically in one row.
 */
package offers.compose.atom

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import impression.AppColors
import impression.BodyTextStyles

@Composable
fun SaleableAmount(
    modifier: Modifier = Modifier,
    background: Color? = null,
    amount: String? = null,
    amountStyle: TextStyle = BodyTextStyles(AppColors.textPrimary).overline,
    suffix: String? = null,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With no amount the row stays empty, and any suffix is dropped too, since the suffix is
        // drawn only inside this block.
        amount?.let {
            // A given background switches the pill styling on and sets its color
            val newModifier = background?.let {
                // Clipping first keeps the background inside the 50 percent rounded ends, and
                // padding last puts the space inside the colored pill.
                Modifier
                    .clip(RoundedCornerShape(50))
                    .background(it)
                    .padding(horizontal = 6.dp, vertical = 2.dp)
            } ?: Modifier
            Text(
                text = it,
                modifier = newModifier,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = amountStyle,
            )
            suffix?.let {
                // Here it is the suffix, not the amount. A fresh BodyTextStyles is built only to
                // read label, whose color ignores the one passed in.
                Text(
                    text = it,
                    modifier = Modifier.padding(start = 8.dp),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = BodyTextStyles(AppColors.textPrimary).label,
                )
            }
        }
    }
}
