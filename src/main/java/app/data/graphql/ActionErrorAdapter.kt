/*
 * Converts the OnInputButtonSelection object between JSON and Kotlin in two passes over one
 * object. It first scans for __typename, then rewinds so QuestionAdapter2 reads the same object
 * from its start into the nested fragment. Writing mirrors this: __typename goes first, then
 * QuestionAdapter2 adds its fields into the same open object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ActionErrorAdapter : Adapter<QuestionFragment.OnInputButtonSelection> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputButtonSelection {
    var typename: String? = null
    while (true) {
      if (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else break
    }

    // The scan above has already consumed fields, so without rewinding QuestionAdapter2 would see
    // only the rest; a missing __typename makes the !! below throw.
    reader.rewind()
    val inputButtonSelectionFragment = QuestionAdapter2.fromJson(reader, customScalarAdapters)

    return QuestionFragment.OnInputButtonSelection(
      typename!!,
    inputButtonSelectionFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFragment.OnInputButtonSelection,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    QuestionAdapter2.toJson(writer, customScalarAdapters, value.inputButtonSelectionFragment)
  }
}
