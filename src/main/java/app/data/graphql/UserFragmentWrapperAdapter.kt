/*
 * Maps QuestionFragment.OnInputListSelection1 to and from JSON, pairing __typename with an
 * InputListSelectionFragment that QuestionAdapter parses from the same object. The __typename scan
 * runs first, then the rewind lets QuestionAdapter see the object from its start. toJson writes
 * __typename before delegating.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserFragmentWrapperAdapter : Adapter<QuestionFragment.OnInputListSelection1> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputListSelection1 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again from the start for the fragment.
    reader.rewind()
    val inputListSelectionFragment: InputListSelectionFragment =
        QuestionAdapter.fromJson(reader, customScalarAdapters)

    // If the object had no __typename, __typename!! throws here, after the fragment has already
    // been parsed.
    return QuestionFragment.OnInputListSelection1(
        __typename = __typename!!,
        inputListSelectionFragment = inputListSelectionFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.OnInputListSelection1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    QuestionAdapter.toJson(writer, customScalarAdapters, value.inputListSelectionFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
        "__typename",
    )
}
