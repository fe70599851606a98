/*
 * Wraps partner-bid GraphQL calls on an ApolloClient, each run on the IO dispatcher inside a
 * suspend function. Listing and counting pass the same four optional arguments to their queries.
 * The response mutation sends a bid id and an action choice, then maps the reply into a
 * BidResponseContentModel. Each reply goes through checkResponseErrors before its data is read.
 */
package app.earn.bids

import app.graphql.AvailableBidsCountQuery
import app.graphql.AvailableBidsQuery
import app.graphql.BidResponseMutation
import app.graphql.input.PartnerBidActionChoiceEnum
import app.graphql.input.PartnerBidResponseInput
import app.graphql.input.PartnerBidResponseInput1
import app.util2.checkResponseErrors
import com.apollographql.apollo3.ApolloClient
import com.atm.atm.features.earn.models.PartnerBid
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PartnerBidRepository(private val api: ApolloClient) {

  suspend fun availablePartnerBids(
    ts: String? = null,
    tf: String? = null,
    ft: Int? = null,
    tt: Int? = null
  ): List<PartnerBid> {
    return withContext(Dispatchers.IO) {
      val query = AvailableBidsQuery(ts, tf, ft, tt)
      val response = api.query(query).execute().checkResponseErrors()
      val fragments = response.data?.availableBids?.partnerBidConnectionFragment?.nodes

      // Null nodes are dropped, and a missing link anywhere in the chain gives an empty list
      // rather than null.
      fragments?.mapNotNull { it?.let { node -> PartnerBid(node.partnerBidFragment) } } ?: emptyList()
    }
  }

  suspend fun availablePartnerBidsCount(
    ts: String? = null,
    tf: String? = null,
    ft: Int? = null,
    tt: Int? = null
  ): Int {
    return withContext(Dispatchers.IO) {
      try {
        val query = AvailableBidsCountQuery(ts, tf, ft, tt)
        val response = api.query(query).execute().checkResponseErrors()
        // The count is the size of the returned node list, and a null at any level gives 0.
        return@withContext response.data?.availableBids?.nodes?.size ?: 0
      } catch (e: Exception) {
        return@withContext 0
      }
    }
  }

  suspend fun bidResponseCoroutine(
    bidId: String,
    actionChoice: PartnerBidActionChoiceEnum
  ): BidResponseContentModel {
    return withContext(Dispatchers.IO) {
      val mutation =
          BidResponseMutation(
              PartnerBidResponseInput(
                  response = PartnerBidResponseInput1(bidId, actionChoice)
              ),
          )
      val response = api.mutation(mutation).execute().checkResponseErrors()
      val bidResponse = response.data?.bidResponse
      val pb = bidResponse?.partnerBid
      return@withContext BidResponseContentModel(
          categoryId = bidResponse?.categoryId,
          offerId = bidResponse?.offerId,
          chainedPartnerBid = pb?.partnerBidFragment?.let { PartnerBid(it) })
    }
  }
}
