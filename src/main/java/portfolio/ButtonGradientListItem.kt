/*
 * List row holding a button's label, gradient and click action, keyed by its id, with view type
 * 44.
 */
package portfolio

import adapter.delegate.ListItem

data class ButtonGradientListItem(
    val id : String,
    val label : Int?,
    val gradient: Int?,
    val onClick: () -> Unit
) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType() = 44
}
