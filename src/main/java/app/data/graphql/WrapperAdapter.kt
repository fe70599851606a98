/*
 * Converts QuestionFragment.OnInputText1 between JSON and Kotlin by splitting off __typename and
 * delegating every other field to SurveyItemAdapter. fromJson reads __typename, rewinds to the
 * start of the object, and has SurveyItemAdapter build the InputTextFragment from it. toJson
 * writes __typename and then SurveyItemAdapter's seven fields in the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object WrapperAdapter : Adapter<QuestionFragment.OnInputText1> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )



  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputText1 {
    var typename: String? = null


    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.rewind()
    // SurveyItemAdapter requires id, required and text, so its !! checks also apply here.
    val inputTextFragment = SurveyItemAdapter.fromJson(reader, customScalarAdapters)
    return QuestionFragment.OnInputText1(
      __typename = typename!!,
      inputTextFragment = inputTextFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.OnInputText1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    SurveyItemAdapter.toJson(writer, customScalarAdapters, value.inputTextFragment)
  }
}
