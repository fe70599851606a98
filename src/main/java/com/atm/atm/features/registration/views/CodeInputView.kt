/*
 * Entry for a six-character code: one EditText holds the typed value while six text views each
 * show one character of it over six background tiles. Every text change refills the slots, clears
 * any error and, once the sixth slot has a character, notifies the CodeEntryListener. validate
 * accepts only exactly six characters and otherwise tints every tile red and shows the
 * incorrect-code message.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.atm.atm.prod.R
import app.util.setVisibleOrInvisible
import app.ui.binding.CodeInputBinding
import app.util2.setOnDoneAction
import state.CodeEntryListener

internal class CodeInputView : ConstraintLayout {
    val binding = CodeInputBinding.inflate(
        LayoutInflater.from(context),
        this,
    )
    /**
     * inputViews and backgroundViews are parallel lists; fillDigits loops over
     * backgroundViews.size but indexes inputViews, so both must keep the same length.
     */
    private val inputViews = listOf(
        binding.tvInput1,
        binding.tvInput2,
        binding.tvInput3,
        binding.tvInput4,
        binding.tvInput5,
        binding.tvInput6,
    )
    private val backgroundViews = listOf(
        binding.bg1,
        binding.bg2,
        binding.bg3,
        binding.bg4,
        binding.bg5,
        binding.bg6,
    )

    private var codeListener: CodeEntryListener? = null

    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
    ) : super(context, attrs, defStyleAttr)

    init {
        binding.etCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
                // no-op
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                i: Int,
                i1: Int,
                i2: Int,
            ) {
                charSequence?.toString()?.let {
                    updateDigits(it)
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit clears a shown error, so the red state disappears as soon as the user
                // types again.
                clearError()
                // This runs after every change, so the listener can fire more than once while the
                // sixth slot stays filled, for example on setText with a six-character value.
                if (hasDigits) {
                    codeListener?.onCodeEntryCompleted()
                }
            }
        })
    }


    private fun tintBackgrounds(@ColorRes color: Int) {
        // A single ColorDrawable is shared by all six tiles.
        val drawable = ColorDrawable(ContextCompat.getColor(context, color))
        backgroundViews.forEach { background ->
            background.background = drawable
        }
    }

    private fun updateDigits(code: String) = code.fillDigits()

    private fun String.fillDigits() {
        // For the code "123", slots one to three show 1, 2 and 3 and the rest are blanked;
        // characters beyond the sixth are never displayed.
        for (index in 0 until backgroundViews.size) {
            if (length > index) inputViews[index].text =
                get(index).toString() else inputViews[index].text =
                ""
        }
    }

    // True when the last digit slot is filled.
    private val hasDigits: Boolean
        get() {
            var filled = false
            // Each pass overwrites filled, so only the final slot decides the result: "12345"
            // gives false and "123456" gives true.
            inputViews.forEach { filled = it.text.isNullOrEmpty().not() }
            return filled
        }

    /**
     * Passing null still tints the tiles red but hides the message block.
     */
    fun showError(errorMessage: String?) {
        highlightError()
        binding.errorText.text = errorMessage
        binding.llError.setVisibleOrInvisible(errorMessage != null)
    }

    fun highlightError() {
        tintBackgrounds(R.color.alert_red)
    }

    fun clearError() {
        tintBackgrounds(R.color.frozen_berry)
        // Invisible rather than gone keeps the message's space reserved, so the layout does not
        // shift when errors come and go.
        binding.llError.setVisibleOrInvisible(false)
    }

    fun validate(): Boolean {
        val code = binding.etCodeInput?.text
        val isCodeEmpty = code.isNullOrBlank()
        if (isCodeEmpty) {
            showError(resources.getString(R.string.incorrect_code))
            return false
        }

        // Length must be exactly six, so both "12345" and "1234567" fail and show the
        // incorrect-code message.
        val isCodeComplete = binding.etCodeInput?.text.toString().length == 6
        val valid = isCodeEmpty.not() && isCodeComplete

        if (valid) {
            clearError()
        } else {
            showError(resources.getString(R.string.incorrect_code))
        }

        return valid
    }

    /**
     * Returns null only when the EditText's text itself is null; an empty field gives an empty
     * string.
     */
    fun getCode(): String? = binding.etCodeInput.text?.toString()

    fun setCodeEntryCompletedListener(listener: CodeEntryListener) {
        codeListener = listener
    }

    fun setOnDoneListener(onDone: () -> Unit) {
        binding.etCodeInput.setOnDoneAction(onDone)
    }

    /**
     * The new text goes through the TextWatcher, so it refreshes the slots, clears the error and
     * may fire the completion listener.
     */
    fun setText(text: String?) {
        binding.etCodeInput.setText(text)
    }
}
