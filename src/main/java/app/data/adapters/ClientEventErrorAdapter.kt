/*
 * Reads and writes one error entry of the publish-client-event mutation result. fromJson first
 * scans the current object for "__typename", then rewinds and hands the same object to
 * ClientEventUnionErrorsAdapter, which builds the fragment part, and both pieces go into one
 * Error. toJson writes "__typename" and then lets the fragment adapter write its fields into the
 * same open object, so the caller must already have opened that object, as ObjectAdapter does.
 */
package app.data.adapters

import app.graphql2.ClientEventUnionErrorsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.PublishClientEventMutation

object ClientEventErrorAdapter : Adapter<PublishClientEventMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublishClientEventMutation.Error {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.rewind() must stay between the name loop and the fragment read on the same reader.
    reader.rewind()

    val _onClientEventErrorsTag = ClientEventUnionErrorsAdapter.fromJson(reader, customScalarAdapters)

    // _typename!! throws NullPointerException when the object had no "__typename" key, even though
    // the fragment has already been read by then.
    return PublishClientEventMutation.Error(
      __typename = _typename!!,
      clientEventUnionErrorsFragment = _onClientEventErrorsTag
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      PublishClientEventMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val fragment = value.clientEventUnionErrorsFragment
    ClientEventUnionErrorsAdapter.toJson(writer, customScalarAdapters, fragment)
  }
}
