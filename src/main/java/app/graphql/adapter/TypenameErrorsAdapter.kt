/*
 * Maps the SkipContainer object of SkipContainerMutation. It holds "__typename", an optional
 * "errors" list and a fragment read by the ErrorsResponseAdapter imported from app.data.graphql,
 * not the object of that name in this package. fromJson reads the two named keys, rewinds, and
 * reads the same object again through that fragment adapter. toJson writes the named keys and then
 * the fragment fields into one object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorsResponseAdapter
import app.graphql.SkipContainerMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

// region Model Adapters

internal object TypenameErrorsAdapter : Adapter<SkipContainerMutation.SkipContainer> {
  private val RESPONSE_NAMES = listOf("__typename", "errors")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SkipContainerMutation.SkipContainer {
    var __typename: String? = null
    var errors: List<SkipContainerMutation.Error>? = null
    while(true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // Elements go through TypedSummaryAdapter in a buffered ObjectAdapter, and NullableAdapter
        // lets the whole list be null.
        1 -> errors = NullableAdapter(ListAdapter(ObjectAdapter(TypedSummaryAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewinding returns to the object's start, so the fragment adapter sees "__typename" and
    // "errors" again with its own fields. This needs a reader that can rewind, such as a buffered
    // one.
    reader.rewind()
    val skipContainerPayloadFragment = ErrorsResponseAdapter.fromJson(reader, customScalarAdapters)
    return SkipContainerMutation.SkipContainer(
      __typename = __typename!!,
      errors = errors,
      skipContainerPayloadFragment = skipContainerPayloadFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: SkipContainerMutation.SkipContainer) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("errors")
    NullableAdapter(ListAdapter(ObjectAdapter(TypedSummaryAdapter, true))).toJson(writer, customScalarAdapters, value.errors)
    // Fragment fields are written after the named keys, in the same order that fromJson reads them.
    ErrorsResponseAdapter.toJson(writer, customScalarAdapters, value.skipContainerPayloadFragment)
  }
}

// endregion
