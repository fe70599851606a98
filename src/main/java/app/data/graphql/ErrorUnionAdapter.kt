/*
 * Decodes and encodes a union that may be a ClientEventError or an Error, keeping __typename plus
 * one optional field per branch. fromJson takes __typename from the buffered object. For each
 * branch whose possibleTypes check accepts it, fromJson rewinds and reads the whole object with
 * that branch's adapter. toJson writes __typename, then each non-null branch's fields into the
 * same object.
 */
package app.data.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes

internal object ErrorUnionAdapter : Adapter<ClientEventUnionErrorsFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientEventUnionErrorsFragment {
    var __typename: String? = null
    // the outer object is buffered to read __typename first
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without __typename no branch can be chosen, so the read fails here with
    // IllegalStateException.
    check(__typename != null) {
      "__typename was not found"
    }

    var onClientEventError: ClientEventUnionErrorsFragment.OnClientEventError? = null
    // ClientEventErrorAdapter reads __typename again by itself before parsing its fragment; a
    // typename that matches neither check yields a result with both branches null.
    if (possibleTypes("ClientEventError").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onClientEventError = ClientEventErrorAdapter.fromJson(reader, customScalarAdapters)
    }

    var onError: ClientEventUnionErrorsFragment.OnError? = null
    if (possibleTypes("Error").evaluate(
        customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onError = ResultWrapperAdapter.fromJson(reader, customScalarAdapters)
    }
    // The arguments are passed by position, so their order must match the constructor's parameter
    // order.
    return ClientEventUnionErrorsFragment(
      __typename,
      onClientEventError,
      onError
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClientEventUnionErrorsFragment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onClientEventError != null) {
      ClientEventErrorAdapter.toJson(writer, customScalarAdapters, value.onClientEventError)
    }
    if (value.onError != null) {
      ResultWrapperAdapter.toJson(writer, customScalarAdapters, value.onError)
    }
  }
}
