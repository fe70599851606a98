/*
 * Holds the call-to-action text and link, the description and the disclosure markdown of an offer.
 * It can be filled from a full deal fragment, a Deal model or a slim deal fragment, and any
 * missing value becomes an empty string.
 */
package app.offers.model

import app.graphql2.DealFragment as GraphQlDeal
import app.graphql2.SlimDealFragment

data class PartnerOfferDetail(
    val ctaTitle: String = "",
    val ctaUrl: String = "",
    val description: String = "",
    val disclosureMd: String = ""
) {
    constructor(source: GraphQlDeal?) : this(
        ctaTitle = source?.cta.orEmpty(),
        ctaUrl = source?.ctaUrl.orEmpty(),
        description = source?.description.orEmpty(),
        disclosureMd = source?.disclosure.orEmpty()
    )

    constructor(deal: Deal?) : this(
        ctaTitle = deal?.cta.orEmpty(),
        ctaUrl = deal?.ctaUrl.orEmpty(),
        description = deal?.description.orEmpty(),
        disclosureMd = deal?.disclosure.orEmpty()
    )

    /**
     * The slim fragment fills description from expectedRewardTimeline.
     */
    constructor(fragment: SlimDealFragment?) : this(
        ctaTitle = fragment?.cta.orEmpty(),
        ctaUrl = fragment?.ctaUrl.orEmpty(),
        description = fragment?.expectedRewardTimeline.orEmpty(),
        disclosureMd = fragment?.disclosure.orEmpty()
    )
}
