/*
 * Holds two reusable Compose lambdas that render button label text for choosing a bank. Each has a
 * RowScope receiver, so it can be passed straight into a row-based content slot such as a
 * button's.
 */
package app.cashadvance.compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import app.theme.TextStyleCatalog
import com.atm.atm.prod.R

object CashAdvanceBankSelectionComposables {

    /**
     * Sets the color to white explicitly rather than leaving it to the hint style.
     */
    val useThisBankContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.use_this_bank),
            color = AppColors.instance.white,
            style = SecondaryTextStyles.instance.hint
        )
    }

    /**
     * Passes no color argument, so the look comes from a style catalog built with the primary
     * theme color.
     */
    val linkNewBankContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.link_new_bank_account),
            style = TextStyleCatalog(AppColors.instance.primary).bodyLarge
        )
    }
}
