/*
 * Supplies two Text content lambdas with a RowScope receiver, so they fit any Row-scoped slot;
 * both share the secondary hint style and read their wording from string resources.
 */
package app.earn.brandmatch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atm.atm.prod.R
import androidx.compose.foundation.layout.RowScope
import app.theme.AppColors
import app.theme.SecondaryTextStyles

object AddDataScreenLambdas {
    /**
     * White label; as an object property, this lambda is created once and the same instance is
     * reused.
     */
    val earnLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.earn),
            color = AppColors.white,
            style = SecondaryTextStyles.hint,
        )
    }

    val skipLabelLambda: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.skip_question),
            color = AppColors.blue,
            style = SecondaryTextStyles.hint,
        )
    }
}
