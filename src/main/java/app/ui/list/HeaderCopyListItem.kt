package app.ui.list

import adapter.delegate.ListItem

/**
 * List item from a document title and copy.
 *
 * @property id [String]
 * @property headerCopy [String]
 * @property copy [String]
 * @property isDividerShown [Boolean] whether a divider should appear
 * @property isChevronShown [Boolean] whether a chevron should appear
 * @property onClick action to perform when item is clicked
 */
class HeaderCopyListItem(
    val id: String,
    val headerCopy: String,
    val copy: String,
    val isDividerShown: Boolean = false,
    val isChevronShown: Boolean = false,
    val onClick: (() -> Unit)? = null
) : ListItem {
    override fun isSwipeable() = true

    /**
     * Not a data class, so == is reference identity: content counts as unchanged only when the
     * very same instance is passed back.
     */
    override fun isContentSame(newItem: Any) = this == newItem

    override fun getChangePayload(newItem: Any) = newItem

    override fun getStableKey() = id

    override fun getViewType() = 38
}
