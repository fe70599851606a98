/*
 * Writes AnswerQuestionInput's two optional fields, clientMutationId and answers, as GraphQL input
 * JSON; reading throws. Each field is written only when Present, so Absent omits it and
 * Present(null) sends null. The answers list passes each of its elements to
 * QuestionResponseInputAdapter.
 */
package app.adapters

import app.graphql.input.AnswerQuestionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.PresentAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AnswersInputAdapter : Adapter<AnswerQuestionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerQuestionInput = error("Input type used in output position")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AnswerQuestionInput
  ) {
    // optional fields are only written when a value is present
    if (value.clientMutationId is Optional.Present) {
      writer.name("clientMutationId")
      PresentAdapter(NullableStringAdapter).toJson(writer, customScalarAdapters, value.clientMutationId)
    }
    if (value.answers is Optional.Present) {
      writer.name("answers")
      // answers is a list: each element goes through QuestionResponseInputAdapter, with ObjectAdapter,
      // ListAdapter, NullableAdapter and PresentAdapter layered around it.
      PresentAdapter(NullableAdapter(ListAdapter(ObjectAdapter(QuestionResponseInputAdapter, false)))).toJson(writer, customScalarAdapters, value.answers)
    }
  }
}
