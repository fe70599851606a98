/*
 * Sends client events to the GraphQL API through three mutations, each run on the IO dispatcher
 * and passed through checkResponseErrors before its payload is read. The batch and background
 * calls return server event ids, and the single publish first converts its model with
 * toRequestModel.
 */
package analytics

import app.graphql.BatchPublishClientEventsMutation
import app.graphql.PublishBackgroundEventMutation
import app.graphql.PublishClientEventMutation
import app.graphql.input.BatchPublishClientEventsInput
import app.graphql.input.ClientEventInput
import app.graphql.input.PublishBackgroundEventInput
import app.graphql.input.PublishClientEventInput
import app.util2.checkResponseErrors
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventPublisherRepository(private val api: ApolloClient) {
    /**
     * Null when the response has no data or no batch payload; otherwise one id list for the whole
     * batch.
     */
    suspend fun batchClientEvents(events: List<ClientEventInput>): List<String>? {
        return withContext(Dispatchers.IO) {
            api.mutation(
                BatchPublishClientEventsMutation(
                    input =
                        BatchPublishClientEventsInput(
                            events = events,
                        ),
                ),
            ).execute().checkResponseErrors().data?.batchPublishClientEvents?.eventIds
        }
    }

    suspend fun publishBackgroundEvent(event: ClientEventInput): String? {
        return withContext(Dispatchers.IO) {
            api.mutation(
                PublishBackgroundEventMutation(
                    PublishBackgroundEventInput(event = event),
                ),
            ).execute().checkResponseErrors().data?.publishBackgroundEvent?.eventId
        }
    }

    /**
     * errors?.isEmpty() gives null when the response has no errors list, true for an empty list
     * and false when errors are present.
     */
    suspend fun publishEvent(event: ClientEventInputModel): Boolean? {
        return withContext(Dispatchers.IO) {
            api.mutation(
                PublishClientEventMutation(
                    PublishClientEventInput(
                        event = event.toRequestModel(),
                    ),
                ),
            ).execute().checkResponseErrors().errors?.isEmpty()
        }
    }
}
