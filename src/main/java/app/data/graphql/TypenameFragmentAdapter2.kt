/*
 * Builds QuestionFragment.OnInputPostalCode1 from one JSON object read twice: first for __typename
 * alone, then, after rewinding, in full by PlaceholderQuestionAdapter for the postal-code
 * fragment. toJson writes __typename and then lets PlaceholderQuestionAdapter write the fragment
 * into the same object. Rewinding needs a reader that supports it, such as a buffered one.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter2 : Adapter<QuestionFragment.OnInputPostalCode1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputPostalCode1 {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val inputPostalCodeFragment = PlaceholderQuestionAdapter.fromJson(reader, customScalarAdapters)
    // __typename!! is checked only after the fragment read, so a fragment failure surfaces before
    // a missing __typename does.
    return QuestionFragment.OnInputPostalCode1(
      __typename = __typename!!,
      inputPostalCodeFragment = inputPostalCodeFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFragment.OnInputPostalCode1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PlaceholderQuestionAdapter.toJson(writer, customScalarAdapters,
        value.inputPostalCodeFragment)
  }
}
