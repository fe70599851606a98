/*
 * Reads and writes a SkipContainerPayloadFragment. Its only field is a nullable list of errors,
 * and ErrorItemAdapter parses each element of that list.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ErrorsResponseAdapter : Adapter<SkipContainerPayloadFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SkipContainerPayloadFragment {
    // This stays null when the "errors" name never appears or its value is JSON null, so callers
    // get no list rather than an empty one.
    var _errors: List<SkipContainerPayloadFragment.Error>? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Each element goes through ObjectAdapter with buffering on, so ErrorItemAdapter reads
        // from a buffered copy of each error object. The outer NullableAdapter accepts a null
        // list.
        0 -> _errors = NullableAdapter(ListAdapter(ObjectAdapter(ErrorItemAdapter, true))).fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    return SkipContainerPayloadFragment(
      errors = _errors
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SkipContainerPayloadFragment
  ) {
    writer.name("errors")
    // Writing uses the same adapter chain as reading, so a null list is written as JSON null.
    NullableAdapter(ListAdapter(ObjectAdapter(ErrorItemAdapter, true))).toJson(writer,
        customScalarAdapters, value.errors)
  }
}
