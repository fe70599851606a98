/*
 * A vertical labelled address field that opens no soft keyboard: configure hides the cursor, turns
 * off the keyboard on focus and sends both taps and gained focus to the caller's onClick, so the
 * address is chosen elsewhere and written back through setText. validate treats a blank field as
 * invalid and toggles the error text. onError fills that text from an exception's message. The
 * listeners exist only after configure, so it must run before the field is usable.
 */
package com.atm.atm.features.invest.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import binders.EditTextBinder
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import app.util.setVisibleOrInvisible
import app.ui.binding.AddressInputBinding
import util.toDisplayText
import validation.ValidatableInput

class AddressInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {

    val binding: AddressInputBinding = AddressInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun configure(headerText: String, hintText: String, useAltStyle: Boolean, onClick: () -> Unit) {
        binding.tvHeader.applyTextAppearance(if (useAltStyle) R.style.Caption1_Emphasis else R.style.Caption1_Emphasis_White)
        binding.etAddress.applyTextAppearance(if (useAltStyle) R.style.FormEditTextAlt else R.style.FormEditText_White)

        binding.tvHeader.text = headerText
        // Each configure call empties the field, so any address must be set after configuring.
        binding.etAddress.text = null
        binding.etAddress.setSingleLine(false)
        binding.etAddress.hint = hintText
        binding.etAddress.isCursorVisible = false
        binding.etAddress.imeOptions = EditorInfo.IME_FLAG_NO_ENTER_ACTION
        binding.etAddress.isFocusable = true
        binding.etAddress.isClickable = true
        binding.etAddress.showSoftInputOnFocus = false
        binding.etAddress.setOnClickListener { onClick() }
        // A tap that only gives the field focus does not fire the click listener, so this covers
        // the first tap as well as keyboard navigation into the field.
        binding.etAddress.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onClick() }
    }

    override fun setText(text: String?) {
        EditTextBinder.bind(binding.etAddress, toDisplayText(text))
        binding.etAddress.setText(text)
    }

    override fun validate(): Boolean {
        val isEmpty = binding.etAddress.text.toString().isBlank()

        // Whitespace-only text counts as blank, so "   " shows the error and returns false.
        binding.tvError.setVisibleOrInvisible(isEmpty)

        return !isEmpty
    }

    override fun onError(error: Exception) {
        // validate toggles only tvError, so the llError container shown here stays visible
        // afterwards.
        binding.llError.visibility = View.VISIBLE
        binding.tvError.text = error.message
    }
}
