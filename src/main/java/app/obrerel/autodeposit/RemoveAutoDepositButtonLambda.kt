/*
 * Renders the localized remove-auto-deposit text in red with the label text style. Its RowScope
 * receiver lets AutoDepositScreenSingletons call it from its row lambda through `with`.
 */
package app.obrerel.autodeposit

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.AppTypography.TextStyles
import com.atm.atm.prod.R

object RemoveAutoDepositButtonLambda {
    @Composable
    fun RowScope.Content() {
        val label = stringResource(R.string.remove_auto_deposit)
        Text(text = label, color = AppColors.red, style = TextStyles.LabelStyle.label)
    }
}
