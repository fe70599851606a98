/*
 * Shows one linked bank account's name, last four digits and logo URL as a list row keyed by id.
 */
package app.ui.list

import adapter.delegate.ListItem

data class LinkedBankAccountListItem(
    val id: String,
    val bankAccountDisplayName: String,
    val bankAccountLastFour: String,
    val bankLogoURL: String
) : ListItem {

    override fun isSwipeable() = true

    /**
     * Data class equality compares all four fields.
     */
    override fun isContentSame(newItem: Any) = this == newItem

    override fun getChangePayload(newItem: Any) = newItem

    override fun getStableKey() = id

    override fun getViewType() = 10
}
