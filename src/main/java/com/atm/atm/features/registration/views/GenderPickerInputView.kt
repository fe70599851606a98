/*
 * Shows a field that opens a PickerDialog of four gender options instead of the keyboard, and
 * implements ValidatableInput for form checks. The dialog is built lazily with this view as its
 * PickerSelectionCallback. On a selection, the view fills the field, hides the error and forwards
 * the event to the listener passed to setup. setup has to run before taps or focus do anything,
 * because it installs the click and focus handlers.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.atm.atm.prod.R
import app.ui.binding.GenderPickerInputBinding
import app.picker.PickerDialog
import state.PickerSelectionCallback
import state.UiState
import validation.ValidatableInput

class GenderPickerInputView(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) :
    LinearLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput, PickerSelectionCallback {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    val binding: GenderPickerInputBinding = GenderPickerInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, so the dialog and its strings are built only on the first show; the list order is the
     * order shown in the dialog.
     */
    private val genderPicker = lazy {
        val genderOptions = listOf(
            context.getString(R.string.gender_female),
            context.getString(R.string.gender_male),
            context.getString(R.string.gender_non_binary),
            context.getString(R.string.gender_no_answer),
        )
        val pickerDialogTitle = context.getString(R.string.gender)
        // Created with UiState.Ready, and this view receives the dialog's callbacks.
        return@lazy PickerDialog(
            context,
            UiState.Ready,
            this,
            pickerDialogTitle,
            genderOptions
        )
    }
    private val pickerDialog get() = genderPicker.value

    init {
        orientation = VERTICAL
    }

    fun requestPickerFocus() {
        // Allowing focus in touch mode lets requestFocus succeed on a touch screen; gaining focus
        // then opens the picker through the listener set in setup.
        binding.responseInput.isFocusableInTouchMode = true
        binding.responseInput.requestFocus()
    }

    private var genderListener: PickerSelectionCallback? = null

    fun getSelectedText() = binding.responseInput.text.toString()

    fun setup(
        headerText: String,
        hintText: String,
        genderPickedCallbackListener: PickerSelectionCallback,
        onClick: (() -> Unit)?
    ) {
        genderListener = genderPickedCallbackListener
        binding.headerText.text = headerText
        binding.responseInput.hint = hintText
        binding.responseInput.isFocusable = true
        binding.responseInput.isClickable = true
        // Keeps the soft keyboard hidden, so the dialog is the only way to enter a value.
        binding.responseInput.showSoftInputOnFocus = false
        binding.responseInput.setOnClickListener {
            pickerDialog.show()
        }
        // Gaining focus, for example from requestPickerFocus, also opens the dialog, not only a
        // click.
        binding.responseInput.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                pickerDialog.show()
            }
        }

        // The info icon is made visible only here; with no handler it keeps the visibility set by
        // the layout.
        if (onClick != null) {
            binding.infoIcon.setVisibility(View.VISIBLE)
            binding.infoIcon.setOnClickListener {
                onClick()
            }
        }
    }

    /**
     * Each forwarder returns Unit when no listener was given to setup.
     */
    override fun onPickerOpened() = genderListener?.onPickerOpened() ?: Unit
    override fun onCancel() = genderListener?.onCancel() ?: Unit
    override fun onPickerDismissed() = genderListener?.onPickerDismissed() ?: Unit
    override fun onItemSelected(uiState: UiState?, itemSelected: String) {
        // The error is hidden first because a picked item makes the field valid; the text is then
        // written and the event forwarded.
        binding.errorLayout.setVisibility(View.GONE)
        binding.responseInput.setText(itemSelected.toCharArray(), 0, itemSelected.length)
        genderListener?.onItemSelected(uiState, itemSelected)
    }

    override fun validate(): Boolean {
        val text = binding.responseInput.text
        // Blank means nothing has been picked or set.
        val isInvalidPicker = text.isNullOrBlank()
        if (isInvalidPicker) {
            val errMsg = context.resources.getString(R.string.this_field_is_required)
            showPickerError(errMsg)
        }
        if (!isInvalidPicker) {
            hidePickerError()
        }
        return !isInvalidPicker
    }

    private fun showPickerError(errMsg: String) {
        binding.errorLayout.setVisibility(View.VISIBLE)
        binding.errorText.text = errMsg
    }

    private fun hidePickerError() {
        binding.errorLayout.setVisibility(View.GONE)
        binding.errorText.text = null
    }

    override fun setText(str: String?) {
        binding.responseInput.setText(str)
    }

    /**
     * Shows the exception's message without clearing the field; a new pick or a passing validate
     * hides it again.
     */
    override fun setError(exception: Exception) {
        binding.errorLayout.setVisibility(View.VISIBLE)
        binding.errorText.text = exception.message
    }
}
