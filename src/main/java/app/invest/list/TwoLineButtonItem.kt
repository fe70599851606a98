package app.invest.list

import adapter.delegate.ListItem

/**
 * A button with a title and a subtitle line and an optional icon (TwoLineButtonDelegate).
 */
data class TwoLineButtonItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val icon: Int? = null,
    val onClick: () -> Unit
) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10011
}
