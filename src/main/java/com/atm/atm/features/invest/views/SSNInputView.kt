package com.atm.atm.features.invest.views

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.atm.atm.prod.R
import com.atm.atm.shared.util.hideKeyboardIfShown
import app.ui.binding.SsnInputBinding
import app.util2.setAccessCodeBackground
import app.util2.setOnDoneAction
import listeners.ValidationResultListener
import validation.ValidatableInput

/**
 * Four-character SSN entry. The real input lives in ssnUnfiltered, and the EditText only ever
 * shows a formatted copy, with bullets unless showSSN is set.
 */
class SSNInputView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {
  val binding = SsnInputBinding.inflate(LayoutInflater.from(context), this)

  var editTextHasFocus = false
  /**
   * Set by toggleShowSsn and by a focus loss while they rewrite the text, so the watcher ignores
   * that rewrite instead of storing a bullet as input.
   */
  var changingTextForShowingOrHiding = false

  /**
   * Holds at most 4 characters, and never the bullets shown in the field.
   */
  private var ssnUnfiltered = ""
  var showSSN = false

  var onDoneCallback: (() -> Unit)? = null

  var validResponseCallback: ValidationResultListener? = null

  init {
    orientation = VERTICAL
    binding.etSsn.background = ContextCompat.getDrawable(context, R.drawable.bg_access_code_edit_text_invest_bg_normal)

    // Toggle whether the character in the view is visible or not.
    binding.ivShowHideSsn.setOnClickListener { toggleShowSsn() }

    // Allow users to edit the field, but do not change the EditText's visible text directly. Instead, the user's input is mapped to a
    // separate string which can be filtered for the appropriate final result. Then the final result is set based on the state of the
    // current show/hide SSN value.
    binding.etSsn.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable?) {
        if (changingTextForShowingOrHiding) {
          return
        }

        // Do not set the text of the EditText within the callback. This will result in an endless loop of calls, as the text is being set to
        // a new value immediately after the current text finishes changing.
        binding.etSsn.removeTextChangedListener(this)

        // This rewrites etSsn. The listener is detached above so the rewrite does not re-enter
        // afterTextChanged.
        refreshMaskedText()
        if (validate()) {
          val focusLossReports = binding.etSsn.hasFocus()
          binding.etSsn.clearFocus()
          context.hideKeyboardIfShown(binding.etSsn)
          if (!focusLossReports) validResponseCallback?.onValid()
        } else {
          validResponseCallback?.onInvalid()
        }

        // Reset the EditText callback so it may retrigger when the user edits the text again.
        binding.etSsn.addTextChangedListener(this)

        // Position the cursor at the end of the entry.
        binding.etSsn.setSelection(binding.etSsn.text.length)
      }

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Set nothing in this callback, as it will trigger unexpectedly after setting the EditText's string.
      }

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        if (changingTextForShowingOrHiding) {
          return
        }

        // After each rewrite the field holds the formatted string, so a keystroke arrives as that
        // string plus one character, and only its last character is new. An empty field means the
        // text was cleared, which drops one stored character.
        if (!p0.isNullOrEmpty()) {
          // We must append the last character manually to account for a user pasting in or typing too many characters at once. Once the
          // filter is applied, the text will be trimmed to a length of 4. Otherwise, the user may exceed the length limit on paste, and no
          // text changes are triggered as the result, which means we miss valid characters.
          ssnUnfiltered += p0.last()
        } else if (ssnUnfiltered.isNotEmpty()) {
          ssnUnfiltered = ssnUnfiltered.substring(0, ssnUnfiltered.length - 1)
        }
        // For example, "12345" from a paste becomes "1234".
        if (ssnUnfiltered.length > 4) {
          ssnUnfiltered = ssnUnfiltered.substring(0, 4)
        }
      }
    })

    // Clear the field on delete, and verify when the user presses the enter key in edit text
    binding.etSsn.setOnKeyListener { _, keyCode, keyEvent ->
      if (keyCode == KeyEvent.KEYCODE_DEL) {
        // Consumes every DEL key event. Clearing the field reaches the watcher as empty text,
        // which removes one stored character. refreshMaskedText then redraws whatever remains.
        if (keyEvent.action == KeyEvent.ACTION_DOWN) binding.etSsn.text = null
        true
      } else if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.action == KeyEvent.ACTION_UP) {
        binding.etSsn.clearFocus()
        context.hideKeyboardIfShown(binding.etSsn)
        true
      } else {
        false
      }
    }

    // Keep track of when the EditText is focused, for the drawable
    binding.etSsn.setOnFocusChangeListener { _, hasFocus ->
      editTextHasFocus = hasFocus
      // Losing focus re-renders and reports validity even when the text did not change.
      if (!hasFocus) {
        changingTextForShowingOrHiding = true
        refreshMaskedText()
        changingTextForShowingOrHiding = false
        if (validate()) {
          validResponseCallback?.onValid()
        } else {
          validResponseCallback?.onInvalid()
        }
      }
    }
  }

  /**
   * Returns the stored characters, not the masked display.
   */
  fun getSSNUnfiltered(): String = ssnUnfiltered

  /**
   * The length check runs first, so the blank check is only reached with exactly 4 stored
   * characters.
   */
  override fun validate(): Boolean {
    // Verify we have the specified 4 digits, then ensure that we are not blank.
    when {
      ssnUnfiltered.length != 4 -> {
        showError(resources.getString(R.string.ssn_invalid_length))
        return false
      }
      binding.etSsn.text.isNullOrBlank() -> {
        showError(resources.getString(R.string.this_field_is_required))
        return false
      }
      else -> {
        applyNormalBackground()
        return true
      }
    }
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // onDoneCallback runs only when validate passes.
    binding.etSsn.setOnDoneAction {
      if (validate()) {
        onDoneCallback?.invoke()
      }
    }
  }

  override fun onError(error: Exception) {
    binding.etSsn.setAccessCodeBackground(false, editTextHasFocus)
  }

  private fun applyNormalBackground() {
    binding.etSsn.background = ContextCompat.getDrawable(context, R.drawable.bg_access_code_edit_text_invest_bg_normal)
  }

  /**
   * Slots past the stored length are empty. For example, stored "12" with showSSN false gives "•",
   * "•", "", "".
   */
  private fun maskedCharAt(index: Int) = when {
    index >= ssnUnfiltered.length -> ""
    !showSSN -> "•"
    else -> ssnUnfiltered.subSequence(index, index + 1).toString()
  }

  private fun toggleShowSsn() {
    // The eye state cannot change while nothing is stored.
    if (ssnUnfiltered.isEmpty()) return

    changingTextForShowingOrHiding = true
    showSSN = !showSSN
    binding.ivShowHideSsn.isActivated = showSSN
    refreshMaskedText()
    binding.etSsn.setSelection(binding.etSsn.text.length)
    changingTextForShowingOrHiding = false
  }

  fun refreshMaskedText() {
    // With nothing stored the field is left as is, so a cleared field stays empty instead of
    // showing the format with four empty slots.
    if (ssnUnfiltered.isEmpty()) return
    binding.etSsn.text = SpannableStringBuilder(
      resources.getString(R.string.ssn_last_4_fully_customizable, maskedCharAt(0), maskedCharAt(1), maskedCharAt(2), maskedCharAt(3)),
    )
  }

  private fun showError(errorText: String) {
    binding.etSsn.background = ContextCompat.getDrawable(context, R.drawable.bg_access_code_edit_text_invest_bg_error)
  }

  fun setEyeImageActivation(isActivated: Boolean) {
    binding.ivShowHideSsn.isActivated = isActivated
  }

  /**
   * This goes through the text watcher, so only the last character of text is appended to
   * ssnUnfiltered.
   */
  override fun setText(text: String?) {
    binding.etSsn.setText(text)
  }
}
