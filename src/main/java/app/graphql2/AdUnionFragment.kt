package app.graphql2

/**
 * The base `AdUnionFragment` model.
 */
data class AdUnionFragment(
  val __typename: String,
  val onHtmlAd: OnHtmlAd?,
  val onNativeAd: OnNativeAd?,
) {
  /**
   * Pairs a __typename with HtmlAdFragment data; the parent's onHtmlAd is nullable.
   */
  data class OnHtmlAd(
    val __typename: String,
    val htmlAdFragment: HtmlAdFragment,
  )

  /**
   * Same shape, holding NativeAdFragment data.
   */
  data class OnNativeAd(
    val __typename: String,
    val nativeAdFragment: NativeAdFragment,
  )
}
