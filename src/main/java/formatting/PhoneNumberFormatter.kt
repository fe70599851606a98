package formatting

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil

/**
 * Formats a phone number field as the user types, for the region of regionCode (for example "US"
 * for calling code 1): the digits typed so far are run through libphonenumber's as-you-type
 * formatter and the field's text is replaced by the result.
 */
class PhoneNumberFormatter(
    context: Context,
    regionCode: String,
    val countryCode: Int
) : TextWatcher {
    private val formatter = PhoneNumberUtil.createInstance(context).getAsYouTypeFormatter(regionCode)
    private var selfChange = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null || selfChange) return
        selfChange = true
        formatter.clear()
        var formatted = ""
        s.filter { it.isDigit() }.forEach { formatted = formatter.inputDigit(it) }
        if (formatted != s.toString()) s.replace(0, s.length, formatted)
        selfChange = false
    }
}
