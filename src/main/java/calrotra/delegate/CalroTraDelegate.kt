/*
 * Adapts one RecyclerView view type to Compose. createViewHolder inflates a generic layout that
 * holds a ComposeView. bindViewHolder passes the item to the holder, whose bind sets that view's
 * content to a CalroTraPanel filled from the item's fields.
 */
package calrotra.delegate

import calrotra.CalroTraPanel
import strength.AccountStrengthListItem
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GenericComposeListItemBinding

class CalroTraDelegate : ViewTypeDelegate {
  override fun createViewHolder(
    parent: ViewGroup?
  ): RecyclerView.ViewHolder {
    // attachToRoot is false because RecyclerView adds the holder's view to the parent itself.
    val binding = GenericComposeListItemBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
    return CalroTraViewHolder(binding)
  }

  /**
   * Throws ClassCastException unless this delegate is registered only for CalroTraListItem
   * with its own holder.
   */
  override fun bindViewHolder(holder: RecyclerView.ViewHolder?, item: ListItem, position: Int) {
    (holder as CalroTraViewHolder).bind(item as AccountStrengthListItem)
  }

  class CalroTraViewHolder(
    private val binding: GenericComposeListItemBinding
  ): RecyclerView.ViewHolder(binding.rootLayout) {

    fun bind(
      item: AccountStrengthListItem
    ) {
      // setContent replaces any earlier composition, so a recycled holder swaps in the new item's
      // panel instead of stacking panels.
      binding.composeView.setContent {
        CalroTraPanel(
          modifier = Modifier.padding(item.margins),
          headerText = item.eyebrowText,
          isExpanded = item.showRestorePrompt,
          showBackgroundBlob = item.showProgress,
          current = item.numOfCalroTraTasksComplete,
          max = item.numOfCalroTraTasks,
          onAction = item.eventHandler,
        )
      }
    }
  }
}
