package app.invest.list

import adapter.delegate.ListItem
import android.view.Gravity

/**
 * A line of text in an invest or settings list (TextDelegate): its text appearance, gravity, an optional end icon and
 * click handler; the margins are applied as the text's padding.
 */
data class TextItem(
    val id: String,
    val text: CharSequence,
    val textStyle: Int,
    val gravity: Int = Gravity.START,
    val allCaps: Boolean? = null,
    val drawableEnd: Int? = null,
    val marginStart: Int = 0,
    val marginTop: Int = 0,
    val marginEnd: Int = 0,
    val marginBottom: Int = 0,
    val showDivider: Boolean = false,
    val isSelectable: Boolean = false,
    val onClick: (() -> Unit)? = null
) : ListItem {
    override fun getViewType(): Int = 10015

    override fun getStableKey(): String = id

    override fun isContentSame(newItem: Any): Boolean = newItem is TextItem && newItem.copy(onClick = onClick) == this
}
