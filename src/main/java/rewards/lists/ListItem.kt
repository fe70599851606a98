/*
 * Describes one adapter row: its identity key, view type and how it diffs.
 */
package rewards.lists

interface ListItem {

    fun isSelectable(): Boolean = true

    val key: String

    @get:Type
    val viewType: Int

    fun contentsMatch(newItem: Any): Boolean {
        return false
    }

    fun changePayload(newItem: Any): Any? {
        return newItem
    }
}
