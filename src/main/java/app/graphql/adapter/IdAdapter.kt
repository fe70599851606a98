/*
 * Reads and writes a node object whose only field is the required string "id".
 */
package app.graphql.adapter

import app.graphql.AvailableBidsCountQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object IdAdapter : Adapter<AvailableBidsCountQuery.Node> {

  val RESPONSE_NAMES: List<String> = listOf("id")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableBidsCountQuery.Node {
    var id: String? = null
    // Loops to the end of the object and skips other keys. If "id" repeats, the last value wins.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      id = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Throws a NullPointerException when "id" is absent, for example for an empty object {}.
    return AvailableBidsCountQuery.Node(id!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      AvailableBidsCountQuery.Node) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
