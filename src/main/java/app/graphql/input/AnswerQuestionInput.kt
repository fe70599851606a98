package app.graphql.input

import graphql.adapter.g0_2

/**
 * Both fields default to g0_2.a_2, so this can be built without arguments.
 */
data class AnswerQuestionInput(
  val clientMutationId: g0_2<String> = g0_2.a_2,
  val answers: g0_2<kotlin.collections.List<QuestionResponse>> = g0_2.a_2
)
