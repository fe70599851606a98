/*
 * Holds one deal built from a GraphQL DealFragment: ids, timestamps, call-to-action settings,
 * texts, partner, reward data and the served impression id. The secondary constructor copies
 * scalar fields straight across and wraps each nested fragment in the app's own model type. List
 * connections that are absent stay null, and each list node, which may itself be null, is handed
 * on to the wrapping constructor.
 */
package app.offers.model

import app.common.util.rewardTypeOf
import app.graphql.types.PartnerOfferCtaClickBehavior
import app.graphql.types.PartnerOfferType
import app.graphql2.DealFragment
import com.atm.sdk.offers.data.models.Partner
import java.util.Date

/**
 * Plain holder with read-only properties; it is not a data class, so equality is by reference.
 */
class Deal(val id: String,
                val completedAt: Date?,
                val createdAt: Date,
                val updatedAt: Date,
                val cta: String?,
                val ctaUrl: String?,
                val skipOfferDetails: Boolean,
                val ctaClickBehavior: PartnerOfferCtaClickBehavior,
                val description: String?,
                val disclosure: String?,
                val monetizedProgresses: List<MonetizedProgress>?,
                val expectedRewardTimeline: String?,
                val myResponse: BidResponse,
                val partnerOffers: List<PartnerOffer2>?,
                val offerType: PartnerOfferType,
                val partner: Partner,
                val potentialRewardTotal: PotentialReward,
                val servedImpressionId: String) {
    /**
     * A missing myMonetizedProgress or myTransactions leaves that list null, while BidResponse and
     * PotentialReward are constructed even when their fragment is null; each transaction's
     * __typename picks its reward type through rewardTypeOf.
     */
    constructor(data: DealFragment) : this(id = data.id,
            completedAt = data.completedAt,
            createdAt = data.createdAt,
            updatedAt = data.updatedAt,
            cta = data.cta,
            ctaUrl = data.ctaUrl,
            skipOfferDetails = data.skipOfferDetails,
            ctaClickBehavior = data.ctaClickBehavior,
            description = data.description,
            disclosure = data.disclosure,
            monetizedProgresses = data.myMonetizedProgress?.nodes?.map { MonetizedProgress(it?.monetizedProgressFragment) },
            expectedRewardTimeline = data.expectedRewardTimeline,
            myResponse = BidResponse(data.myResponse?.userPartnerBidResponseFragment),
            partnerOffers = data.myTransactions?.nodes?.map { PartnerOffer2(it?.transactionFragment, rewardTypeOf(it?.__typename)) },
            offerType = data.offerType,
                partner = Partner(data.partner.partnerFragment),
            potentialRewardTotal = PotentialReward(data.potentialRewardTotal?.potentialRewardTotalFragment),
            servedImpressionId = data.servedImpressionId)
}
