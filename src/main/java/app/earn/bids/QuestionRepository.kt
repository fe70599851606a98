/*
 * Wraps an Apollo GraphQL client to fetch question containers, submit answers and skip containers,
 * turning generated response types into QuestionContainer, PartnerBid and BidResponse values. Each
 * method moves its network call onto Dispatchers.IO and passes the response through
 * checkResponseErrors before reading data. The two add-data-container reads catch exceptions and
 * fall back to 0 or an empty list, while the answer, lookup and skip calls let exceptions reach
 * the caller. The repository keeps no state beyond the client, so its methods can be called in any
 * order.
 */
package app.earn.bids

import app.graphql.AddDataContainersCountQuery
import app.graphql.AddDataContainersQuery
import app.graphql.AnswerQuestionsMutation
import app.graphql.QuestionContainersQuery
import app.graphql.SkipContainerMutation
import app.graphql.input.AnswerQuestionInput
import app.graphql.input.QuestionResponse
import app.graphql.input.SkipContainerInput
import app.survey.DataQuestionResponse
import app.survey.QuestionContainer
import app.util2.checkResponseErrors
import com.atm.atm.features.earn.models.PartnerBid
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class QuestionRepository(
    private val api: ApolloClient
) {
    /**
     * Counts the same addDataContainers entries that addDataContainers maps, null entries
     * included. A failed request or any exception from checkResponseErrors gives 0, so callers
     * cannot tell an error from an empty result.
     */
    suspend fun addDataContainerCount() = withContext(Dispatchers.IO) {
        val query = AddDataContainersCountQuery()

        try {
            api.query(query).execute().checkResponseErrors().data?.addDataContainers?.size ?: 0
        } catch (ignored: Exception) {
            0
        }
    }

    suspend fun addDataContainers(count: Int = Integer.MAX_VALUE): List<QuestionContainer> =
        withContext(Dispatchers.IO) {
            val query = AddDataContainersQuery()

            try {
                // Null entries are dropped before take, so count limits real containers only. With
                // the default Integer.MAX_VALUE, every container is kept.
                api.query(query).execute().checkResponseErrors().data
                    ?.addDataContainers
                    ?.mapNotNull { container -> container?.let { QuestionContainer(it.questionContainerFragment) } }
                    ?.take(count)
                    ?: emptyList()
            } catch (ignored: Exception) {
                emptyList()
            }
        }

    suspend fun answerQuestionRegistration(
        questions: MutableSet<DataQuestionResponse>
    ): Boolean = withContext(Dispatchers.IO) {
        // presentIfNotNull always yields Present here because map never returns null, so an empty
        // set still sends an empty answers list.
        val input = AnswerQuestionInput(
            answers = Optional.presentIfNotNull(
                questions.map { question ->
                    QuestionResponse(
                        questionId = question.questionId,
                        response = question.value
                    )
                }
            )
        )

        val mutation = AnswerQuestionsMutation(input)

        api.mutation(mutation).execute().checkResponseErrors()

        // Returns true whenever execute and checkResponseErrors finish without throwing. The
        // response body is never inspected.
        true
    }

    suspend fun answerQuestions(
        questions: MutableSet<DataQuestionResponse>
    ): BidResponse = withContext(Dispatchers.IO) {
        val input = AnswerQuestionInput(
            answers = Optional.presentIfNotNull(
                questions.map { question ->
                    QuestionResponse(
                        questionId = question.questionId,
                        response = question.value
                    )
                }
            )
        )

        val mutation = AnswerQuestionsMutation(input)

        val response = api.mutation(mutation).execute().checkResponseErrors()
            .data?.answerQuestion

        // A partner bid takes precedence over a chained container. When both are absent, or
        // answerQuestion itself is null, the result falls back to FetchQuestionResponse.
        response?.partnerBid?.let {
            BidResponse.PartnerBidResponse(PartnerBid(it.partnerBidFragment))
        } ?: response?.nextAvailableDataContainer?.let {
            BidResponse.ChainedQuestionResponse(listOf(QuestionContainer(it.questionContainerFragment)))
        } ?: BidResponse.FetchQuestionResponse
    }

    suspend fun questionContainersByIdCoroutine(ids: List<String>): List<QuestionContainer> =
        withContext(Dispatchers.IO) {
            // Null entries are removed, so the returned list can be shorter than ids.
            api.query(QuestionContainersQuery(ids))
                .execute().checkResponseErrors()
                .data?.questionContainers
                ?.mapNotNull { container -> container?.let { QuestionContainer(it.questionContainerFragment) } }
                ?: emptyList()
        }

    suspend fun skipContainer(containerId: String) =
        withContext(Dispatchers.IO) {
            val input = SkipContainerInput(containerId = containerId)

            val mutation = SkipContainerMutation(input)

            // Only the nested errors field decides the result, so a null data or skipContainer
            // payload also yields true.
            api.mutation(mutation).execute()
                .checkResponseErrors()
                .data?.skipContainer?.errors == null
        }

    suspend fun updateQuestionAnswers(
        questions: MutableSet<DataQuestionResponse>
    ): Boolean = withContext(Dispatchers.IO) {
        val input = AnswerQuestionInput(
            answers = Optional.presentIfNotNull(
                questions.map { question ->
                    QuestionResponse(
                        questionId = question.questionId,
                        response = question.value
                    )
                }
            )
        )

        val mutation = AnswerQuestionsMutation(input)

        // Unlike answerQuestionRegistration, this method reads the top-level errors list after
        // checkResponseErrors and returns true only when that list is null or empty.
        api.mutation(mutation).execute()
            .checkResponseErrors().errors.isNullOrEmpty()
    }
}
