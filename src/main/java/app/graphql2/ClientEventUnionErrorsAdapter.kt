/*
 * Decodes and encodes a GraphQL union result whose concrete type is identified by __typename.
 * fromJson reads __typename first. For each candidate type whose possible-type set contains that
 * name, it rewinds the reader and passes the same JSON object to a nested adapter, so one object
 * can be read up to three times. toJson writes __typename and then lets each present nested
 * adapter add its fields to the same object, which the caller must already have begun.
 */
package app.graphql2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.possibleTypes

object ClientEventUnionErrorsAdapter : Adapter<ClientEventUnionErrorsFragment> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ClientEventUnionErrorsFragment {
    // onError starts null and is set only if the "Error" check below passes. The two checks are
    // independent, so a typename in both sets fills both properties.
    var onError: ClientEventUnionErrorsFragment.OnError? = null
    var typename: String? = null
    while (true) {
      // Only __typename is listed, so index 0 stores it and any other result ends the scan.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (typename == null) {
      // A missing __typename fails here, before any nested adapter runs, because both type checks
      // below need it.
      throw IllegalStateException("__typename was not found")
    }
    val onClientEventError: ClientEventUnionErrorsFragment.OnClientEventError?
    if (possibleTypes("ClientEventError").evaluate( customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onClientEventError = OnClientEventErrorAdapter.fromJson(reader, customScalarAdapters)
    } else {
      onClientEventError = null
    }
    if (possibleTypes("Error").evaluate( customScalarAdapters.adapterContext.variables(), typename, customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      onError = TypenameAdapter.fromJson(reader, customScalarAdapters)
    }

    return ClientEventUnionErrorsFragment(
          __typename = typename,
          onClientEventError = onClientEventError,
          onError = onError
        )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClientEventUnionErrorsFragment
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onClientEventError != null) {
      OnClientEventErrorAdapter.toJson(writer, customScalarAdapters, value.onClientEventError)
    }
    if (value.onError != null) {
      TypenameAdapter.toJson(writer, customScalarAdapters, value.onError)
    }
  }

  const val STABILITY: Int = 8
}
