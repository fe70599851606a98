/*
 * Publishes client analytics events as GraphQL mutations through Apollo, either one at a time or
 * as a batch. Each call moves to Dispatchers.IO, executes the mutation and passes the response
 * through throwOnGraphQlErrors before reading it.
 */
package app.core2

import app.common.util.throwOnGraphQlErrors
import app.graphql.types.BatchPublishClientEventsInput
import app.graphql.types.ClientEventInput
import app.graphql.types.PublishClientEventInput
import app.offers.model.ImpressionAnalyticsModel
import app.offers.model.toDomainModel
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import offers.BatchPublishClientEventsMutation
import offers.PublishClientEventMutation

class AnalyticsRepository(
    private val apolloClient: ApolloClient
) {
    suspend fun batchClientEvents(events: List<ClientEventInput>) = withContext(Dispatchers.IO) {
        val mutation = BatchPublishClientEventsMutation(input = BatchPublishClientEventsInput(
            events = events
            )
        )
        // Gives the server's event ids, or null when data or batchPublishClientEvents is missing
        // from the response.
        apolloClient.mutation(mutation).execute().throwOnGraphQlErrors().data?.batchPublishClientEvents?.eventIds
    }

    suspend fun publishEvent(event: ImpressionAnalyticsModel) = withContext(Dispatchers.IO) {
        val model = event.toDomainModel()
        val mutation = PublishClientEventMutation(input = PublishClientEventInput(event = model))
        // Yields null when the response has no errors list, true for an empty list and false for a
        // non-empty one.
        apolloClient.mutation(mutation).execute().throwOnGraphQlErrors().errors?.isEmpty()
    }
}
