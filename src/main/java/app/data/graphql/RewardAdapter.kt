/*
 * Reads and writes a QuestionFragment.OnInputAdministrativeArea1, which is a __typename plus an
 * inputAdministrativeAreaFragment handled by TaskFragmentAdapter. fromJson takes __typename in a
 * first pass. It then rewinds and gives the whole object to TaskFragmentAdapter. On output,
 * __typename is written first and TaskFragmentAdapter then writes its fields into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RewardAdapter : Adapter<QuestionFragment.OnInputAdministrativeArea1> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): QuestionFragment.OnInputAdministrativeArea1 {
    var __typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The first pass may have moved past the fragment's fields, so the reader returns to the start
    // of the object before TaskFragmentAdapter reads it again.
    reader.rewind()
    val inputAdministrativeAreaFragment = TaskFragmentAdapter.fromJson(reader, customScalarAdapters)

    // The __typename!! throws a NullPointerException if the object had no "__typename" field.
    return QuestionFragment.OnInputAdministrativeArea1(
        __typename = __typename!!,
        inputAdministrativeAreaFragment = inputAdministrativeAreaFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.OnInputAdministrativeArea1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // This call writes into the object that already holds __typename, so no separate nested object
    // appears in the output.
    TaskFragmentAdapter.toJson(writer, customScalarAdapters, value.inputAdministrativeAreaFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
  )
}
