package app.earn.brandmatch

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.atm.atm.prod.R
import i0.c1_2
import app.theme.AppColors
import app.theme.SecondaryTextStyles

/**
 * Same layout as AddDataScreenLambdas, but the skip label uses the plain skip string.
 */
object BrandMatchLambdas {
    val earnLabelLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.earn),
            color = AppColors.white,
            style = SecondaryTextStyles.hint,
        )
    }

    val skipLabelLambda: @Composable c1_2.() -> Unit = {
        Text(
            text = stringResource(R.string.skip),
            color = AppColors.blue,
            style = SecondaryTextStyles.hint,
        )
    }
}
