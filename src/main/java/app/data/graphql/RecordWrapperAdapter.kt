/*
 * Reads a QuestionFragment.OnInputText by taking __typename from the object, rewinding, and giving
 * the whole object to SurveyItemAdapter for inputTextFragment. Writing follows the same split:
 * __typename first, then SurveyItemAdapter's keys into the same open object. The caller owns the
 * surrounding braces.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecordWrapperAdapter : Adapter<QuestionFragment.OnInputText> {
  private val FIELD_NAMES: List<String> = run {
    val __typename = "__typename"
    listOf(__typename)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.OnInputText {
    var __typename: String? = null
    // Only __typename is looked for, and the loop ends at the end of the object. rewind()
    // afterwards needs a buffered reader.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the object from its start.
    reader.rewind()
    val inputTextFragment = SurveyItemAdapter.fromJson(reader, customScalarAdapters)
    // The !! operator throws if __typename was absent, even when SurveyItemAdapter succeeded.
    return QuestionFragment.OnInputText(
      __typename = __typename!!,
      inputTextFragment = inputTextFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: QuestionFragment.OnInputText) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SurveyItemAdapter.toJson(writer, customScalarAdapters, value.inputTextFragment)
  }
}
