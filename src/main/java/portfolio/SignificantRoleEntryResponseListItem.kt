/*
 * Swipeable list row showing one response text, carrying bind, detach and remove callbacks. Only
 * onRemoveCTA can be reassigned after creation.
 */
package portfolio

import adapter.delegate.ListItem

data class SignificantRoleEntryResponseListItem(
    val id: String,
    val response: String,
    val onBindCallback: () -> Unit,
    val onDetatch: () -> Unit,
    var onRemoveCTA: () -> Unit
) : ListItem {
    override fun getStableKey(): String = id

    override fun getViewType(): Int = 32

    override fun isSwipeable(): Boolean = true

    /**
     * Only the response text decides sameness, so changing a callback alone does not count as
     * changed content.
     */
    override fun isContentSame(newItem: Any): Boolean {
        if (newItem !is SignificantRoleEntryResponseListItem) {
            return false
        }

        return response == newItem.response
    }

    /**
     * The whole new item serves as the change payload.
     */
    override fun getChangePayload(newItem: Any): Any? = newItem
}
