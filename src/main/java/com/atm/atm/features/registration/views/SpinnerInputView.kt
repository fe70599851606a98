/*
 * Wraps a spinner that setup fills with string items and wires to a KycActionListener, which hears
 * each selection. The RegistrationScreen passed to setup decides how value() reads the choice.
 * ReadyState maps the item with toSelectionValue, and PendingState returns the item, or null for
 * the "Select a country" placeholder. Any other type, or no setup, yields null. questionKey
 * returns the id given to setup.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemSelectedListener
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.InputSpinnerBinding
import app.util2.toSelectionValue
import com.atm.atm.prod.R
import selectionbuttons.QuestionInput
import state.KycActionListener

class SpinnerInputView @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr), QuestionInput {
    companion object {
        const val MAX_DIGITS = 8
    }

    val binding = InputSpinnerBinding.inflate(LayoutInflater.from(context), this)

    var adapter: ArrayAdapter<CharSequence>? = null

    var questionId: String = ""

    /**
     * Null until setup runs, and value() returns null while it is.
     */
    var spinnerType: RegistrationScreen? = null

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        adapter = null
    }

    /**
     * Casts the selected item to String, so the items must be strings; the "Select a country"
     * entry counts as no choice.
     */
    private fun getNullableValue(): String? {
        val value = binding.inputSpinner.selectedItem as String
        return if (value == "Select a country") {
            null
        } else {
            value
        }
    }

    /**
     * A nested class can call the outer private getNullableValue through the view reference it
     * holds.
     */
    class ItemSelectionListener(
        private val callback: KycActionListener,
        private val spinnerInput: SpinnerInputView,
    ) : OnItemSelectedListener {
        override fun onItemSelected(
            p0: AdapterView<*>?,
            p1: View?,
            p2: Int,
            p3: Long,
        ) {
            // Reports getNullableValue whatever the spinner type, so the placeholder reaches the
            // callback as null even on ReadyState.
            callback.onValueSelected(spinnerInput.getNullableValue())
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {
            // No-op
        }
    }

    fun setup(
        id: String,
        type: RegistrationScreen,
        spinnerListItems: Array<String>,
        itemInteractedCallback: KycActionListener,
    ) {
        this.questionId = id
        spinnerType = type
        // The closed spinner uses simple_list_item_1 and the open list uses the support dropdown
        // layout; the adapter is kept in the field so onDetachedFromWindow can drop it.
        val adapter = ArrayAdapter<CharSequence>(context, android.R.layout.simple_list_item_1, spinnerListItems)
        this@SpinnerInputView.adapter = adapter
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item)
        binding.inputSpinner.adapter = adapter
        binding.inputSpinner.onItemSelectedListener = ItemSelectionListener(itemInteractedCallback, this)
    }

    override fun value(): String? {
        return when (spinnerType) {
            RegistrationScreen.ReadyState -> {
                val value = binding.inputSpinner.selectedItem as String
                value.toSelectionValue()
            }
            RegistrationScreen.PendingState -> getNullableValue()
            else -> null
        }
    }

    override fun questionKey(): String {
        return questionId
    }

    /**
     * Passes whenever any item is selected, the "Select a country" placeholder included.
     */
    override fun validate(): Boolean {
        return binding.inputSpinner.selectedItem != null
    }
}
