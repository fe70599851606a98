/*
 * Holds two reusable Compose lambdas that label the actions for linking a bank now or later. Each
 * has a RowScope receiver, so it fits directly into a row-based content slot such as a button's.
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

object CashAdvanceLinkBankComposables {

    /**
     * Sets the color to white explicitly on top of the hint style.
     */
    val linkBankContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.link_bank),
            color = AppColors.instance.white,
            style = SecondaryTextStyles.instance.hint
        )
    }

    /**
     * Passes no color argument, so the text relies on a style catalog built with the primary theme
     * color.
     */
    val doThisLaterContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.do_this_later),
            style = TextStyleCatalog(AppColors.instance.primary).labelMedium
        )
    }
}
