package app.dashboard.header

import app.common.PhoneNumberFormatter
import com.robinhood.ticker.TickerView

/**
 * Shows the formatted amount in the ticker.
 */
internal class TickerTextBinder(
    private val amount: Double
) : (TickerView) -> Unit {
    /**
     * Animates from the currently shown text to the new amount.
     */
    override fun invoke(view: TickerView) {
        view.setText(PhoneNumberFormatter.format(amount, true), true)
    }
}
