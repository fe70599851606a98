package com.atm.atm.features.invest.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import binders.bind
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import app.util.setVisibleOrInvisible
import app.ui.binding.SsnNavigationInputBinding
import extensions.format
import validation.ValidatableInput

/**
 * Styled editText that triggers a callback on click.
 */
internal class SSNNavigationInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {

  val binding = SsnNavigationInputBinding.inflate(LayoutInflater.from(context), this)
  private var ssnText = ""
  /**
   * setText resets this flag and calls toggleShowSsn, which flips it. Each non-empty setText
   * therefore displays bullets.
   */
  var showSSN = true // Initialize to show SSN by default
  var changingTextForShowingOrHiding = false

  init {
    orientation = VERTICAL
  }

  override fun onError(error: Exception) {
    binding.errorContainer.visibility = VISIBLE
    binding.tvError.text = error.message
  }

  /**
   * Configures the styling and listeners of this view.
   */
  /**
   * The form the application review calls it in: label is the header.
   */
  fun configure(label: String, enabled: Boolean, onClickCallback: () -> Unit, onCheckedChanged: (Boolean) -> Unit) {
    configure(label, onClickListener = onClickCallback, onShowHideSsn = onCheckedChanged)
    isEnabled = enabled
    binding.etNavigation.isEnabled = enabled
  }

  fun configure(
    headerText: String,
    hintText: String = "",
    isAltStyle: Boolean = false,
    onClickListener: () -> Unit,
    onShowHideSsn: (Boolean) -> Unit,
  ) {
    binding.tvHeader.applyTextAppearance(
      when (isAltStyle) {
        true -> R.style.Caption1_Emphasis
        else -> R.style.Caption1_Emphasis_White
      },
    )
    binding.etNavigation.applyTextAppearance(
      when (isAltStyle) {
        true -> R.style.FormEditTextAlt
        else -> R.style.FormEditText_White
      },
    )
    binding.tvHeader.text = headerText
    binding.etNavigation.text = null
    binding.etNavigation.hint = hintText
    // The field behaves as a button: there is no cursor and no soft keyboard.
    binding.etNavigation.isCursorVisible = false
    binding.etNavigation.isFocusable = true
    binding.etNavigation.isClickable = true
    binding.etNavigation.showSoftInputOnFocus = false
    binding.etNavigation.setOnClickListener {
      onClickListener()
    }
    // Gaining focus, for example by keyboard navigation, triggers the same action as a click.
    binding.etNavigation.setOnFocusChangeListener { _, hasFocus ->
      if (hasFocus) {
        onClickListener()
      }
    }
    binding.showHideSsnIcon.setOnClickListener {
      toggleShowSsn()
      // The callback receives the state after the toggle.
      onShowHideSsn(showSSN)
    }
  }

  private fun maskedCharAt(index: Int) = when {
    index >= ssnText.length -> ""
    !showSSN -> "•"
    else -> ssnText.subSequence(index, index + 1).toString()
  }

  /**
   * Toggle whether the character in the view is visible or not.
   */
  private fun toggleShowSsn() {
    // If the field is empty, do not process the event
    if (ssnText.isEmpty()) return

    changingTextForShowingOrHiding = true
    showSSN = !showSSN
    binding.showHideSsnIcon.isActivated = showSSN
    refreshMaskedText()
    binding.etNavigation.setSelection(binding.etNavigation.text.length)
    changingTextForShowingOrHiding = false
  }

  /**
   * This determines what the actual field value is, based on the SSN characters and showSSN value.
   */
  fun refreshMaskedText() {
    // If the field is empty, do not process the event
    if (ssnText.isEmpty()) return

    binding.etNavigation.text = SpannableStringBuilder(
      resources.getString(R.string.ssn_last_4_fully_customizable, maskedCharAt(0), maskedCharAt(1), maskedCharAt(2), maskedCharAt(3)),
    )
  }

  /**
   * Sets the text on the navigation input.
   * Supports formatting and masked display.
   */
  override fun setText(text: String?) {
    // Store the original SSN text
    ssnText = text ?: ""

    // First, set the formatted text
    binding.etNavigation.bind(text.format())
    // This replaces the bound formatted text. toggleShowSsn then overwrites it with the masked
    // format whenever ssnText is non-empty.
    binding.etNavigation.setText(text)

    // Toggle the show/hide state from shown, which also applies the masked display
    if (ssnText.isNotEmpty()) showSSN = true
    toggleShowSsn()
  }

  /**
   * Returns true if the [View] is in a valid state.
   */
  override fun validate(): Boolean {
    // This checks the displayed text, so bullets count as non-blank.
    val isValid = binding.etNavigation.text.toString().isNotBlank()
    binding.tvError.setVisibleOrInvisible(!isValid)
    return isValid
  }
}
