/*
 * Describes a horizontal staggered row of nested list items, with extra view type delegates, a row
 * count that defaults to 2, and paddings.
 */
package app.invest.list

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate

data class HorizontalStaggeredListItem(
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
    override fun getViewType(): Int = 10004
    override fun isSwipeable(): Boolean = super.isSwipeable()

    /**
     * The cheap checks run first: type, then delegate count (not the delegates themselves), then
     * list length, then id. Only after these are the elements compared by equality, so lists of 3
     * and 4 items return false without any element being compared.
     */
    override fun isContentSame(newItem: Any): Boolean {
        return if (newItem !is HorizontalStaggeredListItem) {
            false
        } else if (delegatesToAdd.size != newItem.delegatesToAdd.size) {
            false
        } else if (list.size != newItem.list.size) {
            false
        } else if (id != newItem.id) {
            false
        } else {
            this.list == newItem.list
        }
    }

    override fun getChangePayload(newItem: Any): Any? {
        return newItem
    }
}
