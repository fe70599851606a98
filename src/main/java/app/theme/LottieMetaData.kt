/*
 * Bundles a Lottie asset path with its content scale and iteration count.
 */
package app.theme

import androidx.compose.ui.layout.ContentScale

data class ATMLottieMetaData(
    val lottieAssetPath:String,
    val contentScale: ContentScale,
    val iterations:Int,
)
