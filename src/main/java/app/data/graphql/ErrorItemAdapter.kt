/*
 * Converts SkipContainerPayloadFragment.Error in two passes. The first pass takes __typename, and
 * the reader is rewound. ErrorFragmentAdapter4 then parses the whole object into errorFragment.
 * Output writes __typename, then ErrorFragmentAdapter4 appends the fragment's fields.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER")
object ErrorItemAdapter : Adapter<SkipContainerPayloadFragment.Error> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SkipContainerPayloadFragment.Error {
    var typename: String? = null
    while (true) {
      if (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      } else break
    }

    // ErrorFragmentAdapter4 must start from the object's first field, so the reader is reset after
    // the typename scan.
    reader.rewind()
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)

    // Absence of __typename throws at the !! below.
    return SkipContainerPayloadFragment.Error(
      typename!!,
    errorFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SkipContainerPayloadFragment.Error,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }
}
