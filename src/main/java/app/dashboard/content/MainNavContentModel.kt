/*
 * Describes one main navigation button: its label text, deeplink target, optional Lottie file,
 * drawable resource and tab category.
 */
package app.dashboard.content

import androidx.annotation.DrawableRes

data class MainNavContentModel(
    val copy: String,
    val deeplink: String,
    val lottieAssetFile: String?,
    @DrawableRes val imageResId: Int,
    val mainNavButtonType: TabCategory
)
