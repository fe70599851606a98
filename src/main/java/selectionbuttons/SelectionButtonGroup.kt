/*
 * A vertical LinearLayout that draws one button question and records which options the user picks.
 * `render` stores the callback, question text, key, required flag and multi-select mode, then
 * rebuilds the option buttons and splits them between two column layouts. Each click updates
 * `selection`, a pair of the question id and the chosen value. In multi-select mode the value is a
 * list of tags, each followed by "|", and the None/All exclusive options clear the regular ones.
 * `validate` and `value` read that pair, and `value` trims the final "|".
 */
package selectionbuttons

import android.content.Context
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.survey.Button as Button2
import app.survey.Question
import app.util.toPixelsInt
import app.ui.binding.ButtonToggleQuestionBinding
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import app.ui.util.dpToPx
import app.util.setVisibleOrGone
import state.KycActionListener

class SelectionButtonGroup(
	context: Context, attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) :
	LinearLayout(context, attrs, defStyleAttr), QuestionInput {
	val binding: ButtonToggleQuestionBinding =
		ButtonToggleQuestionBinding.inflate(LayoutInflater.from(context), this)

	private val eightDP by lazy { 8.0f.dpToPx(this.context.resources) }
	private val sixteenDP by lazy { 16.0f.dpToPx(this.context.resources) }

	private var required = false

	private var questionKey: String = ""

	private var multiSelect = false
	/**
	 * First is the question id; second is one tag, or in multi-select mode tags each ending in
	 * "|", such as "A|B|".
	 */
	private var selection: Pair<String, String?>? = null

	private val optionsByValue: MutableMap<String, Button2> = mutableMapOf()
	private var callback: KycActionListener? = null
	private val buttons = mutableListOf<Button>()

	private fun clearButtons() {
		binding.firstLayout.removeAllViews()
		binding.secondLayout.removeAllViews()
		optionsByValue.clear()
		buttons.clear()
	}

	private fun createButton(
		label: String,
		subLabel: String?,
		value: String
	): Button {
		return Button(context).apply {
			id = ViewCompat.generateViewId()
			tag = value

			val buttons = label.split(" ")
			val labels: SpannableStringBuilder = if (buttons.size >= 4) {
				val spannableBuilder = StringBuilder()
				buttons.forEachIndexed { index, s ->
					if (index == buttons.size / 2) {
						spannableBuilder.append("\n" + "$s" + " ")
					} else {
						spannableBuilder.append("$s" + " ")
					}
				}
				buildButtonLabel(this, spannableBuilder.toString(), subLabel)
			} else {
				buildButtonLabel(this, label, subLabel)
			}

			text = labels
			setPadding(0, eightDP, 0, eightDP)
			val height = 48.0f.toPixelsInt(resources)
			layoutParams =
				LayoutParams(LayoutParams.MATCH_PARENT, height).apply {
					bottomMargin = sixteenDP
				}

			applyTextAppearance(R.style.Caption2_Emphasis)

			background =
				ContextCompat.getDrawable(context, R.drawable.selector_bg_button_toggle)
			setTextColor(
				ContextCompat.getColorStateList(
					context,
					R.color.selector_toggle_button_text_color
				)
			)
			isAllCaps = false
		}
	}

	private fun addButtons(inputSelection: Question.ButtonQuestion) {
		inputSelection.buttons.forEach { option ->
			optionsByValue[option.value] = option
			val button =
				createButton(option.label, null, option.value)
			button.setOnClickListener { onOptionClicked(inputSelection, option, it) }

			buttons.add(button)
		}

		// Even indexes go to firstLayout and odd ones to secondLayout, so five buttons give 0, 2,
		// 4 and 1, 3.
		buttons.forEachIndexed { index, button ->
			if (index % 2 == 0) {
				binding.firstLayout.addView(button)
			} else {
				binding.secondLayout.addView(button)
			}
		}
	}

	/**
	 * Reads the option's value from the view tag, which createButton set to option.value.
	 */
	private fun onOptionClicked(inputSelection: Question.ButtonQuestion, option: Button2, it: View) {
		val value = it.tag.toString()
		if (it.isSelected) {
			it.isSelected = false
			if (multiSelect) {
				// Removes one tag from the joined list and keeps the trailing delimiter: "A|B|"
				// without "A" splits to ["A","B",""] and rejoins as "B|". Removing the last one
				// leaves "".
				selection?.second?.let { current ->
					selection = Pair(
						inputSelection.id,
						current.split("|").filter { it != value }.joinToString("|")
					)
				}
			} else {
				selection = null
			}
		} else {
			if (multiSelect) {
				// Choosing an exclusive option clears every regular button and stores an exclusive
				// tag alone, with no "|".
				if (isExclusiveOption(value)) {
					buttons.forEach { button ->
						button.isSelected = isExclusiveOption(button.tag.toString())
						if (button.isSelected) {
							selection = Pair(inputSelection.id, button.tag.toString())
						}
					}
				} else {
					it.isSelected = !it.isSelected
					if (it.isSelected) {

						// Any selected exclusive option is turned off and its tag text removed
						// from the string: "None" becomes "", and the append below then gives
						// "B|".
						buttons.forEach { button ->
							if (isExclusiveOption(button.tag.toString()) && button.isSelected) {
								button.isSelected = false
								selection?.second?.let { value ->
									selection = Pair(
										inputSelection.id,
										value.replace(button.tag.toString(), "", ignoreCase = false)
									)
								}
							}
						}
						val current = selection?.second
						// Both branches append the same text, because the tag equals option.value.
						selection = Pair(
							inputSelection.id,
							if (current == null) "${option.value}|" else current + value + "|")

					}
				}
			} else {
				// Single select keeps only the clicked button selected and replaces the stored
				// value.
				buttons.forEach { button ->
					button.isSelected = button == it
					if (button.isSelected) {
						selection = Pair(inputSelection.id, option.value)
					}

				}
			}
		}

		// Runs after every click, whether it selected or deselected.
		callback?.onItemInteracted()
	}

	private fun buildButtonLabel(
		button: Button,
		label: String,
		subLabel: String?
	): SpannableStringBuilder {
		val builder = SpannableStringBuilder()
		if (subLabel != null) {
			val styles = if (button.isSelected) {
				R.style.Caption1_Emphasis_White to R.style.Caption1_Emphasis_White
			} else {
				R.style.Caption1_Emphasis to R.style.Caption1_Emphasis
			}

			val spannableSubLabel = SpannableString(subLabel)
			spannableSubLabel.setSpan(
				TextAppearanceSpan(button.context, styles.first),
				0,
				spannableSubLabel.length,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			builder.append(spannableSubLabel)
			builder.append("\n")

			val spannableLabel = SpannableString(label)
			spannableLabel.setSpan(
				TextAppearanceSpan(button.context, styles.second),
				0,
				spannableLabel.length,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
			)
			builder.append(spannableLabel)
		} else {
			builder.append(label)
		}
		return builder
	}

	private fun setUpButtons(inputSelection: Question.ButtonQuestion) {
		// Clearing first stops a repeated render from adding duplicate buttons and map entries.
		clearButtons()
		addButtons(inputSelection)
	}

	// Set the params and state for this question
	fun render(
		inputSelection: Question.ButtonQuestion,
		itemInteractedCallback: KycActionListener
	) {
		orientation = VERTICAL

		callback = itemInteractedCallback

		binding.apply {
			tvQuestionText.setVisibleOrGone(inputSelection.text != null)
			tvQuestionText.text = inputSelection.text
		}

		questionKey = inputSelection.id
		required = inputSelection.isRequired

		binding.apply {
			images.setImageUrls(inputSelection.options)
			multiSelect = inputSelection.isMultiple
			setUpButtons(inputSelection)
		}
	}

	private fun isExclusiveOption(value: String): Boolean {
		return value == SelectionMode.NoneSelection.toString() || value == SelectionMode.AllSelection.toString()
	}

	// Returns the key for this question
	override fun questionKey(): String {
		return questionKey
	}

	// Validate the selected value
	override fun validate(): Boolean {
		// A required question fails when nothing is selected or the stored string is empty, as
		// after deselecting the only tag in "A|".
		return !required || !selection?.second.isNullOrEmpty() && selection != null
	}

	// Returns the selected value
	override fun value(): String? {
		// Trims the trailing delimiter: "A|B|" is returned as "A|B".
		return if (multiSelect) selection?.second?.removeSuffix("|") else selection?.second
	}
}
