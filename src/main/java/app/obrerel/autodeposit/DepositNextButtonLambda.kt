/*
 * Draws the localized Next text in white hint style. It needs a RowScope receiver, which
 * DepositInputScreenSingletons supplies from its row lambda through `with`.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import com.atm.atm.prod.R

object DepositNextButtonLambda {
    @Composable
    fun RowScope.Content() {
        val label = stringResource(R.string.next)
        Text(text = label, color = AppColors.white, style = SecondaryTextStyles.hint)
    }
}
