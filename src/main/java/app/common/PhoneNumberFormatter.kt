package app.common

import android.content.Context
import android.telephony.PhoneNumberUtils
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * The app's formatter for what it shows and reads back: money amounts, percentages, dates and
 * phone numbers, all in US conventions.
 */
object PhoneNumberFormatter {
    @JvmField
    val instance = this

    private const val DEFAULT_REGION = "US"

    private val symbols = DecimalFormatSymbols(Locale.US)

    /**
     * "$1,234.50"; a negative amount is "-$1,234.50". Unless omitRounding, a whole amount drops
     * its cents ("$25").
     */
    fun formatAmount(amt: Double, omitRounding: Boolean = false): String {
        val pattern = if (!omitRounding && amt % 1.0 == 0.0) "#,##0" else "#,##0.00"
        val number = DecimalFormat(pattern, symbols).format(Math.abs(amt))
        return (if (amt < 0) "-$" else "$") + number
    }

    /**
     * Two decimals with grouping ("1,234.50"), with a leading "$" when prependDollar.
     */
    fun format(amount: Double, prependDollar: Boolean = false): String {
        val number = DecimalFormat("#,##0.00", symbols).format(Math.abs(amount))
        return (if (amount < 0) "-" else "") + (if (prependDollar) "$" else "") + number
    }

    fun formatCurrency(amount: Double, showIcon: Boolean = true): String = format(amount, showIcon)

    /**
     * A plain number with grouping, whole ("1,234") or with two decimals.
     */
    fun formatNumber(value: Number, showDecimals: Boolean = false): String =
        DecimalFormat(if (showDecimals) "#,##0.00" else "#,##0", symbols).format(value.toDouble())

    /**
     * A percentage with up to two decimals ("5", "12.5"), followed by "%" when showIcon.
     */
    fun formatPercentage(amount: Double?, showIcon: Boolean = true): String =
        DecimalFormat("#,##0.##", symbols).format(amount ?: 0.0) + (if (showIcon) "%" else "")

    /**
     * A percentage value as it is, with two decimals: 12.345 gives "12.35%".
     */
    /** An amount as a text field holds it: "5.00", no sign or grouping. */
    fun formatInput(amount: Double): String = DecimalFormat("0.00", symbols).format(amount)

    fun formatPercent(percent: Double): String = DecimalFormat("#,##0.00", symbols).format(percent) + "%"

    /**
     * Reads an amount back from its text, ignoring "$", "," and blanks; text that is no number
     * gives 0.0.
     */
    fun parseAmount(text: String?): Double =
        text?.replace(Regex("[$,\\s]"), "")?.toDoubleOrNull() ?: 0.0

    fun displayDateFormat(): SimpleDateFormat = SimpleDateFormat("MMM d, yyyy", Locale.US)

    fun inputDateFormat(): SimpleDateFormat =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /**
     * A date as the app shows it, "Jan 5, 2024"; no date gives an empty text.
     */
    fun formatDate(date: Date?): String = date?.let { displayDateFormat().format(it) } ?: ""

    fun formatDate(millis: Long?): String = formatDate(millis?.let { Date(it) })

    fun format(date: Date): String = formatDate(date)

    /**
     * Reads an ISO-8601 date or date-time from the API ("2024-01-05", "2024-01-05T10:00:00Z",
     * with or without milliseconds); null when it is none of them.
     */
    fun parseDate(text: String?): Date? {
        if (text.isNullOrBlank()) return null
        val utc = TimeZone.getTimeZone("UTC")
        for (pattern in listOf("yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd")) {
            try {
                return SimpleDateFormat(pattern, Locale.US).apply { timeZone = utc; isLenient = false }.parse(text)
            } catch (e: ParseException) {
                // try the next form
            }
        }
        return null
    }

    /**
     * A phone number in its national form, "(201) 555-0123", read as a US number unless it starts
     * with "+"; null when there is none, the number as given when it can't be read.
     */
    fun format(context: Context, phone: String?): String? {
        if (phone.isNullOrBlank()) return null
        val util = PhoneNumberUtil.createInstance(context)
        return try {
            util.format(util.parse(phone, DEFAULT_REGION), PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
        } catch (e: NumberParseException) {
            phone
        }
    }

    /**
     * The number with its country calling code ("+1 201-555-0123" for "1", "2015550123").
     */
    fun format(context: Context, countryCode: String?, phone: String?): String? {
        if (phone.isNullOrBlank()) return null
        val util = PhoneNumberUtil.createInstance(context)
        val code = countryCode?.trim()?.removePrefix("+")
        return try {
            val number = util.parse(if (code.isNullOrEmpty()) phone else "+$code$phone", DEFAULT_REGION)
            util.format(number, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
        } catch (e: NumberParseException) {
            phone
        }
    }

    /**
     * The country calling code and national number of a phone number ("1", "2015550123"), read as
     * a US number unless it starts with "+"; no code and the number as given when it can't be read.
     */
    fun parse(context: Context, phone: String): PhoneNumberParts = try {
        val number = PhoneNumberUtil.createInstance(context).parse(phone, DEFAULT_REGION)
        PhoneNumberParts(number.countryCode.toString(), number.nationalNumber.toString())
    } catch (e: NumberParseException) {
        PhoneNumberParts("", phone)
    }

    class PhoneNumberParts(val countryCallingCode: String, val phoneNumber: String)

    /**
     * A stored answer as it is shown: a phone number comes out formatted, any other text unchanged.
     */
    fun format(value: String): String = PhoneNumberUtils.formatNumber(value, DEFAULT_REGION) ?: value

    fun formatPhoneNumber(context: Context?, countryCode: String?, phone: String?): String? =
        context?.let { format(it, countryCode, phone) } ?: phone
}
