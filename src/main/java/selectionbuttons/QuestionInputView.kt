/*
 * Wraps one simple question: it shows the hint and images, places a single input view chosen by
 * the question's kind in a container, and delegates value and validation to that view. bindInput
 * must be called first; it empties the container, adds the matching child with 34dp side margins,
 * and binds it to the interaction listener. value() reads only the container's first child, while
 * validate() checks every child.
 */
package selectionbuttons

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.children
import app.stock.ui.CurrencyInputView
import app.stock.ui.DateInputView
import app.stock.ui.EmailInputView
import app.stock.ui.NumberInputView
import app.stock.ui.PhoneNumberInputView
import app.stock.ui.PostalCodeInputView
import app.stock.ui.QuestionTextInputView
import app.survey.Question.SimpleQuestion
import app.ui.binding.InputQuestionBinding
import com.atm.atm.features.registration.views.RegistrationScreen
import com.atm.atm.features.registration.views.SpinnerInputView
import com.atm.atm.prod.R
import app.ui.util.dpToPx
import app.util.setVisibleOrGone
import state.KycActionListener

class QuestionInputView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), QuestionInput {

    val binding: InputQuestionBinding
    /**
     * Set in bindInput, but validate here relies only on the children.
     */
    var required: Boolean = false
    /**
     * Empty until bindInput runs, so questionKey returns an empty string before binding.
     */
    var questionId: String = ""

    init {
        val inflater = LayoutInflater.from(context)
        binding = InputQuestionBinding.inflate(inflater, this)
    }

    fun bindInput(input: SimpleQuestion, itemInteractedCallback: KycActionListener) {
        required = input.isRequired
        questionId = input.id

        orientation = VERTICAL
        binding.tvInputQuestionText.setVisibleOrGone(input.hint != null)
        binding.tvInputQuestionText.text = input.hint
        // Kept in a local because the rating check is needed twice: once for the images and once
        // to pick EmailInputView below.
        val isRating = input is SimpleQuestion.RatingQuestion
        // Rating questions take images from ratings, multi-select questions from selectedIndices,
        // and every other kind from the option URLs.
        if (isRating) binding.questionImages.setImageResIds(input.ratings)
        else {
            if (input is SimpleQuestion.MultiSelectQuestion) binding.questionImages.setImageResIds(input.selectedIndices)
            else binding.questionImages.setImageUrls(input.options)
        }

        with(binding) {
            // Emptied before adding, so a rebind leaves exactly one input child, which value()
            // depends on.
            flInputContainer.removeAllViews()
        }

        // Each branch creates one view with full width, wrap-content height and 34dp start and end
        // margins, adds it, then binds it; the branches differ only in the view class and the bind
        // call. If no branch matches, the container stays empty.
        if (input is SimpleQuestion.CheckboxQuestion) {
            val checkbox = NumberInputView(context)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = dpToPx(34.0f, resources)
            lp.marginEnd = dpToPx(34.0f, resources)
            checkbox.layoutParams = lp
            binding.flInputContainer.addView(checkbox)
            checkbox.bind(input, itemInteractedCallback)
        } else if (input is SimpleQuestion.NumberQuestion) {
            val number = QuestionTextInputView(context)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = dpToPx(34.0f, resources)
            lp.marginEnd = dpToPx(34.0f, resources)
            number.layoutParams = lp
            binding.flInputContainer.addView(number)
            number.bind(input, itemInteractedCallback)
        } else if (input is SimpleQuestion.TextInputQuestion) {
            val spinner = SpinnerInputView(context)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = dpToPx(34.0f, resources)
            lp.marginEnd = dpToPx(34.0f, resources)
            spinner.layoutParams = lp
            binding.flInputContainer.addView(spinner)
            // This input is set up with the question id, a fixed ready state and the
            // state_abbreviations array, not with the question object.
            spinner.setup(
                input.id,
                RegistrationScreen.ReadyState,
                resources.getStringArray(R.array.state_abbreviations),
                itemInteractedCallback
            )
        } else if (input is SimpleQuestion.SliderQuestion) {
            val slider = PostalCodeInputView(context)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = dpToPx(34.0f, resources)
            lp.marginEnd = dpToPx(34.0f, resources)
            slider.layoutParams = lp
            binding.flInputContainer.addView(slider)
            slider.bind(input, itemInteractedCallback)
        } else if (input is SimpleQuestion.DropdownQuestion) {
            val dropdown = CurrencyInputView(context)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = dpToPx(34.0f, resources)
            lp.marginEnd = dpToPx(34.0f, resources)
            dropdown.layoutParams = lp
            binding.flInputContainer.addView(dropdown)
            dropdown.bind(input, itemInteractedCallback)
        } else if (input is SimpleQuestion.ToggleQuestion) {
            val toggle = DateInputView(context)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = dpToPx(34.0f, resources)
            lp.marginEnd = dpToPx(34.0f, resources)
            toggle.layoutParams = lp
            binding.flInputContainer.addView(toggle)
            toggle.bind(input, itemInteractedCallback)
        } else if (isRating) {
            val rating = EmailInputView(context)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = dpToPx(34.0f, resources)
            lp.marginEnd = dpToPx(34.0f, resources)
            rating.layoutParams = lp
            binding.flInputContainer.addView(rating)
            rating.bind(input, itemInteractedCallback)
        } else if (input is SimpleQuestion.MultiSelectQuestion) {
            val phone = PhoneNumberInputView(context)
            val lp = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.marginStart = dpToPx(34.0f, resources)
            lp.marginEnd = dpToPx(34.0f, resources)
            phone.layoutParams = lp
            binding.flInputContainer.addView(phone)
            phone.bind(input, itemInteractedCallback)
        }
    }

    override fun questionKey(): String = questionId

    /**
     * Email and phone children are read through their own methods. Other children give a value
     * only if they implement QuestionInput, and an empty container gives null.
     */
    override fun value(): String? {
        val child = binding.flInputContainer.children.firstOrNull()
        return when (child) {
            is EmailInputView -> child.value()
            is PhoneNumberInputView -> child.getFullNumber()
            else -> if (child is QuestionInput) child.value() else null
        }
    }

    override fun validate(): Boolean {
        // Maps each child through ValidityCheck, where a child that is neither email, phone nor
        // QuestionInput counts as invalid. With no children, no result is false, so an empty
        // container validates as true.
        return !binding.flInputContainer.children.map(ValidityCheck).toList().contains(false)
    }

    /**
     * Holds no state, so one object serves as the mapping function for every call.
     */
    private object ValidityCheck : (View) -> Boolean {
        override fun invoke(view: View): Boolean {
            return when (view) {
                is EmailInputView -> view.validate()
                is PhoneNumberInputView -> view.validate()
                else -> if (view is QuestionInput) view.validate() else false
            }
        }
    }
}
