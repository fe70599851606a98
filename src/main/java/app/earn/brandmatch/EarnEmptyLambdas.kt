package app.earn.brandmatch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atm.atm.prod.R
import i0.c1_2
import app.theme.AppColors
import app.theme.SecondaryTextStyles

/**
 * Colours are swapped relative to EarnCompletionLambdas: see-rewards is white and close is blue.
 */
object EarnEmptyLambdas {
    val seeRewardsLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.see_rewards),
            color = AppColors.white,
            style = SecondaryTextStyles.hint,
        )
    }

    val closeLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.close),
            color = AppColors.blue,
            style = SecondaryTextStyles.hint,
        )
    }
}
