/*
 * Converts a QuestionFragment.OnInputAdministrativeArea to and from JSON. fromJson first scans the
 * object for __typename, then rewinds and hands the object to TaskFragmentAdapter for the fragment
 * fields. toJson writes __typename followed by that fragment's fields into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemWithTypenameAdapter : Adapter<QuestionFragment.OnInputAdministrativeArea> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputAdministrativeArea {
    var typename: String? = null

    // The loop stops at the first selectName result other than 0, so only __typename is captured
    // here.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // TaskFragmentAdapter reads the remaining fields after __typename; toJson keeps the same order,
    // writing __typename before the fragment.
    reader.rewind()
    val inputAdministrativeAreaFragment = TaskFragmentAdapter.fromJson(reader,
        customScalarAdapters)
    // A response without __typename makes typename!! throw a NullPointerException.
    return QuestionFragment.OnInputAdministrativeArea(
        __typename = typename!!,
        inputAdministrativeAreaFragment = inputAdministrativeAreaFragment
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: QuestionFragment.OnInputAdministrativeArea,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TaskFragmentAdapter.toJson(writer, customScalarAdapters, value.inputAdministrativeAreaFragment)
  }
}
