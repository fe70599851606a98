package app.earn.brandmatch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atm.atm.prod.R
import i0.c1_2
import app.theme.AppColors
import app.theme.SecondaryTextStyles

/**
 * Labels are built once here, and the same lambda instances are reused on every call.
 */
object AddDataScreenLambdas {
    val earnLabelLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.earn),
            color = AppColors.white,
            style = SecondaryTextStyles.hint,
        )
    }

    /**
     * Shows the skip_question text, not the plain skip string.
     */
    val skipLabelLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.skip_question),
            color = AppColors.blue,
            style = SecondaryTextStyles.hint,
        )
    }
}
