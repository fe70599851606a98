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
import app.coroutine.b_2
import graphql.adapter.g0_2
import mr.c1_2
import mr.h_2

class QuestionRepository(
    private val api: b_2
) {
    /**
     * Any exception yields 0, so a failed request cannot be told apart from having no containers.
     */
    suspend fun addDataContainerCount() = h_2.g(c1_2.b()) {
        val query = AddDataContainersCountQuery()

        try {
            api.K(query).c().checkResponseErrors().data?.addDataContainers?.size ?: 0
        } catch (ignored: Exception) {
            0
        }
    }

    /**
     * The default count of Integer.MAX_VALUE means no limit. Null entries are dropped before take,
     * so count applies only to non-null containers.
     */
    suspend fun addDataContainers(count: Int = Integer.MAX_VALUE): List<QuestionContainer> =
        h_2.g(c1_2.b()) {
            val query = AddDataContainersQuery()

            try {
                api.K(query).c().checkResponseErrors().data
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
    ): Boolean = h_2.g(c1_2.b()) {
        val input = AnswerQuestionInput(
            answers = g0_2.a.a(
                questions.map { question ->
                    QuestionResponse(
                        questionId = question.questionId,
                        value = question.value
                    )
                }
            )
        )

        val mutation = AnswerQuestionsMutation(input)

        api.D(mutation).c().checkResponseErrors()

        true
    }

    suspend fun answerQuestions(
        questions: MutableSet<DataQuestionResponse>
    ): BidResponse = h_2.g(c1_2.b()) {
        val input = AnswerQuestionInput(
            answers = g0_2.a.a(
                questions.map { question ->
                    QuestionResponse(
                        questionId = question.questionId,
                        value = question.value
                    )
                }
            )
        )

        val mutation = AnswerQuestionsMutation(input)

        val response = api.D(mutation).c().checkResponseErrors()
            .data?.answerQuestion

        response?.partnerBid?.let {
            BidResponse.PartnerBidResponse(PartnerBid(it.partnerBidFragment))
        } ?: response?.nextAvailableDataContainer?.let {
            BidResponse.ChainedQuestionResponse(listOf(QuestionContainer(it.questionContainerFragment)))
        } ?: BidResponse.FetchQuestionResponse
    }

    suspend fun questionContainersByIdCoroutine(ids: List<String>): List<QuestionContainer> =
        h_2.g(c1_2.b()) {
            api.K(QuestionContainersQuery(ids))
                .c().checkResponseErrors()
                .data?.questionContainers
                ?.mapNotNull { container -> container?.let { QuestionContainer(it.questionContainerFragment) } }
                ?: emptyList()
        }

    suspend fun skipContainer(containerId: String) =
        h_2.g(c1_2.b()) {
            val input = SkipContainerInput(containerId = containerId)

            val mutation = SkipContainerMutation(input)

            // Also true when data or skipContainer is null, because the safe-call chain then
            // compares null with null.
            api.D(mutation).c()
                .checkResponseErrors()
                .data?.skipContainer?.errors == null
        }

    suspend fun updateQuestionAnswers(
        questions: MutableSet<DataQuestionResponse>
    ): Boolean = h_2.g(c1_2.b()) {
        val input = AnswerQuestionInput(
            answers = g0_2.a.a(
                questions.map { question ->
                    QuestionResponse(
                        questionId = question.questionId,
                        value = question.value
                    )
                }
            )
        )

        val mutation = AnswerQuestionsMutation(input)

        // Only top-level response errors are checked here; per-answer payload errors are not
        // inspected.
        api.D(mutation).c()
            .checkResponseErrors().errors.isNullOrEmpty()
    }
}
