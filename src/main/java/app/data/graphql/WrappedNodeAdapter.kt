/*
 * Reads and writes QuestionFragment.OnInputStyledButtonSelection1: a __typename plus a fragment
 * parsed from the same flat JSON object. fromJson takes __typename, rewinds, and hands the object
 * to SurveyQuestionAdapter. toJson writes __typename and then SurveyQuestionAdapter's fields into
 * that same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object WrappedNodeAdapter : Adapter<QuestionFragment.OnInputStyledButtonSelection1> {
  private val keys = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputStyledButtonSelection1 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(keys)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewinding lets SurveyQuestionAdapter see fields that selectName passed over while searching
    // for __typename.
    reader.rewind()
    val inputStyledButtonSelectionFragment =
        SurveyQuestionAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename makes typename!! throw NullPointerException.
    return QuestionFragment.OnInputStyledButtonSelection1(
      __typename = typename!!,
      inputStyledButtonSelectionFragment = inputStyledButtonSelectionFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFragment.OnInputStyledButtonSelection1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SurveyQuestionAdapter.toJson(writer, customScalarAdapters,
        value.inputStyledButtonSelectionFragment)
  }
}
