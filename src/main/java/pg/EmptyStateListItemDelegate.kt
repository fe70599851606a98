/*
 * Supplies the list adapter with an empty-state row. createViewHolder inflates a LinearItemBinding
 * without attaching it to the parent, and bind casts both arguments, so only
 * SurveysEmptyStateListItem rows may reach this delegate or the casts throw.
 */
package pg

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.LinearItemBinding
import rewards.lists.ItemDelegate
import rewards.lists.ListItem
import app.surveys.list.SurveysEmptyStateListItem

internal class EmptyStateListItemDelegate : ItemDelegate {

  override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
    val binding = LinearItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    return EmptyStateViewHolder(binding)
  }

  override fun bind(viewHolder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
    (viewHolder as EmptyStateViewHolder).bind(item as SurveysEmptyStateListItem)
  }

  class EmptyStateViewHolder(private val binding: LinearItemBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Nothing is bound, so every empty-state item shows the layout exactly as inflated.
     */
    fun bind(item: SurveysEmptyStateListItem) {
    }
  }
}
