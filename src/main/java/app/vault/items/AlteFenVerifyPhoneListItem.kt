/*
 * List row with view type 28 that shows a country code and phone number, with callbacks to resend,
 * change the phone, and pass back an updated string.
 */
package app.vault.items

import adapter.delegate.ListItem
import android.view.View

data class AlteFenVerifyPhoneListItem(
    val id: String?,
    val countryCode: String,
    val phoneNumber: String,
    val onResend: () -> Unit,
    val onChangePhone: () -> Unit,
    val onUpdate: (String) -> Unit,
) : ListItem {
    override fun getViewType(): Int =
        28

    // Without an id a freshly generated view id serves as the key
    override fun getStableKey(): String = id ?: View.generateViewId().toString()

    /**
     * Country code and number are left out of this check, so an edit to them under the same id
     * reads as unchanged.
     */
    override fun isContentSame(newItem: Any): Boolean {
        if (newItem !is AlteFenVerifyPhoneListItem) return false
        return id == newItem.id
    }

    override fun isSwipeable(): Boolean =
        true

    override fun getChangePayload(newItem: Any) = newItem
}
