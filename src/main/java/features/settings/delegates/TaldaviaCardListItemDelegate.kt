/*
 * Shows a TaldaviaCard composable inside a view-based RecyclerView row. The delegate inflates a
 * generic binding that holds a ComposeView, and each bind sets that view's content from the item's
 * reward amount and click callback.
 */
package features.settings.delegates

import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GenericComposeListItemBinding
import app.ui.list.TaldaviaCardListItem
import taldavia.ui.TaldaviaCard

/**
 * Hosts the Compose TaldaviaCard inside a view-based list row through the binding's
 * composeView.
 */
class TaldaviaCardListItemDelegate : ViewTypeDelegate {

  override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
    val binding =
      GenericComposeListItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    return TaldaviaCardComposableViewHolder(
      binding
    )
  }

  override fun bindViewHolder(
    holder: RecyclerView.ViewHolder?,
    item: ListItem,
    position: Int,
  ) {
    (holder as TaldaviaCardComposableViewHolder).bind(
      item as TaldaviaCardListItem
    )
  }

  class TaldaviaCardComposableViewHolder(
    private val binding: GenericComposeListItemBinding,
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: TaldaviaCardListItem) {
      with(binding) {
        // Compose UI for the card
        composeView.setContent {
          TaldaviaCard(amount = item.rewardAmount, onClick = item.onClick)
        }
      }
    }
  }
}
