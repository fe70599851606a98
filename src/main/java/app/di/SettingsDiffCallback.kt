/*
 * Compares two ListItem snapshots for DiffUtil. Items count as the same entry only when both view
 * type and stable key match, and content equality and change payloads are left to the old item's
 * own isContentSame and getChangePayload, called with the new item.
 */
package app.di

import adapter.delegate.ListItem
import androidx.recyclerview.widget.DiffUtil

class SettingsDiffCallback(
  private val oldList: List<ListItem>,
  private val newList: List<ListItem>
) : DiffUtil.Callback() {
  override fun getOldListSize(): Int = oldList.size

  override fun getNewListSize(): Int = newList.size

  override fun areItemsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean {

    val oldItem = oldList[oldItemPosition]
    val newItem = newList[newItemPosition]

    // Checking the view type as well keeps items of different kinds that happen to share a key
    // from being matched as one row.
    return oldItem.getViewType() == newItem.getViewType() && oldItem.getStableKey() == newItem.getStableKey()
  }

  override fun areContentsTheSame(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Boolean = oldList[oldItemPosition].isContentSame(newList[newItemPosition])

  override fun getChangePayload(
    oldItemPosition: Int,
    newItemPosition: Int
  ): Any? = oldList[oldItemPosition].getChangePayload(newList[newItemPosition])

  companion object
}
