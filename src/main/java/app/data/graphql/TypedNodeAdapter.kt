/*
 * Reads a QuestionFragment.OnInputCurrency1 by first taking its __typename and then handing the
 * same JSON object, from its start, to SurveyQuestionAdapter2 for the currency fragment. Writing
 * mirrors this: it writes __typename and then the fragment's fields, all in one object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypedNodeAdapter : Adapter<QuestionFragment.OnInputCurrency1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputCurrency1 {
    var _typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Go back to the start of the object so the fragment adapter reads all of its fields.
    reader.rewind()
    val inputCurrencyFragment = SurveyQuestionAdapter2.fromJson(reader, customScalarAdapters)
    // __typename is required; if it was not read, the !! throws.
    return QuestionFragment.OnInputCurrency1(
      __typename = _typename!!,
      inputCurrencyFragment = inputCurrencyFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFragment.OnInputCurrency1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No nested object is opened, so the fragment's fields sit beside __typename in the same JSON
    // object.
    SurveyQuestionAdapter2.toJson(writer, customScalarAdapters, value.inputCurrencyFragment)
  }
}
