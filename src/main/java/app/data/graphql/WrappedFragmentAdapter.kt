/*
 * Does the same two-pass work as the OnInputPostalCode1 adapter but builds
 * QuestionFragment.OnInputPostalCode. The first pass keeps only __typename, the rewind returns to
 * the object's start, and PlaceholderQuestionAdapter then reads the whole object as the
 * postal-code fragment. toJson mirrors this by writing __typename before the fragment's output.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WrappedFragmentAdapter : Adapter<QuestionFragment.OnInputPostalCode> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputPostalCode {
    var __typename: String? = null
    // selectName returns 0 only for __typename, and any other result, including the end of the
    // object, ends the loop, which leaves the remaining fields to the fragment read after the
    // rewind.
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val inputPostalCodeFragment = PlaceholderQuestionAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename makes __typename!! throw NullPointerException.
    return QuestionFragment.OnInputPostalCode(
      __typename = __typename!!,
      inputPostalCodeFragment = inputPostalCodeFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFragment.OnInputPostalCode
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Both writes go into the object the caller opened, so the fragment's output sits beside
    // __typename.
    PlaceholderQuestionAdapter.toJson(writer, customScalarAdapters, value.inputPostalCodeFragment)
  }
}
