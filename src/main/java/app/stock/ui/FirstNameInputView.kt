package app.stock.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.InputFirstNameBinding
import app.util2.setAccessCodeBackground
import app.util.setVisibleOrInvisible
import validation.ValidatableInput

/**
 * A [View] which allows for user input of a first name.
 * This View must be dropped into the UI in order to receive user input.
 * @param context The current Context in which the view is running in, through which it can access the current theme, resources, etc.
 */
internal class FirstNameInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    ValidatableInput {
    /**
     * Passing this view as the parent attaches the inflated layout's views to it.
     */
    private val binding: InputFirstNameBinding = InputFirstNameBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Tracked so background updates can reflect whether the edit text is focused.
     */
    private var hasFocus: Boolean = false

    init {
        orientation = VERTICAL
        binding.etFirstName.onFocusChangeListener = OnFocusChangeListener(::onFocusChanged)
    }

    /**
     * Indicate to the user that the input text is not valid.
     */
    override fun showError(error: Exception) {
        binding.tvFirstNameError.text = error.message
        binding.tvFirstNameError.setVisibleOrInvisible(true)
        // Marks the background invalid while keeping the current focus state.
        binding.etFirstName.setAccessCodeBackground(false, hasFocus)
    }

    /**
     * Returns the text currently inputted into the edit text box.
     */
    fun getInputText(): String? {
        // Null only if the edit text reports no text; an empty field gives an empty string.
        return if (binding.etFirstName.text == null) {
            null
        } else {
            binding.etFirstName.text.toString()
        }
    }

    /**
     * Sets the view that receives focus next in the forward, down and right directions.
     */
    fun setEditTextNextFocusForwardId(id: Int) {
        binding.etFirstName.nextFocusForwardId = id
        binding.etFirstName.nextFocusDownId = id
        binding.etFirstName.nextFocusRightId = id
    }

    /**
     * Validate a user's input.
     * @return Whether the input is valid.
     */
    override fun validate(): Boolean {
        // Whitespace counts as empty, so input of only spaces fails validation.
        val isValid = !binding.etFirstName.text.toString().isBlank()

        binding.etFirstName.setAccessCodeBackground(isValid, hasFocus)
        binding.tvFirstNameError.setVisibleOrInvisible(!isValid)

        return isValid
    }

    fun getBinding(): InputFirstNameBinding {
        return binding
    }

    override fun setText(text: String?) {
        binding.etFirstName.setText(text)
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        // Only records focus; the background follows it on the next validate or showError call.
        this.hasFocus = hasFocus
    }
}
