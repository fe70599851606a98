package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * What an HTML ad slot supports (written by SupportedSizesInputAdapter).
 */
data class HtmlAd(
  val supportedSizes: List<AdSupportedSize>,
  val supportedMraidVersions: Optional<List<AdMraidVersion>?> = Optional.Absent
)
