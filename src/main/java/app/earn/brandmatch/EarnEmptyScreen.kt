/*
 * Lays out a full-screen empty state for the earn feature: a heading and a blurb at the top, an
 * illustration centered in the free space, then a closing blurb and two buttons at the bottom. It
 * holds no state of its own. Both button taps are passed out through onSeeRewards and onClose,
 * which do nothing by default.
 */
package app.earn.brandmatch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.HeadlineTitleLabelTypography
import app.theme.TitleBodyTypography
import app.ui.atom.ButtonColors
import com.atm.atm.prod.R
import compose.molecule.TwoButtonStack

@Composable
fun EarnEmptyScreen(
    onSeeRewards: () -> Unit = {},
    onClose: () -> Unit = {},
) {
    // Unlike the completion screen, this column sets no background, so whatever lies behind it
    // shows through; all text here uses deepGreen.
    Column(
        modifier = Modifier
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
    ) {
        Spacer(modifier = Modifier.size(16.dp))

        Text(
            text = stringResource(R.string.earn_money),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            style = HeadlineTitleLabelTypography(textColor = AppColors.instance.deepGreen).headlineSmall,
        )

        Text(
            text = stringResource(R.string.data_dating_empty_state_blurb),
            modifier = Modifier.padding(start = 24.dp, top = 8.dp, end = 24.dp),
            style = TitleBodyTypography(textColor = AppColors.instance.deepGreen).bodyLarge,
        )

        // Together with the weight-1f spacer below the image, this splits the free height equally,
        // so the illustration stays centered between the top blurb and the bottom text.
        Spacer(modifier = Modifier.weight(1f))

        // Empty-state illustration drawable
        Image(
            painter = painterResource(2131231401),
            contentDescription = "Empty state",
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = stringResource(R.string.explore_and_earn_rewards_money_blurb),
            modifier = Modifier.padding(start = 24.dp, end = 24.dp),
            textAlign = TextAlign.Center,
            style = TitleBodyTypography(textColor = AppColors.instance.deepGreen).bodyLarge,
        )

        Spacer(modifier = Modifier.size(16.dp))

        // Both buttons are always enabled. The first uses ButtonColors.DefaultButtonColors.DEFAULT
        // rather than the outlined colors of the completion screen, and both labels come from
        // EarnEmptyLambdas.
        TwoButtonStack(
            modifier = Modifier,
            firstEnabled = true,
            firstColors = ButtonColors.DefaultButtonColors.DEFAULT,
            firstOnClick = onSeeRewards,
            firstButtonContent = EarnEmptyLambdas.seeRewardsLambda,
            secondEnabled = true,
            secondOnClick = onClose,
            secondButtonContent = EarnEmptyLambdas.closeLambda,
        )
    }
}
