package app.invest.list

import adapter.delegate.ListItem

data class SkeletonHorizontalStaggeredListItem(
    val id: String,
    val leftMargin: Float,
) : ListItem {
    override val stableKey: String
        get() = id
    /**
     * This is fixed for the class and distinct from the other list items' values.
     */
    override val viewType: Int
        get() = 10021
}
