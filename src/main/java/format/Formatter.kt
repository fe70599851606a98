package format

import app.common.PhoneNumberFormatter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The stock detail's number and date texts: prices, changes, ratios and abbreviated sizes, in US
 * conventions; amounts and dates as PhoneNumberFormatter writes them.
 */
object Formatter {
    private val symbols = DecimalFormatSymbols(Locale.US)

    fun formatAmount(amount: Double, omitRounding: Boolean = false): String = PhoneNumberFormatter.formatAmount(amount, omitRounding)

    /** "$1,234.50", always with cents. */
    fun formatPrice(price: Double): String = PhoneNumberFormatter.format(price, true)

    /** The change from base to value in percent, signed: "+10.00%", "-2.50%"; 0.00% with no base. */
    fun formatChange(value: Double, base: Double): String {
        val percent = if (base == 0.0) 0.0 else (value - base) / base * 100
        return (if (percent < 0) "-" else "+") + DecimalFormat("#,##0.00", symbols).format(Math.abs(percent)) + "%"
    }

    fun formatDate(date: Date): String = PhoneNumberFormatter.formatDate(date)

    fun formatDateTime(date: Date): String = SimpleDateFormat("MMM d, h:mm a", Locale.US).format(date)

    /** A dividend per share as a price, "---" when there is none. */
    fun formatDividend(dividend: Double?): String = if (dividend == null) "---" else formatPrice(dividend)

    /** A ratio with two decimals, "---" when there is none. */
    fun formatRatio(ratio: Double?): String = if (ratio == null) "---" else DecimalFormat("#,##0.00", symbols).format(ratio)

    /** 950 → "950", 1_200 → "1.2K", 3_400_000 → "3.4M", 5.6e9 → "5.6B", 7.8e12 → "7.8T". */
    fun formatAbbreviated(value: Long): String {
        val units = listOf(1_000_000_000_000L to "T", 1_000_000_000L to "B", 1_000_000L to "M", 1_000L to "K")
        val unit = units.firstOrNull { Math.abs(value) >= it.first } ?: return value.toString()
        return DecimalFormat("0.#", symbols).format(value.toDouble() / unit.first) + unit.second
    }
}
