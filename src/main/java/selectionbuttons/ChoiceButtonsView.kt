/*
 * Shows a question as a grid of toggle buttons, one per option, and turns taps into a stored
 * selection string that the QuestionInput methods report. bindSelection must run first: it stores
 * the id, the required flag and the multi-select mode, then rebuilds the buttons through
 * setUpButtons, clearOptions and addOptions. Each button's click goes to onOptionClicked, which
 * flips selected states, rewrites the selection, relabels buttons through buildLabel and updates
 * the description line through updateDescription and resolveColor. The buttons list and
 * optionsByTag, keyed by the option value held in each button's tag, are the shared state that
 * ties a tapped view back to its option data.
 */
package selectionbuttons

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.survey.Question.StyledButtonQuestion
import app.survey.StyledButton
import app.ui.binding.StyledButtonQuestionBinding
import com.atm.atm.prod.R
import app.ui.util.dpToPx
import app.util.setVisibleOrGone
import app.util.setVisibleOrInvisible
import state.KycActionListener

class ChoiceButtonsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle), QuestionInput {
    /**
     * Set from the question in bindSelection; when true, validate fails until the selection value
     * is non-empty.
     */
    private var required: Boolean = false
    // Question id paired with the selected value; in multi-select mode each value ends with "|".
    private var selection: Pair<String, String>? = null
    /**
     * Chooses between the single-choice branch and the multi-select branch of onOptionClicked.
     */
    private var multiSelect: Boolean = false
    val binding: StyledButtonQuestionBinding
    private var itemCallback: KycActionListener? = null
    /**
     * Computed once on first use, because it needs context resources, then reused for every
     * button's margins.
     */
    private val eightDpLazy: Lazy<Int> = lazy { dpToPx(8.0f, context.resources) }
    private val eightDp: Int
        get() = eightDpLazy.value
    /**
     * Empty until bindSelection runs, so questionKey returns an empty string before binding.
     */
    private var questionId = ""
    /**
     * Maps each option value to its option, so a click handler can recover the label, short
     * description and color from a button's tag. When two options share a value, the later one
     * wins.
     */
    private val optionsByTag = mutableMapOf<String, StyledButton>()

    /**
     * All three containers are emptied together; otherwise a rebind would append new buttons after
     * the old ones and keep stale tag lookups.
     */
    private fun clearOptions() {
        with(binding) {
            buttonOptions.removeAllViews()
            optionsByTag.clear()
            buttons.clear()
        }
    }

    init {
        val inflater = LayoutInflater.from(context)
        binding = StyledButtonQuestionBinding.inflate(inflater, this)
    }

    /**
     * Holds the buttons in option order; onOptionClicked walks it to set or clear the other
     * buttons' states.
     */
    private val buttons: MutableList<Button> = mutableListOf()

