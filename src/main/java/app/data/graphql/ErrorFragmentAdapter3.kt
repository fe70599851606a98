package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads __typename, rewinds, then reads the same object again through AlteFenResponseAdapter2.
 */
object ErrorFragmentAdapter3 : Adapter<InputButtonSelectionFragment.UserResponse> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputButtonSelectionFragment.UserResponse {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start
    reader.rewind()
    val alteFenResponseFragment = AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)
    // If the input has no __typename, __typename!! throws NullPointerException after the fragment
    // read has finished.
    return InputButtonSelectionFragment.UserResponse(
      __typename = __typename!!,
      alteFenResponseFragment = alteFenResponseFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputButtonSelectionFragment.UserResponse
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment is written inline after __typename, with no enclosing field name.
    AlteFenResponseAdapter2.toJson(writer, customScalarAdapters,
        value.alteFenResponseFragment)
  }
}
