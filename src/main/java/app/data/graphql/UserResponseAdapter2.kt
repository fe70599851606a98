/*
 * Builds an InputTextFragment.UserResponse whose alteFenResponseFragment comes from
 * AlteFenResponseAdapter2, so the same object must also carry a value key and may carry createdAt
 * and updatedAt. On writing, __typename goes first, and AlteFenResponseAdapter2 then adds its
 * three keys into the same object, which the caller must open and close.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads __typename, then parses the same object again as a AlteFenResponseFragment.
 */
object UserResponseAdapter2 : Adapter<InputTextFragment.UserResponse> {
  private val FIELD_NAMES: List<String> = run {
    val __typename = "__typename"
    listOf(__typename)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputTextFragment.UserResponse {
    var __typename: String? = null
    // Only __typename is matched here, and the loop ends with the object. Rewinding afterwards
    // requires a buffered reader.
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Rewind so the fragment adapter reads the object from its start.
    reader.rewind()
    val alteFenResponseFragment = AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)
    // A missing value key fails earlier, inside AlteFenResponseAdapter2. A missing __typename
    // fails here at the !! operator.
    return InputTextFragment.UserResponse(
      __typename = __typename!!,
      alteFenResponseFragment = alteFenResponseFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: InputTextFragment.UserResponse) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    AlteFenResponseAdapter2.toJson(writer, customScalarAdapters, value.alteFenResponseFragment)
  }
}
