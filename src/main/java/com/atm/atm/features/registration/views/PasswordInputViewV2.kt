/*
 * A vertical password field with a header, a show/hide toggle and an error row, implementing
 * ValidatableInput. validate checks the text against PasswordValidators and for blankness, then
 * toggles the error row and restyles the field. showError forces the error state instead. The
 * background depends on both validity and focus, and focus changes read validity back from the
 * error row's visibility. Edits notify onTextChangedCallback, and the keyboard's done action
 * notifies onDoneCallback only when validate passes.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.PasswordValidators
import app.ui.binding.PasswordInputV2Binding
import app.util2.setInvestAccessCodeBackground
import app.util2.setOnDoneAction
import com.atm.atm.prod.R
import app.util.setVisibleOrGone
import validation.ValidatableInput

class PasswordInputViewV2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {

    val binding = PasswordInputV2Binding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = LinearLayout.VERTICAL

        // The whole toggle layout is clickable, not just the icon.
        binding.showHidePasswordLayout.setOnClickListener { onToggleClick(it) }

        binding.etPassword.onFocusChangeListener = OnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                onTextChangedCallback?.invoke()
            }
        })
    }

    /**
     * False means the text is masked. toggleShowPassword keeps this flag, the icon's activated
     * state and the transformation method in step.
     */
    var showPassword: Boolean = false

    fun setHeader(text: String) {
        binding.passwordHeader.text = text
    }

    fun setHint(text: String) {
        binding.etPassword.hint = text
    }

    override fun setText(text: String?) {
        binding.etPassword.setText(text)
    }

    var onDoneCallback: (() -> Unit)? = null
    var onTextChangedCallback: (() -> Unit)? = null
    /**
     * Last focus state, kept so that validate and showError restyle the background without losing
     * the focused look.
     */
    private var focused = false

    private fun onFocusChanged(v: View, hasFocus: Boolean) {
        focused = hasFocus
        // Treats the field as valid whenever the error row is hidden, so a focus change keeps any
        // error styling that is showing.
        binding.etPassword.setInvestAccessCodeBackground(binding.llError.visibility != View.VISIBLE, focused)
    }

    private fun onToggleClick(v: View) {
        toggleShowPassword()
    }

    private fun toggleShowPassword() {
        showPassword = !showPassword
        binding.showHidePassword.isActivated = showPassword
        // A null transformation shows plain text. The cursor is then put at the end of the text.
        binding.etPassword.transformationMethod = if (showPassword) null else PasswordTransformationMethod()
        binding.etPassword.setSelection(binding.etPassword.length())
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach. validate runs first, so an invalid entry shows its error and
        // onDoneCallback is skipped.
        binding.etPassword.setOnDoneAction {
            if (validate()) {
                onDoneCallback?.invoke()
            }
        }
    }

    fun getText(): String? {
        return binding.etPassword.text?.toString()
    }

    override fun validate(): Boolean {
        val isValidPassword = PasswordValidators.validator.matches(binding.etPassword.text)
        if (!isValidPassword) {
            binding.passwordError.text = resources.getString(R.string.new_password_requirements)
        }
        val noText = binding.etPassword.text.isNullOrBlank()
        // Checked after the format rule, so for blank input the required-field message overwrites
        // the requirements message.
        if (noText) {
            binding.passwordError.text = resources.getString(R.string.this_field_is_required)
        }
        val isValid = !noText && isValidPassword

        binding.etPassword.setInvestAccessCodeBackground(isValid, focused)
        binding.llError.setVisibleOrGone(!isValid)
        return isValid
    }

    override fun showError(error: Exception) {
        // Uses the exception's message as is, which can be null, and forces error styling whatever
        // the text is.
        binding.passwordError.text = error.message
        binding.etPassword.setInvestAccessCodeBackground(false, focused)
        binding.llError.setVisibleOrGone(true)
    }
}
