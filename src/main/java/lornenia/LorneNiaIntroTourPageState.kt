/*
 * Holds the copy, the optional media source and the analytics name for one intro tour page.
 */
package lornenia

import androidx.annotation.DrawableRes

data class LorneNiaIntroTourPageState(
  val headerCopy: String,
  val blurbCopy: String?,
  val lottieAssetPath: String? = null,
  @DrawableRes val imageResId: Int? = null,
  val footerCopy: String?,
  val ctaCopy: String,
  val analyticToTrack: String
)
