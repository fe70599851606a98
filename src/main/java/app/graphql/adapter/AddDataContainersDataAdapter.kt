/*
 * Converts the response data of AddDataContainersQuery between JSON and its Data class, reading
 * and writing one field, addDataContainers, as a list whose items may each be null. Each non-null
 * item is passed to TypenameFragmentAdapter inside an ObjectAdapter whose true argument turns
 * buffering on.
 */
package app.graphql.adapter

import app.graphql.AddDataContainersQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AddDataContainersDataAdapter: Adapter<AddDataContainersQuery.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("addDataContainers")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AddDataContainersQuery.Data {
    // If the key never appears, this stays null and the !! below throws a NullPointerException, so
    // the list itself is required even though its items are nullable.
    var _addDataContainers: List<AddDataContainersQuery.AddDataContainer?>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _addDataContainers =
          ListAdapter(NullableAdapter(ObjectAdapter(TypenameFragmentAdapter, true))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AddDataContainersQuery.Data(
      addDataContainers = _addDataContainers!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddDataContainersQuery.Data) {
    writer.name("addDataContainers")
    ListAdapter(NullableAdapter(ObjectAdapter(TypenameFragmentAdapter, true))).toJson(writer, customScalarAdapters,
        value.addDataContainers)
  }
}
