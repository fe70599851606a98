/*
 * List item holding an id, returned as its stable key, a left margin, and fixed view type 10021.
 */
package app.invest.list

import adapter.delegate.ListItem

data class SkeletonHorizontalStaggeredListItem(
    val id: String,
    val leftMargin: Float,
) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10021
}
