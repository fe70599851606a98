/*
 * Builds the TickerView that DashboardHeader hosts as its balance display. It is passed as the
 * AndroidView factory, so it runs when that view is created, not on every recomposition.
 */
package app.dashboard.header

import android.content.Context
import androidx.core.content.res.ResourcesCompat
import app.common.PhoneNumberFormatter
import app.ticker.TickerCharacterLists
import com.atm.atm.prod.R
import app.ui.util.dpToPxFloat
import com.robinhood.ticker.TickerView

/**
 * Creates the ticker view used for the dashboard balance display.
 */
internal object TickerViewFactory : (Context) -> TickerView {
    override fun invoke(context: Context): TickerView {
        return TickerView(context).apply {
            setCharacterLists(TickerCharacterLists.characterLists())
            textSize = dpToPxFloat(26f, resources)
            typeface = ResourcesCompat.getFont(context, R.font.montserrat_bold)
            // The view starts at a formatted zero, so the first real amount animates up from zero.
            setText(PhoneNumberFormatter.format(0.0, true), true)
        }
    }
}
