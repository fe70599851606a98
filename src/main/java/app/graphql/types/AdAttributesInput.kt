package app.graphql.types

import com.apollographql.apollo3.api.Optional

/**
 * Contains attributes for the ad.
 */
data class AdAttributesInput(
    val htmlAd: Optional<HtmlAd?> = Optional.Absent
)
