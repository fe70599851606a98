/*
 * Shows a six-digit code as six separate boxes filled from one edit text, with an error row and
 * colored backgrounds behind the boxes. Each change in etCodeInput activates the boxes and copies
 * the characters into the matching boxes. It then resets the error colors and calls the registered
 * CodeEntryListener when hasInputText reports box text. validate checks the entered code and
 * either shows the incorrect_code error or clears it. setText, getCode and setOnDoneListener all
 * work on that same edit text.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.atm.atm.prod.R
import app.util.setVisibleOrGone
import app.ui.binding.CodeInputV2Binding
import app.util2.setOnDoneAction
import state.CodeEntryListener

class CodeInputViewV2(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Inflated straight into this layout; the two lists below read from it, so it must be declared
     * before them.
     */
    val binding = CodeInputV2Binding.inflate(LayoutInflater.from(context), this)
    /**
     * Indexed 0 to 5 by fillDigits, so the list order is the order in which digits appear on
     * screen.
     */
    private val inputViews = listOf<TextView>(
        binding.tvInput1,
        binding.tvInput2,
        binding.tvInput3,
        binding.tvInput4,
        binding.tvInput5,
        binding.tvInput6
    )
    private val backgroundViews = listOf<View>(
        binding.bg1,
        binding.bg2,
        binding.bg3,
        binding.bg4,
        binding.bg5,
        binding.bg6,
    )

    init {
        // The boxes start deactivated; the first text change turns them on, and nothing in this
        // class turns them off again.
        setInputsActivated(false)
        binding.etCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                setInputsActivated(true)
                s?.toString()?.let { text -> fillDigits(text) }
            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit drops a previous error, so the red backgrounds and the message go away
                // as soon as the user types.
                clearError()
                if (!hasInputText()) return
                codeEntryListener?.onCodeEntryCompleted()
            }
        })
    }

    /**
     * Null until setCodeEntryCompletedListener is called; completions before then reach no one.
     */
    private var codeEntryListener: CodeEntryListener? = null
    fun setCodeEntryCompletedListener(listener: CodeEntryListener) {
        this.codeEntryListener = listener
    }

    private fun setInputsActivated(activated: Boolean) {
        inputViews.forEach { t -> t.isActivated = activated }
    }

    private fun applyBackgroundColor(color: Int) {
        // One ColorDrawable instance is shared by all six background views.
        val bgColor = ColorDrawable(ContextCompat.getColor(context, color))
        backgroundViews.forEach { view ->
            view.background = bgColor
        }
    }

    fun showErrorColors() {
        applyBackgroundColor(R.color.alert_red)
    }

    /**
     * Each box gets its character or is emptied; for example, "123" fills boxes 1 to 3 and clears
     * boxes 4 to 6.
     */
    private fun fillDigits(virtualCode: String) {
        (0..5).forEach { i ->
            when {
                virtualCode.length > i -> {
                    val input = inputViews[i]
                    val virtualDigit = virtualCode[i].toString()
                    input.text = virtualDigit
                }

                else -> {
                    val input = inputViews[i]
                    input.text = ""
                }
            }
        }
    }

    private fun hasInputText(): Boolean {
        var hasInput = false
        inputViews.forEach { t ->
            hasInput = !t.text.isNullOrEmpty()
        }
        return hasInput
    }

    fun setText(str: String?) {
        binding.etCodeInput.setText(str)
    }

    fun getCode(): String? = binding.etCodeInput.text?.toString()

    /**
     * A null message still turns the backgrounds red, but it hides the error row.
     */
    fun showError(message: String?) {
        showErrorColors()
        binding.errorText.text = message
        binding.llError.setVisibleOrGone(message != null)
    }

    fun clearError() {
        applyBackgroundColor(R.color.frozen_berry)
        binding.llError.setVisibleOrGone(false)
    }

    fun requestInputFocus() {
        binding.etCodeInput?.requestFocus()
    }

    /**
     * A code passes only when it is not blank and has exactly six characters: "12345" and
     * "1234567" both show incorrect_code.
     */
    fun validate(): Boolean {

        if (binding.etCodeInput == null) {
            showError(resources.getString(R.string.incorrect_code))
            return false
        }

        // Blank means empty or whitespace only; a missing text also counts as empty.
        val codeIsEmpty = binding.etCodeInput?.text?.isBlank() ?: true

        //First check if is empty.
        if (codeIsEmpty) {
            showError(resources.getString(R.string.incorrect_code))
            return false
        }

        //Then check the code length.
        val codeLengthInvalid =
            binding.etCodeInput?.text?.toString().orEmpty().length != 6

        val codeIsOK = !codeIsEmpty &&
                !codeLengthInvalid

        if (codeIsOK) {
            clearError()
        } else {
            showError(resources.getString(R.string.incorrect_code))
        }

        return codeIsOK
    }

    /**
     * The done action is attached to the edit text, not to the box views.
     */
    fun setOnDoneListener(onDone: () -> Unit) {
        binding.etCodeInput.setOnDoneAction(onDone)
    }
}
