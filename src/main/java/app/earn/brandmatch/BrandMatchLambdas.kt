/*
 * Supplies a pair of Row-scoped label lambdas, an earn label and a skip label, both in the
 * secondary hint style and reading their localized text from resources.
 */
package app.earn.brandmatch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atm.atm.prod.R
import androidx.compose.foundation.layout.RowScope
import app.theme.AppColors
import app.theme.SecondaryTextStyles

object BrandMatchLambdas {
    val earnLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.earn),
            color = AppColors.white,
            style = SecondaryTextStyles.hint,
        )
    }

    /**
     * Drawn in blue so it stands apart from the white earn label above.
     */
    val skipLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.skip),
            color = AppColors.blue,
            style = SecondaryTextStyles.hint,
        )
    }
}
