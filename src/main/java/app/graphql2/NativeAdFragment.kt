/*
 * Holds a native ad's fields as a data class, with dates as java.util.Date. Its nested layout and
 * linked-ad parts each pair a __typename with fragment data.
 */
package app.graphql2

import app.graphql.types.AdType
import java.util.Date

data class NativeAdFragment(
  val adType: AdType,
  val createdAt: Date,
  val cta: String,
  val ctaUri: String,
  val deeplinkUri: String?,
  val description: String?,
  val disclosure: String?,
  val id: String,
  val internalLayout: InternalLayout?,
  val linkedAd: LinkedAd?,
  val mainImageUrl: String?,
  val servedImpressionId: String,
  val termsAndConditionsUrl: String?,
  val updatedAt: Date
) {
  data class InternalLayout(
    val __typename: String,
    val internalNativeCreativeLayoutFragment: InternalNativeCreativeLayoutFragment
  )

  /**
   * onHtmlAd is nullable, so a LinkedAd may carry only its __typename.
   */
  data class LinkedAd(
    val __typename: String,
    val onHtmlAd: OnHtmlAd?
  )

  data class OnHtmlAd(
    val __typename: String,
    val htmlAdFragment: HtmlAdFragment
  )
}
