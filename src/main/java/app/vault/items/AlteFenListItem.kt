package app.vault.items

import adapter.delegate.ListItem
import java.util.Date

data class AlteFenListItem(
    val id: String?,
    val questionContainerId: String?,
    val category: String?,
    val date: Date?,
    val question: String?,
    val placeholderText: String?,
    val userResponse: String?,
    val onEditSelected: () -> Unit
) : ListItem {
    override fun getViewType(): Int =
        20

    // Without an id the question container id and question text serve as the key, so the item
    // built for the same question on the next update gets the same key
    override fun getStableKey(): String = id ?: "$questionContainerId/$question"

    override fun isContentSame(newItem: Any): Boolean {
        if (newItem !is AlteFenListItem) return false
        // onEditSelected, category, placeholderText and questionContainerId are left out, so a
        // change to only those does not count as different content.
        return id == newItem.id &&
                date == newItem.date &&
                question == newItem.question &&
                userResponse == newItem.userResponse
    }

    override fun getChangePayload(newItem: Any) = newItem

    override fun isSwipeable(): Boolean =
        true

    /**
     * questionId becomes the id, so a model without one falls back to its container and question.
     */
    constructor(
        questionContentModel: AlteFenQuestionContentModel,
        onEditSelected: () -> Unit
    ) : this(
        id = questionContentModel.questionId,
        questionContainerId = questionContentModel.questionContainerId,
        category = questionContentModel.category,
        date = questionContentModel.date,
        question = questionContentModel.question,
        placeholderText = questionContentModel.placeholderText,
        userResponse = questionContentModel.userResponse,
        onEditSelected = onEditSelected
    )
}
