/*
 * Maps a response object to InputBooleanFragment.UserResponse and back, pairing its __typename
 * with an AlteFenResponseFragment parsed from the same object. Parsing makes two passes over one
 * reader: the loop picks up __typename, then a rewind hands the full object to
 * AlteFenResponseAdapter2.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OfferDetailsAdapter2 : Adapter<InputBooleanFragment.UserResponse> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputBooleanFragment.UserResponse {
    var __typename: String? = null

    // The loop stops as soon as selectName returns anything other than 0, which can leave the
    // reader mid-object; the rewind below undoes that.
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

    // __typename!! throws when the object has no __typename.
    return InputBooleanFragment.UserResponse(
        __typename = __typename!!,
        alteFenResponseFragment = alteFenResponseFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputBooleanFragment.UserResponse,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment adapter writes into the object that already holds __typename, and the caller
    // owns beginObject and endObject.
    AlteFenResponseAdapter2.toJson(writer, customScalarAdapters,
        value.alteFenResponseFragment)
  }

  private val FIELD_NAMES: List<String> = listOf(
      "__typename",
  )
}
