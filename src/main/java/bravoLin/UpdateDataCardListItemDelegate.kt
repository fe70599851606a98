/*
 * Renders a survey-style "add data" card in a RecyclerView and sends its answers back to the list
 * item. The delegate inflates the card binding and passes each UpdateDataCardListItem to its view
 * holder. The holder builds one input view per leaf question in llAddDataContentFrame and
 * registers itself as the KycActionListener of each view. Every value change re-validates all
 * inputs and toggles the call-to-action button. A click on that button, once every input is valid,
 * collects the non-null answers as DataQuestionResponse objects and passes them to item.onAddData.
 * Validation and answer collection both cast every child of the frame to QuestionInput, so only
 * such views may be added there.
 */
package bravoLin

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.survey.DataQuestionResponse
import app.survey.Question
import app.survey.Question.ButtonQuestion
import app.survey.Question.QuestionGroup
import app.survey.Question.SimpleQuestion
import app.survey.Question.StyledButtonQuestion
import app.ui.binding.UpdateDataCardBinding
import app.util2.setWeightedLayoutParams
import app.vault.items.UpdateDataCardListItem
import com.atm.atm.prod.R
import app.util.applyTextAppearance
import selectionbuttons.ChoiceButtonsView
import selectionbuttons.QuestionInput
import selectionbuttons.QuestionInputView
import selectionbuttons.SelectionButtonGroup
import state.KycActionListener

class UpdateDataCardListItemDelegate : ViewTypeDelegate {
    /**
     * The inflated card is not attached to parent, since RecyclerView adds item views itself.
     */
    override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder =
        UpdateDataCardListItemViewHolder(
            UpdateDataCardBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
        )

    /**
     * Both casts require the adapter to route only UpdateDataCardListItem entries and holders from
     * createViewHolder to this delegate.
     */
    override fun bindViewHolder(
        holder: RecyclerView.ViewHolder?,
        item: ListItem,
        position: Int
    ) {
        (holder as UpdateDataCardListItemViewHolder).bind(item as UpdateDataCardListItem)
    }

    /**
     * The holder is its own KycActionListener, so every input view it creates reports value
     * changes back here.
     */
    class UpdateDataCardListItemViewHolder(private val binding: UpdateDataCardBinding) :
        RecyclerView.ViewHolder(binding.root), KycActionListener {

        fun bind(item: UpdateDataCardListItem) {

            // A QuestionGroup in first place also supplies the card's headline; a null group text
            // becomes an empty string.
            item.questions?.let {
                if (it.isNotEmpty() && (it.first() is QuestionGroup)) {
                    showExplainer((it.first() as QuestionGroup).text.orEmpty())
                }
            }

            with(binding) {
                // The listener is set again on each bind so that it captures the item currently
                // shown.
                dataCardCta.setOnClickListener { v -> handleClick(item, v) }
                item.ctaText?.let { dataCardCta.setText(it) }
                // Recycled holders still hold views from an earlier item; without clearing them,
                // old inputs would be validated and submitted alongside the new ones.
                llAddDataContentFrame.removeAllViews()
                item.questions?.forEach { inputQuestion ->
                    bindInputQuestion(inputQuestion, item, this@UpdateDataCardListItemViewHolder)
                }
            }
        }

        /**
         * Recurses through nested QuestionGroups, so only leaf questions get views, appended in
         * depth-first order. For example, [Group(A, B), C] adds A, B, C.
         */
        fun bindInputQuestion(
            inputQuestion: Question,
            item: UpdateDataCardListItem,
            itemInteractedCallback: KycActionListener
        ) {
            when (inputQuestion) {
                is QuestionGroup -> {
                    inputQuestion.questions.forEach { innerQuestion ->
                        bindInputQuestion(innerQuestion, item, itemInteractedCallback)
                    }
                }
                is ButtonQuestion -> {
                    // Each branch sizes its view with weighted layout params and appends it to the
                    // frame, so the on-screen order follows question order.
                    SelectionButtonGroup(binding.root.context).apply {
                        setWeightedLayoutParams()
                        this@UpdateDataCardListItemViewHolder.binding.llAddDataContentFrame.addView(this)
                        render(inputQuestion, itemInteractedCallback)
                    }
                }
                is SimpleQuestion.RatingQuestion -> {
                    // Rating and multi-select questions are matched ahead of the general
                    // SimpleQuestion branch and get the same QuestionInputView. Because when takes
                    // the first match, these specific checks must stay above the general one.
                    QuestionInputView(binding.root.context).apply {
                        setWeightedLayoutParams()
                        this@UpdateDataCardListItemViewHolder.binding.llAddDataContentFrame.addView(this)
                        bindInput(inputQuestion, itemInteractedCallback)
                    }
                }
                is SimpleQuestion.MultiSelectQuestion -> {
                    QuestionInputView(binding.root.context).apply {
                        setWeightedLayoutParams()
                        this@UpdateDataCardListItemViewHolder.binding.llAddDataContentFrame.addView(this)
                        bindInput(inputQuestion, itemInteractedCallback)
                    }
                }
                is SimpleQuestion -> {
                    QuestionInputView(binding.root.context).apply {
                        setWeightedLayoutParams()
                        this@UpdateDataCardListItemViewHolder.binding.llAddDataContentFrame.addView(this)
                        bindInput(inputQuestion, itemInteractedCallback)
                    }
                }
                is StyledButtonQuestion -> {
                    // Styled button questions use ChoiceButtonsView and bind through bindSelection
                    // rather than bindInput.
                    ChoiceButtonsView(binding.root.context).apply {
                        setWeightedLayoutParams()
                        this@UpdateDataCardListItemViewHolder.binding.llAddDataContentFrame.addView(this)
                        bindSelection(inputQuestion, itemInteractedCallback)
                    }
                }
            }
        }

        // Hands the answers of all inputs that have a value to the item once every input is valid.
        private fun handleClick(item: UpdateDataCardListItem, v: View) {
            if (areInputsValid()) {
                // Clears the button's highlight before handing the answers to the item.
                setSelectedState(false)
                item.onAddData(
                    binding.llAddDataContentFrame.children
                        .mapNotNull {
                            val input = it as QuestionInput
                            val value = input.value()
                            // Inputs without a value are dropped. For example, three valid inputs
                            // with one null value produce two responses.
                            if (value != null) {
                                DataQuestionResponse(input.questionKey(), value)
                            } else {
                                null
                            }
                        }
                        .toList()
                )
            }
        }

        private fun showExplainer(text: String) {
            binding.tvDataCardExplainer.text = text
            binding.tvDataCardExplainer.applyTextAppearance(R.style.Headline3)
        }

        private fun areInputsValid(): Boolean {
            // toList forces validate() to run on every child before the check, so no input skips
            // validation. An empty frame counts as valid. For example, results true, false, true
            // contain false, so the method returns false.
            return !binding.llAddDataContentFrame
                .children
                .map { (it as QuestionInput).validate() }
                .toList()
                .contains(false)
        }

        private fun setSelectedState(selected: Boolean) {
            // When selected, the button gets a ripple foreground and is activated; otherwise the
            // foreground is removed and the button is deactivated.
            binding.dataCardCta.foreground = if (selected) ContextCompat.getDrawable(
                binding.root.context,
                R.drawable.ripple_button_circle
            ) else null
            binding.dataCardCta.isActivated = selected
        }

        /**
         * The new value itself is ignored; any change recomputes validity across all inputs.
         */
        override fun onValueChanged(value: String?) {
            setSelectedState(areInputsValid())
        }
    }

    companion object
}
