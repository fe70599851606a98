/*
 * Holds an optional reward amount as text together with its required reward type.
 */
package app.data.graphql

import app.graphql.input.PartnerBidRewardEnum

data class PartnerBidRewardFragment(
    val amount: String?,
    val type: PartnerBidRewardEnum
)
