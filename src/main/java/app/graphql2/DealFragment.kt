/*
 * Holds one parsed deal as an immutable value. Nullable properties are the fields DealAdapter2 may
 * leave null, and non-null ones are those it forces with !!. Each nested class pairs a __typename
 * with one embedded fragment object.
 */
package app.graphql2

import app.graphql.types.PartnerOfferCtaClickBehavior
import app.graphql.types.PartnerOfferType
import java.util.Date

data class DealFragment(
    val completedAt: Date?,
    val createdAt: Date,
    val cta: String?,
    val ctaUrl: String?,
    val skipOfferDetails: Boolean,
    val ctaClickBehavior: PartnerOfferCtaClickBehavior,
    val expectedRewardTimeline: String?,
    val description: String?,
    val disclosure: String?,
    val id: String,
    val myMonetizedProgress: MyMonetizedProgress?,
    val myResponse: MyResponse?,
    val myTransactions: MyTransactions?,
    val offerType: PartnerOfferType,
    val partner: Partner,
    val potentialRewardTotal: PotentialRewardTotal?,
    val servedImpressionId: String,
    val updatedAt: Date
) {
    /**
     * Both the list and each entry in it may be null, so callers must check both levels.
     */
    data class MyMonetizedProgress(
        val nodes: List<Node?>?
    )

    /**
     * This class and the other nested wrappers keep __typename next to the fragment data, so the
     * type name can be written back out together with the fragment's fields.
     */
    data class MyResponse(
        val __typename: String,
        val userPartnerBidResponseFragment: UserPartnerBidResponseFragment
    )

    data class MyTransactions(
        val nodes: List<Node1?>?
    )

    data class Node(
        val __typename: String,
        val monetizedProgressFragment: MonetizedProgressFragment
    )

    data class Node1(
        val __typename: String,
        val transactionFragment: TransactionFragment
    )

    data class Partner(
        val __typename: String,
        val partnerFragment: PartnerFragment
    )

    data class PotentialRewardTotal(
        val __typename: String,
        val potentialRewardTotalFragment: PotentialRewardTotalFragment
    )
}
