/*
 * Describes a blank row of a given width and height, compared by all its fields.
 */
package app.invest.list

import adapter.delegate.ListItem
import android.widget.LinearLayout

data class SpacerListItem(
    val id: String,
    val widthDP: Int = LinearLayout.LayoutParams.MATCH_PARENT,
    val heightDP: Int = LinearLayout.LayoutParams.WRAP_CONTENT,
) : ListItem {
    fun isFullSpan(): Boolean = true

    override fun isContentSame(newItem: Any): Boolean = newItem == this

    /**
     * The payload is the whole new item.
     */
    override fun getChangePayload(newItem: Any): Any = newItem

    override fun getViewType(): Int = 10014

    override fun getStableKey(): String = id
}
