package app.offers.model

import app.graphql2.Deal as GraphQlDeal
import app.graphql2.SlimDealFragment

/**
 * Every field defaults to "", so a null source never produces null fields.
 */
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
        ctaTitle = deal?.title.orEmpty(),
        ctaUrl = deal?.description.orEmpty(),
        description = deal?.bannerUrl.orEmpty(),
        disclosureMd = deal?.logoUrl.orEmpty()
    )

    constructor(fragment: SlimDealFragment?) : this(
        ctaTitle = fragment?.cta.orEmpty(),
        ctaUrl = fragment?.ctaUrl.orEmpty(),
        description = fragment?.expectedRewardTimeline.orEmpty(),
        disclosureMd = fragment?.disclosure.orEmpty()
    )
}
