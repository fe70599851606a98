/*
 * Builds the TickerView that BalanceHeader embeds, setting its character lists, a 26dp text size
 * converted to pixels and a bold font. It starts at a formatted zero amount so the view is never
 * blank before its first update; afterwards only the update callback changes its text.
 */
package app.ui.balance

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import app.common.PhoneNumberFormatter
import app.ticker.TickerCharacterLists
import com.atm.atm.prod.R
import app.ui.util.dpToPxFloat
import com.robinhood.ticker.TickerView

object TickerViewFactory : (Context) -> TickerView {

    override fun invoke(context: Context): TickerView =
        TickerView(context).apply {
            setCharacterLists(TickerCharacterLists.characterLists())
            textSize = dpToPxFloat(26f, resources)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)

            setText(
                PhoneNumberFormatter.formatAmount(0.0, true),
                true
            )

        }
}
