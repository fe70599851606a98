/*
 * Parses InputListSelectionFragment.UserResponse in two passes over the same JSON object. The
 * first pass reads the "__typename" string; after rewind, AlteFenResponseAdapter2 reads the whole
 * object again to build the nested fragment. toJson mirrors this by writing "__typename" and then
 * letting the same fragment adapter write its fields into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * A type adapter for [InputListSelectionFragment.UserResponse].
 */
object TypenameChildAdapter : Adapter<InputListSelectionFragment.UserResponse> {
  const val ADAPTER_VERSION = 8

  private val RESPONSE_NAMES = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputListSelectionFragment.UserResponse {
    var typename: String? = null
    // While selectName returns 0, the index of "__typename", the value is read; a later match replaces an
    // earlier one.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // rewind returns the reader to the start of the current object, so the fragment adapter sees
    // every field, including the one that ended the typename loop.
    reader.rewind()
    var alteFenResponseFragment: AlteFenResponseFragment = AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)

    return InputListSelectionFragment.UserResponse(typename!!, alteFenResponseFragment)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InputListSelectionFragment.UserResponse) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    AlteFenResponseAdapter2.toJson(writer, customScalarAdapters, value.alteFenResponseFragment)
  }
}
