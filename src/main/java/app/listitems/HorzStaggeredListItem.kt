package app.listitems

import java.util.HashMap
import rewards.lists.ItemDelegate
import rewards.lists.ListItem
import rewards.lists.STAGGERED_HORIZONTAL

/**
 *
 * Enables staggered horizontal scrolling for List Items.
 * This class contains a list of List Items to be staggered according to how many [numRows].
 *
 * [delegatesToAdd] is a map of all list delegates that will be used in the staggered list.
 */
data class HorzStaggeredListItem(
    var id: String,
    var delegatesToAdd: HashMap<Int, ItemDelegate>,
    var list: List<ListItem>,
    var numRows: Int = 0,
    var paddingStart: Int = 0,
    var paddingTop: Int = 0,
    var paddingEnd: Int = 0,
    var paddingBottom: Int = 0
) : ListItem {

  override val key: String get() = id

  override val viewType: Int get() {
    return STAGGERED_HORIZONTAL
  }

  override fun changePayload(newItem: Any): Any? {
    return newItem
  }

  override fun contentsMatch(newItem: Any): Boolean {
    if (newItem !is HorzStaggeredListItem) return false
    // These size checks come first so that a cheap mismatch skips the element-wise list
    // comparison.
    if (delegatesToAdd.size != newItem.delegatesToAdd.size) return false
    if (list.size != newItem.list.size) return false
    if (id != newItem.id) return false
    if (paddingStart != newItem.paddingStart) return false
    if (paddingTop != newItem.paddingTop) return false
    if (paddingEnd != newItem.paddingEnd) return false
    if (paddingBottom != newItem.paddingBottom) return false
    // The delegate map is compared only by size and numRows is never compared, so changes to only
    // those still count as matching contents.
    return list == newItem.list
  }

}
