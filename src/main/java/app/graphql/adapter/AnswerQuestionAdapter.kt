/*
 * Reads and writes the data object of the answer-questions mutation. Its only field,
 * answerQuestion, is delegated in both directions to PartnerBidResultAdapter as a nullable object.
 */
package app.graphql.adapter

import app.graphql.AnswerQuestionsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AnswerQuestionAdapter : Adapter<AnswerQuestionsMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AnswerQuestionsMutation.Data {
    var answerQuestion: AnswerQuestionsMutation.AnswerQuestion? = null
    // selectName gives the position of a matched key in RESPONSE_NAMES, so 0 means answerQuestion.
    // Any other result ends the loop, and the value stays null if the key was never seen.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> answerQuestion = PartnerBidResultAdapter.obj().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return AnswerQuestionsMutation.Data(
        answerQuestion = answerQuestion
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AnswerQuestionsMutation.Data
  ) {
    writer.name("answerQuestion")
    PartnerBidResultAdapter.obj().nullable().toJson(writer,
        customScalarAdapters, value.answerQuestion)
  }

  private val RESPONSE_NAMES = listOf<String>(
    "answerQuestion"
  )
}
