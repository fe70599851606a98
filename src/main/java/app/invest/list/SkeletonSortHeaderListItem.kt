package app.invest.list

import adapter.delegate.ListItem

/**
 * Since id is the only property, equal ids mean equal items.
 */
data class SkeletonSortHeaderListItem(
    val id: String
) : ListItem {
    override val stableKey: String
        get() = id
    override val viewType: Int
        get() = 10019
}
