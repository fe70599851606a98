/*
 * List row with view type 27 that carries resend and change-email callbacks; isContentSame
 * compares only the id, so new callbacks alone never count as changed content.
 */
package app.vault.items

import adapter.delegate.ListItem
import android.view.View

data class AlteFenVerifyEmailListItem(
    val id: String?,
    val onResend: () -> Unit,
    val onChangeEmail: () -> Unit,
) : ListItem {
    override fun getViewType(): Int =
        27

    // Without an id a freshly generated view id serves as the key
    override fun getStableKey(): String = id ?: View.generateViewId().toString()

    override fun isContentSame(newItem: Any): Boolean {
        if (newItem !is AlteFenVerifyEmailListItem) return false
        return id == newItem.id
    }

    override fun isSwipeable(): Boolean =
        true

    override fun getChangePayload(newItem: Any) = newItem
}
