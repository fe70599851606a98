package app.adapters

import app.graphql.input.AnswerQuestionInput
import graphql.adapter.b_2
import graphql.adapter.d_2
import graphql.adapter.g0_2
import graphql.adapter.p_2
import l8.f_2
import l8.g_2

object AnswersInputAdapter : b_2<AnswerQuestionInput> {
  override fun a(reader: f_2, customScalarAdapters: p_2): AnswerQuestionInput = error("Input type used in output position")

  override fun b(
    writer: g_2,
    customScalarAdapters: p_2,
    `value`: AnswerQuestionInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is g0_2.c_2) {
      writer.r0("clientMutationId")
      d_2.e(d_2.i).b(writer, customScalarAdapters, value.clientMutationId)
    }
    // With neither field set, no keys are written at all.
    if (value.answers is g0_2.c_2) {
      writer.r0("answers")
      // answers is a list: each element goes through QuestionResponseInputAdapter, with d_2.d,
      // d_2.a, d_2.b and d_2.e layered around it.
      d_2.e(d_2.b(d_2.a(d_2.d(QuestionResponseInputAdapter)))).b(writer, customScalarAdapters, value.answers)
    }
  }
}
