package app.ticker

import com.robinhood.ticker.TickerUtils

/**
 * Characters a TickerView may roll through: digits for counts, plus the currency sign and
 * separators for money amounts.
 */
object TickerCharacterLists {
    fun numberList(): String = TickerUtils.provideNumberList()

    fun characterLists(): String = numberList() + "$,.-"
}
