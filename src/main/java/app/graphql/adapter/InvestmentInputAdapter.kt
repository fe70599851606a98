/*
 * Writes the variables of AnswerQuestionsMutation. Its single input variable is serialized by
 * AnswersInputAdapter as a nested object.
 */
package app.graphql.adapter

import app.adapters.AnswersInputAdapter
import app.graphql.AnswerQuestionsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

public object InvestmentInputAdapter : Adapter<AnswerQuestionsMutation> {
  /**
   * These variables are only ever written, so reading them always throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AnswerQuestionsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AnswerQuestionsMutation) {
    writer.name("input")
    // obj() adds braces around the input fields. Because nullable() is not applied, input must not
    // be null.
    AnswersInputAdapter.obj().toJson(writer, customScalarAdapters, value.input)
  }
}
