/*
 * Wraps one email edit text with a header and an error row, and implements ValidatableInput so a
 * form can validate it, fill it and push errors into it. A focus listener stores the focus state
 * in hasFocus and restyles the field through setInvestAccessCodeBackground. validate and setError
 * pass that same flag when they restyle. Each finished edit calls onTextChangedCallback if one is
 * set.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.atm.atm.prod.R
import com.atm.atm.shared.data.repository.UserError
import app.util.setVisibleOrInvisible
import app.ui.binding.EmailInputBinding2
import app.util2.setInvestAccessCodeBackground
import validation.ValidatableInput

class EmailInputViewV2(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    constructor(context: Context) : this(context, null)

    val binding: EmailInputBinding2

    init {
        binding = EmailInputBinding2.inflate(LayoutInflater.from(context), this)

        // The lambda's hasFocus parameter shadows the field, so the assignment inside needs this.
        // to store it.
        binding.etEmail.setOnFocusChangeListener { v, hasFocus ->
            this.hasFocus = hasFocus
            binding.etEmail.setInvestAccessCodeBackground(
                error = binding.llError.visibility == INVISIBLE,
                hasFocus
            )
        }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                onTextChangedCallback?.invoke()
            }
        })
    }

    var onTextChangedCallback: (() -> Unit)? = null
    /**
     * Read by validate and setError so that the background keeps matching the current focus state.
     */
    private var hasFocus = false

    override fun validate(): Boolean {
        val email = binding.etEmail.text
        // Only blank input fails; the text is not checked against any email format.
        val isInvalidEmail = email.isNullOrBlank()
        if (isInvalidEmail) {
            // The message is set only for invalid input; otherwise the row below is hidden, so old
            // text is not seen.
            binding.emailErrorText.text =
                resources.getString(R.string.this_field_is_required)
        }
        binding.etEmail.setInvestAccessCodeBackground(
            error = !isInvalidEmail,
            hasFocus
        )
        // Invisible rather than gone, so the error row keeps its space and the layout does not
        // shift.
        binding.llError.setVisibleOrInvisible(isInvalidEmail)
        return !isInvalidEmail
    }

    fun setHeader(text: String) {
        binding.emailHeaderText.text = text
    }

    fun getEmail() = binding.etEmail.text?.toString()

    /**
     * Returns the same value as getEmail.
     */
    fun getInputText() = getEmail()

    /** What the settings' email step does to resend the verification mail. */
    var resendCode: (() -> Unit)? = null

    /** Ends editing: the field gives its focus up. */
    fun resetEditing() {
        binding.etEmail.clearFocus()
    }

    override fun setError(exception: Exception) {
        // UserError.EmailTaken is matched by equality and gets the localized message; any other
        // exception shows its own message, which may be null.
        if (exception == UserError.EmailTaken) {
            binding.emailErrorText.text = resources.getString(R.string.email_taken)
        } else {
            binding.emailErrorText.text = exception.message
        }
        binding.etEmail.setInvestAccessCodeBackground(
            error = false,
            hasFocus
        )
        binding.llError.setVisibleOrInvisible(true)
    }

    override fun setText(email: String?) {
        binding.etEmail.setText(email)
    }
}
