/*
 * Handles the Error1 objects of PublishBackgroundEventMutation in the same two-pass way:
 * __typename is read, the reader is rewound, and ErrorFragmentAdapter4 reads the whole object into
 * errorFragment. Writing emits __typename and then the fragment's fields in the same object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.PublishBackgroundEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter4: Adapter<PublishBackgroundEventMutation.Error1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublishBackgroundEventMutation.Error1 {
    var typename: String? = null
    // The loop runs until selectName returns something other than 0, the only index RESPONSE_NAMES
    // offers.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read again from the start of the object
    reader.rewind()
    val _forwardingAdapterNode = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

    return PublishBackgroundEventMutation.Error1(
      __typename = typename!!,
      errorFragment = _forwardingAdapterNode
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishBackgroundEventMutation.Error1) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }
}
