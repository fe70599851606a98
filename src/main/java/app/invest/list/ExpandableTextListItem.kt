/*
 * Describes a text row with show-more and show-less button labels, its styles, paddings and click
 * callbacks, and a line limit that defaults to Int.MAX_VALUE, so the text has no cap unless a
 * caller sets one.
 */
package app.invest.list

import adapter.delegate.ListItem
import android.view.Gravity

data class ExpandableTextListItem(
    val id: String,
    val style: Int,
    val text: String,
    val btnStyle: Int,
    val btnShowMoreText: String,
    val btnShowLessText: String,
    val onClick: (() -> Unit)? = null,
    val onBtnClick: (() -> Unit)? = null,
    val gravity: Int = Gravity.START,
    val paddingLeft: Int = 0,
    val paddingTop: Int = 0,
    val paddingRight: Int = 0,
    val paddingBottom: Int = 0,
    val paddingBtnBottom: Int = 0,
    val isAllCaps: Boolean? = null,
    val isBtnAllCaps: Boolean? = null,
    val maxLines: Int = Int.MAX_VALUE
) : ListItem {
    /**
     * The id alone is the stable key, so two rows that share an id are tracked as one item.
     */
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10023
    override fun isSwipeable(): Boolean = super.isSwipeable()

    override fun isContentSame(newItem: Any) = super.isContentSame(newItem)
    override fun getChangePayload(newItem: Any) = super.getChangePayload(newItem)
}
