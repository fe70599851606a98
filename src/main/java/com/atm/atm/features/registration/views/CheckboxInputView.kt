/*
 * Checkbox row with linkable body text and an optional error block, configured from XML attributes
 * and usable as a ValidatableInput. The init block reads the styled attributes once into fields,
 * and bindViews then applies them to the inflated binding. Check changes go to an optional
 * TextInputListener together with this view's id, and validate shows the error and flags the box
 * whenever it is unchecked.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.content.res.TypedArray
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import com.atm.atm.shared.util.openLinkInBrowser
import com.atm.atm.shared.util.setUrlSpanClickListener
import com.atm.atm.shared.util.setVisibilityAll
import app.util.setVisibleOrGone
import app.ui.binding.CheckboxInputBinding
import listeners.TextInputListener
import validation.ValidatableInput

class CheckboxInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes), ValidatableInput {
    val binding = CheckboxInputBinding.inflate(LayoutInflater.from(context), this)
    private val gray: Boolean
    private val outlined: Boolean
    private val text: String?
    private val hasError: Boolean
    private var itemSelectedInterface: TextInputListener? = null

    init {
        // Lets link spans inside the checkbox's own text receive taps.
        binding.checkboxInput.movementMethod = LinkMovementMethod.getInstance()
        orientation = VERTICAL

        // The numeric indexes are positions in the R.styleable.CheckboxInputView array: 0 text, 1
        // hasError, 2 gray, 3 outlined, so reordering that declaration changes which attribute
        // each field reads.
        val attributes: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CheckboxInputView)
        gray = attributes.getBoolean(2, false)
        outlined = attributes.getBoolean(3, false)
        text = attributes.getString(0)
        hasError = attributes.getBoolean(1, false)
        bindViews()
        // Recycling is safe here because every attribute value has already been copied into a
        // field before this point.
        attributes.recycle()
    }

    private fun bindViews() {
        // The listener is looked up on each change, so one set later through
        // setItemSelectedInterface still receives events; with none set, changes are dropped.
        // Programmatic setChecked also reaches it when the state actually changes.
        binding.checkboxInput.setOnCheckedChangeListener { buttonView, isChecked ->
            itemSelectedInterface?.onItemChecked(isChecked = isChecked, id = id)
        }
        binding.tvBoxText.movementMethod = LinkMovementMethod.getInstance()
        binding.tvBoxText.setUrlSpanClickListener {
            context.openLinkInBrowser(it)
        }
        // When no text attribute is given, the layout's own text and style are left unchanged.
        text?.let {
            binding.tvBoxText.text = it
            binding.tvBoxText.applyTextAppearance(R.style.Body1)
        }
        // The error block starts out visible only when the hasError attribute is true; validate
        // changes it later.
        setVisibilityAll(
            hasError,
            binding.llError,
        )

        if (gray) {
            binding.checkboxInput.buttonDrawable =
                context.getDrawable(R.drawable.selector_checkbox_drawable_gray)
        } else if (outlined) {
            binding.checkboxInput.buttonDrawable =
                context.getDrawable(R.drawable.selector_checkbox_drawable_gray)
        } else {
            binding.checkboxInput.buttonDrawable =
                context.getDrawable(R.drawable.selector_checkbox_drawable_gray)
        }
    }

    fun setQuestionCTA(onClick: () -> Unit) {
        binding.questionLayout.visibility = VISIBLE
        binding.questionLayout.setOnClickListener { onClick() }
    }

    /**
     * When unchecked, activated and selected are set true so the drawable can show an error state
     * and the error block appears; checking the box and validating again clears all three.
     */
    override fun validate(): Boolean {
        binding.checkboxInput.isActivated = !binding.checkboxInput.isChecked
        binding.checkboxInput.isSelected = !binding.checkboxInput.isChecked
        binding.llError.setVisibleOrGone(!binding.checkboxInput.isChecked)
        return binding.checkboxInput.isChecked
    }

    override fun onError(error: Exception) {
    }

    fun setChecked(checked: Boolean) {
        binding.checkboxInput.isChecked = checked
    }

    fun isChecked(): Boolean {
        return binding.checkboxInput.isChecked
    }

    fun setItemSelectedInterface(listener: TextInputListener?) {
        itemSelectedInterface = listener
    }

    fun isOptionSelected(): Boolean = isChecked()

    fun setOptionSelected(selected: Boolean) = setChecked(selected)

    /**
     * Replaces the body text without reapplying the Body1 appearance set in bindViews.
     */
    override fun setText(text: String?) {
        binding.tvBoxText.text = text
    }
}
