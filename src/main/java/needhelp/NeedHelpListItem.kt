/*
 * List entry for the need-help bottom sheet with view type 41; every instance shares one fixed
 * stable key.
 */
package needHelp

import adapter.delegate.ListItem

data class NeedHelpListItem(
    val title: String, val imageResourceId: Int, val textStyle: Int,
    val onClick: (() -> Unit)?
) : ListItem {
    override fun getViewType() = 41

    override fun getStableKey(): String = "id_need_help_bottom_sheet"
}
