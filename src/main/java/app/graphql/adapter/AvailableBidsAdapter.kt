/*
 * Reads and writes the response object's single required field "availableBids". The nested object
 * is passed to NodesListAdapter2 through obj(), which opens and closes that JSON object.
 */
package app.graphql.adapter

import app.graphql.AvailableBidsCountQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

internal object AvailableBidsAdapter : Adapter<AvailableBidsCountQuery.Data> {

  val RESPONSE_NAMES: List<String> = listOf("availableBids")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvailableBidsCountQuery.Data {
    var availableBids: AvailableBidsCountQuery.AvailableBids? = null
    // The loop runs until selectName returns -1 at the end of the object. Other keys are skipped,
    // and a repeated key keeps its last value.
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      availableBids = NodesListAdapter2.obj().fromJson(reader, customScalarAdapters)
    }
    // If the key was missing, this throws a NullPointerException.
    return AvailableBidsCountQuery.Data(availableBids!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
      AvailableBidsCountQuery.Data) {
    writer.name("availableBids")
    NodesListAdapter2.obj().toJson(writer, customScalarAdapters, value.availableBids)
  }
}
