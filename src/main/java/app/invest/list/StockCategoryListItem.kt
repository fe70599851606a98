/*
 * Describes a selectable category chip with a title, a selection flag, an optional background and
 * text style, and a click callback that takes a nullable string.
 */
package app.invest.list

import adapter.delegate.ListItem
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

data class StockCategoryListItem(
    val id: String,
    val title: String,
    val isSelected: Boolean,
    @DrawableRes val backgroundResId: Int? = null,
    @StyleRes val textStyle: Int? = null,
    val onClick: (String?) -> Unit,
) : ListItem {
    override fun getViewType(): Int {
        return 10005
    }

    /**
     * Uses the custom equals below, so a change to only the background, text style or callback
     * leaves the content counted as unchanged.
     */
    override fun isContentSame(newItem: Any): Boolean {
        return this == newItem
    }

    override fun getStableKey(): String = id

    // Only id, title and selection state take part in equality.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this.javaClass != other.javaClass) {
            return false
        }

        val o = other as StockCategoryListItem
        if (id != o.id) return false
        if (this.title != o.title) return false
        if (this.isSelected != o.isSelected) return false

        return true
    }

    /**
     * Hashes the same three fields as equals, so equal items share a hash code.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
