/*
 * Parses and writes QuestionFragment.OnInputListSelection, whose JSON is one object that carries
 * __typename alongside the fields of inputListSelectionFragment. fromJson reads __typename,
 * rewinds, and passes the whole object to QuestionAdapter. toJson writes __typename and then lets
 * QuestionAdapter write into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserResponseAdapter : Adapter<QuestionFragment.OnInputListSelection> {
  private val typenameKeys = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.OnInputListSelection {
    // Null until selectName returns 0. The !! in the constructor call throws NullPointerException if that
    // never happens.
    var __typename: String? = null
    while(true) {
      when (reader.selectName(typenameKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restarts the current object so QuestionAdapter reads every field, including any the typename
    // loop passed over.
    reader.rewind()
    val inputListSelectionFragment = QuestionAdapter.fromJson(reader, customScalarAdapters)
    return QuestionFragment.OnInputListSelection(
      __typename = __typename!!,
      inputListSelectionFragment = inputListSelectionFragment
    )
  }

  /**
   * Needs an object that the caller has already opened on the writer.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionFragment.OnInputListSelection) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    QuestionAdapter.toJson(writer, customScalarAdapters, value.inputListSelectionFragment)
  }
}
