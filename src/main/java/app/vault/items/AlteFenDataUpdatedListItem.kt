package app.vault.items

import adapter.delegate.ListItem
import android.view.View

data class AlteFenDataUpdatedListItem(
    val id: String?,
) : ListItem {
    override fun getViewType(): Int =
        29

    // Without an id a freshly generated view id serves as the key
    override fun getStableKey(): String = id ?: View.generateViewId().toString()

    override fun isContentSame(newItem: Any): Boolean {
        if (newItem !is AlteFenDataUpdatedListItem) return false
        // Only ids are compared, so two items that both lack an id count as the same content.
        return id == newItem.id
    }

    override fun isSwipeable(): Boolean =
        true

    override fun getChangePayload(newItem: Any) = newItem
}
