/*
 * Holds one titled value and the color resource to show it in.
 */
package app.invest.list

import androidx.annotation.ColorRes

data class Stat(
    val title: String,
    val value: String,
    @ColorRes val colorResourceId: Int,
)
