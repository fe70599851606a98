/*
 * Reads a user response object by first taking its __typename and then rewinding so
 * AlteFenResponseAdapter2 parses the whole object again into the nested fragment. Writing reverses
 * this, emitting __typename and then the fragment's fields into the same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter2 : Adapter<QuestionFragment.UserResponse1> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionFragment.UserResponse1 {
    var __typename: String? = null
    // Only __typename is matched here; the loop stops at the first selectName result other than 0.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object from the start.
    reader.rewind()
    // Runs after the rewind, so it sees every field of the object, including those this adapter
    // skipped.
    val _alteFenResponseFragment = AlteFenResponseAdapter2.fromJson(reader, customScalarAdapters)
    return QuestionFragment.UserResponse1(
      __typename = __typename!!,
      alteFenResponseFragment = _alteFenResponseFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: QuestionFragment.UserResponse1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No writer.name comes first, so the fragment's fields join the same object as __typename and
    // are not nested under a key.
    AlteFenResponseAdapter2.toJson(writer, customScalarAdapters, value.alteFenResponseFragment)
  }
}
