package app.invest.list

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate

/**
 * A vertical staggered grid of list items inside a list (VerticalStaggeredDelegate), the vertical twin of
 * HorizontalStaggeredListItem.
 */
data class VerticalStaggeredItem(
    val id: String,
    val delegatesToAdd: HashMap<Int, ViewTypeDelegate> = HashMap(),
    val list: List<ListItem>,
    val numRows: Int = 2,
    val paddingStart: Int = 16,
    val paddingTop: Int = 24,
    val paddingEnd: Int = 16,
    val paddingBottom: Int = 32
) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10024

    override fun isContentSame(newItem: Any): Boolean = newItem is VerticalStaggeredItem && newItem.id == id && newItem.list == list

    override fun getChangePayload(newItem: Any): Any? = newItem
}
