/*
 * A birthdate field filled from a picker rather than typed: taps and gained focus call the
 * caller's onClick, and the picker answers through the PickerSelectionCallback methods, with
 * onItemSelected writing the chosen text. validate requires a non-blank value that parses as a
 * US-English "MMMM dd, yyyy" date, then applies the 18-year age rule and shows the required-field
 * or underage message in one shared error layout. The short configure overload delegates to the
 * general one and then applies the enabled flag to both this view and its edit text.
 */
package com.atm.atm.features.invest.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import app.common.PhoneNumberFormatter as DateFormatter
import app.ui.binding.BirthdatePickerInputBinding
import state.PickerSelectionCallback
import state.UiState
import validation.ValidatableInput
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class BirthdatePickerInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput, PickerSelectionCallback {

    val binding: BirthdatePickerInputBinding = BirthdatePickerInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    /**
     * The form the application review calls it in: label is the header, value the hint.
     */
    fun configure(label: String, value: String, enabled: Boolean, onClick: () -> Unit, onCloseCallback: (() -> Unit)?) {
        // The label becomes the header and the value only the hint, while a null text clears
        // whatever the field held; the close callback drives the info button.
        configure(null, label, value, onClick = onClick, onButtonClick = onCloseCallback)
        isEnabled = enabled
        binding.etResponseInput.isEnabled = enabled
    }

    fun configure(
        text: String? = null,
        headerText: String,
        hintText: String,
        useAltStyle: Boolean = false,
        onClick: () -> Unit,
        onButtonClick: (() -> Unit)? = null
    ) {
        binding.tvHeader.applyTextAppearance(if (useAltStyle) R.style.Caption1_Emphasis else R.style.Caption1_Emphasis_White)
        binding.etResponseInput.applyTextAppearance(if (useAltStyle) R.style.FormEditTextAlt else R.style.FormEditText_White)

        binding.tvHeader.text = headerText
        binding.etResponseInput.setText(text)
        binding.etResponseInput.hint = hintText
        binding.cancelEdit.isActivated = !useAltStyle
        binding.etResponseInput.isCursorVisible = false
        binding.etResponseInput.isFocusable = true
        binding.etResponseInput.isClickable = true
        binding.etResponseInput.showSoftInputOnFocus = false
        binding.etResponseInput.setOnClickListener { onClick() }
        binding.etResponseInput.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onClick() }
        // The info button is only ever shown here, never hidden, so reconfiguring without a
        // callback keeps an earlier button and listener.
        if (onButtonClick != null) {
            binding.info.visibility = View.VISIBLE
            binding.info.setOnClickListener { onButtonClick() }
        }
    }

    /**
     * Touch-mode focusability lets requestFocus succeed after a touch, and the focus listener from
     * configure then calls onClick.
     */
    fun focusInput() {
        binding.etResponseInput.isFocusableInTouchMode = true
        binding.etResponseInput.requestFocus()
    }

    override fun validate(): Boolean {
        val isEmpty = binding.etResponseInput.text.isNullOrBlank()
        val entryError = context.resources.getString(R.string.this_field_is_required)

        if (isEmpty) {
            showError(entryError)
            return false
        }
        hideError()

        // Locale.US fixes the month names to English, so "March 05, 1990" parses the same on any
        // device locale.
        val format: DateFormat = SimpleDateFormat("MMMM dd, yyyy", Locale.US)
        val birthDate: Date? = try {
            format.parse(binding.etResponseInput.text.toString())
        } catch (exception: Exception) {
            // A parse failure returns false with no message, since the error was already hidden
            // just above.
            return false
        }

        // The limit keeps the current time of day, while a parsed birth date falls at midnight.
        val date18YearsAgo = Calendar.getInstance()
        date18YearsAgo.add(Calendar.YEAR, -18)
        val birthCalendar = Calendar.getInstance()
        // A null parse result falls back to now, which is never before the limit and so counts as
        // underage.
        birthCalendar.time = birthDate ?: Date()

        // Old enough when both dates format the same or the birth date lies before the 18-years-ago date
        val isUnderage = DateFormatter.formatDate(date18YearsAgo.time) != DateFormatter.formatDate(birthCalendar.time) &&
            !birthCalendar.before(date18YearsAgo)

        // A birth date on the day after the limit day is not before it, so it is underage unless
        // DateFormatter.formatDate renders both dates the same.
        if (isUnderage) {
            val underageError = context.resources.getString(R.string.you_must_be_18_years_or_older)
            showError(underageError)
        } else {
            hideError()
        }

        // isEmpty is always false here because of the early return, so the result is just
        // !isUnderage.
        return !(isEmpty || isUnderage)
    }

    private fun hideError() {
        binding.errorLayout.visibility = View.GONE
        binding.error.text = null
    }

    private fun showError(error: String) {
        binding.errorLayout.visibility = View.VISIBLE
        binding.error.text = error
    }

    override fun setText(text: String?) {
        binding.etResponseInput.setText(text)
    }

    /**
     * Exceptions are ignored; messages appear only through validate and showUnderageError.
     */
    override fun onError(error: Exception) {}

    override fun onItemSelected(uiState: UiState?, itemSelected: String) {
        binding.errorLayout.visibility = View.GONE
        // Hides the error layout but leaves its old text in place.
        binding.etResponseInput.setText(itemSelected.toCharArray(), 0, itemSelected.length)
    }

    /**
     * Uses a different, account-specific message from the one validate shows.
     */
    override fun showUnderageError() {
        val underageError = context.getString(R.string.you_must_be_18_years_or_older_to_open_investment_account)
        showError(underageError)
    }

    override fun onClear() {}

    override fun onCancel() {}

    /**
     * Raw field text with no date parsing or checks.
     */
    val inputText: String
        get() = binding.etResponseInput.text.toString()
}
