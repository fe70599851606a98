/*
 * Describes a styled text row with optional text, end drawable, click callback, gravity, padding
 * and all-caps flag; it overrides only key and viewType, not contentsMatch or changePayload.
 */
package app.list.items

import android.view.Gravity
import androidx.annotation.DrawableRes
import rewards.lists.ListItem
import rewards.lists.TEXT

/**
 * Every parameter except id and style has a default, so a call such as TextListItem(id, style,
 * text) is enough.
 */
data class TextListItem(
    val id: String,
    val style: Int,
    val text: String? = null,
    @DrawableRes val drawableEnd: Int? = null,
    val onClick: (() -> Unit)? = null,
    val gravity: Int = Gravity.START,
    val paddingLeft: Int = 0,
    val paddingTop: Int = 0,
    val paddingRight: Int = 0,
    val paddingBottom: Int = 0,
    val isAllCaps: Boolean? = null
) : ListItem {
    override val key: String get() = this.id

    override val viewType: Int get() = TEXT
}
