/*
 * Vertical password field that checks its text against a shared validator, shows an error row and
 * reports edits and completion to optional callbacks. Focus changes update hasFocus, and each
 * background redraw combines that focus state with the current validity. Every edit runs
 * onTextChangedCallback. When the view is attached, the keyboard done action is wired to run
 * validate and to call onDoneCallback only when the input passes. A toggle switches the text
 * between masked and plain.
 */
package app.stock.ui

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.common.PasswordValidators
import app.ui.binding.PasswordInputBinding
import app.util2.setAccessCodeBackground
import app.util2.setOnDoneAction
import com.atm.atm.prod.R
import app.util.setVisibleOrInvisible
import validation.ValidatableInput

internal class PasswordInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes),
    ValidatableInput {
    /**
     * The layout is inflated with this view as its root, so its children sit directly inside this
     * LinearLayout.
     */
    private val binding: PasswordInputBinding = PasswordInputBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Flipped by togglePasswordVisibility, which also updates the toggle icon and the masking.
     * setShowPassword only changes the flag.
     */
    private var showPassword = false
    /**
     * Mirrors the edit text's focus and is read whenever the background is redrawn after
     * validation, an error or a focus change.
     */
    private var hasFocus: Boolean = false

    private var onTextChangedCallback: (() -> Unit)? = null
    private var onDoneCallback: (() -> Unit)? = null

    init {
        orientation = VERTICAL
        binding.showHidePasswordLayout.setOnClickListener(::onToggleClicked)
        binding.etPassword.onFocusChangeListener = OnFocusChangeListener(::onFocusChanged)
        // afterTextChanged fires for programmatic setText calls as well as typing, so the callback
        // also runs when setText is used.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                onTextChangedCallback?.invoke()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    fun setHeader(text: String) {
        binding.passwordHeader.text = text
    }

    fun setOnDoneCallback(callback: (() -> Unit)?) {
        onDoneCallback = callback
    }

    fun setOnTextChangedCallback(callback: (() -> Unit)?) {
        onTextChangedCallback = callback
    }

    private fun onToggleClicked(view: View) {
        togglePasswordVisibility()
    }

    private fun togglePasswordVisibility() {
        showPassword = !showPassword

        binding.showHidePassword.isActivated = showPassword
        // A null transformation shows plain text, and a new PasswordTransformationMethod masks it
        // again. Swapping the method moves the cursor, so the next line puts it back at the end of
        // the text.
        binding.etPassword.transformationMethod = if (showPassword) null else PasswordTransformationMethod()
        // need to reset selection
        binding.etPassword.setSelection(binding.etPassword.length())
    }

    private fun onFocusChanged(view: View, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        // Validity is inferred from the error row. While llError is visible after a failed check,
        // focus changes keep the background in its error style.
        binding.etPassword.setAccessCodeBackground(binding.llError.visibility == View.INVISIBLE, this.hasFocus)
    }

    /**
     * Indicate to the user that the input text is not valid.
     */
    override fun showError(error: Exception) {
        // This message stays only until the next validate call, which replaces it with one of its
        // own strings.
        binding.passwordError.text = error.message
        binding.etPassword.setAccessCodeBackground(false, hasFocus)
        binding.llError.setVisibleOrInvisible(true)
    }

    /**
     * Returns the text currently inputted into the edit text box.
     */
    fun getPasswordText(): String? {
        return if (binding.etPassword.text == null) {
            null
        } else {
            binding.etPassword.text.toString()
        }
    }

    override fun setText(text: String?) {
        binding.etPassword.setText(text)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registered on attach rather than in init, so the handler is set up whenever the view
        // joins a window. A failed validate shows the error and skips onDoneCallback.
        binding.etPassword.setOnDoneAction {
            val isDone = validate()
            if (isDone) {
                onDoneCallback?.invoke()
            }
        }
    }

    override fun validate(): Boolean {
        val passwordValidator = PasswordValidators.getPasswordValidator()
        // The pattern check runs first and sets the requirements message. The blank check below
        // can then replace that message.
        var isValid = passwordValidator.matches(binding.etPassword.text)
        if (!isValid) {
            binding.passwordError.text = resources.getString(R.string.new_password_requirements)
        }

        // Checked second so that the required-field text wins. For example, "   " fails both
        // checks and shows only the required message.
        var isEmpty = binding.etPassword.text.isNullOrBlank()
        if (isEmpty) {
            isValid = false
            binding.passwordError.text = resources.getString(R.string.this_field_is_required)
        }

        binding.etPassword.setAccessCodeBackground(isValid, hasFocus)
        // The error row is visible exactly when the input is invalid. onFocusChanged relies on
        // this to pick the background.
        binding.llError.setVisibleOrInvisible(!isValid)

        return isValid
    }

    fun getBinding(): PasswordInputBinding {
        return binding
    }

    fun getOnDoneCallback(): (() -> Unit)? {
        return onDoneCallback
    }

    fun getOnTextChangedCallback(): (() -> Unit)? {
        return onTextChangedCallback
    }

    fun getShowPassword(): Boolean {
        return showPassword
    }

    fun setShowPassword(showPassword: Boolean) {
        this.showPassword = showPassword
    }
}
