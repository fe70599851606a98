package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorPayloadTypenameAdapter : Adapter<QuestionFragment.UserResponse> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.UserResponse {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind so the fragment adapter reads the same object again
      reader.rewind()
      // The rewind must come first. Otherwise AlteFenResponseAdapter2 would start where the
      // __typename loop stopped.
      val alteFenResponseFragment =
          AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException if __typename was never read.
      return QuestionFragment.UserResponse(
        __typename = __typename!!,
        alteFenResponseFragment = alteFenResponseFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: QuestionFragment.UserResponse
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No writer.name call precedes this, because the fragment adapter emits its own field names.
      AlteFenResponseAdapter2.toJson(writer, customScalarAdapters,
          value.alteFenResponseFragment)
    }

    private val FIELD_NAMES = listOf("__typename")
}
