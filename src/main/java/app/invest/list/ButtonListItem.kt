/*
 * Describes one button row for a delegate-driven list, keyed by its buttonId and drawn with view
 * type 10013.
 */
package app.invest.list

import adapter.delegate.ListItem

data class ButtonListItem(
    val buttonId: String,
    val buttonText: String,
    val disableOnClick: Boolean = true,
    val isEnabled: Boolean = true,
    val topMargin: Float? = null,
    val bottomMargin: Float? = null,
    val primaryColorResourceId: Int? = null,
    val secondaryColorResourceId: Int? = null,
    val backgroundColor: Int? = null,
    val onClick: (() -> Unit)? = null
) : ListItem {
    override fun getStableKey(): String = buttonId
    override fun getViewType(): Int = 10013
    override fun isSwipeable(): Boolean = true

    /**
     * Because content never counts as the same, every diff rebinds the button, and the payload it
     * hands over is the new item itself.
     */
    override fun isContentSame(newItem: Any): Boolean = false
    override fun getChangePayload(newItem: Any): Any? {
        return newItem
    }
}
