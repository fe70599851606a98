/*
 * Maps a response object to InputPostalCodeFragment.UserResponse and back, pairing its __typename
 * with an AlteFenResponseFragment parsed from that same object. fromJson makes two passes over one
 * reader, and toJson writes __typename and then lets AlteFenResponseAdapter2 add its own fields.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ImpressionDetailsAdapter : Adapter<InputPostalCodeFragment.UserResponse> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputPostalCodeFragment.UserResponse {
    var __typename: String? = null

    // This loop collects only __typename. The rest of the object is read by
    // AlteFenResponseAdapter2 after the rewind below.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again from the start for the fragment.
    reader.rewind()
    val alteFenResponseFragment: AlteFenResponseFragment =
        AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)

    // __typename!! throws a NullPointerException when the object had no __typename, even though
    // the fragment has already been parsed by this point.
    return InputPostalCodeFragment.UserResponse(
        __typename = __typename!!,
        alteFenResponseFragment = alteFenResponseFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputPostalCodeFragment.UserResponse,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No beginObject or endObject is called here, so the fragment's fields go into the same JSON
    // object as __typename, and the caller must open and close it.
    AlteFenResponseAdapter2.toJson(writer, customScalarAdapters,
        value.alteFenResponseFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
      "__typename",
  )
}
