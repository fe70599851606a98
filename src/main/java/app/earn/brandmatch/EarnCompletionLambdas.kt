/*
 * Provides Row-scoped text lambdas for a see-rewards label and a close label, both in the
 * secondary hint style with localized strings.
 */
package app.earn.brandmatch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atm.atm.prod.R
import androidx.compose.foundation.layout.RowScope
import app.theme.AppColors
import app.theme.SecondaryTextStyles

object EarnCompletionLambdas {
    /**
     * See-rewards is blue and close is white here; the empty-state labels use the opposite
     * pairing.
     */
    val seeRewardsLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.see_rewards),
            color = AppColors.blue,
            style = SecondaryTextStyles.hint,
        )
    }

    val closeLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.close),
            color = AppColors.white,
            style = SecondaryTextStyles.hint,
        )
    }
}
