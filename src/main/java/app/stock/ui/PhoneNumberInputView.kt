/*
 * Turns free-typed phone input into a formatted, validated US-style number inside a custom
 * FrameLayout. Each edit is reduced to its digits and rewritten through a format string resource
 * by the inline text watcher, which then notifies the KycActionListener given to bind. A second
 * watcher, phoneFormatter, is attached only while the view is in a window. validate, getFullNumber
 * and formatNationalNumber all read the displayed text, prefix "+1" and parse it with
 * libphonenumber. The error panel's visibility is shared state that also decides the field
 * background when focus changes.
 */
package app.stock.ui

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import formatting.PhoneNumberFormatter
import app.survey.Question
import app.ui.binding.InputPhoneNumberBinding
import app.util2.setAccessCodeBackground
import app.util2.setOnDoneAction
import validation.ValidatableInput
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.UserError
import com.atm.atm.shared.util.AppLog
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.michaelrocks.libphonenumber.android.Phonenumber
import state.KycActionListener

class PhoneNumberInputView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), ValidatableInput {
    /**
     * Only the digit characters of the current text, rebuilt on every edit and read by digitAt.
     */
    private var digits = ""
    private val phoneUtil: PhoneNumberUtil = PhoneNumberUtil.createInstance(context)
    private var callback: KycActionListener? = null
    var onDoneCallback: (() -> Unit)? = null
    var onTextChangedCallback: (() -> Unit)? = null
    private var hasFocus = false

    /**
     * Declared before init so the init block can use it; inflating with this as parent attaches
     * the layout to this view.
     */
    val binding = InputPhoneNumberBinding.inflate(LayoutInflater.from(context), this)

