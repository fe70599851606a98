package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Same shape as ErrorFragmentAdapter3 but builds a InputStyledButtonSelectionFragment.UserResponse, and both use
 * AlteFenResponseAdapter2 for the fragment.
 */
object ErrorFragmentWrapperAdapter : Adapter<InputStyledButtonSelectionFragment.UserResponse> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputStyledButtonSelectionFragment.UserResponse {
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
    // __typename is required: a missing one leaves __typename null, and the !! throws
    // NullPointerException.
    return InputStyledButtonSelectionFragment.UserResponse(
      __typename = __typename!!,
      alteFenResponseFragment = alteFenResponseFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: InputStyledButtonSelectionFragment.UserResponse
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields follow __typename directly in the same object.
    AlteFenResponseAdapter2.toJson(writer, customScalarAdapters,
        value.alteFenResponseFragment)
  }
}
