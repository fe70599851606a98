/*
 * Describes a DelegateAdapter row; by default every matched item diffs as changed, with the new
 * item as its payload.
 */
package adapter.delegate

interface ListItem {
    fun getViewType(): Int

    fun isSwipeable(): Boolean {
        return true
    }

    fun getStableKey(): String

    fun isContentSame(newItem: Any): Boolean = false

    fun getChangePayload(newItem: Any): Any? = newItem
}