    init {
        attrs?.let {
            val attrArray =
                context.obtainStyledAttributes(it, R.styleable.PhoneNumberInputView)
            attrArray?.let {
                // Attribute index 0 decides whether the header shows; when it is absent the header
                // stays visible.
                val showLabel = if (it.hasValue(0)) {
                    it.getBoolean(0, true)
                } else {
                    true
                }
                binding.tvPhoneNumberHeader.setVisibleOrGone(showLabel)
                attrArray.recycle()
            }
        }

        // The field background treats an INVISIBLE error panel as the no-error state and also
        // reflects focus.
        binding.etPhoneNumber.setOnFocusChangeListener { _, hasFocus ->
            this.hasFocus = hasFocus
            binding.etPhoneNumber
                .setAccessCodeBackground(
                    binding.llError.visibility == View.INVISIBLE,
                    this.hasFocus
                )
        }

        // Consumes every delete key event and clears the whole field, so one press empties the
        // number rather than removing one character.
        binding.etPhoneNumber.setOnKeyListener { _, keyCode, _ ->
            return@setOnKeyListener (keyCode == KeyEvent.KEYCODE_DEL).also {
                if (it) binding.etPhoneNumber.text = null
            }
        }

        binding.etPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Removed first because the setText below would fire this watcher again and
                // recurse without end; it is re-added at the end.
                binding.etPhoneNumber.removeTextChangedListener(this)
                val rawInputText = binding.etPhoneNumber.text
                val digitsOnlyBuilder = StringBuilder()
                rawInputText.forEach { char ->
                    if (char.isDigit()) {
                        digitsOnlyBuilder.append(char)
                    }
                }
                // For example, typed text "(415) 55" gives digits "41555".
                digits = digitsOnlyBuilder.toString()
                // Only the first ten digits are placed into the format, so with eleven typed
                // digits the eleventh drops out of the displayed text.
                val phoneNumberString = SpannableStringBuilder(
                    resources.getString(
                        R.string.phone_number_format_full_customizable,
                        digitAt(0),
                        digitAt(1),
                        digitAt(2),
                        digitAt(3),
                        digitAt(4),
                        digitAt(5),
                        digitAt(6),
                        digitAt(7),
                        digitAt(8),
                        digitAt(9)
                    )
                );
                binding.etPhoneNumber.setText(phoneNumberString)
                // setText resets the selection, so the caret is moved back to the end for further
                // typing.
                binding.etPhoneNumber.setSelection(binding.etPhoneNumber.text.length)

                // Fires on every reformat, including ones caused by setText.
                callback?.onActionComplete()


                binding.etPhoneNumber.addTextChangedListener(this)

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        })


    }

    /**
     * Initialized after the init block, which is fine because it is only used from
     * onAttachedToWindow; country code 1 matches countryCode.
     */
    private val phoneFormatter = PhoneNumberFormatter(context, PhoneNumberUtil.createInstance(context).getRegionCodeForCountryCode(1), 1)

    /**
     * Returns the digit at index, or "" once past the end; with digits "415", digitAt(2) is "5"
     * and digitAt(3) is "".
     */
    private fun digitAt(index: Int): String {
        return if (index + 1 == digits.length) {
            digits.subSequence(
                index,
                index + 1
            ).toString()
        } else if (index >= digits.length) "" else digits.subSequence(
            index,
            index + 1
        ).toString()
    }

    var adapter: ArrayAdapter<CharSequence>? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.etPhoneNumber.setOnDoneAction {
            // The done key reaches onDoneCallback only when validation passes.
            if (validate()) onDoneCallback?.invoke()
        }
        binding.etPhoneNumber.addTextChangedListener(phoneFormatter)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Pairing the add on attach with this remove keeps repeated attach cycles from stacking
        // the same watcher.
        binding.etPhoneNumber.removeTextChangedListener(phoneFormatter)
        adapter = null

    }

    fun hideIcon() {
        binding.etPhoneNumber.setCompoundDrawables(null, null, null, null)
        binding.verificationIndicator.visibility = View.VISIBLE

    }

    /**
     * Valid only if the text is non-blank and libphonenumber accepts the parsed number; the error
     * panel and background are updated to match.
     */
    override fun validate(): Boolean {
        var success: Boolean
        val phoneNumber = parsePhoneNumber()
        val isNumberValid = phoneNumber?.let { phoneUtil.isValidNumber(it) } == true
        if (!isNumberValid) {
            binding.errorText.text = resources.getString(R.string.invalid_phone_number)
        }

        val fullPhoneNumber = binding.etPhoneNumber.text
        val fullPhoneNumberEmpty = fullPhoneNumber == null || fullPhoneNumber.isBlank()
        // Checked after the validity check so a blank field shows the required-field message
        // instead of the invalid-number one.
        if (fullPhoneNumberEmpty) {
            binding.errorText.text = resources.getString(R.string.this_field_is_required)
        }
        success = !fullPhoneNumberEmpty && isNumberValid
        binding.etPhoneNumber.setAccessCodeBackground(success, hasFocus)
        binding.llError.setVisibleOrInvisible(!success)
        return success
    }

    override fun showError(error: Exception) {
        binding.errorText.text = error.message
        binding.etPhoneNumber.setAccessCodeBackground(false, hasFocus)
        binding.llError.setVisibleOrInvisible(true)
    }

    fun bind(inputPhone: Question.SimpleQuestion.MultiSelectQuestion, callback: KycActionListener) {
        with(binding.etPhoneNumber) {
            setHint(inputPhone.text)
        }
        this.callback = callback
    }

    fun getFullNumber(): String? {
        // Prefixes "+1" to the displayed text, formatting characters included; "4155550123"
        // becomes "+14155550123".
        return if (binding.etPhoneNumber.text == null) {
            null
        } else countryCode + binding.etPhoneNumber.text.toString()
    }

    val countryCode: String
        get() = "+1"

    /**
     * For any other error the panel is shown with whatever message it held before.
     */
    fun showUserError(error: UserError) {
        if (error == UserError.PhoneTaken) {
            binding.errorText.text = resources.getString(R.string.phone_taken)
        } else if (error == UserError.PhoneVOIP) {
            binding.errorText.text = resources.getString(R.string.phone_carriers_only)
        }
        binding.llError.setVisibleOrInvisible(true)
    }

    private fun parsePhoneNumber(): Phonenumber.PhoneNumber? {
        return try {
            val fullPhoneNumber = getFullNumber()
            AppLog.instance.d(
                "PhoneNumberInputView",
                "Phone: $fullPhoneNumber"
            )
            // A null default region works only because getFullNumber supplies a leading "+";
            // unparseable input yields null.
            phoneUtil.parse(
                fullPhoneNumber,
                null
            )
        } catch (e: NumberParseException) {
            null
        }

    }

    fun formatNationalNumber(): String? {
        val input = binding.etPhoneNumber.text
        return if (input == null) {
            null
        } else {
            // Any exception from parsing or formatting is turned into a null result.
            try {
                phoneUtil.format(
                    parsePhoneNumber(), PhoneNumberUtil.PhoneNumberFormat.NATIONAL
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    fun setHeader(text: String) {
        binding.tvPhoneNumberHeader.text = text
    }

    /**
     * Writing the field runs the text watchers, so the given text is reformatted like typed input.
     */
    override fun setText(text: String?) {
        binding.etPhoneNumber.setText(text)
    }

    companion object
}
