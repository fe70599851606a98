/*
 * Holds the image sources one visual can draw from: Lottie metadata, an override Lottie asset, a
 * drawable resource id or a remote URL. Every source is nullable and defaults to null, so an
 * instance may set any mix of them, including none.
 */
package app.dashboard.content

import androidx.annotation.DrawableRes
import app.theme.ATMLottieMetaData

data class ATMLottieImageWrapper(
    val lottieMetaData: ATMLottieMetaData? = null,
    val assetOverrideFile: ATMLottieMetaData? = null,
    @DrawableRes val imageResId: Int? = null,
    val imageUrl: String? = null
) {

    /**
     * The text lists all four fields in declaration order, with null shown for each unset source.
     */
    override fun toString(): String {
        return "ATMLottieImageWrapper(lottieMetaData=$lottieMetaData, assetOverrideFile=$assetOverrideFile, imageResId=$imageResId, imageUrl=$imageUrl)"
    }

    companion object {
        private val DEFAULT = ATMLottieImageWrapper(imageResId = 2131231439)
    }
}
