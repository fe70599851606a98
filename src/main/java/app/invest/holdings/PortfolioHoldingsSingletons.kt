/*
 * Provides a shared FAQ label, drawn in blue with the hint style from a string resource, for reuse
 * across holdings composables.
 */
package app.invest.holdings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.theme.AppColors
import app.theme.SecondaryTextStyles
import com.atm.atm.prod.R

/**
 * The label has a RowScope receiver, so it can only be called inside a row-like content slot.
 */
object PortfolioHoldingsSingletons {
    // FAQ label shown inside the holdings screen's TwoButtonStack
    val faqComposable: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.investment_faq),
            color = AppColors.blue,
            style = SecondaryTextStyles.hint
        )
    }
}
