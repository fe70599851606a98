/*
 * Card row with view type 26 that lists questions; onAddData takes a list of responses, and
 * ctaText defaults to null.
 */
package app.vault.items

import adapter.delegate.ListItem
import app.survey.DataQuestionResponse
import app.survey.Question

data class UpdateDataCardListItem(
    val id: String,
    val questions: List<Question>,
    val onAddData: (List<DataQuestionResponse>) -> Unit,
    val ctaText: String? = null
) : ListItem {
    override fun getStableKey(): String = id

    override fun getViewType(): Int =
        26
}
