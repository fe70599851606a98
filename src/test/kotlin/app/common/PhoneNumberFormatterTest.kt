/*
 * Pins the output of PhoneNumberFormatter's money, percent, date and phone helpers to fixed
 * strings, with Robolectric supplying the Context that the phone forms take. Each assertion is a
 * worked example of one overload.
 */
package app.common

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneNumberFormatterTest {

    @Test
    fun moneyIsShownInDollarsWithGroupingAndCents() {
        // 1234.5 gets a grouping comma and is padded to two decimals.
        assertEquals("$1,234.50", PhoneNumberFormatter.formatAmount(1234.5, true))
        assertEquals("$25.00", PhoneNumberFormatter.formatAmount(25.0, true))
        // With false the cents are left out.
        assertEquals("$25", PhoneNumberFormatter.formatAmount(25.0, false))
        // A negative amount puts its sign before the dollar sign.
        assertEquals("-$3.10", PhoneNumberFormatter.formatAmount(-3.1))
        // format without prependDollar gives no dollar sign.
        assertEquals("0.00", PhoneNumberFormatter.format(0.0))
        assertEquals("$1,000.00", PhoneNumberFormatter.format(1000.0, prependDollar = true))
        // 12.345 is rounded to two decimals, 12.35, before the percent sign.
        assertEquals("12.35%", PhoneNumberFormatter.formatPercent(12.345))
        assertEquals("12.5", PhoneNumberFormatter.formatPercentage(12.5, showIcon = false))
        assertEquals("1,234", PhoneNumberFormatter.formatNumber(1234))
        assertEquals(1234.5, PhoneNumberFormatter.parseAmount("$1,234.50"), 0.0)
        // Text that is not an amount gives 0.0 instead of an exception.
        assertEquals(0.0, PhoneNumberFormatter.parseAmount("n/a"), 0.0)
    }

    @Test
    fun apiDatesAreReadAndShown() {
        // The same instant with and without milliseconds parses to equal Dates.
        val date = PhoneNumberFormatter.parseDate("2024-01-05T10:00:00Z")!!
        assertEquals(PhoneNumberFormatter.parseDate("2024-01-05T10:00:00.000Z"), date)
        assertEquals("Jan 5, 2024", PhoneNumberFormatter.formatDate(PhoneNumberFormatter.parseDate("2024-01-05")))
        // Text in another date format gives null.
        assertNull(PhoneNumberFormatter.parseDate("5 Jan"))
        // A null date formats as an empty string.
        assertEquals("", PhoneNumberFormatter.formatDate(null as java.util.Date?))
    }

    @Test
    fun phoneNumbersAreShownInTheirNationalOrInternationalForm() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // Ten digits take the national form; with country code 1 given apart they take the
        // international form.
        assertEquals("(201) 555-0123", PhoneNumberFormatter.format(context, "2015550123"))
        assertEquals("+1 201-555-0123", PhoneNumberFormatter.format(context, "1", "2015550123"))
        // Digits too few to format come back unchanged, while empty input gives null.
        assertEquals("12", PhoneNumberFormatter.format(context, "12"))
        assertNull(PhoneNumberFormatter.format(context, ""))
        assertEquals("(201) 555-0123", PhoneNumberFormatter.format("2015550123"))
        // The overload without a context returns text without digits unchanged.
        assertEquals("Blue", PhoneNumberFormatter.format("Blue"))
    }
}
