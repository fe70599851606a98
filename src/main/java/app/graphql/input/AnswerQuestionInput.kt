package app.graphql.input

import com.apollographql.apollo3.api.Optional

/**
 * Both fields default to Optional.Absent, so this can be built without arguments.
 */
data class AnswerQuestionInput(
  val clientMutationId: Optional<String?> = Optional.Absent,
  val answers: Optional<kotlin.collections.List<QuestionResponse>?> = Optional.Absent
)
