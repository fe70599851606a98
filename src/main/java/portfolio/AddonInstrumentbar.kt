package portfolio

import app.common.PhoneNumberFormatter
import java.util.Date

/**
 * The string constructor throws NumberFormatException when close is not numeric text.
 */
data class AddonInstrumentbar(
    val symbol: String,
    val close: Double,
    val timestamp: Date
) {
    companion object {
        const val DEFAULT_SIZE = 8
    }

    // An unparsable timestamp falls back to the current time
    constructor(symbol: String, close: String, timestamp: String) : this(
        symbol, close.toDouble(), PhoneNumberFormatter.parseDate(timestamp) ?: Date()
    )
}
