/*
 * Fetches the search bar placeholder text and searches offers through GraphQL on Dispatchers.IO.
 * Each search result node becomes a PartnerOffer built from its deal fragment.
 */
package app.core2

import app.common.util.throwOnGraphQlErrors
import app.offers.model.PartnerOffer
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import offers.RewardsPortalSearchBarPlaceholderTextQuery
import offers.SearchOfferQuery

class SearchRepository(private val apolloClient: ApolloClient) {

    suspend fun getSearchBarPlaceholderText(): String? =
        withContext(Dispatchers.IO) {
            // GraphQL errors reach the caller here, unlike in searchQuery, and missing data gives
            // null.
            apolloClient
                .query(RewardsPortalSearchBarPlaceholderTextQuery())
                .execute()
                .throwOnGraphQlErrors()
                .data?.appSettings?.rpSearchPlaceholderCopy
        }

    suspend fun searchQuery(query: String): List<PartnerOffer> =
        withContext(Dispatchers.IO) {
            // Any failure while searching yields an empty result
            try {
                // Queries under three characters return an empty list with no network call. For
                // example, "ab" returns nothing, while "abc" is sent.
                if (query.isEmpty() || query.length < 3) return@withContext emptyList()

                apolloClient
                    .query(SearchOfferQuery(query))
                    .execute()
                    .throwOnGraphQlErrors()
                    .data
                    ?.offerSearch
                    ?.nodes
                    ?.map { node ->
                        PartnerOffer(node?.partnerOfferUnionFragment?.onDeal?.dealFragment)
                    }
                    .orEmpty()
            } catch (e: Exception) {
                emptyList()
            }
        }
}
