/*
 * List item with an id used as its stable key, a width and height, a drawable background resource,
 * four margins and fixed view type 10020.
 */
package app.invest.list

import adapter.delegate.ListItem
import androidx.annotation.DrawableRes

data class SkeletonSingleBoxListItem(
    val id: String,
    val width: Int,
    val height: Int,
    @DrawableRes val backgroundDrawableResourceId: Int,
    val leftMargin: Float,
    val topMargin: Float,
    val rightMargin: Float,
    val bottomMargin: Float,
) : ListItem {
    override fun getStableKey(): String = id
    override fun getViewType(): Int = 10020
}
