/*
 * List row for linking a bank account, keyed by id; as a data class, its content check also
 * compares the onClick function.
 */
package app.ui.list

import adapter.delegate.ListItem

data class LinkBankAccountListItem(
    val id: String,
    val onClick: () -> Unit
) : ListItem {
    override fun isSwipeable() = true

    override fun isContentSame(newItem: Any) = this == newItem

    override fun getChangePayload(newItem: Any) = newItem

    override fun getStableKey() = id

    override fun getViewType() = 40
}
