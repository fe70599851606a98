/*
 * Wraps a phone number field for the +1 country code. A text watcher reduces each edit to its
 * digits and rebuilds the visible text from a formatted string resource, one digit per slot. It
 * then reports the digits to the InfoModalListener and the KycActionListener. Validation puts "+1"
 * in front of the shown text, parses it with libphonenumber and shows an error row; whether that
 * row is visible also decides the field background. Focus is kept in hasFocus so showError,
 * clearError and validate redraw the background with the current focus. Attaching adds the done
 * action and a second formatter watcher, and detaching removes that watcher.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.content.res.TypedArray
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import app.stock.ui.InfoModalListener
import app.ui.binding.PhoneNumberInputBinding
import app.util2.setInvestAccessCodeBackground
import app.util2.setOnDoneAction
import com.atm.atm.prod.R
import com.atm.atm.shared.util.AppLog
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import formatting.PhoneNumberFormatter
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import state.KycActionListener
import validation.ValidatableInput

class PhoneNumberInputViewV2 @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), ValidatableInput {
    companion object {
        const val MAX_DIGITS = 8
    }

    /**
     * inflate with this as parent attaches the layout, so the binding's views are children of this
     * FrameLayout.
     */
    val binding = PhoneNumberInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Digits-only copy of the field, refreshed in afterTextChanged before formatDigitAt reads it.
     */
    private var digits = ""

    private val phoneUtil = PhoneNumberUtil.createInstance(context)

    /**
     * A second libphonenumber instance resolves country calling code 1 to its region code for the
     * formatter, which is added as a text watcher only while the view is attached.
     */
    private val phoneFormatter = PhoneNumberFormatter(
        context,
        PhoneNumberUtil.createInstance(context).getRegionCodeForCountryCode(1), 1,
    )

    private var valueChangeListener: KycActionListener? = null

    var callback: InfoModalListener? = null

    var adapter: ArrayAdapter<CharSequence>? = null

    /**
     * The background is drawn as valid while the error row is INVISIBLE, so a focus change keeps
     * whatever error look the field already has.
     */
    private fun handleFocusChange(v: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        binding.etPhoneNumber.setInvestAccessCodeBackground(
            binding.llError.visibility == View.INVISIBLE,
            hasFocus,
        )
    }

    /**
     * Last focus state, read by showError, clearError and validate when they redraw the
     * background.
     */
    private var hasFocus = false

    // Delete clears the whole formatted number
    private fun handleKeyEvent(view: View, keyCode: Int, keyEvent: KeyEvent): Boolean {
        // Returning true consumes the key, so the field never deletes a single character; clearing
        // the text still runs the rebuild watcher, which formats an empty digit string.
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            binding.etPhoneNumber.text = null
            return true
        }
        return false
    }

    private fun handleClick(view: View) {
        callback?.onInfoIconClick()
    }

    /**
     * Returns digit i as a one-character string, or "" once i is past the last digit; with digits
     * "415", index 2 gives "5" and index 3 gives "".
     */
    private fun formatDigitAt(i: Int): String {
        return if (i + 1 == digits.length) {
            digits.subSequence(i, i + 1).toString()
        } else if (i >= digits.length) {
            ""
        } else {
            digits.subSequence(i, i + 1).toString()
        }
    }

    /**
     * The number is "+1" plus the shown text, parsed with no default region, so the leading "+"
     * supplies the country; a NumberParseException gives null.
     */
    private fun parsePhoneNumber(): Phonenumber.PhoneNumber? {
        return try {
            val number = getFullPhoneNumber()
            AppLog.log("PhoneNumberInputView", "Phone: $number")
            phoneUtil.parse(number, null)
        } catch (e: NumberParseException) {
            // A number that does not parse counts as invalid
            null
        }
    }

    init {
        // Styleable index 0 controls the header: it shows when the attribute is absent or true and
        // is GONE when false.
        attrs?.let {
            val typedArray: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.PhoneNumberInputView)
            typedArray?.let {
                val visible = if (it.hasValue(0)) {
                    it.getBoolean(0, true)
                } else {
                    true
                }
                binding.tvPhoneNumberHeader.setVisibleOrGone(visible)
                it.recycle()
            }
        }

        binding.etPhoneNumber.setOnFocusChangeListener { v, h ->
            handleFocusChange(v, h)
        }
        binding.etPhoneNumber.setOnKeyListener { v, i, k ->
            handleKeyEvent(v, i, k)
        }
        binding.infoIcon.setOnClickListener { v ->
            handleClick(v)
        }

        val textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Removing itself first keeps the text replacement below from re-entering this
                // watcher; it is added back as the last step.
                binding.etPhoneNumber.removeTextChangedListener(this)
                val localDigits = binding.etPhoneNumber.text
                    .filter { x -> x.isDigit() }.toString()
                digits = localDigits
                // Ten slots are filled from digit indices 0 to 9, and empty slots get "", so
                // partial input shows only typed digits. With 11 digits typed, the eleventh is not
                // placed and disappears from the field.
                binding.etPhoneNumber.text = SpannableStringBuilder(
                    resources.getString(
                        R.string.phone_number_format_full_customizable,
                        formatDigitAt(0),
                        formatDigitAt(1),
                        formatDigitAt(2),
                        formatDigitAt(3),
                        formatDigitAt(4),
                        formatDigitAt(5),
                        formatDigitAt(6),
                        formatDigitAt(7),
                        formatDigitAt(8),
                        formatDigitAt(9),
                    ),
                )
                // The whole text was replaced, so the cursor is moved to the end.
                binding.etPhoneNumber.setSelection(binding.etPhoneNumber.text.length)
                // Digits are read again from the rebuilt text, so listeners see what is shown, ten
                // digits at most.
                callback?.onDigitsChanged(binding.etPhoneNumber.text.filter { x -> x.isDigit() }.toString())
                valueChangeListener?.onInputChanged()
                binding.etPhoneNumber.addTextChangedListener(this)
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // No-op
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // No-op
            }
        }
        binding.etPhoneNumber.addTextChangedListener(textWatcher)
    }

    override fun showError(error: Exception) {
        binding.phoneNumberError.text = error.message
        binding.etPhoneNumber.setInvestAccessCodeBackground(false, hasFocus)
        binding.llError.setVisibleOrInvisible(true)
    }

    fun clearError() {
        binding.phoneNumberError.text = null
        binding.etPhoneNumber.setInvestAccessCodeBackground(true, hasFocus)
        binding.llError.setVisibleOrInvisible(false)
    }

    /**
     * Returns "+1" followed by the shown text, formatting characters included, or null when the
     * field has no text.
     */
    fun getFullPhoneNumber(): String? {
        if (binding.etPhoneNumber.text == null) {
            return null
        }
        return "${getCountryCode()}${binding.etPhoneNumber.text}"
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The keyboard done action submits only after validate passes.
        binding.etPhoneNumber.setOnDoneAction {
            if (validate()) {
                callback?.onSubmit()
            }
        }
        binding.etPhoneNumber.addTextChangedListener(phoneFormatter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.etPhoneNumber.removeTextChangedListener(phoneFormatter)
        adapter = null
    }

    fun getDigits(): String? {
        if (binding.etPhoneNumber.text == null) {
            return null
        }
        return binding.etPhoneNumber.text.filter { x -> x.isDigit() }.toString()
    }

    fun getText(): String {
        if (binding.etPhoneNumber.text == null) {
            return ""
        }
        return binding.etPhoneNumber.text.toString()
    }

    /**
     * The required-field message is written after the invalid-number message, so an empty field
     * shows it instead. The background and error row follow the combined result.
     */
    override fun validate(): Boolean {
        val value = parsePhoneNumber()
        var valid = value != null && phoneUtil.isValidNumber(value)
        if (!valid) {
            binding.phoneNumberError.text = resources.getString(R.string.please_enter_valid_phone_number)
        }
        val empty = binding.etPhoneNumber.text == null || binding.etPhoneNumber.text.isBlank()
        if (empty) {
            binding.phoneNumberError.text = resources.getString(R.string.this_field_is_required)
        }
        valid = valid && !empty
        binding.etPhoneNumber.setInvestAccessCodeBackground(valid, hasFocus)
        binding.llError.setVisibleOrInvisible(!valid)
        return valid
    }

    fun getCountryCode(): String {
        return "+1"
    }

    fun setValueChangeListener(callback: KycActionListener) {
        this.valueChangeListener = callback
    }

    fun setCallbackListener(listener: InfoModalListener) {
        callback = listener
    }

    fun setHeader(text: String) {
        binding.tvPhoneNumberHeader.text = text
    }

    fun setHint(text: String) {
        binding.etPhoneNumber.hint = text
    }

    fun setOnDoneListener(onDone: () -> Unit) {
        binding.etPhoneNumber.setOnDoneAction(onDone)
    }

    /**
     * setText passes through the rebuild watcher, so the given text is reduced to digits and
     * reformatted.
     */
    override fun setText(text: String?) = binding.etPhoneNumber.setText(text)
}
