/*
 * A text field for a significant role answer that treats blank input as an error and reports the
 * text once focus leaves with a non-blank value. configure must run first, because it installs the
 * key, focus and cancel listeners. While the field is focused, the cancel control is shown and the
 * bar is activated. Enter and cancel both end in a focus loss, so the focus listener is the single
 * place where validation and submission happen.
 */
package com.atm.atm.features.invest.views

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.atm.atm.prod.R
import com.atm.atm.shared.util.hideKeyboardIfShown
import com.atm.atm.shared.util.setVisibilityAll
import app.ui.binding.SignificantRoleTextInputBinding
import validation.ValidatableInput

/**
 * Text input for a significant role response, with a cancel button and required-field validation.
 */
internal class SignificantRoleInputTextView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {
  val binding = SignificantRoleTextInputBinding.inflate(LayoutInflater.from(context), this)

  init {
    orientation = VERTICAL
  }

  /**
   * Uses the same error row as validate, so the next successful validate hides this message.
   */
  override fun onError(error: Exception) {
    binding.llError.visibility = VISIBLE
    binding.tvError.text = error.message
  }

  fun configure(
    text: String,
    hintText: String,
    onValueSubmitted: ((String) -> Unit)?,
  ) {
    binding.responseInput.setText(text)
    binding.responseInput.hint = hintText
    // Consuming Enter on ACTION_UP and clearing focus routes the input through the focus listener
    // below, which validates and may submit. Other keys return false so the EditText handles them.
    binding.responseInput.setOnKeyListener { _, keyCode, keyEvent ->
      if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
        binding.responseInput.clearFocus()
        context.hideKeyboardIfShown(binding.responseInput)
        true
      } else {
        false
      }
    }

    binding.responseInput.setOnFocusChangeListener { _, hasFocus ->
      setVisibilityAll(hasFocus, binding.flCancelEdit)
      binding.bar.isActivated = hasFocus

      // Only focus loss validates; gaining focus leaves any shown error in place until the next
      // blur.
      if (!hasFocus && validate()) {
        onValueSubmitted?.invoke(getInputText())
      }
    }

    // The text is cleared before focus, so the following blur fails validation, shows the required
    // error and submits nothing.
    binding.flCancelEdit.setOnClickListener {
      binding.responseInput.text = null
      binding.responseInput.clearFocus()
      context.hideKeyboardIfShown(binding.responseInput)
    }
  }

  private fun hideError() {
    binding.llError.visibility = GONE
    binding.tvError.text = null
  }

  private fun showError(errorText: String) {
    binding.llError.visibility = VISIBLE
    binding.tvError.text = errorText
  }

  override fun validate(): Boolean {
    var hasErrors = false

    // Whitespace-only input such as "  " counts as blank and fails.
    if (binding.responseInput.text.isNullOrBlank()) {
      showError(context.resources.getString(R.string.this_field_is_required))
      hasErrors = true
    }

    if (!hasErrors) {
      hideError()
    }

    return !hasErrors
  }

  /**
   * Returns the current text inputted in the EditText.
   */
  fun getInputText(): String = binding.responseInput.text.toString()

  /**
   * Sets the text in the EditText.
   */
  override fun setText(text: String?) {
    // Unlike a focus loss, this neither validates nor calls onValueSubmitted.
    binding.responseInput.setText(text)
  }
}
