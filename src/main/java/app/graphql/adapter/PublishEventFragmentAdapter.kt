package app.graphql.adapter

import app.data.graphql.ErrorUnionAdapter
import app.graphql.PublishClientEventMutation
import graphql.adapter.Adapter
import graphql.adapter.Adapters
import graphql.adapter.CustomScalarAdapters
import graphql.json.JsonReader
import graphql.json.JsonWriter

/**
 * Reads a UnionError in two passes over one object: __typename first, then, after the rewind, the
 * same object through ErrorUnionAdapter.
 */
object PublishEventFragmentAdapter : Adapter<PublishClientEventMutation.UnionError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClientEventMutation.UnionError {
    var _typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment is read from the start of the same object.
    reader.rewind()
    val clientEventUnionErrorsFragment = ErrorUnionAdapter.fromJson(reader, customScalarAdapters)
    // __typename is required; its !! check runs only after ErrorUnionAdapter has consumed the
    // object.
    return PublishClientEventMutation.UnionError(
      __typename = _typename!!,
      clientEventUnionErrorsFragment = clientEventUnionErrorsFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishClientEventMutation.UnionError) {
    writer.name("__typename")
    // ErrorUnionAdapter adds its fields to the same object after __typename.
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ErrorUnionAdapter.toJson(writer, customScalarAdapters, value.clientEventUnionErrorsFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
