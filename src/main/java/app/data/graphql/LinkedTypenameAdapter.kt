/*
 * Builds QuestionFragment.OnInputDate1 from one JSON object in two passes. The first pass takes
 * __typename; the reader is then rewound so TaskAdapter can read the same object into
 * inputDateFragment. Because of this, the reader passed in must support rewind. toJson writes
 * __typename and then lets TaskAdapter write into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object LinkedTypenameAdapter : Adapter<QuestionFragment.OnInputDate1> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputDate1 {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again for the fragment fields.
    reader.rewind()
    val inputDateFragment = TaskAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename makes the !! throw NullPointerException, although TaskAdapter has
    // already read the object by then.
    return QuestionFragment.OnInputDate1(
      __typename = typename!!,
      inputDateFragment = inputDateFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.OnInputDate1,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    TaskAdapter.toJson(writer, customScalarAdapters, value.inputDateFragment)
  }
}
