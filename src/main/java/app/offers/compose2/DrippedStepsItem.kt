/*
 * Renders one step of a dripped reward as a vertically centred row: a 24dp status icon, a 16dp
 * gap, then a title and an amount handed to TwoPartText. The progress status is matched three
 * times, once for the icon and once for each of the title and amount styles, so all three change
 * together. Only COMPLETED gets the checked icon and the completed colour. Every other status,
 * listed or not, uses the plain circle and the primary colour.
 */
package app.offers.compose2

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Alignment
import impression.AppColors
import impression.BodyTextStyles
import app.graphql.types.MonetizedProgressStatus
import app.graphql.types.PartnerRewardType
import app.common.PhoneNumberFormatter as AmountFormatter
import app.offers.format
import molecule.TwoPartText
import offers.R
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.unit.dp

@Composable
fun DrippedStepsItem(
    modifier: Modifier = Modifier,
    title: String? = null,
    amount: Double,
    rewardType: PartnerRewardType,
    state: MonetizedProgressStatus,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // IN_PROGRESS shares the empty circle with INCOMPLETE, so only the caption text style
        // below tells the two apart.
        val checkboxIcon = when (state) {
            MonetizedProgressStatus.INCOMPLETE -> painterResource(
                R.drawable.progressCircle
            )
            MonetizedProgressStatus.IN_PROGRESS -> painterResource(
                R.drawable.progressCircle
            )
            MonetizedProgressStatus.COMPLETED -> painterResource(
                R.drawable.progressCircleChecked
            )
            else -> painterResource(R.drawable.progressCircle)
        }
        Image(
            painter = checkboxIcon,
            contentDescription = "Progress Checkbox Circle",
            modifier = Modifier.size(24.dp)
        )
        Spacer(modifier = Modifier.size(16.dp))
        // Holds a full TextStyle, not just a colour: body size for most states and caption size
        // for IN_PROGRESS.
        val titleColor = when (state) {
            MonetizedProgressStatus.INCOMPLETE -> BodyTextStyles(AppColors.textPrimary()).body
            MonetizedProgressStatus.IN_PROGRESS -> BodyTextStyles(AppColors.textPrimary()).caption
            MonetizedProgressStatus.COMPLETED -> BodyTextStyles(
                AppColors.textCompleted()
            ).body
            else -> BodyTextStyles(AppColors.textPrimary()).body
        }
        // Zero, negative or NaN amounts fail the check and give an empty string, so a step with
        // amount 0.0 shows only its title. Positive amounts are formatted together with the reward
        // type.
        val formattedAmount = if (amount>0.0) {
            AmountFormatter.format(amount, rewardType)
        } else {
            ""
        }
        val amountColor = when (state) {
            MonetizedProgressStatus.INCOMPLETE -> BodyTextStyles(
                AppColors.textPrimary()
            ).body

            MonetizedProgressStatus.IN_PROGRESS -> BodyTextStyles(
                AppColors.textPrimary()
            ).caption

            MonetizedProgressStatus.COMPLETED -> BodyTextStyles(
                AppColors.textCompleted()
            ).body

            else -> BodyTextStyles(AppColors.textPrimary()).body
        }

        // title may be null and formattedAmount may be empty, and both are passed on as they are;
        // weight(1f) can be used here because the call sits inside the Row scope.
        TwoPartText(
            weight = 0.5f,
            modifier = Modifier.fillMaxWidth(),
            contentModifier = Modifier.weight(1f),
            text1 = title,
            style1 = titleColor,
            text2 = formattedAmount,
            style2 = amountColor
        )
    }
}
