package app.stock.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.InputLastNameBinding
import app.util2.setAccessCodeBackground
import app.util.setVisibleOrInvisible
import validation.ValidatableInput

/**
 * A [View] which allows for user input of a last name.
 * This View must be dropped into the UI in order to receive user input.
 * @param context The current Context in which the view is running in, through which it can access the current theme, resources, etc.
 */
internal class LastNameInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    ValidatableInput {
    /**
     * Passing this view as the parent attaches the inflated layout's views to it.
     */
    private val binding: InputLastNameBinding = InputLastNameBinding.inflate(LayoutInflater.from(context), this)
    private var hasFocus: Boolean = false

    init {
        orientation = VERTICAL
        binding.etLastName.onFocusChangeListener = OnFocusChangeListener(::onFocusChanged)
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        // An invisible error label is taken as the valid state, so focus changes restyle the
        // background without revalidating.
        binding.etLastName.setAccessCodeBackground(binding.tvLastNameError.visibility == View.INVISIBLE, hasFocus)
    }

    /**
     * Indicate to the user that the input text is not valid.
     */
    override fun showError(error: Exception) {
        binding.tvLastNameError.text = error.message
        binding.tvLastNameError.setVisibleOrInvisible(true)
        // Marks the background invalid while keeping the current focus state.
        binding.etLastName.setAccessCodeBackground(false, hasFocus)
    }

    /**
     * Returns the text currently inputted into the edit text box.
     */
    fun getInputText(): String? {
        // Null only if the edit text reports no text; an empty field gives an empty string.
        return if (binding.etLastName.text == null) {
            null
        } else {
            binding.etLastName.text.toString()
        }
    }

    /**
     * Validate a user's input.
     * @return Whether the input is valid.
     */
    override fun validate(): Boolean {
        // Whitespace counts as empty, so input of only spaces fails validation.
        val isValid = !binding.etLastName.text.toString().isBlank()

        binding.etLastName.setAccessCodeBackground(isValid, hasFocus)
        binding.tvLastNameError.setVisibleOrInvisible(!isValid)

        return isValid
    }

    fun getBinding(): InputLastNameBinding {
        return binding
    }

    fun getEditTextHasFocus(): Boolean {
        return hasFocus
    }

    /**
     * Changes only the tracked flag, not the edit text's real focus or its background.
     */
    fun setEditTextHasFocus(hasFocus: Boolean) {
        this.hasFocus = hasFocus
    }

    override fun setText(text: String?) {
        binding.etLastName.setText(text)
    }
}
