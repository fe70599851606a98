package app.ui.list

import adapter.delegate.ListItem
import androidx.annotation.DrawableRes

/**
 * Settings section list item.
 *
 * @property id [String]
 * @property onClick action to perform when item is clicked
 * @property copy [String]
 * @property rightCopy [String]
 * @property iconResourceId [DrawableRes]
 */
 data class SettingsSectionListItem(
    val id: String,
    val copy: String,
    val rightCopy: String? = null,
    @DrawableRes val iconResourceId: Int,
    val onClick: () -> Unit
) : ListItem {
    constructor(id: String, title: String, @DrawableRes imgRes: Int, notificationDotText: String? = null, eventHandler: () -> Unit) :
        this(id, title, notificationDotText, imgRes, eventHandler)

    override fun isSwipeable() = true

    /**
     * Equality covers every constructor field, onClick included; rebuilding with a new lambda
     * marks the row changed even when copy and icon match.
     */
    override fun isContentSame(newItem: Any) = this == newItem

    override fun getChangePayload(newItem: Any) = newItem

    override fun getStableKey() = id

    override fun getViewType() = 37
}
