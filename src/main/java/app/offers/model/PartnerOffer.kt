/*
 * Builds the app's PartnerOffer model from the several GraphQL deal shapes and from a
 * PartnerOfferUnion node, defaulting every missing value. Each secondary constructor maps one
 * source shape onto the primary constructor: absent ids become empty strings, absent dates become
 * the current time, and absent lists become empty. The class then derives display values from the
 * stored reward and progress list. The companion extension at the end layers survey data over the
 * deal conversion, so a survey node still yields a complete offer.
 */
package app.offers.model

import app.common.util.rewardTypeOf
import app.graphql2.DealFragment
import app.graphql2.PartnerOfferUnionFragment
import app.graphql2.SlimDealFragment
import app.graphql.types.MonetizedProgressStatus
import app.graphql.types.PartnerOfferCtaClickBehavior
import app.common.PhoneNumberFormatter as AmountFormatter
import app.offers.format
import com.atm.sdk.offers.data.models.Partner
import com.atm.sdk.surveys.data.models.Survey
import java.util.Date

data class PartnerOffer(
    val id: String,
    val completedAt: Date?,
    val createdAt: Date,
    val details: PartnerOfferDetail,
    val myMonetizedProgress: List<MonetizedProgress>,
    val myResponse: BidResponse,
    val myTransactions: List<PartnerOffer2>,
    val partner: Partner,
    val partnerOfferPotentialReward: PotentialReward,
    val expectedRewardTimeline: String? = null,
    val updatedAt: Date,
    val servedImpressionId: String,
    val skipOfferDetails: Boolean = false,
    val ctaClickBehavior: PartnerOfferCtaClickBehavior = PartnerOfferCtaClickBehavior.INTERNAL_BROWSER,
    val priorityOrder: Int? = null,
    // Set when the offer is a survey: lists draw it as the surveys portal's survey card.
    val survey: Survey? = null
) {

    /**
     * Empty, but needed so the of extension can be declared on PartnerOffer.Companion and called
     * as PartnerOffer.of(...).
     */
    companion object {}

    /**
     * Placeholder offer with an empty id and empty servedImpressionId; unlike the fragment
     * constructors, completedAt is set to now here rather than left null.
     */
    constructor() : this(
        id = "",
        completedAt = Date(),
        createdAt = Date(),
        details = PartnerOfferDetail(),
        myMonetizedProgress = emptyList(),
        myResponse = BidResponse(),
        myTransactions = emptyList(),
        partner = Partner(),
        partnerOfferPotentialReward = PotentialReward(),
        expectedRewardTimeline = null,
        updatedAt = Date(),
        servedImpressionId = ""
    )

    /**
     * A null deal still produces an offer: id "", completedAt null, createdAt and updatedAt now,
     * and empty progress and transaction lists.
     */
    constructor(deal: DealFragment?) : this(
        id = deal?.id.orEmpty(),
        completedAt = deal?.completedAt,
        createdAt = deal?.createdAt ?: Date(),
        details = PartnerOfferDetail(deal),
        myMonetizedProgress = deal?.myMonetizedProgress?.nodes?.map {
            // Null nodes are not dropped; each becomes MonetizedProgress(null), so the list size,
            // and thus the completion percentage, counts them.
            MonetizedProgress(
                it?.monetizedProgressFragment
            )
        }
            ?: emptyList(),
        myResponse = BidResponse(deal?.myResponse?.userPartnerBidResponseFragment),
        myTransactions = deal?.myTransactions?.nodes?.map {
            // The node's __typename picks the reward type passed alongside its transaction
            // fragment.
            PartnerOffer2(
                it?.transactionFragment,
                rewardTypeOf(it?.__typename)
            )
        }
            ?: emptyList(),
        partner = Partner(deal?.partner?.partnerFragment),
        partnerOfferPotentialReward = PotentialReward(deal?.potentialRewardTotal?.potentialRewardTotalFragment),
        expectedRewardTimeline = deal?.expectedRewardTimeline,
        updatedAt = deal?.updatedAt ?: Date(),
        servedImpressionId = deal?.servedImpressionId.orEmpty(),
        skipOfferDetails = deal?.skipOfferDetails ?: false,
        ctaClickBehavior = deal?.ctaClickBehavior
            ?: PartnerOfferCtaClickBehavior.INTERNAL_BROWSER,
    )

    /**
     * The Deal is already in model form, so its progress list, transactions, partner and reward
     * are reused directly instead of rebuilt from fragments.
     */
    constructor(deal: Deal?) : this(
        id = deal?.id.orEmpty(),
        completedAt = deal?.completedAt,
        createdAt = deal?.createdAt ?: Date(),
        details = PartnerOfferDetail(deal),
        myMonetizedProgress = deal?.monetizedProgresses ?: emptyList(),
        myResponse = BidResponse(deal),
        myTransactions = deal?.partnerOffers ?: emptyList(),
        partner = deal?.partner ?: Partner(),
        partnerOfferPotentialReward = deal?.potentialRewardTotal ?: PotentialReward(),
        expectedRewardTimeline = deal?.expectedRewardTimeline,
        updatedAt = deal?.updatedAt ?: Date(),
        servedImpressionId = deal?.servedImpressionId.orEmpty(),
        skipOfferDetails = deal?.skipOfferDetails ?: false,
        ctaClickBehavior = deal?.ctaClickBehavior
            ?: PartnerOfferCtaClickBehavior.INTERNAL_BROWSER,
    )

    /**
     * The slim fragment carries no progress or transactions, so both lists stay empty;
     * getCompletionPercent then returns 0 and isAllCompleted returns false.
     */
    constructor(slimDeal: SlimDealFragment?) : this(
        id = slimDeal?.id.orEmpty(),
        completedAt = slimDeal?.completedAt,
        createdAt = slimDeal?.createdAt ?: Date(),
        details = PartnerOfferDetail(slimDeal),
        myMonetizedProgress = emptyList(),
        myResponse = BidResponse(slimDeal),
        myTransactions = emptyList(),
        partner = Partner(slimDeal?.partner?.partnerFragment),
        partnerOfferPotentialReward = PotentialReward(slimDeal?.potentialRewardTotal?.potentialRewardTotalFragment),
        expectedRewardTimeline = slimDeal?.expectedRewardTimeline,
        updatedAt = slimDeal?.updatedAt ?: Date(),
        servedImpressionId = slimDeal?.servedImpressionId.orEmpty(),
        skipOfferDetails = slimDeal?.skipOfferDetails ?: false,
        ctaClickBehavior = slimDeal?.ctaClickBehavior
            ?: PartnerOfferCtaClickBehavior.INTERNAL_BROWSER,
    )


    /**
     * Formats the current potential reward amount with its reward type.
     */
    fun formatAmount(): String {
        return AmountFormatter.format(
            partnerOfferPotentialReward.amount,
            partnerOfferPotentialReward.rewardType
        )
    }

    /**
     * Uses originalAmount where formatAmount uses amount, with the same reward type.
     */
    fun formatOriginalAmount(): String {
        return AmountFormatter.format(
            partnerOfferPotentialReward.originalAmount,
            partnerOfferPotentialReward.rewardType,
        )
    }

    /**
     * Share of progress entries with status COMPLETED, from 0 to 100: for example, 1 of 4
     * completed gives 1/4 × 100 = 25.0.
     */
    fun getCompletionPercent(): Float {
        // Guards the division; with an empty list, 0/0 as Float would give NaN.
        if (myMonetizedProgress.isEmpty()) return 0F

        return (myMonetizedProgress.count { it.status == MonetizedProgressStatus.COMPLETED }.toFloat() / myMonetizedProgress.size) * 100
    }

    /**
     * True only when there is at least one progress entry and every entry is COMPLETED.
     */
    fun isAllCompleted(): Boolean {
        // Without this guard an empty list would pass, since a count of 0 equals a size of 0.
        if (myMonetizedProgress.isEmpty()) return false

        return myMonetizedProgress.count { it.status == MonetizedProgressStatus.COMPLETED } == myMonetizedProgress.size
    }
}

/** A PartnerOfferUnion node's offer: its deal, carrying the survey, its date, partner and reward when the node is one, so lists draw it as a survey and sort it by its date, brand and amount. */
fun PartnerOffer.Companion.of(union: PartnerOfferUnionFragment?): PartnerOffer {
    // The deal branch is converted first; when onDeal is null this yields the defaults from the
    // DealFragment constructor.
    val offer = PartnerOffer(union?.onDeal?.dealFragment)
    // A node without a survey is returned as the plain deal offer.
    val survey = union?.onSurvey?.surveyFragment ?: return offer
    // Only survey, createdAt, partner and reward are replaced by the survey's values; id, dates
    // and other fields keep whatever the deal conversion produced.
    return offer.copy(survey = Survey(survey), createdAt = survey.createdAt, partner = Partner(survey.partner.partnerFragment),
        partnerOfferPotentialReward = PotentialReward(survey.potentialRewardTotal?.potentialRewardTotalFragment))
}
