/*
 * Two texts laid out side by side, keyed by id, with optional styles, a left weight, a spacer
 * width and paddings that default to zero.
 */
package app.listitems

import rewards.lists.ListItem
import rewards.lists.HORIZON_TWO_TEXT

data class HorizontalTwoTextListItem(
    val id: String,
    val leftCopy: String,
    val leftCopyStyle: Int? = null,
    val rightCopy: String,
    val rightCopyStyle: Int? = null,
    val leftWeight: Float? = null,
    val spacerWidth: Int? = null,
    val paddingStart: Int = 0,
    val paddingTop: Int = 0,
    val paddingEnd: Int = 0,
    val paddingBottom: Int = 0

) : ListItem {

  override val viewType: Int get() = HORIZON_TWO_TEXT

  override fun isSelectable() = false

  override val key: String get() = id

  override fun changePayload(newItem: Any) = newItem

  /**
   * Styles and paddings are left out, so a change to only those does not mark the contents as
   * changed.
   */
  override fun contentsMatch(newItem: Any) =  (newItem is HorizontalTwoTextListItem &&
      id == newItem.id &&
      leftCopy == newItem.leftCopy &&
      rightCopy == newItem.rightCopy &&
      leftWeight == newItem.leftWeight &&
      spacerWidth == newItem.spacerWidth)
}
