/*
 * Provides a password field with a show/hide toggle and inline validation inside a vertical
 * layout. validatePassword sets the error text, field style and error row visibility. The focus
 * listener reads that row's visibility back as the validity flag, and validatePassword in turn
 * uses the focus state the listener records. On the keyboard's done action, onDoneCallback is
 * called only after validation passes.
 */
package com.atm.atm.features.registration.views

import android.content.Context
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.atm.atm.prod.R
import com.atm.atm.shared.util.PreferenceHelper
import com.atm.atm.shared.util.ValidationPatterns
import com.atm.atm.shared.util.input.InputStyler

@Suppress("LeakingThis")
class PasswordInputView : LinearLayout {
    /**
     * This is declared above the init block because initializers run in source order, and the
     * inflated children must exist before init looks them up.
     */
    val rootLayout = LayoutInflater.from(context).inflate(R.layout.view_password_input, this) as LinearLayout

    var showPassword = false
    private var hasFocus = false
    var onDoneCallback: (() -> Unit)? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    init {
        orientation = VERTICAL

        findViewById<FrameLayout>(R.id.fl_show_hide_password).setOnClickListener { togglePassword() }
        findViewById<EditText>(R.id.et_password).setOnFocusChangeListener { _, hasFocus ->
            this.hasFocus = hasFocus
            // A hidden error row means the current input is valid
            InputStyler.applyValidationStyle(findViewById<EditText>(R.id.et_password), findViewById<LinearLayout>(R.id.ll_error).visibility == View.INVISIBLE, hasFocus)
        }
    }

    private fun togglePassword() {
        showPassword = !showPassword

        findViewById<ImageView>(R.id.iv_show_hide_password).isActivated = showPassword
        // A null transformation shows plain text, while PasswordTransformationMethod masks each
        // character.
        findViewById<EditText>(R.id.et_password).transformationMethod = if (showPassword) {
            null
        } else {
            PasswordTransformationMethod()
        }

        // Places the cursor after the last character once the display mode changes.
        findViewById<EditText>(R.id.et_password).setSelection(findViewById<EditText>(R.id.et_password).length())
    }

    fun validatePassword(): Boolean {
        val passwordIsValid = ValidationPatterns.passwordRegex.a(findViewById<EditText>(R.id.et_password).text)
        if (!passwordIsValid) {
            findViewById<TextView>(R.id.tv_password_error).text = resources.getString(R.string.new_password_requirements)
        }

        // This is true when the text is null or blank, despite its name. It is checked after the
        // format test, so for an empty field the required-field message replaces the requirements
        // message.
        val isPasswordFilled = findViewById<EditText>(R.id.et_password).text.isNullOrBlank()
        if (isPasswordFilled) {
            findViewById<TextView>(R.id.tv_password_error).text = resources.getString(R.string.this_field_is_required)
        }

        val isValid = !isPasswordFilled && passwordIsValid
        InputStyler.applyValidationStyle(findViewById<EditText>(R.id.et_password), isValid, hasFocus)
        // The focus listener later treats this row's visibility as the current validity, so this
        // call also drives how focus changes restyle the field.
        PreferenceHelper.setVisible(findViewById<LinearLayout>(R.id.ll_error), !isValid)

        return isValid
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Registered on every attach. The callback fires only when validation passes, so a failing
        // entry just shows its error.
        InputStyler.setOnDoneAction(findViewById<EditText>(R.id.et_password)) {
            if (validatePassword()) {
                onDoneCallback?.invoke()
            }
        }
    }

    fun setText(text: String?) {
        findViewById<EditText>(R.id.et_password).setText(text)
    }

    fun getPasswordText() = findViewById<EditText>(R.id.et_password).text?.toString()

    fun requestPasswordFocus() {
        findViewById<EditText>(R.id.et_password)?.requestFocus()
    }
}
