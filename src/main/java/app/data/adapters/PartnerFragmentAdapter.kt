/*
 * Reads and writes one error entry of the batch publish-client-events mutation. fromJson collects
 * "__typename", rewinds to the start of the same object and lets ClientEventUnionErrorsAdapter
 * parse the error fragment from it. toJson writes "__typename" and the fragment's fields into one
 * object that the caller opened, in that order.
 */
package app.data.adapters

import app.graphql2.ClientEventUnionErrorsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import offers.BatchPublishClientEventsMutation

object PartnerFragmentAdapter : Adapter<BatchPublishClientEventsMutation.Error> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BatchPublishClientEventsMutation.Error {
    var _typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only "__typename" is collected in this pass; every other field is left for the fragment
        // adapter after the rewind.
        0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.rewind() sits between the name loop and the fragment read on the same reader. Keep that order.
    reader.rewind()

    val _onClientEventErrorsTag = ClientEventUnionErrorsAdapter.fromJson(reader, customScalarAdapters)

    // _typename!! throws NullPointerException if the object carried no "__typename".
    return BatchPublishClientEventsMutation.Error(
      __typename = _typename!!,
      clientEventUnionErrorsFragment = _onClientEventErrorsTag
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      BatchPublishClientEventsMutation.Error) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    val fragment = value.clientEventUnionErrorsFragment
    ClientEventUnionErrorsAdapter.toJson(writer, customScalarAdapters, fragment)
  }
}
