/*
 * Decodes the polymorphic error of PublishBackgroundEventMutation by reading __typename, then, for
 * each inline fragment whose type condition matches it, rewinding and handing the whole object to
 * that fragment's adapter. TypedNodeAdapter5 fills onError and EventResultAdapter fills
 * onClientEventError; a typename matching neither keeps only the typename. Writing puts __typename
 * first, then the fields of whichever fragments are set.
 */
package app.graphql.adapter

import app.graphql.PublishBackgroundEventMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

object ErrorUnionAdapter: Adapter<PublishBackgroundEventMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublishBackgroundEventMutation.Error {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // An absent __typename fails here with an IllegalStateException carrying this message, rather
    // than the NullPointerException other adapters get from !!.
    check(typename != null) {
      "__typename was not found"
    }
    var onError: PublishBackgroundEventMutation.OnError? = null
    var onClientEventError: PublishBackgroundEventMutation.OnClientEventError? = null
    // Each inline fragment is read only when the typename matches its possible types
    if (possibleTypes("Error").evaluate(
        customScalarAdapters.adapterContext.variables(), typename,
        customScalarAdapters.adapterContext, null)) {
      // The reader is already past __typename; rewinding lets the fragment adapter see the
      // object's fields from the beginning.
      reader.rewind()
      onError = TypedNodeAdapter5.fromJson(reader, customScalarAdapters)
    }
    // For typename "ClientEventError" only this branch matches, and for "Error" only the one
    // above, since each set holds a single distinct name.
    if (possibleTypes("ClientEventError").evaluate(
        customScalarAdapters.adapterContext.variables(), typename,
        customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onClientEventError = EventResultAdapter.fromJson(reader, customScalarAdapters)
    }
    return PublishBackgroundEventMutation.Error(
      __typename = typename,
      onError = onError,
      onClientEventError = onClientEventError
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublishBackgroundEventMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // A null fragment writes nothing, so no placeholder appears in the JSON.
    if (value.onError != null) {
      TypedNodeAdapter5.toJson(writer, customScalarAdapters, value.onError)
    }
    if (value.onClientEventError != null) {
      EventResultAdapter.toJson(writer, customScalarAdapters, value.onClientEventError)
    }
  }
}
