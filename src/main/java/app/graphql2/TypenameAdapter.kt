/*
 * Converts a GraphQL error union member between JSON and ClientEventUnionErrorsFragment.OnError.
 * Reading takes __typename first, then rewinds and lets ErrorFragmentAdapter4 parse the same
 * object; writing emits __typename and then the fragment's fields.
 */
package app.graphql2

import app.data.graphql.ErrorFragmentAdapter4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter : Adapter<ClientEventUnionErrorsFragment.OnError> {
  private val RESPONSE_KEYS: List<String> = listOf("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventUnionErrorsFragment.OnError {
    var typename: String? = null
    while (true) {
      // Reading stops at the first key other than __typename, and the rewind leaves the rest of
      // the object for the fragment adapter.
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    return ClientEventUnionErrorsFragment.OnError(
        __typename = typename!!,
        errorFragment = errorFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ClientEventUnionErrorsFragment.OnError
  ) {
    // Writes into an already open object, since no call here begins or ends one.
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }
}
