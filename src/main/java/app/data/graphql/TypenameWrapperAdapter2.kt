/*
 * Reads and writes QuestionFragment.OnInputDate as one flat JSON object. __typename is taken from
 * the object first, and then the object is replayed so TaskAdapter can read the remaining fields.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * @see QuestionFragment.OnInputDate
 */
object TypenameWrapperAdapter2 : Adapter<QuestionFragment.OnInputDate> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      QuestionFragment.OnInputDate {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // The reader must support rewind(), so that TaskAdapter sees the object from its first key,
    // __typename included.
    val inputDateFragment = TaskAdapter.fromJson(reader, customScalarAdapters)

    return QuestionFragment.OnInputDate(
        __typename = typename!!,
        inputDateFragment = inputDateFragment
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: QuestionFragment.OnInputDate
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // TaskAdapter writes its fields into the same open object right after __typename, without
    // nesting them.
    TaskAdapter.toJson(writer, customScalarAdapters, value.inputDateFragment)
  }

  private val RESPONSE_NAMES = listOf(
      "__typename"
  )
}