    /**
     * Builds one grid cell. The tag holds the option value, and the column spec's weight of 1 lets
     * both columns share the row width.
     */
    private fun createOptionButton(
        label: String,
        shortDescription: String?,
        value: String,
        isLeftColumn: Boolean
    ): Button {
        return Button(context).apply {
            id = ViewCompat.generateViewId()
            tag = value
            text = buildLabel(this, label, shortDescription)
            setPadding(0, 0, 0, 0)
            layoutParams = GridLayout.LayoutParams(
                GridLayout.spec(
                    Int.MIN_VALUE,
                    GridLayout.FILL,
                    0.0f
                ), GridLayout.spec(
                    Int.MIN_VALUE,
                    GridLayout.FILL,
                    1.0f
                )
            ).apply {
                height = dpToPx(36.0f, context.resources)
                // Only left-column buttons, the even indexes from addOptions, get an end margin,
                // which makes an 8dp gap between the columns; every button gets an 8dp bottom
                // margin.
                if (isLeftColumn) {
                    marginStart = 0
                    marginEnd = eightDp
                }
                bottomMargin = eightDp
            }
            background =
                ContextCompat.getDrawable(context, R.drawable.selector_bg_button_toggle)
            setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    R.color.selector_toggle_button_text_color
                )
            )
            // Clearing the transformation method stops the button's default all-caps display, so
            // labels show as written.
            transformationMethod = null
        }
    }

    /**
     * Even indexes go to the left column, so options 0, 2 and 4 sit on the left and 1, 3 and 5 on
     * the right. Buttons are added to the grid only after all of them are created.
     */
    private fun addOptions(inputSelection: StyledButtonQuestion) {
        inputSelection.buttons.forEachIndexed { i, option ->
            optionsByTag[option.value] = option
            val optionButton = createOptionButton(
                option.label,
                option.shortDescription,
                option.value,
                i % 2 == 0
            )
            optionButton.setOnClickListener {
                onOptionClicked(inputSelection, option, it)
            }
            buttons.add(optionButton)
        }
        buttons.forEach {
            binding.buttonOptions.addView(it)
        }
    }

    /**
     * Handles three cases: deselecting a selected button, selecting in multi-select mode, and
     * selecting in single-choice mode. In each case the listener is notified at the end.
     */
    private fun onOptionClicked(
        inputSelection: StyledButtonQuestion,
        option: StyledButton,
        view: View
    ) {
        val viewTag = view.tag.toString()
        if (view.isSelected) {
            view.isSelected = false
            if (multiSelect) {
                // Removes the tapped value from the stored list. For example, "a|b|" minus b
                // splits into a, b and an empty string, then joins back to "a|".
                selection?.second?.let {
                    selection = Pair(
                        inputSelection.id,
                        it.split("|").filter { value -> value != viewTag }.joinToString("|")
                    )
                }
            } else
                selection = null
            // After a deselect, the description text is cleared and the images are shown again,
            // using the tapped option's color or the default color.
            updateDescription(null, resolveColor(optionsByTag[view.tag]?.buttonColor, R.color.atm_gradient_blue_3_end))
            optionsByTag[view.tag]?.let {
                val button = view as Button
                button.text = buildLabel(button, it.label, it.shortDescription)
            }
        } else {
            if (multiSelect) {
                // When a special option is tapped, each button's selected state is set to whether
                // its tag is special, so every ordinary button is deselected. The selection
                // becomes a special tag with no trailing "|".
                if (viewTag.isSpecialOption()) {
                    buttons.forEach { button ->
                        val isSpecialButton = button.tag.toString().isSpecialOption()
                        button.isSelected = isSpecialButton
                        if (button.isSelected) {
                            selection = Pair(inputSelection.id, button.tag.toString())
                            optionsByTag[button.tag]?.let { updateDescription(it.label, resolveColor(optionsByTag[view.tag]?.buttonColor, R.color.atm_gradient_blue_3_end)) }
                        }
                        optionsByTag[button.tag]?.let {
                            button.text = buildLabel(button, it.label, it.shortDescription)
                        }
                    }
                } else {
                    // In this branch the view was not selected, so this toggle always selects it.
                    view.isSelected = !view.isSelected
                    if (view.isSelected) {
                        // Picking an ordinary option first clears any selected special option and
                        // removes its value from the stored string.
                        buttons.forEach { button ->
                            if (button.tag.toString().isSpecialOption() && button.isSelected) {
                                button.isSelected = false
                                optionsByTag[button.tag]?.let {
                                    button.text = buildLabel(button, it.label, it.shortDescription)
                                }
                                // For example, "_none_" becomes an empty string. That is not null,
                                // so the append below yields "value|".
                                selection?.second?.let {
                                    selection = Pair(
                                        inputSelection.id,
                                        it.replace(button.tag.toString(), "")
                                    )
                                    optionsByTag[button.tag]?.let { updateDescription(it.label, resolveColor(optionsByTag[view.tag]?.buttonColor, R.color.atm_gradient_blue_3_end)) }
                                }
                            }
                            optionsByTag[(view as Button).tag]?.let {
                                view.text =
                                    buildLabel(view, it.label, it.shortDescription)
                            }
                        }
                        // Appends the value with a trailing "|": null gives "a|", and "a|"
                        // followed by a tap on b gives "a|b|".
                        val currentValue = selection?.second
                        selection = Pair(
                            inputSelection.id,
                            if (currentValue == null)
                                "${option.value}|"
                            else
                                "$currentValue$viewTag|"
                        )
                        optionsByTag[view.tag]?.let {
                            updateDescription(it.label, resolveColor(optionsByTag[view.tag]?.buttonColor, R.color.atm_gradient_blue_3_end))
                        }
                    }
                    optionsByTag[(view as Button).tag]?.let {
                        view.text = buildLabel(view, it.label, it.shortDescription)
                    }
                }
            } else {
                // In single-choice mode only the tapped button stays selected, and the selection
                // holds just its value, with no "|".
                buttons.forEach { button ->
                    val isSelectedButton = button == view
                    button.isSelected = isSelectedButton
                    if (button.isSelected) {
                        selection = Pair(inputSelection.id, option.value)
                        optionsByTag[button.tag]?.let { updateDescription(it.label, resolveColor(optionsByTag[view.tag]?.buttonColor, R.color.atm_gradient_blue_3_end)) }
                    }
                    optionsByTag[button.tag]?.let {
                        button.text =
                            buildLabel(button, it.label, it.shortDescription)
                    }
                }
            }
        }
        // Called once per tap, after the selection, the labels and the description have been
        // updated.
        itemCallback?.onItemInteracted()
    }

    /**
     * Falls back to the default color resource when the value is null or when Color.parseColor
     * rejects it as unrecognized.
     */
    private fun resolveColor(colorValue: String?, defaultRes: Int): Int {
        if (colorValue == null) return ContextCompat.getColor(context, defaultRes)
        return try { Color.parseColor(colorValue) } catch (e: IllegalArgumentException) { ContextCompat.getColor(context, defaultRes) }
    }

    /**
     * The image view and the description text get opposite flags from text == null, so one of the
     * two is shown in place of the other.
     */
    private fun updateDescription(text: String?, color: Int?) {
        with(binding) {
            ipvToggleQuestionImages.setVisibleOrInvisible(text == null)
            tvStyledShortDescriptionText.text = text
            tvStyledShortDescriptionText.setVisibleOrInvisible(text != null)
            color?.let { tvStyledShortDescriptionText.setTextColor(it) }
        }
    }

    /**
     * With a short description, it builds two lines, the description above the label, in a text
     * appearance chosen by the button's selected state. Callers must therefore set isSelected
     * before relabeling. Without a short description, the label is returned unstyled.
     */
    private fun buildLabel(button: Button, label: String, shortDescription: String?): SpannableStringBuilder {
        val builder = SpannableStringBuilder()
        if (shortDescription != null) {
            val styles = if (button.isSelected)
                R.style.Caption2_Emphasis_FrozenBerry to R.style.Caption2_Emphasis_FrozenBerry
            else
                R.style.Caption2_Emphasis to R.style.Caption2_Emphasis
            val shortDescriptionSpan = SpannableString(shortDescription)
            shortDescriptionSpan.setSpan(TextAppearanceSpan(button.context, styles.first), 0, shortDescriptionSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(shortDescriptionSpan)
            builder.append("\n")
            val labelSpan = SpannableString(label)
            labelSpan.setSpan(TextAppearanceSpan(button.context, styles.second), 0, labelSpan.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            builder.append(labelSpan)
        } else {
            builder.append(label)
        }
        return builder
    }

    /**
     * Clearing first keeps a repeated bind from duplicating buttons.
     */
    private fun setUpButtons(inputSelection: StyledButtonQuestion) {
        clearOptions()
        addOptions(inputSelection)
    }

    /**
     * Sets the mode and required flag, then rebuilds the buttons. The stored selection is left as
     * it was.
     */
    fun bindSelection(
        inputSelection: StyledButtonQuestion,
        itemInteractedCallback: KycActionListener
    ) {
        orientation = VERTICAL
        itemCallback = itemInteractedCallback

        with(binding) {
            // The question text is hidden when the question has none.
            tvQuestionText.setVisibleOrGone(inputSelection.text != null)
            tvQuestionText.text = inputSelection.text
        }
        questionId = inputSelection.id
        required = inputSelection.isRequired
        binding.ipvToggleQuestionImages.setImageUrls(inputSelection.options)
        // Read only when a button is tapped, so the order relative to setUpButtons does not
        // matter.
        multiSelect = inputSelection.isMultiple

        setUpButtons(inputSelection)
    }

    override fun questionKey(): String = questionId

    /**
     * In multi-select mode the value keeps its trailing "|", for example "a|b|".
     */
    override fun value(): String? = selection?.second

    /**
     * Passes when the question is not required; otherwise it needs a non-empty value, so a
     * multi-select that is emptied back to "" fails.
     */
    override fun validate(): Boolean = !required || (required && !selection?.second.isNullOrEmpty())

    // The "_none_" and "_all_" options replace any other selection in multi-select mode.
    private fun String.isSpecialOption() =
        this == SelectionMode.NoneSelection.toString() || this == SelectionMode.AllSelection.toString()
}
