package app.ui.list

import adapter.delegate.ListItem
import androidx.annotation.DrawableRes

/**
 * Item to display an investment document and its respective image icon.
 */
data class InvestmentDocumentListItem(
    val id: String,
    val copy: String,
    @DrawableRes val iconResourceId: Int,
    val onClick: (iconCLicked: Boolean) -> Unit
) : ListItem {
    override fun isSwipeable() = true

    /**
     * Data class equality includes onClick, so content matches only when the same lambda instance
     * is reused.
     */
    override fun isContentSame(newItem: Any) = this == newItem

    override fun getChangePayload(newItem: Any) = newItem

    override fun getStableKey() = id

    override fun getViewType() = 39
}
