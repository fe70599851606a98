/*
 * Shows a small headline label from the earnedToDate string resource, a 14dp gap, then one large
 * line comparing the earned amount with the total.
 */
package app.offers.compose2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import impression.AppColors
import impression.HeadlineTextStyles
import impression.TitleTextStyles
import app.common.PhoneNumberFormatter as AmountFormatter
import offers.R
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp

@Composable
fun EarnedToDate(
    modifier: Modifier = Modifier,
    earned: Double = 0.0,
    total: Double = 0.0
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = stringResource(R.string.earnedToDate),
            style = HeadlineTextStyles(
                AppColors.textPrimary()
            ).titleSmall
        )
        Spacer(modifier = Modifier.size(14.dp))
        // Each value is formatted on its own and the two are joined with " / ", so earned 5.0 and
        // total 20.0 become format(5.0) + " / " + format(20.0). With the defaults, both sides are
        // the formatted 0.0.
        val amountText = AmountFormatter.format(earned) + " / " + AmountFormatter.format(total)

        Text(
            text = amountText,
            style = TitleTextStyles(
                AppColors.textPrimary()
            ).large
        )
    }
}
