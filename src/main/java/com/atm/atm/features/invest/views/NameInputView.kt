/*
 * Provides a labelled name field with a clear button, an underline bar that follows focus and an
 * error row, and reports the text when the user leaves the field. configure applies styles,
 * initial text and hint and installs the key, focus and clear listeners. Leaving the field runs
 * validate, which shows the required-field error for blank text, and only non-blank text reaches
 * the callback. onError reuses the same error row to show an exception message.
 */
package com.atm.atm.features.invest.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import com.atm.atm.shared.util.hideKeyboardIfShown
import com.atm.atm.shared.util.setVisibilityAll
import app.ui.binding.InputNameBinding
import validation.ValidatableInput

class NameInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defExtraStyle: Int = 0
) : LinearLayout(context, attrs, defStyle, defExtraStyle), ValidatableInput {

    val binding = InputNameBinding.inflate(LayoutInflater.from(context), this)

    fun getText(): String? {
            return binding.etName.text?.toString()
        }

    override fun onError(e: Exception) {
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorText.text = e.message
    }

    init {
        orientation = VERTICAL
    }

    /**
     * The form the application review calls it in: label is the header, value the hint.
     */
    fun configure(label: String, value: String, enabled: Boolean, callback: ((String?) -> Unit)?) {
        // Passes no initial text, so the field is emptied; the enabled flag is then applied to
        // this layout.
        configure(null, label, value, callback = callback)
        isEnabled = enabled
    }

    fun configure(initialText: String? = null, header: String,
                  hint: String, altStyle: Boolean = false, callback: ((String?) -> Unit)? = null) {
        binding.tvHeader.applyTextAppearance(if (!altStyle) R.style.Caption1_Emphasis_White else R.style.Caption1_Emphasis_Dark)
        binding.etName.applyTextAppearance(if (!altStyle) R.style.FormEditText_White else R.style.FormEditTextAlt)
        binding.cancelEditIcon.setActivated(!altStyle)

        binding.tvHeader.text = header
        // A null initialText empties the field, so calling configure again wipes what was typed.
        binding.etName.setText(initialText)
        binding.etName.hint = hint

        // Releasing Enter clears the focus and hides the keyboard
        binding.etName.setOnKeyListener { view, keyCode, keyEvent ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
                // Clearing focus here runs the focus listener below, so Enter also validates the
                // name and may deliver it to the callback.
                binding.etName.clearFocus()
                hideKeyboardIfShown(context, binding.etName)

                true
            } else {
                // Other keys, and the press half of Enter, are not consumed and reach the field
                // normally.
                false
            }
        }

        binding.etName.setOnFocusChangeListener { view, hasFocus ->
            setVisibilityAll(hasFocus, binding.flCancelEdit)
            binding.barView.isActivated = hasFocus

            // validate runs first on every focus loss, so the error row updates even without a
            // callback; "Ann" is delivered, while "   " shows the required-field error and is not.
            if (!hasFocus && validate() && callback != null) {
                callback(getText())
            }
        }

        // When the field held focus, clearing it runs the focus listener, where validate now fails
        // on the empty text and shows the required-field error.
        binding.flCancelEdit.setOnClickListener {
            binding.etName.text = null
            binding.etName.clearFocus()
            hideKeyboardIfShown(context, binding.etName)
        }
    }

    /**
     * Allowing focus in touch mode first lets requestFocus succeed while the device is in touch
     * mode.
     */
    fun requestInputFocus() {
        binding.etName.isFocusableInTouchMode = true
        binding.etName.requestFocus()
    }

    fun hideKeyboard() {
        hideKeyboardIfShown(context, binding.etName)
    }

    private fun showError(error: String) {
        binding.errorContainer.visibility = View.VISIBLE
        binding.errorText.text = error
    }

    private fun hideError() {
        binding.errorContainer.visibility = View.GONE
        binding.errorText.text = null
    }

    override fun validate(): Boolean {
        val valid = binding.etName.text.toString().isNotBlank()
        if (!valid) {
            showError(context.resources.getString(R.string.this_field_is_required))
        } else {
            hideError()
        }
        return valid
    }

    /**
     * Any editor action on the field, whatever its action id, runs the listener and is reported as
     * handled.
     */
    fun setOnKeyListener(listener: () -> Unit) {
        binding.etName.setOnEditorActionListener { v, actionId, event ->
            listener.invoke()

            true
        }
    }

    override fun setText(text: String?) {
        binding.etName.setText(text)
    }
}
