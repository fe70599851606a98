/*
 * Reads and writes an error entry as its __typename plus an embedded error fragment. fromJson
 * scans the object for __typename, rewinds, then hands the whole object to ErrorFragmentAdapter4.
 * toJson writes __typename and lets that adapter add its fields to the same object.
 */
package app.graphql2

import app.data.graphql.ErrorFragmentAdapter4
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ErrorEntryVariantAdapter: Adapter<ClientEventErrorFragment.Error> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ClientEventErrorFragment.Error {
    var __typename: String? = null
    while(true) {
      when(reader.selectName(TYPENAME_FIELDS)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Rewinds so ErrorFragmentAdapter4 reads the full object from the start.
    reader.rewind()
    val _errorFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    // The !! throws NullPointerException when the object had no __typename, so that field is
    // required.
    return ClientEventErrorFragment.Error(
      __typename = __typename!!,
      errorFragment = _errorFragment
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ClientEventErrorFragment.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // ErrorFragmentAdapter4 writes into the same object as __typename.
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters, value.errorFragment)
  }

  /**
   * The first pass matches only __typename; the fragment adapter reads all other fields after the
   * rewind.
   */
  private val TYPENAME_FIELDS = listOf(
    "__typename"
  )

  const val STABLE: Int = 8
}
