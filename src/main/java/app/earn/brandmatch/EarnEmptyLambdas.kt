/*
 * Provides Row-scoped see-rewards and close label lambdas in the secondary hint style, each
 * reading its text from string resources.
 */
package app.earn.brandmatch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atm.atm.prod.R
import androidx.compose.foundation.layout.RowScope
import app.theme.AppColors
import app.theme.SecondaryTextStyles

object EarnEmptyLambdas {
    /**
     * Colors are swapped relative to the completion labels: see-rewards is white and close is
     * blue.
     */
    val seeRewardsLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.see_rewards),
            color = AppColors.white,
            style = SecondaryTextStyles.hint,
        )
    }

    val closeLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.close),
            color = AppColors.blue,
            style = SecondaryTextStyles.hint,
        )
    }
}
