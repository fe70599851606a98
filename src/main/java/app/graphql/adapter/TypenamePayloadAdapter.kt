/*
 * Produces CreateOnetimeDepositMutation.Error by reading "__typename" in one pass and then
 * rewinding, so that ErrorFragmentAdapter4 can parse the same object. On output, the type name and
 * the fragment fields share one JSON object.
 */
package app.graphql.adapter

import app.data.graphql.ErrorFragmentAdapter4
import app.graphql.CreateOnetimeDepositMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object TypenamePayloadAdapter : Adapter<CreateOnetimeDepositMutation.Error> {

  val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOnetimeDepositMutation.Error {
    var typename: String? = null
    // Walks the object to its end, keeping only "__typename"; a repeated key keeps the last value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The fragment reads the same object again from its start.
    reader.rewind()
    // Rewind requires a reader that can go back, as the buffered one from obj(true) can; a
    // streaming reader cannot.
    val responseFragment = ErrorFragmentAdapter4.fromJson(reader, customScalarAdapters)
    // An object without "__typename" makes typename!! throw a NullPointerException.
    return CreateOnetimeDepositMutation.Error(typename!!, responseFragment)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CreateOnetimeDepositMutation.Error
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The fragment writes its fields straight into the current object rather than under a separate
    // name.
    ErrorFragmentAdapter4.toJson(writer, customScalarAdapters,
        value.errorFragment)
  }
}
