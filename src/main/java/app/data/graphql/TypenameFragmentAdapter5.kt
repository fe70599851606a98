package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameFragmentAdapter5 : Adapter<InputDateFragment.UserResponse> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InputDateFragment.UserResponse {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // Runs only after the rewind, so the fragment adapter reads the whole object, not what the
      // __typename loop left.
      val alteFenResponseFragment =
          AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)
      // If __typename never arrived, __typename!! throws NullPointerException.
      return InputDateFragment.UserResponse(
        __typename = __typename!!,
        alteFenResponseFragment = alteFenResponseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: InputDateFragment.UserResponse
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No field name is written before the fragment, because the fragment adapter writes its own
      // fields after __typename.
      AlteFenResponseAdapter2.toJson(writer, customScalarAdapters,
          value.alteFenResponseFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
