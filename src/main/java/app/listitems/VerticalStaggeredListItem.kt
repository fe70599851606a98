/*
 * Describes a row that holds a nested list of ListItems and delegates keyed by Int. numRows
 * defaults to 3, and the default paddings are 16, 24, 16 and 32.
 */
package app.listitems

import androidx.annotation.Dimension
import rewards.lists.ItemDelegate
import rewards.lists.ListItem
import rewards.lists.STAGGERED_VERTICAL

data class VerticalStaggeredListItem(
        val id: String,
        val delegatesToAdd: HashMap<Int, ItemDelegate> = hashMapOf(),
        val list: List<ListItem>,
        val numRows: Int = 3,
        @Dimension val paddingStart : Int = 16,
        @Dimension val paddingTop : Int = 24,
        @Dimension val paddingEnd : Int = 16,
        @Dimension val paddingBottom : Int = 32
 ) : ListItem {

    override val key: String
        get() = id

    override fun contentsMatch(newItem: Any): Boolean {
        if (newItem !is VerticalStaggeredListItem) {
            return false
        }
        // The cheap size checks fail fast before the element-by-element list compare.
        // delegatesToAdd is compared by size only, and numRows and paddings are not compared at
        // all.
        return this.delegatesToAdd.size == newItem.delegatesToAdd.size &&
                this.list.size == newItem.list.size &&
                this.id == newItem.id &&
                this.list == newItem.list
    }

    override fun changePayload(newItem: Any): Any {
        return newItem

    }

    override val viewType: Int
        get() = STAGGERED_VERTICAL

}
