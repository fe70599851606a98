/*
 * Describes a tappable list row with header text, an optional text style and an optional drawable
 * resource. The adapter identifies it by its id and its view type.
 */
package portfolio

import adapter.delegate.ListItem

class TextWithDrawableListItem(
    private val id: String,
    val headerText: String,
    val headerTextStyle: Int?,
    val drawableResourceID: Int?,
    val onClick: () -> Unit
) : ListItem {

    override fun isSwipeable(): Boolean {
        return true
    }

    /**
     * Relies on equals, which compares onClick by instance, so an item rebuilt with a new lambda
     * counts as changed content.
     */
    override fun isContentSame(newItem: Any): Boolean {
        return this == newItem
    }

    /**
     * The whole new item is returned as the payload rather than a diff of its fields.
     */
    override fun getChangePayload(newItem: Any): Any? {
        return newItem
    }

    override fun getStableKey(): String {
        return id
    }

    override fun getViewType(): Int {
        return 43
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextWithDrawableListItem) return false
        if (id != other.id) return false
        if (headerText != other.headerText) return false
        if (headerTextStyle != other.headerTextStyle) return false
        if (drawableResourceID != other.drawableResourceID) return false
        if (onClick != other.onClick) return false
        return true
    }

    /**
     * A null style or drawable contributes 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + headerText.hashCode()
        result = 31 * result + (headerTextStyle?.hashCode() ?: 0)
        result = 31 * result + (drawableResourceID?.hashCode() ?: 0)
        result = 31 * result + onClick.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextViewWithDrawableListItem(id=$id, headerText=$headerText, " +
                "headerTextStyle=$headerTextStyle, drawableResourceID=$drawableResourceID, onClick=$onClick)"
    }
}
