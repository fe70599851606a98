/*
 * A custom FrameLayout that inflates a phone-number entry layout and keeps its EditText rewritten
 * into a fixed display pattern of up to ten digits. Each text change strips the field down to its
 * digits, stores them in digits, rebuilds the text from a string resource and notifies
 * inputCallback. For validation and national formatting, the text is prefixed with
 * getCountryCode() and parsed by libphonenumber's PhoneNumberUtil. validate() sets the error text,
 * the field styling and the error row's visibility. On attach it is wired to call onDoneCallback
 * when it passes. The formatter watcher is added on attach and removed on detach, so those two
 * calls pair up.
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
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.RegistrationError
import com.atm.atm.shared.util.AppLogger
import com.atm.atm.shared.util.MessageTypeParser.InputStyler
import com.atm.atm.shared.util.PreferenceHelper
import app.core.main.registration.phone.callback.InputCallback
import app.core.main.registration.phone.model.input.entity.InputPhone
import app.core.main.registration.formatting.watcher.PhoneNumberFormatter
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import kotlinx.android.synthetic.main.view_input_phone_number.view.*

class PhoneNumberInputView @JvmOverloads constructor(
    context: Context, val attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var adapter: ArrayAdapter<CharSequence>? = null

    // Inflating with this view as the root puts the layout inside it, so the synthetic ids such as
    // et_phone_number resolve here. The property is declared before init, so the inflation runs
    // before init touches those views.
    val rootLayout = LayoutInflater.from(context).inflate(R.layout.view_input_phone_number, this) as FrameLayout

    var inputCallback: InputCallback? = null

    companion object {
        const val TAG = "PhoneNumberInputView"
    }

    private val phoneUtil: PhoneNumberUtil
    private val formatter: PhoneNumberFormatter
    private var focused = false
    // Holds only the digit characters from the latest afterTextChanged pass; digitAt reads from
    // it.
    private var digits: String = ""

    init {
        phoneUtil = PhoneNumberUtil.createInstance(context)

        if (attrs != null) {
            val phoneNumberInputType: TypedArray? = context.obtainStyledAttributes(attrs, R.styleable.PhoneNumberInputView)

            phoneNumberInputType?.let {
                // Index 0 of the styleable is the show-header flag; when the attribute is absent,
                // the header is shown.
                val phoneNumberInputShowHeader = if (it.hasValue(0))
                    it.getBoolean(0, true)
                else
                    true

                val header = tv_phone_number_header
                PreferenceHelper.setShown(header, phoneNumberInputShowHeader)

                phoneNumberInputType.recycle()
            }
        }

        et_phone_number.setOnFocusChangeListener { v, hasFocus ->
            focused = hasFocus
            // Validity is taken from whether the error row is INVISIBLE, so a focus change keeps
            // the current error look.
            InputStyler.style(et_phone_number, ll_error.visibility == View.INVISIBLE, focused)
        }

        et_phone_number.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                // Any delete key press clears the whole field rather than one character, and
                // returning true consumes the event.
                et_phone_number.text = null
                true
            } else {
                false
            }
        }


        et_phone_number.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable) {
                // The watcher is removed while the text is replaced, so that replacement does not
                // re-enter afterTextChanged; it is re-added at the end.
                et_phone_number.removeTextChangedListener(this)
                
                // For example, "(555) 12" yields "55512".
                digits = et_phone_number.text.filter { it.isDigit() }.toString()

                // The resource takes ten arguments, and digitAt returns "" past the end of digits.
                // With digits "55512" the arguments are "5","5","5","1","2" followed by five empty
                // strings. An eleventh digit or beyond is not shown.
                et_phone_number.text = SpannableStringBuilder(
                    resources.getString(
                        R.string.phone_number_format_full_customizable,
                        digitAt(0), digitAt(1), digitAt(2),
                        digitAt(3), digitAt(4), digitAt(5),
                        digitAt(6), digitAt(7), digitAt(8),
                        digitAt(9)
                    )
                )
                // Replacing the text moves the cursor, so it is put back at the end for continued
                // typing.
                et_phone_number.setSelection(et_phone_number.text.length)

                inputCallback?.onPhoneChanged()

                et_phone_number.addTextChangedListener(this)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })


        formatter =
            PhoneNumberFormatter(context, PhoneNumberUtil.createInstance(context).b(1), 1)
    }

    var onDoneCallback: (() -> Unit)? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // onDoneCallback runs only when validate() returns true.
        InputStyler.setValidation(et_phone_number) {
            if(validate()) onDoneCallback?.invoke()
        }

        et_phone_number.addTextChangedListener(formatter)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        adapter = null

        et_phone_number.removeTextChangedListener(formatter)
    }

    fun focusPhoneNumber() {
        et_phone_number?.requestFocus()
    }

    // Returns null when the text is null or when parsing or formatting throws.
    fun getNationalNumber(): String? {
        return if (et_phone_number.text == null) {
            null
        } else {
            try {
                val phone = parsePhoneNumber()
                phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.NATIONAL)
            } catch (e: Exception) {
                null
            }
        }
    }

    // Collects the digit characters of the current text; a field without digits gives an empty
    // string.
    fun getDigits(): String? {
        return if (et_phone_number.text == null) {
            null
        } else {
            val text = et_phone_number.text
            val appendable = StringBuilder()
            for (i in text.indices) {
                val c = text[i]
                if (Character.isDigit(c)) {
                    appendable.append(c)
                }
            }
            appendable.toString()
        }
    }

    fun showVerificationProgress() {
        // Clears the compound drawables so only the progress indicator is visible.
        et_phone_number.setCompoundDrawables(null, null, null, null)

        val phoneNumberProgressDrawable = iv_verification_progress_indicator

        phoneNumberProgressDrawable.visibility = View.VISIBLE
    }

    fun validate(): Boolean {
        var valid = true
        var invalidPhoneNumber = false

        // Number validation only runs in the production environment
        if ("production" == "production") {
            val phoneNumber = parsePhoneNumber()
            // A failed parse, returned as null, counts as invalid.
            invalidPhoneNumber = if (phoneNumber == null || !phoneUtil.c(phoneNumber)) {
                true
            } else {
                false
            }
            if (invalidPhoneNumber) {
                valid = false
                tv_phone_number_error.text = resources.getString(R.string.invalid_phone_number)
            }
        }

        val text = et_phone_number.text
        // This check runs after the number check, so when both fail, the required-field message
        // replaces the invalid-number message.
        val fieldEmpty = text == null || text.isBlank()
        if (fieldEmpty) {
            valid = false
            tv_phone_number_error.text = resources.getString(R.string.this_field_is_required)
        }

        InputStyler.style(et_phone_number, valid, focused)
        // The error row is visible exactly when the input is invalid.
        PreferenceHelper.setVisible(ll_error, !valid)

        return valid
    }

    fun setHeader(text: String) {
        tv_phone_number_header.text = text
    }

    fun setText(text: String?) {
        et_phone_number.setText(text)
    }

    fun setInputPhone(inputPhone: InputPhone, callback: InputCallback) {
        et_phone_number.hint = inputPhone.hint
        inputCallback = callback
    }

    fun getFullNumber(): String? {
        // The prefix is joined to the displayed text as it stands, formatting characters included.
        return if (et_phone_number.text == null) null else "${getCountryCode()}${et_phone_number.text}"
    }

    fun showRegistrationError(error: RegistrationError) {
        when (error) {
            RegistrationError.PhoneTakenError -> {
                tv_phone_number_error.text = resources.getString(R.string.phone_taken)
            }
        }

        // The error row is shown whatever the error case.
        PreferenceHelper.setVisible(ll_error, true)
    }

    fun showError(error: Error) {
        tv_phone_number_error.text = error.message

        // The field is styled as invalid while keeping the current focus state.
        InputStyler.style(et_phone_number, false, focused)
        PreferenceHelper.setVisible(ll_error, true)
    }

    private fun parsePhoneNumber(): Phonenumber.PhoneNumber? {
        var phoneNumber: Phonenumber.PhoneNumber? = null
        try {
            val fullNumber = getFullNumber()
            AppLogger.log(TAG, "Phone: $fullNumber")
            // The full text with its "+1" prefix is passed along with a null second argument. A
            // NumberParseException is swallowed, so the method returns null on failure.
            phoneNumber = phoneUtil.a(fullNumber, null)
        } catch (e: NumberParseException) {
        }

        return phoneNumber
    }

    // Returns the digit at pos as a string, or an empty string past the end
    private fun digitAt(pos: Int): String {
        val nextPos = pos + 1

        // For any pos below digits.length, both branches return the one-character substring;
        // otherwise the result is "". With digits "555", digitAt(2) gives "5" and digitAt(3) gives
        // "".
        return if(nextPos == digits.length) {
            digits.subSequence(pos, nextPos).toString()
        } else if(pos >= digits.length) {
            ""
        } else {
            digits.subSequence(pos, nextPos).toString()
        }
    }

    // The fixed prefix that getFullNumber puts in front of the field text.
    fun getCountryCode() = "+1"
}
