/*
 * Binds a settings row from a SettingsSectionListItem: header text, optional right-hand text, a
 * click handler on the container, and an icon loaded by resource id. The delegate inflates the
 * binding, and its view holder fills it on each bind.
 */
package features.settings.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.delegate.ListItem
import adapter.delegate.ViewTypeDelegate
import androidx.recyclerview.widget.RecyclerView
import app.glide.ViewRequestManagers
import app.ui.binding.SettingsSectionBinding
import app.ui.list.SettingsSectionListItem

class SettingsSectionListItemDelegate : ViewTypeDelegate {

  override fun createViewHolder(parent: ViewGroup?): RecyclerView.ViewHolder {
    val binding =
      SettingsSectionBinding.inflate(LayoutInflater.from(parent?.context), parent, false)

    return SettingSectionListItemViewHolder(binding)
  }

  override fun bindViewHolder(
    holder: RecyclerView.ViewHolder?,
    item: ListItem,
    position: Int,
  ) {
    (holder as SettingSectionListItemViewHolder).bind(
      item as SettingsSectionListItem
    )
  }

  class SettingSectionListItemViewHolder(
    private val binding: SettingsSectionBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    fun bind(
      item: SettingsSectionListItem
    ) {
      with(binding) {
        headerText.setText(item.copy)

        // The right-hand text is set from rightCopy, and cleared when rightCopy is null.
        item.rightCopy?.let {
          rightText.setText(it)
        } ?: run { rightText.text = null }

        // The listener is replaced on every bind, so a recycled holder calls the current item's
        // onClick rather than an earlier one.
        container.setOnClickListener {
          item.onClick()
        }

        icon.let {
          ViewRequestManagers.getRequestManager(it)
            .load(item.iconResourceId)
            .into(it)
        }
      }
    }
  }
}
