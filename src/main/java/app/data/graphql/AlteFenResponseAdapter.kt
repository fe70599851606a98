/*
 * Converts InputCurrencyFragment.UserResponse between JSON and Kotlin by reading __typename itself
 * and handing the whole object to AlteFenResponseAdapter2 for the fragment's fields. fromJson
 * scans for __typename, rewinds, then delegates. toJson writes __typename and lets the delegate
 * append its fields into the same open object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AlteFenResponseAdapter : Adapter<InputCurrencyFragment.UserResponse> {
  private val RESPONSE_KEYS: List<String> = listOf(
    "__typename"
  )



  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      InputCurrencyFragment.UserResponse {
    // Stays null if the object has no __typename, and then the typename!! below throws.
    var typename: String? = null


    loop@ while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Must come after the __typename loop and before AlteFenResponseAdapter2 reads from this
    // reader.
    reader.rewind()
    val alteFenResponseFragment =
        AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)
    return InputCurrencyFragment.UserResponse(
      __typename = typename!!,
      alteFenResponseFragment = alteFenResponseFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: InputCurrencyFragment.UserResponse,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Neither call opens or closes an object; the wrapping ObjectAdapter in the caller writes the
    // braces around both parts.
    AlteFenResponseAdapter2.toJson(writer, customScalarAdapters,
        value.alteFenResponseFragment)
  }
}
