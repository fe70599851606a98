package invest.intro

import androidx.annotation.DrawableRes

/**
 * Represents the content model for an Invest tour page.
 *
 * @property headerCopy The header text to be displayed.
 * @property blurbCopy The main body text of the page.
 * @property footerCopy The footer text of the page.
 * @property lottieAssetPath The asset path of the Lottie animation.
 * @property imageResId The resource ID of an image.
 * @property graphsMetaDatas A list of metadata for graphs, defining the content and shape of the
 *     graphs.
 * @property buttonCtaCopy The call-to-action button text.
 * @property onNewToInvestingClick The callback for the "New to Invest" click event.
 * @property onClick The callback for the content click event.
 */
data class InvestIntroTourPageContentModel(
  val headerCopy: String,
  val blurbCopy: String,
  val footerCopy: String? = null,
  val lottieAssetPath: String? = null,
  @DrawableRes val imageResId: Int? = null,
  val graphsMetaDatas: List<GraphsMetaData>? = null,
  val buttonCtaCopy: String,
  val onNewToInvestingClick: ((Int) -> Unit)? = null,
  val onClick: (Int) -> Unit = {},
) {
  // This companion is left empty so extension members can be declared on
  // InvestIntroTourPageContentModel.Companion and called through the class name. Removing it
  // breaks any such extensions.
  companion object
}
