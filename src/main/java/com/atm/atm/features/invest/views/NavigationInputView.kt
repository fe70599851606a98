/*
 * Shows a labelled field that works as a navigation trigger: tapping or focusing it runs the
 * callback given to configure instead of opening the keyboard. The shown value comes in through
 * setText, which passes it through normalizeForDisplay and EditTextBinder, and validate only
 * checks that some non-blank value is present. configure empties the field, so it must run before
 * setText or the value is lost.
 */
package com.atm.atm.features.invest.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import binders.EditTextBinder
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import app.util.setVisibleOrInvisible
import app.ui.binding.NavigationInputBinding
import textutil.normalizeForDisplay
import validation.ValidatableInput

class NavigationInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defExtraStyle: Int = 0
) : LinearLayout(context, attrs, defStyle, defExtraStyle), ValidatableInput {

    val binding = NavigationInputBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    override fun onError(e: Exception) {
        binding.llError.visibility = View.VISIBLE
        binding.tvError.text = e.message
    }

    /**
     * The form the application review calls it in: label is the header.
     */
    fun configure(label: String, enabled: Boolean, onClickCallback: () -> Unit) {
        // Sets enabled on both the layout and the inner field; a disabled field no longer receives
        // the clicks that would run onClickCallback.
        configure(label, onClickListener = onClickCallback)
        isEnabled = enabled
        binding.etNavigation.isEnabled = enabled
    }

    fun configure(
        header: String, hint: String = "", altStyle: Boolean = false, onClickListener: () -> Unit
    ) {
        binding.tvHeader.applyTextAppearance(if (!altStyle) R.style.Caption1_Emphasis_White else R.style.Caption1_Emphasis)
        binding.etNavigation.applyTextAppearance(if (!altStyle) R.style.FormEditText_White else R.style.FormEditTextAlt)

        binding.tvHeader.text = header
        binding.etNavigation.setText(null)
        binding.etNavigation.hint = hint

        // The cursor is hidden and focusing does not raise the soft keyboard; both a click and
        // gaining focus call onClickListener, so moving focus onto the field triggers it too.
        binding.etNavigation.apply {
            isCursorVisible = false
            isFocusable = true
            isClickable = true
            showSoftInputOnFocus = false

            setOnClickListener { onClickListener.invoke() }
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    onClickListener.invoke()
                }
            }
        }
    }

    override fun setText(text: String?) {
        EditTextBinder.bind(binding.etNavigation, normalizeForDisplay(text))
    }

    override fun validate(): Boolean {
        // Blank text, such as an unset value, shows tvError, and any non-blank value hides it;
        // unlike onError, this does not touch llError.
        val valid = binding.etNavigation.text.toString().isNotBlank()
        binding.tvError.setVisibleOrInvisible(!valid)
        return valid
    }
}
