package listitems

import adapter.delegate.ListItem

/**
 * One field of the personal information list: its title and current value. A locked field can't
 * be changed here; an editable one shows a chevron. eventHandler runs when an unlocked row is
 * tapped.
 */
data class PersonalInformationListItem(
    val id: String,
    val title: String,
    val subtitle: String,
    val isLocked: Boolean = false,
    val isEditable: Boolean = false,
    val eventHandler: (() -> Unit)? = null
) : ListItem {
    override fun getViewType(): Int = 38

    override fun getStableKey(): String = id
}
