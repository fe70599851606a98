/*
 * List row with two labelled buttons and their click actions, keyed by its id, with view type 42.
 */
package portfolio

import adapter.delegate.ListItem

data class ButtonRowListItem(
    val id : String,
    val leftLabel : String,
    val leftCta: () -> Unit,
    val rightLabel : String,
    val rightCta: () -> Unit) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType() = 42
}
