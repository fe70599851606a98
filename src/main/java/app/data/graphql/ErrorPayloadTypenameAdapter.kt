package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorPayloadTypenameAdapter : Adapter<AlteFenResponseWrapper> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlteFenResponseWrapper {
      var typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The rewind must come first. Otherwise AlteFenResponseAdapter2 would start where the
      // typename loop stopped.
      val alteFenResponseFragment =
          AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)
      // typename!! throws NullPointerException if __typename was never read.
      return AlteFenResponseWrapper(
        typename = typename!!,
        alteFenResponseFragment = alteFenResponseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AlteFenResponseWrapper
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.typename)
      // No r0 call precedes this, because the fragment adapter emits its own field names.
      AlteFenResponseAdapter2.toJson(writer, customScalarAdapters,
          value.alteFenResponseFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
