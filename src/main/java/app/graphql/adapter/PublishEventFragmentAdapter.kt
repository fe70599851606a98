/*
 * Builds PublishClientEventMutation.UnionError from one object by reading __typename and then
 * rewinding, so that the ErrorUnionAdapter from app.data.graphql can parse the same object into
 * clientEventUnionErrorsFragment. Unlike ResultUnionAdapter, it reads the fragment for every
 * typename, with no type check. toJson likewise always writes the fragment's fields after
 * __typename.
 */
package app.graphql.adapter

import app.data.graphql.ErrorUnionAdapter
import app.graphql.PublishClientEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PublishEventFragmentAdapter : Adapter<PublishClientEventMutation.UnionError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClientEventMutation.UnionError {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    // The fragment is parsed before __typename is checked, so a missing __typename only surfaces
    // as a NullPointerException from the !! after this call returns.
    val clientEventUnionErrorsFragment = ErrorUnionAdapter.fromJson(reader, customScalarAdapters)
    return PublishClientEventMutation.UnionError(
      __typename = _typename!!,
      clientEventUnionErrorsFragment = clientEventUnionErrorsFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishClientEventMutation.UnionError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No object is opened here; these fields join the object that already holds __typename.
    ErrorUnionAdapter.toJson(writer, customScalarAdapters, value.clientEventUnionErrorsFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
