/*
 * Text-field question inputs for a data card. bind attaches a SimpleQuestion and a
 * KycActionListener, sets the field's input type and hint, hides the error line and reports each
 * edit's trimmed value to the listener. questionKey, value and validate answer the QuestionInput
 * contract from the bound question and the current text. Each subclass inflates its own binding
 * and supplies only the field, the error view and the input type.
 */
package app.stock.ui

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.survey.Question.SimpleQuestion
import app.ui.binding.CurrencyInputBinding
import app.ui.binding.DateInputBinding
import app.ui.binding.EmailInputBinding
import app.ui.binding.NumberInputBinding
import app.ui.binding.PostalCodeInputBinding
import app.ui.binding.QuestionTextInputBinding
import app.util.setVisibleOrGone
import com.atm.atm.prod.R
import selectionbuttons.QuestionInput
import state.KycActionListener

/**
 * A question answered in one text field with an error line under it (the number, text, postal
 * code, currency, date and email questions of a data card). Each edit is reported to the callback;
 * a required question without an answer shows the error line.
 */
abstract class QuestionFieldInputView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs), QuestionInput {

    /**
     * These are read through each subclass's binding, so they are usable only after the subclass
     * constructor has run. The base class touches them only in bind and the overrides.
     */
    protected abstract val field: EditText
    protected abstract val errorText: TextView
    protected abstract val inputType: Int
    /**
     * Null until bind runs; questionKey and validate read it.
     */
    private var question: SimpleQuestion? = null

    fun bind(question: SimpleQuestion, callback: KycActionListener) {
        this.question = question
        orientation = VERTICAL
        field.inputType = inputType
        field.hint = question.text
        errorText.setVisibleOrGone(false)
        // The listener sends value(), so the callback gets trimmed text, or null for blank text:
        // typing "  7 " reports "7", and clearing the field reports null.
        field.doAfterTextChanged { callback.onValueChanged(value()) }
    }

    /**
     * Empty before bind.
     */
    override fun questionKey(): String = question?.id.orEmpty()

    /**
     * Trimmed text, with empty or whitespace-only text turned into null.
     */
    override fun value(): String? = field.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }

    override fun validate(): Boolean {
        // Valid when the question is not required (or none is bound yet) or has an answer. For
        // example, a required question holding only spaces is invalid.
        val valid = question?.isRequired != true || value() != null
        // The text is set on every call; only its visibility depends on the result.
        errorText.setText(R.string.this_field_is_required)
        errorText.setVisibleOrGone(!valid)
        return valid
    }
}

class NumberInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QuestionFieldInputView(context, attrs) {
    /**
     * The two-argument inflate attaches the layout's views to this LinearLayout.
     */
    val binding = NumberInputBinding.inflate(LayoutInflater.from(context), this)
    override val field: EditText get() = binding.etNumberInput
    override val errorText: TextView get() = binding.tvNumberInputError
    override val inputType = InputType.TYPE_CLASS_NUMBER
}

class QuestionTextInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QuestionFieldInputView(context, attrs) {
    val binding = QuestionTextInputBinding.inflate(LayoutInflater.from(context), this)
    override val field: EditText get() = binding.textInput
    override val errorText: TextView get() = binding.textInputError
    override val inputType = InputType.TYPE_CLASS_TEXT
}

class PostalCodeInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QuestionFieldInputView(context, attrs) {
    val binding = PostalCodeInputBinding.inflate(LayoutInflater.from(context), this)
    override val field: EditText get() = binding.postalCodeInput
    override val errorText: TextView get() = binding.postalCodeErrorText
    override val inputType = InputType.TYPE_CLASS_NUMBER
}

class CurrencyInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QuestionFieldInputView(context, attrs) {
    val binding = CurrencyInputBinding.inflate(LayoutInflater.from(context), this)
    override val field: EditText get() = binding.currencyInput
    override val errorText: TextView get() = binding.currencyInputError
    /**
     * The decimal flag lets the keyboard type a point, as in 12.50. The value is still returned as
     * the trimmed string.
     */
    override val inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
}

class DateInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QuestionFieldInputView(context, attrs) {
    val binding = DateInputBinding.inflate(LayoutInflater.from(context), this)
    override val field: EditText get() = binding.dateInput
    override val errorText: TextView get() = binding.dateInputError
    /**
     * The date keyboard only shapes the input. The text is not parsed, and value returns it as
     * typed, trimmed.
     */
    override val inputType = InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
}

class EmailInputView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    QuestionFieldInputView(context, attrs) {
    val binding = EmailInputBinding.inflate(LayoutInflater.from(context), this)
    override val field: EditText get() = binding.emailEditText
    override val errorText: TextView get() = binding.emailErrorText
    override val inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
}
